/*
 * Fills EditNameDialogFragment's title and name fields and sends clicks on the close, cancel and
 * submit views to onViewClicked through one shared debouncing listener. The three clickable views
 * are kept only so unbind can detach them. unbind clears the fields and listeners and rejects a
 * second call.
 */
package com.zaldelor.pad.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.pad.R;

public class EditNameDialogFragment_ViewBinding implements Unbinder {
  private EditNameDialogFragment target;

  private View closeBtnView;
  private View cancelView;
  private View submitView;

  @UiThread
  public EditNameDialogFragment_ViewBinding(final EditNameDialogFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.edit_name_et, "field 'mNameEt'", EditText.class);
    // A single listener instance serves all three views; onViewClicked gets the clicked view to
    // tell them apart.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // These views have no fragment field, so findRequiredView is enough and no cast is made.
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onViewClicked'");
    closeBtnView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.edit_name_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.edit_name_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(click);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditNameDialogFragment target = this.target;
    // The nulled target marks a second unbind as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mNameEt = null;

    // Removing the listeners drops the views' references to the fragment.
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
