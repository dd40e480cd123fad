/*
 * Draws a process timeline in which each step shows its name, status text and time. A green or
 * gray marker and connector show whether the step is done. The connector and arrow are set by
 * layout position: position 1 shows an arrow instead of the line, and position 2 hides the line.
 * Other positions keep whatever arrow and line visibility the layout or an earlier bind left.
 */
package com.zaldelor.pad.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.DrawableRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.pad.R;
import com.zaldelor.pad.bean.FactoryBatchInBean;
import com.zaldelor.pad.utils.CheckUtils;
import com.zaldelor.pad.utils.DateUtils;

import java.util.List;

public class LogisticsAdapter extends CommonAdapter<FactoryBatchInBean> {

    /**
     * Filled by LogisticsAdapter_ViewBinding; convert looks up its own views from each holder
     * instead.
     */
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.line_normal)
    View lineNormal;
    @BindView(R.id.show_title)
    TextView showTitle;
    @BindView(R.id.show_name)
    TextView showName;
    @BindView(R.id.show_time)
    TextView showTime;

    public LogisticsAdapter(Context context, List<FactoryBatchInBean> datas) {
        super(context, datas, R.layout.adapter_logistics_layout);
    }

    @Override
    public void convert(ViewHolder holder, FactoryBatchInBean testBean) {
        ImageView image = holder.getView(R.id.image);
        View lineNormal = holder.getView(R.id.line_normal);
        TextView showTitle = holder.getView(R.id.show_title);
        TextView showName = holder.getView(R.id.show_name);
        TextView showTime = holder.getView(R.id.show_time);
        ImageView arrowsImage = holder.getView(R.id.arrows_image);
        int pos = holder.getLayoutPosition();

        showName.setText(CheckUtils.isEmptyString(testBean.getName()));
        showTitle.setText(CheckUtils.isEmptyString(testBean.getStatusText()));
        // A time of 0 is shown as blank instead of being formatted.
        showTime.setText(testBean.getTime() == 0L ? "" : DateUtils.formatDataTime(testBean.getTime()));

        if (testBean.isgreed()) {
            image.setImageResource(R.drawable.logistics_circle_greed);
            lineNormal.setBackgroundColor(Color.parseColor("#7ed321"));
            // At position 2 in the green branch, both the arrow and the line are hidden directly
            // without setting an arrow image.
            switch (pos) {
                case 1:
                    setCenterShowContent(lineNormal, arrowsImage, View.VISIBLE, R.drawable.logistics_arrows_greed);
                    break;
                case 2:
                    arrowsImage.setVisibility(View.GONE);
                    lineNormal.setVisibility(View.GONE);
                    break;
            }
        } else {
            image.setImageResource(R.drawable.logistics_circle_gray);
            lineNormal.setBackgroundColor(Color.parseColor("#4a4a4a"));
            switch (pos) {
                case 1:
                    setCenterShowContent(lineNormal, arrowsImage, View.VISIBLE, R.drawable.logistics_arrows_gray);
                    break;
                case 2:
                    // At position 2 in the gray branch, the arrow is hidden and given the gray
                    // image, and the line is hidden.
                    setEndShowContent(lineNormal, arrowsImage, R.drawable.logistics_arrows_gray);
                    break;
            }
        }

    }

    /**
     * 中间的显示内容
     */
    private void setCenterShowContent(View lineNormal, ImageView arrowsImage, int visible, int logistics_arrows_gray) {
        // The visibility passed in is applied to the arrow, but the line is always hidden. The
        // last parameter receives both the green and the gray arrow drawables.
        arrowsImage.setVisibility(visible);
        lineNormal.setVisibility(View.GONE);
        arrowsImage.setImageResource(logistics_arrows_gray);
    }


    /**
     * 最后显示内容
     */
    private void setEndShowContent(View lineNormal, ImageView arrowsImage, @DrawableRes int resId) {
        // Same as the middle case with the arrow set to GONE, so both the arrow and the line end
        // up hidden.
        setCenterShowContent(lineNormal, arrowsImage, View.GONE, resId);
    }
}
