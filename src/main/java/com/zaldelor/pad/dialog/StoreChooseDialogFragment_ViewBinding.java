/*
 * The constructor finds the cancel button, the submit button, the close image and the tag flow
 * layout in the inflated source. It stores each one on the target's fields and sends the first
 * three views' clicks to the single onViewClicked method. The three View fields keep those clicked
 * views, so unbind can still reach their listeners after it has nulled the target's fields. unbind
 * may run only once per binding.
 */
package com.zaldelor.pad.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.pad.R;
import com.zaldelor.pad.widget.StateImageView;
import com.zaldelor.pad.widget.TagFlowLayout;

/**
 * Binds StoreChooseDialogFragment's views to its fields and its clicks to onViewClicked; unbind clears
 * them and detaches the listeners.
 */
public class StoreChooseDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is what marks the bindings as
   * released.
   */
  private StoreChooseDialogFragment target;

  private View sbCancelView;
  private View btnSubmitView;
  /**
   * The image is bound as StateImageView, so the layout's view at img_close_btn must be one, or
   * castView throws.
   */
  private View imgCloseBtnView;

  @UiThread
  public StoreChooseDialogFragment_ViewBinding(final StoreChooseDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the quoted text names both the field and
    // the method in that error.
    view = Utils.findRequiredView(source, R.id.sb_cancel, "field 'cancelBtn' and method 'onViewClicked'");
    target.cancelBtn = Utils.castView(view, R.id.sb_cancel, "field 'cancelBtn'", Button.class);
    sbCancelView = view;
    // The debouncing listener ignores a second tap that comes before the first tap's posted
    // re-enable, so a quick double tap submits or cancels once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.btn_submit, "field 'submitBtn'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close_btn, "field 'closeWindow' and method 'onViewClicked'");
    target.closeWindow = Utils.castView(view, R.id.img_close_btn, "field 'closeWindow'", StateImageView.class);
    imgCloseBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tag flow layout gets a field but no listener, so unbind has no view reference to clear
    // for it.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.tag_flow_layout, "field 'mListView'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreChooseDialogFragment target = this.target;
    // A second unbind throws: the cleared target marks the bindings as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, code in the fragment that runs later sees null rather than
    // views from a destroyed layout.
    target.cancelBtn = null;
    target.submitBtn = null;
    target.closeWindow = null;
    target.mListView = null;

    // Detaching the listeners drops the views' references back to the target.
    sbCancelView.setOnClickListener(null);
    sbCancelView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    imgCloseBtnView.setOnClickListener(null);
    imgCloseBtnView = null;
  }
}
