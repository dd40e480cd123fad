/*
 * Binds product batch rows for two screens that share one convert method. The constructor chosen
 * fixes both the row layout and the isleaveEnter mode. That mode decides which status field and
 * text are shown, and also what controls the checkbox's visibility. A shared switch on the numeric
 * state then colors the status text, with 0 grey, 1 green and 2 red. The check image always
 * follows the item's own check flag.
 */
package com.zaldelor.pad.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.pad.R;
import com.zaldelor.pad.bean.ProductBatchInBean;
import com.zaldelor.pad.utils.CheckUtils;

import java.util.List;

public class StartFactoryAdapter extends CommonAdapter<ProductBatchInBean> {


    /**
     * Set only by the second constructor; it selects the adapter_lever_factory layout and its
     * extra store-name view.
     */
    private boolean isleaveEnter = false;

    public StartFactoryAdapter(Context context, List<ProductBatchInBean> datas) {
        super(context, datas, R.layout.adapter_start_factory);
    }

    /**
     * Only this constructor's layout is looked up for R.id.store_name, so the first constructor
     * must never be used with isleaveEnter true.
     */
    public StartFactoryAdapter(Context context, List<ProductBatchInBean> datas, boolean isleaveEnter) {
        super(context, datas, R.layout.adapter_lever_factory);
        this.isleaveEnter = isleaveEnter;
    }

    @Override
    public void convert(ViewHolder holder, ProductBatchInBean item) {
        ImageView checkBox = (ImageView) holder.getView(R.id.checkBox);
        TextView productName = (TextView) holder.getView(R.id.productName);
        TextView scanCode = (TextView) holder.getView(R.id.scanCode);
        TextView statusText = (TextView) holder.getView(R.id.statusText);
        TextView bindCode = (TextView) holder.getView(R.id.bindCode);

        productName.setText(item.getProductName());
        scanCode.setText(item.getScanCode());
        bindCode.setText(item.getBindCode());
        int state;
        // In this mode the checkbox is hidden only for finished items, and the switch below
        // changes colors only.
        if (isleaveEnter) {
            TextView storeName = (TextView) holder.getView(R.id.store_name);
            storeName.setText(CheckUtils.isEmptyString(item.getStoreName()));
            statusText.setText(item.getFactoryStatusText());
            state = item.getFactoryStatus();
            if (item.isFinish()) {
                checkBox.setVisibility(View.INVISIBLE);
            } else {
                checkBox.setVisibility(View.VISIBLE);
            }
        } else {
            // Order items show one of two fixed labels from isFactoryStatus, where 1 gives the
            // first label and any other value the second. Other items show the server's status
            // text. The same flag then chooses which field feeds the state switch.
            if (item.isOrder()) {
                statusText.setText(item.getIsFactoryStatus() == 1 ? "已核对" : "未核对");
            } else {
                statusText.setText(item.getStatusText());
            }

            if (item.isOrder()) {
                state = item.getIsFactoryStatus();
            } else {
                state = item.getStatus();
            }
        }

        // Outside leave mode the checkbox is visible only for state 0. For example, a non-order
        // item with status 2 gets a hidden checkbox and red text.
        switch (state) {
            case 0:
                if (!isleaveEnter) {
                    checkBox.setVisibility(View.VISIBLE);
                }
                statusText.setTextColor(mContext.getResources().getColor(R.color.gray_font));
                break;
            case 1:
                statusText.setTextColor(mContext.getResources().getColor(R.color.green));
                if (!isleaveEnter) {
                    checkBox.setVisibility(View.INVISIBLE);
                }
                break;
            case 2:
                if (!isleaveEnter) {
                    checkBox.setVisibility(View.INVISIBLE);
                }
                statusText.setTextColor(mContext.getResources().getColor(R.color.normal_red));
                break;
            // An unknown state changes neither the color nor the visibility, so a recycled row
            // keeps what was set on it last.
            default:
                break;
        }

        // The image follows the item's flag whether the checkbox is visible or not.
        if (item.isCheck()) {
            checkBox.setImageResource(R.drawable.check_box_check);
        } else {
            checkBox.setImageResource(R.drawable.check_box_normal);
        }

    }
}
