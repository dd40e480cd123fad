/*
 * The constructor binds the recycler view and two text views as plain fields. It binds the remove,
 * all-remove and sure-gather controls both as fields and as click sources for the target's single
 * onViewClicked. The three View fields keep those clicked views, so unbind can still detach their
 * listeners after it has nulled the target's fields. Binding needs the inflated source, and unbind
 * may run only once.
 */
package com.zaldelor.pad.ui.collectMoney;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.pad.R;
import com.zaldelor.pad.widget.StateButton;
import com.zaldelor.pad.widget.StateImageView;

/**
 * Binds CashFragment's views to its fields and its clicks to onViewClicked; unbind clears
 * them and detaches the listeners.
 */
public class CashFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind finds null here and throws.
   */
  private CashFragment target;

  private View removeView;
  private View allRemoveView;
  /**
   * Kept apart from target.sureGather because unbind nulls that field before it detaches the
   * listener.
   */
  private View sureGatherView;

  @UiThread
  public CashFragment_ViewBinding(final CashFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and the
    // quoted text names the field in the error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.gatherNum = Utils.findRequiredViewAsType(source, R.id.gather_num, "field 'gatherNum'", TextView.class);
    target.oddChangeTxt = Utils.findRequiredViewAsType(source, R.id.odd_change_txt, "field 'oddChangeTxt'", TextView.class);
    // remove is cast to StateImageView and the other two controls to StateButton, so the layout
    // must use those classes at these ids.
    view = Utils.findRequiredView(source, R.id.remove, "field 'remove' and method 'onViewClicked'");
    target.remove = Utils.castView(view, R.id.remove, "field 'remove'", StateImageView.class);
    removeView = view;
    // Debounced so that a quick double tap on one of these controls reaches onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_remove, "field 'allRemove' and method 'onViewClicked'");
    target.allRemove = Utils.castView(view, R.id.all_remove, "field 'allRemove'", StateButton.class);
    allRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // sure_gather goes through the same onViewClicked as remove and all_remove; the method tells
    // them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.sure_gather, "field 'sureGather' and method 'onViewClicked'");
    target.sureGather = Utils.castView(view, R.id.sure_gather, "field 'sureGather'", StateButton.class);
    sureGatherView = view;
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
    CashFragment target = this.target;
    // A second unbind throws: the cleared target marks the bindings as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The recycler view and the text views are nulled along with the buttons, so no field keeps
    // the destroyed layout alive.
    target.recyclerView = null;
    target.gatherNum = null;
    target.oddChangeTxt = null;
    target.remove = null;
    target.allRemove = null;
    target.sureGather = null;

    // Detaching the listeners drops the views' references back to the target.
    removeView.setOnClickListener(null);
    removeView = null;
    allRemoveView.setOnClickListener(null);
    allRemoveView = null;
    sureGatherView.setOnClickListener(null);
    sureGatherView = null;
  }
}
