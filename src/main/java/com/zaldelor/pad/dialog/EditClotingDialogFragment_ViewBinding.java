/*
 * Looks up nine views of EditClotingDialogFragment by id, each required and type-checked, and
 * assigns them to its fields. Four views take clicks: searchBtn and addBtn are also fields, while
 * close_btn and sure_btn are kept only here so unbind can reach them. Each clickable view gets its
 * own debouncing listener, and all forward the clicked view to the same onViewClicked. The
 * constructor must run on the UI thread after the layout is inflated, and unbind must come once,
 * after the fragment is finished with its views.
 */
package com.zaldelor.pad.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.pad.R;
import com.zaldelor.pad.widget.ClearEditText;
import com.zaldelor.pad.widget.StateImageView;

/**
 * Binds EditClotingDialogFragment's views to its fields and its clicks to onViewClicked; unbind clears
 * them and detaches the listeners.
 */
public class EditClotingDialogFragment_ViewBinding implements Unbinder {
  private EditClotingDialogFragment target;

  /**
   * Kept only for unbind, which detaches these views' listeners; close and sure have no field on
   * the fragment.
   */
  private View searchBtnView;
  private View addBtnView;
  private View closeBtnView;
  private View sureBtnView;

  @UiThread
  public EditClotingDialogFragment_ViewBinding(final EditClotingDialogFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, so the lookup, cast, save and listener steps must stay
    // together per view.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.addEdit = Utils.findRequiredViewAsType(source, R.id.add_edit, "field 'addEdit'", ClearEditText.class);
    target.addSearchLayout = Utils.findRequiredViewAsType(source, R.id.add_search_layout, "field 'addSearchLayout'", LinearLayout.class);
    target.hRecycler = Utils.findRequiredViewAsType(source, R.id.fragment_header_choose_recycler, "field 'hRecycler'", RecyclerView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.fragment_addclothing_project_recycler, "field 'mRecycler'", RecyclerView.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", ClearEditText.class);
    // The description string goes into the exception message if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'onViewClicked'");
    // castView checks that the found view is a StateImageView and throws if the layout uses
    // another type.
    target.searchBtn = Utils.castView(view, R.id.search_btn, "field 'searchBtn'", StateImageView.class);
    searchBtnView = view;
    // Each clickable view gets its own listener instance, yet every one calls the same
    // onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'onViewClicked'");
    target.addBtn = Utils.castView(view, R.id.add_btn, "field 'addBtn'", StateImageView.class);
    addBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", RelativeLayout.class);
    // close_btn is only a click source, so there is no cast and no fragment field.
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onViewClicked'");
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_btn, "method 'onViewClicked'");
    sureBtnView = view;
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
    EditClotingDialogFragment target = this.target;
    // A second unbind throws: the cleared target marks the bindings as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.addEdit = null;
    target.addSearchLayout = null;
    target.hRecycler = null;
    target.mRecycler = null;
    target.searchEdit = null;
    target.searchBtn = null;
    target.addBtn = null;
    target.searchLayout = null;

    // Detaching the listeners drops the views' references back to the target.
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    addBtnView.setOnClickListener(null);
    addBtnView = null;
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
  }
}
