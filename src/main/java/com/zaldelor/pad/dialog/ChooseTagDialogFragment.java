/*
 * Shows a tag picker dialog with two flowing lists: the tags already chosen and the full set of
 * tags, both passed in as serializable argument lists. onCreate reads the lists, initView checks
 * each full-list entry whose name matches a chosen tag, and initData builds two adapters over
 * those same list objects, so a change made through either list shows in both. Tapping a tag in
 * the full list toggles it in the chosen list. The chosen list's last row is an input where a new
 * name can be typed and saved. Submit posts the chosen list as a TAG user-info event and closes
 * the dialog.
 */
package com.zaldelor.pad.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.pad.R;
import com.zaldelor.pad.base.BaseDialogFragment;
import com.zaldelor.pad.bean.ChooseTag;
import com.zaldelor.pad.listener.MyTextWatcher;
import com.zaldelor.pad.rfid.UserInfoEvent;
import com.zaldelor.pad.utils.CheckUtils;
import com.zaldelor.pad.utils.SystemUIUtils;
import com.zaldelor.pad.widget.FlowLayoutManager;
import com.zaldelor.pad.widget.StateButton;
import com.zaldelor.pad.widget.StateImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选衣标签
 */
public class ChooseTagDialogFragment extends BaseDialogFragment {
    @BindView(R.id.choose_tag_recycler)
    RecyclerView mTagRecycler;

    @BindView(R.id.choose_all_tag_recycler)
    RecyclerView mAllTagRecycler;

    /**
     * Full tag list; the full-list adapter renders this exact list object, so entries added here
     * appear once mAllAdapter is notified.
     */
    private List<ChooseTag.ChooseTaglist> allTags;
    /**
     * Chosen tags; after initData its last element is the add-tag placeholder, and tags are
     * inserted at index 0 so the placeholder stays last.
     */
    private List<ChooseTag.ChooseTaglist> myTags;
    private List<ChooseTag> myTagCaches = new ArrayList<>();
    /**
     * Text typed into the add-tag input, keyed by the position getPosition returns for that row;
     * addTag reads it back when save is pressed.
     */
    private Map<Integer, String> mMap = new HashMap<>();

    CommonAdapter<ChooseTag.ChooseTaglist> mAdapter;
    CommonAdapter<ChooseTag.ChooseTaglist> mAllAdapter;
    @BindView(R.id.close_btn)
    StateImageView closeBtn;
    @BindView(R.id.choose_tag_submit)
    Button mSubmit;
    @BindView(R.id.choose_tag_cancel)
    Button mCancel;
    @BindView(R.id.tv_title)
    TextView title;
    Unbinder unbinder;

    private ArrayList<String> addTagdata = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both arguments are cast to ArrayList; a missing key gives null, which is replaced by an
        // empty list below so later loops and adapters never see null.
        allTags = (ArrayList<ChooseTag.ChooseTaglist>) getArguments().getSerializable("param1");
        myTags = (ArrayList<ChooseTag.ChooseTaglist>) getArguments().getSerializable("param2");
        if (allTags == null) {
            allTags = new ArrayList<>();
        }
        if (myTags == null) {
            myTags = new ArrayList<>();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_choose_tag, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getDialog() != null) {
            SystemUIUtils.setStickFullScreen(getDialog().getWindow());
        }
        // initView must run before initData, because it matches names in myTags before the
        // placeholder row is appended and before either adapter exists.
        initView();

