/*
 * Runs a stock-count dialog: each code scanned or typed, or card number read over USB RFID, is
 * matched against a list of product batches passed in the arguments. Every match is confirmed on
 * the server through one of three endpoints, chosen by the leave-factory flag and the batch's
 * order flag. The result is shown in the dialog, and successes are reported to the count listener
 * with the batch position. The RFID read starts when the view is created and is cancelled when it
 * is destroyed. On close, the confirm listener learns whether any confirmation succeeded.
 */
package com.zaldelor.pad.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zaldelor.pad.R;
import com.zaldelor.pad.base.BaseDialogFragment;
import com.zaldelor.pad.bean.ProductBatchInBean;
import com.zaldelor.pad.bean.StringBean;
import com.zaldelor.pad.consts.Constant;
import com.zaldelor.pad.consts.SaveParamets;
import com.zaldelor.pad.eventbus.MembershipCardEvent;
import com.zaldelor.pad.retrofit.ApiCallback;
import com.zaldelor.pad.usbrfidreader.UsbrfidReaderHelper;
import com.zaldelor.pad.utils.CheckUtils;
import com.zaldelor.pad.widget.ClearEditText;
import com.zaldelor.pad.widget.StateButton;
import com.zaldelor.pad.widget.StateImageView;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;

public class StartCountDialogFragment extends BaseDialogFragment {
    @BindView(R.id.close_btn)
    RelativeLayout closeBtn;
    @BindView(R.id.finish_btn)
    StateButton finishBtn;
    @BindView(R.id.search_button)
    StateImageView searchButton;
    @BindView(R.id.search_edit_text)
    ClearEditText searchEditText;
    @BindView(R.id.count_state)
    ImageView countState;
    @BindView(R.id.factory_count_txt)
    TextView factoryCountTxt;
    @BindView(R.id.count_layout)
    LinearLayout countLayout;
    @BindView(R.id.rfid_btn)
    StateImageView rfidBtn;
    private Unbinder unbinder;
    /**
     * Read once in onCreate; searchedBatchIn scans it on every lookup and does not change it.
     */
    private List<ProductBatchInBean> mFactoryBatchInBean;

    private OnCounntSucceedListener monCounntSucceed;
    /**
     * Set to true on the first server success and never reset, so it records whether anything
     * succeeded during the dialog's lifetime.
     */
    boolean isCheckSucceed = false;
    boolean isLeaveFactoryEnter;

    public static interface OnCounntSucceedListener {
        public void onCounntSucceed(int position);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must hold a parcelable list under "param1"; a missing flag under "param2"
        // reads as false.
        mFactoryBatchInBean = getArguments().getParcelableArrayList("param1");
        isLeaveFactoryEnter = getArguments().getBoolean("param2");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.popwin_count, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Placed after the bind because the listeners are attached to the views it assigns.
        initListener();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        UsbrfidReaderHelper.getInstance().readCardNum();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        UsbrfidReaderHelper.getInstance().cancelReadCardNum();
        if(mOnConfirmClickListener!=null)
            //有盘点成功 111111 否则 110000
            mOnConfirmClickListener.onChildItemClick(isCheckSucceed?111111:110000,"");
        if (monCounntSucceed != null)
            monCounntSucceed = null;
        // Must come after the callbacks above; the views and binder are unusable once it has run.
        unbinder.unbind();
    }

    @Override
    protected void initListener() {
        super.initListener();
        closeBtn.setOnClickListener(mOnClickListener);
        finishBtn.setOnClickListener(mOnClickListener);
        searchButton.setOnClickListener(mOnClickListener);
        rfidBtn.setOnClickListener(mOnClickListener);
        searchEditText.setOnEditorActionListener(mOnEditorAction);
    }

    @Override
    protected boolean useEventBus() {
        // Turns on the base class's event-bus handling, which onEvent depends on for RFID card
        // numbers.
        return true;
    }

    @Subscribe
    public void onEvent(MembershipCardEvent event) {
        // A card number read by the reader is handled like typed input: it fills the search box
        // and runs the same lookup.
        switch (event.getMessage()) {
            case cardNum:
                String rfidSecretCard = (String) event.getData();
                searchEditText.setText(rfidSecretCard);
                searchedBatchIn();
                break;
            default:
                break;
        }
    }


    public void setOnCounntSucceedListener(OnCounntSucceedListener monCounntSucceed) {
        this.monCounntSucceed = monCounntSucceed;
    }

