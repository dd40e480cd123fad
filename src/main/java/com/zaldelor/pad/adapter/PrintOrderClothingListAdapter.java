/*
 * Binds the products of an order into print-list rows. Each row shows the product name, marks
 * adjunct items with an icon, and shows one identifying code chosen from the alias, bind and scan
 * codes in that order of preference.
 */
package com.zaldelor.pad.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.pad.R;
import com.zaldelor.pad.bean.OrderInformationBean;

import java.util.List;

public class PrintOrderClothingListAdapter extends CommonAdapter<OrderInformationBean.ProductListBean> {
    /**
     * Product type value that marks an item as an adjunct; any other type is shown as an ordinary
     * product.
     */
    private static final int ADJUNCT = 2;
    private Context context;

    public PrintOrderClothingListAdapter(Context context, List<OrderInformationBean.ProductListBean> datas) {
        super(context, datas, R.layout.adapter_print_order_clothing_list_item);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder viewHolder, OrderInformationBean.ProductListBean productListBean) {
        TextView tvProductName = viewHolder.getView(R.id.product_name);
        TextView tvClothingCode = viewHolder.getView(R.id.tv_clothing_code);
        tvProductName.setText(productListBean.getProductName() + "");
        // The icon goes in the first (left) drawable slot. The else branch clears it because a
        // recycled row may still carry the icon from an adjunct item bound earlier.
        if (productListBean.getType() == ADJUNCT) {
            Drawable drawableRight = context.getResources().getDrawable(R.drawable.adjunct);
            tvProductName.setCompoundDrawablesWithIntrinsicBounds(drawableRight, null, null, null);
        } else {
            tvProductName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        // Uses the first code that is not empty. For example, an empty alias, bind code "B12" and
        // scan code "S99" show "B12". When all three are empty the text is cleared so a recycled
        // row does not keep an old code.
        if (!TextUtils.isEmpty(productListBean.getBindAliasCode())) {
            tvClothingCode.setText(productListBean.getBindAliasCode());
        } else if (!TextUtils.isEmpty(productListBean.getBindCode())) {
            tvClothingCode.setText(productListBean.getBindCode());
        } else if (!TextUtils.isEmpty(productListBean.getScanCode())) {
            tvClothingCode.setText(productListBean.getScanCode());
        } else {
            tvClothingCode.setText("");
        }
    }
}
