/*
 * Shows one filtered, page-by-page list of batch records in a two-column grid and handles the
 * buttons on each row. Paging runs through a PageWrapper. startRefresh and load-more call
 * loadPage, and the IPage built in initView asks the presenter for a page using this tab's mParam1
 * filter and the current searchMsg. The presenter's loadSuccess feeds the result back through
 * addDataSource into mIAdapter, which sets or adds rows in the adapter. Row buttons call presenter
 * methods, and the row is kept in a field so the matching callback can update it later. Receipts
 * print either through a WebView page sent to the Android print framework or through print data
 * handed to PrinterReceipt.
 */
package com.zaldelor.pad.ui.leaveFactory;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.gprinterio.GpDevice;
import com.mcxtzhang.commonadapter.rv.OnItemClickListener;
import com.zaldelor.pad.R;
import com.zaldelor.pad.adapter.FactoryListAdapter;
import com.zaldelor.pad.base.IAdapter;
import com.zaldelor.pad.base.IPage;
import com.zaldelor.pad.base.MvpFragment;
import com.zaldelor.pad.base.PageWrapper;
import com.zaldelor.pad.bean.BatchlTabBean;
import com.zaldelor.pad.bean.PrintAloneBean;
import com.zaldelor.pad.consts.Constant;
import com.zaldelor.pad.dialog.DownloadDialogFragment;
import com.zaldelor.pad.listener.MyOnItemClickListener;
import com.zaldelor.pad.listener.OnConfirmClickListener;
import com.zaldelor.pad.listener.OnItemChildClickListener;
import com.zaldelor.pad.presenter.FactoryTabPesenter;
import com.zaldelor.pad.printer.CheckPrinterHelper;
import com.zaldelor.pad.printer.PrinterReceipt;
import com.zaldelor.pad.ui.setting.SettingFragment;
import com.zaldelor.pad.utils.CheckUtils;
import com.zaldelor.pad.utils.T;
import com.zaldelor.pad.view.FactoryTabView;
import com.zaldelor.pad.widget.MultipleStatusView;
import com.zaldelor.pad.widget.MyLRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 批次出门历史
 */
