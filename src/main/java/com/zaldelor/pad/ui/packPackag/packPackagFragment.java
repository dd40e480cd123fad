/*
 * Drives a garment scan-and-inspect screen. A code that is typed, scanned or read from the USB
 * RFID reader goes to the presenter, and its RecheckBean reply fills the detail panel and the
 * attachment list, and can open shelving, completion and printing steps. The presenter reports
 * back through this fragment's view callbacks. loadSearchData sets productInfo, strScanCode,
 * qualifiedId, proIndex, proTotal and mSetPutawayFragment, and the button handlers and later
 * callbacks read them. The isPackPackag argument turns on the put-away mode selector and the
 * shelving, rework and print controls.
 */
package com.zaldelor.pad.ui.packPackag;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gprinterio.GpDevice;
import com.mcxtzhang.commonadapter.rv.OnItemClickListener;
import com.zaldelor.pad.R;
import com.zaldelor.pad.adapter.ClothingAnnexListAdapter;
import com.zaldelor.pad.base.MvpFragment;
import com.zaldelor.pad.bean.ClothesOperateStatusBean;
import com.zaldelor.pad.bean.ClothingInformationBean;
import com.zaldelor.pad.bean.ProductRelImgBean;
import com.zaldelor.pad.bean.ReceiptBean;
import com.zaldelor.pad.bean.RecheckBean;
import com.zaldelor.pad.bean.StrikeBean;
import com.zaldelor.pad.bean.StringBean;
import com.zaldelor.pad.consts.SaveParamets;
import com.zaldelor.pad.dialog.ClothesOperateStatusDialogFragment;
import com.zaldelor.pad.dialog.PutawayFinishFragment;
import com.zaldelor.pad.dialog.SetPutawayFragment;
import com.zaldelor.pad.eventbus.MembershipCardEvent;
import com.zaldelor.pad.listener.MyOnItemClickListener;
import com.zaldelor.pad.listener.OnConfirmClickListener;
import com.zaldelor.pad.presenter.PackPackagPesenter;
import com.zaldelor.pad.printer.CheckPrinterHelper;
import com.zaldelor.pad.printer.PrinterHelper;
import com.zaldelor.pad.printer.PrinterReceipt;
import com.zaldelor.pad.usbrfidreader.UsbrfidReaderHelper;
import com.zaldelor.pad.utils.CheckUtils;
import com.zaldelor.pad.utils.GsonUtil;
import com.zaldelor.pad.utils.KeyBoardUtil;
import com.zaldelor.pad.utils.T;
import com.zaldelor.pad.view.PackPackagView;
import com.zaldelor.pad.widget.ClearEditText;
import com.zaldelor.pad.widget.RecycleViewDivider;
import com.zaldelor.pad.widget.StateButton;
import com.zaldelor.pad.widget.StateImageView;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class packPackagFragment extends MvpFragment<PackPackagPesenter> implements PackPackagView {
    /**
     * ARG_PARAM1 is the arguments key for the pack-mode flag and also the extra key for the photo
     * list sent to PhotoActivity; ARG_PARAM2 is the key for the second argument and for the
     * starting photo index.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.search_edit_text)
    ClearEditText searchEditText;
    @BindView(R.id.search_button)
    StateImageView searchButton;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.segmented_group)
    SegmentedGroup segmentedGroup;
    @BindView(R.id.center_layout)
    LinearLayout centerLayout;
    @BindView(R.id.tv_store_name)
    TextView tvShopName;
    @BindView(R.id.product_name)
    TextView tvProductName;
    @BindView(R.id.tv_clothing_code)
    TextView tvClothingCode;
    @BindView(R.id.statusText)
    TextView statusText;
    @BindView(R.id.tv_pass_process)
    TextView tvPassProcess;
    @BindView(R.id.tv_operator_name)
    TextView tvOperatorName;
    @BindView(R.id.tv_convey_type)
    TextView tvConveyType;
    @BindView(R.id.tv_service_name)
    TextView tvServiceName;
    @BindView(R.id.tv_photo_amount)
    TextView tvPhotoCount;
    @BindView(R.id.tv_query_picture)
    TextView tvQueryPicture;
    @BindView(R.id.tv_color_name)
    TextView tvColorName;
    @BindView(R.id.tv_brand_name)
    TextView tvBrandName;
    @BindView(R.id.tv_attach_content)
    TextView tvAttachContent;
    @BindView(R.id.tv_flaw_content)
    TextView tvFlawContent;
    @BindView(R.id.tv_laundry_result)
    TextView tvLaundryResult;
    @BindView(R.id.operating_txt)
    TextView tvOperatingText;
    @BindView(R.id.my_recycler_view)
    RecyclerView MyRecyclerView;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    @BindView(R.id.rewashing_btn)
    StateButton rewashingBtn;
    @BindView(R.id.print_receipt_btn)
    StateButton printBtn;
    @BindView(R.id.print_qualified_btn)
    StateButton strikeBtn;
    @BindView(R.id.factoryShelfNo)
    TextView factoryShelfNo;

    @BindView(R.id.radio_button1)
    RadioButton radioButton1;
    @BindView(R.id.radio_button2)
    RadioButton radioButton2;

    @BindView(R.id.clothing_percent_layout)
    PercentRelativeLayout mPercentRelativeLayout;
    private ClothingAnnexListAdapter clothingAttachmentListAdapter;
    private Unbinder unbinder;

    private String mParam1;
    private String mParam2;

    /**
     * Read from the arguments in onCreate, and false when no arguments were given.
     */
    private boolean isPackPackag;//是否是包件界面
    /**
     * Set from the reply's scan code on each search result, not from the typed text; the rework
     * button does nothing while it is empty.
     */
    private String strScanCode;//请求结果返回的字段（二维码内容）
    /**
     * Null until the first loadSearchData call, and replaced on every search result.
     */
    private RecheckBean.ProductInfoBean productInfo;
    /**
     * Cleared and refilled on each search result, then passed to PhotoActivity as the list extra.
     */
    private ArrayList<String> mPhotoData = new ArrayList<>();  //保存照片的地址

    private ArrayList<StringBean> mFlawDescList;   //保存瑕疵
    private ArrayList<StringBean> mEffectDescList;  //保存洗后效果
    /**
     * Set to the main garment's id on each result, then overwritten by the id of any attachment
     * whose code matches the input.
     */
    private String qualifiedId;  //合格标签打印需要上传的ID
    /**
     * Kept in a field so loadSetPutaway can dismiss the dialog after the presenter confirms the
     * shelf number.
     */
    private SetPutawayFragment mSetPutawayFragment;  //上架弹框
    /**
     * Copied from the reply only in smart shelving mode; loadSetPutaway shows whatever values the
     * last such reply left here.
     */
    private int proIndex;  //第几件
    private int proTotal;  //一共几件衣服
    /**
     * Built once in initView and appended after the operation time on every search result.
     */
    private String operateStr;  //操作人

    /**
     * Stores the flag and the second value in the arguments bundle so they survive fragment
     * recreation; onCreate reads them back.
     */
    public static packPackagFragment newInstance(boolean isPackPackag, String param2) {
        packPackagFragment fragment = new packPackagFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM1, isPackPackag);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isPackPackag = getArguments().getBoolean(ARG_PARAM1, false);
            mParam2 = getArguments().getString(ARG_PARAM2);

        }
    }

    /**
     * The adapter is set up here because onCreateView has already bound MyRecyclerView by this
     * point.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initAdapter();

    }

    @Override
    protected PackPackagPesenter createPresenter() {
        return new PackPackagPesenter(this);
    }

    /**
     * Runs from onCreateView right after binding, so every bound view is non-null. Starting an
     * RFID read here lets a card shown as soon as the screen opens reach onEvent.
     */
    @Override
    protected void initView() {
        UsbrfidReaderHelper.getInstance().readCardNum();
        //包件界面显示上架模式选择
        if (isPackPackag) {
            segmentedGroup.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.GONE);
            //判断选中那个按钮
            if (SaveParamets.isAutoPutaway()) {
                radioButton1.setChecked(true);
            } else {
                radioButton2.setChecked(true);
            }
        }
        String name = SaveParamets.getValname();
        tvTitle.setText(name);

        //获取操作人
        operateStr = " 已操作【" + name + "】";
        tvOperatingText.setText(operateStr);  //已操作什么

        searchEditText.requestFocus();//获得焦点

    }

    /**
     * Starts with an empty list; loadSearchData replaces the rows through setDatas on each result.
     */
    @Override
    protected void initAdapter() {
        initLinearRecyclerView(MyRecyclerView);
        MyRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL));
        List<ClothingInformationBean.AnnexListBean> list = new ArrayList<>();
        clothingAttachmentListAdapter = new ClothingAnnexListAdapter(getActivity(), list);
        MyRecyclerView.setAdapter(clothingAttachmentListAdapter);
        clothingAttachmentListAdapter.setOnItemClickListener(mOnItemClick);
    }

    /**
     * Binding must come before initView and initListener, since both touch bound views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pack_packag, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initListener();
        return view;
    }

    @Override
    protected void initListener() {
        super.initListener();
        searchEditText.setOnEditorActionListener(mOnEditorAction);
    }


    //选择手动还是自动上架
    @OnCheckedChanged({R.id.radio_button1, R.id.radio_button2})
    public void OnCheckedChanged(CompoundButton view, boolean checked) {
        if (checked) {
            switch (view.getId()) {
                case R.id.radio_button1://自动上架
                    if (!SaveParamets.isAutoPutaway()) {
                        //发送请求，成功后SaveParamets.setAutoPutaway（"1"）
                        mvpPresenter.factoryMachineupdate(_mActivity, "1", radioButton2);
                    }
                    break;
                case R.id.radio_button2://手动上架
                    if (SaveParamets.isAutoPutaway()) {
                        mvpPresenter.factoryMachineupdate(_mActivity, "2", radioButton1);

                    }
                    break;
            }
        }

    }

    /**
     * Unbinding releases the bound views, and cancelling the RFID read stops the reader that
     * initView and the rifd button start.
     */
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
    //接收读卡器的数据
    @Subscribe
    public void onEvent(MembershipCardEvent event) {
        // Only cardNum is handled.
        switch (event.getMessage()) {
            case cardNum:
                String rfidSecretCard = (String) event.getData();
                searchEditText.setText(rfidSecretCard);
                searchScanCode();
                break;
        }


    }

    @OnClick({R.id.search_button, R.id.print_receipt_btn, R.id.clothing_percent_layout, R.id.tv_query_picture, R.id.rewashing_btn, R.id.rifd_btn, R.id.print_qualified_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_button: //搜索按钮
                searchScanCode();
                hideSoftInput();   //隐藏输入法
                break;
            case R.id.print_receipt_btn: //打印小票
                mvpPresenter.printReceipt(_mActivity, productInfo.getOrderId() + "");
                break;
            case R.id.clothing_percent_layout:  //请求衣服操作状态
                if (!TextUtils.isEmpty(productInfo.getId())) {
                    mvpPresenter.requestSingleClothingOperateRecord(_mActivity, productInfo.getId(), tvProductName.getText().toString(), tvClothingCode.getText().toString());
                }
                break;
            case R.id.tv_query_picture:  //查看照片
                if (!CheckUtils.isEmpty(mPhotoData)) {
                    Intent mIntent = new Intent(_mActivity, PhotoActivity.class);
                    mIntent.putStringArrayListExtra(ARG_PARAM1, mPhotoData);
                    mIntent.putExtra(ARG_PARAM2, 0);
                    startActivity(mIntent);
                }
                break;
            case R.id.rewashing_btn: //返洗
                if (!CheckUtils.isEmpty(strScanCode)) {  //判断是否有数据
                    mvpPresenter.stockRework(strScanCode);
                }
                break;
            case R.id.rifd_btn:
                UsbrfidReaderHelper.getInstance().readCardNum();
                break;
            case R.id.print_qualified_btn: //合格标签
                if (!CheckUtils.isEmpty(qualifiedId)) {
                    mvpPresenter.conformity(_mActivity, qualifiedId);
                }
                break;

        }

    }
    //请求搜索码
    private void searchScanCode() {
        // This local variable hides the field of the same name; the field changes only when
        // loadSearchData receives the reply.
        String strScanCode = getText(searchEditText);  //获取搜索二维码结果
        // An empty box sends nothing, so pressing search with no input has no effect.
        if (!strScanCode.isEmpty()) {
            mvpPresenter.stationScanCode(_mActivity, strScanCode);
        }
    }


    //得到扫码查询结果
    @Override
    public void loadSearchData(RecheckBean mRecheckBean) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        centerLayout.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
        productInfo = mRecheckBean.getProductInfo();
        strScanCode = productInfo.getScanCode();  //维护了这个码
        // A station time of 0 means no timestamp, so only the operator text is shown; otherwise
        // the millisecond value is formatted to the second and the operator text is appended after
        // it.
        if (productInfo.getStationCreateTime() != 0) {
            Date d2 = new Date(productInfo.getStationCreateTime()); //得到操作时间
            String strTime = format.format(d2);  //把操作时间 格式化成 strTime
            strTime = strTime + operateStr;  //加上 已经操作【人】
            tvOperatingText.setText(strTime);
        } else {
            tvOperatingText.setText(operateStr);

        }

        // Mark and store name are joined by a space. With no mark, only the store name is shown,
        // and with neither the label is empty.
        String storeInfo = "";
        if (!TextUtils.isEmpty(productInfo.getMark())) {
            storeInfo += productInfo.getMark() + " ";
        }
        if (!TextUtils.isEmpty(productInfo.getStoreName())) {
            storeInfo += productInfo.getStoreName();
        }
        tvShopName.setText(storeInfo);  //店的名字

        if (!TextUtils.isEmpty(productInfo.getProductName())) {
            tvProductName.setText(productInfo.getProductName());
        } else {
            tvProductName.setText("");
        }

        // Code shown by priority: alias code, then bind code, then scan code, else empty.
        if (!TextUtils.isEmpty(productInfo.getBindAliasCode())) {
            tvClothingCode.setText(productInfo.getBindAliasCode());  //衣服编号
        } else {
            if (!TextUtils.isEmpty(productInfo.getBindCode())) {
                tvClothingCode.setText(productInfo.getBindCode());
            } else {
                if (!TextUtils.isEmpty(productInfo.getScanCode())) {
                    tvClothingCode.setText(productInfo.getScanCode());
                } else {
                    tvClothingCode.setText("");
                }
            }
        }

        tvConveyType.setText("输" + productInfo.getTranNum());

        // The colour depends on the trimmed status: 已洗完 (washing finished) is green, 洗涤中 (washing)
        // is warm red, and anything else is white. The status time goes on a second line.
        if (!TextUtils.isEmpty(productInfo.getStatusText())) {
            if (productInfo.getStatusText().trim().equals("已洗完")) {
                tvPassProcess.setTextColor(getResources().getColor(R.color.green));
            } else {
                if (productInfo.getStatusText().trim().equals("洗涤中")) {
                    tvPassProcess.setTextColor(getResources().getColor(R.color.warm_red));
                } else {
                    tvPassProcess.setTextColor(getResources().getColor(R.color.white));
                }
            }
            Date d1 = new Date(productInfo.getStatusTime());
            String strTime = format.format(d1);
            tvPassProcess.setText(productInfo.getStatusText() + "\n" + strTime);
        } else {
            tvPassProcess.setText("");
            tvPassProcess.setTextColor(getResources().getColor(R.color.white));
        }

        //输入框查询的值
        String inputCode = getText(searchEditText);

        tvOperatorName.setText(productInfo.getStatusWorkName());
        //输入的码是主衣服的码时选中主衣服
        if (inputCode.equals(productInfo.getScanCode())
                || inputCode.equals(productInfo.getBindCode())
                || inputCode.equals(productInfo.getBindAliasCode())) {

            mPercentRelativeLayout.setBackgroundResource(R.drawable.shape_clothin_selected_bg);
            qualifiedId = productInfo.getId();
        } else {
            qualifiedId = productInfo.getId();
            mPercentRelativeLayout.setBackgroundResource(R.drawable.shape_edit_text_black);
        }
        String serviceName;
        if (productInfo.getServiceName() == null) {
            serviceName = "";
        } else serviceName = productInfo.getServiceName();
        tvServiceName.setText(serviceName);

        if (!TextUtils.isEmpty(productInfo.getPicCnt())) {
            tvPhotoCount.setText(productInfo.getPicCnt());
        } else {
            tvPhotoCount.setText("");
        }

        //清空照片
        mPhotoData.clear();
        // With no image list the photos stay empty, and the photo link then opens nothing.
        if (mRecheckBean.getProductImgList() != null) {
            for (ProductRelImgBean productRelImgBean : mRecheckBean.getProductImgList()) {
                mPhotoData.add(productRelImgBean.getCameraImg());
            }
        }

        List<StringBean> mColorDescList;
        String color = "";
        Gson gson = GsonUtil.getInstance();

        // The colour JSON is a list of named items joined by "/" with no trailing slash; two items
        // named Red and Blue give "Red/Blue".
        if (!TextUtils.isEmpty(productInfo.getColorDesc())) {
            mColorDescList = gson.fromJson(productInfo.getColorDesc(), new TypeToken<List<StringBean>>() {
            }.getType());
            StringBuffer mColorBuffer = new StringBuffer();
            for (int i = 0; i < mColorDescList.size(); i++) {
                if (i != mColorDescList.size() - 1) {
                    mColorBuffer.append(mColorDescList.get(i).getName() + "/");
                } else {
                    mColorBuffer.append(mColorDescList.get(i).getName());
                }
            }
            color = mColorBuffer.toString();
        }
        tvColorName.setText(color);  //颜色名字
        tvBrandName.setText(productInfo.getBrandName());
        // Each extra service becomes its name, the CheckUtils.isEmptyNumber value of its amount, 元
        // and a comma; the last comma is cut, so one item gives name, amount and 元 with nothing
        // after it.
        if (!CheckUtils.isEmpty(productInfo.getAddServiceDesc())) {
            List<StringBean> mServiceDescList;
            mServiceDescList = gson.fromJson(productInfo.getAddServiceDesc(), new TypeToken<List<StringBean>>() {
            }.getType());
            String service = "";
            for (StringBean item : mServiceDescList) {
                service += item.getName() + CheckUtils.isEmptyNumber(item.getAmt()) + "元,";
            }
            if (service.endsWith(",")) service = service.substring(0, service.length() - 1);
            tvAttachContent.setText(service);  //附加服务
        } else {
            tvAttachContent.setText("");
        }

        // The parsed flaw list is kept in mFlawDescList, and the names are joined by "/" with the
        // trailing slash removed.
        if (!CheckUtils.isEmpty(productInfo.getFlawDesc())) {
            mFlawDescList = gson.fromJson(productInfo.getFlawDesc(), new TypeToken<List<StringBean>>() {
            }.getType());
            String strFlawDesc = "";
            for (StringBean item : mFlawDescList) {
                strFlawDesc += item.getName() + "/";
            }
            if (strFlawDesc.endsWith("/"))
                strFlawDesc = strFlawDesc.substring(0, strFlawDesc.length() - 1);
            tvFlawContent.setText(strFlawDesc);  //瑕疵内容
        } else {
            tvFlawContent.setText("");
        }

        // Same handling as the flaws, but for wash-result items kept in mEffectDescList.
        if (!CheckUtils.isEmpty(productInfo.getEffectDesc())) {
            mEffectDescList = gson.fromJson(productInfo.getEffectDesc(), new TypeToken<List<StringBean>>() {
            }.getType());
            String strEffectDesc = "";
            for (StringBean item : mEffectDescList) {
                strEffectDesc += item.getName() + "/";
            }
            if (strEffectDesc.endsWith("/"))
                strEffectDesc = strEffectDesc.substring(0, strEffectDesc.length() - 1);
            tvLaundryResult.setText(strEffectDesc);  //洗涤效果
        } else {
            tvLaundryResult.setText("");
        }

        //清空输入框
        cleanCode();
       //处理附件衣服
        if (mRecheckBean.getAnnexList() != null) {
            // Each attachment whose bind, scan or alias code equals the input is marked checked
            // and takes over qualifiedId; if several match, the last one's id is kept.
            for (ClothingInformationBean.AnnexListBean bean : mRecheckBean.getAnnexList()) {
                if (inputCode.equals(bean.getBindCode())
                        || inputCode.equals(bean.getScanCode())
                        || inputCode.equals(bean.getBindAliasCode())) {
                    bean.setChecked(true);
                    qualifiedId = String.valueOf(bean.getId());
                }
            }
        }
        // The adapter gets the input code for highlighting and then the new rows, which replace
        // the previous search's attachments.
        clothingAttachmentListAdapter.setSelectedItem(inputCode);
        clothingAttachmentListAdapter.setDatas(mRecheckBean.getAnnexList());

        //判断是否要上架
        if (mRecheckBean.isNeedShelf()) {
            mSetPutawayFragment = SetPutawayFragment.newInstance(mRecheckBean, "");
            mSetPutawayFragment.setOnConfirmClickListener(new OnConfirmClickListener() {
                @Override
                public void onChildItemClick(int id, Object msg) {
                    String number = (String) msg;
                    //设置上架
                    mvpPresenter.setPutaway(_mActivity, productInfo.getOrderId() + "", number);
                }
            });
            mSetPutawayFragment.show(getChildFragmentManager(), mSetPutawayFragment.getClass().getName());
        }
