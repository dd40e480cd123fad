/*
 * Looks up ModeAddressDialogFragment's views by id, each required and type-checked, and assigns
 * eight of them to its fields. Seven views take clicks: submit, cancel, addAddressBtn and the
 * three send options are also fields, while close_btn is kept only here. Each clickable view gets
 * its own debouncing listener, and all forward the clicked view to the same onViewClicked.
 * recyclerView and address_ll are bound as fields with no click handling. unbind nulls the eight
 * fields, detaches all seven listeners and clears the saved views; it must be called once, after
 * the fragment stops using its views.
 */
package com.zaldelor.pad.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.pad.R;
import com.zaldelor.pad.widget.StateButton;

/**
 * Binds ModeAddressDialogFragment's views to its fields and its clicks to onViewClicked; unbind clears
 * them and detaches the listeners.
 */
public class ModeAddressDialogFragment_ViewBinding implements Unbinder {
  private ModeAddressDialogFragment target;

  /**
   * Kept only for unbind; it needs the view objects to detach listeners even for close_btn, which
   * has no fragment field.
   */
  private View submitView;
  private View cancelView;
  private View addAddressBtnView;
  private View sendZiquView;
  private View sendShangView;
  private View sendGuiziView;
  private View closeBtnView;

  @UiThread
  public ModeAddressDialogFragment_ViewBinding(final ModeAddressDialogFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, so the lookup, cast, save and listener steps must stay
    // grouped per view.
    View view;
    // The description string goes into the exception message if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    // cancel must be a StateButton in the layout, while submit only needs to be a Button; castView
    // throws on a mismatch.
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", StateButton.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only; it takes no click listener here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_address_btn, "field 'addAddressBtn' and method 'onViewClicked'");
    target.addAddressBtn = Utils.castView(view, R.id.add_address_btn, "field 'addAddressBtn'", StateButton.class);
    addAddressBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three send options are TextViews that take clicks; each gets its own listener, but all
    // call the same onViewClicked with the clicked view.
    view = Utils.findRequiredView(source, R.id.send_ziqu, "field 'sendZiqu' and method 'onViewClicked'");
    target.sendZiqu = Utils.castView(view, R.id.send_ziqu, "field 'sendZiqu'", TextView.class);
    sendZiquView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_shang, "field 'sendShang' and method 'onViewClicked'");
    target.sendShang = Utils.castView(view, R.id.send_shang, "field 'sendShang'", TextView.class);
    sendShangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_guizi, "field 'sendGuizi' and method 'onViewClicked'");
    target.sendGuizi = Utils.castView(view, R.id.send_guizi, "field 'sendGuizi'", TextView.class);
    sendGuiziView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name keeps its underscore because the binding writes the fragment's field by that
    // exact name.
    target.address_ll = Utils.findRequiredViewAsType(source, R.id.address_ll, "field 'address_ll'", LinearLayout.class);
    // close_btn is only a click source, so there is no cast and no fragment field.
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onViewClicked'");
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
    // A local copy is kept because the field is nulled before the fragment's views are cleared.
    ModeAddressDialogFragment target = this.target;
    // A second unbind throws: the cleared target marks the bindings as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were bound; recyclerView and address_ll need no
    // listener removal.
    target.submit = null;
    target.cancel = null;
    target.recyclerView = null;
    target.addAddressBtn = null;
    target.sendZiqu = null;
    target.sendShang = null;
    target.sendGuizi = null;
    target.address_ll = null;

    // Detaching the listeners drops the views' references back to the target.
    submitView.setOnClickListener(null);
    submitView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    addAddressBtnView.setOnClickListener(null);
    addAddressBtnView = null;
    sendZiquView.setOnClickListener(null);
    sendZiquView = null;
    sendShangView.setOnClickListener(null);
    sendShangView = null;
    sendGuiziView.setOnClickListener(null);
    sendGuiziView = null;
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
