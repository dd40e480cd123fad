/*
 * Shows one laundry record per row as a name and a piece count, putting safe defaults in place of
 * null values.
 */
package com.zaldelor.pad.adapter;

import android.content.Context;

import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.pad.R;
import com.zaldelor.pad.bean.StringBean;

import java.util.List;

/**
 * 我的 ----》 洗衣记录
 */

public class MyDataClothingAdapter extends CommonAdapter<StringBean> {

    /**
     * This class never reads or writes this field.
     */
    private boolean isSearchEnter;

    public MyDataClothingAdapter(Context context, List<StringBean> datas) {
        super(context, datas, R.layout.adapter_mydata_clothing);
    }

    @Override
    public void convert(ViewHolder holder, StringBean item) {
        // A null name is shown as empty text, and a null amount counts as 0, which gives "0件".
        holder.setText(R.id.tv_name, item.getName() == null ? "" : item.getName());
        holder.setText(R.id.tv_count, (item.getAmt() == null ? 0 : item.getAmt()) + "件");
    }
}
