/*
 * Sets FactoryListFragment's statusView from the inflated view and clears it again on unbind;
 * FactoryListFragment gets this object back from ButterKnife.bind and keeps it in unbinder.
 */
package com.zaldelor.pad.ui.leaveFactory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelor.pad.R;
import com.zaldelor.pad.widget.MultipleStatusView;

public class FactoryListFragment_ViewBinding implements Unbinder {
  private FactoryListFragment target;

  @UiThread
  public FactoryListFragment_ViewBinding(FactoryListFragment target, View source) {
    this.target = target;

    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FactoryListFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusView = null;
  }
}
