/*
 * The constructor binds the title, the close image, the text field and the cancel and submit
 * buttons in the order they are found in the inflated source. Three of these views, close, cancel
 * and submit, send their clicks to the target's single onViewClicked, which tells them apart by
 * the view passed in. Their View references are kept here so that unbind can detach the listeners
 * after nulling the target's fields. unbind may run only once.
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
import com.zaldelor.pad.widget.StateImageView;

/**
 * Binds WifiPassDialogFragment's views to its fields and its clicks to onViewClicked; unbind clears
 * them and detaches the listeners.
 */
public class WifiPassDialogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind's repeat check relies on this field being
   * nulled.
   */
  private WifiPassDialogFragment target;

  private View closeBtnView;
  private View editNameCancelView;
  /**
   * Each kept view is the same object as the target's matching field, kept here because those
   * fields are nulled before the listeners are removed.
   */
  private View editNameSubmitView;

  @UiThread
  public WifiPassDialogFragment_ViewBinding(final WifiPassDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if tv_title is missing or is not a TextView; the quoted field
    // name goes into that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    // The description names both a field and a method, because this one view is stored on the
    // target and also wired to onViewClicked.
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'closeBtn' and method 'onViewClicked'");
    target.closeBtn = Utils.castView(view, R.id.close_btn, "field 'closeBtn'", StateImageView.class);
    closeBtnView = view;
    // Debounced: a click arriving before the previous click's posted re-enable is dropped, so
    // onViewClicked is not called twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text field gets no listener; the fragment reads it when one of the buttons is clicked.
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.edit_name_et, "field 'mNameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edit_name_cancel, "field 'meCancel' and method 'onViewClicked'");
    target.meCancel = Utils.castView(view, R.id.edit_name_cancel, "field 'meCancel'", Button.class);
    editNameCancelView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiPassDialogFragment target = this.target;
    // A second unbind throws: the cleared target marks the bindings as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding the destroyed view tree; fields read
    // after this are null.
    target.title = null;
    target.closeBtn = null;
    target.mNameEt = null;
    target.meCancel = null;
    target.mSubmit = null;

    // Detaching the listeners drops the views' references back to the target.
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    editNameCancelView.setOnClickListener(null);
    editNameCancelView = null;
    editNameSubmitView.setOnClickListener(null);
    editNameSubmitView = null;
  }
}
