/*
 * Shows search results in a wrap-content popup: the constructor inflates the layout and sets up a
 * vertical RecyclerView, then the caller attaches an adapter with setAdatper and fills it through
 * setData.
 */
package com.zaldelor.pad.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zaldelor.pad.R;
import com.zaldelor.pad.adapter.AddClothingTwoAdapter;
import com.zaldelor.pad.bean.AddClothingItem;
import com.zaldelor.pad.listener.OnClickPopWindowListener;

import java.util.ArrayList;

/**
 * 搜索入库记录
 */

public class SearchStockinPopWindow extends PopupWindow {
    private RecyclerView mListView;
    private Context mContext;
    private AddClothingTwoAdapter mAdapter;
    private OnClickPopWindowListener mItemSelectListener;


    public SearchStockinPopWindow(Context mContext){
        super(mContext);
        this.mContext = mContext;
        init();
    }

    public void setItemListener(OnClickPopWindowListener listener){
        this.mItemSelectListener = listener;
    }

    /**
     * Must run before setData, which goes through mAdapter and would throw a NullPointerException
     * while it is still null.
     */
    public void setAdatper(AddClothingTwoAdapter adapter){
        this.mAdapter = adapter;
        mListView.setAdapter(mAdapter);
    }

    public void setData(ArrayList<AddClothingItem> mData){
        this.mAdapter.setDatas(mData);
    }

    private void init(){
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_window_search_stockin, null);
        this.setContentView(view);

        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可点击
        this.setTouchable(true);
        // Being focusable lets the popup take key events such as back while it is shown.
        this.setFocusable(true);

        //设置弹出窗体的背景
        this.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.transparent));
        mListView = (RecyclerView) view.findViewById(R.id.search_recyclerView);
        // The LinearLayoutManager gives a single vertical column; without a layout manager the
        // RecyclerView lays out no rows.
        mListView.setLayoutManager(new LinearLayoutManager(mContext));
    }

}
