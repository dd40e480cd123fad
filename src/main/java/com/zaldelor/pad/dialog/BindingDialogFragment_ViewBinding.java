/*
 * Connects a BindingDialogFragment's hideTxt field to the TextView with id hide_txt inside the
 * given root view, and fails if that view is absent. unbind clears the field and may run only
 * once, because a second call finds no target and throws.
 */
package com.zaldelor.pad.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelor.pad.R;

public class BindingDialogFragment_ViewBinding implements Unbinder {
  private BindingDialogFragment target;

  @UiThread
  public BindingDialogFragment_ViewBinding(BindingDialogFragment target, View source) {
    this.target = target;

    target.hideTxt = Utils.findRequiredViewAsType(source, R.id.hide_txt, "field 'hideTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindingDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hideTxt = null;
  }
}
