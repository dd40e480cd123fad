/*
 * Finds the printer list and its empty-state text in the layout and stores them on PrintFragment.
 * unbind clears both fields and may run only once, since a cleared target makes a second call
 * throw.
 */
package com.zaldelor.pad.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelor.pad.R;

public class PrintFragment_ViewBinding implements Unbinder {
  private PrintFragment target;

  @UiThread
  public PrintFragment_ViewBinding(PrintFragment target, View source) {
    this.target = target;

    // Throws at bind time if either id is missing or the view has the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noData = null;
  }
}
