/*
 * Binds each BatchlistBean into an adapter_dialog_batch_details row, copying its subtotal, product
 * name, order number, scan code and service name into text views.
 */
package com.zaldelor.pad.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.pad.R;
import com.zaldelor.pad.bean.BatchlistBean;
import com.zaldelor.pad.utils.CheckUtils;

import java.util.List;

public class AddBatchDialogAdapter extends CommonAdapter<BatchlistBean> {


    public AddBatchDialogAdapter(Context context, List<BatchlistBean> datas) {
        super(context, datas, R.layout.adapter_dialog_batch_details);
    }

    @Override
    public void convert(ViewHolder holder, BatchlistBean item) {
        // The select_checkbox image is looked up but not changed here, so its look comes only from
        // the layout.
        ImageView selectCheckbox = ((ImageView) holder.itemView.findViewById(R.id.select_checkbox));
        TextView orderNumber = ((TextView) holder.itemView.findViewById(R.id.order_number));
        TextView clothingBarcode = ((TextView) holder.itemView.findViewById(R.id.clothing_barcode));
        TextView serve = ((TextView) holder.itemView.findViewById(R.id.serve));
        TextView money = ((TextView) holder.itemView.findViewById(R.id.money));
        TextView productName = (TextView) holder.getView(R.id.productName);

        // Concatenating with the empty string turns the result of CheckUtils.isEmptyNumber into
        // text; if that result were an int, setText would instead read it as a string resource id.
        money.setText(""+CheckUtils.isEmptyNumber(item.getSubtotal()));
        productName.setText(item.getProductName());
        orderNumber.setText(item.getOrderNo());
        clothingBarcode.setText(item.getScanCode());
        serve.setText(item.getServiceName());
    }
}
