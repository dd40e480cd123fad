/*
 * Drives the leave-factory screen for one outgoing batch: the left panel shows the batch's route
 * and totals, and the right panel lists its items with their count status. A batch is found by a
 * left search on a batch code, by a right search on a scanned or typed code (an RFID read fills
 * this box), or from a batch tab passed in the arguments. Presenter callbacks fill shared state
 * (outId, batchInId, the three status counters and isFinish), and showTotalCountStyle turns that
 * state into the set of visible action buttons. Those buttons count, check, report loss, add,
 * delete, confirm leaving and print, and each ends in another presenter call that reloads the
 * list.
 */
package com.zaldelor.pad.ui.leaveFactory;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.gprinterio.GpDevice;
import com.mcxtzhang.commonadapter.rv.OnItemClickListener;
import com.zaldelor.pad.R;
import com.zaldelor.pad.adapter.LogisticsAdapter;
import com.zaldelor.pad.adapter.StartFactoryAdapter;
import com.zaldelor.pad.base.MvpFragment;
import com.zaldelor.pad.bean.BatchlTabBean;
import com.zaldelor.pad.bean.FactoryBatchInBean;
import com.zaldelor.pad.bean.PrintAloneBean;
import com.zaldelor.pad.bean.ProductBatchInBean;
import com.zaldelor.pad.consts.Constant;
import com.zaldelor.pad.dialog.AddBatchDialogtFragment;
import com.zaldelor.pad.dialog.DialogTool;
import com.zaldelor.pad.dialog.DownloadDialogFragment;
import com.zaldelor.pad.dialog.StartCountDialogFragment;
import com.zaldelor.pad.eventbus.MembershipCardEvent;
import com.zaldelor.pad.listener.MyOnItemClickListener;
import com.zaldelor.pad.listener.OnConfirmClickListener;
import com.zaldelor.pad.presenter.LeverFactoryPesenter;
import com.zaldelor.pad.printer.CheckPrinterHelper;
import com.zaldelor.pad.printer.PrinterReceipt;
import com.zaldelor.pad.ui.setting.SettingFragment;
import com.zaldelor.pad.usbrfidreader.UsbrfidReaderHelper;
import com.zaldelor.pad.utils.CheckUtils;
import com.zaldelor.pad.utils.KeyBoardUtil;
import com.zaldelor.pad.utils.T;
import com.zaldelor.pad.view.LeverFactoryView;
import com.zaldelor.pad.widget.ClearEditText;
import com.zaldelor.pad.widget.CustomPopWindow;
import com.zaldelor.pad.widget.MyLRecyclerView;
import com.zaldelor.pad.widget.PercentLinearLayout;
import com.zaldelor.pad.widget.StateButton;
import com.zaldelor.pad.widget.StateImageView;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.Subscribe;

/**
 * 离厂管理
 */
public class LeaveFactoryFragment extends MvpFragment<LeverFactoryPesenter> implements LeverFactoryView {

