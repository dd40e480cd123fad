package com.zaldelor.pad.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.pad.R;
import com.zaldelor.pad.widget.StateButton;

/**
 * Binds the login tab's two views. The fragment names their ids by number in @OnClick
 * (2131755672, 2131755212); those numbers are pinned to log_in and account_btn in public.xml, so the
 * binding looks them up by name and keeps each clicked view under its number.
 */
public class SwipingCardFragment_ViewBinding implements Unbinder {
  private SwipingCardFragment target;

  private View view2131755672;
  private View view2131755212;

  @UiThread
  public SwipingCardFragment_ViewBinding(final SwipingCardFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.log_in, "field 'logIn' and method 'onViewClicked'");
    target.logIn = Utils.castView(view, R.id.log_in, "field 'logIn'", TextView.class);
    view2131755672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_btn, "field 'accountBtn' and method 'onViewClicked'");
    target.accountBtn = Utils.castView(view, R.id.account_btn, "field 'accountBtn'", StateButton.class);
    view2131755212 = view;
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
    SwipingCardFragment target = this.target;
    // A second unbind throws: the cleared target marks the bindings as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logIn = null;
    target.accountBtn = null;

    // Detaching the listeners drops the views' references back to the target.
    view2131755672.setOnClickListener(null);
    view2131755672 = null;
    view2131755212.setOnClickListener(null);
    view2131755212 = null;
  }
}
