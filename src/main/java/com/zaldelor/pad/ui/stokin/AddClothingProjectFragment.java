/*
 * A picker page that loads items through a presenter, lets the user check them, and publishes the
 * choice on the app event bus. The value of loadItem picks both the presenter call in requestData
 * and how a selection is described. Data arrives in getProjectSuccess or getSearchDataSuccess.
 * Taps then run through clothingSelectEven, an optional quantity dialog, setDialogEvent and
 * notifyDataSetPage, and end in sendData, which posts an update event. The same AddClothingItem
 * objects are passed to the full grid, the keyboard search grid and the chip row. Their check flag
 * is the state those lists share, and every path that changes it refreshes the adapters
 * afterwards.
 */
package com.zaldelor.pad.ui.stokin;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.OnItemClickListener;
import com.zaldelor.pad.R;
import com.zaldelor.pad.adapter.AddClothingAdapter;
import com.zaldelor.pad.adapter.AddClothingTwoAdapter;
import com.zaldelor.pad.adapter.RemoveClothingAdapter;
import com.zaldelor.pad.base.MvpFragment;
import com.zaldelor.pad.bean.AddClothingItem;
import com.zaldelor.pad.bean.StringBean;
import com.zaldelor.pad.consts.SaveParamets;
import com.zaldelor.pad.dialog.SelectNumDialogFragment;
import com.zaldelor.pad.eventbus.AppEvent;
import com.zaldelor.pad.eventbus.PayAmountEvent;
import com.zaldelor.pad.listener.MyOnItemClickListener;
import com.zaldelor.pad.presenter.AddClothingPesenter;
import com.zaldelor.pad.utils.CheckUtils;
import com.zaldelor.pad.utils.DecimalUtil;
import com.zaldelor.pad.utils.KeyBoardUtil;
import com.zaldelor.pad.utils.L;
import com.zaldelor.pad.utils.T;
import com.zaldelor.pad.view.AddClothingView;
import com.zaldelor.pad.widget.ClearEditText;
import com.zaldelor.pad.widget.MyLRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mode flags arrive in the arguments bundle. Product id, unit text, custom-quantity flag and
 * preselection arrive through setters, which Builder.build calls before the fragment is shown.
 */
@SuppressLint("ValidFragment")
public class AddClothingProjectFragment extends MvpFragment<AddClothingPesenter> implements AddClothingView {

