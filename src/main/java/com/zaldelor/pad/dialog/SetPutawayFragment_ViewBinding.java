/*
 * Binds the views of a SetPutawayFragment by resource id and routes clicks on its close and
 * confirm buttons to the fragment's onViewClicked. The constructor fills the fragment's fields
 * from the given root view, and unbind reverses every assignment and removes both click listeners.
 * unbind may be called only once per binding.
 */
package com.zaldelor.pad.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.pad.R;
import com.zaldelor.pad.widget.StateButton;

public class SetPutawayFragment_ViewBinding implements Unbinder {
  private SetPutawayFragment target;

  private View closeBtnView;
  private View sureBtnView;

  @UiThread
  public SetPutawayFragment_ViewBinding(final SetPutawayFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, so a missing view fails at bind
    // time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'closeBtn' and method 'onViewClicked'");
    target.closeBtn = Utils.castView(view, R.id.close_btn, "field 'closeBtn'", ImageView.class);
    closeBtnView = view;
    // A debouncing listener, so rapid repeat taps do not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.countText = Utils.findRequiredViewAsType(source, R.id.count_text, "field 'countText'", TextView.class);
    target.factoryShelfno = Utils.findRequiredViewAsType(source, R.id.factory_shelfno, "field 'factoryShelfno'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onViewClicked'");
    target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", StateButton.class);
    sureBtnView = view;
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
    SetPutawayFragment target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeBtn = null;
    target.countText = null;
    target.factoryShelfno = null;
    target.sureBtn = null;

    // The click listeners are removed so the views no longer refer back to the fragment after
    // unbinding.
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
  }
}
