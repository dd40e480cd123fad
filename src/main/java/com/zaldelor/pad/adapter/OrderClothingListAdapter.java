/*
 * Binds the product rows of an order: name with an optional annex icon, the best available code,
 * the transfer number, a coloured status with its time, and the operator. Every view is set or
 * cleared on each bind so recycled rows do not carry over icons, codes or colours.
 */
package com.zaldelor.pad.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.percent.PercentRelativeLayout;
import android.text.TextUtils;
import android.widget.TextView;

import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.pad.R;
import com.zaldelor.pad.bean.OrderInformationBean;
import com.zaldelor.pad.utils.DateUtils;

import java.util.Date;
import java.util.List;

public class OrderClothingListAdapter extends CommonAdapter<OrderInformationBean.ProductListBean> {

    private String codeNo;
    /**
     * Product type value that marks an annex item and adds the annex drawable to the right of its
     * name.
     */
    private static final int ADJUNCT = 2;
    /**
     * Kept alongside mContext and used only to load the annex drawable.
     */
    private Context context;

    public OrderClothingListAdapter(Context context, List<OrderInformationBean.ProductListBean> datas) {
        super(context, datas, R.layout.adapter_order_clothing_list_item);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder viewHolder, OrderInformationBean.ProductListBean productListBean) {
        PercentRelativeLayout view = viewHolder.getView(R.id.MyPercentLayout);
        TextView tvProductName = viewHolder.getView(R.id.product_name);
        TextView tvClothingCode = viewHolder.getView(R.id.tv_clothing_code);
        TextView tvConveyType = viewHolder.getView(R.id.tv_convey_type);
        TextView tvPassProcess = viewHolder.getView(R.id.tv_pass_process);
        TextView tvOperator = viewHolder.getView(R.id.tv_operator);

        //衣物的名称
        tvProductName.setText("" + productListBean.getProductName());

        // The drawable is cleared explicitly for other types, because a recycled row may still
        // hold the icon.
        if(productListBean.getType() == ADJUNCT){
            Drawable drawableRight = context.getResources().getDrawable(R.drawable.adjunct);
            tvProductName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
        }else{
            tvProductName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        // The code is chosen by priority: alias code first, then bound code, then scan code, and
        // blank if all three are empty.
        if (!TextUtils.isEmpty(productListBean.getBindAliasCode())) {
            //衣物条码 codeNo
            tvClothingCode.setText(productListBean.getBindAliasCode());
        } else if(!TextUtils.isEmpty(productListBean.getBindCode())){
            //衣物条码 codeNo
            tvClothingCode.setText(productListBean.getBindCode());
        } else if(!TextUtils.isEmpty(productListBean.getScanCode())){
            //衣物条码 codeNo
            tvClothingCode.setText(productListBean.getScanCode());
        }else{
            tvClothingCode.setText("");
        }

        //衣物输的型号 tranNum
        tvConveyType.setText("输" + productListBean.getTranNum());

        //衣物通过的流程 statusText + statusTime
        //Date Long时间转
        if (!TextUtils.isEmpty(productListBean.getStatusText())) {
            // Trimmed only for the comparison; the colour follows the status text and the
            // untrimmed text is displayed.
            if (productListBean.getStatusText().trim().equals("已洗完")) {
                tvPassProcess.setTextColor(mContext.getResources().getColor(R.color.green));
            } else if (productListBean.getStatusText().trim().equals("洗涤中")) {
                tvPassProcess.setTextColor(mContext.getResources().getColor(R.color.warm_red));
            } else {
                tvPassProcess.setTextColor(mContext.getResources().getColor(R.color.white));
            }

            // The status time is read as epoch milliseconds and placed on a second line under the
            // status.
            Date d1 = new Date(productListBean.getStatusTime());
            String time = DateUtils.formatDataTime(d1);
            tvPassProcess.setText(productListBean.getStatusText() + "\n" + time);
        } else {
            // Resetting the colour along with the text keeps a recycled row from showing an old
            // status colour.
            tvPassProcess.setText("");
            tvPassProcess.setTextColor(mContext.getResources().getColor(R.color.white));
        }

        //操作人 statusWorkName
        if (!TextUtils.isEmpty(productListBean.getStatusWorkName())) {
            tvOperator.setText(productListBean.getStatusWorkName());
        } else {
            tvOperator.setText("");
        }
    }
}
