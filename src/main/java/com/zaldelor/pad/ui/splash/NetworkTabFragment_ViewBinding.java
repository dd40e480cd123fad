/*
 * Wires the views of NetworkTabFragment's layout into its fields and routes their events back to
 * it, as ButterKnife binding code. The constructor looks up each required view in source, casts it
 * and stores it on the target. It also keeps its own reference to every view that got a listener.
 * unbind later clears the target's fields and detaches those same listeners, so it runs once,
 * after the constructor.
 */
package com.zaldelor.pad.ui.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.pad.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class NetworkTabFragment_ViewBinding implements Unbinder {
  private NetworkTabFragment target;

  private View btnWirelessView;
  private View btnWiredView;
  private View nextView;

  @UiThread
  public NetworkTabFragment_ViewBinding(final NetworkTabFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in source, so the layout must contain every id
    // bound here; the string only labels that error.
    view = Utils.findRequiredView(source, R.id.btn_wireless, "field 'btnWireless' and method 'OnCheckedChanged'");
    target.btnWireless = Utils.castView(view, R.id.btn_wireless, "field 'btnWireless'", RadioButton.class);
    btnWirelessView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wired, "field 'btnWired' and method 'OnCheckedChanged'");
    target.btnWired = Utils.castView(view, R.id.btn_wired, "field 'btnWired'", RadioButton.class);
    btnWiredView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p0, p1);
      }
    });
    target.wifiSegmented = Utils.findRequiredViewAsType(source, R.id.wifi_segmented, "field 'wifiSegmented'", SegmentedGroup.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    nextView = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives before the first one
    // has been handled, so rapid taps on next reach onViewClicked once.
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
    NetworkTabFragment target = this.target;
    // A second call to unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnWireless = null;
    target.btnWired = null;
    target.wifiSegmented = null;
    target.layout = null;
    target.next = null;

    ((CompoundButton) btnWirelessView).setOnCheckedChangeListener(null);
    btnWirelessView = null;
    ((CompoundButton) btnWiredView).setOnCheckedChangeListener(null);
    btnWiredView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
