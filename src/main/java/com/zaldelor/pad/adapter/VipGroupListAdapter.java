/*
 * Binds each VipGroupBean into a choose_card_item row of a RecyclerView through CommonAdapter,
 * which calls convert once for every item it binds. The isGroupEnter flag picks one of two looks.
 * In the first, the name view shows the text and the whole row background shows the checked state.
 * In the second, the tag_txt chip shows the text, and its drawable and text colour show the
 * checked state.
 */
package com.zaldelor.pad.adapter;

import android.content.Context;
import android.widget.TextView;

import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.pad.R;
import com.zaldelor.pad.bean.VipGroupBean;

import java.util.List;

public class VipGroupListAdapter extends CommonAdapter<VipGroupBean> {

    /**
     * Defaults to false, which selects the tag_txt chip branch in convert.
     */
    private boolean isGroupEnter;

    public VipGroupListAdapter(Context context, List<VipGroupBean> datas) {
        super(context, datas, R.layout.choose_card_item);
    }

    @Override
    public void convert(ViewHolder viewHolder, VipGroupBean vipCardList) {
        // Rows are recycled, so each branch sets both the checked and the unchecked look every
        // time; otherwise a reused view could keep another item's style.
        if (isGroupEnter) {
            TextView name = viewHolder.getView(R.id.name);
            name.setText(vipCardList.getName());
            if (vipCardList.isCheck()) {
                viewHolder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.line));
            } else {
                viewHolder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }
        } else {
            TextView tagTxt = viewHolder.getView(R.id.tag_txt);
            tagTxt.setText(vipCardList.getName());
            if (vipCardList.isCheck()) {
                tagTxt.setBackgroundResource(R.drawable.add_list_item_checked);
                tagTxt.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                tagTxt.setBackgroundResource(R.drawable.add_list_item);
                tagTxt.setTextColor(mContext.getResources().getColor(R.color.black));
            }
        }
    }
}
