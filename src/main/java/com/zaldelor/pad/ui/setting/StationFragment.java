/*
 * Shows the station list in a pull-to-refresh list backed by StationPesenter and lets the user
 * mark one station as checked. A refresh clears the rows and asks the presenter for station types.
 * It is forced whenever the screen becomes visible until a non-empty list has loaded. The
 * presenter answers through loadStationSuccess, showNoNetwork, refreshFinish or loadFail. Tapping
 * an unchecked row sends that station's id and position to the presenter, and only its success
 * callback changes which row is checked.
 */
package com.zaldelor.pad.ui.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.mcxtzhang.commonadapter.rv.OnItemClickListener;
import com.zaldelor.pad.R;
import com.zaldelor.pad.adapter.StationAdapter;
import com.zaldelor.pad.base.MvpFragment;
import com.zaldelor.pad.bean.StationBean;
import com.zaldelor.pad.listener.MyOnItemClickListener;
import com.zaldelor.pad.presenter.StationPesenter;
import com.zaldelor.pad.utils.CheckUtils;
import com.zaldelor.pad.utils.T;
import com.zaldelor.pad.view.StationView;
import com.zaldelor.pad.widget.MultipleStatusView;
import com.zaldelor.pad.widget.MyLRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置站点
 */
public class StationFragment extends MvpFragment<StationPesenter> implements StationView {


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    Unbinder unbinder;
    private StationAdapter mStationAdapter;
    private ArrayList<StationBean> mStationData;
    private String mParam1;
    private String mParam2;
    private MultipleStatusView statusview;
    private MyLRecyclerView recyclerView;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Set only by a non-empty load; an empty result or a failure leaves it false, so the next
     * onSupportVisible refreshes again.
     */
    private boolean isLoadSucceed;
    public static StationFragment newInstance(boolean putawayMod, String param2) {
        StationFragment fragment = new StationFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM1, putawayMod);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            boolean putawayMod = getArguments().getBoolean(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected StationPesenter createPresenter() {
        return new StationPesenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_station, container, false);
        // Views are looked up before initView and initListener use them. initView must run first
        // because initListener attaches to the adapter that initView creates.
        statusview = view.findViewById(R.id.status_view);
        recyclerView = view.findViewById(R.id.lurecycler_view);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initListener();
        return view;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloads on each visit until a non-empty list has arrived.
        if (!isLoadSucceed)
            recyclerView.forceToRefresh();
    }

    @Override
    protected void initView() {
        // Starts empty; the adapter gets this list, which setDatas later replaces in
        // loadStationSuccess.
        mStationData = new ArrayList<>();
        initLinearRecyclerView(recyclerView);
        mStationAdapter = new StationAdapter(_mActivity, mStationData);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mStationAdapter);
        recyclerView.setAdapter(mLRecyclerViewAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mStationAdapter.setOnItemClickListener(mOnItemClick);
        recyclerView.setOnRefreshListener(mOnRefreshListener);
        statusview.setOnRetryClickListener(mOnRetryClick);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Old rows are removed and the view notified before the request, so no stale rows show
            // while it runs.
            mStationAdapter.getDatas().clear();
            mLRecyclerViewAdapter.notifyDataSetChanged();
            mvpPresenter.stationTypesRequest();
        }
    };

    public StationBean mStationBean;
    private OnItemClickListener mOnItemClick = new MyOnItemClickListener() {
        @Override
        public void onItemClick(ViewGroup viewGroup, View view, Object o, int i) {
            super.onItemClick(viewGroup, view, o, i);
            if (mStationAdapter.getItem(i) != null) {
                StationBean mitem = mStationAdapter.getItem(i);
                // Tapping the row that is already checked sends no request.
                if (!mitem.isCheck()){
                    // The position goes along with the request so the presenter can pass it back
                    // to changeOperTypeSucceed.
                    mvpPresenter.changeOperType(mitem.getId(),i);
                }
            }
        }
    };
    private View.OnClickListener mOnRetryClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Retry from the status view requests again without clearing the rows.
            mvpPresenter.stationTypesRequest();
        }
    };


    @Override
    public void loadStationSuccess(List<StationBean> mAddressList) {
        // An empty list shows the empty state and leaves isLoadSucceed false.
        if (mAddressList.size() == 0) {
            statusview.showEmpty();
        } else {
            isLoadSucceed = true;
            statusview.showContent();
            mStationAdapter.setDatas(mAddressList);
            recyclerView.refreshComplete(10);
            mLRecyclerViewAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void showNoNetwork() {
        statusview.showNoNetwork();
    }

    @Override
    public void refreshFinish() {
        recyclerView.refreshComplete(10);
    }

    @Override
    public void changeOperTypeSucceed(int pos) {
        // The list may have changed since the tap, so a position with no item behind it is
        // ignored.
        if (CheckUtils.isNull(mStationAdapter.getItem(pos)))return;
        StationBean mitem = mStationAdapter.getItem(pos);
        //更改单选框的选中值
        mitem.setCheck(!mitem.isCheck());
        //遍历所有的值然后把非相同的位置点的选中值设置成false
        for (int j=0;j<mStationAdapter.getDatas().size();j++){
            if (pos!=j)
            mStationAdapter.getDatas().get(j).setCheck(false);
        }
        // One full notify redraws the newly checked row and the cleared ones together.
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadFail(String errs) {
        // The failure text from the presenter is shown unchanged through T.show.
        T.show(errs);
    }
}
