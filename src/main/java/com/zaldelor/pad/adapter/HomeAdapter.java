/*
 * Shows one home-screen entry per string, pairing each title with icons looked up by the row's
 * layout position.
 */
package com.zaldelor.pad.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.pad.R;
import com.zaldelor.pad.consts.Constant;
import com.zaldelor.pad.widget.StateImageView;

import java.util.List;

public class HomeAdapter extends CommonAdapter<String> {

    public HomeAdapter(Context context, List<String> datas) {
        super(context, datas, R.layout.adapter_home_fragment);
    }

    @Override
    public void convert(ViewHolder holder, String testBean) {
        StateImageView itemicon = (StateImageView) holder.getView(R.id.item_home_fragment_itemicon);
        TextView itemname = (TextView) holder.getView(R.id.item_home_fragment_itemname);

        // The position indexes both Constant icon arrays, so each array needs an entry for every
        // row or the lookup throws ArrayIndexOutOfBoundsException.
        itemname.setText(testBean);
        Resources mResources = mContext.getResources();
        // The drawable named normal comes from the pressed-icon array and pressed comes from the
        // normal-icon array; both are passed on as they stand to setStateBackground.
        Drawable normal = mResources.getDrawable(Constant.mHomePressedIcons[holder.getLayoutPosition()]);
        Drawable pressed = mResources.getDrawable(Constant.mHomeNormalIcons[holder.getLayoutPosition()]);

        itemicon.setStateBackground(pressed, normal, normal);
    }
}
