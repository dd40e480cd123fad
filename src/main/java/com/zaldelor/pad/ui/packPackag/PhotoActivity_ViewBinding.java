/*
 * Wires PhotoActivity's pager, left and right buttons, and thumbnail list into the activity's
 * fields. It also sends taps on left, right and back to onViewClicked. The one-argument
 * constructor binds against the activity's whole window, and the two-argument one does the
 * lookups. Views that carry a listener are kept so unbind can detach it, and unbind clears
 * everything once.
 */
package com.zaldelor.pad.ui.packPackag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.pad.R;

/**
 * Binds PhotoActivity's pager, arrow buttons and thumbnail list, and routes the back and arrow
 * clicks to onViewClicked.
 */
public class PhotoActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run.
   */
  private PhotoActivity target;

  /**
   * These handles are kept only for detaching listeners in unbind.
   */
  private View leftBtnView;
  private View rightBtnView;
  private View backBtnView;

  @UiThread
  public PhotoActivity_ViewBinding(PhotoActivity target) {
    // Looks views up in the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoActivity_ViewBinding(final PhotoActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    // findRequiredView throws when the id is missing, and castView throws when the view is not a
    // Button, so layout mismatches surface at bind time.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", Button.class);
    leftBtnView = view;
    // Each button gets its own debouncing listener. All of them forward to the same handler, which
    // dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", Button.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The back button has a listener but no field on the activity, so only this binding holds a
    // reference to it.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtnView = view;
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
    PhotoActivity target = this.target;
    // A second unbind throws: the cleared target marks the bindings as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.leftBtn = null;
    target.rightBtn = null;
    target.recyclerView = null;

    // Detaching the listeners drops the views' references back to the target.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
