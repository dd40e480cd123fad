/*
 * Binds the eight views of a StartCountDialogFragment by resource id into its fields. No click
 * listeners are attached here; the fragment wires its own in initListener. unbind nulls those
 * fields and may run only once per binding.
 */
package com.zaldelor.pad.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelor.pad.R;
import com.zaldelor.pad.widget.ClearEditText;
import com.zaldelor.pad.widget.StateButton;
import com.zaldelor.pad.widget.StateImageView;

public class StartCountDialogFragment_ViewBinding implements Unbinder {
  private StartCountDialogFragment target;

  @UiThread
  public StartCountDialogFragment_ViewBinding(StartCountDialogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or of the wrong type, so layout
    // mismatches show up when binding happens.
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.close_btn, "field 'closeBtn'", RelativeLayout.class);
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", StateButton.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.search_edit_text, "field 'searchEditText'", ClearEditText.class);
    target.searchButton = Utils.findRequiredViewAsType(source, R.id.search_button, "field 'searchButton'", StateImageView.class);
    target.countState = Utils.findRequiredViewAsType(source, R.id.count_state, "field 'countState'", ImageView.class);
    target.factoryCountTxt = Utils.findRequiredViewAsType(source, R.id.factory_count_txt, "field 'factoryCountTxt'", TextView.class);
    target.countLayout = Utils.findRequiredViewAsType(source, R.id.count_layout, "field 'countLayout'", LinearLayout.class);
    target.rfidBtn = Utils.findRequiredViewAsType(source, R.id.rfid_btn, "field 'rfidBtn'", StateImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartCountDialogFragment target = this.target;
    // A second unbind throws, which prevents clearing a binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fragment's fields are nulled; the listeners that the fragment set on these views
    // are not removed here.
    target.closeBtn = null;
    target.finishBtn = null;
    target.searchEditText = null;
    target.searchButton = null;
    target.countState = null;
    target.factoryCountTxt = null;
    target.countLayout = null;
    target.rfidBtn = null;
  }
}
