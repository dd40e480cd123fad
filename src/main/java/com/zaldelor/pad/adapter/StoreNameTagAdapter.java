/*
 * Supplies FlowLayout tag views for a list of stores. TagAdapter holds the list and asks getView
 * for each position, which inflates a new tag button and shows the store name.
 */
package com.zaldelor.pad.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zaldelor.pad.R;
import com.zaldelor.pad.bean.StoreInfoBean;
import com.zaldelor.pad.widget.FlowLayout;

import java.util.List;

public class StoreNameTagAdapter extends TagAdapter<StoreInfoBean> {
    private Context mContext;

    public StoreNameTagAdapter(Context context, List<StoreInfoBean> datas) {
        super(datas);
        this.mContext = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, StoreInfoBean storeInfoBean) {
        // Uses the same tag layout as the payment tags. With attachToRoot false, the FlowLayout
        // adds the returned view itself.
        TextView mTextView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.base_button_tag, parent, false);
        mTextView.setText(storeInfoBean.getName());
        return mTextView;
    }
}
