/*
 * Binds the AlipayWeChatFragment view fields to its layout and forwards checked changes of its two
 * radio buttons to the fragment's OnCheckedChanged. unbind clears the fields and listeners and can
 * run only once; a second call throws.
 */
package com.zaldelor.pad.ui.collectMoney;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelor.pad.R;

public class AlipayWeChatFragment_ViewBinding implements Unbinder {
  private AlipayWeChatFragment target;

  /**
   * Both this field and bySweepView are kept only so unbind can remove their checked-change
   * listeners.
   */
  private View mainSweepView;

  private View bySweepView;

  @UiThread
  public AlipayWeChatFragment_ViewBinding(final AlipayWeChatFragment target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are split so the raw View stays available for the listener; the call throws
    // if the id is missing.
    view = Utils.findRequiredView(source, R.id.main_sweep, "field 'mainSweep' and method 'OnCheckedChanged'");
    target.mainSweep = Utils.castView(view, R.id.main_sweep, "field 'mainSweep'", RadioButton.class);
    mainSweepView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.by_sweep, "field 'bySweep' and method 'OnCheckedChanged'");
    target.bySweep = Utils.castView(view, R.id.by_sweep, "field 'bySweep'", RadioButton.class);
    bySweepView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p0, p1);
      }
    });
    // The remaining views take no listener and use the combined find-and-cast call.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.leftLayout = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", ImageView.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", ImageView.class);
    target.etInputCode = Utils.findRequiredViewAsType(source, R.id.payment_code, "field 'etInputCode'", EditText.class);
    target.mainSweepLayout = Utils.findRequiredViewAsType(source, R.id.main_sweep_layout, "field 'mainSweepLayout'", LinearLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlipayWeChatFragment target = this.target;
    // Guards against a repeated unbind, where the stored views would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainSweep = null;
    target.bySweep = null;
    target.radioGroup = null;
    target.leftLayout = null;
    target.rightLayout = null;
    target.etInputCode = null;
    target.mainSweepLayout = null;
    // After this, mainSweep is null, which is why the fragment's dialog listener checks it before
    // use.
    target.layout = null;

    ((CompoundButton) mainSweepView).setOnCheckedChangeListener(null);
    mainSweepView = null;
    ((CompoundButton) bySweepView).setOnCheckedChangeListener(null);
    bySweepView = null;
  }
}
