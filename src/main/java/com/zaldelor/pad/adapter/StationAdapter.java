/*
 * Binds station choices into rows that show a name and a hook mark when chosen. Binding a checked
 * row also records the station's value and name in SaveParamets and posts a station event on
 * MainEvent. The saved station therefore follows whichever checked item was bound most recently.
 */
package com.zaldelor.pad.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.pad.R;
import com.zaldelor.pad.bean.StationBean;
import com.zaldelor.pad.consts.SaveParamets;
import com.zaldelor.pad.eventbus.MainEvent;

import java.util.List;

public class StationAdapter extends CommonAdapter<StationBean> {
    public StationAdapter(Context context, List<StationBean> datas) {
        super(context, datas, R.layout.adapter_station);
    }

    @Override
    public void convert(ViewHolder holder, StationBean item) {
        TextView mshowText = (TextView) holder.getView(R.id.showText);
        ImageView hook = (ImageView) holder.getView(R.id.hook);
        FrameLayout showTextLayout = (FrameLayout) holder.getView(R.id.showText_layout);
        mshowText.setText(item.getName());
        // These side effects run on every bind of a checked row, including scrolling and
        // refreshes, so the station event may be posted many times for one choice. If several
        // items are checked, the last one bound wins.
        if (item.isCheck()) {
            SaveParamets.setVal(item.getVal());
            SaveParamets.setValname(item.getName());
            MainEvent.postNoData(MainEvent.Message.station);
            showTextLayout.setBackgroundResource(R.drawable.shape_factory_blue);
            mshowText.setTextColor(mContext.getResources().getColor(R.color.white));
            hook.setVisibility(View.VISIBLE);
        } else {
            hook.setVisibility(View.GONE);
            showTextLayout.setBackgroundResource(R.drawable.shape_factory_wite);
            mshowText.setTextColor(mContext.getResources().getColor(R.color.black));
        }
    }
}
