/*
 * Lists the printers that CheckPrinterHelper reports, with placeholder text when there are none.
 * initView sets up the list with an empty adapter. Each time the fragment becomes visible, the
 * printer list is read again and put into that same adapter. The placeholder's visibility follows
 * whether the list is empty.
 */
package com.zaldelor.pad.ui.setting;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zaldelor.pad.R;
import com.zaldelor.pad.adapter.PrintAdapter;
import com.zaldelor.pad.base.BaseFragment;
import com.zaldelor.pad.bean.PrinterBean;
import com.zaldelor.pad.printer.CheckPrinterHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 打印机：列出当前连接的USB打印机
 */
public class PrintFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.no_data)
    TextView noData;
    Unbinder unbinder;
    /**
     * Created once per view in initView; onSupportVisible replaces its data.
     */
    private PrintAdapter mAdapter;

    public static PrintFragment newInstance(String param1, String param2) {
        PrintFragment fragment = new PrintFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_print, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    protected void initView() {
        initLinearRecyclerView(recyclerView);
        // Starts empty so the list already has an adapter before the first visible callback fills
        // it.
        mAdapter = new PrintAdapter(_mActivity, new ArrayList<PrinterBean>());
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Printers may be plugged in or out while away, so the list is read again on each visit.
        List<PrinterBean> printers = CheckPrinterHelper.loadPrinterList();
        // The whole list is redrawn, because the new list can differ from the old one in length
        // and order.
        mAdapter.setDatas(printers);
        mAdapter.notifyDataSetChanged();
        // With two printers the placeholder is GONE; with none it is VISIBLE beside an empty list.
        noData.setVisibility(printers.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
