/*
 * Runs a form for creating a new member from a phone number, name, sex, optional birthday, card
 * level and group. On save it checks the fields and passes a parameter map to the presenter. The
 * card level and group lists are filled by presenter callbacks. The user's picks come back as
 * ChooseCardEvent, which sets cardId, groupId and the button labels. Call order matters: onCreate
 * creates the lists from the arguments, onCreateView binds the views, and onViewCreated runs
 * initView. buildUserSucceed hands a result bundle back and closes the fragment.
 */
package com.zaldelor.pad.ui.orders;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.TimePickerView;
import com.zaldelor.pad.R;
import com.zaldelor.pad.base.MvpFragment;
import com.zaldelor.pad.bean.VipGroupBean;
import com.zaldelor.pad.bean.VipLeverBean;
import com.zaldelor.pad.consts.SaveParamets;
import com.zaldelor.pad.dialog.ChooseDialogFragment;
import com.zaldelor.pad.dialog.DialogTool;
import com.zaldelor.pad.eventbus.ChooseCardEvent;
import com.zaldelor.pad.presenter.CreateVipPresenter;
import com.zaldelor.pad.utils.CheckUtils;
import com.zaldelor.pad.utils.KeyBoardUtil;
import com.zaldelor.pad.utils.L;
import com.zaldelor.pad.utils.MyDateUtils;
import com.zaldelor.pad.utils.RegularUtils;
import com.zaldelor.pad.utils.T;
import com.zaldelor.pad.view.CreateVipView;
import com.zaldelor.pad.widget.ClearEditText;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Form for creating a new member: phone, name, sex, birthday, card level and group.
 * Use the {@link CreateVipFragment#newInstance} factory methods to
 * create an instance of this fragment.
 */
public class CreateVipFragment extends MvpFragment<CreateVipPresenter> implements CreateVipView {
    /**
     * Argument keys for the first newInstance overload. onCreate reads them back with getString,
     * which returns the Strings that were stored with putSerializable.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.key_recycler_view)
    RecyclerView keyRecyclerView;
    private Unbinder unbinder;
    @BindView(R.id.btn_save_information)
    Button printOrder;
    @BindView(R.id.txt_phone)
    ClearEditText phoneInput;
    @BindView(R.id.clean_button)
    Button cleanButton;
    @BindView(R.id.txt_name)
    ClearEditText nameInput;
    @BindView(R.id.man)
    RadioButton rbMan;
    @BindView(R.id.girl)
    RadioButton rbGirl;
    @BindView(R.id.vip_card)
    Button vipCard;
    @BindView(R.id.btn_birthday)
    Button birthdayBtn;
    @BindView(R.id.grouping)
    Button grouping;
    @BindView(R.id.back)
    TextView back;
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    /**
     * Group choices passed to the group dialog. Both group callbacks append to this list, and
     * setDefaultChecked reads it.
     */
    private ArrayList<VipGroupBean> vipGroupingData;
    private String birthday;
    private String timeType = "yyyy-MM-dd";
    private ArrayList<VipLeverBean.ListBean> mvipleverData;
    private String strPhone, strName, sex;
    private VipLeverBean.ListBean listBean;
    private VipGroupBean vipGroupBean;
    /**
     * cardId and groupId start empty and hold the ids sent on save. setDefaultChecked sets them,
     * or onEvent does when the user picks an item.
     */
    private String cardId = "";
    private String groupId = "";
    /**
     * Card level choices passed to the level dialog. Only loadVipCardLeverSucceed fills this list.
     */
    private ArrayList<VipLeverBean.ListBean> vipLeverData;
    /**
     * Non-null only when the phone/store overload opened the fragment. It decides whether initView
     * prefills the number and requests levels, and which bundle buildUserSucceed returns.
     */
    private String phone;
    private String storeId;
    private ArrayList<VipGroupBean> mvipGroupDatas;

    public CreateVipFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment CreateVipFragment.
     */
    public static CreateVipFragment newInstance(String param1, String param2, String groupId) {
        CreateVipFragment fragment = new CreateVipFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, param1);
        args.putSerializable(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opens the form for a known phone number. The store value becomes storeId, which is sent with
     * every save request.
     */
    public static CreateVipFragment newInstance(String phone, String store) {
        CreateVipFragment fragment = new CreateVipFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM3, phone);
        args.putString(ARG_PARAM4, store);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both factories set arguments, so the lists exist before any presenter callback appends
        // to them. An instance made without arguments would leave them null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            phone = getArguments().getString(ARG_PARAM3);
            storeId = getArguments().getString(ARG_PARAM4);
            vipGroupingData = new ArrayList<>();
            mvipleverData = new ArrayList<>();
            vipLeverData = new ArrayList<>();
        }


    }

    @Override
    protected boolean useEventBus() {
        return true;

    }

    @Override
    protected void initView() {
        // Card levels are requested only when a phone was passed in. Otherwise vipLeverData stays
        // empty and the level dialog has nothing to show.
        if (phone != null) {
            phoneInput.setText(phone);
            mvpPresenter.requestVipCardLever(getActivity());
        }
        // Clears group check flags that may remain from an earlier view of this same fragment
        // instance.
        if (!CheckUtils.isNull(vipGroupingData)) {
            for (VipGroupBean vipBean : vipGroupingData) {
                vipBean.setCheck(false);
            }
        }
        // This placeholder label also marks "no birthday". The birthday click handler and
        // saveVipInfo both compare against it and turn it into an empty string.
        birthdayBtn.setText("请选择");
        setDefaultChecked();
        phoneInput.requestFocus();
        KeyBoardUtil.showKeyboard(phoneInput);
    }

    /**
     * Runs only when both lists are non-empty, so the call from initView does nothing until the
     * data has arrived. Example: levels [A def=false, B def=true] and groups [G1, G2] give the
     * card label B with cardId B's id, and G1 as the group. If no level is marked default, cardId
     * keeps its previous value. If several are marked, the last one wins.
     */
    private void setDefaultChecked() {
        if (!CheckUtils.isEmpty(vipLeverData) && !CheckUtils.isEmpty(vipGroupingData)) {
            for (VipLeverBean.ListBean vipBean : vipLeverData) {
                if (vipBean.getDef()) {
                    vipCard.setText(vipBean.getName());
                    cardId = vipBean.getId();
                    vipBean.setCheck(true);
                } else {
                    vipBean.setCheck(false);
                }
            }

            // The first group in list order is always the preselected group.
            VipGroupBean vipGroupBean = vipGroupingData.get(0);
            groupId = vipGroupBean.getId();
            grouping.setText(vipGroupBean.getName());
            vipGroupBean.setCheck(true);
        }
    }

    @OnClick({R.id.btn_save_information, R.id.btn_birthday, R.id.vip_card, R.id.grouping})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save_information:
                strPhone = getText(phoneInput);
                strName = getText(nameInput);
                birthday = getText(birthdayBtn);
                String strVipCard = getText(vipCard);

                // The checks run in order, and the first one that fails shows its toast and stops
                // the save. Birthday and group are not checked, so they may be sent empty.
                if (!RegularUtils.isMobileSimple(strPhone)) {
                    T.show("请输入正确手机号");
                } else if (strName.isEmpty()) {
                    T.show("请输入名字");
                } else if (strVipCard.isEmpty()) {
                    T.show("请选择会员卡");
                } else if (!rbMan.isChecked() && !rbGirl.isChecked()) {
                    T.show("请输入选择性别");
                } else {
                    // Sex is sent as "1" when the man button is checked and "2" otherwise; the
                    // check above guarantees that one of the two is checked.
                    if (rbMan.isChecked()) {
                        sex = "1";
                    } else {
                        sex = "2";
                    }
                    saveVipInfo();
                }
                break;
            case R.id.vip_card:
                ChooseDialogFragment vipDialog = new ChooseDialogFragment();
                Bundle vipBundle = new Bundle();
                vipBundle.putString("Type", "vipLeverEnter");
                // Passes the current level list. The chosen level comes back through onEvent in
                // the lever case.
                vipBundle.putParcelableArrayList("dataList", vipLeverData);
                vipDialog.setArguments(vipBundle);
                vipDialog.show(getChildFragmentManager(), "vipLeverEnter");
                break;
            case R.id.btn_birthday:
                // This local variable hides the birthday field. Only the text given to the picker
                // changes here, and the field is read again from the button when saving.
                String birthday = birthdayBtn.getText().toString();
                if (birthday.equals("请选择")) {
                    birthday = "";
                }
                DialogTool.getSingleton().showDatePicker(birthday, timeType,
                        getActivity(), mOnTimeSelectListener);
                break;
            case R.id.grouping:
                ChooseDialogFragment chooseTime = new ChooseDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("Type", "vipGroudEnter");
                // Passes the current group list. The chosen group comes back through onEvent in
                // the groud case.
                bundle.putParcelableArrayList("dataList", vipGroupingData);
                chooseTime.setArguments(bundle);
                chooseTime.show(getChildFragmentManager(), "vipGroudEnter");
                break;
        }
    }

    private void saveVipInfo() {
        HashMap<String, String> mHashMap = new HashMap<>();
        // The request carries the token, the form values, the chosen ids and the storeId taken
        // from the arguments, which is null when the first factory was used.
        mHashMap.put("accessToken", SaveParamets.getToken(_mActivity));
        mHashMap.put("name", strName);
        mHashMap.put("phone", strPhone);
        mHashMap.put("sex", sex);
        mHashMap.put("cardId", "" + cardId);
        // Sends an empty string instead of the placeholder label when no date was picked.
        mHashMap.put("birthday", birthday.equals("请选择") ? "" : birthday);
        mHashMap.put("groupId", groupId);
        mHashMap.put("storeId", storeId);
        mvpPresenter.saveVipInfo(mHashMap);
        // keep the access token out of the log
        HashMap<String, String> logMap = new HashMap<>(mHashMap);
        logMap.remove("accessToken");
        L.i("mHashMap=" + logMap.toString());
    }

    @Override
    protected CreateVipPresenter createPresenter() {
        return new CreateVipPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_create_vip, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Subscribe
    public void onEvent(ChooseCardEvent event) {
        // Only the groud and lever messages are handled. A null payload leaves both the label and
        // the id as they were.
        switch (event.getMessage()) {
            case groud:
                vipGroupBean = (VipGroupBean) event.getData();
                if (vipGroupBean != null) {
                    grouping.setText(vipGroupBean.getName());
                    groupId = vipGroupBean.getId();
                }
                break;
            case lever:
                listBean = (VipLeverBean.ListBean) event.getData();
                if (listBean != null) {
                    vipCard.setText(listBean.getName());
                    cardId = listBean.getId();
                }
                break;
        }


    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. After this, any code that touches the buttons fails until
        // the views are bound again.
        unbinder.unbind();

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
    public void loadFailure(String msg) {
        T.show(msg);
    }

    @Override
    public void loadVipCardLeverSucceed(List<VipLeverBean.ListBean> vipLeverBean) {
        // Appends without clearing, so a repeated request adds duplicate entries. This method does
        // not apply the default level; setDefaultChecked does that once the groups arrive.
        vipLeverData.addAll(vipLeverBean);
    }

    @Override
    public void buildUserSucceed() {
        Bundle bundle = new Bundle();
        // When no phone was passed in, the caller gets an empty phone and the chosen groupId.
        // Otherwise it gets the phone number that was saved.
        if (phone == null) {
            bundle.putString("phone", "");
            bundle.putString("groupId", groupId);
        } else {
            bundle.putString("phone", strPhone);
        }
        // -1 equals Activity.RESULT_OK, marking the creation as successful for the fragment that
        // receives the result.
        setFragmentResult(-1, bundle);
        finish();
    }

    //获取所有分组信息
    @Override
    public void loadAllGroupSucceed(List<VipGroupBean> list) {
        // Reapplies the defaults because this is the point where both lists may first be
        // non-empty.
        vipGroupingData.addAll(list);
        setDefaultChecked();
    }

    @Override
    public void loadvipGroupSucceed(List<VipGroupBean> listGroup) {
        // Appends groups without reapplying the defaults, unlike loadAllGroupSucceed.
        vipGroupingData.addAll(listGroup);
    }

    /**
     * Writes the picked date into the button in yyyy-MM-dd form. saveVipInfo later reads the
     * birthday back from that text.
     */
    private TimePickerView.OnTimeSelectListener mOnTimeSelectListener = new TimePickerView.OnTimeSelectListener() {
        @Override
        public void onTimeSelect(Date date, View v) {
            birthdayBtn.setText(MyDateUtils.getTime(date, timeType));
        }
    };

    /**
     * Callback for passing interaction events from this fragment to its host.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
