/*
 * Shows each ProductRelImgBean's camera image in a cell, loading it through ImageUtils and giving
 * the cell a green background when the bean is checked.
 */
package com.zaldelor.pad.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.pad.R;
import com.zaldelor.pad.bean.ProductRelImgBean;
import com.zaldelor.pad.utils.ImageUtils;

import java.util.List;

public class BottomPhotoAdapter extends CommonAdapter<ProductRelImgBean> {
    public BottomPhotoAdapter(Context context, List<ProductRelImgBean> datas) {
        super(context, datas, R.layout.adapter_bottom_photo);
    }

    @Override
    public void convert(ViewHolder holder, ProductRelImgBean productRelImgBean) {
        ImageView image_photo = (ImageView) holder.getView(R.id.image_photo);
        LinearLayout layout = (LinearLayout) holder.getView(R.id.layout);

        ImageUtils.loadImages(mContext, productRelImgBean.getCameraImg(), image_photo);
        // Both branches set the color, so a recycled cell drops the previous item's green. The
        // color follows only each bean's isCheck flag, so a change to it shows after a rebind.
        if (productRelImgBean.isCheck()) {
            layout.setBackgroundColor(mContext.getResources().getColor(R.color.green));
        } else {
            layout.setBackgroundColor(mContext.getResources().getColor(R.color.Black22));

        }
    }
}
