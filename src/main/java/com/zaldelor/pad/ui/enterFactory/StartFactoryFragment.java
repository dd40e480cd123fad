/*
 * Drives the factory intake counting screen. The user types or scans a bag number, order or
 * waybill number, or garment barcode, and the segmented radio buttons pick which one. searchBatch
 * hands the text to StartFactoryPesenter, and loadbatchSuccess fills the header and a three-stage
 * store/logistics/factory timeline. For modes 1 and 2 it then forces a list refresh, and the
 * presenter's productBatchInlist answers through loadbatchListSuccess. Item statuses are tallied
 * into notCheck, alreadyCount and loseFactoryCount, and showTotalCountStyle turns those counters
 * into colours and button visibility. The count dialog, report-loss popup, check-all and confirm
 * buttons change the counters or call the presenter, and the USB RFID reader runs only in barcode
 * mode while visible.
 */
package com.zaldelor.pad.ui.enterFactory;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.mcxtzhang.commonadapter.rv.OnItemClickListener;
import com.zaldelor.pad.R;
import com.zaldelor.pad.adapter.LogisticsAdapter;
import com.zaldelor.pad.adapter.StartFactoryAdapter;
import com.zaldelor.pad.base.MvpFragment;
import com.zaldelor.pad.bean.FactoryBatchInBean;
import com.zaldelor.pad.bean.ProductBatchInBean;
import com.zaldelor.pad.consts.SaveParamets;
import com.zaldelor.pad.dialog.DialogTool;
import com.zaldelor.pad.dialog.StartCountDialogFragment;
import com.zaldelor.pad.eventbus.MembershipCardEvent;
import com.zaldelor.pad.listener.MyOnItemClickListener;
import com.zaldelor.pad.presenter.StartFactoryPesenter;
import com.zaldelor.pad.usbrfidreader.UsbrfidReaderHelper;
import com.zaldelor.pad.utils.CheckUtils;
import com.zaldelor.pad.utils.KeyBoardUtil;
import com.zaldelor.pad.utils.T;
import com.zaldelor.pad.view.StartFactoryView;
import com.zaldelor.pad.widget.ClearEditText;
import com.zaldelor.pad.widget.CustomPopWindow;
import com.zaldelor.pad.widget.DividerDecoration;
import com.zaldelor.pad.widget.MyLRecyclerView;
import com.zaldelor.pad.widget.PercentLinearLayout;
import com.zaldelor.pad.widget.StateButton;
import com.zaldelor.pad.widget.StateImageView;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.Subscribe;

/**
 * 入厂点数
 */
public class StartFactoryFragment extends MvpFragment<StartFactoryPesenter> implements StartFactoryView
{
    @BindView(R.id.search_button)
    StateImageView searchButton;
    @BindView(R.id.search_edit_text)
    ClearEditText searchEditText;
    @BindView(R.id.deficiency_btn)
    StateButton deficiencyBtn;
    @BindView(R.id.check_btn)
    StateButton checkBtn;
    @BindView(R.id.start_count_btn)
    StateButton startCountBtn;
    @BindView(R.id.sure_factory)
    StateButton sureFactory;
    @BindView(R.id.code_name)
    TextView codeName;
    @BindView(R.id.productCnt)
    TextView productCnt;
    @BindView(R.id.productsum)
    TextView productsum;
    @BindView(R.id.already_productCnt)
    TextView alreadyProductCnt;
    @BindView(R.id.already_productsum)
    TextView alreadyProductsum;
    @BindView(R.id.logistics_recycler_view)
    RecyclerView logisticsRecyclerView;
    @BindView(R.id.no_data)
    TextView noData;
    @BindView(R.id.no_right_data)
    TextView noRightData;
    @BindView(R.id.count_RecyclerView)
    MyLRecyclerView countRecyclerView;
    @BindView(R.id.rfid_btn)
    StateImageView rfidBtn;
    @BindView(R.id.segmented_group)
    SegmentedGroup segmentedGroup;
    @BindView(R.id.radio_button1)
    RadioButton radioButton1;
    @BindView(R.id.radio_button2)
    RadioButton radioButton2;
    @BindView(R.id.radio_button3)
    RadioButton radioButton3;
    @BindView(R.id.left_include)
    LinearLayout leftInclude;
    @BindView(R.id.right_include)
    PercentLinearLayout rightInclude;
    @BindView(R.id.print_factory_receipt_btn)
    StateButton printFactoryReceiptBtn;
    Unbinder unbinder;
    /**
     * Number of items with status 1 (counted). It is reset on each batch or list load and in
     * clearInitState, and raised by one for each success reported by the count dialog.
     */
    private int alreadyCount;
    /**
     * loseFactoryCount 是状态为 2 的件数
     * notCheck 是状态为 0 的件数
     */
    private int loseFactoryCount; //已报损
    /**
     * Total expected pieces from getallProductSum; showTotalCountStyle compares alreadyCount
     * against it.
     */
    private int mProductSum;

