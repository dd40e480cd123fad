/*
 * Fills DownloadDialogFragment's three view fields and routes clicks on the close, cancel and
 * submit views through one shared debouncing listener to onViewClicked, which tells them apart by
 * the view passed in. unbind reverses this and rejects a second call.
 */
package com.zaldelor.pad.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.pad.R;

public class DownloadDialogFragment_ViewBinding implements Unbinder {
  private DownloadDialogFragment target;

  /**
   * Holds the clicked views so unbind can detach their listeners.
   */
  private View[] clickViews;

  @UiThread
  public DownloadDialogFragment_ViewBinding(final DownloadDialogFragment target, View source) {
    this.target = target;

    target.downloadHite = Utils.findRequiredViewAsType(source, R.id.download_hite, "field 'downloadHite'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.download_progress, "field 'progressBar'", ProgressBar.class);
    target.mSubmit = Utils.findRequiredViewAsType(source, R.id.edit_name_submit, "field 'mSubmit'", Button.class);
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // Each id is looked up with findRequiredView, which throws if the layout lacks it; submit is
    // both a field and a click source.
    int[] ids = {R.id.close_btn, R.id.edit_name_cancel, R.id.edit_name_submit};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      clickViews[i].setOnClickListener(click);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadDialogFragment target = this.target;
    // The nulled target marks a second unbind as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.downloadHite = null;
    target.progressBar = null;
    target.mSubmit = null;
    // Removing the listeners drops the views' references to the fragment.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
