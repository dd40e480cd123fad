/*
 * Binds a SplashWifiFragment's back button, network list and next-step button from an inflated
 * layout, and sends both buttons' taps to onViewClicked. The RecyclerView gets only a field; its
 * adapter and data are left to the fragment. unbind clears the three fields and detaches both
 * listeners, and can be called once per binding.
 */
package com.zaldelor.pad.ui.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.pad.R;

/**
 * Binds SplashWifiFragment's views to its fields and its clicks to onViewClicked; unbind clears
 * them and detaches the listeners.
 */
public class SplashWifiFragment_ViewBinding implements Unbinder {
  private SplashWifiFragment target;

  /**
   * Own handles to the two clickable views, so detaching still works after unbind has nulled
   * target.backBtn and target.nextStep.
   */
  private View backBtnView;
  private View nextStepView;

  @UiThread
  public SplashWifiFragment_ViewBinding(final SplashWifiFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", TextView.class);
    backBtnView = view;
    // A debounced listener ignores taps that arrive before it re-enables, so a double tap does not
    // go back or forward twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onViewClicked'");
    target.nextStep = Utils.castView(view, R.id.next_step, "field 'nextStep'", TextView.class);
    nextStepView = view;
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
    SplashWifiFragment target = this.target;
    // A second unbind throws: the cleared target marks the bindings as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.recyclerView = null;
    target.nextStep = null;

    // Detaching the listeners drops the views' references back to the target.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
  }
}
