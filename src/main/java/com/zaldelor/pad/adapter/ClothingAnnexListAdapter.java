/*
 * Fills one annex row of a clothing record: name, code, conveyor label, status with its time, and
 * operator. One selected code is stored on the adapter and shared by all rows. Rows whose bean is
 * checked show that code on a highlighted background, and other rows show their own scan code.
 * Each field is set on every bind so a recycled row never keeps values from another row.
 */
package com.zaldelor.pad.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.percent.PercentRelativeLayout;
import android.text.TextUtils;
import android.widget.TextView;

import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.pad.R;
import com.zaldelor.pad.bean.ClothingInformationBean;
import com.zaldelor.pad.utils.DateUtils;

import java.util.Date;
import java.util.List;

public class ClothingAnnexListAdapter extends CommonAdapter<ClothingInformationBean.AnnexListBean> {

    /**
     * Code shown instead of the scan code on checked rows; it stays null until setSelectedItem is
     * called.
     */
    private String codeNo;

    /**
     * Only stores the value; rows show it the next time they are bound, so the caller has to
     * refresh the list.
     */
    public void setSelectedItem(String codeNo) {
        this.codeNo = codeNo;
    }

    public ClothingAnnexListAdapter(Context context, List<ClothingInformationBean.AnnexListBean> datas) {
        super(context, datas, R.layout.adapter_clothing_annex_list_item);
    }

    @Override
    public void convert(ViewHolder viewHolder, ClothingInformationBean.AnnexListBean annexListBean) {
        PercentRelativeLayout percentRelativeLayout = viewHolder.getView(R.id.MyPercentLayout);
        TextView tvProductName = viewHolder.getView(R.id.product_name);
        TextView tvClothingCode = viewHolder.getView(R.id.tv_clothing_code);
        TextView tvConveyType = viewHolder.getView(R.id.tv_convey_type);
        TextView tvPassProcess = viewHolder.getView(R.id.tv_pass_process);
        TextView tvOperator = viewHolder.getView(R.id.tv_operator);

        //衣物的名称
        tvProductName.setText("" + annexListBean.getProductName());

        // Every checked row shows the same adapter-wide code rather than the bean's own scan code.
        if (annexListBean.isChecked()) {
            //衣物条码
            tvClothingCode.setText(codeNo);
            percentRelativeLayout.setBackgroundColor(Color.parseColor("#564013"));

        } else {
            //衣物条码
            tvClothingCode.setText(annexListBean.getScanCode());
            percentRelativeLayout.setBackgroundColor(Color.parseColor("#222222"));
        }

        //衣物输的型号
        if (annexListBean.getTranNum() != 0) {
            // A zero transfer number leaves the field blank; otherwise it gets a prefix, so 3 is
            // shown as "输3".
            tvConveyType.setText("输" + annexListBean.getTranNum());
        } else {
            tvConveyType.setText("");
        }

        //衣物通过的流程
        if (!TextUtils.isEmpty(annexListBean.getStatusText())) {
            // The text is trimmed only for this comparison. "已洗完" is coloured green, "洗涤中" warm
            // red, and anything else white; the untrimmed text is what gets displayed.
            if (annexListBean.getStatusText().trim().equals("已洗完")) {
                tvPassProcess.setTextColor(mContext.getResources().getColor(R.color.green));
            } else if (annexListBean.getStatusText().trim().equals("洗涤中")) {
                tvPassProcess.setTextColor(mContext.getResources().getColor(R.color.warm_red));
            } else {
                tvPassProcess.setTextColor(mContext.getResources().getColor(R.color.white));
            }

            // The status time is read as epoch milliseconds and shown on a second line under the
            // status.
            Date d1 = new Date(annexListBean.getStatusTime());
            String time = DateUtils.formatDataTime(d1);
            tvPassProcess.setText(annexListBean.getStatusText() + "\n" + time);
        } else {
            // Clearing the colour as well as the text stops a recycled row from keeping the
            // previous status colour.
            tvPassProcess.setText("");
            tvPassProcess.setTextColor(mContext.getResources().getColor(R.color.white));
        }

        //操作人
        if (!TextUtils.isEmpty(annexListBean.getStatusWorkName())) {
            tvOperator.setText(annexListBean.getStatusWorkName());
        } else {
            tvOperator.setText("");
        }
    }
}
