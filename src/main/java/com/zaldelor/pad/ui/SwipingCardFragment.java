/*
 * Logs a worker in by reading a membership card, with an account dialog as a manual alternative.
 * While the fragment is visible, `postDelayedReadCard` schedules a card read after 2.5 seconds,
 * and results arrive as `MembershipCardEvent`s on the event bus. A card value is stored in
 * `rfidSecretCard`, then the presenter fetches an app secret. `appSecretSucceed` saves it and only
 * then submits the card for login, so the stored card must be set before that callback runs. On
 * success the store and worker details are persisted and MainActivity replaces this screen;
 * failures, card errors and dialog dismissal schedule another read.
 */
package com.zaldelor.pad.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.pad.R;
import com.zaldelor.pad.base.MvpFragment;
import com.zaldelor.pad.bean.AccountLoginBean;
import com.zaldelor.pad.consts.SaveParamets;
import com.zaldelor.pad.dialog.AccountDialogFragment;
import com.zaldelor.pad.eventbus.MembershipCardEvent;
import com.zaldelor.pad.listener.OnConfirmClickListener;
import com.zaldelor.pad.presenter.LoginPesenter;
import com.zaldelor.pad.rfid.MembershipCardHelper;
import com.zaldelor.pad.utils.CheckUtils;
import com.zaldelor.pad.utils.L;
import com.zaldelor.pad.utils.T;
import com.zaldelor.pad.utils.Utils;
import com.zaldelor.pad.view.loginView;
import com.zaldelor.pad.widget.StateButton;
import com.zaldelor.pad.widget.ZProgressHUD;

import org.greenrobot.eventbus.Subscribe;

