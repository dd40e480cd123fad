/*
 * Connects SettingFragment to its inflated layout. The constructor finds each button by id, stores
 * nine of them in the fragment's fields and gives all ten a listener that forwards to
 * SettingFragment.onCheckedChanged. The fragment creates this object through ButterKnife.bind in
 * onCreateView and keeps it as its Unbinder. unbind reverses all of this and must run only once,
 * from onDestroyView, after the views are no longer used.
 */
package com.zaldelor.pad.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelor.pad.R;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; null marks the binding as already
   * released.
   */
  private SettingFragment target;

  /**
   * Each view is kept apart from the fragment's fields so unbind can still reach it to detach its
   * listener after those fields are cleared.
   */
  private View wifiBtnView;
  private View linkBtnView;
  private View printBtnView;
  private View stationBtnView;
  private View warningToneBtnView;
  private View rfidBtnView;
  private View aboutBtnView;
  private View upgradeBtnView;
  private View factoryInfoBtnView;
  /**
   * The only reference to the R.id.setting_parameter button, which has no matching field in the
   * fragment.
   */
  private View parameterBtnView;

  /**
   * Runs on the main thread after the layout is inflated; source is the root view searched for
   * every id.
   */
  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field and method when the id is missing from source, so the
    // layout must contain all ten buttons.
    view = Utils.findRequiredView(source, R.id.wifi_btn, "field 'wifiBtn' and method 'onCheckedChanged'");
    // Throws in the same way when the view is not a RadioButton.
    target.wifiBtn = Utils.castView(view, R.id.wifi_btn, "field 'wifiBtn'", RadioButton.class);
    wifiBtnView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // The listener captures the constructor's target parameter, not the field, so it keeps
        // calling the fragment until unbind removes it.
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.link_btn, "field 'linkBtn' and method 'onCheckedChanged'");
    target.linkBtn = Utils.castView(view, R.id.link_btn, "field 'linkBtn'", RadioButton.class);
    linkBtnView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.print_receipt_btn, "field 'printBtn' and method 'onCheckedChanged'");
    target.printBtn = Utils.castView(view, R.id.print_receipt_btn, "field 'printBtn'", RadioButton.class);
    printBtnView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.station_btn, "field 'stationBtn' and method 'onCheckedChanged'");
    target.stationBtn = Utils.castView(view, R.id.station_btn, "field 'stationBtn'", RadioButton.class);
    stationBtnView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.warning_tone_btn, "field 'warningToneBtn' and method 'onCheckedChanged'");
    target.warningToneBtn = Utils.castView(view, R.id.warning_tone_btn, "field 'warningToneBtn'", RadioButton.class);
    warningToneBtnView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rfid_btn, "field 'rfidBtn' and method 'onCheckedChanged'");
    target.rfidBtn = Utils.castView(view, R.id.rfid_btn, "field 'rfidBtn'", RadioButton.class);
    rfidBtnView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_btn, "field 'aboutBtn' and method 'onCheckedChanged'");
    target.aboutBtn = Utils.castView(view, R.id.about_btn, "field 'aboutBtn'", RadioButton.class);
    aboutBtnView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.upgrade_btn, "field 'upgradeBtn' and method 'onCheckedChanged'");
    target.upgradeBtn = Utils.castView(view, R.id.upgrade_btn, "field 'upgradeBtn'", RadioButton.class);
    upgradeBtnView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.factory_info_btn, "field 'factoryInfoBtn' and method 'onCheckedChanged'");
    target.factoryInfoBtn = Utils.castView(view, R.id.factory_info_btn, "field 'factoryInfoBtn'", RadioButton.class);
    factoryInfoBtnView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    // No field is filled for this id, and the cast below throws ClassCastException unless the view
    // is a CompoundButton.
    view = Utils.findRequiredView(source, R.id.setting_parameter, "method 'onCheckedChanged'");
    parameterBtnView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment drop its references to views that are being destroyed.
    target.wifiBtn = null;
    target.linkBtn = null;
    target.printBtn = null;
    target.stationBtn = null;
    target.warningToneBtn = null;
    target.rfidBtn = null;
    target.aboutBtn = null;
    target.upgradeBtn = null;
    target.factoryInfoBtn = null;

    ((CompoundButton) wifiBtnView).setOnCheckedChangeListener(null);
    // Removing each listener breaks the link from the view back to the fragment through the
    // captured target; the view reference is dropped right after.
    wifiBtnView = null;
    ((CompoundButton) linkBtnView).setOnCheckedChangeListener(null);
    linkBtnView = null;
    ((CompoundButton) printBtnView).setOnCheckedChangeListener(null);
    printBtnView = null;
    ((CompoundButton) stationBtnView).setOnCheckedChangeListener(null);
    stationBtnView = null;
    ((CompoundButton) warningToneBtnView).setOnCheckedChangeListener(null);
    warningToneBtnView = null;
    ((CompoundButton) rfidBtnView).setOnCheckedChangeListener(null);
    rfidBtnView = null;
    ((CompoundButton) aboutBtnView).setOnCheckedChangeListener(null);
    aboutBtnView = null;
    ((CompoundButton) upgradeBtnView).setOnCheckedChangeListener(null);
    upgradeBtnView = null;
    ((CompoundButton) factoryInfoBtnView).setOnCheckedChangeListener(null);
    factoryInfoBtnView = null;
    ((CompoundButton) parameterBtnView).setOnCheckedChangeListener(null);
    parameterBtnView = null;
  }
}