//如果客衣需要打印，自动获取合格标签数据并打印
        if (mRecheckBean.isPrint()) {
            mvpPresenter.conformity(_mActivity, qualifiedId);
        }

        // Outside pack mode the shelf label is cleared and the label, receipt and rework buttons
        // are hidden on every result.
        if (!isPackPackag) {
            //是否是包件界面控制strikeBtn和上架号的显示
            strikeBtn.setVisibility(View.GONE);
            factoryShelfNo.setText("");
            printBtn.setVisibility(View.GONE);
            rewashingBtn.setVisibility(View.GONE);
        } else {
            // Rework is offered only when hasRefund is 0.
            rewashingBtn.setVisibility(productInfo.getHasRefund() == 0 ? View.VISIBLE : View.GONE);
            // In smart shelving mode the label reads piece i of n plus any shelf number. With
            // proIndex 3 and proTotal 3 this is the last piece: the receipt button shows, a
            // down-shelf request goes out, and a completion dialog opens whose confirm prints the
            // receipt. With 2 of 3 the button stays hidden.
            if (mRecheckBean.getShelfMode()) { //智能上架显示上架号及上架几件
                proIndex = mRecheckBean.getProIndex();
                proTotal = mRecheckBean.getProTotal();
                String strfactoryShelfNo = mRecheckBean.getProductInfo().getFactoryShelfNo();
                if (CheckUtils.isEmpty(strfactoryShelfNo)) {
                    strfactoryShelfNo = "";
                } else {
                    strfactoryShelfNo = "上架号：" + strfactoryShelfNo;
                }
                factoryShelfNo.setText("第" + proIndex + "件,共" + proTotal + "件   " + strfactoryShelfNo);
                if (proIndex == proTotal) {
                    printBtn.setVisibility(View.VISIBLE);
                    //发送下架请求
                    mvpPresenter.downShelf(_mActivity, productInfo.getOrderId() + "");
                    PutawayFinishFragment mPutawayFinishFragment = PutawayFinishFragment.newInstance(mRecheckBean, "");
                    mPutawayFinishFragment.setOnConfirmClickListener(new OnConfirmClickListener() {
                        @Override
                        public void onChildItemClick(int id, Object msg) {
                            mvpPresenter.printReceipt(_mActivity, productInfo.getOrderId() + "");
                        }
                    });
                    mPutawayFinishFragment.show(getChildFragmentManager(), mPutawayFinishFragment.getClass().getName());
                } else {
                    printBtn.setVisibility(View.GONE);
                }
            } else {
                factoryShelfNo.setText("");
                printBtn.setVisibility(View.GONE);
            }
        }

    }

    //回车 与 查询
    TextView.OnEditorActionListener mOnEditorAction = new TextView.OnEditorActionListener() {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if ((!CheckUtils.isNull(event) && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                searchScanCode();
            }
            return false;
        }
    };

    //清空输入框并隐藏输入法
    private void cleanCode() {
        searchEditText.setText("");
        searchEditText.requestFocus();
        KeyBoardUtil.hideInputmethod(searchEditText);

    }


    //点击附件衣服请求查询操作明细
    private OnItemClickListener mOnItemClick = new MyOnItemClickListener() {

        @Override
        public void onItemClick(ViewGroup viewGroup, View view, Object o, int i) {
            super.onItemClick(viewGroup, view, o, i);
            TextView textView = (TextView) view.findViewById(R.id.tv_clothing_code);
            ClothingInformationBean.AnnexListBean cosb = clothingAttachmentListAdapter.getDatas().get(i);
            mvpPresenter.requestSingleClothingOperateRecord(getActivity(),
                    String.valueOf(cosb.getId()), cosb.getProductName(), textView.getText().toString());
        }
    };

    @Override
    public void loadFail(String error) {
        T.show(error);
    }

    @Override
    public void loadReworkSucceed(String msg) {
        T.show(msg);
    }

    @Override
    public void loadReworkFail(String msg) {
        cleanCode();
        T.show(msg);
    }

    //打印合格标签
    @Override
    public void loadStrikeSucceed(StrikeBean mStrikeBean) {
        if (CheckPrinterHelper.isTagPrinter()) {
            PrinterHelper.getInstance().printStrike(mStrikeBean);
        }
    }

    @Override
    public void loadReceipt(ReceiptBean mReceiptBean) {

        if (mReceiptBean.getOutPrintType()) {
            if (CheckPrinterHelper.isReceipt()) {
                PrinterReceipt mPrinterReceipt = PrinterReceipt.getInstance();
                GpDevice mDevice = new GpDevice();
                mPrinterReceipt.printGp80(mReceiptBean, mDevice);  //打印小票
            }
        } else {
            if (CheckPrinterHelper.isWashprinter()) {
                PrinterHelper.getInstance().printTsc247Receipt(mReceiptBean);   //打印标签
            }
        }
    }

    @Override
    public void loadSetPutaway(String number, String msg) {
        T.show(msg);
        factoryShelfNo.setText("第" + proIndex + "件,共" + proTotal + "件    上架号:" + number);
        mSetPutawayFragment.dismiss();
    }

    @Override
    public void downShelf(String msg) {
        T.show(msg);

    }

    @Override
    public void putAwaySucceed(String shelfMode) {
        SaveParamets.setAutoPutaway(shelfMode.equals("1") ? true : false);
    }

    @Override
    public void putawayFail(String msg, RadioButton mRadioButton) {
        mRadioButton.setChecked(true);
        if (!CheckUtils.isEmpty(msg)) {
            T.show(msg);
        }
    }

    @Override
    public void receiveClothesOperateData(List<ClothesOperateStatusBean> List, String clothesName, String clothesCode) {
        ArrayList<ClothesOperateStatusBean> arrayList = (ArrayList<ClothesOperateStatusBean>) List;
        if (arrayList.size() >= 1) {
            ClothesOperateStatusDialogFragment cos = ClothesOperateStatusDialogFragment.newInstance(arrayList, clothesName, clothesCode);
            cos.show(getChildFragmentManager(), cos.getClass().getName());
        } else {
            T.show("数据是null");
        }
    }


}
