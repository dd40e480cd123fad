/*
 * Shows each VipLeverBean.ListBean name in the tag_txt view of a choose_card_item row and styles
 * it by the item's check flag. isVipMangeEnter chooses the pair of drawables: checked_bg and
 * shape_glay_normal_bg when true, add_list_item_checked and add_list_item when false. In both
 * modes the text is white when checked and black when not.
 */
package com.zaldelor.pad.adapter;

import android.content.Context;
import android.widget.TextView;

import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.pad.R;
import com.zaldelor.pad.bean.VipLeverBean;

import java.util.List;

public class VipLeverAdapter extends CommonAdapter<VipLeverBean.ListBean> {
    /**
     * False by default, so the add_list_item drawables are used unless it is set.
     */
    private boolean isVipMangeEnter;

    public VipLeverAdapter(Context context, List<VipLeverBean.ListBean> datas) {
        super(context, datas, R.layout.choose_card_item);
    }

    @Override
    public void convert(ViewHolder holder, VipLeverBean.ListBean listBean) {
        TextView tagTxt = holder.getView(R.id.tag_txt);
        tagTxt.setText(listBean.getName());
        // Every path sets both the background and the text colour, so a recycled view never keeps
        // the previous item's style.
        if (listBean.isCheck()) {
            if (isVipMangeEnter) {
                tagTxt.setBackgroundResource(R.drawable.checked_bg);
                tagTxt.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                tagTxt.setBackgroundResource(R.drawable.add_list_item_checked);
                tagTxt.setTextColor(mContext.getResources().getColor(R.color.white));
            }
        } else {
            if (isVipMangeEnter) {
                tagTxt.setBackgroundResource(R.drawable.shape_glay_normal_bg);
                tagTxt.setTextColor(mContext.getResources().getColor(R.color.black));
            } else {
                tagTxt.setBackgroundResource(R.drawable.add_list_item);
                tagTxt.setTextColor(mContext.getResources().getColor(R.color.black));
            }
        }
    }
}
