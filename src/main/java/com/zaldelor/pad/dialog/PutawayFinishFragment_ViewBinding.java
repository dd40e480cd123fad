/*
 * Connects PutawayFinishFragment to its layout. The constructor finds and casts the close button,
 * count text and print button into the fragment's fields and forwards print-button clicks to
 * onViewClicked. unbind nulls those fields and detaches the click listener, and throws if called a
 * second time.
 */
package com.zaldelor.pad.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.pad.R;
import com.zaldelor.pad.widget.StateButton;

public class PutawayFinishFragment_ViewBinding implements Unbinder {
  private PutawayFinishFragment target;

  private View printBtnView;

  @UiThread
  public PutawayFinishFragment_ViewBinding(final PutawayFinishFragment target, View source) {
    this.target = target;

    // closeBtn is bound as a field only; no click listener is attached to it here.
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.close_btn, "field 'closeBtn'", ImageView.class);
    target.countText = Utils.findRequiredViewAsType(source, R.id.count_text, "field 'countText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.print_receipt_btn, "field 'printBtn' and method 'onViewClicked'");
    target.printBtn = Utils.castView(view, R.id.print_receipt_btn, "field 'printBtn'", StateButton.class);
    printBtnView = view;
    // Debounced so rapid repeat taps on print reach onViewClicked once.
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
    PutawayFinishFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeat unbind throws instead of touching views again.
    this.target = null;

    target.closeBtn = null;
    target.countText = null;
    target.printBtn = null;

    printBtnView.setOnClickListener(null);
    printBtnView = null;
  }
}
