/*
 * Binds the five annotated view fields of LogisticsAdapter from a source view and clears them
 * again on unbind, using Butter Knife's Unbinder contract.
 */
package com.zaldelor.pad.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelor.pad.R;

public class LogisticsAdapter_ViewBinding implements Unbinder {
  private LogisticsAdapter target;

  /**
   * Each lookup throws if the id is missing from the source view, and the typed lookups also throw
   * if the view is not of the expected class.
   */
  @UiThread
  public LogisticsAdapter_ViewBinding(LogisticsAdapter target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.lineNormal = Utils.findRequiredView(source, R.id.line_normal, "field 'lineNormal'");
    target.showTitle = Utils.findRequiredViewAsType(source, R.id.show_title, "field 'showTitle'", TextView.class);
    target.showName = Utils.findRequiredViewAsType(source, R.id.show_name, "field 'showName'", TextView.class);
    target.showTime = Utils.findRequiredViewAsType(source, R.id.show_time, "field 'showTime'", TextView.class);
  }

  /**
   * Subclasses must call this through super. A second call throws because the target was already
   * set to null on the first call.
   */
  @Override
  @CallSuper
  public void unbind() {
    LogisticsAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a later call sees null and fails
    // fast.
    this.target = null;

    target.image = null;
    target.lineNormal = null;
    target.showTitle = null;
    target.showName = null;
    target.showTime = null;
  }
}
