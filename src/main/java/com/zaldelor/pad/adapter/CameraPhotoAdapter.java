/*
 * Shows captured photos from ProductRelImgBean items, each with a remove icon, and reports taps on
 * that icon to an OnItemChildClickListener supplied from outside.
 */
package com.zaldelor.pad.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.pad.R;
import com.zaldelor.pad.bean.ProductRelImgBean;
import com.zaldelor.pad.listener.OnItemChildClickListener;
import com.zaldelor.pad.utils.ImageUtils;

import java.util.List;

public class CameraPhotoAdapter extends CommonAdapter<ProductRelImgBean> {
    /**
     * Must be set before any remove icon is tapped, because the click handler calls it without a
     * null check.
     */
    private OnItemChildClickListener mOnItemChildClickListener;

    public void setOnItemChildClickListener(OnItemChildClickListener mOnItemChildClickListener) {
        this.mOnItemChildClickListener = mOnItemChildClickListener;
    }

    public CameraPhotoAdapter(Context context, List<ProductRelImgBean> datas) {
        super(context, datas, R.layout.adapter_camera_photo);
    }

    @Override
    public void convert(final ViewHolder holder, ProductRelImgBean productRelImgBean) {
        ImageView image_photo = (ImageView) holder.getView(R.id.image_photo);
        ImageView imageremove = (ImageView) holder.getView(R.id.image_remove);

        ImageUtils.loadImages(mContext, productRelImgBean.getCameraImg(), image_photo);
        imageremove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from the holder when the click happens, not fixed at bind
                // time, and the view id tells the listener which child was tapped.
                mOnItemChildClickListener.onChildItemClick(v.getId(), getPosition(holder));
            }
        });
    }
}
