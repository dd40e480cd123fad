/*
 * Edits one garment of an order as nine steps: a RadioGroup on the left picks which of nine pages
 * shows on the right, and all pages stay added so their selections persist. Pages report choices
 * through EventBus events. onUpdate copies each choice into string fields or the per-step
 * description array and writes it under the step's button label, and picking another project
 * resets the dependent steps. save checks project, clothing and service, builds a request map and
 * hands it to the presenter as a new entry or an update; success shows the message, sets RESULT_OK
 * and closes.
 */
package com.zaldelor.pad.ui.stokin;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaldelor.pad.R;
import com.zaldelor.pad.base.BaseActivity;
import com.zaldelor.pad.bean.AddClothingItem;
import com.zaldelor.pad.bean.StockinBean;
import com.zaldelor.pad.bean.StringBean;
import com.zaldelor.pad.consts.SaveParamets;
import com.zaldelor.pad.eventbus.AppEvent;
import com.zaldelor.pad.presenter.AddStoragePesenter;
import com.zaldelor.pad.utils.CheckUtils;
import com.zaldelor.pad.utils.T;
import com.zaldelor.pad.view.AddStorageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 添加/修改衣物。extras: "param1" orderId，"param2" pricingMode，"param4" sortNo，
 * "param5" 要修改的ProListBean(无则为添加)。左侧步骤(项目、衣物、服务、附件、颜色、瑕疵、洗后效果、
 * 品牌、附加服务)，右侧为各步骤的选择页；选择页发送AppEvent.update/next。保存成功返回RESULT_OK
 */