    /**
     * Id sent to the presenter for confirm and check-all: the batch id in mode 1 and the order id
     * in mode 2. Mode 3 does not assign it, so it keeps whatever an earlier search left.
     */
    private String batchInId;
    /**
     * When true, the confirm button stays hidden. Mode 3 always sets it.
     */
    private boolean isFinish;
    /**
     * Assigned only when an item is clicked in mode 1, then passed to loseFactory by the
     * report-loss submit handler.
     */
    public String intId;
    /**
     * Comma-joined ids of checked items, rebuilt by getLossClothingId and read later by the
     * popup's submit handler.
     */
    public String clotgingId;
    private FactoryBatchInBean mBatchInBean;
    private StartFactoryAdapter mStartFactoryAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private ArrayList<ProductBatchInBean> mCountData;
    private LogisticsAdapter mLogisticsAdapter;
    /**
     * Number of items with status 0 (not yet checked). It is lowered by one for each count-dialog
     * success.
     */
    private int notCheck;

    private ArrayList<FactoryBatchInBean> mLogisticsData;
    private StartCountDialogFragment mStartCountDialog;
    private CustomPopWindow mReportLossWindow;
    private CustomPopWindow mAllCheckWindow;

    /**
     * Starts a search from the keyboard, either on a hardware Enter key or on the IME Done action.
     * Returning false leaves the event unconsumed.
     */
    TextView.OnEditorActionListener mOnEditorAction = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // IME actions may arrive with a null KeyEvent, so the event is null-checked before its
            // key code is read.
            if (((!CheckUtils.isNull(event) && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || actionId == EditorInfo.IME_ACTION_DONE) {

                hideSoftInput();
                searchBatch();
            }
            return false;
        }
    };

