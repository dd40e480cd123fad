/*
 * Shows a dialog in which codes typed or scanned into a search field are added, one request per
 * code, to the order given by outId, and each returned batch is appended to a list. The Enter key,
 * the IME done action and the search button all go through searchSanCode, which ignores empty
 * input and calls addBatch. A successful add sets isAddClothing. When the view is destroyed, that
 * flag decides whether the host receives Constant.START_COUNT_DESTROY through
 * mOnConfirmClickListener. The cancel, close and submit buttons all just dismiss the dialog.
 */
package com.zaldelor.pad.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.pad.R;
import com.zaldelor.pad.adapter.AddBatchDialogAdapter;
import com.zaldelor.pad.base.BaseDialogFragment;
import com.zaldelor.pad.bean.BatchlistBean;
import com.zaldelor.pad.consts.Constant;
import com.zaldelor.pad.consts.SaveParamets;
import com.zaldelor.pad.retrofit.ApiCallback;
import com.zaldelor.pad.utils.CheckUtils;
import com.zaldelor.pad.utils.KeyBoardUtil;
import com.zaldelor.pad.utils.T;
import com.zaldelor.pad.utils.Utils;
import com.zaldelor.pad.widget.ClearEditText;
import com.zaldelor.pad.widget.PercentLinearLayout;
import com.zaldelor.pad.widget.StateButton;
import com.zaldelor.pad.widget.StateImageView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 添加衣物到此订单
 */
public class AddBatchDialogtFragment extends BaseDialogFragment {


    @BindView(R.id.left_search_layout)
    LinearLayout leftSearchLayout;
    @BindView(R.id.search_button)
    StateImageView searchButton;
    @BindView(R.id.search_edit_left)
    ClearEditText searchEditLeft;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.add_clothing_layout)
    PercentLinearLayout addClothingLayout;
    @BindView(R.id.cancel)
    StateButton cancel;
    @BindView(R.id.submit)
    Button submit;
    Unbinder unbinder;
    private String outId;
    /**
     * Starts false, turns true on the first successful add and is never reset, so one success is
     * enough for the host to be notified on close.
     */
    boolean isAddClothing = false;
    private AddBatchDialogAdapter mAddBatchDialogAdapter;
    /**
     * The list handed to the adapter when it is created in initView; later adds go through the
     * adapter's getDatas.
     */
    private ArrayList<BatchlistBean> mStationData;

    public AddBatchDialogtFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param outId  订单id
     * @param param2 Parameter 2.
     * @return A new instance of fragment AddBatchDialogtFragment.
     */
    public static AddBatchDialogtFragment newInstance(String outId, String param2) {
        AddBatchDialogtFragment fragment = new AddBatchDialogtFragment();
        Bundle args = new Bundle();
        args.putString("param1", outId);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The order id comes from the "param1" key written by newInstance.
            outId = getArguments().getString("param1");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_add_batch_dialogt, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
    }

    @Override
    protected void initView() {
        super.initView();
        mStationData = new ArrayList<>();
        // setHasFixedSize tells the RecyclerView that content changes do not change its own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mAddBatchDialogAdapter = new AddBatchDialogAdapter(activity, mStationData);
        recyclerView.setAdapter(mAddBatchDialogAdapter);

    }

    @Override
    protected void initListener() {
        super.initListener();
        // mOnEditorActionListener is initialised where it is declared, so it already exists when
        // this runs.
        searchEditLeft.setOnEditorActionListener(mOnEditorActionListener);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Sends START_COUNT_DESTROY with an empty string only if at least one batch was added;
        // closing without adds sends nothing.
        if (mOnConfirmClickListener != null && isAddClothing) {
            mOnConfirmClickListener.onChildItemClick(Constant.START_COUNT_DESTROY, "");
        }
    }

    public void addBatch(String outId, String scanCode) {
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("outId", outId);
        mHashMap.put("scanCode", scanCode);
        // The saved token goes in as accessToken, and createParameter then adds serialNum,
        // timestamp and sign.
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores().addBatch(Constant.createParameter(mHashMap)), new ApiCallback<BatchlistBean>() {
            @Override
            public void onSuccess(BatchlistBean model) {
                if (model.getHttpCode() == 200) {
                    searchEditLeft.setText("");
                    isAddClothing = true;
                    // The returned batch is appended to the end and the whole list is redrawn.
                    mAddBatchDialogAdapter.getDatas().add(model.getData());
                    mAddBatchDialogAdapter.notifyDataSetChanged();
                    // Clears the field and focuses it again with the soft keyboard hidden, ready
                    // for the next code.
                    cleanCode();
                } else {
                    // On failure the entered code stays in the field, so it can be corrected and
                    // sent again.
                    T.show(model.getMsg());
                }
            }

            @Override
            public void onNoNewWork() {
            }

            @Override
            public void onFinish() {

            }
        });
    }


    @OnClick({R.id.search_button, R.id.close_btn, R.id.cancel, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_button:
                searchSanCode();
                break;
            case R.id.close_btn:
                dismiss();
                break;
            case R.id.cancel:
                dismiss();
                break;
            // Submit sends nothing itself; any notification comes from onDestroyView when the
            // dialog closes.
            case R.id.submit:
                dismiss();
                break;
        }
    }

    /**
     * 扫码 监听
     */
    TextView.OnEditorActionListener mOnEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // && binds tighter than ||, so this fires when the event is non-null with key code
            // ENTER, or when the action is IME_ACTION_DONE. Returning false leaves the default
            // handling in place.
            if (!CheckUtils.isNull(event) && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    || actionId == EditorInfo.IME_ACTION_DONE) {
                searchSanCode();
            }
            return false;
        }
    };

    private void cleanCode() {
        searchEditLeft.setText("");
        searchEditLeft.requestFocus();
        KeyBoardUtil.hideInputmethod(searchEditLeft);
    }

    /*扫码*/
    private void searchSanCode() {
        String strSearchEditLeft = getText(searchEditLeft);
        // Empty or blank input sends no request.
        if (!CheckUtils.isEmpty(strSearchEditLeft)) {
            addBatch(outId, strSearchEditLeft);
        }
    }
}
