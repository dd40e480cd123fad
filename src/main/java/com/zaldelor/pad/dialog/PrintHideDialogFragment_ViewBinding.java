/*
 * Fills PrintHideDialogFragment's title and hint text fields and its two buttons, and sends clicks
 * on knowBtn and closeBtn to onViewClicked. Both buttons are fields and click sources, each with
 * its own debouncing listener, so they are also saved here for unbind. unbind clears the four
 * fields, detaches both listeners and rejects a second call.
 */
package com.zaldelor.pad.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.pad.R;
import com.zaldelor.pad.widget.StateButton;
import com.zaldelor.pad.widget.StateImageView;

/**
 * Binds PrintHideDialogFragment's views to its fields and its clicks to onViewClicked; unbind clears
 * them and detaches the listeners.
 */
public class PrintHideDialogFragment_ViewBinding implements Unbinder {
  private PrintHideDialogFragment target;

  /**
   * Saved so unbind can detach the listeners even after the fragment's fields are nulled.
   */
  private View knowBtnView;
  private View closeBtnView;

  @UiThread
  public PrintHideDialogFragment_ViewBinding(final PrintHideDialogFragment target, View source) {
    this.target = target;

    View view;
    // The two text views are bound as fields only and take no clicks.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.hite = Utils.findRequiredViewAsType(source, R.id.hite, "field 'hite'", TextView.class);
    view = Utils.findRequiredView(source, R.id.know_btn, "field 'knowBtn' and method 'onViewClicked'");
    // castView throws if know_btn is not a StateButton in the layout.
    target.knowBtn = Utils.castView(view, R.id.know_btn, "field 'knowBtn'", StateButton.class);
    knowBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'closeBtn' and method 'onViewClicked'");
    // castView throws if close_btn is not a StateImageView in the layout.
    target.closeBtn = Utils.castView(view, R.id.close_btn, "field 'closeBtn'", StateImageView.class);
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is kept because the field is nulled before the fragment's views are cleared.
    PrintHideDialogFragment target = this.target;
    // A second unbind throws: the cleared target marks the bindings as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.hite = null;
    target.knowBtn = null;
    target.closeBtn = null;

    // Detaching the listeners drops the views' references back to the target.
    knowBtnView.setOnClickListener(null);
    knowBtnView = null;
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
