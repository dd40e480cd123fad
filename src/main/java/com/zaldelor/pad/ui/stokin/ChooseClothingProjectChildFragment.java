/*
 * Shows a selectable list of clothing items for one item type, lets the user filter it with an
 * on-screen letter keyboard, and reports the chosen item to other screens over the event bus.
 * onCreate reads the type id, business id, preselected item id, pricing mode and order id from the
 * arguments. The first time the fragment becomes visible, getClothingData requests the list, keeps
 * it in mAddClothingItem, hands it to the adapter and marks the preselected item. Keyboard presses
 * build a query in mSearchBuffer and, after a one-second pause, replace the adapter's data with
 * matches. Button27 or leaving the screen restores the full list, and tapping an unchecked item
 * checks only that item and posts its details.
 */
package com.zaldelor.pad.ui.stokin;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.mcxtzhang.commonadapter.rv.OnItemClickListener;
import com.zaldelor.pad.R;
import com.zaldelor.pad.adapter.AddClothingTwoAdapter;
import com.zaldelor.pad.base.BaseFragment;
import com.zaldelor.pad.bean.AddClothingItem;
import com.zaldelor.pad.consts.Constant;
import com.zaldelor.pad.consts.SaveParamets;
import com.zaldelor.pad.eventbus.AppEvent;
import com.zaldelor.pad.eventbus.ChildFragmentEvent;
import com.zaldelor.pad.listener.MyOnItemClickListener;
import com.zaldelor.pad.retrofit.ApiCallback;
import com.zaldelor.pad.utils.CheckUtils;
import com.zaldelor.pad.utils.L;
import com.zaldelor.pad.utils.T;
import com.zaldelor.pad.widget.ClearEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 添加衣服  字母子分类
 */
