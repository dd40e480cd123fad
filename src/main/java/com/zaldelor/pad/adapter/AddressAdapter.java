/*
 * Lists AMap PoiItem results. Each row shows a marker numbered by position, the POI's title and
 * snippet, and a blue background when the item's distance is exactly 1.
 */
package com.zaldelor.pad.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.pad.R;
import com.zaldelor.pad.consts.Constant;

import java.util.List;

public class AddressAdapter extends CommonAdapter<PoiItem> {
    /**
     * Decoded once per adapter and reused as the base image for every row's numbered marker.
     */
    private final Bitmap imgMarker;

    public AddressAdapter(Context context, List<PoiItem> datas) {
        super(context, datas, R.layout.adapter_add_dress);
        imgMarker = BitmapFactory.decodeResource(mContext.getResources(),
                R.drawable.poi_marker_red);
    }

    @Override
    public void convert(ViewHolder holder, PoiItem testBean) {
        ImageView image = (ImageView) holder.getView(R.id.image);

        // The label is the 1-based layout position; for example, the third row, at position 2,
        // shows "3".
        Bitmap createBitmap = Constant.createDrawable(String.valueOf(holder.getLayoutPosition() + 1), imgMarker);
        image.setImageBitmap(createBitmap);
        TextView snippet = (TextView) holder.itemView.findViewById(R.id.snippet);
        snippet.setText(testBean.getSnippet());
        TextView title = (TextView) holder.itemView.findViewById(R.id.title);
        title.setText(testBean.getTitle());
        // Distance acts as a flag here: only a value of exactly 1 gets blue_color, and any other
        // value gets white, which also resets recycled rows.
        if (testBean.getDistance() == 1) {
            holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.blue_color));

        } else {
            holder.itemView.setBackgroundResource(R.color.white);
        }
    }
}
