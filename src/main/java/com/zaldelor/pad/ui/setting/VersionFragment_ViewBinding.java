/*
 * Wires a VersionFragment's views from its inflated layout into the fragment's fields and sends
 * taps on the versions text to onViewClicked. The constructor looks up each required view in
 * source by id and type, failing at bind time if one is absent or of another class. unbind
 * reverses this: it nulls the fragment fields, then detaches the one listener through its own
 * handle. The constructor must come first, and unbind may run once per binding.
 */
package com.zaldelor.pad.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.pad.R;

/**
 * Binds VersionFragment's views to its fields and its clicks to onViewClicked; unbind clears
 * them and detaches the listeners.
 */
public class VersionFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can null the fields it set; the click listener captures the constructor's final
   * parameter instead, so it keeps forwarding taps until it is detached.
   */
  private VersionFragment target;

  /**
   * Own handle to the clickable view, needed because unbind nulls target.versions before it
   * removes the listener.
   */
  private View versionsView;

  @UiThread
  public VersionFragment_ViewBinding(final VersionFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.versions, "field 'versions' and method 'onViewClicked'");
    target.versions = Utils.castView(view, R.id.versions, "field 'versions'", TextView.class);
    versionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fileSize = Utils.findRequiredViewAsType(source, R.id.fileSize, "field 'fileSize'", TextView.class);
    target.newFeature = Utils.findRequiredViewAsType(source, R.id.newFeature, "field 'newFeature'", TextView.class);
    target.verTitile = Utils.findRequiredViewAsType(source, R.id.ver_titile, "field 'verTitile'", TextView.class);
    target.verTitileLatout = Utils.findRequiredViewAsType(source, R.id.ver_titile_latout, "field 'verTitileLatout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VersionFragment target = this.target;
    // A second unbind throws: the cleared target marks the bindings as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.versions = null;
    target.fileSize = null;
    target.newFeature = null;
    target.verTitile = null;
    target.verTitileLatout = null;

    // Detaching the listeners drops the views' references back to the target.
    versionsView.setOnClickListener(null);
    versionsView = null;
  }
}
