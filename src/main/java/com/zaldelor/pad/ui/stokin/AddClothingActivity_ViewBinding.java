/*
 * Binds AddClothingActivity's title and step group, and sends taps on the back and confirm buttons
 * to onViewClicked. The one-argument constructor searches the window's decor view, so it works
 * only after setContentView has run. unbind nulls the two fields and detaches both listeners.
 */
package com.zaldelor.pad.ui.stokin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.pad.R;

public class AddClothingActivity_ViewBinding implements Unbinder {
  private AddClothingActivity target;

  private View backBtnView;
  private View sureBtnView;

  @UiThread
  public AddClothingActivity_ViewBinding(AddClothingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddClothingActivity_ViewBinding(final AddClothingActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.stepGroup = Utils.findRequiredViewAsType(source, R.id.step_group, "field 'stepGroup'", RadioGroup.class);
    // One listener instance serves both buttons; onViewClicked tells them apart by view id.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // These buttons have no fields in the activity, so this class keeps the only references it
    // needs to detach them later.
    backBtnView = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtnView.setOnClickListener(click);
    sureBtnView = Utils.findRequiredView(source, R.id.sure_btn, "method 'onViewClicked'");
    sureBtnView.setOnClickListener(click);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddClothingActivity target = this.target;
    // Throws on a second call, because the first has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.stepGroup = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
  }
}