    /**
     * Reloads the item list, and relies on mBatchInBean having been set by loadbatchSuccess first.
     * In mode 3 the list already came with the batch, so it only ends the refresh animation.
     */
    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            if (mBatchInBean.getEnterFactoryType() == 3) {
                refreshFinish();
            } else {
                mvpPresenter.productBatchInlist(batchInId, mBatchInBean);
            }
        }
    };

    private OnItemClickListener mOnItemClickListener = new MyOnItemClickListener() {
        @Override
        public void onItemClick(ViewGroup parent, View view, Object o, int position) {
            super.onItemClick(parent, view, o, position);
            // Only items still at status 0 can be ticked; ticked items become the set that
            // getLossClothingId reports as lost.
            if ((mStartFactoryAdapter.getItem(position) != null)) {
                ProductBatchInBean item = mStartFactoryAdapter.getItem(position);

                if (mBatchInBean.getEnterFactoryType() == 1) {
                    intId = item.getInId();
                }
                if (item.getStatus() == 0) {
                    item.setCheck(!item.isCheck());
                    mLRecyclerViewAdapter.notifyDataSetChanged();
                }
            }


        }
    };

    /**
     * Called by the count dialog with the adapter position of an item it confirmed.
     */
    private StartCountDialogFragment.OnCounntSucceedListener mOnCounntSucceed = new StartCountDialogFragment.OnCounntSucceedListener() {
        @Override
        public void onCounntSucceed(int mpostion) {
            ProductBatchInBean item = mStartFactoryAdapter.getItem(mpostion);
            item.setStatusText("已核对");
            // Order-based items (modes 2 and 3, flagged by setOrder in loadbatchListSuccess) keep
            // their state in isFactoryStatus; bag items keep it in status.
            if (item.isOrder()) {
                item.setIsFactoryStatus(1);
            } else {

                item.setStatus(1);
            }
            alreadyCount++;
            notCheck--;
            mLRecyclerViewAdapter.notifyDataSetChanged();
            // Redraws totals, which also closes the dialog and reloads the list once alreadyCount
            // reaches mProductSum.
            showTotalCountStyle();

        }
    };
    /**
     * 参数名1
     */
    private static final String ARG_PARAM1 = "param1";
    /**
     * 参数名2
     */
    private static final String ARG_PARAM2 = "param2";

    /**
     * 参数1
     */
    private String mParam1;
    /**
     * 参数2
     */
    private String mParam2;


    /**
     * 获取实例 + 传参
     *
     * @param param1 参数1
     * @param param2 参数2
     * @return
     */
    public static StartFactoryFragment newInstance(String param1, String param2)
    {
        StartFactoryFragment fragment = new StartFactoryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public StartFactoryFragment()
    {
        // Required empty public constructor
    }

    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected StartFactoryPesenter createPresenter()
    {
        return new StartFactoryPesenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        // Views are bound before initView because initView touches the radio buttons and edit
        // text. initAdapter must run before initListener, which attaches to mStartFactoryAdapter.
        View view = inflater.inflate(R.layout.fragment_start_factory, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initAdapter();
        initListener();
        return view;
    }

    @Override
    protected void initView()
    {

        // Restores the mode saved in onSupportInvisible. Since binding happened first, checking a
        // button here also runs OnCheckedChanged, which sets the hint and RFID state. Any other
        // saved value leaves no button checked.
        switch (SaveParamets.getOrderEnter()) {
            case 1:
                radioButton1.setChecked(true);
                break;
            case 2:
                radioButton2.setChecked(true);
                break;
            case 3:
                radioButton3.setChecked(true);
                break;
        }
        searchEditText.requestFocus();
        // Both lists are created here so that initAdapter can hand them to the adapters.
        mCountData = new ArrayList<>();
        mLogisticsData = new ArrayList<>();
    }

    @Override
    protected void initAdapter()
    {

        super.initAdapter();
        initLinearRecyclerView(countRecyclerView);
        countRecyclerView.setLayoutManager(new LinearLayoutManager(activity));//配置布局
        countRecyclerView.addItemDecoration(new DividerDecoration(getActivity(), 1));
        mStartFactoryAdapter = new StartFactoryAdapter(_mActivity, mCountData);//得到一个适配器
        // The count list is wrapped for the refreshable recycler view, so change notifications for
        // it go to mLRecyclerViewAdapter.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mStartFactoryAdapter);
        countRecyclerView.setAdapter(mLRecyclerViewAdapter);

        initLinearRecyclerView(logisticsRecyclerView);
        mLogisticsAdapter = new LogisticsAdapter(_mActivity, mLogisticsData);
        logisticsRecyclerView.setAdapter(mLogisticsAdapter);
    }

    @Override
    protected void initListener()
    {
        super.initListener();
        mStartFactoryAdapter.setOnItemClickListener(mOnItemClickListener);
        countRecyclerView.setOnRefreshListener(mOnRefreshListener);
        searchEditText.setOnEditorActionListener(mOnEditorAction);
    }


    /**
     * Joins the ids of checked items and drops the trailing comma. For example, checked ids 5 and
     * 9 give "5,9," and then "5,9". With nothing checked it returns "". The result is also stored
     * in clotgingId for the submit handler.
     */
    private String getLossClothingId()
    {
        clotgingId = "";
        StringBuffer mStringBuffer = new StringBuffer();
        for (int j = 0; j < mCountData.size(); j++)
        {
            ProductBatchInBean mCountitem = mCountData.get(j);
            if (mCountitem.isCheck())
            {
                mStringBuffer.append(mCountitem.getId() + ",");
            }
        }
        if (mStringBuffer.length() != 0) {
            clotgingId = mStringBuffer.deleteCharAt(mStringBuffer.length() - 1).toString();
        }
        return clotgingId;

    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Stops RFID reading before the views are unbound.
        UsbrfidReaderHelper.getInstance().cancelReadCardNum();
        unbinder.unbind();

    }

    @Override
    protected boolean useEventBus()
    {
        return true;
    }

    /**
     * Handles card numbers read by the RFID reader by putting them in the search box and
     * searching.
     */
    @Subscribe
    public void onEvent(MembershipCardEvent event)
    {
        switch (event.getMessage()) {
            case cardNum:
                // Ignored while the count dialog is showing, so a scan then does not start a new
                // batch search.
                if (!CheckUtils.isNull(mStartCountDialog) && mStartCountDialog.getDialog() != null && mStartCountDialog.getDialog().isShowing()) {
                    return;
                }
                String rfidSecretCard = (String) event.getData();
                searchEditText.setText(rfidSecretCard);
                searchBatch();
                break;


        }

    }

    @OnCheckedChanged({R.id.radio_button1, R.id.radio_button2, R.id.radio_button3})
    public void OnCheckedChanged(CompoundButton view, boolean checked)
    {
        // Each radio change fires for both the unchecked and the checked button; only the newly
        // checked one is acted on. Modes 1 and 2 stop the reader and hide the RFID button, while
        // mode 3 starts reading and shows it.
        if (checked) {
            switch (view.getId()) {
                case R.id.radio_button1:
                    UsbrfidReaderHelper.getInstance().cancelReadCardNum();
                    searchEditText.setHint("入厂袋号");
                    rfidBtn.setVisibility(View.GONE);
                    break;
                case R.id.radio_button2:
                    UsbrfidReaderHelper.getInstance().cancelReadCardNum();
                    rfidBtn.setVisibility(View.GONE);
                    searchEditText.setHint("订单号/运单号");
                    break;
                case R.id.radio_button3:
                    UsbrfidReaderHelper.getInstance().readCardNum();
                    searchEditText.setHint("衣物条码/标号");
                    rfidBtn.setVisibility(View.VISIBLE);
                    break;
            }
        }

    }

    @Override
    public void onSupportVisible()
    {
        super.onSupportVisible();
        // Resumes RFID reading on return to this screen, but only in barcode mode.
        if (radioButton3.isChecked()) {
            UsbrfidReaderHelper.getInstance().readCardNum();
        }
    }

    @Override
    public void onSupportInvisible()
    {
        super.onSupportInvisible();
        // Stops reading while hidden and saves the current mode so initView can restore it.
        UsbrfidReaderHelper.getInstance().cancelReadCardNum();
        switch (segmentedGroup.getCheckedRadioButtonId()) {
            case R.id.radio_button1:
                SaveParamets.setOrderEnter(1);
                break;
            case R.id.radio_button2:
                SaveParamets.setOrderEnter(2);
                break;
            case R.id.radio_button3:
                SaveParamets.setOrderEnter(3);

                break;
        }
    }

    @OnClick({R.id.search_button, R.id.rfid_btn, R.id.deficiency_btn, R.id.check_btn, R.id.start_count_btn, R.id.sure_factory})
    public void onViewClicked(View view)
    {
        switch (view.getId()) {
            case R.id.search_button:
                searchBatch();
                break;
            case R.id.rfid_btn:
                //用于切换RFID扫描
                UsbrfidReaderHelper.getInstance().readCardNum();
                break;
            case R.id.deficiency_btn:

                // The report-loss popup opens only if at least one item is ticked. Calling
                // getLossClothingId here refreshes clotgingId for mOnClickListener.
                if (!CheckUtils.isEmpty(getLossClothingId())) {
                    mReportLossWindow = DialogTool.getSingleton().showPopReportLoss(_mActivity, startCountBtn, null, mOnClickListener);
                }

                break;
            case R.id.check_btn:
                if (!CheckUtils.isEmpty(batchInId)) {
                    // Asks for confirmation first; on confirm the presenter marks everything
                    // checked and answers through checkAllFactory.
                    mAllCheckWindow = DialogTool.getSingleton().showPopReportLoss(_mActivity, sureFactory, "是否全部核对衣物数量？", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mAllCheckWindow.dissmiss();
                            mvpPresenter.allCompleteCheck(batchInId, mBatchInBean.getEnterFactoryType());

                        }
                    });


                }
                break;
            case R.id.start_count_btn:
                // Gives the adapter's current items to the count dialog. The cast needs getDatas
                // to hold an ArrayList so it can be put as a parcelable list. Results come back
                // through mOnCounntSucceed.
                if (!CheckUtils.isEmpty(mStartFactoryAdapter.getDatas())) {

                    ArrayList<ProductBatchInBean> mdata = (ArrayList<ProductBatchInBean>) mStartFactoryAdapter.getDatas();
                    mStartCountDialog = new StartCountDialogFragment();
                    Bundle mBundle = new Bundle();
                    mBundle.putParcelableArrayList("param1", mdata);
                    mBundle.putBoolean("param2", false);
                    mStartCountDialog.setArguments(mBundle);
                    mStartCountDialog.setOnCounntSucceedListener(mOnCounntSucceed);
                    mStartCountDialog.show(getChildFragmentManager(), "mStartCountDialog");
                }
                break;
            case R.id.sure_factory:

                // Confirming needs a loaded batch. Success is reported through sureFactorySuccess.
                if (!CheckUtils.isEmpty(batchInId) && mBatchInBean != null) {
                    mvpPresenter.sureConfirmFactory(batchInId, mBatchInBean.getEnterFactoryType());
                }
                break;
        }
    }

    /**
     * Empty input is ignored. The presenter receives the segmented group so it can read which mode
     * is selected.
     */
    private void searchBatch()
    {
        String strsearchEditText = getText(searchEditText);
        if (!CheckUtils.isEmpty(strsearchEditText)) {
            hideSoftInput();
            mvpPresenter.receiveFactory(_mActivity, strsearchEditText, segmentedGroup);
        }
    }

    /**
     * Works in two stages. The first stage uses notCheck: while items remain unchecked it shows
     * check and count (report loss only in mode 1), and otherwise shows confirm unless finished.
     * The second stage compares alreadyCount with mProductSum and can override the first. If
     * alreadyCount exceeds mProductSum, only the first stage applies.
     */
    private void showTotalCountStyle()
    {

        alreadyProductsum.setText("共点数 " + alreadyCount + " 件");
        if (notCheck != 0) { //还未核对的件数
            checkBtn.setVisibility(View.VISIBLE);
            deficiencyBtn.setVisibility(mBatchInBean.getEnterFactoryType() == 1 ? View.VISIBLE : View.GONE);
            startCountBtn.setVisibility(View.VISIBLE);
            sureFactory.setVisibility(View.GONE);

        } else if (notCheck == 0) {

            checkBtn.setVisibility(View.GONE);
            deficiencyBtn.setVisibility(View.GONE);
            startCountBtn.setVisibility(View.GONE);
            sureFactory.setVisibility(isFinish ? View.GONE : View.VISIBLE);

        }
        if (mProductSum > alreadyCount) {

            alreadyProductsum.setTextColor(resources.getColor(R.color.normal_red));
            alreadyProductCnt.setTextColor(resources.getColor(R.color.normal_red));
            // With nothing counted yet, the first stage's choice stands. Otherwise confirm needs
            // counted plus lost to equal the total. For example, with total 10, counted 7 and lost
            // 3 it shows; with lost 2 and one unchecked it hides.
            if (!isFinish && alreadyCount > 0) {
                //如果已报损和接受的和不等于到件总数  不显示确认到件
                sureFactory.setVisibility(alreadyCount + loseFactoryCount == mProductSum ? View.VISIBLE : View.GONE);
            }
            if (alreadyProductsum.getVisibility() == View.GONE) {
                alreadyProductsum.setVisibility(View.VISIBLE);
            }
            alreadyProductCnt.setVisibility(View.VISIBLE);
        } else if (mProductSum == alreadyCount) {

            // Once everything is counted, an open count dialog is closed and the list is reloaded
            // from the server.
            if (!CheckUtils.isNull(mStartCountDialog) && mStartCountDialog.getDialog() != null && mStartCountDialog.getDialog().isShowing()) {
                countRecyclerView.forceToRefresh();
                mStartCountDialog.dismiss();
            }

            alreadyProductsum.setTextColor(resources.getColor(R.color.green));
            alreadyProductCnt.setTextColor(resources.getColor(R.color.green));
            sureFactory.setVisibility(isFinish ? View.GONE : View.VISIBLE);
            deficiencyBtn.setVisibility(View.GONE);

            checkBtn.setVisibility(View.GONE);
            startCountBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Receives a found batch. The timeline is rebuilt only when a store name is present, otherwise
     * the previous one stays. The store stage is always marked done and logistics is done when a
     * logistics name exists. The factory stage is done when logistics is done or the batch or
     * stock-in is finished, and shows a placeholder name when unknown.
     */
    @Override
    public void loadbatchSuccess(FactoryBatchInBean mitem)
    {
        // Set first because the timeline, the mode switch and the refresh listener all read
        // mBatchInBean.
        mBatchInBean = mitem;
        alreadyCount = 0;
        if (!CheckUtils.isNull(mitem.getStoreName())) {
            mLogisticsData.clear();

            FactoryBatchInBean mBatchInBean1 = new FactoryBatchInBean(mitem.getStoreName(), mitem.getStoreWorkTime(), true);
            mLogisticsData.add(mBatchInBean1);
            FactoryBatchInBean mBatchInBean2, mBatchInBean3;
            if (!CheckUtils.isEmpty(mitem.getLogisticsWorkName())) {
                mBatchInBean2 = new FactoryBatchInBean(mitem.getLogisticsWorkName(), mitem.getLogisticsWorkTime(), true);
            } else {
                mBatchInBean2 = new FactoryBatchInBean("", 0l, false);
            }


            if (!CheckUtils.isNull(mitem.getFactoryName())) {
                boolean isgreed = (mBatchInBean2.isgreed() || mBatchInBean.getStatusFinish()) || mBatchInBean.isFinishStockIn();

                mBatchInBean3 = new FactoryBatchInBean(mitem.getFactoryName(), mitem.getFactoryWorkTime(), isgreed);
            } else {
                mBatchInBean3 = new FactoryBatchInBean("未知", 0l, false);
            }


            mLogisticsData.add(mBatchInBean2);
            mLogisticsData.add(mBatchInBean3);
            mLogisticsAdapter.setDatas(mLogisticsData);
        }

        // Mode 1 (bag) takes the batch id and statusFinish. Mode 2 (order) takes the order id and
        // isFinishStockIn. Mode 3 (barcode) loads the items carried in the response straight away
        // and is always finished, so confirm never shows.
        switch (mitem.getEnterFactoryType()) {
            case 1:
                codeName.setText("入厂袋号：" + mitem.getCode());
                batchInId = mitem.getId();

                isFinish = mitem.getStatusFinish();
                break;
            case 2:
                isFinish = mBatchInBean.isFinishStockIn();

                batchInId = mitem.getOrderId();
                codeName.setText("订单号：" + mitem.getOrderNo());
                break;
            case 3:
                codeName.setText("条码：" + mitem.getScanCode());
                // Set before loadbatchListSuccess because showTotalCountStyle compares against it.
                mProductSum = mitem.getallProductSum();
                isFinish = true;
                loadbatchListSuccess(mitem.getProList());
                break;

        }


        leftInclude.setVisibility(View.VISIBLE);

        productCnt.setText(mitem.getProductCnt() + mitem.getAnnexCnt());
        mProductSum = mitem.getallProductSum();
        productsum.setText(mitem.getProductSum());
        alreadyProductCnt.setText(mitem.getProductCnt() + mitem.getAnnexCnt());


        //更新到件接口

        if (mitem.getEnterFactoryType() != 3) {
            // Triggers mOnRefreshListener, which calls productBatchInlist; the result arrives in
            // loadbatchListSuccess.
            countRecyclerView.forceToRefresh();

        }
        // Empties and refocuses the search box, ready for the next scan.
        cleanCode();


    }

    /**
     * Rebuilds the counters from scratch for each list. Mode 2 and 3 items are flagged as orders
     * and tallied by isFactoryStatus, and mode 1 items by status. Status values other than 0, 1
     * and 2 are counted nowhere.
     */
    @Override
    public void loadbatchListSuccess(List<ProductBatchInBean> mFactoryBatchInBean)
    {

        alreadyCount = 0;
        loseFactoryCount = 0;
        notCheck = 0;

        if (CheckUtils.isEmpty(mFactoryBatchInBean)) {
            noRightData.setVisibility(View.VISIBLE);
            startCountBtn.setVisibility(View.GONE);
            deficiencyBtn.setVisibility(View.GONE);
            sureFactory.setVisibility(View.GONE);
            rightInclude.setVisibility(View.GONE);
            // showTotalCountStyle still runs below with zero counters, so the confirm button's
            // final visibility is decided there rather than by the GONE set here.
            countRecyclerView.setVisibility(View.GONE);

        } else {
            rightInclude.setVisibility(View.VISIBLE);
            noRightData.setVisibility(View.GONE);
            countRecyclerView.setVisibility(View.VISIBLE);
            for (int i = 0; i < mFactoryBatchInBean.size(); i++) {
                ProductBatchInBean mitem = mFactoryBatchInBean.get(i);
                mitem.setOrder(mBatchInBean.getEnterFactoryType() != 1);
                int mstatus;
                if (mBatchInBean.getEnterFactoryType() != 1) {
                    mstatus = mitem.getIsFactoryStatus();
                } else {
                    mstatus = mitem.getStatus();
                }
                switch (mstatus) {
                    case 0:
                        notCheck++;
                        break;
                    case 1:
                        alreadyCount++;
                        break;
                    case 2:
                        loseFactoryCount++;
                        break;
                }
            }
        }
        // Replaces the adapter's contents in place, then notifies the wrapper adapter.
        mStartFactoryAdapter.getDatas().clear();
        mStartFactoryAdapter.getDatas().addAll(mFactoryBatchInBean);
        mLRecyclerViewAdapter.notifyDataSetChanged();
        showTotalCountStyle();

    }

    @Override
    public void refreshFinish()
    {
        countRecyclerView.refreshComplete(10);
    }

    @Override
    public void loadFail(String errs)
    {
        T.show(errs);

    }


    /**
     * Returns the screen to its waiting-for-search state after a confirm. It leaves batchInId,
     * mBatchInBean, notCheck and mProductSum as they were.
     */
    private void clearInitState()
    {
        checkBtn.setVisibility(View.GONE);
        KeyBoardUtil.hideInputmethod(searchEditText);
        searchEditText.setText("");
        mLogisticsAdapter.getDatas().clear();
        mLogisticsAdapter.notifyDataSetChanged();
        mStartFactoryAdapter.getDatas().clear();
        mStartFactoryAdapter.notifyDataSetChanged();
        sureFactory.setVisibility(View.GONE);
        startCountBtn.setVisibility(View.GONE);
        deficiencyBtn.setVisibility(View.GONE);
        leftInclude.setVisibility(View.GONE);
        rightInclude.setVisibility(View.GONE);
        alreadyCount = 0;
        loseFactoryCount = 0;

    }

    @Override
    public void sureFactorySuccess()
    {

        DialogTool.getSingleton().showPopEnterFactory(false, (SupportActivity) _mActivity, startCountBtn);
        clearInitState();

    }

    @Override
    public void loseFactorySuccess(String message)
    {
        T.show(message);
        // Reloads the list so that reported items show the status the server now holds.
        countRecyclerView.forceToRefresh();


    }

    private void cleanCode()
    {
        searchEditText.setText("");
        searchEditText.requestFocus();
        KeyBoardUtil.hideInputmethod(searchEditText);
    }

    @Override
    public void loadbatchFile(String msg)
    {

        cleanCode();

        T.show(msg);


    }

    @Override
    public void checkAllFactory(String msg)
    {

        // Reloads the list to pick up the new statuses and hides the counting actions; msg is not
        // shown.
        countRecyclerView.forceToRefresh();
        checkBtn.setVisibility(View.GONE);
        startCountBtn.setVisibility(View.GONE);
        deficiencyBtn.setVisibility(View.GONE);

    }

    @Override
    public void updateInTypeFail(RadioButton mRadioButton)
    {
        // Re-checks the button the presenter hands back, which runs OnCheckedChanged again and
        // restores that mode's hint and reader state.
        mRadioButton.setChecked(true);
    }

    /**
     * Submit handler for the report-loss popup. It sends the clotgingId gathered when the popup
     * opened, with intId from the last mode-1 item click. If no ids were gathered, the popup stays
     * open.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener()
    {

        @Override
        public void onClick(View view)
        {
            switch (view.getId()) {
                case R.id.submit:
                    if (!clotgingId.isEmpty()) {
                        mvpPresenter.loseFactory(_mActivity, clotgingId, intId);
                        mReportLossWindow.dissmiss();
                    }
                    break;
            }

        }
    };
}
