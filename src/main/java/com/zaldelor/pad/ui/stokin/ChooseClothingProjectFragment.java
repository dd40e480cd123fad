/*
 * Shows a merchant's clothing types as a row of radio buttons, each backed by a child list
 * fragment in one frame, and searches the visible child's items. setProjectId or
 * setDefaultMatchCheck clears mHasLoadedOnce, so the next onSupportVisible fetches the types with
 * productType, and fillData builds one child per type. initRaidoGroup then adds a button per type.
 * clothingItems, fragments and ids stay parallel by index, so index i ties one button, type and
 * child together. The search button, list picks and two EventBus handlers all switch or update the
 * child held in showCurrenFragment.
 */
package com.zaldelor.pad.ui.stokin;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mcxtzhang.commonadapter.rv.OnItemClickListener;
import com.zaldelor.pad.R;
import com.zaldelor.pad.adapter.AddClothingTwoAdapter;
import com.zaldelor.pad.base.BaseFragment;
import com.zaldelor.pad.bean.AddClothingItem;
import com.zaldelor.pad.bean.ChooseClothingItem;
import com.zaldelor.pad.consts.Constant;
import com.zaldelor.pad.consts.SaveParamets;
import com.zaldelor.pad.eventbus.ChildFragmentEvent;
import com.zaldelor.pad.eventbus.UpdateChildChoose;
import com.zaldelor.pad.listener.MyOnItemClickListener;
import com.zaldelor.pad.retrofit.ApiCallback;
import com.zaldelor.pad.utils.CheckUtils;
import com.zaldelor.pad.utils.T;
import com.zaldelor.pad.widget.SearchStockinPopWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("ValidFragment")
public class ChooseClothingProjectFragment extends BaseFragment {
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.fragment_choose_clothing_clothing_type_radiogroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.fragment_choose_clothing_search_edit)
    EditText mSearchEdit;
    @BindView(R.id.fragment_choose_clothing_search_btn)
    Button mSearchBtn;
    @BindView(R.id.clothing_clothing_type)
    FrameLayout clothingClothingType;
    /**
     * One entry per type in response order; its index matches fragments and ids.
     */
    List<ChooseClothingItem> clothingItems = new ArrayList<>();
    private String pricingMode;
    private String orderId;
    /**
     * View ids given to the radio buttons, in the same order as clothingItems.
     */
    private List<Integer> ids = new ArrayList<>();
    private ChooseClothingProjectChildFragment[] fragments;
    private boolean isPrepared;
    /**
     * Set true only after an HTTP 200 reply, so a failed fetch is retried on the next visible
     * call.
     */
    private boolean mHasLoadedOnce;
    /**
     * Sent as mercBusinessId when fetching types and passed on to every child.
     */
    private String projectId = "";
    /**
     * Type id whose button is checked at build time and whose child receives currentParentId.
     */
    private String proTypeId;
    private String currentParentId;
    /**
     * Child currently shown; the search reads its data and search picks update it.
     */
    public ChooseClothingProjectChildFragment showCurrenFragment;
    private SearchStockinPopWindow mSpinerPopWindow;
    private AddClothingTwoAdapter mStockinAdapter;
    private ArrayList<AddClothingItem> mSearchlist;
    /**
     * Snapshot of the shown child's data taken on the last search click; the pick listener looks
     * up indexes in it.
     */
    private List<AddClothingItem> allData;
    @BindView(R.id.search_layout)
    RelativeLayout searchLayout;
    /**
     * Only the IME search action is consumed, and it just hides the keyboard; other actions return
     * false and get default handling.
     */
    private TextView.OnEditorActionListener mOnEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideSoftInput();
                handled = true;
            }
            return handled;
        }
    };
    private OnItemClickListener mSearchItemClickListener = new MyOnItemClickListener() {
        @Override
        public void onItemClick(ViewGroup viewGroup, View view, Object item, int position) {
            super.onItemClick(viewGroup, view, item, position);
            AddClothingItem mAddClothingItem = (AddClothingItem) item;
            String searchId = mAddClothingItem.getName();
            // Matches by name, so every item in allData with the picked name is updated at its own
            // index; two items named alike are both updated.
            for (int i = 0; i < allData.size(); i++) {
                AddClothingItem itemlist = allData.get(i);
                if (searchId.equals(itemlist.getName())) {
                    showCurrenFragment.updateItem(itemlist, i);
                }
            }

            mSpinerPopWindow.dismiss();
        }
    };

    /**
     * Arguments are read back in onCreate.
     */
    public static ChooseClothingProjectFragment getInstance(String pricingMode, String orderId) {
        ChooseClothingProjectFragment fragment = new ChooseClothingProjectFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, pricingMode);
        args.putString(ARG_PARAM2, orderId);
        fragment.setArguments(args);
        return fragment;
    }

    /*
    * 默认选中的服务
    * */
    public void setDefaultMatchCheck(String projectId, String  projectType, String currentParenId) {
        // Clearing the flag makes the next onSupportVisible refetch with these ids.
        this.projectId = projectId;
        this.proTypeId = projectType;
        this.currentParentId = currentParenId;
        mHasLoadedOnce = false;
    }
    public void setProjectId(String projectId, String  projectType) {
        this.projectId = projectId;
        this.proTypeId = projectType;
        // No child will receive a parent id after this call.
        this.currentParentId = "";
        mHasLoadedOnce = false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // pricingMode falls back to "" when absent, while orderId may stay null.
            pricingMode = getArguments().getString(ARG_PARAM1, "");
            orderId = getArguments().getString(ARG_PARAM2);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choose_addclothing_project, null);
        unbinder = ButterKnife.bind(this, view);
        isPrepared = true;
        initView();
        initListener();
        return view;
    }

    @Override
    protected void initListener() {
        super.initListener();
        mSearchEdit.setOnEditorActionListener(mOnEditorActionListener);

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Fetches each time the fragment becomes visible until a fetch succeeds.
        if (!mHasLoadedOnce) {
            getclothingData();
        }

    }

    private void getclothingData() {
        // Clears earlier buttons, types and children first, so a reload does not stack a second
        // set.
        clothingItems.clear();
        ids.clear();
        mRadioGroup.removeAllViews();
        clothingClothingType.removeAllViews();
        if (fragments != null) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            for (ChooseClothingProjectChildFragment f : fragments) {
                ft.remove(f);
            }
            // Allows the removal even if state was already saved, so it does not throw.
            ft.commitAllowingStateLoss();
        }

        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("mercBusinessId", this.projectId);
        mHashMap.put("accessToken", SaveParamets.getToken(_mActivity));


        addSubscription(apiStores().productType(Constant.createParameter(mHashMap)), new ApiCallback<AddClothingItem>() {
            @Override
            public void onSuccess(AddClothingItem model) {
                // On any other code the message is shown and mHasLoadedOnce stays false.
                if (model.getHttpCode() == 200) {
                    mHasLoadedOnce = true;
                    fillData(model.getData());
                } else {

                    T.show(model.getMsg());
                }
            }

            @Override
            public void onNoNewWork() {

            }

            @Override
            public void onFinish() {

            }
        });

    }

    private void fillData(List<AddClothingItem> data) {
        // Null or empty data builds nothing, leaving the group and frame empty.
        if (!CheckUtils.isEmpty(data)) {

            fragments = new ChooseClothingProjectChildFragment[data.size()];
            for (int i = 0; i < data.size(); i++) {
                AddClothingItem item = data.get(i);
                clothingItems.add(new ChooseClothingItem(item.getName(), item.getId(), ""));
                // Only the type matching proTypeId gets currentParentId; every other child gets
                // "".
                fragments[i] = (!CheckUtils.isEmpty(proTypeId) && proTypeId.equals(item.getId())) ? ChooseClothingProjectChildFragment.getInstance(item.getId(), projectId,currentParentId,pricingMode, orderId)
                        : ChooseClothingProjectChildFragment.getInstance(item.getId(), projectId,"",pricingMode, orderId);
            }
            // Children are attached before the buttons exist, because the check listener indexes
            // fragments.
            loadMultipleRootFragment(R.id.clothing_clothing_type, 0, fragments);
            initRaidoGroup();
        }
    }

    private void initRaidoGroup() {
        // Set before the buttons are added, so the setChecked calls below already show the
        // matching child.
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            //getCheckedRadioButtonId方法获取单选组中被选中的单选按钮的ID
            if (group.getCheckedRadioButtonId() == checkedId) {
                // Finds the checked id's index in ids and shows the child at the same index.
                for (int i = 0; i < ids.size(); i++) {
                    if (checkedId == ids.get(i)) {
                        showCurrenFragment = fragments[i];
                        showHideFragment(showCurrenFragment);
                    }
                }
            }
        });

        for (int i = 0; i < clothingItems.size(); i++) {
            // 创建单选按钮
            RadioButton rb = (RadioButton) LayoutInflater.from(activity).inflate(R.layout.radiogroup_item, null);
            //添加文本内容
            rb.setText(clothingItems.get(i).getName());
            // 在android api17版本以上设置一个唯一的ID，用于标识，下面会用到
            if (android.os.Build.VERSION.SDK_INT >= 17) {
                // This id sits in ids at the same index as the type in clothingItems.
                int id = View.generateViewId();
                rb.setId(id);
                ids.add(id);
            }
            mRadioGroup.addView(rb, RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.MATCH_PARENT);
            // With proTypeId "7" and the third type's id "7", the third button is checked and
            // fragments[2] is shown.
            if (!CheckUtils.isEmpty(proTypeId) && proTypeId.equals(clothingItems.get(i).getId())) {
                ((RadioButton) mRadioGroup.findViewById(ids.get(i))).setChecked(true);

            }
        }
        //若没有设默认ID 默认选中第一项
        if ((CheckUtils.isEmpty(proTypeId) || mRadioGroup.getCheckedRadioButtonId() == View.NO_ID) && !CheckUtils.isEmpty(ids)) {
            ((RadioButton) mRadioGroup.findViewById(ids.get(0))).setChecked(true);

        }
    }

    @Override
    protected void initView() {
        // The popup adapter keeps this list; each search refills it in place.
        mSearchlist = new ArrayList<>();
        mStockinAdapter = new AddClothingTwoAdapter(_mActivity, mSearchlist, R.layout.activity_addclothing_search_list_item);
        mStockinAdapter.setOnItemClickListener(mSearchItemClickListener);
        mStockinAdapter.setIsSearchEnter(true);
        mSpinerPopWindow = new SearchStockinPopWindow(_mActivity);
        mSpinerPopWindow.setAdatper(mStockinAdapter);

    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Runs on the main thread, selects the type whose id equals the event's parent id, checks its
     * button and scrolls that child to the event position; it stops at the first match and does
     * nothing when none matches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateChildChoose event) {

        String parentId = event.getPrentId();
        if (!CheckUtils.isEmpty(clothingItems)) {
            for (int i = 0; i < clothingItems.size(); i++) {

                if (clothingItems.get(i).getId().equals(parentId)) {
                    showCurrenFragment = fragments[i];
                    showHideFragment(showCurrenFragment);
                    mRadioGroup.check(ids.get(i));
                    fragments[i].setSeektoPosition(event.getPosition());
                    break;
                }
            }
        }


    }

    /**
     * Runs on the posting thread and acts only on checked messages; the data is cast to
     * AddClothingItem and its id is treated as a type id.
     */
    @Subscribe
    public void onEvent(ChildFragmentEvent event) {
        if (event.getMessage().equals(ChildFragmentEvent.Message.checked)) {
            String parentId = ((AddClothingItem) event.getData()).getId();
            if (!CheckUtils.isEmpty(clothingItems)) {
                for (int i = 0; i < clothingItems.size(); i++) {
                    if (clothingItems.get(i).getId().equals(parentId)) {
                        showCurrenFragment = fragments[i];
                        showHideFragment(showCurrenFragment);
                        mRadioGroup.check(ids.get(i));
                        break;
                    }
                }
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; a second unbind throws.
        unbinder.unbind();

    }

    @OnClick(R.id.fragment_choose_clothing_search_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_choose_clothing_search_btn:
                if (showCurrenFragment != null) {
                    // With no child shown, the previous allData is reused.
                    allData = showCurrenFragment.getLoadData();
                }
                String searchContext = getText(mSearchEdit);
                mSearchlist.clear();
                // Empty text clears the list but neither updates nor shows the popup.
                if (!searchContext.isEmpty()) {
                    try {
                        for (AddClothingItem mitem : allData) {
                            // Case-sensitive name substring first, else case-insensitive
                            // first-word match; searching "ab" adds an item whose first word holds
                            // "AB". Each item is added once, and any exception ends the loop,
                            // keeping the matches found so far.
                            if (mitem.getName().contains(searchContext)) {
                                mSearchlist.add(mitem);
                            } else {
                                if (mitem.getFirstWord().toLowerCase().contains(searchContext.toLowerCase())) {
                                    mSearchlist.add(mitem);
                                }
                            }
                        }
                    } catch (Exception e) {

                    }

                    mSpinerPopWindow.setData(mSearchlist);
                    // Popup width follows the search bar and it drops down below it.
                    mSpinerPopWindow.setWidth(searchLayout.getWidth());
                    mSpinerPopWindow.showAsDropDown(searchLayout);
                }
                break;
        }
    }

}
