/*
 * Connects WifiListFragment's annotated fields to the views of its inflated layout and sends
 * clicks on the header and switch rows to onViewClicked. The constructor looks up each required
 * view and casts it to its field's type, keeping the two clickable views so that unbind can detach
 * their listeners. unbind sets every bound field to null and may run only once.
 */
package com.zaldelor.pad.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.pad.R;
import com.zaldelor.pad.widget.SwitchButton;

public class WifiListFragment_ViewBinding implements Unbinder {
  private WifiListFragment target;

  /**
   * Kept only so unbind can remove the header row's click listener.
   */
  private View view2131755272;

  /**
   * Kept only so unbind can remove the switch row's click listener.
   */
  private View view2131755684;

  @UiThread
  public WifiListFragment_ViewBinding(final WifiListFragment target, View source) {
    this.target = target;

    View view;
    // The lookup fails if the id is missing or the view has a different type, and the message
    // names the field.
    target.switchBtn = Utils.findRequiredViewAsType(source, R.id.switch_btn, "field 'switchBtn'", SwitchButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.wifiRecyclerView = Utils.findRequiredViewAsType(source, R.id.wifi_recycler_view, "field 'wifiRecyclerView'", LinearLayout.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.link_wif_layout, "field 'linkWifLayout' and method 'onViewClicked'");
    target.linkWifLayout = Utils.castView(view, R.id.link_wif_layout, "field 'linkWifLayout'", RelativeLayout.class);
    view2131755272 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loadWifeTxt = Utils.findRequiredViewAsType(source, R.id.load_wife_txt, "field 'loadWifeTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.switch_layout, "field 'switchLayout' and method 'onViewClicked'");
    target.switchLayout = Utils.castView(view, R.id.switch_layout, "field 'switchLayout'", LinearLayout.class);
    view2131755684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtWifiName = Utils.findRequiredViewAsType(source, R.id.txt_wifi_name, "field 'txtWifiName'", TextView.class);
    target.imgWifiLevelIco = Utils.findRequiredViewAsType(source, R.id.img_wifi_level_ico, "field 'imgWifiLevelIco'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiListFragment target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchBtn = null;
    target.recyclerView = null;
    target.wifiRecyclerView = null;
    target.line = null;
    target.linkWifLayout = null;
    target.loadWifeTxt = null;
    target.switchLayout = null;
    target.txtWifiName = null;
    target.imgWifiLevelIco = null;

    // Removing the listeners drops their reference to the fragment through target.
    view2131755272.setOnClickListener(null);
    view2131755272 = null;
    view2131755684.setOnClickListener(null);
    view2131755684 = null;
  }
}