    TextView.OnEditorActionListener mOnEditorAction = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Because && binds tighter than ||, this fires on a non-null Enter key event or on the
            // Done action. Returning false leaves the editor's default handling in place.
            if (!CheckUtils.isNull(event) && event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                searchedBatchIn();
            }
            return false;
        }
    };

    private void searchedBatchIn() {
        String stredittext = searchEditText.getText().toString().trim();
        // Blank input does nothing.
        if (stredittext.isEmpty()) {
            return;
        }
        // The text is captured before the loop, so when confirmFactory clears the box, the later
        // items are still compared against it. Every matching batch sends its own request.
        for (int i = 0; i < mFactoryBatchInBean.size(); i++) {
            ProductBatchInBean mBatchInBean = mFactoryBatchInBean.get(i);
            //搜索单个货号的商品
            if (stredittext.equals(mBatchInBean.getScanCode())) {
                // A batch matches by scan code or by bind code; if both match, it is still
                // confirmed only once because of the else-if.
                confirmFactory(mBatchInBean, i);
            } else if(stredittext.equals(mBatchInBean.getBindCode())){
                confirmFactory(mBatchInBean, i);
            }

        }
    }

    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.close_btn:
                    dismiss();
                    break;
                case R.id.finish_btn:
                    dismiss();
                    break;
                case R.id.search_button:
                    searchedBatchIn();
                    hideKeyboard();
                    break;
                case R.id.rfid_btn:
                    // Starts another read, which lets the operator scan again.
                    UsbrfidReaderHelper.getInstance().readCardNum();
                    break;

            }
        }
    };

    /**
     * The same three-way choice picks both the parameters and the endpoint. Leave-factory: id,
     * outId, orderProId → leaveCount. Order batch: id → clothingInConfirm. Otherwise: id, inId,
     * orderProId → confirmFactory. Every branch also sends the stored token as accessToken.
     */
    public void confirmFactory(ProductBatchInBean mBatchInsBean, int pos) {
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("id", mBatchInsBean.getId());
        if(isLeaveFactoryEnter){//出厂录入
            mHashMap.put("outId", mBatchInsBean.getOutId());
            mHashMap.put("orderProId", mBatchInsBean.getOrderProId());
        }else if (mBatchInsBean.isOrder()) {
            mHashMap.put("id", mBatchInsBean.getId());
        } else {
            mHashMap.put("inId", mBatchInsBean.getInId());
            mHashMap.put("orderProId", mBatchInsBean.getOrderProId());
        }
        mHashMap.put("accessToken", SaveParamets.getToken(getContext()));

        Observable<StringBean> mObservable;
        if(isLeaveFactoryEnter)
            mObservable = apiStores().leaveCount(Constant.createParameter(mHashMap));
        else if (mBatchInsBean.isOrder()) {
            mObservable = apiStores().clothingInConfirm(Constant.createParameter(mHashMap));
        } else {
            mObservable = apiStores().confirmFactory(Constant.createParameter(mHashMap));
        }
        // The box is cleared and refocused before the response arrives, so the next code can be
        // entered at once.
        cleanCode();
        addSubscription(mObservable, new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                switch (model.getHttpCode()) {
                    case 200:
                        isCheckSucceed = true;
                        // On 200 the success icon and the product name with its scan code are
                        // shown only when a count listener is set, but isCheckSucceed is set
                        // either way.
                        if (monCounntSucceed != null) {
                            monCounntSucceed.onCounntSucceed(pos);
                            factoryCountTxt.setText(mBatchInsBean.getProductName() + "\n"
                                    + mBatchInsBean.getScanCode());
                            countState.setImageResource(R.drawable.factory_count_succeed);
                            factoryCountTxt.setTextColor(getContext().getResources().getColor(R.color.white));
                        }
                        break;
                    default:
                        // Any other code shows the fail icon and the server message in red.
                        countState.setImageResource(R.drawable.factory_count_fail);
                        factoryCountTxt.setText(model.getMsg());
                        factoryCountTxt.setTextColor(getContext().getResources().getColor(R.color.normal_red));
                        break;
                }
                // The result area is revealed on the first response and stays visible after that.
                if (countLayout.getVisibility() == View.GONE)
                    countLayout.setVisibility(View.VISIBLE);

            }

            @Override
            public void onNoNewWork() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 清空查询框
     */
    private void cleanCode() {
        searchEditText.setText("");
        searchEditText.requestFocus();
    }

}