public class AddClothingActivity extends BaseActivity implements AddStorageView {
    /**
     * Index i is the step whose page is built with enterPos i; step 1 is the clothing page.
     */
    private static final String[] STEP_NAMES = {"项目", "衣物", "服务", "附件", "颜色", "瑕疵", "洗后效果", "品牌", "附加服务"};
    /**
     * Request keys of the multi-choice steps; their values are the pages' JSON selections.
     */
    private static final String[] DESC_KEYS = {null, null, null, "annexDesc", "colorDesc", "flawDesc", "effectDesc", null, "addServiceDesc"};
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.step_group)
    RadioGroup stepGroup;
    /**
     * Created in onCreate before initView and released in onDestroy.
     */
    private AddStoragePesenter mvpPresenter;
    /**
     * Index-aligned with STEP_NAMES and with the RadioGroup's children: the button at index i
     * shows mFragments[i].
     */
    private SupportFragment[] mFragments = new SupportFragment[STEP_NAMES.length];
    /**
     * Same indexes, but slot 1 stays null because the clothing page has its own type; any loop
     * over mSteps has to skip it.
     */
    private AddClothingProjectFragment[] mSteps = new AddClothingProjectFragment[STEP_NAMES.length];
    private ChooseClothingProjectFragment mClothingFragment;
    /**
     * Index of the page now shown; onUpdate uses it to decide which step an AddClothingItem
     * belongs to.
     */
    private int mCurrentStep;
    /**
     * JSON lists for the multi-choice steps, indexed like DESC_KEYS; only slots 3, 4, 5, 6 and 8
     * are filled by fillEditData.
     */
    private String[] mDescs = new String[STEP_NAMES.length];
    private String orderId;
    private String pricingMode;
    private int sortNo;
    private StockinBean.ProListBean mProListBean;
    /**
     * All start as empty strings and are replaced by the choices as the pages report them, or by
     * the saved garment when editing.
     */
    private String mercBusinessId = "";
    private String businessId = "";
    private String businessName = "";
    private String productId = "";
    private String proTypeId = "";
    private String proServiceId = "";
    private String serviceName = "";
    private String count = "";
    private String brandId = "";
    private String brandName = "";
    private String chgSubtotal = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_clothing);
        ButterKnife.bind(this);
        // Registered before the pages are built, and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        mvpPresenter = new AddStoragePesenter(this);
        initView();
        initListener();
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        orderId = intent.getStringExtra("param1");
        pricingMode = intent.getStringExtra("param2");
        // sortNo defaults to 0 when the caller passes none.
        sortNo = intent.getIntExtra("param4", 0);
        // Null means a new garment; a value switches the title, preloads its choices and makes
        // save send an update.
        mProListBean = (StockinBean.ProListBean) intent.getSerializableExtra("param5");
        title.setText(mProListBean == null ? "添加衣物" : "修改衣物");
        for (int i = 0; i < STEP_NAMES.length; i++) {
            // Step 1 is a different page type built by its own factory; every other index gets an
            // AddClothingProjectFragment configured by its position.
            if (i == 1) {
                mClothingFragment = ChooseClothingProjectFragment.getInstance(pricingMode, orderId);
                mFragments[i] = mClothingFragment;
            } else {
                // Colour, flaw, effect and brand are long paged lists: they get the letter keyboard
                // and a typed entry. Project, service and brand take one choice, the rest several.
                boolean paged = i >= 4 && i <= 7;
                mSteps[i] = AddClothingProjectFragment.createBuilder()
                        .enterPos(i)
                        .pricingMode(pricingMode)
                        .orderId(orderId)
                        .isSinge(i == 0 || i == 2 || i == 7)
                        .isEnabledKeyboard(paged)
                        .isEnabledSearch(paged)
                        .isEnabledAdd(paged)
                        .build();
                mFragments[i] = mSteps[i];
            }
        }
        // Runs after all pages are built, since fillEditData pushes defaults into mSteps and
        // mClothingFragment.
        if (mProListBean != null) {
            fillEditData(mProListBean);
        }
        // All pages are added at once and the first is shown, so each keeps its choices while
        // another step is open.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Pages restored after a recreation give way to the fresh set built above.
        List<Fragment> restored = getSupportFragmentManager().getFragments();
        // Only pages in the step container are removed; other fragments of the activity are left.
        if (restored != null) {
            for (Fragment page : restored) {
                if (page != null && page.getId() == R.id.add_clothing_layout) {
                    ft.remove(page);
                }
            }
        }
        // Pages are added in step order and all but page 0 are hidden, matching the first radio
        // button that is checked below.
        for (int i = 0; i < mFragments.length; i++) {
            ft.add(R.id.add_clothing_layout, mFragments[i]);
            if (i != 0) {
                ft.hide(mFragments[i]);
            }
        }
        // The listener is attached later, in initListener, so checking the first button here fires
        // nothing and mCurrentStep stays 0, which matches the page left visible.
        ft.commit();
        ((RadioButton) stepGroup.getChildAt(0)).setChecked(true);
    }

    /**
     * Editing starts from the garment's saved choices, which every page shows checked.
     */
    private void fillEditData(StockinBean.ProListBean item) {
        mercBusinessId = item.getMercBusinessId();
        businessId = item.getBusinessId() + "";
        businessName = item.getBusinessName();
        productId = item.getProductId() + "";
        proTypeId = item.getProTypeId() + "";
        proServiceId = item.getProServiceId() + "";
        serviceName = item.getServiceName();
        count = item.getCount() + "";
        brandId = CheckUtils.isEmptyString(item.getBrandId());
        brandName = CheckUtils.isEmptyString(item.getBrandName());
        // A missing subtotal is checked first, so it is sent as empty rather than as the text
        // null.
        chgSubtotal = item.getChgSubtotal() == null ? "" : item.getChgSubtotal() + "";
        mDescs[3] = item.getAnnexDesc();
        mDescs[4] = item.getColorDesc();
        mDescs[5] = item.getFlawDesc();
        mDescs[6] = item.getEffectDesc();
        mDescs[8] = item.getAddServiceDesc();
        // Project, clothing and brand pages get their saved ids; the service page gets the
        // product, its unit fields and the service id; attachments and add-ons are pointed at the
        // business id.
        mSteps[0].setDefaultMatchCheck(mercBusinessId);
        mClothingFragment.setDefaultMatchCheck(mercBusinessId, proTypeId, productId);
        mSteps[2].setProductIdUnit(productId, item.getIsCustomNum(), item.getProductUnitText(), false, proServiceId);
        mSteps[3].setProductId(businessId, false);
        mSteps[8].setProductId(businessId, false);
        mSteps[7].setDefaultMatchCheck(brandId);
        setStepValue(0, businessName);
        setStepValue(1, item.getProductName());
        setStepValue(2, serviceName);
        setStepValue(7, brandName);
        // Only steps with a request key and a stored list are parsed. Each JSON list of StringBean
        // goes back to its page, and its names are joined one per line under the step label; for
        // example, colours named A and B make the button read the step name, then A, then B, each
        // on its own line.
        for (int i = 0; i < DESC_KEYS.length; i++) {
            if (DESC_KEYS[i] != null && !CheckUtils.isEmpty(mDescs[i])) {
                List<StringBean> list = new Gson().fromJson(mDescs[i], new TypeToken<List<StringBean>>() {
                }.getType());
                mSteps[i].setDefaultMoreMatchCheck(list);
                String names = "";
                for (StringBean bean : list) {
                    names += (names.isEmpty() ? "" : "\n") + bean.getName();
                }
                setStepValue(i, names);
            }
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The checked button's position in the group is used as the page index, so the buttons
        // must stay in STEP_NAMES order.
        stepGroup.setOnCheckedChangeListener((group, checkedId) -> {
            int step = group.indexOfChild(group.findViewById(checkedId));
            getSupportFragmentManager().beginTransaction()
                    .hide(mFragments[mCurrentStep])
                    .show(mFragments[step])
                    .commit();
            mCurrentStep = step;
        });
    }

    /**
     * The label is the step name with the choice on a second line; an empty or null value restores
     * the bare name, which is how reset steps are cleared.
     */
    private void setStepValue(int pos, String value) {
        RadioButton step = (RadioButton) stepGroup.getChildAt(pos);
        step.setText(CheckUtils.isEmpty(value) ? STEP_NAMES[pos] : STEP_NAMES[pos] + "\n" + value);
    }

    /**
     * The pages post update with their choice and, for single choices, next. An update belongs to
     * the step shown, since only its page can be touched.
     */
    @Subscribe
    public void onEvent(AppEvent event) {
        switch (event.getMessage()) {
            case update:
                onUpdate(event.getData());
                break;
            case next:
                // next on the last step does nothing, since no page follows add-on services.
                if (mCurrentStep < STEP_NAMES.length - 1) {
                    ((RadioButton) stepGroup.getChildAt(mCurrentStep + 1)).setChecked(true);
                }
                break;
        }
    }

    private void onUpdate(Object data) {
        if (data instanceof Map) {
            // The clothing page's choice. Its map is cleared right after posting, so it is read
            // here. A new garment has its own services, so the service page starts over.
            Map map = (Map) data;
            // The values are cast directly, so the clothing page must post Strings for parentId,
            // proTypeId and name, and an Integer for isCustomNum.
            productId = (String) map.get("parentId");
            proTypeId = (String) map.get("proTypeId");
            setStepValue(1, (String) map.get("name"));
            mSteps[2].clearSelect();
            mSteps[2].setProductIdUnit(productId, (Integer) map.get("isCustomNum"), (String) map.get("unitText"), false, null);
            // Service id, name and count are blanked with the label, so no service of the old
            // garment is sent with the new one.
            proServiceId = serviceName = count = "";
            setStepValue(2, "");
            return;
        }
        // Every other update is expected to be an AddClothingItem; anything else fails this cast.
        AddClothingItem item = (AddClothingItem) data;
        switch (mCurrentStep) {
            case 0:
                // Picking the same project again keeps everything chosen after it.
                if (!item.getId().equals(mercBusinessId)) {
                    // Another project has other garments, services, attachments and add-ons.
                    mClothingFragment.setProjectId(item.getId(), "");
                    mSteps[2].clearSelect();
                    mSteps[3].clearSelect();
                    mSteps[8].clearSelect();
                    mSteps[3].setProductId(item.getBusinessId(), false);
                    mSteps[8].setProductId(item.getBusinessId(), false);
                    productId = proTypeId = proServiceId = serviceName = count = "";
                    mDescs[3] = mDescs[8] = "";
                    // The labels of clothing, service, attachments and add-ons go back to the bare
                    // step names.
                    for (int i : new int[]{1, 2, 3, 8}) {
                        setStepValue(i, "");
                    }
                }
                mercBusinessId = item.getId();
                businessId = item.getBusinessId();
                businessName = item.getName();
                break;
            case 2:
                proServiceId = item.getId();
                serviceName = item.getName();
                count = item.getCount();
                break;
            case 7:
                brandId = item.getId();
                brandName = item.getName();
                break;
            default:
                // The multi-choice steps keep only the page's JSON description, which save later
                // sends under DESC_KEYS.
                mDescs[mCurrentStep] = item.getSelectDesc();
                break;
        }
        // The label shows item.getName() for every step; for multi-choice pages that is whatever
        // name the page put on the combined item.
        setStepValue(mCurrentStep, item.getName());
    }

    @OnClick({R.id.back_btn, R.id.sure_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.sure_btn:
                save();
                break;
        }
    }

    private void save() {
        // Project, clothing and service are required; colour, flaw, brand and the rest are
        // optional.
        if (CheckUtils.isEmpty(mercBusinessId) || CheckUtils.isEmpty(productId) || CheckUtils.isEmpty(proServiceId)) {
            T.show("请选择项目、衣物和服务");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("businessId", businessId);
        map.put("mercBusinessId", mercBusinessId);
        map.put("businessName", businessName);
        map.put("productId", productId);
        map.put("proTypeId", proTypeId);
        map.put("count", count);
        map.put("serviceName", serviceName);
        map.put("proServiceId", proServiceId);
        map.put("brandId", brandId);
        map.put("brandName", brandName);
        map.put("chgSubtotal", chgSubtotal);
        map.put("sortNo", sortNo + "");
        // A new garment sends only the chosen descriptions; an edit sends all, so cleared ones
        // are cleared on the server too.
        for (int i = 0; i < DESC_KEYS.length; i++) {
            if (DESC_KEYS[i] != null && (mProListBean != null || !CheckUtils.isEmpty(mDescs[i]))) {
                map.put(DESC_KEYS[i], CheckUtils.isEmptyString(mDescs[i]));
            }
        }
        // The token is read at save time, so the request carries the one stored when the user
        // confirms.
        map.put("accessToken", SaveParamets.getToken(this));
        // Adding goes through finishstockIn; editing adds the garment's id and goes through
        // stockInUpdate.
        if (mProListBean == null) {
            mvpPresenter.finishstockIn(map);
        } else {
            map.put("id", mProListBean.getId());
            mvpPresenter.stockInUpdate(map);
        }
    }

    @Override
    public void loadSuccess(String image) {
        T.show(image);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void loadFail(String msg) {
        T.show(msg);
    }

    @Override
    protected void onDestroy() {
        // Teardown order: dismiss any loading indicator, detach the presenter, then unregister
        // from EventBus before the base class finishes.
        hideLoading();
        mvpPresenter.detachView();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
