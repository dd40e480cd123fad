/*
 * Shows one member's profile for a store and lets staff edit name, sex, birthday and tags, view
 * coupons, and bind, unbind or report loss of a membership card. The profile comes in through
 * fragment arguments, fillUserData paints it into the bound views, and the same method repaints
 * after the presenter reloads it. Edits open child dialogs that answer by posting UserInfoEvent
 * messages, which onEvent turns into presenter calls. The presenter replies through the
 * UserInfoView callbacks, which either update the views or restore them on failure. Card reader
 * results arrive as MembershipCardEvent messages and are acted on mostly while the fragment is
 * visible.
 */
package com.zaldelor.pad.ui.orders;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.TimePickerView;
import com.zaldelor.pad.R;
import com.zaldelor.pad.base.MvpFragment;
import com.zaldelor.pad.bean.ChooseTag;
import com.zaldelor.pad.bean.Coupons;
import com.zaldelor.pad.bean.RechargeBean;
import com.zaldelor.pad.bean.UserInfoBean;
import com.zaldelor.pad.dialog.BindingDialogFragment;
import com.zaldelor.pad.dialog.ChooseTagDialogFragment;
import com.zaldelor.pad.dialog.CouponsDialogFragment;
import com.zaldelor.pad.dialog.DialogTool;
import com.zaldelor.pad.dialog.EditNameDialogFragment;
import com.zaldelor.pad.dialog.EditSexDialogFragment;
import com.zaldelor.pad.dialog.VipCardDialogFragment;
import com.zaldelor.pad.eventbus.MembershipCardEvent;
import com.zaldelor.pad.presenter.UserInfoPresenter;
import com.zaldelor.pad.rfid.MembershipCardHelper;
import com.zaldelor.pad.rfid.UserInfoEvent;
import com.zaldelor.pad.utils.CheckUtils;
import com.zaldelor.pad.utils.ImageUtils;
import com.zaldelor.pad.utils.L;
import com.zaldelor.pad.utils.MyDateUtils;
import com.zaldelor.pad.utils.ThreadUtils;
import com.zaldelor.pad.view.UserInfoView;
import com.zaldelor.pad.widget.ShapedImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoFragment extends MvpFragment<UserInfoPresenter> implements UserInfoView {

    /**
     * Views below are bound by ButterKnife in onCreateView and released in onDestroyView, so they
     * are usable only between those two calls.
     */
    @BindView(R.id.back_layout)
    LinearLayout backLayout;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.user_info_icon)
    ShapedImageView userInfoIcon;
    @BindView(R.id.user_info_wechat_name)
    TextView userInfoWechatName;
    @BindView(R.id.user_info_phone_account)
    TextView userInfoPhoneAccount;
    @BindView(R.id.user_info_name)
    TextView userInfoName;
    @BindView(R.id.verifyPhone)
    ImageView verifyPhone;
    @BindView(R.id.verifyIos)
    ImageView verifyIos;
    @BindView(R.id.verifyAndriod)
    ImageView verifyAndriod;
    @BindView(R.id.phone)
    ImageView phone;
    @BindView(R.id.wxId)
    ImageView wxId;
    @BindView(R.id.user_info_subscribe)
    TextView userInfoSubscribe;
    @BindView(R.id.user_info_coupons)
    TextView userInfoCoupons;
    @BindView(R.id.user_info_part4_name_tv)
    TextView userInfoPart4NameTv;
    @BindView(R.id.user_info_part4_name_layout)
    LinearLayout userInfoPart4NameLayout;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.user_info_part4_sex_layout)
    LinearLayout userInfoPart4SexLayout;
    @BindView(R.id.user_info_part4_birth_tv)
    TextView userInfoPart4BirthTv;
    @BindView(R.id.user_info_part4_birth_layout)
    LinearLayout userInfoPart4BirthLayout;
    @BindView(R.id.user_info_part4_age_tv)
    TextView userInfoPart4AgeTv;
    @BindView(R.id.user_info_balance)
    TextView userInfoBalance;
    @BindView(R.id.user_info_credits)
    TextView userInfoCredits;
    @BindView(R.id.user_info_vip_card_is_bind)
    ImageView userInfoVipCardIsBind;
    @BindView(R.id.user_info_vip_card_no)
    TextView userInfoVipCardNo;
    @BindView(R.id.user_info_part5_vip_levels_tv)
    TextView userInfoPart5VipLevelsTv;
    @BindView(R.id.user_info_part5_vip_levels_layout)
    LinearLayout userInfoPart5VipLevelsLayout;
    @BindView(R.id.user_info_part5_vip_discount)
    TextView userInfoPart5VipDiscount;
    @BindView(R.id.user_info_part5_group_tv)
    TextView userInfoPart5GroupTv;
    @BindView(R.id.user_info_part5_group_layout)
    LinearLayout userInfoPart5GroupLayout;
    @BindView(R.id.user_info_part6_tag1)
    TextView userInfoPart6Tag1;
    @BindView(R.id.user_info_part6_tag2)
    TextView userInfoPart6Tag2;
    @BindView(R.id.user_info_part6_tag3)
    TextView userInfoPart6Tag3;
    @BindView(R.id.user_info_part6_tag_layout)
    LinearLayout userInfoPart6TagLayout;
    @BindView(R.id.user_info_coupons_layout)
    LinearLayout userInfoCouponsLayout;
    @BindView(R.id.user_info_right_container)
    FrameLayout userInfoRightContainer;
    @BindView(R.id.user_info_phone_is_bind)
    ImageView userInfoPhoneIsBind;
    @BindView(R.id.user_info_part3_vip_layout)
    LinearLayout userInfoPart3VipLayout;
    @BindView(R.id.tv_union_name)
    TextView tvUnionName;

    /**
     * Display pattern for birthdays; it is also handed to the date picker together with the shown
     * text, and used again when a picked date is written back.
     */
    private String timeType = "yyyy年 MM月 dd日";
    /**
     * Tag list from the most recent TAG event, kept so updateTagSucceed can redraw the tag views
     * from it once the server accepts the change.
     */
    private List<ChooseTag.ChooseTaglist> tags;
    /**
     * Full tag catalogue from loadAllTagData, held until the user's own tags arrive so both can go
     * into the tag dialog.
     */
    private ArrayList<ChooseTag.ChooseTaglist> tagAllList;
    /**
     * Last card dialog opened, kept so card events and the bind callback can close it if it is
     * still showing.
     */
    private VipCardDialogFragment mVipCardDialog;
    /**
     * Card from the latest fillUserData; the bind, unbind and loss callbacks write the new RFID
     * number into it.
     */
    private UserInfoBean.UserBean.CardBean cardItem;
    /**
     * Whether the card is bound; set from the card in fillUserData and by the card callbacks, it
     * drives the card icon and the card dialog argument.
     */
    private boolean binding;
    /**
     * Member id set by fillUserData; every presenter call and the right-hand panel use it.
     */
    private String userId;
    private Unbinder unbinder;
    /**
     * Coupons cached after the first fetch; empty or null means the next click asks the presenter.
     */
    private ArrayList<Coupons> mCouponsList;
    /**
     * Tracks support visibility so card reader events are only acted on while this page is shown.
     */
    private boolean isVisible;
    /**
     * Secret from the latest NFC read, consumed once by a BING event and cleared when the page
     * hides.
     */
    private String nfcRfidSecret;
    /**
     * Same card that cardItem receives, read at the top of fillUserData and passed to the card
     * dialog.
     */
    private UserInfoBean.UserBean.CardBean mCardBean;
    /**
     * Store id from the arguments, forwarded to the right-hand fragment.
     */
    private String storeId;
    UserInfoBean userInfoBean;

    /**
     * Packs the store id and the profile into arguments, which onCreate unpacks; this factory is
     * what gives initView a profile to draw.
     */
    public static UserInfoFragment newInstance(String store, UserInfoBean userInfoBean) {
        UserInfoFragment fragment = new UserInfoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, store);
        args.putParcelable(ARG_PARAM2, userInfoBean);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both storeId and userInfoBean stay null.
        if (getArguments() != null) {
            storeId = getArguments().getString(ARG_PARAM1);
            userInfoBean = getArguments().getParcelable(ARG_PARAM2);
        }
    }


    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        // Relies on userInfoBean supplied through newInstance; the first paint comes straight from
        // that bean, with no request.
        fillUserData(userInfoBean.getUser());
    }

    /**
     * Writes one profile into the views and refreshes the fields other handlers rely on: userId,
     * mCardBean, cardItem and binding. Called at start and again by userInfoSucceed, so sections
     * whose data is null leave their views as they were.
     */
    private void fillUserData(UserInfoBean.UserBean mitem) {
        UserInfoBean.UserBean.InfoBeanX useInfo = mitem.getInfo();
        UserInfoBean.UserBean.UnionInfoBean unionInfoBean = mitem.getUnionInfoBean();
        mCardBean = mitem.getCard();

        userInfoName.setText(useInfo.getName());

        // With no union info the name is cleared and the view made INVISIBLE, so it keeps its
        // space in the layout.
        if (unionInfoBean != null) {
            tvUnionName.setVisibility(View.VISIBLE);
            tvUnionName.setText(unionInfoBean.getName());
        } else {
            tvUnionName.setText("");
            tvUnionName.setVisibility(View.INVISIBLE);
        }

        // The id set here is read right after initView in onViewCreated to decide whether to load
        // the right-hand panel.
        userId = useInfo.getId();
        userInfoPhoneAccount.setText(CheckUtils.isEmpty(useInfo.getPhone()) ? "" : useInfo.getPhone());
        userInfoSubscribe.setVisibility(useInfo.getSubscribe() ? View.VISIBLE : View.GONE);
        // Each badge shows only when the helper returns 1 for its flag; any other result hides it
        // with GONE.
        wxId.setVisibility(CheckUtils.isEmptyNullNumber(useInfo.getWxId()) == 1 ? View.VISIBLE : View.GONE);
        phone.setVisibility(!CheckUtils.isEmpty(useInfo.getPhone()) ? View.VISIBLE : View.GONE);
        verifyPhone.setVisibility(CheckUtils.isEmptyNullNumber(useInfo.getVerifyPhone()) == 1 ? View.VISIBLE : View.GONE);
        // The transparent color resource clears the phone-bound icon instead of hiding the view.
        userInfoPhoneIsBind.setImageResource(CheckUtils.isEmptyNullNumber(useInfo.getVerifyPhone()) == 1 ? R.drawable.user_info_phone_bind : R.color.transparent);
        verifyAndriod.setVisibility(CheckUtils.isEmptyNullNumber(useInfo.getVerifyAndriod()) == 1 ? View.VISIBLE : View.GONE);
        verifyIos.setVisibility(CheckUtils.isEmptyNullNumber(useInfo.getVerifyIos()) == 1 ? View.VISIBLE : View.GONE);
        // The nickname is shown with a label prefix only when present; otherwise the text is
        // empty.
        userInfoWechatName.setText(CheckUtils.isEmpty(useInfo.getWxNickname()) ? "" : "微信昵称：" + useInfo.getWxNickname());
        ImageUtils.loadImage(_mActivity, useInfo.getHeadimgPath(), userInfoIcon);
        userInfoPart4NameTv.setText(CheckUtils.isEmpty(useInfo.getName()) ? "" : useInfo.getName());
        // An absent coupon count falls back to 0, so it still shows as 0 followed by the unit
        // character.
        String couponCnt = CheckUtils.isEmptyString(mitem.getCouponCnt());
        userInfoCoupons.setText(new StringBuilder().append(CheckUtils.isEmpty(couponCnt) ? "0" : couponCnt).append("张").toString());
        UserInfoBean.UserBean.ExtBean extItem = mitem.getExt();
        if (!CheckUtils.isNull(extItem)) {
            // Balance is prefixed with the yuan sign and point totals are shown as given.
            userInfoBalance.setText(new StringBuilder().append("￥").append(CheckUtils.isEmptyNumber(extItem.getBalance())));
            userInfoCredits.setText(new StringBuilder().append(extItem.getPoint()));
            // Birthday arrives as yyyy-MM-dd and is shown with timeType, e.g. 1990-05-04 becomes
            // 1990年 05月 04日. A failure in parsing or age calculation is only printed, and views
            // not yet reached keep their previous text.
            try {
                if (!CheckUtils.isEmpty(extItem.getBirthday())) {
                    Date dataBirthday = MyDateUtils.stringDate(extItem.getBirthday(), "yyyy-MM-dd");
                    userInfoPart4BirthTv.setText(MyDateUtils.getTime(dataBirthday, timeType));
                    userInfoPart4AgeTv.setText(new StringBuilder().append(MyDateUtils.getAge(dataBirthday)).append("岁").toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        sex.setText(useInfo.getSex());

        // The card block runs only when the profile has a card; otherwise card number, level and
        // discount keep their current text.
        cardItem = mitem.getCard();
        if (!CheckUtils.isNull(cardItem)) {
            binding = cardItem.getIsBinding();
            userInfoVipCardNo.setText(CheckUtils.isEmpty(cardItem.getNo()) ? "" : cardItem.getNo());
            userInfoPart5VipLevelsTv.setText(CheckUtils.isEmpty(cardItem.getInfo().getName()) ? "" : cardItem.getInfo().getName());
            userInfoPart5VipDiscount.setText(cardItem.getInfo().getDiscount());
        }
        // The icon is set outside the card check and reflects whatever binding holds at this
        // point.
        userInfoVipCardIsBind.setImageResource(binding ? R.drawable.bind_card : R.drawable.unbind_card);

        UserInfoBean.UserBean.GroupBean userGroupItem = mitem.getGroup();
        if (userGroupItem != null) {
            userInfoPart5GroupTv.setText(CheckUtils.isEmpty(userGroupItem.getName()) ? "" : userGroupItem.getName());
        }

        // At most three user tags are shown in list order: with 5 tags only indexes 0 to 2 are
        // used, with 2 tags the third view keeps its current visibility. Entries without a user
        // tag leave their slot untouched.
        List<UserInfoBean.UserBean.TagListBean> mTagData = mitem.getTagList();
        if (!CheckUtils.isEmpty(mTagData)) {
            int size;
            if (mTagData.size() > 3) {
                size = 3;
            } else {
                size = mTagData.size();
            }
            for (int i = 0; i < size; i++) {
                UserInfoBean.UserBean.TagListBean.UserTagBean mTagitem = mTagData.get(i).getUserTag();
                if (!CheckUtils.isNull(mTagitem)) {
                    switch (i) {
                        case 0:
                            userInfoPart6Tag1.setText(mTagitem.getName());
                            userInfoPart6Tag1.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            userInfoPart6Tag2.setText(mTagitem.getName());
                            userInfoPart6Tag2.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            userInfoPart6Tag3.setText(mTagitem.getName());
                            userInfoPart6Tag3.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            }
        }
    }

    @Override
    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(this);
    }

    /**
     * Inflates the layout and binds the views; the returned Unbinder is released in onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_info, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first: it sets userId and fills the name, phone and sex views that are
        // read right after to build the right-hand fragment. With no user id the right panel is
        // not loaded.
        initView();
        if (!CheckUtils.isEmpty(userId)) {
            loadRootFragment(R.id.user_info_right_container, CreateOrdersUserInfoRightFragment.newInstance(getText(userInfoName), getText(userInfoPhoneAccount), userId, getText(sex),storeId), false, false);
        }

    }

    /**
     * Releases the ButterKnife bindings and tells the shared card helper to shut down along with
     * the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        MembershipCardHelper.getInstance().onDestroy();
    }

    /**
     * Opens the card dialog only when the profile had a card, passing the current binding state
     * and the card; the instance is kept in mVipCardDialog.
     */
    private void showVipCardDialog(Bundle bundle) {
        if (!CheckUtils.isNull(mCardBean)) {
            L.i("binding=" + binding);
            mVipCardDialog = new VipCardDialogFragment();
            bundle.putBoolean("binding", binding);
            bundle.putParcelable("cardBean", mCardBean);
            mVipCardDialog.setArguments(bundle);
            mVipCardDialog.show(getChildFragmentManager(), EditSexDialogFragment.class.getName());
        }
    }

    /**
     * Single handler for the clickable rows; the one Bundle is filled only by the cases that open
     * dialogs with arguments.
     */
    @OnClick({R.id.back_layout, R.id.user_info_part4_name_layout, R.id.user_info_part4_sex_layout, R.id.user_info_part4_birth_layout, R.id.user_info_part6_tag_layout, R.id.user_info_part3_vip_layout, R.id.user_info_coupons_layout})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        Log.d("id好多？", "onViewClicked: " + view.getId());
        switch (view.getId()) {
            case R.id.back_layout:
                // CLOSE is posted before finishing so UserInfoEvent subscribers learn the page is
                // closing.
                UserInfoEvent.postNoData(UserInfoEvent.Message.CLOSE);
                finish();
                break;
            case R.id.user_info_coupons_layout:
                // Coupons are fetched once; receiveCouponsData caches and shows them, and later
                // clicks reuse the cache without asking again.
                if (CheckUtils.isEmpty(mCouponsList)) {
                    mvpPresenter.requestCouponInfoList(userId);
                } else {
                    showCouponsDialog();
                }
                break;
            case R.id.user_info_part3_vip_layout:
                showVipCardDialog(bundle);
                break;
            case R.id.user_info_part4_name_layout:
                EditNameDialogFragment editName = new EditNameDialogFragment();
                bundle.putString("name", userInfoPart4NameTv.getText().toString());
                editName.setArguments(bundle);
                editName.show(getChildFragmentManager(), EditNameDialogFragment.class.getName());
                break;
            case R.id.user_info_part4_sex_layout:
                EditSexDialogFragment editSex = new EditSexDialogFragment();
                bundle.putString("sex", getText(sex));
                editSex.setArguments(bundle);
                editSex.show(getChildFragmentManager(), EditSexDialogFragment.class.getName());
                break;
            case R.id.user_info_part4_birth_layout:
                String birthday = userInfoPart4BirthTv.getText().toString();
                // The shown birthday text and timeType go to the picker; the chosen date comes
                // back through mOnTimeSelectListener.
                DialogTool.getSingleton().showDatePicker(birthday, timeType, activity, mOnTimeSelectListener);
                break;
            case R.id.user_info_part6_tag_layout:
                // Starts a two-step load: receiving all tags triggers loading the user's tags,
                // which then opens the tag dialog.
                mvpPresenter.userTagAllList();
                break;
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        isVisible = true;
    }

    @Override
    public void onSupportInvisible() {
        // Clearing the stored NFC secret on hide means a card read while this page was shown is
        // not bound after the user leaves and returns.
        super.onSupportInvisible();
        isVisible = false;
        nfcRfidSecret = null;
    }

    /**
     * Shows the cached coupon list in a child dialog.
     */
    private void showCouponsDialog() {
        CouponsDialogFragment coupons = new CouponsDialogFragment();
        Bundle mBundle = new Bundle();
        mBundle.putParcelableArrayList(ARG_PARAM1, mCouponsList);
        coupons.setArguments(mBundle);
        coupons.show(getChildFragmentManager(), CouponsDialogFragment.class.getName());
    }

    /**
     * Reacts to card reader results. The failure, add and not-found cases act only while visible,
     * so a hidden page ignores them; nfc_read is stored regardless, though hiding clears it.
     */
    @Subscribe
    public void onMembershipCardEvent(MembershipCardEvent event) {
        switch (event.getMessage()) {
            case fali:
                if (isVisible) {
                    String error = (String) event.getData();
                    com.zaldelor.pad.utils.T.show(error);
                }
                break;
            case add:
                if (isVisible) {
                    // The card dialog is closed first if it is up, then the secret read from the
                    // card is sent to the presenter as the new binding.
                    if (!CheckUtils.isNull(mVipCardDialog) && mVipCardDialog.getDialog() != null && mVipCardDialog.getDialog().isShowing()) {
                        mVipCardDialog.dismiss();
                    }
                    String rfidSecret = (String) event.getData();
                    mvpPresenter.updateCard(userId, rfidSecret);
                }
                break;
            case notFound:
                if (isVisible) {
                    // Wrapped in runOnUiThread so the toast runs on the main thread whatever
                    // thread delivered the event.
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            com.zaldelor.pad.utils.T.show("必须先将卡放上去，再点绑卡");
                        }
                    });
                }
                break;
            case nfc_read:
                // Stored for a later BING event instead of being bound right away.
                nfcRfidSecret = (String) event.getData();
                break;
        }
    }

    /**
     * Receives edit and card requests posted by the child dialogs. Name and sex update the views
     * before the presenter call, and the matching fail callbacks write text back.
     */
    @Subscribe
    public void onEvent(final UserInfoEvent event) {
        switch (event.getMessage()) {
            case NAME:
                String name = (String) event.getData();
                userInfoPart4NameTv.setText(name);
                userInfoName.setText(name);
                mvpPresenter.updateName(_mActivity, userId, name);
                break;
            case SEX:
                String strSex = (String) event.getData();
                String selectSex = "";
                // Maps the three labels to codes 0, 1 and 2; any other label sends an empty code
                // while the label itself is still shown.
                switch (strSex) {
                    case "未知":
                        selectSex = "0";
                        break;
                    case "男":
                        selectSex = "1";
                        break;
                    case "女":
                        selectSex = "2";
                        break;
                }
                sex.setText(strSex);
                mvpPresenter.updateSex(_mActivity, userId, selectSex, strSex);
                break;
            case TAG:
                // Kept in the field so updateTagSucceed can redraw the tag views from the same
                // list.
                tags = (List<ChooseTag.ChooseTaglist>) event.getData();
                JSONArray mJSONArray = new JSONArray();
                for (int i = 0; i < tags.size()-1; i++) {
                    ChooseTag.ChooseTaglist mtagItem = tags.get(i);
                    // Each entry becomes an object with id and name, and the array is sent as JSON
                    // text; an entry whose put fails is printed and left out.
                    JSONObject mJSONObject = new JSONObject();
                    try {
                        mJSONObject.put("id", mtagItem.getId());
                        mJSONObject.put("name", mtagItem.getName());
                        mJSONArray.put(mJSONObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                mvpPresenter.updateTag(userId, mJSONArray.toString());
                break;
            case BING:
                // A secret already read by NFC is used at once and cleared so it binds only once;
                // otherwise the reader is asked to read, and its result returns as an add event.
                if (!CheckUtils.isEmpty(nfcRfidSecret)) {
                    mvpPresenter.updateCard(userId, nfcRfidSecret);
                    nfcRfidSecret = null;
                } else {
                    MembershipCardHelper.getInstance().readUserId();
                }
                break;
            case UNBING:
                mvpPresenter.unbindCard(userId);
                break;
            case USEINFO:
                mvpPresenter.userInfoData(userId);
                break;
            case CODEBING:
                // The map carries the card number under ARG_PARAM1 and the check code under
                // ARG_PARAM2.
                Map mMap = (Map) event.getData();
                String rfidNo = (String) mMap.get(ARG_PARAM1);
                String checkCode = (String) mMap.get(ARG_PARAM2);
                mvpPresenter.codeBinding(userId, rfidNo, checkCode);
                break;
            case LOSSCARD:
                mvpPresenter.cancel(userId);
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void receiveCouponsData(List<Coupons> mCoupons) {
        // The cast expects the presenter to pass an ArrayList; the list is cached and shown at
        // once.
        mCouponsList = (ArrayList<Coupons>) mCoupons;
        showCouponsDialog();
    }

    @Override
    public void loadFail(String error) {
        com.zaldelor.pad.utils.T.show(error);
    }

    /**
     * Shows the error and writes the name the presenter passes back into both name views.
     */
    @Override
    public void updateNameFail(String error, String name) {
        com.zaldelor.pad.utils.T.show(error);
        userInfoPart4NameTv.setText(name);
        userInfoName.setText(name);
    }

    @Override
    public void updateSexFail(String error, String strsex) {
        com.zaldelor.pad.utils.T.show(error);
        sex.setText(strsex);
    }

    @Override
    public void userInfoSucceed(UserInfoBean.UserBean mUserInfoBean) {
        fillUserData(mUserInfoBean);
    }

    @Override
    public void updateBirthdayFail(String error, String birthday) {
        com.zaldelor.pad.utils.T.show(error);
        userInfoPart4BirthTv.setText(birthday);
    }

    @Override
    public void updateTagSucceed() {
        userInfoPart6Tag1.setVisibility(View.GONE);
        userInfoPart6Tag2.setVisibility(View.GONE);
        userInfoPart6Tag3.setVisibility(View.GONE);
        if (tags.size() > 1) {
            userInfoPart6Tag1.setVisibility(View.VISIBLE);
            userInfoPart6Tag1.setText(tags.get(0).getName());
        }
        if (tags.size() > 2) {
            userInfoPart6Tag2.setVisibility(View.VISIBLE);
            userInfoPart6Tag2.setText(tags.get(1).getName());
        }
        if (tags.size() > 3) {
            userInfoPart6Tag3.setVisibility(View.VISIBLE);
            userInfoPart6Tag3.setText(tags.get(2).getName());
        }
    }

    @Override
    public void loadAllTagData(List<ChooseTag.ChooseTaglist> data) {
        tagAllList = (ArrayList<ChooseTag.ChooseTaglist>) data;
        mvpPresenter.userTagList(userId);
    }

    @Override
    public void loadUserTagData(List<ChooseTag.ChooseTaglist> data) {
        ChooseTagDialogFragment tag = new ChooseTagDialogFragment();
        Bundle mBundle = new Bundle();
        mBundle.putSerializable(ARG_PARAM1, tagAllList);
        mBundle.putSerializable(ARG_PARAM2, (ArrayList<ChooseTag.ChooseTaglist>) data);
        tag.setArguments(mBundle);
        tag.show(getChildFragmentManager(), ChooseTagDialogFragment.class.getName());
    }

    @Override
    public void rechargeSucceed(String msg) {

    }

    @Override
    public void rechargeTableSucceed(List<RechargeBean> mList) {
    }

    @Override
    public void updateCardSucceed(String msg, String rfidNo) {
        binding = true;
        cardItem.setRfidNo(rfidNo);
        userInfoVipCardNo.setText(CheckUtils.isEmptyString(rfidNo));
        // getDialog is read only when the dialog fragment exists, so a dialog never opened is
        // skipped.
        Dialog mDialog = mVipCardDialog == null ? null : mVipCardDialog.getDialog();
        if (!CheckUtils.isNull(mDialog) && mVipCardDialog.getDialog().isShowing()) {
            mVipCardDialog.dismiss();
        }
        userInfoVipCardIsBind.setImageResource(binding ? R.drawable.bind_card : R.drawable.unbind_card);
        bingCardSucceedDialog(msg);
    }

    @Override
    public void unbindCardSucceed(String msg) {
        binding = false;
        cardItem.setRfidNo("");
        userInfoVipCardNo.setText("");
        userInfoVipCardIsBind.setImageResource(binding ? R.drawable.bind_card : R.drawable.unbind_card);
        bingCardSucceedDialog(msg);
    }

    /**
     * Shows the result message in a dialog and dismisses it 500 ms later through a runnable posted
     * on backLayout.
     */
    private void bingCardSucceedDialog(String hide) {
        final BindingDialogFragment bingDialog = new BindingDialogFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString(ARG_PARAM1, hide);
        bingDialog.setArguments(mBundle);
        bingDialog.show(getChildFragmentManager(), BindingDialogFragment.class.getName());
        backLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                bingDialog.dismiss();
            }
        }, 500);
    }

    @Override
    public void lossSucceed(String msg) {
        binding = false;
        cardItem.setRfidNo("");
        userInfoVipCardNo.setText("");
        userInfoVipCardIsBind.setImageResource(binding ? R.drawable.bind_card : R.drawable.unbind_card);
        bingCardSucceedDialog(msg);
    }

    /**
     * Sends the new date and the birthday text still shown, so a failure can restore it; the view
     * is overwritten only after that call, which is why the order matters. An age failure is only
     * printed.
     */
    private TimePickerView.OnTimeSelectListener mOnTimeSelectListener = new TimePickerView.OnTimeSelectListener() {
        @Override
        public void onTimeSelect(Date date, View v) {
            mvpPresenter.updateBirthday(_mActivity, userId, MyDateUtils.formatDate(date), getText(userInfoPart4BirthTv));
            userInfoPart4BirthTv.setText(MyDateUtils.getTime(date, timeType));
            try {
                userInfoPart4AgeTv.setText(new StringBuilder().append(MyDateUtils.getAge(date)).append("岁").toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

}
