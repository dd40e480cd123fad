/*
 * Connects one ChooseDialogFragment to its layout: it fills four view fields and routes clicks on
 * cancel, submit, the recycler view and close to the single onViewClicked, which tells them apart
 * by id. The clickable views are kept here as well, so unbind can remove their listeners after it
 * clears the fragment's fields. Construction fails at the first required id missing from source,
 * and a second unbind throws.
 */
package com.zaldelor.pad.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.pad.R;

/**
 * Binds ChooseDialogFragment's views to its fields and its clicks to onViewClicked; unbind clears
 * them and detaches the listeners.
 */
public class ChooseDialogFragment_ViewBinding implements Unbinder {
  private ChooseDialogFragment target;

  /**
   * The field names follow the ids, not the fragment's own field names: editNameCancelView is the
   * view stored in cancelBtn, and chooseCardRecyclerView is the view stored in mRecycler.
   */
  private View editNameCancelView;
  private View editNameSubmitView;
  private View chooseCardRecyclerView;
  private View closeBtnView;

  @UiThread
  public ChooseDialogFragment_ViewBinding(final ChooseDialogFragment target, View source) {
    this.target = target;

    View view;
    // The id is edit_name_cancel while the field is cancelBtn. Error messages from Utils quote the
    // field name, which helps locate the failing binding.
    view = Utils.findRequiredView(source, R.id.edit_name_cancel, "field 'cancelBtn' and method 'onViewClicked'");
    target.cancelBtn = Utils.castView(view, R.id.edit_name_cancel, "field 'cancelBtn'", Button.class);
    editNameCancelView = view;
    // The debouncing listener ignores further clicks until its re-enable runs on the main thread,
    // so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_name_submit, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.edit_name_submit, "field 'submitBtn'", Button.class);
    editNameSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The recycler view is both a field and a click target. A click on the recycler view itself,
    // not on its items, is forwarded like a button click.
    view = Utils.findRequiredView(source, R.id.choose_card_recycler, "field 'mRecycler' and method 'onViewClicked'");
    target.mRecycler = Utils.castView(view, R.id.choose_card_recycler, "field 'mRecycler'", RecyclerView.class);
    chooseCardRecyclerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title is only stored and gets no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The close button has no field, only a click binding.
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
    ChooseDialogFragment target = this.target;
    // A second unbind throws: the cleared target marks the bindings as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's cancelBtn, submitBtn, mRecycler and tvTitle are null, and code in
    // the fragment must not use them.
    target.cancelBtn = null;
    target.submitBtn = null;
    target.mRecycler = null;
    target.tvTitle = null;

    // Detaching the listeners drops the views' references back to the target.
    editNameCancelView.setOnClickListener(null);
    editNameCancelView = null;
    editNameSubmitView.setOnClickListener(null);
    editNameSubmitView = null;
    // Removing this listener means a click on the recycler view no longer reaches the fragment.
    chooseCardRecyclerView.setOnClickListener(null);
    chooseCardRecyclerView = null;
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
