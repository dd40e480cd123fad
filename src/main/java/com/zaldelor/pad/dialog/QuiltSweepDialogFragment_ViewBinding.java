package com.zaldelor.pad.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.pad.R;
import com.zaldelor.pad.widget.StateImageView;

/**
 * Binds QuiltSweepDialogFragment's views to its fields and its clicks to onViewClicked; unbind clears
 * them and detaches the listeners.
 */
public class QuiltSweepDialogFragment_ViewBinding implements Unbinder {
  private QuiltSweepDialogFragment target;

  private View closeBtnView;

  @UiThread
  public QuiltSweepDialogFragment_ViewBinding(final QuiltSweepDialogFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.txtShouldpice = Utils.findRequiredViewAsType(source, R.id.txt_shouldpice, "field 'txtShouldpice'", TextView.class);
    target.cdCode = Utils.findRequiredViewAsType(source, R.id.cdCode, "field 'cdCode'", ImageView.class);
    target.txtHite = Utils.findRequiredViewAsType(source, R.id.txt_hite, "field 'txtHite'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'closeBtn' and method 'onViewClicked'");
    target.closeBtn = Utils.castView(view, R.id.close_btn, "field 'closeBtn'", StateImageView.class);
    closeBtnView = view;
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
    QuiltSweepDialogFragment target = this.target;
    // A second unbind throws: the cleared target marks the bindings as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.txtShouldpice = null;
    target.cdCode = null;
    target.txtHite = null;
    target.closeBtn = null;

    // Detaching the listeners drops the views' references back to the target.
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