@SuppressLint("ValidFragment")
public class ChooseClothingProjectChildFragment extends BaseFragment {
    @BindView(R.id.add_edit)
    ClearEditText addEdit;
    @BindView(R.id.add_btn)
    Button addBtn;
    @BindView(R.id.add_layout)
    RelativeLayout addLayout;
    @BindView(R.id.all_recycler)
    RecyclerView allRecycler;
    @BindView(R.id.search_btn)
    Button searchBtn;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.seach_layout)
    FrameLayout searchLayout;
    @BindView(R.id.seach_recycler)
    RecyclerView seachRecycler;
    @BindView(R.id.remove_recycler)
    RecyclerView removeRecycler;
    LRecyclerViewAdapter mLRecyclerViewAdapter;
    @BindView(R.id.no_data)
    TextView noData;
    @BindView(R.id.keyboard_layout)
    LinearLayout keyboardLayout;
    @BindView(R.id.key_add_btn)
    Button keyAddBtn;
    @BindView(R.id.key_search_btn)
    Button keySearchBtn;
    private int mCurrentCounter = 0;
    private AddClothingTwoAdapter mAdapter;
    private boolean hasMore = true;
    private int pageNum = 0;
    private static int pageSize = 20;
    /**
     * Item type id; it is sent as typeId in the request and passed on as proTypeId in the
     * selection map.
     */
    private String id = "";

    private String mercBusinessId = "";
    private String orderId;
    private Unbinder unbinder;
    /**
     * Set only after a successful response with non-null data; until then each onSupportVisible
     * refetches and keyboard presses are refused.
     */
    private boolean mHasLoadedOnce;
    /**
     * Holds the characters pressed so far and is mirrored into searchEdit; Button27,
     * onSupportInvisible and a selection reset it to empty.
     */
    private StringBuffer mSearchBuffer;
    /**
     * One list reused by every filter pass and cleared at the start of each pass.
     */
    private ArrayList<AddClothingItem> mSearchList;
    private boolean isSingle;
    /**
     * Id of the item to mark as checked once the list arrives; may be null or empty, in which case
     * nothing is preselected.
     */
    private String currentParentId;


    /**
     * Currently selected item, set either by fillData or by a tap; onEvent compares its id with
     * selections posted elsewhere.
     */
    private  AddClothingItem data;
    private String pricingMode;

    /**
     * The five strings are stored under ARG_PARAM1 to ARG_PARAM5 in the same order that onCreate
     * reads them back, so both sides must change together.
     */
    public static ChooseClothingProjectChildFragment getInstance(String id, String mercBusinessId, String currentParentId, String pricingMode, String orderId) {
        ChooseClothingProjectChildFragment sf = new ChooseClothingProjectChildFragment();
        Bundle b = new Bundle();
        b.putString(ARG_PARAM1, id);
        b.putString(ARG_PARAM2, mercBusinessId);
        b.putString(ARG_PARAM3, currentParentId);
        b.putString(ARG_PARAM4, pricingMode);
        b.putString(ARG_PARAM5, orderId);
        sf.setArguments(b);
        return sf;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, id and mercBusinessId stay "" while the other three stay null.
        if (getArguments() != null) {
            id = getArguments().getString(ARG_PARAM1);
            mercBusinessId = getArguments().getString(ARG_PARAM2);
            currentParentId = getArguments().getString(ARG_PARAM3);
            pricingMode = getArguments().getString(ARG_PARAM4);
            orderId = getArguments().getString(ARG_PARAM5);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_clothes_item_layout, null);
        // Binds the @BindView fields to this view and keeps the Unbinder so onDestroyView can
        // release them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /**
     * The request carries the order, type, pricing mode, business id and stored access token. The
     * progress dialog is dismissed both in onSuccess and in onFinish.
     */
    private void getClothingData() {
        showProgressDialog();
        final HashMap<String, String> mHashMap = new HashMap<>();
        L.i("pricingMode=" + pricingMode);
        mHashMap.put("orderId", orderId);
        mHashMap.put("typeId", id);
        mHashMap.put("pricingMode", pricingMode);
        mHashMap.put("mercBusinessId", mercBusinessId);
        mHashMap.put("accessToken", SaveParamets.getToken(_mActivity));
        addSubscription(apiStores().productInfo(Constant.createParameter(mHashMap)), new ApiCallback<AddClothingItem>() {
            @Override
            public void onSuccess(AddClothingItem model) {
                dismissProgressDialog();
                // A 200 response with null data changes nothing and leaves mHasLoadedOnce false,
                // so the next visibility triggers another request; any other code shows the server
                // message.
                if (model.getHttpCode() == 200) {
                    if (model.getData() != null) {
                        mHasLoadedOnce = true;
                        // This reference is the full list that filtering searches and that
                        // Button27 and onSupportInvisible restore.
                        mAddClothingItem = model.getData();
                        mAdapter.setDatas(model.getData());
                        fillData();
                    }
                } else {
                    T.show(model.getMsg());
                }
            }

            @Override
            public void onNoNewWork() {

            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Full list from the last successful response; null before the first one.
     */
    private List<AddClothingItem> mAddClothingItem;

    //选中当前所选衣服
    private void fillData() {
        if (!CheckUtils.isEmpty(currentParentId)) {
            for (int i = 0; i < mAddClothingItem.size(); i++) {
                if (mAddClothingItem.get(i).getId().equals(currentParentId)) {
                    data = mAddClothingItem.get(i);
                    mAddClothingItem.get(i).setCheck(true);
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 初始化
     */
    @Override
    protected void initView() {
        searchLayout.setVisibility(View.VISIBLE);
        allRecycler.setVisibility(View.GONE);
        mSearchList = new ArrayList<>();
        keyAddBtn.setVisibility(View.GONE);

        mSearchBuffer = new StringBuffer();
        List<AddClothingItem> mAllData = new ArrayList<>();
        mAdapter = new AddClothingTwoAdapter(activity, mAllData, R.layout.adapter_add_clothes_list_item);
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        initGridRecyclerView(seachRecycler, 2);
        seachRecycler.setAdapter(mAdapter);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Fetches only until one load has succeeded; later visibility changes reuse the kept list.
        if (!mHasLoadedOnce) {
            getClothingData();
        }
    }
    //fragment不可见时 清空数据赋值全部数据
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // The full list is put back only when the shown list differs in size; for example, 30
        // loaded items filtered down to 4 are restored. A filter that matched every item leaves
        // the adapter as it is.
        if (mHasLoadedOnce && mAddClothingItem != null && mAddClothingItem.size() != 0) {
            if (!(mAddClothingItem.size() == mAdapter.getDatas().size())) {
                mAdapter.setDatas(mAddClothingItem);
                mAdapter.notifyDataSetChanged();
            }
        }
        searchEdit.setText("");
        noData.setVisibility(View.GONE);
        if (mSearchBuffer != null) {
            mSearchBuffer.setLength(0);
        }

    }


    private OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            getClothingData();
        }
    };


    private OnItemClickListener mOnItemClickListener = new MyOnItemClickListener() {
        @Override
        public void onItemClick(ViewGroup viewGroup, View view, Object o, int pos) {
            super.onItemClick(viewGroup, view, o, pos);

            // Ignores taps when the adapter list is empty or has no item at pos.
            if (!CheckUtils.isEmpty(mAdapter.getDatas()) && mAdapter.getItem(pos) != null)
                updateItem(mAdapter.getItem(pos), pos);
        }

    };


    /**
     * Tapping an item that is already checked does nothing. Otherwise the item is checked and
     * every other item in the full list, compared by reference, is unchecked. The method then
     * posts a checked event so other fragments drop their selection, sends an update map and then
     * a next message, clears the query and empties the adapter's current list.
     */
    public void updateItem(AddClothingItem o, int pos) {
        data = o;
        if (!data.isCheck()) {
            data.setCheck(true);
            for (int i = 0; i < mAddClothingItem.size(); i++) {
                if (mAddClothingItem.get(i) != data) {
                    mAddClothingItem.get(i).setCheck(false);
                }
            }
            ChildFragmentEvent.postHasData(ChildFragmentEvent.Message.checked, data);
            Map map = new HashMap();
            // pos indexes the adapter's current list, which may be a filtered subset, not
            // mAddClothingItem.
            map.put("position", pos);
            map.put("parentId", data.getId());
            map.put("name", data.getName());
            map.put("unitText", data.getUnitText());
            map.put("isCustomNum", data.getIsCustomNum());
            map.put("proTypeId", id);
            map.put("saleType", data.getSaleType());
            map.put("discount", data.getDiscount());
            L.i("map=" + map.toString());
            AppEvent.postHasData(AppEvent.Message.update, map);
            AppEvent.postNoData(AppEvent.Message.next);
            mAdapter.notifyDataSetChanged();
            searchEdit.setText("");
            mSearchBuffer.setLength(0);
            map.clear();
            mAdapter.getDatas().clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns the adapter's own list rather than a copy made here.
     */
    public List<AddClothingItem> getLoadData() {
        return mAdapter.getDatas();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any pending filter runnable before the views are unbound, so it cannot run against
        // released views.
        mHandler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }


    /**
     * Routes the add and search buttons and all 27 keyboard buttons to onButtonClick.
     */
    @OnClick({R.id.add_btn, R.id.search_btn, R.id.Button1, R.id.Button2, R.id.Button3, R.id.Button4, R.id.Button5, R.id.Button6, R.id.Button7, R.id.Button8, R.id.Button9, R.id.Button10, R.id.Button11, R.id.Button12, R.id.Button13, R.id.Button14, R.id.Button15, R.id.Button16, R.id.Button17, R.id.Button18, R.id.Button19, R.id.Button20, R.id.Button21, R.id.Button22, R.id.Button23, R.id.Button24, R.id.Button25, R.id.Button26, R.id.Button27})
    public void onViewClicked(View view) {
        onButtonClick(view);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Subscribe
    public void onEvent(ChildFragmentEvent event) {
        if (event.getMessage().equals(ChildFragmentEvent.Message.checked)) {
            String parentId = ((AddClothingItem) event.getData()).getId();
            if (data != null && mAddClothingItem != null) {
                if (!data.getId().equals(parentId)) {
                    for (int i = 0; i < mAddClothingItem.size(); i++) {
                        mAddClothingItem.get(i).setCheck(false);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        }

    }


    public void setSeektoPosition(int position) {

    }

    Handler mHandler = new Handler();

    public void onButtonClick(View view) {
        // Button27 restores the full list when one was loaded and clears the query. Every other
        // routed view is treated as a key, and its trimmed text is appended.
        if (view.getId() == R.id.Button27) {
            if (!CheckUtils.isEmpty(mAddClothingItem)) {
                mAdapter.setDatas(mAddClothingItem);
                mAdapter.notifyDataSetChanged();
                noData.setVisibility(View.GONE);
            }
            mSearchBuffer.setLength(0);
            searchEdit.setText("");
        } else {
            // Before any successful load, or when the loaded list is empty, a toast is shown and
            // the press is ignored.
            if (!mHasLoadedOnce) {
                T.show(getString(R.string.no_data_was_obtained));
                return;
            }
            if (CheckUtils.isEmpty(mAddClothingItem)) {
                T.show(getString(R.string.current_list_numerous));
                return;
            }
            Button mButton = (Button) view;
            mSearchBuffer.append(mButton.getText().toString().trim());
            searchEdit.setText(mSearchBuffer.toString());
            // Each press cancels the pending filter and schedules a new one, so only the last
            // press within a second triggers filtering; for example, pressing "A" and then "B" 300
            // ms apart runs one pass for "AB".
            mHandler.removeCallbacksAndMessages(null);
            // filter the list by name or first letters after typing pauses
            mHandler.postDelayed(() -> {
                // Reads the query from searchEdit. An empty query skips filtering, so the list on
                // screen stays as it is.
                String searchContext = getText(searchEdit);
                if (!searchContext.isEmpty()) {
                    try {
                        mSearchList.clear();
                        for (int i = 0; i < mAddClothingItem.size(); i++) {
                            AddClothingItem mitem = mAddClothingItem.get(i);
                            // An item matches when its name contains the query exactly, or else
                            // when its getFirstWord value contains it with case ignored; for
                            // example, the query "ab" matches a getFirstWord value of "XABZ".
                            if (mitem.getName().contains(searchContext)) {
                                mSearchList.add(mitem);
                            } else {
                                if (mitem.getFirstWord().toLowerCase().contains(searchContext.toLowerCase())) {
                                    mSearchList.add(mitem);
                                }
                            }
                        }
                        // An empty result shows the noData label, and any match hides it again.
                        noData.setVisibility(mSearchList.size() == 0 ? View.VISIBLE : View.GONE);
                        mAdapter.setDatas(mSearchList);
                    } catch (Exception e) {

                    }
                }
            }, 1000);
        }
    }
}
