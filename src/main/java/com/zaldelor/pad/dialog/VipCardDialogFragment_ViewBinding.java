/*
 * Connects VipCardDialogFragment's annotated fields and its click method to the views of an
 * inflated layout, and undoes that connection on unbind. The constructor looks up each view by id
 * in source, casts it to the field's type and assigns it to target. The nine clickable views also
 * get a listener that forwards to target.onViewClicked, and they are kept in fields here. unbind
 * clears target, nulls every bound field and removes those nine listeners, so it can run once per
 * binding.
 */
package com.zaldelor.pad.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.pad.R;
import com.zaldelor.pad.widget.StateButton;
import com.zaldelor.pad.widget.StateImageView;

// Generated code from Butter Knife. Do not modify!
public class VipCardDialogFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private VipCardDialogFragment target;

  /**
   * Each of these nine fields holds one clickable view, so unbind can remove its listener after
   * the fragment's own fields have been nulled.
   */
  private View view2131755210;

  private View view2131755722;

  private View view2131755725;

  private View view2131755727;

  private View view2131755726;

  private View view2131755745;

  private View view2131755724;

  private View view2131755364;

  private View view2131755365;

  /**
   * Must run on the UI thread, with source as the inflated root. Every lookup is required, so a
   * missing id or a view of another type throws at bind time, and the message names the field or
   * method that needed the view.
   */
  @UiThread
  public VipCardDialogFragment_ViewBinding(final VipCardDialogFragment target, View source) {
    this.target = target;

    View view;
    // Clickable views are found and cast in two steps so the same reference can be stored here and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", StateButton.class);
    view2131755210 = view;
    // The debouncing listener ignores a repeat click that arrives before its posted re-enable step
    // runs. Otherwise it calls onViewClicked with the clicked view, and onViewClicked switches on
    // that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in a single call and are not kept here.
    target.includeHideLayout = Utils.findRequiredViewAsType(source, R.id.include_hide_layout, "field 'includeHideLayout'", LinearLayout.class);
    // The close button gets the same forwarding listener as the back button.
    view = Utils.findRequiredView(source, R.id.close_btn1, "field 'closeBtn1' and method 'onViewClicked'");
    target.closeBtn1 = Utils.castView(view, R.id.close_btn1, "field 'closeBtn1'", StateImageView.class);
    view2131755722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    // The bind, unbind and report-lost buttons that init shows or hides are wired to onViewClicked
    // in the same way.
    view = Utils.findRequiredView(source, R.id.binding_btn, "field 'bindingBtn' and method 'onViewClicked'");
    target.bindingBtn = Utils.castView(view, R.id.binding_btn, "field 'bindingBtn'", StateButton.class);
    view2131755725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_unbind_btn, "field 'titleUnbindBtn' and method 'onViewClicked'");
    target.titleUnbindBtn = Utils.castView(view, R.id.title_unbind_btn, "field 'titleUnbindBtn'", StateButton.class);
    view2131755727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loss_btn, "field 'lossBtn' and method 'onViewClicked'");
    target.lossBtn = Utils.castView(view, R.id.loss_btn, "field 'lossBtn'", StateButton.class);
    view2131755726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Card detail views; the fragment's init fills them right after this constructor returns
    // inside ButterKnife.bind.
    target.showCardLayout = Utils.findRequiredViewAsType(source, R.id.show_card_layout, "field 'showCardLayout'", RelativeLayout.class);
    target.useCardName = Utils.findRequiredViewAsType(source, R.id.use_card_name, "field 'useCardName'", TextView.class);
    target.useCardLever = Utils.findRequiredViewAsType(source, R.id.use_card_lever, "field 'useCardLever'", TextView.class);
    target.useCardNo = Utils.findRequiredViewAsType(source, R.id.use_card_no, "field 'useCardNo'", TextView.class);
    target.textView9 = Utils.findRequiredViewAsType(source, R.id.textView9, "field 'textView9'", TextView.class);
    target.bingTxt = Utils.findRequiredViewAsType(source, R.id.bing_txt, "field 'bingTxt'", TextView.class);
    target.noBingTxt = Utils.findRequiredViewAsType(source, R.id.no_bing_txt, "field 'noBingTxt'", TextView.class);
    target.useCardName1 = Utils.findRequiredViewAsType(source, R.id.use_card_name1, "field 'useCardName1'", TextView.class);
    target.useCardLever1 = Utils.findRequiredViewAsType(source, R.id.use_card_lever1, "field 'useCardLever1'", TextView.class);
    target.useCardNo1 = Utils.findRequiredViewAsType(source, R.id.use_card_no1, "field 'useCardNo1'", TextView.class);
    target.useCardDiscount1 = Utils.findRequiredViewAsType(source, R.id.use_card_discount1, "field 'useCardDiscount1'", TextView.class);
    target.textView90 = Utils.findRequiredViewAsType(source, R.id.textView90, "field 'textView90'", TextView.class);
    target.bingLayout = Utils.findRequiredViewAsType(source, R.id.bing_layout, "field 'bingLayout'", RelativeLayout.class);
    target.cardLayout = Utils.findRequiredViewAsType(source, R.id.card_layout, "field 'cardLayout'", RelativeLayout.class);
    target.includeCardLayout = Utils.findRequiredViewAsType(source, R.id.include_card_layout, "field 'includeCardLayout'", LinearLayout.class);
    target.hideTxt = Utils.findRequiredViewAsType(source, R.id.hide_txt, "field 'hideTxt'", TextView.class);
    // The confirmation panel's button. Its click reaches the same onViewClicked, where its label
    // decides what is posted.
    view = Utils.findRequiredView(source, R.id.sure_unbind_btn, "field 'sureUnbindBtn' and method 'onViewClicked'");
    target.sureUnbindBtn = Utils.castView(view, R.id.sure_unbind_btn, "field 'sureUnbindBtn'", StateButton.class);
    view2131755745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The button that opens the code panel.
    view = Utils.findRequiredView(source, R.id.cardno_bing_btn, "field 'cardnoBingBtn' and method 'onViewClicked'");
    target.cardnoBingBtn = Utils.castView(view, R.id.cardno_bing_btn, "field 'cardnoBingBtn'", StateButton.class);
    view2131755724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.useCardDiscount = Utils.findRequiredViewAsType(source, R.id.use_card_discount, "field 'useCardDiscount'", TextView.class);
    // Inputs for the card number and the check code, read by the code panel's confirm branch.
    target.rfidNo = Utils.findRequiredViewAsType(source, R.id.rfidNo, "field 'rfidNo'", EditText.class);
    target.checkCode = Utils.findRequiredViewAsType(source, R.id.checkCode, "field 'checkCode'", EditText.class);
    // Cancel and confirm on the code panel get the same forwarding listener as the others.
    view = Utils.findRequiredView(source, R.id.cancel_code_btn, "field 'cancelCodeBtn' and method 'onViewClicked'");
    target.cancelCodeBtn = Utils.castView(view, R.id.cancel_code_btn, "field 'cancelCodeBtn'", StateButton.class);
    view2131755364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_code_btn, "field 'sureCodeBtn' and method 'onViewClicked'");
    target.sureCodeBtn = Utils.castView(view, R.id.sure_code_btn, "field 'sureCodeBtn'", StateButton.class);
    view2131755365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last lookup. If any earlier lookup threw, the fields of target assigned before it stay set
    // and no Unbinder is returned.
    target.includeCodeLayout = Utils.findRequiredViewAsType(source, R.id.include_code_layout, "field 'includeCodeLayout'", LinearLayout.class);
  }

  /**
   * Any subclass that overrides unbind must call this implementation; the fragment calls it from
   * onDestroyView.
   */
  @Override
  @CallSuper
  public void unbind() {
    VipCardDialogFragment target = this.target;
    // A second unbind call throws IllegalStateException, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling, so this object no longer refers to the fragment even if a
    // later step fails.
    this.target = null;

    // Nulls every bound field, so the fragment holds no views once its view is destroyed; using
    // any of them afterwards throws NullPointerException.
    target.backBtn = null;
    target.includeHideLayout = null;
    target.closeBtn1 = null;
    target.title1 = null;
    target.bindingBtn = null;
    target.titleUnbindBtn = null;
    target.lossBtn = null;
    target.showCardLayout = null;
    target.useCardName = null;
    target.useCardLever = null;
    target.useCardNo = null;
    target.textView9 = null;
    target.bingTxt = null;
    target.noBingTxt = null;
    target.useCardName1 = null;
    target.useCardLever1 = null;
    target.useCardNo1 = null;
    target.useCardDiscount1 = null;
    target.textView90 = null;
    target.bingLayout = null;
    target.cardLayout = null;
    target.includeCardLayout = null;
    target.hideTxt = null;
    target.sureUnbindBtn = null;
    target.cardnoBingBtn = null;
    target.useCardDiscount = null;
    target.rfidNo = null;
    target.checkCode = null;
    target.cancelCodeBtn = null;
    target.sureCodeBtn = null;
    target.includeCodeLayout = null;

    // Removing each listener drops the view's reference to the anonymous listener, which captured
    // target; the stored view reference is then released too.
    view2131755210.setOnClickListener(null);
    view2131755210 = null;
    view2131755722.setOnClickListener(null);
    view2131755722 = null;
    view2131755725.setOnClickListener(null);
    view2131755725 = null;
    view2131755727.setOnClickListener(null);
    view2131755727 = null;
    view2131755726.setOnClickListener(null);
    view2131755726 = null;
    view2131755745.setOnClickListener(null);
    view2131755745 = null;
    view2131755724.setOnClickListener(null);
    view2131755724 = null;
    view2131755364.setOnClickListener(null);
    view2131755364 = null;
    view2131755365.setOnClickListener(null);
    view2131755365 = null;
  }
}
