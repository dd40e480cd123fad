/*
 * Draws an operation status timeline. Each row shows a status text, an operator name and a
 * formatted time. The first row is highlighted in gold, and every row except the last shows a
 * connecting line. Colors and line visibility are set in both branches, so recycled rows take the
 * style of their new position.
 */
package com.zaldelor.pad.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.pad.R;
import com.zaldelor.pad.bean.ClothesOperateStatusBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ClothesOperateStatusAdapter extends CommonAdapter<ClothesOperateStatusBean> {

    public ClothesOperateStatusAdapter(Context context, List<ClothesOperateStatusBean> datas) {
        super(context, datas, R.layout.adapter_clothes_operation_status_item);
    }

    @Override
    public void convert(ViewHolder viewHolder, ClothesOperateStatusBean clothesOperateStatusBean) {
        CircleImageView circleImage = (CircleImageView) viewHolder.getView(R.id.circle_image);
        viewHolder.getLayoutPosition();
        View lineNormal = viewHolder.getView(R.id.line_normal);

        TextView passStep = (TextView) viewHolder.getView(R.id.tv_pass_step);
        TextView tvoperatorName = (TextView) viewHolder.getView(R.id.tv_operator_name);
        TextView tv_specific_time = (TextView) viewHolder.getView(R.id.tv_specific_time);

        // Position 0 gets the yellow circle and gold text, and all others get gray; for example,
        // with three items only the top row is gold.
        if (getPosition(viewHolder) == 0) {
            circleImage.setImageResource(R.drawable.yellow_circle);
            passStep.setTextColor(mContext.getResources().getColor(R.color.gold));
            tv_specific_time.setTextColor(mContext.getResources().getColor(R.color.gold));
            tvoperatorName.setTextColor(mContext.getResources().getColor(R.color.gold));
        } else {
            circleImage.setImageResource(R.drawable.gray_circle);
            passStep.setTextColor(mContext.getResources().getColor(R.color.gray33));
            tv_specific_time.setTextColor(mContext.getResources().getColor(R.color.gray33));
            tvoperatorName.setTextColor(mContext.getResources().getColor(R.color.gray33));

        }
        // The last row hides its connecting line; for example, with three items position 2 hides
        // it, and with one item position 0 is both gold and without a line.
        if (getPosition(viewHolder) == getDatas().size() - 1) {
            lineNormal.setVisibility(View.GONE);

        } else {
            lineNormal.setVisibility(View.VISIBLE);
        }
        // Status text and operator name are written only when non-empty; otherwise the view keeps
        // the text it already had.
        if (!TextUtils.isEmpty(clothesOperateStatusBean.getStatusText())) {
            passStep.setText(clothesOperateStatusBean.getStatusText());

        }
        // createTime goes to Date as milliseconds since the epoch and is formatted in the device's
        // default time zone; for example, 0 becomes 1970-01-01 00:00:00 under UTC.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(clothesOperateStatusBean.getCreateTime());
        String strTime = simpleDateFormat.format(date);
        tv_specific_time.setText(strTime);
        if (!TextUtils.isEmpty(clothesOperateStatusBean.getCreateName())) {
            tvoperatorName.setText(clothesOperateStatusBean.getCreateName());

        }
    }
}
