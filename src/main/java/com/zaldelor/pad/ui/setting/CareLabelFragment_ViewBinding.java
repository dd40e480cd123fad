/*
 * Connects CareLabelFragment to two clickable text views and two radio buttons of its layout. The
 * text views forward debounced clicks to onViewClicked. The radio buttons forward every
 * checked-state change to onChekChanged together with the new state. Each of the four views is
 * also kept here so unbind can remove its listener.
 */
package com.zaldelor.pad.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.pad.R;

public class CareLabelFragment_ViewBinding implements Unbinder {
  private CareLabelFragment target;

  private View backTvView;

  private View quitView;

  private View rfidBtnView;

  private View canvasBtnView;

  @UiThread
  public CareLabelFragment_ViewBinding(final CareLabelFragment target, View source) {
    this.target = target;

    View view;
    // backTv and quit share onViewClicked, so the fragment has to branch on the clicked view; each
    // lookup throws if the id is absent or the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    backTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quit, "field 'quit' and method 'onViewClicked'");
    target.quit = Utils.castView(view, R.id.quit, "field 'quit'", TextView.class);
    quitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // setOnCheckedChangeListener is declared on CompoundButton, not View, hence the cast below;
    // the listener fires on unchecking as well as checking, so onChekChanged also receives false.
    view = Utils.findRequiredView(source, R.id.rfid_btn, "field 'rfidBtn' and method 'onChekChanged'");
    target.rfidBtn = Utils.castView(view, R.id.rfid_btn, "field 'rfidBtn'", RadioButton.class);
    rfidBtnView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Both radio buttons call the same method, so p0 identifies which button changed and p1
        // gives its new checked state.
        target.onChekChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.canvas_btn, "field 'canvasBtn' and method 'onChekChanged'");
    target.canvasBtn = Utils.castView(view, R.id.canvas_btn, "field 'canvasBtn'", RadioButton.class);
    canvasBtnView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onChekChanged(p0, p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CareLabelFragment target = this.target;
    // Throws on a second unbind, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTv = null;
    target.quit = null;
    target.rfidBtn = null;
    target.canvasBtn = null;

    // Click listeners are cleared with setOnClickListener, while the two radio buttons, held as
    // plain View, are cast back to CompoundButton to clear their checked-change listeners.
    backTvView.setOnClickListener(null);
    backTvView = null;
    quitView.setOnClickListener(null);
    quitView = null;
    ((CompoundButton) rfidBtnView).setOnCheckedChangeListener(null);
    rfidBtnView = null;
    ((CompoundButton) canvasBtnView).setOnCheckedChangeListener(null);
    canvasBtnView = null;
  }
}
