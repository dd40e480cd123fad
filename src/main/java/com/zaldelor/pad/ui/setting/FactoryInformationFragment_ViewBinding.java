/*
 * Finds the five text views of the factory information layout and stores them on the fragment.
 * unbind clears those fields and may run only once. No listeners are attached, so this binding
 * keeps no views of its own.
 */
package com.zaldelor.pad.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelor.pad.R;

public class FactoryInformationFragment_ViewBinding implements Unbinder {
  private FactoryInformationFragment target;

  @UiThread
  public FactoryInformationFragment_ViewBinding(FactoryInformationFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, so a layout mismatch
    // fails at bind time.
    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'createTime'", TextView.class);
    target.regionalDesc = Utils.findRequiredViewAsType(source, R.id.regional_desc, "field 'regionalDesc'", TextView.class);
    target.addrDesc = Utils.findRequiredViewAsType(source, R.id.addr_desc, "field 'addrDesc'", TextView.class);
    target.mercInfo = Utils.findRequiredViewAsType(source, R.id.merc_info, "field 'mercInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FactoryInformationFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeName = null;
    target.createTime = null;
    target.regionalDesc = null;
    target.addrDesc = null;
    target.mercInfo = null;
  }
}
