/*
 * Binds selectable time slots into rows of the choose_time_item layout, showing each slot's time
 * and a checked or unchecked style that depends on the item's own check flag.
 */
package com.zaldelor.pad.adapter;

import android.content.Context;
import android.widget.TextView;

import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.pad.R;
import com.zaldelor.pad.bean.serviceTimeBean;

import java.util.List;

public class ServiceTimeAdapter extends CommonAdapter<serviceTimeBean.ListBean> {
    private String time;

    public ServiceTimeAdapter(Context context, List<serviceTimeBean.ListBean> datas, String time) {
        super(context, datas, R.layout.choose_time_item);
        this.time = time;
    }

    @Override
    public void convert(ViewHolder holder, serviceTimeBean.ListBean item) {
        TextView tag_txt = (TextView) holder.getView(R.id.tag_txt);
        tag_txt.setText(item.getTime());
        // Both branches set the background and the text color so that a recycled row never keeps
        // the checked style of a slot bound before it. Selection lives only in each item's flag,
        // so the caller must update those flags and refresh the list for a change to show.
        if (item.ischeck()) {
            tag_txt.setBackgroundResource(R.drawable.add_list_item_checked);
            tag_txt.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            tag_txt.setBackgroundResource(R.drawable.add_list_item);
            tag_txt.setTextColor(mContext.getResources().getColor(R.color.black));
        }
    }

}
