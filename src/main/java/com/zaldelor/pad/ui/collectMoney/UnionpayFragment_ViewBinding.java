/*
 * Connects UnionpayFragment's annotated fields to views in the inflated layout and links the
 * confirm button to onViewClicked. unbind undoes this. The constructor finds each required view by
 * id and assigns it to the target. unbind nulls those fields and detaches the click listener, and
 * can succeed only once for each binding.
 */
package com.zaldelor.pad.ui.collectMoney;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.pad.R;
import com.zaldelor.pad.widget.StateButton;
import com.zaldelor.pad.widget.TagFlowLayout;

public class UnionpayFragment_ViewBinding implements Unbinder {
  private UnionpayFragment target;

  /**
   * Keeps the confirm button so unbind can still remove its listener after the target's field is
   * cleared.
   */
  private View view2131755466;

  @UiThread
  public UnionpayFragment_ViewBinding(final UnionpayFragment target, View source) {
    this.target = target;

    View view;
    target.shouldPrice = Utils.findRequiredViewAsType(source, R.id.should_Price, "field 'shouldPrice'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sure_gather, "field 'sureGather' and method 'onViewClicked'");
    target.sureGather = Utils.castView(view, R.id.sure_gather, "field 'sureGather'", StateButton.class);
    view2131755466 = view;
    // The debouncing listener forwards a tap to onViewClicked but drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_tagflowlayout, "field 'mTagFlowLayout'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnionpayFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shouldPrice = null;
    target.remark = null;
    target.sureGather = null;
    target.mTagFlowLayout = null;

    view2131755466.setOnClickListener(null);
    view2131755466 = null;
  }
}
