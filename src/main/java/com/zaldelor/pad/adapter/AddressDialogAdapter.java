/*
 * Binds saved addresses into dialog rows, with phone and name above region and detail, and marks
 * the checked row with its own background and check box image.
 */
package com.zaldelor.pad.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.pad.R;
import com.zaldelor.pad.bean.AddressList;

import java.util.ArrayList;

public class AddressDialogAdapter extends CommonAdapter<AddressList> {

    public AddressDialogAdapter(Context context, ArrayList<AddressList> datas) {
        super(context, datas, R.layout.adapter_address_dialog);
    }

    @Override
    public void convert(ViewHolder holder, AddressList addressList) {
        TextView mregionalDesc = (TextView) holder.getView(R.id.regionalDesc);
        TextView mdetail = (TextView) holder.getView(R.id.detail);
        ImageView checkIamge = (ImageView) holder.getView(R.id.check_iamge);
        mregionalDesc.setText(addressList.getPhone() + " " + addressList.getName());
        mdetail.setText(addressList.getRegionalDesc() + " " + addressList.getDetail());

        // A default address (def 1) is forced to checked by writing to the bean itself, so it
        // stays checked on later binds and reads as checked to any code walking the list.
        if (addressList.getDef() == 1) {
            holder.itemView.setBackgroundResource(R.drawable.adderss_check_bg);
            addressList.setCheck(true);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.shape_glay_normal_bg);

        }
        // This block decides the final look and overwrites the background just set; for example,
        // def 0 with check true still ends with adderss_check_bg.
        if (addressList.isCheck()) {
            holder.itemView.setBackgroundResource(R.drawable.adderss_check_bg);
            checkIamge.setBackgroundResource(R.drawable.check_box_check);
        } else {
            checkIamge.setBackgroundResource(R.drawable.check_box_normal);
            holder.itemView.setBackgroundResource(R.drawable.shape_glay_normal_bg);
        }
    }
}
