/*
 * Shows a membership card dialog whose layout switches among three panels: the card panel, a
 * confirmation panel for unbinding or reporting the card lost, and a panel for binding by card
 * number and check code. onCreate reads the bound flag and the card bean from the arguments, and
 * onCreateView binds the views and fills them through init, so both arguments must be set before
 * the view is built. Clicks in onViewClicked swap which panel is visible and, for confirming
 * actions, post a UserInfoEvent message instead of doing the work here. The shared confirm button
 * decides what to post from its own label.
 */
package com.zaldelor.pad.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.pad.R;
import com.zaldelor.pad.base.BaseDialogFragment;
import com.zaldelor.pad.bean.UserInfoBean;
import com.zaldelor.pad.rfid.UserInfoEvent;
import com.zaldelor.pad.utils.CheckUtils;
import com.zaldelor.pad.utils.SystemUIUtils;
import com.zaldelor.pad.utils.T;
import com.zaldelor.pad.widget.StateButton;
import com.zaldelor.pad.widget.StateImageView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class VipCardDialogFragment extends BaseDialogFragment {

    @BindView(R.id.back_btn)
    StateButton backBtn;
    @BindView(R.id.include_hide_layout)
    LinearLayout includeHideLayout;
    @BindView(R.id.close_btn1)
    StateImageView closeBtn1;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.binding_btn)
    StateButton bindingBtn;
    @BindView(R.id.title_unbind_btn)
    StateButton titleUnbindBtn;
    @BindView(R.id.loss_btn)
    StateButton lossBtn;
    @BindView(R.id.show_card_layout)
    RelativeLayout showCardLayout;
    @BindView(R.id.use_card_name)
    TextView useCardName;
    @BindView(R.id.use_card_lever)
    TextView useCardLever;
    @BindView(R.id.use_card_no)
    TextView useCardNo;
    @BindView(R.id.textView9)
    TextView textView9;
    @BindView(R.id.bing_txt)
    TextView bingTxt;
    @BindView(R.id.no_bing_txt)
    TextView noBingTxt;
    @BindView(R.id.use_card_name1)
    TextView useCardName1;
    @BindView(R.id.use_card_lever1)
    TextView useCardLever1;
    @BindView(R.id.use_card_no1)
    TextView useCardNo1;
    @BindView(R.id.use_card_discount1)
    TextView useCardDiscount1;
    @BindView(R.id.textView90)
    TextView textView90;
    @BindView(R.id.bing_layout)
    RelativeLayout bingLayout;
    @BindView(R.id.card_layout)
    RelativeLayout cardLayout;
    @BindView(R.id.include_card_layout)
    LinearLayout includeCardLayout;
    @BindView(R.id.hide_txt)
    TextView hideTxt;
    @BindView(R.id.sure_unbind_btn)
    StateButton sureUnbindBtn;
    @BindView(R.id.cardno_bing_btn)
    StateButton cardnoBingBtn;
    @BindView(R.id.use_card_discount)
    TextView useCardDiscount;
    @BindView(R.id.rfidNo)
    EditText rfidNo;
    @BindView(R.id.checkCode)
    EditText checkCode;
    @BindView(R.id.cancel_code_btn)
    StateButton cancelCodeBtn;
    @BindView(R.id.sure_code_btn)
    StateButton sureCodeBtn;
    @BindView(R.id.include_code_layout)
    LinearLayout includeCodeLayout;

    /**
     * Read from the "binding" argument; it chooses which buttons and which status text init shows.
     */
    private boolean isBingding;
    private boolean binding;
    /**
     * Card shown in both sets of card views. init dereferences it and its info without a null
     * check, so the "cardBean" argument is required.
     */
    private UserInfoBean.UserBean.CardBean mCardBean;
    Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isBingding = getArguments().getBoolean("binding");
            mCardBean = getArguments().getParcelable("cardBean");

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_vip_card_fragment, container, false);
        // init has to run after binding because it writes to the bound views.
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getDialog() != null){
            // Applies SystemUIUtils' sticky full-screen mode to the dialog window; this is skipped
            // when the fragment has no dialog.
            SystemUIUtils.setStickFullScreen(getDialog().getWindow());
        }
    }

    /**
     * Fills the views each time the view is created; the code panel starts hidden whichever branch
     * runs.
     */
    private void init(){
        title1.setText("会员卡");
        includeCodeLayout.setVisibility(View.GONE);
        // Bound card: shows the unbind and report-lost buttons, hides the bind and card-number
        // binding buttons, and marks the status green as bound.
        if (isBingding) {
            bingTxt.setText("已绑定");
            cardnoBingBtn.setVisibility(View.GONE);
            titleUnbindBtn.setVisibility(View.VISIBLE);
            bindingBtn.setVisibility(View.GONE);
            lossBtn.setVisibility(View.VISIBLE);
            noBingTxt.setVisibility(View.GONE);
            bingLayout.setVisibility(View.VISIBLE);
            cardLayout.setBackgroundResource(R.drawable.dialog_card_entity);
            bingTxt.setTextColor(resources.getColor(R.color.green));
        } else {
            // Unbound card: shows the card panel and the unbound hint, hides unbind and
            // report-lost, and marks the status red as unbound.
            titleUnbindBtn.setVisibility(View.GONE);
            includeCardLayout.setVisibility(View.VISIBLE);
            lossBtn.setVisibility(View.GONE);
            noBingTxt.setVisibility(View.VISIBLE);
            bingLayout.setVisibility(View.INVISIBLE);
            bingTxt.setText("未绑定");
            bingTxt.setTextColor(resources.getColor(R.color.warm_red));
            useCardName.setText(mCardBean.getNo());
        }
        // Name, number, discount and level are written to both the plain views and the views
        // suffixed 1.
        useCardName.setText(mCardBean.getInfo().getName());
        useCardName1.setText(mCardBean.getInfo().getName());
        useCardNo.setText(mCardBean.getNo());
        useCardNo1.setText(mCardBean.getNo());
        // Strips the character 折 from the discount text, so "8.5折" is shown as "8.5".
        useCardDiscount.setText(mCardBean.getInfo().getDiscount().replace("折",""));
        useCardLever.setText("卡等级:"+mCardBean.getInfo().getLevel());
        useCardNo.setText(mCardBean.getNo());
        useCardDiscount1.setText(mCardBean.getInfo().getDiscount().replace("折",""));
        useCardLever1.setText("卡等级:"+mCardBean.getInfo().getLevel());
        useCardNo1.setText(mCardBean.getNo());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Takes no action on a UserInfoEvent.
     */
    @Subscribe
    public void onEvent(UserInfoEvent event) {

    }

    /**
     * Answers the base class's event-bus hook with false.
     */
    @Override
    protected boolean useEventBus() {
        return false;
    }


    @OnClick({R.id.binding_btn, R.id.loss_btn, R.id.close_btn1, R.id.back_btn, R.id.title_unbind_btn,
            R.id.sure_unbind_btn, R.id.cardno_bing_btn, R.id.sure_code_btn, R.id.cancel_code_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back leaves the confirmation panel and returns to the card panel.
            case R.id.back_btn:
                includeHideLayout.setVisibility(View.GONE);
                includeCardLayout.setVisibility(View.VISIBLE);
                break;

            // Cancel on the code panel closes the whole dialog rather than going back to the card
            // panel.
            case R.id.cancel_code_btn:
                dismiss();
                break;

            case R.id.sure_code_btn:
                String strRfidNo = getText(rfidNo);
                String strCheckCode = getText(checkCode);
                // An empty card number does nothing at all. A check code that is empty or shorter
                // than 3 characters shows a prompt and stops, so "12" is refused while "123" is
                // posted.
                if (!CheckUtils.isEmpty(strRfidNo)) {
                    if (CheckUtils.isEmpty(strCheckCode) || strCheckCode.length() < 3) {
                        T.show("请输入验证码");
                        return;
                    }
                    // The card number goes under "param1" and the code under "param2" in the
                    // CODEBING message; the dialog stays open after posting.
                    Map<String, String> mMap = new HashMap<String, String>();
                    mMap.put("param1", strRfidNo);
                    mMap.put("param2", strCheckCode);
                    UserInfoEvent.postHasData(UserInfoEvent.Message.CODEBING, mMap);
                }
                break;

            case R.id.close_btn1:
                dismiss();
                break;

            // Switches from the card panel to the code panel and retitles the dialog for binding
            // by card number and check code.
            case R.id.cardno_bing_btn:
                includeCardLayout.setVisibility(View.GONE);
                includeCodeLayout.setVisibility(View.VISIBLE);
                title1.setText("卡号验证码绑卡");
                break;

            // Binding is left to whoever handles BING; the message carries no data, and the dialog
            // stays open.
            case R.id.binding_btn:
                UserInfoEvent.postNoData(UserInfoEvent.Message.BING);
                break;

            // Opens the confirmation panel in report-lost mode. The button label set here is what
            // the sure_unbind_btn branch later matches on.
            case R.id.loss_btn:
                title1.setText("挂失作废会员卡");
                includeHideLayout.setVisibility(View.VISIBLE);
                includeCardLayout.setVisibility(View.GONE);
                sureUnbindBtn.setText("确认作废");
                title1.setText("挂失作废会员卡");
                hideTxt.setText("挂失作废后此卡件无法使用");
                break;

            // Opens the same confirmation panel in unbind mode by giving the confirm button the
            // unbind label.
            case R.id.title_unbind_btn:
                hideTxt.setText("解绑后该客户将无法使用此卡");
                includeHideLayout.setVisibility(View.VISIBLE);
                includeCardLayout.setVisibility(View.GONE);
                sureUnbindBtn.setText("确定解绑");
                break;

            case R.id.sure_unbind_btn:
                // The confirm button's trimmed label selects the action. These case strings must
                // therefore stay identical to the labels set in the loss_btn and title_unbind_btn
                // branches, and any other label does nothing.
                String  temgString = sureUnbindBtn.getText().toString().toString().trim();
                switch (temgString) {
                    case "确定解绑":
                        // Unbind and report-lost each post their message without data and then
                        // close the dialog.
                        UserInfoEvent.postNoData(UserInfoEvent.Message.UNBING);
                        dismiss();
                        break;
                    case "确认作废":
                        UserInfoEvent.postNoData(UserInfoEvent.Message.LOSSCARD);
                        dismiss();
                        break;

                    default:break;
                }
                break;
            default:break;
        }
    }
}