        initData();
    }

    @Override
    protected void initView() {
        title.setText("标签");
        //新增，把拥有的标签选中
        if (!CheckUtils.isEmpty(myTags)) {
            for (int i = 0; i < allTags.size(); i++) {
                ChooseTag.ChooseTaglist allTagItem = allTags.get(i);
                String name = allTagItem.getName();
                for (int j = 0; j < myTags.size(); j++) {
                    String mTagName = myTags.get(j).getName();
                    if (name.equals(mTagName)) {
                        allTagItem.setCheck(true);
                    }
                }
            }
        }
    }

    private void initData() {//添加标签
        // The adapter treats whatever item sits at the final position as the input row, so this
        // placeholder must be appended last.
        myTags.add(new ChooseTag.ChooseTaglist("添加标签"));
        mAdapter = new CommonAdapter<ChooseTag.ChooseTaglist>(getActivity(), myTags, R.layout.choose_tag_item) {
            @Override
            public void convert(ViewHolder viewHolder, ChooseTag.ChooseTaglist s) {
                RadioButton rbt = viewHolder.getView(R.id.choose_tag_item_tab);
                EditText addTag = viewHolder.getView(R.id.add_tag);
                StateButton saveBtn = viewHolder.getView(R.id.save_btn);
                rbt.setText(CheckUtils.isEmptyString(s.getName()));
                rbt.setChecked(true);
                // On the input row the radio button is hidden and the placeholder's name becomes
                // the input hint.
                if (viewHolder.getLayoutPosition() == getDatas().size() - 1) {
                    //添加标签状态
                    rbt.setText("");
                    addTag.setHint(s.getName());
                    saveBtn.setVisibility(View.VISIBLE);
                    addTag.setVisibility(View.VISIBLE);
                    rbt.setVisibility(View.GONE);
                    // Rows are recycled, so the watcher from an earlier bind is kept in the view
                    // tag and removed before a new one is attached; otherwise several watchers
                    // would write to mMap on one edit.
                    TextWatcher oldWatcher = (TextWatcher) addTag.getTag(R.id.add_tag);
                    if (oldWatcher != null) {
                        addTag.removeTextChangedListener(oldWatcher);
                    }
                    TextWatcher watcher = new MyTextWatcher() {
                        @Override
                        public void afterTextChanged(Editable s) {
                            super.afterTextChanged(s);
                            // The stored text is trimmed, so leading and trailing spaces never
                            // reach the tag name.
                            mMap.put(getPosition(viewHolder), s.toString().trim());
                        }

                    };
                    addTag.setTag(R.id.add_tag, watcher);
                    addTag.addTextChangedListener(watcher);

                    saveBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addTag(viewHolder, addTag);
                        }
                    });
                } else {
                    // Ordinary chosen rows always show checked and green and get no click handler
                    // here, so a tag is removed only by tapping it in the full list.
                    rbt.setVisibility(View.VISIBLE);
                    rbt.setChecked(true);
                    addTag.setVisibility(View.GONE);
                    saveBtn.setVisibility(View.GONE);
                    rbt.setTextColor(mContext.getResources().getColor(R.color.green));
                }

            }

            /**添加标签点击保存*/
            private void addTag(ViewHolder viewHolder, EditText addTag) {
                //myTags 都是选中的标签,这里是我选中的标签数据，数据要从Allags
                //Alltag 先真实存储用户标签数据的
                String strTag = mMap.get(getPosition(viewHolder));
                boolean isallTagContain = false;//是否包含在alltags
                boolean isMyTagContain = false;//是否包含在mytags
                if (!CheckUtils.isEmpty(strTag)) {
                    // Clearing the input fires the watcher, which resets this row's stored text to
                    // an empty string, so pressing save again does not re-add the same name.
                    addTag.setText("");
                    //选中标签列表
                    for (int i = 0; i < myTags.size(); i++) {
                        ChooseTag.ChooseTaglist myTag = myTags.get(i);
                        if (myTag.getName().equals(strTag)) {
                            isMyTagContain = true;
                            if (i != 0) {
                                myTags.remove(i);
                                myTags.add(0, myTag);
                            }
                        }
                    }
                    //总数据列表
                    for (int i = 0; i < allTags.size(); i++) {
                        ChooseTag.ChooseTaglist item = allTags.get(i);
                        if (item.getName().equals(strTag)) {
                            isallTagContain = true;
                            if (!isMyTagContain) {
                                item.setCheck(true);
                                myTags.add(0, item);
                            }
                        }
                    }
                    // A wholly new name goes to the front of both lists and is checked in the full
                    // list.
                    if (!isallTagContain && !isMyTagContain) {
                        //添加的标签之前不存在
                        ChooseTag.ChooseTaglist mtag = new ChooseTag.ChooseTaglist(strTag);
                        mtag.setCheck(true);
                        allTags.add(0, mtag);
                        myTags.add(0, new ChooseTag.ChooseTaglist(strTag));
                    }
                    // Both adapters refresh, because either list may have changed.
                    notifyDataSetChanged();
                    mAllAdapter.notifyDataSetChanged();
                }
            }
        };
        mTagRecycler.setLayoutManager(new FlowLayoutManager());
        mTagRecycler.setAdapter(mAdapter);

        mAllAdapter = new CommonAdapter<ChooseTag.ChooseTaglist>(getActivity(), allTags == null ? new ArrayList<>() : allTags, R.layout.choose_tag_item) {
            @Override
            public void convert(ViewHolder viewHolder, ChooseTag.ChooseTaglist chooseTag) {
                RadioButton rbt = viewHolder.getView(R.id.choose_tag_item_tab);
                rbt.setText(chooseTag.getName());
                rbt.setChecked(chooseTag.isCheck());
                // Each full-list chip flips its own check flag. Unchecking removes the first
                // chosen entry with the same name; checking inserts this object at the front of
                // the chosen list.
                rbt.setOnClickListener(new View.OnClickListener() {//点击选中和取消选中
                    @Override
                    public void onClick(View v) {
                        chooseTag.setCheck(!chooseTag.isCheck());
                        if (!chooseTag.isCheck()) {
                            for (ChooseTag.ChooseTaglist myTag : myTags) {
                                if (myTag.getName().equals(chooseTag.getName())) {
                                    myTags.remove(myTag);
                                    // Breaking right after the removal keeps the for-each loop
                                    // from going on over the changed list.
                                    break;
                                }
                            }
                        } else {
                            myTags.add(0, chooseTag);
                        }
                        // This call refreshes the full-list adapter; mAdapter redraws the chosen
                        // list.
                        notifyDataSetChanged();
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        mAllTagRecycler.setLayoutManager(new FlowLayoutManager());
        mAllTagRecycler.setAdapter(mAllAdapter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView.
        unbinder.unbind();
    }

    /**
     * Close and cancel only dismiss, without posting the chosen tags; submit posts myTags as it
     * stands, then dismisses.
     */
    @OnClick({R.id.close_btn, R.id.choose_tag_cancel, R.id.choose_tag_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_btn:
            case R.id.choose_tag_cancel:
                dismiss();
                break;
            case R.id.choose_tag_submit:
                UserInfoEvent.postHasData(UserInfoEvent.Message.TAG, myTags);
                dismiss();
                break;
        }

    }
}
