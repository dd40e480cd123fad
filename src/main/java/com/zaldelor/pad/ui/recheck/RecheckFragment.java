/*
 * Runs the re-check screen for a garment at a station. A code reaches searchScanCode from the
 * keyboard action, the search button or an RFID card event, and the presenter returns the product
 * through loadStockReworkSucceed, which fills the centre and bottom panels. Five attributes
 * (annex, brand, colour, flaw, expected effect) are edited in a picker dialog. The first time a
 * picker opens, its option list is fetched from the presenter and then cached. A pick changes one
 * working field, and the whole working set is submitted; loadUpdataSucceed then commits the pick,
 * or loadUpdataFail restores it, keyed by the pos codes 1 to 5.
 */
package com.zaldelor.pad.ui.recheck;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaldelor.pad.R;
import com.zaldelor.pad.base.MvpFragment;
import com.zaldelor.pad.bean.AddClothingItem;
import com.zaldelor.pad.bean.ProductRelImgBean;
import com.zaldelor.pad.bean.RecheckBean;
import com.zaldelor.pad.bean.StringBean;
import com.zaldelor.pad.consts.SaveParamets;
import com.zaldelor.pad.dialog.EditClotingDialogFragment;
import com.zaldelor.pad.eventbus.MembershipCardEvent;
import com.zaldelor.pad.listener.OnClothingListener;
import com.zaldelor.pad.presenter.RecheckPesenter;
import com.zaldelor.pad.ui.packPackag.PhotoActivity;
import com.zaldelor.pad.usbrfidreader.UsbrfidReaderHelper;
import com.zaldelor.pad.utils.KeyBoardUtil;
import com.zaldelor.pad.utils.T;
import com.zaldelor.pad.view.RecheckView;
import com.zaldelor.pad.widget.ClearEditText;
import com.zaldelor.pad.widget.StateButton;
import com.zaldelor.pad.widget.StateImageView;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import static com.zaldelor.pad.utils.CheckUtils.isEmpty;
import static com.zaldelor.pad.utils.CheckUtils.isEmptyNumber;
import static com.zaldelor.pad.utils.CheckUtils.isEmptyString;
import static com.zaldelor.pad.utils.CheckUtils.isNull;

/**
 * Implements RecheckView so the presenter can hand back scan results, option lists and update
 * outcomes through the load and succeed callbacks below.
 */
public class RecheckFragment extends MvpFragment<RecheckPesenter> implements RecheckView {


