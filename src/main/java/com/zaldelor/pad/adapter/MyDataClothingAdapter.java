package com.zaldelor.pad.adapter;

import android.content.Context;

import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.pad.R;

import java.util.List;

/**
 * 我的 ----》 洗衣记录
 */

public class MyDataClothingAdapter extends CommonAdapter<String> {

    /**
     * This class never reads or writes this field, and convert binds nothing, so rows show only
     * the layout.
     */
    private boolean isSearchEnter;

    public MyDataClothingAdapter(Context context, List<String> datas) {
        super(context, datas, R.layout.adapter_mydata_clothing);
    }

    @Override
    public void convert(ViewHolder holder, String item) {

    }
}