public class SwipingCardFragment extends MvpFragment<LoginPesenter> implements loginView {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.log_in)
    TextView logIn;
    @BindView(R.id.account_btn)
    StateButton accountBtn;
    Unbinder unbinder;
    /**
     * A single handler holds at most one pending read, because every scheduling path clears its
     * queue first.
     */
    private Handler mHandler = new Handler();
    private ZProgressHUD progressDialog;
    /**
     * Gates rescheduling so no read is queued while the fragment is hidden.
     */
    private boolean isVisible;
    private String mParam1;
    private String mParam2;
    private AccountDialogFragment mAccountDialog;
    private String rfidSecretCard;
    /**
     * Decides whether `nfc_read` events trigger a login; it is set when the view is created or
     * shown and cleared after a successful login.
     */
    private boolean isNfcReadCard = false;

    public static SwipingCardFragment newInstance(String param1, String param2) {
        SwipingCardFragment fragment = new SwipingCardFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected LoginPesenter createPresenter() {
        return new LoginPesenter(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_swiping_cardragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        isNfcReadCard = true;
        initView();
        return view;
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        isVisible = false;
        // Cancels any queued read so the card reader is not polled while hidden.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        isVisible = true;
        // Re-arms card handling and starts polling each time the fragment becomes visible.
        isNfcReadCard = true;
        postDelayedReadCard();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * 读到卡后获取密钥并登录，
     * 读卡失败或未找到卡时重新定时读卡
     */
    @Subscribe
    public void onEvent(MembershipCardEvent event) {
        // `add` always starts a login, while `nfc_read` does so only while `isNfcReadCard` is set;
        // `fali` and `notFound` schedule another read, and any other message is ignored.
        switch (event.getMessage()) {
            case fali:
                String error = (String) event.getData();
                T.show(error);
                postDelayedReadCard();
                break;
            case add:
                // Stored for `appSecretSucceed`, which runs after the presenter returns and sends
                // this card value to the login request.
                rfidSecretCard = (String) event.getData();
                mvpPresenter.appSecretData();
                break;
            case nfc_read:
                if (isNfcReadCard) {
                    rfidSecretCard = (String) event.getData();
                    mvpPresenter.appSecretData();
                }
                break;
            case notFound:
                postDelayedReadCard();
                break;
        }
    }

    /**
     * 重新刷卡
     */
    private void postDelayedReadCard() {
        //弹窗未显示时，2.5秒后读卡
        if (isVisible && (mAccountDialog == null || mAccountDialog.getDialog() == null
                || !mAccountDialog.getDialog().isShowing())) {
            // Clearing first replaces any earlier queued read, so repeated failures within 2.5
            // seconds still produce only one read.
            mHandler.removeCallbacksAndMessages(null);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    L.i("读卡");
                    MembershipCardHelper.getInstance().readUserId();
                }
            }, 2500);
        }
    }

    @Override
    public void loadloginSucceed(AccountLoginBean mitem) {
        //保存店铺名
        AccountLoginBean.FactoryInfoBean storeInfo = mitem.getFactoryInfo();
        // Store details are saved only when present; the token, worker name, phone and image path
        // are saved unconditionally.
        if (!CheckUtils.isNull(storeInfo)) {
            SaveParamets.setStoreName(storeInfo.getName());
            SaveParamets.setCreateTimep("" + storeInfo.getCreateTime());
            SaveParamets.setRegionalDesc(storeInfo.getRegionalDesc());
            SaveParamets.setAddrDesc(storeInfo.getAddrDesc());
        }
        SaveParamets.setAutoPutaway(mitem.getShelfMode());
        SaveParamets.setMercInfo(mitem.getMercInfo().getName());
        SaveParamets.saveToken(_mActivity, mitem.getAccessToken());
        SaveParamets.saveUseName(_mActivity, mitem.getWorkerInfo().getName());
        SaveParamets.saveUsePhone(_mActivity, mitem.getWorkerInfo().getPhone());
        SaveParamets.saveHeadimgPath(_mActivity, mitem.getWorkerInfo().getImgPath());
        SaveParamets.setIsLogin(true);
        // Stops later `nfc_read` events from starting a second login while the activity switch is
        // in progress.
        isNfcReadCard = false;
        Intent mIntent = new Intent(_mActivity, MainActivity.class);
        startActivity(mIntent);
        // Finishes the host activity so the back button does not return to the card login screen.
        getActivity().finish();
    }

    @Override
    public void loadFailure(String message) {
        // An empty or missing message is not shown, but reading is still rescheduled so the worker
        // can retry.
        if (!CheckUtils.isEmpty(message)) {
            T.show(message);
        }
        postDelayedReadCard();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Resumes card reading when a dialog closes; `postDelayedReadCard` skips this if the
        // fragment is hidden or the account dialog is still showing.
        postDelayedReadCard();
    }

    @Override
    public void appSecretSucceed(String appSecret) {
        // The sign is saved before the login call, which comes next and sends the card captured in
        // `onEvent`.
        SaveParamets.saveloginSign(Utils.getContext(), appSecret);
        mvpPresenter.swipingCardlogin(rfidSecretCard);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding happens here because the views belong to the destroyed view; releasing the
        // card helper and clearing the handler stops any queued read from firing.
        unbinder.unbind();
        MembershipCardHelper.getInstance().onDestroy();
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onNoNewWork() {
    }

    @OnClick({2131755672, 2131755212})
    public void onViewClicked(View view) {
        // Only `account_btn` is handled; clicks from any other bound id do nothing.
        switch (view.getId()) {
            case R.id.account_btn:
                // The queued read is cancelled before the dialog opens; later rescheduling is also
                // blocked while the dialog is showing.
                mHandler.removeCallbacksAndMessages(null);
                mAccountDialog = AccountDialogFragment.newInstance("", "");
                mAccountDialog.setOnConfirmClickListener(mOnConfirmClickListener);
                mAccountDialog.show(getChildFragmentManager(), mAccountDialog.getClass().getName());
                break;
        }
    }

    /**
     * Receives the account dialog's results: position 0 carries a login result, and position 1
     * resumes card reading.
     */
    private OnConfirmClickListener mOnConfirmClickListener = new OnConfirmClickListener() {
        @Override
        public void onChildItemClick(int position, Object msg) {
            switch (position) {
                case 0:
                    // The dialog is dismissed before the login result is applied; a null message
                    // closes the dialog without logging in.
                    if (!CheckUtils.isNull(mAccountDialog)) {
                        mAccountDialog.dismiss();
                    }
                    if (!CheckUtils.isNull(msg)) {
                        // The dialog's result goes through `loadloginSucceed`, so account login
                        // stores the same data as card login and navigates the same way.
                        AccountLoginBean mitem = (AccountLoginBean) msg;
                        loadloginSucceed(mitem);
                    }
                    break;
                case 1:
                    postDelayedReadCard();
                    break;
            }
        }
    };
}