    private static final String ARG_PARAM1 = "param1";

    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.search_edit_text)
    ClearEditText searchEditText;
    @BindView(R.id.search_button)
    StateImageView searchButton;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_store_name)
    TextView factoryName;
    @BindView(R.id.radio_button1)
    RadioButton radioButton1;
    @BindView(R.id.radio_button2)
    RadioButton radioButton2;
    @BindView(R.id.segmented_group)
    SegmentedGroup segmentedGroup;
    @BindView(R.id.statusText)
    TextView statusText;
    @BindView(R.id.rewashing_btn)
    StateButton rewashingBtn;
    @BindView(R.id.print_receipt_btn)
    StateButton printBtn;
    @BindView(R.id.print_qualified_btn)
    StateButton strikeBtn;
    @BindView(R.id.rifd_btn)
    StateImageView rifdBtn;
    @BindView(R.id.operating_txt)
    TextView operatingTxt;
    Unbinder unbinder;
    @BindView(R.id.center_layout)
    LinearLayout centerLayout;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    @BindView(R.id.productName)
    TextView productName;
    @BindView(R.id.serviceName)
    TextView serviceName;
    @BindView(R.id.factoryShelfNo)
    TextView factoryShelfNo;
    @BindView(R.id.brandName)
    TextView brandName;
    @BindView(R.id.brandName_btn)
    StateImageView brandNameBtn;
    @BindView(R.id.productImgCnt)
    TextView productImgCnt;
    @BindView(R.id.productImgCnt_btn)
    StateImageView productImgCntBtn;
    @BindView(R.id.addServiceDesc)
    TextView addServiceDesc;
    @BindView(R.id.annexDesc)
    TextView annexDesc;
    @BindView(R.id.annexDesc_btn)
    StateImageView annexDescBtn;
    @BindView(R.id.colorDesc)
    TextView colorDesc;
    @BindView(R.id.colorDesc_btn)
    StateImageView colorDescBtn;
    @BindView(R.id.effectDesc)
    TextView effectDesc;
    @BindView(R.id.effectDesc_btn)
    StateImageView effectDescBtn;
    @BindView(R.id.flawDesc)
    TextView flawDesc;
    @BindView(R.id.flawDesc_btn)
    StateImageView flawDescBtn;

    /**
     * Stores both strings under the keys that onCreate reads back into mParam1 and mParam2.
     */
    public static RecheckFragment newInstance(String param1, String param2) {
        RecheckFragment fragment = new RecheckFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public RecheckFragment() {

    }

    private String mParam1;
    private String mParam2;
    private String mId;
    private String businessId;
    /**
     * Cached picker options, one list per attribute. Each stays null until its first fetch and is
     * then reused, so later clicks open the dialog without a request.
     */
    private List<AddClothingItem> mBrandData;
    private List<AddClothingItem> mColorData;
    private List<AddClothingItem> mEffectData;
    private List<AddClothingItem> mFlawData;
    /**
     * Working values that go into the update request. The dialog listener overwrites one of them
     * before submitting, and loadUpdataFail puts the confirmed copy back if the request fails.
     */
    private String strbrandName;
    public String strbrandId;
    public String strolorDesc;
    public String strannexDesc;
    public String streffectDesc;
    public String strflawDesc;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected RecheckPesenter createPresenter() {
        return new RecheckPesenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recheck, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initListener();
        return view;
    }

    @Override
    protected void initView() {
        // The same name fills the title and the operation label, where it is wrapped in the 【】
        // brackets.
        String valname = SaveParamets.getValname();
        title.setText(valname);
        operatingTxt.setText("已操作【" + valname +
                "】");
        rewashingBtn.setVisibility(View.GONE);
        searchEditText.requestFocus();
        strikeBtn.setVisibility(View.GONE);
        strikeBtn.setText("打标");

        // Starts listening for an RFID card as soon as the view exists. onDestroyView cancels it,
        // and the rifd button starts it again.
        UsbrfidReaderHelper.getInstance().readCardNum();
    }

    @Override
    protected void initListener() {
        super.initListener();
        searchEditText.setOnEditorActionListener(mOnEditorAction);
    }

    TextView.OnEditorActionListener mOnEditorAction = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // By Java precedence this reads (event present and Enter) or IME_ACTION_DONE, so a
            // Done action triggers the search even when the event is null.
            if (!isNull(event) && event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                searchScanCode();
                hideSoftInput();
            }
            // Returning false lets the default editor handling run as well.
            return false;
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        UsbrfidReaderHelper.getInstance().cancelReadCardNum();

    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Subscribe
    public void onEvent(MembershipCardEvent event) {
        // Only the cardNum message is handled. The card number goes into the search box so that it
        // takes exactly the same path as a typed code.
        switch (event.getMessage()) {
            case cardNum:
                String rfidSecretCard = (String) event.getData();
                searchEditText.setText(rfidSecretCard);
                searchScanCode();
                break;
        }
    }


    @OnClick({R.id.search_button, R.id.rifd_btn, R.id.productImgCnt_btn, R.id.annexDesc_btn, R.id.brandName_btn,
            R.id.colorDesc_btn, R.id.flawDesc_btn, R.id.effectDesc_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_button:
                searchScanCode();
                hideSoftInput();
                break;
            case R.id.rifd_btn:
                UsbrfidReaderHelper.getInstance().readCardNum();
                break;
            case R.id.productImgCnt_btn:
                // Opens the photo viewer only when the last scan produced image paths, passing
                // them under ARG_PARAM1 and starting at index 0.
                if (!isEmpty(mPhotoData)) {
                    Intent mIntent = new Intent(_mActivity, PhotoActivity.class);
                    mIntent.putStringArrayListExtra(ARG_PARAM1, mPhotoData);
                    mIntent.putExtra(ARG_PARAM2, 0);
                    startActivity(mIntent);
                }
                break;
            case R.id.annexDesc_btn:
                // The codes 1 to 5 passed here must match the cases in the dialog listener,
                // loadUpdataSucceed and loadUpdataFail.
                requestData(mAnnexDescData, mAnnexDesclist, 1, "附件");
                break;
            case R.id.brandName_btn:
                requestData(mBrandData, mBrandDesclist, 2, "品牌");
                break;
            case R.id.colorDesc_btn:
                requestData(mColorData, mColorDesclist, 3, "颜色");
                break;
            case R.id.flawDesc_btn:
                requestData(mFlawData, mflawDesclist, 4, "瑕疵");
                break;
            case R.id.effectDesc_btn:
                requestData(mEffectData, meffectDesclist, 5, "预计效果");
                break;
        }
    }

    private void searchScanCode() {
        String strscanCode = getText(searchEditText);
        // An empty box sends nothing, so a Done action on a blank field is ignored.
        if (!strscanCode.isEmpty()) {
            mvpPresenter.stationScanCode(_mActivity, strscanCode);
        }
    }

    /**
     * Does nothing until a product has been loaded. If the options for this picker are not cached
     * yet, it only issues the request, and the matching load callback opens the dialog once the
     * data arrives.
     */
    private void requestData(List<AddClothingItem> mEffectData, ArrayList<StringBean> meffectDesclist, int pos, String title) {
        if (!isNull(mProListBean) && isEmpty(mEffectData)) {
            if (pos == 1) {
                // Annex options depend on the scanned product's businessId. The other attributes
                // are fetched by their pos code alone.
                mvpPresenter.annexDescRequest(businessId);
            } else {
                mvpPresenter.projectData(pos);
            }
        } else if (!isNull(mProListBean)) {
            boolean isSing = false;
            // Brand and colour are single choice, as in loadBrandData and loadColorData. Flaw,
            // effect and annex allow several picks.
            if (pos == 2 || pos == 3) {
                isSing = true;

            }
            showAnnexDescDialog((ArrayList<AddClothingItem>) mEffectData, meffectDesclist, pos, isSing, title);
        }
    }

    /**
     * Null until the first successful scan, which keeps every picker inert before then.
     */
    private RecheckBean.ProductInfoBean mProListBean;
    /**
     * Current selections for each attribute. They are handed to the dialog as its preselection and
     * replaced only after a successful update.
     */
    private ArrayList<StringBean> mBrandDesclist = new ArrayList<>();
    private ArrayList<StringBean> mColorDesclist;
    private ArrayList<StringBean> meffectDesclist;
    private ArrayList<StringBean> mflawDesclist;
    private ArrayList<StringBean> mAnnexDesclist;
    private ArrayList<String> mPhotoData = new ArrayList<>();

    @Override
    public void loadStockReworkSucceed(RecheckBean mRecheckBean) {
        //清空数据
        cleanCode();
        // Clearing first means a product with no colour, for example, leaves mColorDesclist null
        // instead of keeping the previous garment's list.
        cleanaallData();

        // A non-empty errorMsg is only shown as a toast; the product is still rendered below.
        if (!isEmpty(mRecheckBean.getErrorMsg())) {
            T.show(mRecheckBean.getErrorMsg());
        }
        centerLayout.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
        mProListBean = mRecheckBean.getProductInfo();
        // Kept for annexDescRequest, which needs it when the annex picker first opens.
        businessId = mProListBean.getBusinessId();

        statusText.setText(isEmptyString(mProListBean.getStatusText()));
        factoryName.setText(isEmptyString(mProListBean.getFactoryCode()) + " " + mProListBean.getFactoryName());

        productName.setText(mProListBean.getProductName());
        serviceName.setText(mProListBean.getServiceName());
        brandName.setText(isEmptyString(mProListBean.getBrandName()));
        productImgCnt.setText(isEmptyString(mProListBean.getProductImgCnt()));

        mId = mProListBean.getId();
        // Each chained assignment sets the working value and its confirmed copy to the same loaded
        // value, so a failed update restores the scanned value.
        strbrandName = strbrandNames = mProListBean.getBrandName();
        strbrandId = strbrandIds = mProListBean.getBrandId();
        strolorDesc = strolorDescs = mProListBean.getColorDesc();
        streffectDesc = streffectDescs = mProListBean.getEffectDesc();
        strflawDesc = strflawDescs = mProListBean.getFlawDesc();
        strannexDesc = strannexDescs = mProListBean.getAnnexDesc();
        // Unlike the other attributes, the brand preselection is built from the id and name
        // fields, not parsed from JSON.
        mBrandDesclist.clear();
        mBrandDesclist.add(new StringBean(strbrandId, strbrandName));
        mPhotoData.clear();
        List<ProductRelImgBean> mProductImgData = mRecheckBean.getProductImgList();
        for (ProductRelImgBean item : mProductImgData) {
            mPhotoData.add(item.getCameraImg());
        }
        Gson mGson = new Gson();
        // The extra-services field is a JSON list shown as name, amount and 元, joined by commas.
        // For example, two entries X with 5 and Y with 8 build "X5元,Y8元," and the trim leaves
        // "X5元,Y8元".
        if (!isEmpty(mProListBean.getAddServiceDesc())) {
            List<StringBean> mServiceDesclist = mGson.fromJson(mProListBean.getAddServiceDesc(), new TypeToken<List<StringBean>>() {
            }.getType());
            String service = "";
            for (StringBean item : mServiceDesclist) {
                service += item.getName() + isEmptyNumber(item.getAmt()) + "元,";
            }
            // Drops only the one trailing separator. An empty list leaves an empty string, which
            // endsWith skips.
            if (service.endsWith(",")) {
                service = service.substring(0, service.length() - 1);
            }
            addServiceDesc.setText(service);
        } else {
            addServiceDesc.setText("");
        }
        // Annex, colour, flaw and effect are parsed the same way. The parsed list is kept as the
        // dialog preselection, and the names are joined with "/", so A and B display as "A/B".
        if (!isEmpty(mProListBean.getAnnexDesc())) {
            mAnnexDesclist = mGson.fromJson(mProListBean.getAnnexDesc(), new TypeToken<List<StringBean>>() {
            }.getType());
            String annex = "";
            for (StringBean item : mAnnexDesclist) {
                annex += item.getName() + "/";
            }
            if (annex.endsWith("/")) {
                annex = annex.substring(0, annex.length() - 1);
            }
            annexDesc.setText(annex);
        } else {
            annexDesc.setText("");
        }
        if (!isEmpty(mProListBean.getColorDesc())) {
            mColorDesclist = mGson.fromJson(mProListBean.getColorDesc(), new TypeToken<List<StringBean>>() {
            }.getType());
            String color = "";
            for (StringBean item : mColorDesclist) {
                color += item.getName() + "/";
            }
            if (color.endsWith("/")) {
                color = color.substring(0, color.length() - 1);
            }
            colorDesc.setText(color);
        } else {
            colorDesc.setText("");
        }
        if (!isEmpty(mProListBean.getFlawDesc())) {
          mflawDesclist = mGson.fromJson(mProListBean.getFlawDesc(), new TypeToken<List<StringBean>>() {
            }.getType());
            String flawDesc = "";
            for (StringBean item : mflawDesclist) {
                flawDesc += item.getName() + "/";
            }
            if (flawDesc.endsWith("/")) {
                flawDesc = flawDesc.substring(0, flawDesc.length() - 1);
            }
            this.flawDesc.setText(flawDesc);
        } else {
            this.flawDesc.setText("");
        }
        if (!isEmpty(mProListBean.getEffectDesc())) {
            meffectDesclist = mGson.fromJson(mProListBean.getEffectDesc(), new TypeToken<List<StringBean>>() {
            }.getType());
            String effect = "";
            for (StringBean item : meffectDesclist) {
                effect += item.getName() + "/";
            }
            if (effect.endsWith("/")) {
                effect = effect.substring(0, effect.length() - 1);
            }
            effectDesc.setText(effect);
        } else {
            effectDesc.setText("");
        }
    }

    /**
     * Each garment's pickers start from its own values: the previous garment's picks, and the
     * checks they left on the loaded options, are dropped.
     */
    private void cleanaallData() {
        mAnnexDesclist = null;
        mColorDesclist = null;
        mflawDesclist = null;
        meffectDesclist = null;
        // Arrays.asList accepts null elements, and the null check in the inner loop condition
        // skips option lists that were never fetched.
        for (List<AddClothingItem> options : Arrays.asList(mAnnexDescData, mBrandData, mColorData, mFlawData, mEffectData)) {
            for (int i = 0; options != null && i < options.size(); i++) {
                options.get(i).setCheck(false);
            }
        }
    }


    @Override
    public void loadFail(String error) {
        T.show(error);
    }

    @Override
    public void loadBrandData(List<AddClothingItem> mDescData) {
        this.mBrandData = mDescData;
        showAnnexDescDialog((ArrayList<AddClothingItem>) mDescData, mBrandDesclist, 2, true, "品牌");
    }

    @Override
    public void loadColorData(List<AddClothingItem> mDescData) {
        this.mColorData = mDescData;
        showAnnexDescDialog((ArrayList<AddClothingItem>) mDescData, mColorDesclist, 3, true, "颜色");

    }

    @Override
    public void loadFlawData(List<AddClothingItem> mDescData) {
        this.mFlawData = mDescData;
        showAnnexDescDialog((ArrayList<AddClothingItem>) mDescData, mflawDesclist, 4, false, "瑕疵");
    }

    @Override
    public void loadEffectData(List<AddClothingItem> mDescData) {
        this.mEffectData = mDescData;
        showAnnexDescDialog((ArrayList<AddClothingItem>) mDescData, meffectDesclist, 5, false, "预计效果");
    }


    private List<AddClothingItem> mAnnexDescData;

    @Override
    public void annexDescSucceed(List<AddClothingItem> mAnnexDescData) {
        this.mAnnexDescData = mAnnexDescData;
        showAnnexDescDialog((ArrayList<AddClothingItem>) mAnnexDescData, mAnnexDesclist, 1, false, "附件");
    }

    @Override
    public void loadStockReworkFail(String msg) {
        cleanCode();
        T.show(msg);
    }

    private EditClotingDialogFragment mAnnexDescDialog;

    /**
     * Holds the latest pick until the update response arrives. loadUpdataSucceed copies these into
     * the list, confirmed string and label for the pos being committed.
     */
    private String descJson;
    private String selectName;
    private ArrayList<StringBean> mSelectDesclist;

    /**
     * A new dialog is built on every call. It receives the options, the pos code, the current
     * selections, the single-choice flag and the title, and reports back through
     * mOnClothingListener with the same pos.
     */
    private void showAnnexDescDialog(ArrayList<AddClothingItem> mDesclist, ArrayList<StringBean> mSelectDesclist,
                                     int typeEnter, boolean isSingle, String title) {
        mAnnexDescDialog = new EditClotingDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(ARG_PARAM1, mDesclist);
        bundle.putInt(ARG_PARAM2, typeEnter);
        bundle.putParcelableArrayList(ARG_PARAM3, mSelectDesclist);
        bundle.putBoolean(ARG_PARAM4, isSingle);
        bundle.putString(ARG_PARAM5, title);
        mAnnexDescDialog.setOnClothingListener(mOnClothingListener);
        mAnnexDescDialog.setArguments(bundle);
        mAnnexDescDialog.show(getChildFragmentManager(), EditClotingDialogFragment.class.getName());
    }


    private OnClothingListener mOnClothingListener = new OnClothingListener() {
        @Override
        public void onItemSelect(ArrayList<StringBean> mSelectDesclist, String descJson, String selectName, int pos) {
            // Stored, not applied: the labels and selection lists change only after the server
            // accepts the update.
            RecheckFragment.this.mSelectDesclist = mSelectDesclist;
            RecheckFragment.this.descJson = descJson;
            RecheckFragment.this.selectName = selectName;
            switch (pos) {
                case 1:
                    strannexDesc = descJson;
                    submitProductUpdate(pos);
                    break;
                case 2:
                    // The brand case reads the first entry, so it expects the dialog to return at
                    // least one selection for brand.
                    strbrandName = mSelectDesclist.get(0).getName();
                    strbrandId = mSelectDesclist.get(0).getId();
                    submitProductUpdate(pos);
                    break;
                case 3:
                    strolorDesc = descJson;
                    submitProductUpdate(pos);
                    break;
                case 4:
                    strflawDesc = descJson;
                    submitProductUpdate(pos);
                    break;
                case 5:
                    streffectDesc = descJson;
                    submitProductUpdate(pos);
                    break;
            }
        }
    };

    /**
     * Every non-null working value is sent, not just the edited one. An unsaved pick from an
     * earlier failure has already been rolled back by loadUpdataFail.
     */
    private void submitProductUpdate(int pos) {
        HashMap mHashMap = new HashMap<>();
        // Uses the product id from the last scan. The access token is added from saved settings.
        mHashMap.put("id", mId);
        if (!isNull(strbrandId)) {
            mHashMap.put("brandId", strbrandId);
        }
        if (!isNull(strbrandName)) {
            mHashMap.put("brandName", strbrandName);
        }
        if (!isNull(strolorDesc)) {
            mHashMap.put("colorDesc", strolorDesc);
        }
        if (!isNull(streffectDesc)) {
            mHashMap.put("effectDesc", streffectDesc);
        }
        if (!isNull(strflawDesc)) {
            mHashMap.put("flawDesc", strflawDesc);
        }
        if (!isNull(strannexDesc)) {
            mHashMap.put("annexDesc", strannexDesc);
        }
        mHashMap.put("accessToken", SaveParamets.getToken(_mActivity));
        // pos comes back unchanged in loadUpdataSucceed or loadUpdataFail, so the response is
        // applied to the right attribute.
        mvpPresenter.orderProductUpdate(mHashMap, pos);
    }


    @Override
    public void loadUpdataSucceed(int pos) {
        switch (pos) {
            case 1:
                strannexDescs = descJson;
                mAnnexDesclist = mSelectDesclist;
                annexDesc.setText(selectName);
                break;
            case 2:
                strbrandNames = strbrandName;
                strbrandIds = strbrandId;
                mBrandDesclist = mSelectDesclist;
                brandName.setText(selectName);
                break;
            case 3:
                mColorDesclist = mSelectDesclist;
                strolorDescs = descJson;
                colorDesc.setText(selectName);
                break;
            case 4:
                mflawDesclist = mSelectDesclist;
                strflawDescs = descJson;
                flawDesc.setText(selectName);
                break;
            case 5:
                meffectDesclist = mSelectDesclist;
                streffectDescs = descJson;
                effectDesc.setText(selectName);
                break;
        }
    }

    /**
     * Confirmed values, matching what the server last accepted or what the scan loaded. They are
     * the rollback source for loadUpdataFail.
     */
    private String strbrandNames;
    private String strbrandIds;
    private String strolorDescs;
    private String strannexDescs;
    private String streffectDescs;
    private String strflawDescs;

    @Override
    public void loadUpdataFail(String error, int pos) {
        T.show(error);
        switch (pos) {
            case 1:
                strannexDesc = strannexDescs;
                break;
            case 2:
                strbrandName = strbrandNames;
                strbrandId = strbrandIds;
                break;
            case 3:
                strolorDesc = strolorDescs;
                break;
            case 4:
                strflawDesc = strflawDescs;
                break;
            case 5:
                streffectDesc = streffectDescs;
                break;
        }

    }

    /**
     * Clears the box and refocuses it for the next scan, hiding the soft keyboard so a scanner or
     * RFID read can follow directly.
     */
    private void cleanCode() {
        searchEditText.setText("");
        searchEditText.requestFocus();
        KeyBoardUtil.hideInputmethod(searchEditText);

    }

}