public class FactoryListFragment extends MvpFragment<FactoryTabPesenter> implements FactoryTabView {
    /**
     * Switches between content, empty and no-network states; the grid and the WebView are looked
     * up inside it, so it must be bound before initAdapter runs.
     */
    @BindView(R.id.status_view)
    MultipleStatusView statusView;
    Unbinder unbinder;
    /**
     * Request code for the detail screen; onFragmentResult matches on it.
     */
    public static final int DETAILAS_RESULT_CODE = 0x10;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * mParam1 is the filter sent with every page request; FactoryTabFragment gives each of its
     * tabs a different value.
     */
    private String mParam1;
    private String mParam2;
    private boolean isloadFinish;
    private MyLRecyclerView recyclerView;
    /**
     * Used only by printService to load the receipt page and build a print job from it.
     */
    private WebView webView;
    private WebSettings settings;
    private PageWrapper mPageWrapper;
    private FactoryListAdapter mFactoryListAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private ArrayList<BatchlTabBean.ListBean> mData;
    /**
     * Receives rows from mPageWrapper. In both methods, when isNextLoad is false the call becomes
     * setNoMore(true), which marks the list as fully loaded; when it is true setNoMore is not
     * called at all.
     */
    IAdapter mIAdapter = new IAdapter() {
        @Override
        public void setDataSource(List data, boolean isNextLoad) {
            mFactoryListAdapter.setDatas(data);
            mLRecyclerViewAdapter.notifyDataSetChanged();
            if (!isNextLoad) {
                recyclerView.setNoMore(!isNextLoad);
            }
        }

        @Override
        public void loadMoreFinish(List data, boolean isNextLoad) {
            mFactoryListAdapter.addDatas(data);
            mLRecyclerViewAdapter.notifyDataSetChanged();
            if (!isNextLoad) {
                recyclerView.setNoMore(!isNextLoad);
            }
        }
    };
    /**
     * Zero-based index of the row whose button was clicked last.
     */
    private int selectPos;
    private OnItemClickListener mOnItemClick = new MyOnItemClickListener() {
        @Override
        public void onItemClick(ViewGroup parent, View view, Object o, int position) {
            super.onItemClick(parent, view, o, position);
            // The row is checked for null before it is used.
            if (mFactoryListAdapter.getItem(position) != null) {
                BatchlTabBean.ListBean mitem = mFactoryListAdapter.getItem(position);
                // The detail screen is started through the parent, so a tap does nothing unless
                // this fragment sits inside a FactoryTabFragment.
                if (getParentFragment() instanceof FactoryTabFragment) {
                    FactoryTabFragment mLeaveFactoryFragment = (FactoryTabFragment) getParentFragment();
                    mLeaveFactoryFragment.startForResult(LeaveFactoryFragment.newInstance(mitem, ""), DETAILAS_RESULT_CODE);
                }
            }
        }
    };
    public BatchlTabBean.ListBean mItem;
    private BatchlTabBean.ListBean mDeleteItem;
    private BatchlTabBean.ListBean mFinishItem;
    private String searchMsg = "";
    /**
     * Button clicks inside a row. The row is remembered in mItem, and in mDeleteItem or mFinishItem,
     * because deleteSuccess and loadFinishSuccess act on it after the presenter answers.
     */
    private OnItemChildClickListener mOnItemChildListener = new OnItemChildClickListener() {
        @Override
        public void onChildItemClick(int id, int pos) {

            List<BatchlTabBean.ListBean> mFactoryData = mFactoryListAdapter.getDatas();
            // pos is taken as one-based: a click with pos 3 reads index 2, and the size check
            // keeps pos - 1 no larger than the last index.
            if (mFactoryData.size() >= pos) {
                selectPos = pos - 1;
                if (CheckUtils.isNull(mFactoryData.get(selectPos))) {
                    return;
                }
                mItem = mFactoryData.get(selectPos);
                switch (id) {
                    case R.id.print_receipt_btn:
                        // If CheckUtils.isAppInstalled() passes, the receipt page is loaded and
                        // printed through the WebView; otherwise a download dialog opens whose
                        // confirm button leads to settings.
                        if (CheckUtils.isAppInstalled()) {
                            printService(Constant.printUrl("" + mItem.getId()));
                        } else {
                            DownloadDialogFragment mDownloadDialog = DownloadDialogFragment.newInstance("", "");
                            mDownloadDialog.setOnConfirmClickListener(mOnConfirmClickListener);
                            mDownloadDialog.show(getChildFragmentManager(), mDownloadDialog.getClass().getName());
                        }
                        break;
                    case R.id.easy_print_btn:
                        // Direct printing is only requested when CheckPrinterHelper.isReceipt()
                        // allows it; the data comes back in loadPrintbatchOutSuccess.
                        if (CheckPrinterHelper.isReceipt()) {
                            mvpPresenter.printbatchOut("" + mItem.getId());
                        }
                        break;
                    case R.id.isFinish:
                        // Kept apart from mItem so that loadFinishSuccess marks this row even if
                        // another row is clicked before the reply arrives.
                        mFinishItem = mItem;
                        mvpPresenter.finishFactory("" + mItem.getId());
                        break;
                    case R.id.delete_btn:
                        // Kept apart from mItem so that deleteSuccess removes this row even if
                        // another row is clicked before the reply arrives.
                        mDeleteItem = mItem;
                        mvpPresenter.batchIndelete(_mActivity, "" + mItem.getId());
                        break;
                }

            }
        }
    };
    /**
     * Confirming the download dialog opens SettingFragment through the parent; nothing happens
     * outside a FactoryTabFragment.
     */
    private OnConfirmClickListener mOnConfirmClickListener = new OnConfirmClickListener() {
        @Override
        public void onChildItemClick(int id, Object msg) {
            if (getParentFragment() instanceof FactoryTabFragment) {
                FactoryTabFragment mLeaveFactoryFragment = (FactoryTabFragment) getParentFragment();
                mLeaveFactoryFragment.start(SettingFragment.newInstance(2, ""), 2);

            }
        }
    };
    /**
     * Retry on the error view runs the same full reload as a new search, with the progress dialog.
     */
    View.OnClickListener onRetryClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showloadlayout();
        }
    };

    /**
     * Load-more passes false to loadPage, while startRefresh passes true to start again from the
     * first page.
     */
    private OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {

        @Override
        public void onLoadMore() {
            mPageWrapper.loadPage(false);
        }
    };
    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            startRefresh();
        }

    };

    /**
     * The arguments go into the fragment's Bundle, so they are still there after the fragment is
     * recreated; onCreate reads them back.
     */
    public static FactoryListFragment newInstance(String param1, String param2) {
        FactoryListFragment fragment = new FactoryListFragment();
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
    protected FactoryTabPesenter createPresenter() {
        return new FactoryTabPesenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_factory_table, container, false);
        // Order matters: initAdapter needs statusView bound, and initListener needs the grid and
        // the adapter that initAdapter creates.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initAdapter();
        initListener();
        return view;
    }

    @Override
    public void onSupportVisible() {
        // Each time the fragment becomes visible, the content view is shown and a forced refresh
        // reloads the list.
        super.onSupportVisible();
        statusView.showContent();
        recyclerView.forceToRefresh();

    }

    /**
     * Called by FactoryTabFragment's search button. The new text is used in every following page
     * request, and the list reloads from the start behind a progress dialog.
     */
    public void setSearchValue(String searchMsg) {
        this.searchMsg = searchMsg;
        showloadlayout();

    }

    private void showloadlayout() {
        statusView.showContent();
        showProgressDialog();
        startRefresh();
    }

    @Override
    protected void initView() {
        mData = new ArrayList<>();
        // geIndex and pageSize are supplied by PageWrapper; this tab's filter and search text are
        // added to each request.
        IPage page = new IPage() {
            @Override
            public void load(int geIndex, int pageSize) {
                mvpPresenter.BatchOutlist(mParam1, searchMsg, geIndex, pageSize);
            }
        };
        mPageWrapper = new PageWrapper(mIAdapter, page);
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        recyclerView = (MyLRecyclerView) statusView.findViewById(R.id.lurecycler_view);
        webView = (WebView) statusView.findViewById(R.id.webView);
        // Two columns per row.
        initGridRecyclerView(recyclerView, 2);
        mFactoryListAdapter = new FactoryListAdapter(_mActivity, mData);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mFactoryListAdapter);
        recyclerView.setAdapter(mLRecyclerViewAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        recyclerView.setOnRefreshListener(mOnRefreshListener);
        recyclerView.setOnLoadMoreListener(mOnLoadMoreListener);
        mFactoryListAdapter.setOnItemChildClickListener(mOnItemChildListener);
        mFactoryListAdapter.setOnItemClickListener(mOnItemClick);
        statusView.setOnRetryClickListener(onRetryClick);
    }

    private void startRefresh() {
        // Old rows are cleared before the first page is requested, so new results are not appended
        // to stale ones.
        mFactoryListAdapter.getDatas().clear();
        mLRecyclerViewAdapter.notifyDataSetChanged();
        mPageWrapper.loadPage(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void loadSuccess(List<BatchlTabBean.ListBean> mBatchlTabBean, Integer totalPage) {
        isloadFinish = true;
        // PageWrapper gets totalPage along with the rows and passes them on into mIAdapter.
        mPageWrapper.addDataSource(mBatchlTabBean, totalPage);
        // Checked after the rows are added: the empty view appears only when the list is still
        // empty and this response had no rows.
        if (mFactoryListAdapter.getDatas().size() == 0) {
            if (CheckUtils.isEmpty(mBatchlTabBean)) {
                statusView.showEmpty();
            } else {
                statusView.showContent();

            }
        }

    }

    @Override
    public void showNoNetwork() {
        // The no-network view replaces the list only when it has no rows, so a failed load-more
        // leaves the shown rows in place.
        if (mFactoryListAdapter.getDatas().size() == 0) {
            statusView.showNoNetwork();

        }
    }

    @Override
    public void refreshFinish() {
        // Closes the progress dialog opened by showloadlayout and ends the pull-to-refresh state.
        dismissProgressDialog();
        recyclerView.refreshComplete(10);
    }

    @Override
    public void loadFail(String error) {
        T.show(error);
    }

    /**
     * Removes the row whose delete button was pressed last.
     */
    @Override
    public void deleteSuccess(String msg) {
        // Found with indexOf, so it relies on the bean's equals; if the row is no longer in the
        // list, index is -1 and nothing is removed.
        int index = mFactoryListAdapter.getDatas().indexOf(mDeleteItem);
        if (index >= 0) {
            mFactoryListAdapter.remove(index);
            mFactoryListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The row is marked finished locally instead of being reloaded. mFinishItem is the row whose
     * finish button was clicked.
     */
    @Override
    public void loadFinishSuccess() {
        // Only the remembered bean's flag changes; notifying the wrapper adapter redraws the rows.
        mFinishItem.setIsFinish(1);
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadPrintbatchOutSuccess(PrintAloneBean mPrintAloneBean) {
        // A new GpDevice is created for each receipt; PrinterReceipt's shared instance does the
        // printing with it.
        GpDevice mGpDevice = new GpDevice();
        PrinterReceipt.getInstance().printleaveFactory(mPrintAloneBean, mGpDevice);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // Only an RESULT_OK result from the detail screen is handled.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case DETAILAS_RESULT_CODE:
                    T.show("");
                    break;
            }
        }
    }

    private void printService(String loadurl) {
        settings = webView.getSettings();
        Constant.initWeb(settings, webView);
        webView.requestFocus();
        webView.loadUrl(loadurl);
        // A new client is set for every call, so failed and printed both start false for each
        // print request.
        webView.setWebViewClient(new WebViewClient() {
            private boolean failed = false;
            private boolean printed = false;

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links are loaded in this same WebView, keeping redirects inside it.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showProgressDialog();
            }

            @RequiresApi(api = 19)
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissProgressDialog();
                // onPageFinished can fire more than once for a single load; printed allows only
                // one print job, and failed stops a page that reported an error from being
                // printed.
                if (!failed && !printed) {
                    printed = true;
                    createWebPrintJob(webView);
                }
                webView.setLayerType(View.LAYER_TYPE_NONE, null);
                // Turns automatic image loading back on if the settings have it switched off.
                if (!settings.getLoadsImagesAutomatically()) {
                    settings.setLoadsImagesAutomatically(true);
                }

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Set here so that the onPageFinished that follows skips printing.
                failed = true;
                T.show("加载失败");
                dismissProgressDialog();
            }
        });
    }


    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void createWebPrintJob(WebView webView) {

        try {
            PrintManager printManager = (PrintManager) _mActivity.getSystemService(Context.PRINT_SERVICE);
            PrintDocumentAdapter printAdapter;
            printAdapter = webView.createPrintDocumentAdapter();
            // The job name is the app name followed by " Document".
            String jobName = getString(R.string.app_name) + " Document";
            printManager.print(jobName, printAdapter, new PrintAttributes.Builder().build());
        } catch (Exception e) {
            T.show("预览出错");
        }
    }

}
