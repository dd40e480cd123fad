/*
 * The constructor finds each view in the inflated source by id and stores it on the target's
 * package-visible fields. It routes the cancel, submit and close clicks to the single
 * onViewClicked method, which tells them apart by the view it receives. The three View fields keep
 * the clicked views so that unbind can detach their listeners after the target's fields are
 * cleared. The constructor needs an inflated source, and unbind may run only once.
 */
package com.zaldelor.pad.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.pad.R;

/**
 * Binds SelectNumDialogFragment's views to its fields and its clicks to onViewClicked; unbind clears
 * them and detaches the listeners.
 */
public class SelectNumDialogFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind and is null afterwards, which is what unbind's repeat check
   * tests.
   */
  private SelectNumDialogFragment target;

  private View editNameCancelView;
  private View editNameSubmitView;
  /**
   * close_btn has no field on the target, so this reference is the only way unbind can reach its
   * listener.
   */
  private View closeBtnView;

  @UiThread
  public SelectNumDialogFragment_ViewBinding(final SelectNumDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not in the layout or the view has another type,
    // and the quoted text names the field in that error.
    target.unitText = Utils.findRequiredViewAsType(source, R.id.unitText, "field 'unitText'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_name_cancel, "field 'meCancel' and method 'onViewClicked'");
    target.meCancel = Utils.castView(view, R.id.edit_name_cancel, "field 'meCancel'", Button.class);
    editNameCancelView = view;
    // DebouncingOnClickListener drops clicks that arrive before the current click's posted
    // re-enable runs, so a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_name_submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = Utils.castView(view, R.id.edit_name_submit, "field 'mSubmit'", Button.class);
    editNameSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.edit_name_et, "field 'mNameEt'", EditText.class);
    target.txtModification = Utils.findRequiredViewAsType(source, R.id.txt_modification, "field 'txtModification'", TextView.class);
    target.mtitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mtitle'", TextView.class);
    // Only a listener is bound here, so the description names just the method; a layout without
    // close_btn fails with that text.
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onViewClicked'");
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
    SelectNumDialogFragment target = this.target;
    // A second unbind throws: the cleared target marks the bindings as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment outlive its view without holding the old view tree;
    // code that touches these fields after unbind gets null.
    target.unitText = null;
    target.price = null;
    target.meCancel = null;
    target.mSubmit = null;
    target.mNameEt = null;
    target.txtModification = null;
    target.mtitle = null;

    // Detaching the listeners drops the views' references back to the target.
    editNameCancelView.setOnClickListener(null);
    editNameCancelView = null;
    editNameSubmitView.setOnClickListener(null);
    editNameSubmitView = null;
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
