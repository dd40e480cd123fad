/*
 * Applies one fixed look to the library's refresh-and-load-more list: each constructor reaches
 * init, which sets the refresh and load-more progress styles, the pull arrow image, the footer's
 * three hint texts and its colours.
 */
package com.zaldelor.pad.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.zaldelor.pad.R;

/**
 * 封装LRecyclerView
 */

public class MyLRecyclerView extends LRecyclerView {


    public MyLRecyclerView(Context context) {
        this(context,null,0);
        init(context);
    }

    public MyLRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
        init(context);
    }

    public MyLRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }
    private void init(Context context) {
        setRefreshProgressStyle(23);
        setLoadingMoreProgressStyle(23);
        setArrowImageView(R.mipmap.arrow);
        //设置底部加载文字提示
        setFooterViewHint("拼命加载中","我是有底线的","网络不给力啊，点击再试一次吧");
        // Both of the first colour slots use load_hide and the last one is transparent.
        setFooterViewColor(R.color.load_hide,R.color.load_hide,android.R.color.transparent);
    }

}
