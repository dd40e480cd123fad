/*
 * Looks up one clothing item by a typed, scanned or RFID-read code and shows its details,
 * attachments and photos. Input arrives through the editor action, the search button or a
 * card-read event, and each goes to the presenter's clothing request. The presenter answers
 * through requestSuccess or requestFailure, and later through loadReceiptData for printing and
 * receiveClothesOperateData for an item's operation history. requestSuccess stores the latest item
 * in clothingInformation, clothesId and mPhotoData, which the click handlers then read.
 * onCreateView must bind the views before onViewCreated starts card reading, and onDestroyView
 * cancels that reading.
 */
package com.zaldelor.pad.ui.clothingQuery;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.percent.PercentRelativeLayout;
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
import com.zaldelor.pad.bean.StringBean;
import com.zaldelor.pad.consts.SaveParamets;
import com.zaldelor.pad.dialog.ClothesOperateStatusDialogFragment;
import com.zaldelor.pad.eventbus.MembershipCardEvent;
import com.zaldelor.pad.listener.MyOnItemClickListener;
import com.zaldelor.pad.listener.OnQueryMainListener;
import com.zaldelor.pad.presenter.ClothingInformationPresenter;
import com.zaldelor.pad.printer.CheckPrinterHelper;
import com.zaldelor.pad.printer.PrinterHelper;
import com.zaldelor.pad.printer.PrinterReceipt;
import com.zaldelor.pad.ui.packPackag.PhotoActivity;
import com.zaldelor.pad.usbrfidreader.UsbrfidReaderHelper;
import com.zaldelor.pad.utils.CheckUtils;
import com.zaldelor.pad.utils.GsonUtil;
import com.zaldelor.pad.utils.KeyBoardUtil;
import com.zaldelor.pad.utils.T;
import com.zaldelor.pad.view.ClothingInformationView;
import com.zaldelor.pad.widget.ClearEditText;
import com.zaldelor.pad.widget.RecycleViewDivider;
import com.zaldelor.pad.widget.StateButton;
import com.zaldelor.pad.widget.StateImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ClothingInformationFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ClothingInformationFragment extends MvpFragment<ClothingInformationPresenter> implements ClothingInformationView {

    @BindView(R.id.tv_clothing_code)
    TextView tvClothingCode;
    @BindView(R.id.tv_convey_type)
    TextView tvConveyType;
    @BindView(R.id.tv_operator_name)
    TextView tvOperatorName;
    @BindView(R.id.tv_laundry_result)
    TextView tvLaundryResult;
    @BindView(R.id.tv_service_name)
    TextView tvServiceName;
    @BindView(R.id.tv_color_name)
    TextView tvColorName;
    @BindView(R.id.tv_brand_name)
    TextView tvBrandName;
    @BindView(R.id.tv_attach_content)
    TextView tvAttachContent;
    @BindView(R.id.tv_flaw_content)
    TextView tvFlawContent;
    @BindView(R.id.search_input_text)
    ClearEditText mSearchInputText;
    @BindView(R.id.search_btn)
    StateImageView searchBtn;
    @BindView(R.id.product_name)
    TextView tvProductName;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.print_receipt_btn)
    StateButton printBtn;
    @BindView(R.id.tv_pass_process)
    TextView tvPassProcess;
    @BindView(R.id.tv_photo_amount)
    TextView tvPhotoCount;
    @BindView(R.id.tv_query_picture)
    TextView tvQueryPicture;
    @BindView(R.id.rifd_btn)
    StateImageView rifdBtn;
    @BindView(R.id.radio_button_clothing)
    RadioButton radioButtonClothing;
    @BindView(R.id.radio_button_order)
    RadioButton radioButtonOrder;
    @BindView(R.id.clothing_percent_layout)
    PercentRelativeLayout mPercentRelativeLayout;
    @BindView(R.id.clothing_ll)
    LinearLayout clothing_ll;
    @BindView(R.id.tv_order_no)
    TextView tvOrder;
    @BindView(R.id.my_recycler_view)
    RecyclerView MyRecyclerView;
    /**
     * Created with an empty list in initAdapter. requestSuccess later replaces its data with the
     * item's attachment list.
     */
    private ClothingAnnexListAdapter clothingAttachmentListAdapter;
    /**
     * Photo paths from the last successful lookup, cleared and refilled each time. The picture
     * link does nothing while the list is empty.
     */
    private ArrayList<String> mPhotoData = new ArrayList<>();
    /**
     * Flaw entries parsed from the last item's JSON. Only requestSuccess writes this field.
     */
    private ArrayList<StringBean> mFlawDescList;
    /**
     * Washing-effect entries parsed from the last item's JSON, written only in requestSuccess.
     */
    private ArrayList<StringBean> mEffectDescList;
    /**
     * Set by the host through setQueryMainListener. The order radio handler calls it without a
     * null check, so it must be set before that button can be checked.
     */
    private OnQueryMainListener queryMainListener;
    /**
     * Null until the first successful lookup. The print handler checks for that before using it.
     */
    private ClothingInformationBean clothingInformation;

    private Unbinder unbinder;
    /**
     * String form of the item id. It stays empty until a lookup succeeds, so clicks on the item
     * frame are ignored until then.
     */
    private String clothesId;


    /**
     * Stores both strings in the fragment's arguments under the two argument keys.
     */
    public static ClothingInformationFragment newInstance(String param1, String param2) {
        ClothingInformationFragment fragment = new ClothingInformationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public void setQueryMainListener(OnQueryMainListener queryMainListener) {
        this.queryMainListener = queryMainListener;
    }

    @OnCheckedChanged({R.id.radio_button_clothing, R.id.radio_button_order})
    public void OnCheckedChanged(CompoundButton view, boolean checked) {
        // Only the newly checked button acts. Checking the clothing button falls through the
        // switch and does nothing.
        if (checked) {
            switch (view.getId()) {
                case R.id.radio_button_order://订单条码
                    // Hands control to the host's order query and records that the query mode is
                    // no longer clothing.
                    queryMainListener.queryOrderType();
                    SaveParamets.setQueryClothing(false);
                    break;
            }
        }
    }

    @Override
    protected ClothingInformationPresenter createPresenter() {
        return new ClothingInformationPresenter(this);
    }

    @Override
    protected void initView() {//区域定位到输入框,射频读卡模块初始化
        // Focuses the field so scanner input, which arrives as typed text, lands in the search
        // box.
        mSearchInputText.requestFocus();
        UsbrfidReaderHelper.getInstance().readCardNum();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_query_commodity_info, container, false);
        // Binding here comes before onViewCreated, whose init steps use the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before the adapter exists. That holds only while initView does not touch
        // the list.
        initView();
        initListener();
        initAdapter();
    }

    @Override
    protected void initListener() {
        mSearchInputText.setOnEditorActionListener(mOnEditorAction);
    }

    @Override
    protected void initAdapter() {
        initLinearRecyclerView(MyRecyclerView);
        // Adds a divider between the attachment rows.
        MyRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), 0));
        List<ClothingInformationBean.AnnexListBean> list = new ArrayList<>();
        clothingAttachmentListAdapter = new ClothingAnnexListAdapter(getActivity(), list);
        // The adapter starts with an empty list, so no rows show until the first result arrives.
        MyRecyclerView.setAdapter(clothingAttachmentListAdapter);

        clothingAttachmentListAdapter.setOnItemClickListener(mOnItemClick);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Each time the page becomes visible it returns to clothing mode, hides the previous
        // result and clears the shop name.
        radioButtonClothing.setChecked(true);
        clothing_ll.setVisibility(View.GONE);
        tvShopName.setText("");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Cancelling after unbinding means later card reads are not delivered to views that no
        // longer exist.
        UsbrfidReaderHelper.getInstance().cancelReadCardNum();//通知工具类界面处于销毁状态，要求信息不作处理
    }

    private void searchScanCode() {
        String strScanCode = getText(mSearchInputText);
        // Blank input sends no request.
        if (!TextUtils.isEmpty(strScanCode)) {
            mvpPresenter.requestClothingInformation(strScanCode);
        }
    }

    @OnClick({R.id.print_receipt_btn, R.id.search_btn, R.id.clothing_percent_layout, R.id.tv_query_picture, R.id.rifd_btn,
            R.id.tv_order_no})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.print_receipt_btn:
                if (clothingInformation != null)

                    mvpPresenter.printReceipt(getActivity(), "" + (clothingInformation.getOrderId()));

                break;

            case R.id.search_btn://搜索
                String string = getText(mSearchInputText);
                if (!TextUtils.isEmpty(string))
                    mvpPresenter.requestClothingInformation(string);
                break;

            case R.id.clothing_percent_layout:
                // The item's own history is requested with the product name and code currently
                // shown, not with the raw input.
                if (!TextUtils.isEmpty(clothesId))
                    mvpPresenter.requestSingleClothingOperateRecord(_mActivity, clothesId, tvProductName.getText().toString(), tvClothingCode.getText().toString());
                break;

            case R.id.tv_query_picture://查看衣物图片
                if (!CheckUtils.isEmpty(mPhotoData)) {
                    Intent mIntent = new Intent(getActivity(), PhotoActivity.class);
                    // The whole photo list is passed, with start index 0 so the viewer opens on
                    // the first photo.
                    mIntent.putStringArrayListExtra(ARG_PARAM1, mPhotoData);
                    mIntent.putExtra(ARG_PARAM2, 0);
                    startActivity(mIntent);
                }
                break;
            case R.id.rifd_btn://读卡
                UsbrfidReaderHelper.getInstance().readCardNum();
                break;
            case R.id.tv_order_no:
                // The order label is filled only when the last result had an order number. In that
                // case the page closes itself and opens the order page for that number.
                if (!TextUtils.isEmpty(tvOrder.getText().toString())) {
                    finish();
                    OrderInformationFragment orderPage = OrderInformationFragment.newInstance(clothingInformation.getOrderNo(), "");
                    // The listener is passed on so the order page can switch the host back to a
                    // query mode.
                    orderPage.setQueryMainListener(queryMainListener);
                    start(orderPage);
                }
                break;
        }
    }


    @Override
    protected boolean useEventBus() {//如果要使用EventBus请将此方法返回true
        return true;
    }


    /*
     * 读卡结果事件
     * @param event MembershipCardEvent
     *
     * */
    @Subscribe
    public void onMessageEvent(MembershipCardEvent event) {
        // Only card-number messages are handled. The card text is put in the search field and
        // follows the same search path as typed input.
        switch (event.getMessage()) {
            case cardNum:
                String rfidSecretCard = (String) event.getData();
                mSearchInputText.setText(rfidSecretCard);
                searchScanCode();
                break;
        }
    }

    /*
     * 清扫条码框内容
     * */
    private void cleanCode() {
        // Clearing after each answer gets the field ready for the next scan. The keyboard is
        // hidden because the input usually comes from a scanner.
        mSearchInputText.setText("");
        mSearchInputText.requestFocus();
        KeyBoardUtil.hideInputmethod(mSearchInputText);
    }

    @Override
    public void requestSuccess(ClothingInformationBean ci) {
        clothing_ll.setVisibility(View.VISIBLE);
        // The bean is kept for the print, order and photo handlers.
        clothingInformation = ci;
        clothesId = String.valueOf(ci.getId());
        if (TextUtils.isEmpty(clothingInformation.getStoreName()) && TextUtils.isEmpty(clothingInformation.getStoreMark()))
            tvShopName.setText("");
        else
            tvShopName.setText(clothingInformation.getStoreMark() + " " + clothingInformation.getStoreName());
        // The input is read before cleanCode empties the field. It is needed below to decide which
        // garment or attachment matches the scan.
        String inputCode = getText(mSearchInputText);

        if (!TextUtils.isEmpty(clothingInformation.getProductName())) {//对应产品名称
            tvProductName.setText(clothingInformation.getProductName());
        } else {
            tvProductName.setText("");
        }

        // Label code priority is alias code, then bind code, then scan code, else blank.
        if (!TextUtils.isEmpty(clothingInformation.getBindAliasCode())) {
            tvClothingCode.setText(clothingInformation.getBindAliasCode());//显示衣物标签码
        } else if (!TextUtils.isEmpty(clothingInformation.getBindCode())) {
            tvClothingCode.setText(clothingInformation.getBindCode());
        } else if (!TextUtils.isEmpty(clothingInformation.getScanCode())) {
            tvClothingCode.setText(clothingInformation.getScanCode());
        } else {
            tvClothingCode.setText("");
        }

        // The main frame is highlighted only when the input matched one of the item's own codes.
        // Otherwise the scan must have matched an attachment, and the frame stays plain.
        if (inputCode.equals(clothingInformation.getScanCode()) || inputCode.equals(clothingInformation.getBindCode()) || inputCode.equals(clothingInformation.getBindAliasCode())) {
            mPercentRelativeLayout.setBackgroundResource(R.drawable.shape_clothin_selected_bg);
        } else {
            mPercentRelativeLayout.setBackgroundResource(R.drawable.shape_edit_text_black);
        }

        // Shows the transport number after a fixed prefix character.
        tvConveyType.setText("输" + clothingInformation.getTranNum());
        if (!TextUtils.isEmpty(clothingInformation.getStatusText())) {

            // The trimmed status text is compared with two fixed labels, giving green for the
            // first and warm red for the second. Any other status text is white.
            if (clothingInformation.getStatusText().trim().equals("已洗完")) {
                tvPassProcess.setTextColor(getResources().getColor(R.color.green));
            } else if (clothingInformation.getStatusText().trim().equals("洗涤中")) {
                tvPassProcess.setTextColor(getResources().getColor(R.color.warm_red));
            } else {
                tvPassProcess.setTextColor(getResources().getColor(R.color.white));
            }
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // statusTime is taken as epoch milliseconds. The formatted time goes on a second line
            // under the status text.
            Date d1 = new Date(clothingInformation.getStatusTime());
            String strTime = format.format(d1);
            tvPassProcess.setText(clothingInformation.getStatusText() + "\n" + strTime);
        } else {
            tvPassProcess.setText("");
            tvPassProcess.setTextColor(getResources().getColor(R.color.white));
        }

        tvOperatorName.setText(clothingInformation.getStatusWorkName());

        String serviceName;
        // A null service name is shown as blank instead of the text "null".
        if (clothingInformation.getServiceName() == null) {
            serviceName = "";
        } else {
            serviceName = clothingInformation.getServiceName();
        }
        tvServiceName.setText(serviceName);

        if (!TextUtils.isEmpty(clothingInformation.getPicCnt())) {
            tvPhotoCount.setText(clothingInformation.getPicCnt());//图片数量
        } else
            tvPhotoCount.setText("");

        mPhotoData.clear();
        // Photo paths come from each product image's camera image. A null list leaves the photos
        // empty.
        if (clothingInformation.getProductImgList() != null) {
            for (ProductRelImgBean bean : clothingInformation.getProductImgList())
                mPhotoData.add(bean.getCameraImg());
        }

        String color = "";
        if (!TextUtils.isEmpty(clothingInformation.getColorDesc())) {//颜色
            Gson gson = GsonUtil.getInstance();
            List<StringBean> mColorDescList = gson.fromJson(clothingInformation.getColorDesc(), new TypeToken<List<StringBean>>() {//解析
            }.getType());
            StringBuffer mColorBuffer1 = new StringBuffer();
            for (int i = 0; i < mColorDescList.size(); i++) {
                if (i != mColorDescList.size() - 1) {
                    mColorBuffer1.append(mColorDescList.get(i).getName() + "/");
                } else {
                    mColorBuffer1.append(mColorDescList.get(i).getName());
                }
            }
            color = mColorBuffer1.toString();
        }
        tvColorName.setText(color);
        tvBrandName.setText(clothingInformation.getBrandName());

        if (!CheckUtils.isEmpty(clothingInformation.getAddServiceDesc())) {//增值服务
            Gson gson = GsonUtil.getInstance();
            // Attachment services are stored as JSON in the same name format.
            List<StringBean> mServiceDescList = gson.fromJson(clothingInformation.getAddServiceDesc(), new TypeToken<List<StringBean>>() {//解析
            }.getType());
            String service = "";
            for (StringBean item : mServiceDescList) {
                // Each entry adds its name, amount text and the currency unit, followed by a
                // comma. The comma after the last entry is then removed.
                service = service + item.getName() + CheckUtils.isEmptyNumber(item.getAmt()) + "元,";
            }
            if (service.endsWith(",")) {
                service = service.substring(0, service.length() - 1);
            }
            tvAttachContent.setText(service);
        } else {
            tvAttachContent.setText("");
        }

        if (!CheckUtils.isEmpty(clothingInformation.getFlawDesc())) {//瑕疵
            Gson gson = GsonUtil.getInstance();
            mFlawDescList = gson.fromJson(clothingInformation.getFlawDesc(), new TypeToken<List<StringBean>>() {//解析
            }.getType());
            String strFlawDesc = "";
            for (StringBean item : mFlawDescList) {
                strFlawDesc = strFlawDesc + item.getName() + "/";
            }
            if (strFlawDesc.endsWith("/")) {
                strFlawDesc = strFlawDesc.substring(0, strFlawDesc.length() - 1);
            }
            tvFlawContent.setText(strFlawDesc);
        } else {
            tvFlawContent.setText("");
        }

        if (!CheckUtils.isEmpty(clothingInformation.getEffectDesc())) {//洗涤效果
            Gson gson = GsonUtil.getInstance();
            mEffectDescList = gson.fromJson(clothingInformation.getEffectDesc(), new TypeToken<List<StringBean>>() {//解析
            }.getType());
            String strEffectDesc = "";
            for (StringBean item : mEffectDescList) {
                strEffectDesc = strEffectDesc + item.getName() + "/";
            }
            if (strEffectDesc.endsWith("/")) {
                strEffectDesc = strEffectDesc.substring(0, strEffectDesc.length() - 1);
            }
            tvLaundryResult.setText(strEffectDesc);
        } else {
            tvLaundryResult.setText("");
        }

        // Clearing happens only after inputCode has been read above, so the matching below still
        // sees the scanned code.
        cleanCode();

        if (!TextUtils.isEmpty(clothingInformation.getOrderNo()))//衣物所属订单
            tvOrder.setText("订单:" + clothingInformation.getOrderNo());
        else
            tvOrder.setText("");


        // Any attachment whose bind, scan or alias code equals the input is marked checked before
        // the list is handed to the adapter.
        if (clothingInformation.getAnnexList() != null) {
            for (ClothingInformationBean.AnnexListBean bean : clothingInformation.getAnnexList()) {
                if (inputCode.equals(bean.getBindCode()) || inputCode.equals(bean.getScanCode()) || inputCode.equals(bean.getBindAliasCode())) {
                    bean.setChecked(true);
                }
            }
        }
        // The selected code is set before the data so the adapter can highlight the matching row
        // when it redraws.
        clothingAttachmentListAdapter.setSelectedItem(inputCode);
        clothingAttachmentListAdapter.setDatas(clothingInformation.getAnnexList());
    }

    @Override
    public void requestFailure(String error) {
        T.show(error);
        // After a failed lookup the field is also cleared so the next scan starts empty.
        cleanCode();
    }

    @Override
    public void loadReceiptData(ReceiptBean receiptBean) {
        // The receipt's output type picks the printer. True sends the receipt to the receipt
        // printer, and false sends it to the label printer. If the chosen printer's check fails,
        // nothing is printed.
        if (receiptBean.getOutPrintType()) {
            if (CheckPrinterHelper.isReceipt()) {
                PrinterReceipt mPrinterReceipt = PrinterReceipt.getInstance();
                mPrinterReceipt.printGp80(receiptBean, new GpDevice());
            }
        } else {
            if (CheckPrinterHelper.isWashprinter())
                PrinterHelper.getInstance().printTsc247Receipt(receiptBean);//标签
        }
    }

    TextView.OnEditorActionListener mOnEditorAction =
            new TextView.OnEditorActionListener() {

                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Runs on a hardware Enter key or the soft keyboard's Done action. The event
                    // is null-checked because IME actions can arrive without a key event.
                    // Returning false lets default handling continue.
                    if ((!CheckUtils.isNull(event) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                        searchScanCode();//扫描条码操作
                    }
                    return false;
                }
            };


    //点击衣物附件
    private OnItemClickListener mOnItemClick = new MyOnItemClickListener() {
        @Override//查询单件衣服操作记录
        public void onItemClick(ViewGroup viewGroup, View view, Object o, int i) {
            super.onItemClick(viewGroup, view, o, i);
            // The code text is read from the clicked row's view. The id and product name come from
            // the adapter data at that position.
            TextView textView = view.findViewById(R.id.tv_clothing_code);
            ClothingInformationBean.AnnexListBean bean = clothingAttachmentListAdapter.getDatas().get(i);
            // Uses the same presenter call as the main item frame, so the history dialog looks the
            // same for garments and attachments.
            mvpPresenter.requestSingleClothingOperateRecord(_mActivity, String.valueOf(bean.getId()), bean.getProductName(), textView.getText().toString());
        }
    };

    @Override
    public void receiveClothesOperateData(List<ClothesOperateStatusBean> List, String clothesName, String clothesCode) {
        // The dialog is shown only when at least one operation record exists. An empty list shows
        // a message instead.
        if (List.size() >= 1) {
            ClothesOperateStatusDialogFragment cos = ClothesOperateStatusDialogFragment.newInstance((ArrayList<ClothesOperateStatusBean>) List, clothesName, clothesCode);
            cos.show(getChildFragmentManager(), cos.getClass().getName());
        } else {
            T.show("数据是null");
        }
    }
}
