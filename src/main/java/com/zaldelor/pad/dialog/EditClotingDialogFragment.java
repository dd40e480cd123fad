/*
 * Dialog fragment for choosing clothing items from a list passed in its arguments, in either
 * single-select or multi-select mode. Taps on the grid, on search results and on a typed-in name
 * all go through refreshData, which updates each item's check flag. In multi-select mode it also
 * updates the horizontal strip of chosen items, held in hlist and mirrored in strings. The remove
 * listener uses each chosen item's stored position to clear its check in the main list. The
 * confirm button collects every checked item into a JSON array, a list of id/name pairs and a
 * slash-joined name string, then passes all three to the OnClothingListener.
 */
package com.zaldelor.pad.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mcxtzhang.commonadapter.rv.OnItemClickListener;
import com.zaldelor.pad.R;
import com.zaldelor.pad.adapter.AddClothingAdapter;
import com.zaldelor.pad.adapter.RemoveClothingAdapter;
import com.zaldelor.pad.base.BaseDialogFragment;
import com.zaldelor.pad.bean.AddClothingItem;
import com.zaldelor.pad.bean.StringBean;
import com.zaldelor.pad.listener.MyOnItemClickListener;
import com.zaldelor.pad.listener.OnClothingListener;
import com.zaldelor.pad.utils.CheckUtils;
import com.zaldelor.pad.widget.ClearEditText;
import com.zaldelor.pad.widget.CustomPopWindow;
import com.zaldelor.pad.widget.StateImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditClotingDialogFragment extends BaseDialogFragment {
    /**
     * Receives the chosen items when the confirm button is pressed. Without it, a confirm with
     * selections leaves the dialog open.
     */
    private OnClothingListener mOnClothingListener;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.add_edit)
    ClearEditText addEdit;
    @BindView(R.id.add_search_layout)
    LinearLayout addSearchLayout;
    @BindView(R.id.fragment_header_choose_recycler)
    RecyclerView hRecycler;
    @BindView(R.id.fragment_addclothing_project_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.search_edit)
    ClearEditText searchEdit;
    @BindView(R.id.search_btn)
    StateImageView searchBtn;
    @BindView(R.id.add_btn)
    StateImageView addBtn;
    @BindView(R.id.search_layout)
    RelativeLayout searchLayout;
    /**
     * Items shown in the grid. New names typed by the user are inserted at the front of this list.
     */
    private List<AddClothingItem> list;
    private AddClothingAdapter mAdapter;
    private AddClothingAdapter mStockinAdapter;
    /**
     * Chosen items shown in the horizontal strip. Each one carries its index in list, which the
     * remove listener uses to find it there again.
     */
    private ArrayList<AddClothingItem> hlist;
    private RemoveClothingAdapter hAdapter;
    /**
     * Results of the latest search, rebuilt on each search click and shown in the drop-down.
     */
    private ArrayList<AddClothingItem> mSearchlist = new ArrayList<>();
    private ArrayList<StringBean> mDesclist;
    private int typeEnter;
    private RecyclerView searchrecyclerView;
    private CustomPopWindow mSearchPopWindow;
    private boolean isSingle;
    private StringBuffer mStringBuffer;
    private JSONArray mJSONArray;
    private ArrayList<StringBean> mSelectDesclist;
    private Unbinder unbinder;
    private String titles;

    public void setOnClothingListener(OnClothingListener mOnClothingListener) {
        this.mOnClothingListener = mOnClothingListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = getArguments().getParcelableArrayList("param1");
        hlist = new ArrayList<>();
        typeEnter = getArguments().getInt("param2");
        mDesclist = getArguments().getParcelableArrayList("param3");
        isSingle = getArguments().getBoolean("param4");
        titles = getArguments().getString("param5");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_addclothing_project, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * defaultChecked runs before the adapters are made so preselected items already show as
     * checked. The strip adapter is created only in multi-select mode, and the add/search bar is
     * shown only in single-select mode.
     */
    @Override
    protected void initView() {
        super.initView();
        title.setText(titles);
        defaultChecked();
        mAdapter = new AddClothingAdapter(activity, list, R.layout.activity_add_clothing_list_item);
        mAdapter.setOnItemClickListener(mOnflowItemListener);
        mRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        mRecycler.setAdapter(mAdapter);
        if (!isSingle) {
            mSearchlist = new ArrayList<>();
            hAdapter = new RemoveClothingAdapter(activity, hlist);
            hAdapter.setOnItemClickListener(mRemoveflowItemListener);
            hRecycler.setAdapter(hAdapter);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            hRecycler.setLayoutManager(linearLayoutManager);
        } else {
            addSearchLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears each item's check and re-checks it if its name equals any preselected name. The item
     * records its index in list, and is added to hlist and strings. A name repeated in the
     * preselection adds the same item once per repeat. With no preselection, items keep the check
     * flags they arrived with.
     */
    private void defaultChecked() {
        if (!CheckUtils.isEmpty(mDesclist)) {
            for (int i = 0; i < list.size(); i++) {
                AddClothingItem mitem = list.get(i);
                mitem.setCheck(false);
                String strId = mitem.getName() + "";
                for (int j = 0; j < mDesclist.size(); j++) {
                    if (strId.equals(mDesclist.get(j).getName())) {
                        mitem.setPosition(i);
                        mitem.setCheck(true);
                        hlist.add(mitem);
                        strings.add(mitem);
                    }
                }
            }
            if (!CheckUtils.isEmpty(hlist))
                hRecycler.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Parallel copy of the chosen items, added to and removed from together with hlist.
     */
    private List<AddClothingItem> strings = new ArrayList<>();

    /**
     * repetition set to true forces the item into the checked state instead of toggling it. In
     * single-select mode, tapping an already checked item does nothing. Tapping an unchecked item
     * checks it and clears the check, unit price, count and unit text of every other index. In
     * multi-select mode a tap toggles the item. A checked item is added to hlist and strings, or
     * has its count copied if it is already there. An unchecked one is removed, and the strip is
     * hidden once hlist is empty.
     */
    private void refreshData(int position, AddClothingItem item, boolean repetition) {
        if (isSingle) {//单选
            if (!repetition && item.isCheck()) {
                return;
            } else if (!item.isCheck()) {
                item.setCheck(true);
                for (int i = 0; i < list.size(); i++) {
                    if (i != position) {
                        AddClothingItem listeItem = list.get(i);
                        listeItem.setUnitpice("");
                        listeItem.setCheck(false);
                        listeItem.setCount("");
                        listeItem.setUnitText("");
                    }
                }
            }
        } else {//多选
            if (!repetition) {
                item.setCheck(!item.isCheck());
            } else {
                item.setCheck(true);
            }
            if (item.isCheck()) {
                if (!hlist.contains(item)) {
                    item.setPosition(position);
                    hlist.add(item);
                } else {
                    int hlistpos = hlist.indexOf(item);
                    if (hlistpos != -1) {
                        hlist.get(hlistpos).setCount(item.getCount());
                    }
                }
                if (!isSingle && hlist.size() > 0)
                    hRecycler.setVisibility(View.VISIBLE);

                if (!strings.contains(item)) {
                    strings.add(item);
                } else {
                    int strpos = strings.indexOf(item);
                    if (strpos != -1) {
                        strings.get(strpos).setCount(item.getCount());
                    }
                }
            } else {
                if (hlist.contains(item)) {
                    hlist.remove(item);
                }
                if (hlist.size() <= 0)
                    hRecycler.setVisibility(View.GONE);

                if (strings.contains(item)) {
                    strings.remove(item);
                }
            }
        }

        // hAdapter exists only in multi-select mode, so the strip is refreshed only there.
        if (!isSingle)
            hAdapter.notifyDataSetChanged();
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.close_btn, R.id.add_btn, R.id.search_btn, R.id.sure_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_btn:
                dismiss();
                break;
            // A non-empty typed name becomes a new item at index 0 and is selected at once through
            // refreshData. In single-select mode this clears every other selection.
            case R.id.add_btn:
                String addtag = getText(addEdit);
                if (!addtag.isEmpty()) {
                    AddClothingItem mDataBean = new AddClothingItem();
                    mDataBean.setName(addtag);
                    list.add(0, mDataBean);
                    addEdit.setText("");
                    mAdapter.notifyDataSetChanged();
                    refreshData(0, mDataBean, false);
                }
                break;
            // Matches are items whose name contains the query as a substring. An empty query only
            // clears the old results and opens no drop-down. A query with no matches still opens
            // an empty drop-down.
            case R.id.search_btn:
                String searchContext = getText(searchEdit);
                mSearchlist.clear();
                if (!searchContext.isEmpty()) {
                    for (AddClothingItem mitem : list) {
                        if (mitem.getName().contains(searchContext)) {
                            mSearchlist.add(mitem);
                        }
                    }
                    hideKeyboard();
                    showPopListView();
                }
                break;
            // Rebuilds the outputs from scratch on each confirm by walking list in order. For
            // example, checked items A and B produce the names A/B/, and deleteCharAt trims the
            // final slash to give A/B. With nothing checked the dialog just closes without calling
            // the listener.
            case R.id.sure_btn:
                mJSONArray = new JSONArray();
                mSelectDesclist = new ArrayList<>();
                mStringBuffer = new StringBuffer();
                for (int i = 0; i < list.size(); i++) {
                    AddClothingItem mitem = list.get(i);
                    if (mitem.isCheck()) {
                        addDesc(mJSONArray, mitem);
                    }
                }

                if (mJSONArray.length() > 0) {
                    if (mOnClothingListener != null) {
                        String selectName = mStringBuffer.deleteCharAt(mStringBuffer.length() - 1).toString();
                        mOnClothingListener.onItemSelect(mSelectDesclist, mJSONArray.toString(), selectName, typeEnter);
                        dismiss();
                    }
                } else {
                    dismiss();
                }
                break;
        }
    }

    // 将选中项加入JSON数组、选中列表和名称串
    private void addDesc(JSONArray mJSONArray, AddClothingItem item) {
        try {
            JSONObject mJSONObject = new JSONObject();
            mJSONObject.put("id", item.getId());
            mJSONObject.put("name", item.getName());
            StringBean mStringBean = new StringBean(item.getId(), item.getName());
            mStringBuffer.append(item.getName() + "/");
            mSelectDesclist.add(mStringBean);
            mJSONArray.put(mJSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A search result is matched back to list by name, and every item with that name goes through
     * refreshData, so duplicates are toggled together. The drop-down then closes.
     */
    private OnItemClickListener mSearchItemClickListener = new MyOnItemClickListener() {

        @Override
        public void onItemClick(ViewGroup viewGroup, View view, Object mObject, int position) {
            super.onItemClick(viewGroup, view, mObject, position);
            AddClothingItem mAddClothingItem = (AddClothingItem) mObject;
            String searchId = mAddClothingItem.getName();
            for (int j = 0; j < list.size(); j++) {
                AddClothingItem itemlist = list.get(j);
                if (searchId.equals(itemlist.getName())) {
                    refreshData(j, itemlist, false);
                }
            }
            mSearchPopWindow.dissmiss();
        }
    };


    private MyOnItemClickListener mOnflowItemListener = new MyOnItemClickListener() {
        @Override
        public void onItemClick(ViewGroup viewGroup, View view, Object mObject, int position) {
            AddClothingItem item = (AddClothingItem) mObject;
            refreshData(position, item, false);

        }
    };

    /**
     * position is the tapped index in the strip. The item's stored index clears its check in list,
     * then the item leaves strings and hlist. Both adapters are refreshed so the grid shows it
     * unchecked.
     */
    OnItemClickListener mRemoveflowItemListener = new MyOnItemClickListener() {
        @Override
        public void onItemClick(ViewGroup viewGroup, View view, Object mObject, int position) {
            super.onItemClick(viewGroup, view, mObject, position);
            list.get(hlist.get(position).getPosition()).setCheck(false);
            if (strings.contains(hlist.get(position))) {
                strings.remove(hlist.get(position));
            }
            hlist.remove(position);
            if (hlist.size() <= 0) {
                hRecycler.setVisibility(View.GONE);
            }
            hAdapter.notifyDataSetChanged();
            mAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Builds a new adapter over mSearchlist on every search. The drop-down is as wide as the
     * search bar and opens directly below it.
     */
    private void showPopListView() {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_window_search_stockin, null);
        searchrecyclerView = (RecyclerView) contentView.findViewById(R.id.search_recyclerView);
        searchrecyclerView.setBackgroundResource(R.drawable.shape_recheck_pop_search);
        mStockinAdapter = new AddClothingAdapter(activity, mSearchlist, R.layout.activity_addclothing_search_list_item);
        searchrecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mStockinAdapter.setIsSearchEnter(true);
        mStockinAdapter.setOnItemClickListener(mSearchItemClickListener);
        searchrecyclerView.setAdapter(mStockinAdapter);
        mStockinAdapter.setDatas(mSearchlist);

        mSearchPopWindow = new CustomPopWindow.PopupWindowBuilder(activity).setView(contentView)
                .size(searchLayout.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAsDropDown(searchLayout);
    }
}