    /**
     * Argument keys read back in onCreate: the first holds a parcelable batch tab, the second a
     * string.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    Unbinder unbinder;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.left_search_layout)
    LinearLayout leftSearchLayout;
    @BindView(R.id.logistics_recycler_view)
    RecyclerView logisticsRecyclerView;
    @BindView(R.id.right_search_layout)
    LinearLayout rightSearchLayout;
    @BindView(R.id.search_clothing_button)
    StateImageView searchClothingButton;
    @BindView(R.id.search_edit_text)
    ClearEditText searchEditText;
    @BindView(R.id.count_RecyclerView)
    MyLRecyclerView countRecyclerView;
    @BindView(R.id.sure_factory)
    StateButton sureFactory;
    @BindView(R.id.right_include)
    PercentLinearLayout rightInclude;
    @BindView(R.id.left_include)
    LinearLayout leftInclude;
    @BindView(R.id.tab_lin)
    View tabLin;
    @BindView(R.id.search_button)
    StateImageView searchButton;
    @BindView(R.id.delete_btn)
    StateButton deleteBtn;
    @BindView(R.id.left_search_line)
    View leftSearchLine;
    @BindView(R.id.left_titles)
    TextView leftTitles;
    @BindView(R.id.add_btn)
    StateButton addBtn;
    @BindView(R.id.start_count_btn)
    StateButton startCountBtn;
    @BindView(R.id.batch_btn)
    StateImageView batchBtn;
    @BindView(R.id.code_name)
    TextView codeName;
    @BindView(R.id.check_btn)
    StateButton checkBtn;
    @BindView(R.id.deficiency_btn)
    StateButton deficiencyBtn;
    @BindView(R.id.rfid_btn)
    StateImageView rfid_btn;
    @BindView(R.id.already_productCnt)
    TextView alreadyProductCnt;
    @BindView(R.id.already_productsum)
    TextView alreadyProductsum;
    @BindView(R.id.productCnt)
    TextView productCnt;
    @BindView(R.id.productsum)
    TextView productsum;
    @BindView(R.id.search_edit_left)
    ClearEditText searchEditLeft;
    @BindView(R.id.no_data)
    TextView noData;
    @BindView(R.id.no_right_data)
    TextView noRightData;
    @BindView(R.id.back_btn)
    StateImageView backBtn;
    @BindView(R.id.print_factory_receipt_btn)
    StateButton printFactoryReceiptBtn;

    /**
     * When set from the arguments, the screen opens straight on this batch, hides both search bars
     * and does not start RFID reading when it becomes visible.
     */
    private BatchlTabBean.ListBean mBatchlTab;
    private String mParam2;
    /**
     * Backing list handed to StartFactoryAdapter in initAdapter, so getLossClothingId sees the
     * same items the adapter shows and toggles.
     */
    private ArrayList<ProductBatchInBean> mCountData;
    private StartFactoryAdapter mStartFactoryAdapter;
    /**
     * Holds exactly three route steps once loadDetailleftData has run for a batch with a factory
     * name.
     */
    private ArrayList<FactoryBatchInBean> mLogisticsData;
    private LogisticsAdapter mLogisticsAdapter;
    //入厂点数数量
    private int alreadyCount;
    //丢失货物数量
    public int loseFactoryCount;
    /**
     * Total product count from the batch details, compared against alreadyCount in
     * showTotalCountStyle to choose red or green totals and which buttons to show.
     */
    private int mProductSum;
    /**
     * These two strings are matched against the sure_factory button's current text to decide
     * whether a click confirms leaving or prints the list.
     */
    private String leaveFactoryHite;
    private String rightId;
    private String searchKeyright;
    private String srtsearchEditright;
    private StartCountDialogFragment mStartCountDialog;
    private String strsearchEditText;
    //上报丢失id
    public String clotgingId;
    //未核对数量
    private int notCheck;
    /**
     * Batch id used by add, refresh, loss reporting, check-all and the reload after delete; set
     * from the details or from the first listed item.
     */
    public String outId;
    /**
     * Tracks onSupportVisible and onSupportInvisible so that RFID events arriving while the screen
     * is hidden are ignored.
     */
    private boolean isVisible;
    /**
     * Records which search started the current load: true for the left batch-code search or an
     * argument batch, false for the right search, and the two load callbacks read it to decide
     * what to fetch next.
     */
    private boolean isleftSearch;

    /**
     * Set from the batch details and by sureFactorySuccess; when true, the confirm button becomes
     * a print button and the item list is marked finished.
     */
    private boolean isFinish;
    private WebSettings settings;
    /**
     * Id sent when confirming leave, building the print URL and fetching receipt data; it is taken
     * from the details, so it stays unset until loadDetailleftData runs.
     */
    private String batchInId;
    private String printList;
    private CustomPopWindow mReportLossWindow;
    private CustomPopWindow mAllCheckWindow;
    /**
     * Both popups share mLossListener, so this flag tells its submit branch whether the check-all
     * popup or the loss popup is open.
     */
    private boolean isshowAllCheck;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    public LeaveFactoryFragment() {
    }


