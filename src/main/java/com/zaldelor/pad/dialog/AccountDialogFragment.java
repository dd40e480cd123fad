/*
 * Shows a login dialog that fills in the last used account, checks that both fields are filled,
 * then logs in through two chained requests. The first request, built by Constant.firstParameter,
 * fetches an app secret that is saved through SaveParamets. Only after that succeeds does
 * loginRequest hash the password with the secret and send a request signed by
 * Constant.createParameter. The host is told about results through mOnConfirmClickListener:
 * LOGIN_SUCCEED with the account data, and LOGIN_DIALOG_DESTORT when the view is torn down. A
 * loading state swaps the button text for a progress layout during both requests.
 */
package com.zaldelor.pad.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.pad.R;
import com.zaldelor.pad.base.BaseDialogFragment;
import com.zaldelor.pad.bean.AccountLoginBean;
import com.zaldelor.pad.bean.TokenBean;
import com.zaldelor.pad.consts.Constant;
import com.zaldelor.pad.consts.SaveParamets;
import com.zaldelor.pad.retrofit.ApiCallback;
import com.zaldelor.pad.utils.CheckUtils;
import com.zaldelor.pad.utils.CipherUtils;
import com.zaldelor.pad.utils.T;
import com.zaldelor.pad.utils.Utils;
import com.zaldelor.pad.widget.ClearEditText;
import com.zaldelor.pad.widget.StateButton;

import java.util.HashMap;

/**
 * @Description: 登录窗口
 */
public class AccountDialogFragment extends BaseDialogFragment {
    /**
     * Codes passed as the first argument of onChildItemClick. The destroy code is sent on every
     * teardown, including one that follows a successful login.
     */
    public final static int LOGIN_DIALOG_DESTORT = 1;
    public final static int LOGIN_SUCCEED = 0;
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.login_progress_layout)
    LinearLayout loginProgressLayout;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.account_edit_text)
    ClearEditText accountEditText;
    @BindView(R.id.pass_edit_text)
    ClearEditText passEditText;
    @BindView(R.id.login_btn)
    StateButton loginBtn;
    @BindView(R.id.progressBar2)
    ProgressBar progressBar2;
    Unbinder unbinder;
    private String strAccount;
    private String strPass;
    private String mParam1;
    private String mParam2;

    public AccountDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment AccountDialogFragment.
     */
    public static AccountDialogFragment newInstance(String param1, String param2) {
        AccountDialogFragment fragment = new AccountDialogFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_account_dialog, container, false);
        // The binding is kept so it can be released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Touches outside the dialog do not dismiss it; close_btn calls dismiss.
        getDialog().setCanceledOnTouchOutside(false);
        accountEditText.setText(SaveParamets.getAccount());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The host is notified before the views are unbound, whether or not login succeeded.
        if (mOnConfirmClickListener != null)
            mOnConfirmClickListener.onChildItemClick(LOGIN_DIALOG_DESTORT, null);
        unbinder.unbind();
    }

    @OnClick({R.id.close_btn, R.id.login_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_btn:
                dismiss();
                break;
            case R.id.login_btn:
                // Input is copied into fields because loginRequest runs later, inside a callback,
                // and needs the same account and password.
                strAccount = getText(accountEditText);
                strPass = getText(passEditText);
                if (CheckUtils.isEmpty(strAccount)) {
                    T.show(getString(R.string.please_enter_your_account));
                } else if (CheckUtils.isEmpty(strPass)) {
                    T.show(getString(R.string.please_enter_your_password));
                } else {
                    appSecretData();
                }
                break;
        }
    }

    public void appSecretData() {
        showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        // The map starts empty; firstParameter fills in serialNum, timestamp and token.
        addSubscription(apiStores().getToken(Constant.firstParameter(mHashMap)), new ApiCallback<TokenBean>() {
            @Override
            public void onSuccess(TokenBean model) {
                // The secret must be saved before loginRequest runs, because loginRequest and
                // createParameter both read it back from SaveParamets rather than from this model.
                if (model.getHttpCode() == 200) {

                    SaveParamets.saveloginSign(activity, model.getData().getAppSecret());
                    loginRequest();
                } else {
                    // On failure the loading state is cleared here, because the empty onFinish in
                    // this callback never clears it. On success it stays visible until
                    // loginRequest finishes.
                    hideLoading();
                    T.show(model.getMsg());
                }
            }

            @Override
            public void onNoNewWork() {
                hideLoading();
            }

            @Override
            public void onFinish() {
            }
        });
    }

    private void showLoading() {
        loginBtn.setText("");
        loginProgressLayout.setVisibility(View.VISIBLE);

    }

    private void hideLoading() {
        // Restores the button label that showLoading blanked.
        loginBtn.setText("登录");
        loginProgressLayout.setVisibility(View.GONE);
    }

    public void loginRequest() {
        String sign = SaveParamets.getsaveloginSign(Utils.getContext());
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("account", strAccount);
        // The password sent is md5 applied to md5(password) joined with the saved secret, so the
        // plain password never enters the map.
        mHashMap.put("password", CipherUtils.md5(CipherUtils.md5(strPass) + sign));
        addSubscription(apiStores().login(Constant.createParameter(mHashMap)), new ApiCallback<AccountLoginBean>() {
            @Override
            public void onSuccess(AccountLoginBean model) {
                if (model.getHttpCode() == 200) {
                    AccountLoginBean mitem = model.getData();
                    if (mOnConfirmClickListener != null) {
                        // The account is saved for pre-filling only when login succeeds and a
                        // listener is set.
                        SaveParamets.setAccount(strAccount);
                        mOnConfirmClickListener.onChildItemClick(LOGIN_SUCCEED, mitem);
                    }
                } else {
                    T.show(model.getMsg());
                }
            }

            @Override
            public void onNoNewWork() {
            }

            @Override
            public void onFinish() {
                // Runs for both outcomes, so the loading state started in appSecretData always
                // ends here once the second request completes.
                hideLoading();
            }
        });
    }

}
