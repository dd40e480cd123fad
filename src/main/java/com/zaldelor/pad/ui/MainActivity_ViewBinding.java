/*
 * Wires MainActivity's views and click handling to a given root view, and undoes that wiring on
 * unbind. Both constructors look up each view by resource id and store it in the activity's
 * fields. Five of the views also get a debouncing click listener that forwards every click to the
 * single `target.onViewClicked(View)`, which must tell them apart by view id. Those five views are
 * also kept here so that `unbind()` can detach their listeners after clearing the activity's
 * fields.
 */
package com.zaldelor.pad.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.pad.R;
import com.zaldelor.pad.widget.ShapedImageView;
import com.zaldelor.pad.widget.StateImageView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until `unbind()`; the null value is how a second `unbind()` is
   * detected.
   */
  private MainActivity target;

  /**
   * Only the clickable views are held, so their listeners can be removed in `unbind()`; views
   * bound without a click handler need no reference here.
   */
  private View wifiView;
  private View leftControlMenuIconView;
  private View todayView;
  private View removeView;
  private View leftControlMenuDateView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception carrying this description if the id is absent or
    // the view has another type, rather than leaving the field null.
    target.wifiName = Utils.findRequiredViewAsType(source, R.id.wifi_name, "field 'wifiName'", TextView.class);
    // The view is fetched once and then cast, so one lookup serves both the field assignment and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.wifi, "field 'wifi' and method 'onViewClicked'");
    target.wifi = Utils.castView(view, R.id.wifi, "field 'wifi'", ImageView.class);
    wifiView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap invokes `onViewClicked`
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_control_menu_icon, "field 'leftControlMenuIcon' and method 'onViewClicked'");
    target.leftControlMenuIcon = Utils.castView(view, R.id.left_control_menu_icon, "field 'leftControlMenuIcon'", ShapedImageView.class);
    leftControlMenuIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.leftControlMenuUsername = Utils.findRequiredViewAsType(source, R.id.left_control_menu_username, "field 'leftControlMenuUsername'", TextView.class);
    view = Utils.findRequiredView(source, R.id.today, "field 'today' and method 'onViewClicked'");
    target.today = Utils.castView(view, R.id.today, "field 'today'", TextView.class);
    todayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remove, "field 'remove' and method 'onViewClicked'");
    target.remove = Utils.castView(view, R.id.remove, "field 'remove'", StateImageView.class);
    removeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fameLayout = Utils.findRequiredViewAsType(source, R.id.fame_layout, "field 'fameLayout'", FrameLayout.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.stationTxt = Utils.findRequiredViewAsType(source, R.id.station_txt, "field 'stationTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_control_menu_date, "field 'leftControlMenuDate' and method 'onViewClicked'");
    target.leftControlMenuDate = Utils.castView(view, R.id.left_control_menu_date, "field 'leftControlMenuDate'", TextClock.class);
    leftControlMenuDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.leftControlMenuTime = Utils.findRequiredViewAsType(source, R.id.left_control_menu_time, "field 'leftControlMenuTime'", TextClock.class);
    target.leftControlMenuWeek = Utils.findRequiredViewAsType(source, R.id.left_control_menu_week, "field 'leftControlMenuWeek'", TextClock.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Calling `unbind()` twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the activity's fields are nulled, so the binding no longer
    // refers to the activity.
    this.target = null;

    target.wifiName = null;
    target.wifi = null;
    target.leftControlMenuIcon = null;
    target.leftControlMenuUsername = null;
    target.today = null;
    target.remove = null;
    target.fameLayout = null;
    target.count = null;
    target.stationTxt = null;
    target.leftControlMenuDate = null;
    target.leftControlMenuTime = null;
    target.leftControlMenuWeek = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity,
    // which would otherwise outlive unbinding through the view.
    wifiView.setOnClickListener(null);
    wifiView = null;
    leftControlMenuIconView.setOnClickListener(null);
    leftControlMenuIconView = null;
    todayView.setOnClickListener(null);
    todayView = null;
    removeView.setOnClickListener(null);
    removeView = null;
    leftControlMenuDateView.setOnClickListener(null);
    leftControlMenuDateView = null;
  }
}
