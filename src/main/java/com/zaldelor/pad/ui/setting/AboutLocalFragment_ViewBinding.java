/*
 * Connects AboutLocalFragment to its layout by looking up thirteen TextViews by id, storing each
 * in the matching fragment field, and clearing them again on unbind.
 * AboutLocalFragment.onCreateView creates this binding through ButterKnife.bind and keeps it as
 * unbinder, then calls initView, which reads these fields, so binding has to finish first;
 * onDestroyView calls unbind.
 */
package com.zaldelor.pad.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelor.pad.R;

public class AboutLocalFragment_ViewBinding implements Unbinder {
  private AboutLocalFragment target;

  @UiThread
  public AboutLocalFragment_ViewBinding(AboutLocalFragment target, View source) {
    this.target = target;

    // None of these views gets a listener, so only target is kept; a missing id or a view that is
    // not a TextView makes the lookup throw.
    target.system = Utils.findRequiredViewAsType(source, R.id.system, "field 'system'", TextView.class);
    target.model = Utils.findRequiredViewAsType(source, R.id.model, "field 'model'", TextView.class);
    target.versions = Utils.findRequiredViewAsType(source, R.id.versions, "field 'versions'", TextView.class);
    target.serialNumber = Utils.findRequiredViewAsType(source, R.id.serial_number, "field 'serialNumber'", TextView.class);
    target.wifeIp = Utils.findRequiredViewAsType(source, R.id.wife_ip, "field 'wifeIp'", TextView.class);
    target.wiredTxt = Utils.findRequiredViewAsType(source, R.id.wired_txt, "field 'wiredTxt'", TextView.class);
    target.cpuTxt = Utils.findRequiredViewAsType(source, R.id.cpu_txt, "field 'cpuTxt'", TextView.class);
    target.totalRam = Utils.findRequiredViewAsType(source, R.id.total_ram, "field 'totalRam'", TextView.class);
    target.storageSpace = Utils.findRequiredViewAsType(source, R.id.storage_space, "field 'storageSpace'", TextView.class);
    target.wiFiName = Utils.findRequiredViewAsType(source, R.id.wi_fi_name, "field 'wiFiName'", TextView.class);
    target.rfidTxt = Utils.findRequiredViewAsType(source, R.id.rfid_txt, "field 'rfidTxt'", TextView.class);
    target.liquidCrystal = Utils.findRequiredViewAsType(source, R.id.liquid_crystal, "field 'liquidCrystal'", TextView.class);
    target.touchScreen = Utils.findRequiredViewAsType(source, R.id.touch_screen, "field 'touchScreen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutLocalFragment target = this.target;
    // A second unbind throws here because the first one cleared target, so each bind must be
    // paired with exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, a call to initView or any other use of these fields before the next bind would
    // hit null.
    target.system = null;
    target.model = null;
    target.versions = null;
    target.serialNumber = null;
    target.wifeIp = null;
    target.wiredTxt = null;
    target.cpuTxt = null;
    target.totalRam = null;
    target.storageSpace = null;
    target.wiFiName = null;
    target.rfidTxt = null;
    target.liquidCrystal = null;
    target.touchScreen = null;
  }
}
