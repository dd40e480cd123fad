/*
 * Connects one ChooseTagDialogFragment to its layout: it fills two recycler views, three clickable
 * views and a title, and routes the clicks to the single onViewClicked, which tells them apart by
 * id. The clickable views are also kept here, so unbind can remove their listeners after it clears
 * the fragment's fields. Construction fails at the first required id missing from source, and a
 * second unbind throws.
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
import com.zaldelor.pad.widget.StateImageView;

/**
 * Binds ChooseTagDialogFragment's views to its fields and its clicks to onViewClicked; unbind clears
 * them and detaches the listeners.
 */
public class ChooseTagDialogFragment_ViewBinding implements Unbinder {
  private ChooseTagDialogFragment target;

  /**
   * Each of these three views is the same instance stored in closeBtn, mSubmit or mCancel in the
   * fragment.
   */
  private View closeBtnView;
  private View chooseTagSubmitView;
  private View chooseTagCancelView;

  @UiThread
  public ChooseTagDialogFragment_ViewBinding(final ChooseTagDialogFragment target, View source) {
    this.target = target;

    View view;
    // Two recycler views are bound under separate ids. Neither gets a click listener here, so item
    // clicks must be handled by their adapters.
    target.mTagRecycler = Utils.findRequiredViewAsType(source, R.id.choose_tag_recycler, "field 'mTagRecycler'", RecyclerView.class);
    target.mAllTagRecycler = Utils.findRequiredViewAsType(source, R.id.choose_all_tag_recycler, "field 'mAllTagRecycler'", RecyclerView.class);
    // The close button is looked up once as a View and then cast to StateImageView, so the field
    // and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'closeBtn' and method 'onViewClicked'");
    target.closeBtn = Utils.castView(view, R.id.close_btn, "field 'closeBtn'", StateImageView.class);
    closeBtnView = view;
    // The debouncing listener ignores further clicks until its re-enable runs on the main thread,
    // so a double tap is forwarded only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Submit and cancel are plain Buttons with ids prefixed choose_tag; a layout that declares
    // them as another type fails the cast.
    view = Utils.findRequiredView(source, R.id.choose_tag_submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = Utils.castView(view, R.id.choose_tag_submit, "field 'mSubmit'", Button.class);
    chooseTagSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_tag_cancel, "field 'mCancel' and method 'onViewClicked'");
    target.mCancel = Utils.castView(view, R.id.choose_tag_cancel, "field 'mCancel'", Button.class);
    chooseTagCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title is bound last and only stored; it has no click binding.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseTagDialogFragment target = this.target;
    // A second unbind throws: the cleared target marks the bindings as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared using the local target, since this.target is already null.
    target.mTagRecycler = null;
    target.mAllTagRecycler = null;
    target.closeBtn = null;
    target.mSubmit = null;
    target.mCancel = null;
    target.title = null;

    // Detaching the listeners drops the views' references back to the target.
    closeBtnView.setOnClickListener(null);
    // Nulling each stored view after removing its listener leaves this binding holding no part of
    // the layout.
    closeBtnView = null;
    chooseTagSubmitView.setOnClickListener(null);
    chooseTagSubmitView = null;
    chooseTagCancelView.setOnClickListener(null);
    chooseTagCancelView = null;
  }
}
