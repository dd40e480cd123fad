package com.zaldelor.pad.ui.myData;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelor.pad.R;

import com.github.mikephil.charting.charts.LineChart;

/**
 * Binds the chart title, the line chart and the list of MyDataFragment. No listeners are set.
 */
public class MyDataFragment_ViewBinding implements Unbinder {
  private MyDataFragment target;

  @UiThread
  public MyDataFragment_ViewBinding(MyDataFragment target, View source) {
    this.target = target;

    target.lineChartTitle = Utils.findRequiredViewAsType(source, R.id.line_chart_title, "field 'lineChartTitle'", TextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDataFragment target = this.target;
    // A second unbind throws: the cleared target marks the bindings as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineChartTitle = null;
    target.chart = null;
    target.recyclerView = null;
  }
}