    /**
     * Packs the batch tab and string into the arguments bundle, so they come back after the
     * fragment is recreated.
     */
    public static LeaveFactoryFragment newInstance(Parcelable param1, String param2) {
        LeaveFactoryFragment fragment = new LeaveFactoryFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mBatchlTab stays null and the screen starts in search mode.
        if (getArguments() != null) {
            mBatchlTab = getArguments().getParcelable(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected LeverFactoryPesenter createPresenter() {
        return new LeverFactoryPesenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leave_factory, container, false);
        // Views must be bound before initView, initAdapter and initListener run, because all three
        // use the bound fields, and initAdapter needs the lists that initView creates.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initAdapter();
        initListener();
        return view;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        isVisible = true;
        if (CheckUtils.isNull(mBatchlTab)) {
            //启动RFID
            UsbrfidReaderHelper.getInstance().readCardNum();
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Reading is cancelled on every hide, whichever mode the screen is in.
        isVisible = false;
        //关闭读IFR
        UsbrfidReaderHelper.getInstance().cancelReadCardNum();
    }

    @Override
    protected void initView() {
        // With a batch tab, the left detail request is sent at once and isleftSearch is set, so
        // the reply goes on to load the item list as well.
        if (!CheckUtils.isNull(mBatchlTab)) {
            batchBtn.setVisibility(View.GONE);
            backBtn.setVisibility(View.VISIBLE);
            leftTitles.setText("批号：" + mBatchlTab.getCode());
            leftSearchLayout.setVisibility(View.GONE);
            rightSearchLayout.setVisibility(View.GONE);
            mvpPresenter.detailleft(mBatchlTab.getCode());
            isleftSearch = true;
        }
        // Hides every action button and the right panel until a load callback decides what to
        // show.
        showLoadingLayout();
        leaveFactoryHite = resources.getString(R.string.sure_leave_factory);
        printList = resources.getString(R.string.print_list);
        mCountData = new ArrayList<>();
        mLogisticsData = new ArrayList<>();
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        // The count list is wrapped in LRecyclerViewAdapter for pull-to-refresh, so changes to its
        // data are announced through the wrapper, mLRecyclerViewAdapter.
        initLinearRecyclerView(countRecyclerView);
        countRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mStartFactoryAdapter = new StartFactoryAdapter(_mActivity, mCountData, true);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mStartFactoryAdapter);
        countRecyclerView.setAdapter(mLRecyclerViewAdapter);

        initLinearRecyclerView(logisticsRecyclerView);
        mLogisticsAdapter = new LogisticsAdapter(_mActivity, mLogisticsData);
        logisticsRecyclerView.setAdapter(mLogisticsAdapter);
        countRecyclerView.setFocusable(false);
    }


    @Override
    protected void initListener() {
        super.initListener();
        // Clicks on item rows toggle their check mark, which delete and loss reporting use later.
        mStartFactoryAdapter.setOnItemClickListener(mOnItemClickListener);

        countRecyclerView.setOnRefreshListener(mOnRefreshListener);
        searchEditLeft.setOnEditorActionListener(mOnEditorActionListener);
        searchEditText.setOnEditorActionListener(mOnEditorActionListener);
        // Focus starts on the right search box, so typed or entered codes go to the item search
        // first.
        searchEditText.requestFocus();
    }

    TextView.OnEditorActionListener mOnEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Either a hardware Enter key or the IME Done action runs the search that belongs to
            // the box that fired it; returning false lets the default editor handling continue.
            if ((!CheckUtils.isNull(event) && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                if (v == searchEditLeft) {
                    searchLeftBarode();
                } else if (v == searchEditText) {
                    searchRightBatch();
                }
            }
            return false;
        }
    };

    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Rows are cleared before the reload, so the list stays empty rather than stale until
            // the result arrives through loadbatchListSuccess.
            mStartFactoryAdapter.getDatas().clear();
            mLRecyclerViewAdapter.notifyDataSetChanged();
            mvpPresenter.createBatchOut1(outId, false);
        }
    };

    /**
     * Tapping a row flips its check flag in place; nothing is sent to the server until delete or
     * loss reporting reads the flags.
     */
    private OnItemClickListener mOnItemClickListener=new MyOnItemClickListener(){
        @Override
        public void onItemClick(ViewGroup parent, View view, Object o, int position) {
            super.onItemClick(parent, view, o, position);
            if (mStartFactoryAdapter.getItem(position) == null) return;
            ProductBatchInBean item = mStartFactoryAdapter.getItem(position);
            item.setCheck(!item.isCheck());
            mLRecyclerViewAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Joins the ids of checked rows with commas and also stores the result in clotgingId, which
     * the loss popup's submit sends later, so this must run before that popup opens. Example:
     * checked ids 5 and 9 build "5,9,", and the trailing comma is then dropped to give "5,9"; with
     * nothing checked the result is "".
     */
    private String getLossClothingId() {
        clotgingId = "";
        StringBuffer mStringBuffer = new StringBuffer();
        for (int j = 0; j < mCountData.size(); j++) {
            ProductBatchInBean mCountitem = mCountData.get(j);
            if (mCountitem.isCheck()) {
                mStringBuffer.append(mCountitem.getId() + ",");
            }
        }
        if (mStringBuffer.length() != 0) {
            clotgingId = mStringBuffer
                    .deleteCharAt(mStringBuffer.length() - 1).toString();
        }
        return clotgingId;
    }


    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Each RFID card number is written into the right search box and searched, the same as a
     * manual right search.
     */
    @Subscribe
    public void onEvent(MembershipCardEvent event) {
        switch (event.getMessage()) {
            case cardNum:
                // Reads are dropped while the counting dialog is showing, so that they do not
                // replace the list being counted, and also while this screen is hidden.
                if (!CheckUtils.isNull(mStartCountDialog) && mStartCountDialog.getDialog() != null && mStartCountDialog.getDialog().isShowing()) {
                    return;
                }
                if (!isVisible) {
                    return;
                }
                String rfidSecretCard = (String) event.getData();
                searchEditText.setText(rfidSecretCard);
                searchRightBatch();
                break;
        }
    }

    /**
     * Shared by the add, count and download dialogs; the id they report decides the follow-up.
     */
    private OnConfirmClickListener mOnConfirmClickListener = new OnConfirmClickListener() {
        @Override
        public void onChildItemClick(int id, Object msg) {
            switch (id) {
                case R.id.edit_name_submit:
                    // Opens SettingFragment with request code 2.
                    start(SettingFragment.newInstance(2, ""), 2);
                    break;
                // This id reloads the list and the details through deleteSucceed.
                case 111111:
                    deleteSucceed();
                    break;
                // This id restarts RFID reading, but only in search mode.
                case 110000:
                    if (!CheckUtils.isNull(mBatchlTab)) {
                        return;
                    }
                    //启动RFID
                    UsbrfidReaderHelper.getInstance().readCardNum();
                    break;
            }
        }
    };

    /**
     * Called by the counting dialog for each item confirmed at position pos: the row becomes
     * status 1 and alreadyCount goes up by one, and then the buttons and totals are redrawn.
     */
    private StartCountDialogFragment.OnCounntSucceedListener mOnCounntSucceed = new StartCountDialogFragment.OnCounntSucceedListener() {
        @Override
        public void onCounntSucceed(int pos) {
            ProductBatchInBean item = mStartFactoryAdapter.getItem(pos);
            item.setFactoryStatusText("已核对");
            item.setFactoryStatus(1);
            alreadyCount++;
            mLRecyclerViewAdapter.notifyDataSetChanged();
            showTotalCountStyle();
        }
    };

    /**
     * One handler for every action button on the screen; most cases only open a dialog or send a
     * presenter request, and the list reloads when the result comes back.
     */
    @OnClick({R.id.search_button, R.id.back_btn, R.id.deficiency_btn,
            R.id.add_btn, R.id.delete_btn, R.id.rfid_btn, R.id.search_clothing_button,
            R.id.start_count_btn, R.id.batch_btn, R.id.check_btn, R.id.sure_factory, R.id.print_factory_receipt_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_button:
                searchLeftBarode();
                break;
            case R.id.back_btn:
                finish();
                break;
            case R.id.delete_btn:
                // Builds a comma-joined list of checked ids and removes the trailing comma; when
                // nothing is checked, no delete request is sent.
                StringBuffer mStringBuffer = new StringBuffer();
                for (ProductBatchInBean mitem : mStartFactoryAdapter.getDatas()) {
                    if (mitem.isCheck()) {
                        mStringBuffer.append(mitem.getId()).append(",");
                    }
                }
                String orderProIds = mStringBuffer.toString();
                if (!CheckUtils.isEmpty(orderProIds)) {
                    if (orderProIds.endsWith(",")) {
                        orderProIds = orderProIds.substring(0, orderProIds.length() - 1);
                    }
                    mvpPresenter.deleteBatch(orderProIds);
                }


                break;
            case R.id.add_btn:
                // Adding needs a loaded batch, so the dialog is shown only once outId is set.
                if (!CheckUtils.isEmpty(outId)) {
                    AddBatchDialogtFragment mAddBatchDialogt = AddBatchDialogtFragment.newInstance(outId, "");
                    mAddBatchDialogt.setOnConfirmClickListener(mOnConfirmClickListener);
                    mAddBatchDialogt.show(getChildFragmentManager(), mAddBatchDialogt.getClass().getName());
                }
                break;
            case R.id.rfid_btn:
                UsbrfidReaderHelper.getInstance().readCardNum();
                break;
            case R.id.deficiency_btn:
                // The loss popup opens only when at least one row is checked, and
                // getLossClothingId fills clotgingId here for the submit step.
                if (!CheckUtils.isEmpty(getLossClothingId())) {
                    isshowAllCheck = false;
                    mReportLossWindow = DialogTool.getSingleton().showPopReportLoss(_mActivity, sureFactory, null, mLossListener);
                }

                break;
            case R.id.check_btn:
                isshowAllCheck = true;
                // The check-all popup reuses the loss popup layout with a question text, and
                // isshowAllCheck routes its submit branch.
                mAllCheckWindow = DialogTool.getSingleton().showPopReportLoss(_mActivity, sureFactory, "是否全部核对衣物数量？", mLossListener);

                break;
            case R.id.start_count_btn:
                // The counting dialog gets the adapter's current list as a parcelable list, with
                // true as its second argument.
                if (!CheckUtils.isEmpty(mStartFactoryAdapter.getDatas())) {
                    ArrayList<ProductBatchInBean> mdata = (ArrayList<ProductBatchInBean>) mStartFactoryAdapter.getDatas();
                    mStartCountDialog = new StartCountDialogFragment();
                    Bundle mBundle = new Bundle();
                    mBundle.putParcelableArrayList("param1", mdata);
                    mBundle.putBoolean("param2", true);
                    mStartCountDialog.setArguments(mBundle);
                    mStartCountDialog.setOnConfirmClickListener(mOnConfirmClickListener);
                    mStartCountDialog.setOnCounntSucceedListener(mOnCounntSucceed);
                    mStartCountDialog.show(getChildFragmentManager(), mStartCountDialog.getClass().getName());
                }
                break;
            case R.id.batch_btn:
                start(new FactoryTabFragment());
                break;
            case R.id.search_clothing_button:
                searchRightBatch();
                break;
            case R.id.sure_factory:
                // The button's text, set by showTotalCountStyle or sureFactorySuccess, decides the
                // action: print the list through the WebView, or confirm that the batch leaves.
                String strsureFactory = sureFactory.getText().toString();
                if (printList.equals(strsureFactory)) {
                    // Prints through the WebView only when CheckUtils.isAppInstalled reports true;
                    // otherwise a download dialog is offered.
                    if (CheckUtils.isAppInstalled()) {
                        printService(Constant.printUrl(batchInId));
                    } else {
                        DownloadDialogFragment mDownloadDialog = DownloadDialogFragment.newInstance("", "");
                        mDownloadDialog.setOnConfirmClickListener(mOnConfirmClickListener);
                        mDownloadDialog.show(getChildFragmentManager(), mDownloadDialog.getClass().getName());
                    }
                } else if (strsureFactory.equals(leaveFactoryHite)) {
                    // Confirming leave needs the batch id from the details load.
                    if (!CheckUtils.isEmpty(batchInId)) {
                        mvpPresenter.sureLeaveFactory(_mActivity, batchInId);
                    }
                }
                break;

            case R.id.print_factory_receipt_btn:
                //票据
                if (CheckPrinterHelper.isReceipt()) {
                    mvpPresenter.printbatchOut(batchInId);
                }
                break;
        }
    }

    /**
     * Handles the submit button of both popups; each popup's window field is set when it opens, so
     * the matching one is dismissed.
     */
    private View.OnClickListener mLossListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.submit:
                    if (isshowAllCheck) {
                        mAllCheckWindow.dissmiss();
                        mvpPresenter.checkAllConfirmProFactory(_mActivity, outId);
                    } else {
                        // Sends the ids stored by getLossClothingId when the loss popup opened;
                        // changing the checks while the popup is open does not change what is
                        // sent.
                        mvpPresenter.loseLeaveFactory(clotgingId, outId);
                        mReportLossWindow.dissmiss();
                    }
                    break;
            }
        }
    };

    /**
     * A left search sets isleftSearch before the request, so loadDetailleftData goes on to fetch
     * the item list. Empty input does nothing.
     */
    private void searchLeftBarode() {
        strsearchEditText = getText(searchEditLeft);
        if (!CheckUtils.isEmpty(strsearchEditText)) {
            KeyBoardUtil.hideKeyboard(_mActivity);
            isleftSearch = true;
            mvpPresenter.detailleft(strsearchEditText);
        }
    }

    /**
     * A right search clears isleftSearch, so loadbatchListSuccess fetches the batch details from
     * the first item's outId. Empty input does nothing.
     */
    private void searchRightBatch() {
        srtsearchEditright = getText(searchEditText);
        if (!CheckUtils.isEmpty(srtsearchEditright)) {
            KeyBoardUtil.hideKeyboard(_mActivity);
            isleftSearch = false;
            mvpPresenter.createBatchOut(srtsearchEditright, true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; view fields must not be used after this.
        unbinder.unbind();
    }

    @Override
    public void loadDetailleftData(FactoryBatchInBean mitem) {
        mLogisticsData.clear();
        outId = mitem.getId();
        if (!CheckUtils.isNull(mitem.getFactoryName())) {
            // Step one is always marked with true and carries the status text.
            FactoryBatchInBean mBatchInBean1 = new FactoryBatchInBean(mitem.getFactoryName(), mitem.getFactoryWorkTime(), true);
            mBatchInBean1.setStatusText(mitem.getStatusText());
            FactoryBatchInBean mBatchInBean2;
            if (!CheckUtils.isNull(mitem.getLogisticsWorkName())) {
                mBatchInBean2 = new FactoryBatchInBean(mitem.getLogisticsWorkName(), mitem.getLogisticsWorkTime(), true);
            } else {
                // With no logistics name, step two is a blank placeholder marked false.
                mBatchInBean2 = new FactoryBatchInBean("", 0, false);
            }
            FactoryBatchInBean mBatchInBean3;
            if (!CheckUtils.isNull(mitem.getStoreName())) {
                // The store step is marked true only when the logistics step is, so a step is
                // never marked ahead of the step before it.
                if (mBatchInBean2.isgreed()) {
                    mBatchInBean3 = new FactoryBatchInBean(mitem.getStoreName(), mitem.getStoreWorkTime(), true);
                } else {
                    mBatchInBean3 = new FactoryBatchInBean(mitem.getStoreName(), mitem.getStoreWorkTime(), false);
                }
            } else {
                // With no store name, step three shows "未知" and is marked false.
                mBatchInBean3 = new FactoryBatchInBean("未知", 0, false);
            }
            codeName.setText("出厂批次：" + mitem.getCode());
            // isFinish must be set before showTotalCountStyle runs, because it picks the confirm
            // or print text.
            isFinish = mitem.getIsFinish();

            batchInId = mitem.getId();

            mLogisticsData.add(mBatchInBean1);
            mLogisticsData.add(mBatchInBean2);
            mLogisticsData.add(mBatchInBean3);

            mLogisticsAdapter.setDatas(mLogisticsData);
            leftInclude.setVisibility(View.VISIBLE);

            // mProductSum comes from getallProductSum and is the value that showTotalCountStyle
            // compares with the count.
            mProductSum = mitem.getallProductSum();
            productsum.setText(mitem.getProductSum());
            productCnt.setText(mitem.getProductCnt() + mitem.getAnnexCnt());

            alreadyProductCnt.setText(mitem.getProductCnt() + mitem.getAnnexCnt());

            // After a right search, the item list is already loaded and only the totals are
            // redrawn; after a left search, the item list is fetched next for this batch id.
            if (!isleftSearch) {
                showTotalCountStyle();
            } else {
                rightId = mitem.getId();
                mvpPresenter.createBatchOut1(rightId, false);
            }
        }

    }


    @Override
    public void loadbatchListSuccess(List<ProductBatchInBean> mFactoryBatchInBean, String batchCode) {
        alreadyCount = 0;
        loseFactoryCount = 0;
        notCheck = 0;
        if (CheckUtils.isEmpty(mFactoryBatchInBean)) {
            showNullLayout();
        } else {
            showContentLayout();
            // After a right search, the batch id comes from the first item and its details are
            // requested; a left search already has them.
            if (!isleftSearch) {
                outId = mFactoryBatchInBean.get(0).getOutId();
                mvpPresenter.detailleft1(outId);
            }
            // Status 0 counts as not checked, 1 as counted and 2 as lost; any other value is left
            // out of all three counters.
            for (int i = 0; i < mFactoryBatchInBean.size(); i++) {
                int mstatus = mFactoryBatchInBean.get(i).getFactoryStatus();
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

        // The adapter list is replaced even when the result is empty, so rows from the previous
        // batch do not remain.
        mStartFactoryAdapter.getDatas().clear();
        mStartFactoryAdapter.getDatas().addAll(mFactoryBatchInBean);
        mLRecyclerViewAdapter.notifyDataSetChanged();
        // After a left search, the left box is cleared and focused for the next code; after a
        // right search, the searched code is kept in searchKeyright.
        if (isleftSearch) {
            searchEditLeft.setText("");
            searchEditLeft.requestFocus();
        } else {
            searchKeyright = batchCode;
        }

        showTotalCountStyle();

    }

    /**
     * Chooses the visible buttons from notCheck, alreadyCount, loseFactoryCount, mProductSum and
     * isFinish. Example: total 10, counted 7, lost 3, unchecked 0 and not finished: the first
     * branch shows the confirm button, and then, because 10 > 7, the totals turn red, and because
     * 7 + 3 == 10 the confirm and receipt buttons stay visible with the leave text.
     */
    private void showTotalCountStyle() {
        alreadyProductsum.setText("共点数 " + alreadyCount + " 件");
        if (notCheck != 0) {
            deficiencyBtn.setVisibility(View.VISIBLE);
            checkBtn.setVisibility(View.VISIBLE);
            startCountBtn.setVisibility(View.VISIBLE);
            sureFactory.setVisibility(View.GONE);
            printFactoryReceiptBtn.setVisibility(View.GONE);
            setShowClothingBtn();
        } else if (notCheck == 0) {
            checkBtn.setVisibility(View.GONE);
            deficiencyBtn.setVisibility(View.GONE);
            startCountBtn.setVisibility(View.GONE);
            sureFactory.setVisibility(View.VISIBLE);
            sureFactory.setText(isFinish ? printList : leaveFactoryHite);
            printFactoryReceiptBtn.setVisibility(isFinish ? View.VISIBLE : View.GONE);
            //隐藏按钮
            setShowClothingBtn();
        }
        // Fewer items counted than the total: the totals turn red, and once at least one item is
        // counted on an unfinished batch, leaving is offered only when counted plus lost equals
        // the total.
        if (mProductSum > alreadyCount) {
            alreadyProductsum.setTextColor(resources.getColor(R.color.normal_red));
            alreadyProductCnt.setTextColor(resources.getColor(R.color.normal_red));
            if (!isFinish && alreadyCount > 0) {
                sureFactory.setVisibility((alreadyCount + loseFactoryCount == mProductSum) ? View.VISIBLE : View.GONE);
                sureFactory.setText(leaveFactoryHite);
                printFactoryReceiptBtn.setVisibility((alreadyCount + loseFactoryCount == mProductSum) ? View.VISIBLE : View.GONE);
                setShowClothingBtn();
            }

            if (alreadyProductsum.getVisibility() == View.GONE) {
                alreadyProductsum.setVisibility(View.VISIBLE);
            }
            alreadyProductCnt.setVisibility(View.VISIBLE);
        } else if (mProductSum == alreadyCount) {
            // Once every product is counted, an open counting dialog is closed, so counting ends
            // on its own.
            if (!CheckUtils.isNull(mStartCountDialog) && mStartCountDialog.getDialog() != null && mStartCountDialog.getDialog().isShowing()) {
                mStartCountDialog.dismiss();
            }
            alreadyProductsum.setTextColor(resources.getColor(R.color.green));
            alreadyProductCnt.setTextColor(resources.getColor(R.color.green));
            sureFactory.setVisibility(View.VISIBLE);
            sureFactory.setText(isFinish ? printList : leaveFactoryHite);
            printFactoryReceiptBtn.setVisibility(isFinish ? View.VISIBLE : View.GONE);
            setShowClothingBtn();
            checkBtn.setVisibility(View.GONE);
            startCountBtn.setVisibility(View.GONE);
            deficiencyBtn.setVisibility(View.GONE);
        }

        // Clears the right search box after every redraw, ready for the next scan.
        searchEditText.setText("");

        hideSoftInput();
    }

    /**
     * Uses the receipt button's visibility as the finished signal: while it is visible, add and
     * delete are hidden and every row is marked finished; otherwise both buttons come back.
     */
    private void setShowClothingBtn() {
        if (printFactoryReceiptBtn.getVisibility() == View.VISIBLE) {
            deleteBtn.setVisibility(View.GONE);
            addBtn.setVisibility(View.GONE);
            if (mStartFactoryAdapter.getDatas().size() != 0) {
                for (ProductBatchInBean bean : mStartFactoryAdapter.getDatas()) {
                    bean.setFinish(true);
                }
                mStartFactoryAdapter.notifyDataSetChanged();
            }
        } else {
            deleteBtn.setVisibility(View.VISIBLE);
            addBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void showNullLayout() {
        super.showNullLayout();
        tabLin.setVisibility(View.GONE);
        rightInclude.setVisibility(View.GONE);
        noRightData.setVisibility(View.VISIBLE);
        startCountBtn.setVisibility(View.GONE);
        deficiencyBtn.setVisibility(View.GONE);
        checkBtn.setVisibility(View.GONE);
        countRecyclerView.setVisibility(View.GONE);
        addBtn.setVisibility(View.GONE);
        deleteBtn.setVisibility(View.GONE);
    }

    public void showLoadingLayout() {
        addBtn.setVisibility(View.GONE);
        deleteBtn.setVisibility(View.GONE);
        checkBtn.setVisibility(View.GONE);
        startCountBtn.setVisibility(View.GONE);
        deficiencyBtn.setVisibility(View.GONE);
        rightInclude.setVisibility(View.GONE);
        countRecyclerView.setVisibility(View.GONE);
    }

    @Override
    protected void showContentLayout() {
        super.showContentLayout();
        countRecyclerView.setVisibility(View.VISIBLE);
        rightInclude.setVisibility(View.VISIBLE);
        noRightData.setVisibility(View.GONE);
        tabLin.setVisibility(View.VISIBLE);
    }

    @Override
    public void refreshFinish() {
        countRecyclerView.refreshComplete(10);
    }

    @Override
    public void loadFail(String errs) {
        T.show(errs);
    }

    @Override
    public void sureFactorySuccess() {
        // After leaving is confirmed, both search boxes are cleared and the keyboard hidden, and
        // the confirm button switches to print mode.
        isFinish = true;
        searchEditText.setText("");
        searchEditLeft.setText("");
        searchEditText.requestFocus();
        KeyBoardUtil.hideInputmethod(searchEditText);
        KeyBoardUtil.hideInputmethod(searchEditLeft);
        //显示确认按钮
        DialogTool.getSingleton().showPopEnterFactory(true, (SupportActivity) _mActivity, sureFactory);
        sureFactory.setText(printList);
        printFactoryReceiptBtn.setVisibility(View.VISIBLE);
        //隐藏按钮
        setShowClothingBtn();
    }

    private void clearInitState() {
        checkBtn.setVisibility(View.GONE);
        mLogisticsAdapter.getDatas().clear();
        mLogisticsAdapter.notifyDataSetChanged();
        mStartFactoryAdapter.getDatas().clear();
        mLRecyclerViewAdapter.notifyDataSetChanged();
        sureFactory.setVisibility(View.GONE);
        startCountBtn.setVisibility(View.GONE);
        deficiencyBtn.setVisibility(View.GONE);
        leftInclude.setVisibility(View.GONE);
        rightInclude.setVisibility(View.GONE);

        alreadyCount = 0;
        loseFactoryCount = 0;
        notCheck = 0;
        rightId = "";
        clotgingId = "";
        outId = "";
        batchInId = "";
    }

    @Override
    public void loseFactorySuccess(String message) {
        // Shows the server message, then forces the list's refresh, which reloads the items and
        // recounts the statuses.
        T.show(message);
        countRecyclerView.forceToRefresh();
    }

    @Override
    public void checkAllFactory(String msg) {
        // Reloads the list and hides the counting actions at once, without waiting for the reload
        // to recount.
        countRecyclerView.forceToRefresh();
        //可定全部成功 状态显示全部ok
        checkBtn.setVisibility(View.GONE);
        startCountBtn.setVisibility(View.GONE);
        deficiencyBtn.setVisibility(View.GONE);
    }

    @Override
    public void loadPrintbatchOutSuccess(PrintAloneBean mPrintAloneBean) {
        // Sends the loaded receipt data to PrinterReceipt with a new GpDevice.
        GpDevice mGpDevice = new GpDevice();
        PrinterReceipt.getInstance().printleaveFactory(mPrintAloneBean, mGpDevice);
    }

    @Override
    public void deleteSucceed() {
        //获取批次内产品列表
        mvpPresenter.createBatchOut1(outId, true);
        //获取批次详情
        mvpPresenter.detailleft1(outId);
    }

    /**
     * Loads the print URL into the hidden WebView, and once the page has loaded, hands it to the
     * system print service.
     */
    private void printService(String loadurl) {
        settings = webView.getSettings();
        Constant.initWeb(settings, webView);
        webView.requestFocus();
        webView.loadUrl(loadurl);
        // The client sends every link back into the same WebView and shows a progress dialog while
        // a page loads.
        webView.setWebViewClient(new WebViewClient() {
            //防止加载网页时调起系统浏览器
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showProgressDialog();
            }

            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissProgressDialog();
                // The print job starts only after the page has finished loading, so the document
                // is fully rendered before printing.
                createWebPrintJob(webView);
                webView.setLayerType(View.LAYER_TYPE_NONE, null);
                // Turns automatic image loading back on if Constant.initWeb left it off.
                if (!settings.getLoadsImagesAutomatically()) {
                    settings.setLoadsImagesAutomatically(true);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                com.zaldelor.pad.utils.T.show("加载失败");
                dismissProgressDialog();
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void createWebPrintJob(WebView webView) {
        try {
            PrintManager printManager = (PrintManager) _mActivity.getSystemService(Context.PRINT_SERVICE);
            PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter();
            String jobName = getString(R.string.app_name) + " Document";
            printManager.print(jobName, printAdapter,
                    new PrintAttributes.Builder().build());
        } catch (Exception e) {
            com.zaldelor.pad.utils.T.show("预览出错");
        }
    }
}
