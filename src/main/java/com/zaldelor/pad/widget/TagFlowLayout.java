/*
 * Fills a FlowLayout with tag views from a TagAdapter and tracks selected positions through each
 * view's selected state. setAdapter registers this layout for data changes. Each change rebuilds
 * all tag views and resets the selection to those pre-checked adapter positions that exist.
 * Clicking a tag selects it alone or, if it was already selected, clears it. The listener then
 * receives a copy of the set.
 */
package com.zaldelor.pad.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zaldelor.pad.adapter.TagAdapter;

import java.util.HashSet;
import java.util.Set;

/**
 * 标签流式布局：标签由TagAdapter提供，单选，再次点击已选标签取消选择。
 * 选中的标签View处于selected状态（标签背景用state_selected区分）。
 */

public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {
    private TagAdapter mTagAdapter;
    private OnSelectListener mOnSelectListener;
    /**
     * Child indexes of the selected tags; a child's index equals its adapter position because
     * changeAdapter adds the views in order.
     */
    private Set<Integer> mSelectedPos = new HashSet<>();

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.mOnSelectListener = onSelectListener;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        // Registers before the first build, so later data changes rebuild the views.
        mTagAdapter.setOnDataChangedListener(this);
        changeAdapter();
    }

    /**
     * A copy, so callers may iterate it while the user changes the selection.
     */
    public Set<Integer> getSelectedList() {
        return new HashSet<>(mSelectedPos);
    }

    @Override
    public void onChanged() {
        changeAdapter();
    }

    /**
     * Rebuilds every tag view and takes the adapter's pre-checked positions as the selection.
     */
    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        // Old positions may not exist in the new data, so the selection starts empty.
        mSelectedPos.clear();
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            addView(tagView);
            // Captured per tag, so each click handler reports its own position.
            final int position = i;
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    doSelect(position);
                }
            });
        }
        for (Integer pos : (Set<Integer>) mTagAdapter.getPreCheckedList()) {
            // Positions outside the built views are ignored.
            if (pos >= 0 && pos < getChildCount()) {
                mSelectedPos.add(pos);
                getChildAt(pos).setSelected(true);
            }
        }
    }

    private void doSelect(int position) {
        if (mSelectedPos.contains(position)) {
            mSelectedPos.remove(position);
            getChildAt(position).setSelected(false);
        } else {
            // Clears every earlier selection, including several pre-checked ones, so the click
            // leaves exactly one tag selected.
            for (Integer pos : mSelectedPos) {
                getChildAt(pos).setSelected(false);
            }
            mSelectedPos.clear();
            mSelectedPos.add(position);
            getChildAt(position).setSelected(true);
        }
        if (mOnSelectListener != null) {
            // Passes a copy, so the listener may keep or change it without touching the layout's
            // state.
            mOnSelectListener.onSelected(new HashSet<>(mSelectedPos));
        }
    }
}
