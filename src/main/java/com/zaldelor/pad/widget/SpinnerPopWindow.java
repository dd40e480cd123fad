/*
 * Presents tags in a TagFlowLayout inside a popup and reports the chosen one: setAdatper binds a
 * TagAdapter and preselects a default position, the flow layout's select callback updates
 * selectPos, and the submit button passes mAdapter.getItem(selectPos) to the listener. The close
 * and cancel buttons dismiss the window, while submit leaves dismissing to the listener.
 * setItemListener and setAdatper both need to run before submit is tapped.
 */
package com.zaldelor.pad.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zaldelor.pad.R;
import com.zaldelor.pad.adapter.TagAdapter;
import com.zaldelor.pad.listener.OnClickPopWindowListener;

import java.util.Set;

/**
 * 多选列表
 */

public class SpinnerPopWindow extends PopupWindow {
    private TagFlowLayout mListView;
    private Context mContext;
    private TextView mTextView;
    private TagAdapter mAdapter;
    private OnClickPopWindowListener mItemSelectListener;
    /**
     * Set to defaultpos in setAdatper and updated in onSelected; this is the position submit
     * sends.
     */
    private int selectPos;
    private int defaultPos;
    private String mMessage;

    public SpinnerPopWindow(Context mContext) {
        super(mContext);
        this.mContext = mContext;
        init();
    }

    public SpinnerPopWindow(Context mContext,String message) {
        super(mContext);
        this.mContext = mContext;
        this.mMessage = message;
        init();
    }

    public void setItemListener(OnClickPopWindowListener listener) {
        this.mItemSelectListener = listener;
    }

    /**
     * The adapter is marked with defaultpos and selectPos is set to match, so submitting without
     * touching a tag returns the default item; for example defaultpos 2 sends getItem(2).
     */
    public void setAdatper(TagAdapter adapter, int defaultpos) {
        this.mAdapter = adapter;
        mListView.setAdapter(mAdapter);
        mAdapter.setSelectedList(defaultpos);
        selectPos = defaultpos;
        mListView.setOnSelectListener(mOnSelectListener);
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popwindow_select_stores, null);
        this.setContentView(view);

        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可点击
        this.setTouchable(true);
        // Not focusable and, further down, not outside-touchable, so touches outside do not close
        // it; the buttons are the way out.
        this.setFocusable(false);
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#00000000"));

        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        this.setOutsideTouchable(false);
        mListView = (TagFlowLayout) view.findViewById(R.id.tag_flow_layout);
        StateImageView closeWindow = (StateImageView) view.findViewById(R.id.img_close_btn);
        Button submitBtn = (Button) view.findViewById(R.id.btn_submit);
        Button cancelBtn = (Button) view.findViewById(R.id.sb_cancel);
        cancelBtn.setOnClickListener(mOnClickListener);
        submitBtn.setOnClickListener(mOnClickListener);
        closeWindow.setOnClickListener(mOnClickListener);
    }

    /**
     * One handler serves all three buttons, told apart by view id.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener(){

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.img_close_btn:
                    dismiss();
                    break;
                case R.id.sb_cancel:
                    dismiss();
                    break;
                case R.id.btn_submit:
                    // Throws if no listener was set; the popup stays open after this call.
                    mItemSelectListener.onSureItemClick(mAdapter.getItem(selectPos));
                    break;
            }

        }
    };

    private  TagFlowLayout.OnSelectListener mOnSelectListener = new TagFlowLayout.OnSelectListener() {
        @Override
        public void onSelected(Set<Integer> selectPosSet) {

            // selectPos ends as the last position the loop yields: a set {4} gives 4, and an empty
            // set keeps the previous value.
            for(Integer pos:selectPosSet){
                selectPos =  pos;
            }
            Log.d("触发了","onSelected: ");
        }
    };

}
