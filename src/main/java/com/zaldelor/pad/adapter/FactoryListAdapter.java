/*
 * Binds factory batch rows and routes taps on their four action buttons to one child-click
 * listener as a (view id, position) pair. Which buttons appear depends on the batch's finished
 * flag and product count. The listener is stored on the adapter and checked for null at tap time,
 * so it can be set after binding.
 */
package com.zaldelor.pad.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.pad.R;
import com.zaldelor.pad.bean.BatchlTabBean;
import com.zaldelor.pad.listener.OnItemChildClickListener;
import com.zaldelor.pad.utils.CheckUtils;
import com.zaldelor.pad.widget.StateButton;

import java.util.List;

/**
 * @description 工厂列表
 */

public class FactoryListAdapter extends CommonAdapter<BatchlTabBean.ListBean> {

    /**
     * Receives the clicked button's view id, which tells the four buttons apart, plus the row
     * position.
     */
    private OnItemChildClickListener mOnItemChildClickListener;

    public FactoryListAdapter(Context context, List<BatchlTabBean.ListBean> datas) {
        super(context, datas, R.layout.adapter_factory_fist);
    }

    public void setOnItemChildClickListener(OnItemChildClickListener mOnItemChildClickListener) {
        this.mOnItemChildClickListener = mOnItemChildClickListener;
    }

    @Override
    public void convert(final ViewHolder holder, BatchlTabBean.ListBean item) {

        TextView code = holder.getView(R.id.code);
        TextView store = holder.getView(R.id.storeName);
        TextView factoryName = holder.getView(R.id.factoryName);
        TextView status = holder.getView(R.id.statusText);
        TextView productCnt = holder.getView(R.id.productCnt);
        TextView logisticsName = holder.getView(R.id.logisticsWorkName);
        StateButton finishBtn = holder.getView(R.id.isFinish);
        StateButton deleteBtn = holder.getView(R.id.delete_btn);
        StateButton printBtn = holder.getView(R.id.print_receipt_btn);
        StateButton easyPrintBtn = holder.getView(R.id.easy_print_btn);

        code.setText(item.getCode());
        store.setText(CheckUtils.isEmptyString(item.getStoreName()));
        factoryName.setText(CheckUtils.isEmptyString(item.getFactoryName()));
        status.setText(CheckUtils.isEmptyString(item.getStatusText()));
        productCnt.setText("衣物" + item.getProductCnt() + "件,附件" + item.getAnnexCnt() + "件");
        logisticsName.setText("物流人员：" + CheckUtils.isEmptyString(item.getLogisticsWorkName()) + CheckUtils.isEmptyString(item.getLogisticsWorkPhone()));


        //CLickListener
        View.OnClickListener OnClickListener = new View.OnClickListener() {
            // The position is read when the tap happens rather than at bind time, so it stays
            // current after items move. One listener instance is shared by all four buttons of the
            // row.
            @Override
            public void onClick(View v) {
                if (!CheckUtils.isNull(mOnItemChildClickListener))
                    mOnItemChildClickListener.onChildItemClick(v.getId(), getPosition(holder));
            }
        };
        // An unfinished batch hides both print buttons and always shows delete. Finish appears
        // only when there is at least one product, so a batch with 0 products cannot be finished
        // from here.
        if (!item.getIsFinish()) {

            easyPrintBtn.setVisibility(View.GONE);
            printBtn.setVisibility(View.GONE);

            if (item.getProductCnt() == 0) {
                finishBtn.setVisibility(View.GONE);
            } else {
                finishBtn.setVisibility(View.VISIBLE);
            }
            deleteBtn.setVisibility(View.VISIBLE);

        } else {

            // A finished batch can only be printed, so finish and delete are hidden.
            easyPrintBtn.setVisibility(View.VISIBLE);
            printBtn.setVisibility(View.VISIBLE);
            finishBtn.setVisibility(View.GONE);
            deleteBtn.setVisibility(View.GONE);
        }

        printBtn.setOnClickListener(OnClickListener);
        finishBtn.setOnClickListener(OnClickListener);
        deleteBtn.setOnClickListener(OnClickListener);
        easyPrintBtn.setOnClickListener(OnClickListener);
    }
}
