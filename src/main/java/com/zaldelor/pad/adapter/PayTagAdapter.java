/*
 * Supplies FlowLayout tag views for a list of payment sign entries. TagAdapter holds the list and
 * asks getView for each position, which inflates a new tag button and shows the entry's name.
 */
package com.zaldelor.pad.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zaldelor.pad.R;
import com.zaldelor.pad.bean.PayInfoBean;
import com.zaldelor.pad.widget.FlowLayout;

import java.util.List;

public class PayTagAdapter extends TagAdapter<PayInfoBean.PaySignListBean> {
    private Context mContext;

    public PayTagAdapter(Context context, List<PayInfoBean.PaySignListBean> datas) {
        super(datas);
        mContext = context;
    }


    @Override
    public View getView(FlowLayout parent, int position, PayInfoBean.PaySignListBean item) {
        // Inflated with attachToRoot false so that the FlowLayout adds the view itself; a new view
        // is built on every call and nothing is reused.
        TextView mTextView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.base_button_tag, parent, false);
        mTextView.setText(item.getName());
        return mTextView;
    }
}
