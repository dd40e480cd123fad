/*
 * Connects one AddBatchDialogtFragment to its layout: it fills seven view fields and routes clicks
 * on the search, cancel, submit and close views to the single onViewClicked, which must tell them
 * apart by id. Each clickable view is also kept here, so unbind can remove its listener after
 * clearing the fragment's fields. Construction fails at the first required id missing from source.
 * A second unbind throws.
 */
package com.zaldelor.pad.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.pad.R;
import com.zaldelor.pad.widget.ClearEditText;
import com.zaldelor.pad.widget.PercentLinearLayout;
import com.zaldelor.pad.widget.StateButton;
import com.zaldelor.pad.widget.StateImageView;

/**
 * Binds AddBatchDialogtFragment's views to its fields and its clicks to onViewClicked; unbind clears
 * them and detaches the listeners.
 */
public class AddBatchDialogtFragment_ViewBinding implements Unbinder {
  private AddBatchDialogtFragment target;

  /**
   * These four views are kept only so unbind can reach them. Three of them are also fragment
   * fields; closeBtnView is not.
   */
  private View searchButtonView;
  private View cancelView;
  private View submitView;
  private View closeBtnView;

  @UiThread
  public AddBatchDialogtFragment_ViewBinding(final AddBatchDialogtFragment target, View source) {
    this.target = target;

    View view;
    // The layouts, the edit text and the recycler view are only stored, with no listener; finding
    // them early makes a missing id fail at bind time rather than at first use.
    target.leftSearchLayout = Utils.findRequiredViewAsType(source, R.id.left_search_layout, "field 'leftSearchLayout'", LinearLayout.class);
    // The search button is looked up once as a View and then cast, so the field and the listener
    // share one instance.
    view = Utils.findRequiredView(source, R.id.search_button, "field 'searchButton' and method 'onViewClicked'");
    target.searchButton = Utils.castView(view, R.id.search_button, "field 'searchButton'", StateImageView.class);
    searchButtonView = view;
    // Each clickable view gets its own debouncing listener. All of them call the same
    // onViewClicked with the clicked view as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchEditLeft = Utils.findRequiredViewAsType(source, R.id.search_edit_left, "field 'searchEditLeft'", ClearEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.addClothingLayout = Utils.findRequiredViewAsType(source, R.id.add_clothing_layout, "field 'addClothingLayout'", PercentLinearLayout.class);
    // cancel is cast to StateButton, but submit is cast to a plain Button, so the layout must
    // declare them with those types or the cast in Utils fails.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", StateButton.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    AddBatchDialogtFragment target = this.target;
    // A second unbind throws: the cleared target marks the bindings as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before the listeners are removed. Both steps use the local target,
    // because this.target is already null at this point.
    target.leftSearchLayout = null;
    target.searchButton = null;
    target.searchEditLeft = null;
    target.recyclerView = null;
    target.addClothingLayout = null;
    target.cancel = null;
    target.submit = null;

    // Detaching the listeners drops the views' references back to the target.
    searchButtonView.setOnClickListener(null);
    // Nulling the stored views lets them be collected together with the layout.
    searchButtonView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
