/*
 * Inflates a fixed layout for each string in the list, and convert writes nothing to the row.
 */
package com.zaldelor.pad.adapter;

import android.content.Context;

import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.pad.R;

import java.util.List;

/**
 * @description 离开工厂的适配器（流程）
 */

public class LeaveFactoryAdapter extends CommonAdapter<String>{

    public LeaveFactoryAdapter(Context context, List<String> datas) {
        super(context, datas, R.layout.adapter_leave_factory);
    }

    /**
     * The item is ignored, so every row looks the same and only the list size matters.
     */
    @Override
    public void convert(ViewHolder holder, String testBean) {

    }
}
