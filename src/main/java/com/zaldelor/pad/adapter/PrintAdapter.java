/*
 * Binds printer entries into RecyclerView rows built from the adapte_print layout, with each row
 * showing the printer's name and its device.
 */
package com.zaldelor.pad.adapter;

import android.content.Context;

import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.pad.R;
import com.zaldelor.pad.bean.PrinterBean;

import java.util.List;

public class PrintAdapter extends CommonAdapter<PrinterBean> {

    /**
     * The list is a raw type, so every element must be a PrinterBean or the cast into convert
     * fails when the row is bound.
     */
    public PrintAdapter(Context context, List datas) {
        super(context, datas, R.layout.adapte_print);
    }

    @Override
    public void convert(ViewHolder holder, PrinterBean item) {
        holder.setText(R.id.name, item.getPrinterName());
        holder.setText(R.id.device_name, item.getPrinterDevice());
    }
}