    //初级洗涤
    public static final int TWO_LOADER = 2;
    //附加服务
    public static final int ENIGHT_LOADER = 8;
    /**
     * Page size for unfiltered requests. In keyboard mode, a page shorter than this ends load-more
     * on the full search grid.
     */
    private static int pageSize = 30;
    /**
     * Page size for keyword requests. getSearchDataSuccess stops keyword paging when a page is
     * shorter than this.
     */
    private static int searchPageSize = 100;
    @BindView(R.id.all_recycler)
    RecyclerView mAllRecycler;
    @BindView(R.id.remove_recycler)
    RecyclerView mRemoveRecycler;
    /**
     * The full list under the keyboard, which is paged by mOnLoadMoreListener. searchModeChanger
     * shows either this grid or mTwoSearchRecycler, never both.
     */
    @BindView(R.id.seach_recycler)
    MyLRecyclerView mSearchRecycler;
    @BindView(R.id.no_data)
    TextView noData;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.search_btn)
    Button searchBtn;
    @BindView(R.id.add_edit)
    ClearEditText addEdit;
    @BindView(R.id.add_btn)
    Button addBtn;
    @BindView(R.id.add_layout)
    RelativeLayout addLayout;
    @BindView(R.id.keyboard_layout)
    LinearLayout keyboardLayout;
    @BindView(R.id.seach_layout)
    FrameLayout seachLayout;
    Unbinder unbinder;
    @BindView(R.id.key_add_btn)
    Button keyAddBtn;
    @BindView(R.id.key_search_btn)
    Button keySearchBtn;
    @BindView(R.id.two_seach_recycler)
    MyLRecyclerView mTwoSearchRecycler;
    /**
     * Backs the six-column grid. Its items are the ones whose check flags the chip row and search
     * grid mirror, and single-select unchecking walks its indices.
     */
    AddClothingTwoAdapter mAllAdapter;
    CommonAdapter<AddClothingItem> mRemoveAdapter;
    public String selectNane = "";
    /**
     * Read from the arguments in onCreate. All three are false when no arguments were set.
     */
    private boolean isEnabledSearch, isEnabledAdd, isSingle;
    private boolean isEnabledKeyboard;
    private String pricingMode;
    private String orderId;
    private String productId = "";
    /**
     * Comes from enterPos. Values 0 and 2 to 8 have a branch in requestData; any other value sends
     * no request.
     */
    private int loadItem;
    //颜色Id,瑕疵ID,水洗效果ID,品牌ID
    private String selectId;
    //多选
    private List<StringBean> mDesclist;
    private ArrayList<AddClothingItem> mSearchlist;
    private AddClothingTwoAdapter mSearchAdapter;
    /**
     * The chosen items in multi-select mode. It is created in initView only when isSingle is
     * false, so single-select never touches it.
     */
    private List<AddClothingItem> mRemoveData;
    private LRecyclerViewAdapter mSearchLRecyclerViewAdapter;
    /**
     * Letters typed on the on-screen keyboard. They are mirrored into searchEdit, and the buffer
     * is cleared by the clear key and when the page becomes invisible.
     */
    private StringBuffer mSearchBuffer;
    private AddClothingAdapter mStockinAdapter;
    /**
     * Size of the last page handed to getProjectSuccess in keyboard mode, compared against
     * pageSize to detect the end.
     */
    private int mCurrentCounter = 0;
    /**
     * Gates mOnLoadMoreListener. It becomes false once a short unfiltered page arrives and is not
     * set back to true in this class.
     */
    private boolean hasMore = true;
    /**
     * Gates keyword load-more. It is cleared on a short or null page and reset by
     * searchModeChanger(false).
     */
    private boolean hasSearchMore = true;
    /**
     * Last unfiltered page requested. It is incremented before sending, so the first request asks
     * for page 1.
     */
    private int pageNum = 0;
    /**
     * Last keyword page requested. Each keyboard letter and searchModeChanger(false) set it to 0,
     * so the next request asks for page 1, which getSearchDataSuccess treats as a fresh result.
     */
    private int searchingPageNum;
    private boolean unSelect;
    /**
     * When 1, every tap opens a quantity dialog. In single-select it also lets a tap on an already
     * checked item go through, so its quantity can change.
     */
    private int isCustomNum;
    private String unitText = "";
    private String proServiceId;
    /**
     * Sum of add-on amounts. It restarts from an empty string each time the chip list is
     * described, so it never carries totals from an earlier summary.
     */
    private String totalServiceDesc;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * False means the next onSupportVisible sends a request. getProjectSuccess sets it, and
     * clearSelect clears it for loaders 2, 3 and 8.
     */
    private boolean mHasLoadedOnce;

    public static Builder createBuilder() {
        return new Builder();
    }

    /**
     * Only the mode flags, enterPos, pricingMode and orderId go into the bundle. The key "isSinge"
     * must match the one read back in onCreate.
     */
    public static AddClothingProjectFragment getInstance(boolean enabledSearch, boolean enabledAdd, boolean isSinge, boolean isEnabledKeyboard, int enterPos, String pricingMode, String orderId) {
        AddClothingProjectFragment fragment = new AddClothingProjectFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isEnabledSearch", enabledSearch);
        bundle.putBoolean("isEnabledAdd", enabledAdd);
        bundle.putBoolean("isSinge", isSinge);
        bundle.putBoolean("isEnabledKeyboard", isEnabledKeyboard);
        bundle.putInt("enterPos", enterPos);
        bundle.putString("pricingMode", pricingMode);
        bundle.putString("orderId", orderId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the flags stay false, loadItem stays 0, and pricingMode and orderId
        // stay null.
        if (getArguments() != null) {
            isEnabledSearch = getArguments().getBoolean("isEnabledSearch");
            isEnabledAdd = getArguments().getBoolean("isEnabledAdd");
            isSingle = getArguments().getBoolean("isSinge");
            isEnabledKeyboard = getArguments().getBoolean("isEnabledKeyboard");
            loadItem = getArguments().getInt("enterPos");
            pricingMode = getArguments().getString("pricingMode");
            orderId = getArguments().getString("orderId");
        }
    }

    //Mvp initialize
    @Override
    protected AddClothingPesenter createPresenter() {
        return new AddClothingPesenter(this);
    }

    /**
     * Loader 0 keeps its loaded state because its request sends only pricingMode and the token,
     * not productId. For other loaders, passing false makes the next onSupportVisible reload.
     */
    public void setProductId(String productId, boolean hasLoadedOnce) {
        this.productId = productId;
        if (loadItem != 0)
            this.mHasLoadedOnce = hasLoadedOnce;
    }

    /**
     * The proServiceId argument is stored as selectId, so the item with that id gets checked once
     * data arrives.
     */
    public void setProductIdUnit(String productId, int isCustomNum, String unitText, boolean hasLoadedOnce, String proServiceId) {
        this.isCustomNum = isCustomNum;
        this.productId = productId;
        this.unitText = unitText;
        this.mHasLoadedOnce = hasLoadedOnce;
        this.selectId = proServiceId;
    }

    public void setDefaultMatchCheck(String selectid) {
        this.selectId = selectid;
    }

    public void setDefaultMoreMatchCheck(List<StringBean> desclist) {
        this.mDesclist = desclist;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent. ButterKnife then binds every @BindView field, and unbinder is
        // released in onDestroyView.
        View inflate = inflater.inflate(R.layout.fragment_add_clothing_project, null);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    protected void initView() {
        // With the keyboard on, the search area replaces the six-column grid and the add row.
        // Without it, the add row shows only when adding is enabled.
        keyboardLayout.setVisibility(isEnabledKeyboard ? View.VISIBLE : View.GONE);
        addLayout.setVisibility(isEnabledAdd && !isEnabledKeyboard ? View.VISIBLE : View.GONE);
        keySearchBtn.setVisibility(isEnabledSearch ? View.VISIBLE : View.GONE);
        keyAddBtn.setVisibility(isEnabledAdd ? View.VISIBLE : View.GONE);
        seachLayout.setVisibility(isEnabledKeyboard ? View.VISIBLE : View.GONE);
        mAllRecycler.setVisibility(!isEnabledKeyboard ? View.VISIBLE : View.GONE);
        List<AddClothingItem> list = new ArrayList<>();
        initGridRecyclerView(mAllRecycler, 6);
        mAllAdapter = new AddClothingTwoAdapter(activity, list, R.layout.activity_add_clothing_list_item);
        mAllAdapter.setOnItemClickListener(mOnAllItemListener);
        mAllRecycler.setAdapter(mAllAdapter);
        // The search list and both search grids exist only in keyboard mode. Elsewhere
        // mSearchAdapter stays null, which onSupportInvisible, sendData, clearSelect and the chip
        // listener check before use.
        if (isEnabledKeyboard) {
            mSearchBuffer = new StringBuffer();
            mSearchlist = new ArrayList<>();
            int index = 2;
            initGridRecyclerView(mSearchRecycler, index);
            mSearchAdapter = new AddClothingTwoAdapter(activity, mSearchlist, R.layout.activity_add_clothing_list_item);
            // The full-list grid and the keyword grid wrap the same mSearchAdapter in separate
            // LRecyclerViewAdapter instances. Both therefore show one data set, and
            // searchModeChanger only decides which grid is visible.
            mLRecyclerViewAdapter = new LRecyclerViewAdapter(mSearchAdapter);
            mSearchAdapter.setOnItemClickListener(mSearchItemClickListener);
            mSearchRecycler.setAdapter(mLRecyclerViewAdapter);
            // Reaching the end of the full-list grid asks for the next unfiltered page. Reaching
            // the end of the keyword grid asks for the next page of the current search text.
            mSearchRecycler.setOnLoadMoreListener(mOnLoadMoreListener);
            mSearchRecycler.setPullRefreshEnabled(false);

            mSearchLRecyclerViewAdapter = new LRecyclerViewAdapter(mSearchAdapter);
            initGridRecyclerView(mTwoSearchRecycler, index);
            mTwoSearchRecycler.setAdapter(mSearchLRecyclerViewAdapter);
            mTwoSearchRecycler.setOnLoadMoreListener(mOnTwoLoadMoreListener);
            mTwoSearchRecycler.setPullRefreshEnabled(false);
        }

        // Multi-select seeds chips from mDesclist. The add-on loader is skipped here because
        // getProjectSuccess adds its chips from the loaded items, which carry count and unit.
        if (!isSingle) {
            mRemoveData = new ArrayList<>();
            if (mDesclist != null && mDesclist.size() > 0 && ENIGHT_LOADER != loadItem) {
                for (StringBean bean : mDesclist) {
                    mRemoveData.add(new AddClothingItem(bean.getId(), bean.getName()));
                }
            }
            // Chips scroll horizontally in a single row.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            //设置为横向排列
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRemoveRecycler.setLayoutManager(linearLayoutManager);
            mRemoveAdapter = new RemoveClothingAdapter(activity, mRemoveData);
            mRemoveAdapter.setOnItemClickListener(mRemoveflowItemListener);
            mRemoveRecycler.setAdapter(mRemoveAdapter);
        }
    }

    /**
     * Only runs once data has loaded and in keyboard mode (mSearchAdapter non-null). It drops any
     * active search by refilling the search adapter with a copy of the full list when the sizes
     * differ, then clears the text, the letter buffer and the no-data label.
     */
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        if (mHasLoadedOnce) {
            if (mSearchAdapter == null)
                return;
            if (mAllAdapter.getDatas().size() != 0) {
                if (mSearchAdapter.getDatas().size() != mAllAdapter.getDatas().size()) {
                    mSearchAdapter.setDatas(new ArrayList<>(mAllAdapter.getDatas()));
                    mSearchAdapter.notifyDataSetChanged();
                }
            }
            searchEdit.setText("");
            noData.setVisibility(View.GONE);
            if (mSearchBuffer != null)
                mSearchBuffer.setLength(0);
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Only the first visibility, or the first after mHasLoadedOnce is reset, sends a request.
        // Returning to an already loaded page reuses its data.
        if (!mHasLoadedOnce) {
            requestData("");
        }
    }

    /**
     * Builds the request map for loadItem and calls the matching presenter method; results come
     * back through getProjectSuccess or getSearchDataSuccess. Loaders 4 to 7 share one paging
     * scheme. Example: the first visible call on loader 5 sends pageNum 1 and pageSize 30 flagged
     * false. Typing a letter afterwards sends keywords, pageNum 1 and pageSize 100 flagged true.
     */
    private void requestData(String ketWords) {
        HashMap<String, String> map = new HashMap<>();
        switch (loadItem) {
            case 0:
                map.put("pricingMode", pricingMode);
                map.put("accessToken", SaveParamets.getToken(_mActivity));
                mvpPresenter.projectData(map, loadItem);
                break;
            case 2:
                //初级洗涤
                L.i("pricingMode=" + pricingMode);
                map.put("pricingMode", pricingMode);
                map.put("productId", productId);
                map.put("accessToken", SaveParamets.getToken(_mActivity));
                map.put("orderId", orderId);
                mvpPresenter.projectData(map, loadItem);
                break;
            // Loaders 3 and 8 send productId under the key businessId.
            case 3:
                map.put("businessId", productId);
                map.put("accessToken", SaveParamets.getToken(_mActivity));
                mvpPresenter.projectData(map, loadItem);
                break;
            case 4:
                map.put("accessToken", SaveParamets.getToken(_mActivity));
                if (!TextUtils.isEmpty(ketWords)) {
                    searchingPageNum++;
                    map.put("keywords", ketWords);
                    map.put("pageNum", String.valueOf(searchingPageNum));
                    map.put("pageSize", String.valueOf(searchPageSize));
                    mvpPresenter.productColors(map, true);
                } else {
                    pageNum++;
                    map.put("pageNum", String.valueOf(pageNum));
                    map.put("pageSize", String.valueOf(pageSize));
                    mvpPresenter.productColors(map, false);
                }
                break;
            case 5:
                map.put("accessToken", SaveParamets.getToken(_mActivity));
                if (!TextUtils.isEmpty(ketWords)) {
                    searchingPageNum++;
                    map.put("keywords", ketWords);
                    map.put("pageNum", String.valueOf(searchingPageNum));
                    map.put("pageSize", String.valueOf(searchPageSize));
                    mvpPresenter.productFlaws(map, true);
                } else {
                    pageNum++;
                    map.put("pageNum", String.valueOf(pageNum));
                    map.put("pageSize", String.valueOf(pageSize));
                    mvpPresenter.productFlaws(map, false);
                }
                break;
            case 6:
                map.put("accessToken", SaveParamets.getToken(_mActivity));
                if (!TextUtils.isEmpty(ketWords)) {
                    searchingPageNum++;
                    map.put("keywords", ketWords);
                    map.put("pageNum", String.valueOf(searchingPageNum));
                    map.put("pageSize", String.valueOf(searchPageSize));
                    mvpPresenter.productAfterWashingEffect(map, true);
                } else {
                    pageNum++;
                    map.put("pageNum", String.valueOf(pageNum));
                    map.put("pageSize", String.valueOf(pageSize));
                    mvpPresenter.productAfterWashingEffect(map, false);
                }
                break;
            case 7:
                map.put("accessToken", SaveParamets.getToken(_mActivity));
                if (!TextUtils.isEmpty(ketWords)) {
                    searchingPageNum++;
                    map.put("keywords", ketWords);
                    map.put("pageNum", String.valueOf(searchingPageNum));
                    map.put("pageSize", String.valueOf(searchPageSize));
                    mvpPresenter.productBrand(map, true);
                } else {
                    pageNum++;
                    map.put("pageNum", String.valueOf(pageNum));
                    map.put("pageSize", String.valueOf(pageSize));
                    mvpPresenter.productBrand(map, false);
                }
                break;
            case 8:
                map.put("businessId", productId);
                map.put("accessToken", SaveParamets.getToken(_mActivity));
                mvpPresenter.productAddService(map);
                break;
        }
    }

    /**
     * Requests the next unfiltered page only while the last one was full.
     */
    private OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            if (hasMore) {
                requestData("");
            }
        }
    };

    /**
     * Reads the current search text, so the next keyword page continues the same search.
     */
    private OnLoadMoreListener mOnTwoLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            if (hasSearchMore) {
                requestData(searchEdit.getText().toString());
            }
        }
    };

    /**
     * Looks the tapped item up again in the search data and passes that index, not the adapter
     * position, to clothingSelectEven. A null item or empty data does nothing.
     */
    private OnItemClickListener mSearchItemClickListener = new MyOnItemClickListener() {
        @Override
        public void onItemClick(ViewGroup parent, View view, Object mObject, int pos) {
            super.onItemClick(parent, view, mObject, pos);
            if (!CheckUtils.isEmpty(mSearchAdapter.getDatas())) {
                AddClothingItem mAddClothingItem = mSearchAdapter.getItem(pos);
                if (mAddClothingItem != null) {
                    int index = mSearchAdapter.getDatas().indexOf(mAddClothingItem);
                    if (index != -1) {
                        AddClothingItem item = mSearchAdapter.getDatas().get(index);
                        clothingSelectEven(index, item);
                    }
                }
            }
        }
    };

    /**
     * Taps in the six-column grid pass the adapter position unchanged, so it is an index into
     * mAllAdapter's data.
     */
    private MyOnItemClickListener mOnAllItemListener = new MyOnItemClickListener() {
        @Override
        public void onItemClick(ViewGroup parent, View view, Object mObject, int pos) {
            AddClothingItem mAddClothingItem = mAllAdapter.getItem(pos);
            clothingSelectEven(pos, mAddClothingItem);
        }
    };

    /**
     * Chooses one of three paths. With isCustomNum 1, a dialog opens showing the item name and
     * unit price. Otherwise the add-on loader opens a dialog with the unit 元. Otherwise the tap
     * applies at once, and loader 2 first sets count 1 and the unit-price label. Dialog results
     * return through setDialogEvent; a null item is ignored.
     */
    private void clothingSelectEven(int pos, AddClothingItem mAddClothingItem) {
        if (mAddClothingItem != null) {
            if (isCustomNum == 1) {
                SelectNumDialogFragment.createBuilder(getFragmentManager())
                        .setmDialogTitle("服务:" + mAddClothingItem.getName())
                        .setUnitPice("单价：" + mAddClothingItem.getPrice() + "元/" + unitText)
                        .setUnitTitle(unitText)
                        .setListener((id, obj) -> setDialogEvent(pos, mAddClothingItem, (String) obj)).show();

            } else if (ENIGHT_LOADER == loadItem) {
                SelectNumDialogFragment.createBuilder(getFragmentManager())
                        .setmDialogTitle("附加服务:" + mAddClothingItem.getName())
                        .setUnitTitle("元")
                        .setListener((id, obj) -> setDialogEvent(pos, mAddClothingItem, (String) obj)).show();

            } else {
                if (loadItem == TWO_LOADER) {
                    mAddClothingItem.setCount("1");
                    String unitP = "单价：" + mAddClothingItem.getPrice() + "元/" + unitText;
                    mAddClothingItem.setUnitpice(unitP);
                    mAddClothingItem.setUnitText(unitText);
                }
                notifyDataSetPage(pos, mAddClothingItem);
            }
        }
    }

    /**
     * The dialog result is applied to the item that was tapped, in the full or the search list.
     */
    private void setDialogEvent(int pos, AddClothingItem item, String str) {
        // The dialog's string becomes the item's count unchanged. Loader 2 also rebuilds its
        // unit-price label, and every other loader marks the unit as 元, which sendData appends
        // after the count.
        if (loadItem == TWO_LOADER) {
            item.setCount(str);
            String unitP = "单价：" + item.getPrice() + "元/" + unitText;
            item.setUnitpice(unitP);
            item.setUnitText(unitText);
        } else {
            item.setUnitText("元");
            item.setCount(str);
        }
        notifyDataSetPage(pos, item);
    }

    /**
     * In single-select, a tap on a checked item returns before sendData unless quantities are
     * custom. Otherwise the item is checked and every other index of the full list is unchecked.
     * Multi-select toggles the flag and adds or removes the chip, hiding the chip row when it
     * empties. A checked add-on keeps its flag and only has its new count published.
     */
    private void notifyDataSetPage(int pos, AddClothingItem mAddClothingItem) {
        if (isSingle) {
            if (mAddClothingItem.isCheck() && isCustomNum != 1) {
                return;
            } else {
                mAddClothingItem.setCheck(true);
                for (int i = 0; i < mAllAdapter.getDatas().size(); i++) {
                    if (i != pos) {
                        AddClothingItem listeItem = mAllAdapter.getDatas().get(i);
                        listeItem.setCheck(false);
                    }
                }
            }
        } else {
            if (mAddClothingItem.isCheck() && ENIGHT_LOADER == loadItem) {
                //已选中的附加服务不能反选，只更新数量
            } else {
                // contains relies on the item's equals, so tapping an item already in the chips
                // does not add it twice.
                List<AddClothingItem> mRemoveData = mRemoveAdapter.getDatas();
                mAddClothingItem.setCheck(!mAddClothingItem.isCheck());
                if (mAddClothingItem.isCheck()) {
                    if (!mRemoveData.contains(mAddClothingItem)) {
                        mRemoveData.add(mAddClothingItem);
                    }
                    if (mRemoveData.size() > 0) {
                        mRemoveRecycler.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (mRemoveData.contains(mAddClothingItem)) {
                        mRemoveData.remove(mAddClothingItem);
                    }
                    if (mRemoveData.size() <= 0) {
                        mRemoveRecycler.setVisibility(View.GONE);
                    }
                }
            }
        }
        sendData(mAddClothingItem);
    }

    /**
     * Single-select posts the item as an update, then a next message. Multi-select posts a new
     * summary item instead: one name line per chip (add-ons add count and unit), the trailing
     * newline trimmed, a JSON array from addDesc, and the amount total. Example: add-on chips "A"
     * with count 5 and "B" with count 3 give the name "A5元\nB3元". No chips give an empty name and
     * selectDesc.
     */
    private void sendData(AddClothingItem item) {
        if (isSingle) {
            AppEvent.postHasData(AppEvent.Message.update, item);
            AppEvent.postNoData(AppEvent.Message.next);
        } else {
            String str = "";
            JSONArray mJSONArray = new JSONArray();
            totalServiceDesc = "";
            for (AddClothingItem s : mRemoveAdapter.getDatas()) {
                if (loadItem == ENIGHT_LOADER) {
                    str += s.getName() + s.getCount() + s.getUnitText() + "\n";
                } else {
                    str += s.getName() + "\n";
                }
                addDesc(mJSONArray, s);
            }
            if (str.endsWith("\n")) {
                str = str.substring(0, str.length() - 1);
            }
            AddClothingItem moreitem = new AddClothingItem();
            moreitem.setTotalServiceDescMoney(totalServiceDesc);
            moreitem.setName(str);
            moreitem.setSelectDesc(mJSONArray.length() == 0 ? "" : mJSONArray.toString());
            AppEvent.postHasData(AppEvent.Message.update, moreitem);
        }
        // Check flags may have changed on items shown by each list, so every existing adapter is
        // refreshed.
        if (!isSingle)
            mRemoveAdapter.notifyDataSetChanged();
        if (mSearchAdapter != null)
            mSearchAdapter.notifyDataSetChanged();
        mAllAdapter.notifyDataSetChanged();
    }

    /**
     * Appends {id, name} for one chip. The add-on loader also stores amt from
     * DecimalUtil.multiply(count) and adds count into totalServiceDesc. A JSONException only
     * prints its trace, and that chip is then missing from the array.
     */
    private void addDesc(JSONArray mJSONArray, AddClothingItem s) {
        JSONObject mJSONObject;
        try {
            mJSONObject = new JSONObject();
            mJSONObject.put("id", s.getId());
            mJSONObject.put("name", s.getName());
            if (loadItem == ENIGHT_LOADER) {
                String count = s.getCount();
                mJSONObject.put("amt", DecimalUtil.multiply(count));
                totalServiceDesc = DecimalUtil.add(totalServiceDesc, count);
            }

            mJSONArray.put(mJSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        // Pending delayed searches are dropped so none calls requestData after the views are
        // unbound.
        super.onDestroyView();
        mHandler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }

    /**
     * Loader 0 is left untouched. Loaders 2, 3 and 8 empty the full list and reset mHasLoadedOnce,
     * because their requests depend on productId; the next visibility then reloads. Other loaders
     * only uncheck their items. Multi-select also empties the chips and hides their row.
     */
    public void clearSelect() {
        if (loadItem != 0) {
            selectId = null;
            mDesclist = null;
        }
        if (loadItem != 0) {
            if (loadItem == 2 || loadItem == 3 || loadItem == 8) {
                mHasLoadedOnce = false;
                mAllAdapter.getDatas().clear();
                mAllAdapter.notifyDataSetChanged();
            } else {
                for (AddClothingItem addClothingItem : mAllAdapter.getDatas()) {
                    addClothingItem.setCheck(false);
                }
                mAllAdapter.notifyDataSetChanged();
            }
            if (!CheckUtils.isNull(mRemoveAdapter)) {
                if (!isSingle) {
                    mRemoveData.clear();
                    mRemoveRecycler.setVisibility(View.GONE);
                    mRemoveAdapter.notifyDataSetChanged();
                }
            }
            if (mSearchAdapter != null)
                mSearchAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Only the unselect message clears the selection; every other PayAmountEvent message is
     * ignored.
     */
    @Subscribe
    public void onEvent(PayAmountEvent appEvent) {
        switch (appEvent.getMessage()) {
            case unselect:
                clearSelect();
                break;
        }
    }

    /**
     * Appends the page to the full list and, in keyboard mode, to the search list, ending
     * load-more when fewer than pageSize items came. It then restores the preselection. A
     * non-empty selectId wins and checks matching ids; otherwise mDesclist ids are matched, as
     * described below.
     */
    @Override
    public void getProjectSuccess(List<AddClothingItem> data) {
        mHasLoadedOnce = true;
        mAllAdapter.addDatas(data);
        if (isEnabledKeyboard) {
            mCurrentCounter = data.size();
            mSearchAdapter.addDatas(data);
            mSearchRecycler.refreshComplete(pageSize);
            if (mCurrentCounter < pageSize) {
                hasMore = false;
                mSearchRecycler.setNoMore(true);
            }
        }
        if (!CheckUtils.isEmpty(selectId)) {
            for (int i = 0; i < mAllAdapter.getDatas().size(); i++) {
                AddClothingItem mitem = mAllAdapter.getDatas().get(i);
                String strId = mitem.getId();
                if (selectId.equals(strId)) {
                    mitem.setCheck(true);
                }
            }
            mAllAdapter.notifyDataSetChanged();
        } else if (!CheckUtils.isEmpty(mDesclist)) {
            // The add-on loader builds its chips here. Example: mDesclist has ids a and c and the
            // page has a, b and c, so a and c are checked, get their amt as count with unit 元, and
            // are added to the chips.
            if (loadItem == ENIGHT_LOADER) {
                for (int i = 0; i < mAllAdapter.getDatas().size(); i++) {
                    AddClothingItem mitem = mAllAdapter.getDatas().get(i);
                    String strId = mitem.getId();
                    for (int j = 0; j < mDesclist.size(); j++) {
                        if (strId.equals(mDesclist.get(j).getId())) {
                            if (loadItem == ENIGHT_LOADER) {
                                mitem.setCount(CheckUtils.isEmptyNumber(mDesclist.get(j).getAmt()));
                                mitem.setUnitText("元");
                            }
                            mitem.setPosition(i);
                            mitem.setCheck(true);
                            mRemoveData.add(mitem);
                        }
                    }
                }
                mAllAdapter.notifyDataSetChanged();
                if (!CheckUtils.isEmpty(mRemoveData))
                    mRemoveAdapter.notifyDataSetChanged();
                mRemoveRecycler.setVisibility(View.VISIBLE);
            } else {
                for (int i = 0; i < mAllAdapter.getDatas().size(); i++) {
                    AddClothingItem mitem = mAllAdapter.getDatas().get(i);
                    String strId = mitem.getId();
                    // Chips already present (seeded from mDesclist in initView) decide the checks.
                    // mDesclist is used directly only when there are no chips.
                    if (mRemoveAdapter != null && mRemoveAdapter.getDatas().size() > 0) {
                        for (int j = 0; j < mRemoveAdapter.getDatas().size(); j++) {
                            if (strId.equals(mRemoveAdapter.getDatas().get(j).getId())) {
                                if (loadItem == ENIGHT_LOADER) {
                                    mitem.setCount(CheckUtils.isEmptyNumber(mDesclist.get(j).getAmt()));
                                    mitem.setUnitText("元");
                                }
                                mitem.setPosition(i);
                                mitem.setCheck(true);
                            }
                        }
                    } else {
                        for (int j = 0; j < mDesclist.size(); j++) {
                            if (strId.equals(mDesclist.get(j).getId())) {
                                if (loadItem == ENIGHT_LOADER) {
                                    mitem.setCount(CheckUtils.isEmptyNumber(mDesclist.get(j).getAmt()));
                                    mitem.setUnitText("元");
                                }
                                mitem.setPosition(i);
                                mitem.setCheck(true);
                            }
                        }
                    }
                }
                mAllAdapter.notifyDataSetChanged();
                mRemoveRecycler.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void loadFail(String msg) {
        // Shows the presenter's failure message to the user; no state is changed.
        T.show(msg);
    }

    @Override
    public void getSearchDataSuccess(List<AddClothingItem> model) {
        // The keyword grid stops loading more when the page is null or shorter than
        // searchPageSize.
        mTwoSearchRecycler.refreshComplete(searchPageSize);
        if (model == null || mSearchAdapter != null && model.size() < searchPageSize) {
            hasSearchMore = false;
            mTwoSearchRecycler.setNoMore(true);
        }
        // Page 1 means a new keyword, because each letter resets searchingPageNum to 0, so old
        // results are replaced. Later pages append.
        if (1 == searchingPageNum && mSearchAdapter.getDatas() != null) {
            mSearchAdapter.getDatas().clear();
        }
        mSearchAdapter.addDatas(model);
        // Results switch the view to the keyword grid. The no-data label shows when the combined
        // search data is empty, and items matching a chip by id are checked again.
        searchModeChanger(true);
        noData.setVisibility(mSearchAdapter.getDatas().size() == 0 ? View.VISIBLE : View.GONE);
        if (mRemoveAdapter != null && mRemoveAdapter.getDatas() != null && mRemoveAdapter.getDatas().size() > 0) {
            for (int i = 0; i < mSearchAdapter.getDatas().size(); i++) {
                AddClothingItem mitem = mSearchAdapter.getDatas().get(i);
                String strId = mitem.getId();
                for (int j = 0; j < mRemoveAdapter.getDatas().size(); j++) {
                    if (strId.equals(mRemoveAdapter.getDatas().get(j).getId())) {
                        if (loadItem == ENIGHT_LOADER) {
                            mitem.setCount(CheckUtils.isEmptyNumber(mDesclist.get(j).getAmt()));
                            mitem.setUnitText("元");
                        }
                        mitem.setPosition(i);
                        mitem.setCheck(true);
                    }
                }
            }
        }
        mSearchAdapter.notifyDataSetChanged();
    }

    /**
     * Debounces keyboard searches. Each letter and onDestroyView remove all of its pending
     * callbacks.
     */
    Handler mHandler = new Handler();

    /**
     * true shows the keyword grid. false shows the full-list grid and resets keyword paging and
     * the no-more footer, so the next search starts fresh at page 1.
     */
    private void searchModeChanger(boolean isSearch) {
        if (isSearch) {
            mSearchRecycler.setVisibility(View.GONE);
            mTwoSearchRecycler.setVisibility(View.VISIBLE);
        } else {
            mSearchRecycler.setVisibility(View.VISIBLE);
            mTwoSearchRecycler.setVisibility(View.GONE);
            searchingPageNum = 0;
            mTwoSearchRecycler.setNoMore(false);
            hasSearchMore = true;
        }
    }

    /**
     * Removes the tapped chip, unchecks the same item (found by equals) in the full and search
     * lists, and hides the chip row when it empties. It then rebuilds and posts the same summary
     * that sendData builds for multi-select.
     */
    private MyOnItemClickListener mRemoveflowItemListener = new MyOnItemClickListener() {
        @Override
        public void onItemClick(ViewGroup parent, View view, Object mObject, int pos) {
            super.onItemClick(parent, view, mObject, pos);
            AddClothingItem item = mRemoveAdapter.getItem(pos);
            if (item != null) {
                mRemoveAdapter.getDatas().remove(item);
                mRemoveAdapter.notifyDataSetChanged();
                if (mRemoveData.size() <= 0) {
                    mRemoveRecycler.setVisibility(View.GONE);
                }
                List<AddClothingItem> mAllData = mAllAdapter.getDatas();
                if (mAllData.contains(item)) {
                    int index = mAllData.indexOf(item);
                    if (index != -1) {
                        AddClothingItem mitem = mAllData.get(index);
                        mitem.setCheck(false);
                    }
                    mAllAdapter.notifyDataSetChanged();
                }
                if (mSearchAdapter != null && mSearchAdapter.getDatas() != null) {
                    List<AddClothingItem> mSearchData = mSearchAdapter.getDatas();
                    if (mSearchData.contains(item)) {
                        int index = mSearchData.indexOf(item);
                        if (index != -1) {
                            AddClothingItem mitem = mSearchData.get(index);
                            mitem.setCheck(false);
                        }
                        if (mSearchAdapter != null)
                            mSearchAdapter.notifyDataSetChanged();
                    }
                }
                // The summary is rebuilt from the remaining chips, with totalServiceDesc restarted
                // so the amounts of removed add-ons drop out.
                String str = "";
                JSONArray mJSONArray = new JSONArray();
                totalServiceDesc = "";
                for (AddClothingItem mitem : mRemoveData) {
                    if (loadItem == ENIGHT_LOADER)
                        str += mitem.getName() + mitem.getCount() + mitem.getUnitText() + "\n";
                    else
                        str += mitem.getName() + "\n";
                    addDesc(mJSONArray, mitem);
                }
                if (str.endsWith("\n")) {
                    str = str.substring(0, str.length() - 1);
                }
                AddClothingItem moreitem = new AddClothingItem();
                moreitem.setTotalServiceDescMoney(totalServiceDesc);
                moreitem.setName(str);
                moreitem.setSelectDesc(mJSONArray.length() == 0 ? "" : mJSONArray.toString());
                AppEvent.postHasData(AppEvent.Message.update, moreitem);
            }
        }
    };

    @OnClick({R.id.key_search_btn, R.id.add_btn, R.id.search_btn, R.id.key_add_btn, R.id.Button27,
            R.id.Button1, R.id.Button2, R.id.Button3, R.id.Button4, R.id.Button5, R.id.Button6,
            R.id.Button7, R.id.Button8, R.id.Button9, R.id.Button10, R.id.Button11,
            R.id.Button12, R.id.Button13, R.id.Button14, R.id.Button15, R.id.Button16,
            R.id.Button17, R.id.Button18, R.id.Button19, R.id.Button20, R.id.Button21,
            R.id.Button22, R.id.Button23, R.id.Button24, R.id.Button25, R.id.Button26
    })
    public void onViewClicked(View view) {
        // Letters Button1 to Button26 extend the search, Button27 clears it, the key_ buttons
        // switch between the keyboard and add panels, add_btn inserts a custom item, and
        // search_btn does nothing.
        Button mButton;
        switch (view.getId()) {
            //键盘的搜索
            case R.id.key_search_btn:
                setVisibilityState(View.VISIBLE, View.GONE);
                KeyBoardUtil.hideInputmethod(addEdit);
                break;
            case R.id.search_btn:
                break;
            case R.id.Button1:
            case R.id.Button2:
            case R.id.Button3:
            case R.id.Button4:
            case R.id.Button5:
            case R.id.Button6:
            case R.id.Button7:
            case R.id.Button8:
            case R.id.Button9:
            case R.id.Button10:
            case R.id.Button11:
            case R.id.Button12:
            case R.id.Button13:
            case R.id.Button14:
            case R.id.Button15:
            case R.id.Button16:
            case R.id.Button17:
            case R.id.Button18:
            case R.id.Button19:
            case R.id.Button20:
            case R.id.Button21:
            case R.id.Button22:
            case R.id.Button23:
            case R.id.Button24:
            case R.id.Button25:
            case R.id.Button26:
                // Resetting to 0 makes the delayed request ask for page 1, which replaces the
                // previous results.
                searchingPageNum = 0;
                mButton = (Button) view;
                String str = mButton.getText().toString().trim();
                mSearchBuffer.append(str);
                searchEdit.setText(mSearchBuffer.toString());
                // Each letter cancels the pending search and schedules a new one 1000 ms later.
                // Example: pressing A then B within a second sends a single request for "AB".
                mHandler.removeCallbacksAndMessages(null);
                mHandler.postDelayed(() -> {
                    String searchContext = getText(searchEdit);
                    if (!searchContext.isEmpty()) {
                        try {
                            requestData(searchEdit.getText().toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 1000);
                break;
            // Clear key. It leaves search mode, re-derives check marks in the full list from the
            // chips, and refills the search adapter with a copy of the full list.
            case R.id.Button27:
                if (mSearchBuffer.length() != 0) {
                    searchModeChanger(false);
                    // Check flags on the full list are rebuilt from the chips only when chips
                    // exist. With no chips, the full list keeps its current flags.
                    if (mHasLoadedOnce && !CheckUtils.isEmpty(mAllAdapter.getDatas())) {
                        if (mRemoveAdapter != null && mRemoveAdapter.getDatas() != null && mRemoveAdapter.getDatas().size() > 0) {
                            for (AddClothingItem allItem : mAllAdapter.getDatas()) {
                                allItem.setCheck(false);
                                for (AddClothingItem removeoitem : mRemoveAdapter.getDatas()) {
                                    if (allItem.getId().equals(removeoitem.getId())) {
                                        allItem.setCheck(true);
                                    }
                                }
                            }
                        }
                    }
                    // The search adapter gets a new list holding the same items, so later changes
                    // to the search data do not change the full list itself.
                    mSearchAdapter.setDatas(new ArrayList<>(mAllAdapter.getDatas()));
                    mSearchAdapter.notifyDataSetChanged();
                }
                noData.setVisibility(View.GONE);
                mSearchBuffer.setLength(0);
                searchEdit.setText("");
                break;
            case R.id.add_btn:
                String addtag = getText(addEdit);
                if (!addtag.isEmpty()) {
                    hideSoftInput();
                    // A typed entry becomes a new item with an empty id, inserted at index 0 of
                    // the full list and selected through the normal tap path with position 0.
                    AddClothingItem mDataBean = new AddClothingItem();
                    mDataBean.setName(addtag);
                    mDataBean.setId("");
                    mAllAdapter.getDatas().add(0, mDataBean);
                    clothingSelectEven(0, mDataBean);
                }
                break;
            case R.id.key_add_btn:
                // Shows the add row and the full grid, hides the keyboard and search area, and
                // opens the soft keyboard on the add field.
                setVisibilityState(View.GONE, View.VISIBLE);
                KeyBoardUtil.showKeyboard(addEdit);
                break;
        }
    }

    /**
     * The first argument applies to the keyboard and search area, the second to the add row and
     * the full grid.
     */
    private void setVisibilityState(int i, int visibility) {
        keyboardLayout.setVisibility(i);
        addLayout.setVisibility(visibility);
        mAllRecycler.setVisibility(visibility);
        seachLayout.setVisibility(i);
    }

    /**
     * Collects both the bundle arguments and the setter-only values, so a fragment built this way
     * has all of them before it is shown.
     */
    public static final class Builder {
        private boolean isEnabledSearch;
        private int isCustomNum;
        private String selectid;
        private List<StringBean> mDesclist;
        private String productId = "";
        private String orderId = "";
        private boolean isEnabledAdd;
        private int enterPos;
        private boolean isSinge;
        private boolean isEnabledKeyboard;
        private String pricingMode;
        private String unitText;

        public Builder() {
        }

        public Builder isEnabledSearch(boolean val) {
            isEnabledSearch = val;
            return this;
        }

        public Builder unitText(String unitText) {
            this.unitText = unitText;
            return this;
        }

        public Builder isCustomNum(int isCustomNum) {
            this.isCustomNum = isCustomNum;
            return this;
        }

        public Builder setDefaultMatchCheck(String selectid) {
            this.selectid = selectid;
            return this;
        }

        public Builder setDefaultMoreMatchCheck(List<StringBean> desclist) {
            mDesclist = desclist;
            return this;
        }

        public Builder productId(String val) {
            productId = val;
            return this;
        }

        public Builder orderId(String val) {
            orderId = val;
            return this;
        }

        public Builder isEnabledAdd(boolean val) {
            isEnabledAdd = val;
            return this;
        }

        public Builder enterPos(int val) {
            enterPos = val;
            return this;
        }

        public Builder isSinge(boolean val) {
            isSinge = val;
            return this;
        }

        public Builder isEnabledKeyboard(boolean val) {
            isEnabledKeyboard = val;
            return this;
        }

        public Builder pricingMode(String val) {
            pricingMode = val;
            return this;
        }

        public AddClothingProjectFragment build() {
            AddClothingProjectFragment fragment = AddClothingProjectFragment.getInstance(isEnabledSearch, isEnabledAdd, isSinge, isEnabledKeyboard, enterPos, pricingMode, orderId);
            // hasLoadedOnce is false, so the first onSupportVisible loads. A null unitText becomes
            // empty so that unit-price labels never contain the text "null".
            fragment.setProductIdUnit(productId, isCustomNum, unitText == null ? "" : unitText, false, selectid);
            fragment.setDefaultMoreMatchCheck(mDesclist);
            return fragment;
        }
    }
}
