/*
 * Connects one AccountDialogFragment to the views of its layout in the constructor and undoes that
 * connection in unbind. The constructor fills the fragment's view fields from the source view and
 * gives the login and close buttons a debouncing listener that forwards to onViewClicked. The two
 * button views are kept here only so unbind can detach their listeners. unbind may run once; after
 * it, the fragment's view fields are null.
 */
package com.zaldelor.pad.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.pad.R;
import com.zaldelor.pad.widget.ClearEditText;
import com.zaldelor.pad.widget.StateButton;

/**
 * Binds AccountDialogFragment's views to its fields and its clicks to onViewClicked; unbind clears
 * them and detaches the listeners.
 */
public class AccountDialogFragment_ViewBinding implements Unbinder {
  private AccountDialogFragment target;

  /**
   * Held only until unbind, so the listeners can be removed. The close button has no field in the
   * fragment, so this is its only reference here.
   */
  private View loginBtnView;
  private View closeBtnView;

  @UiThread
  public AccountDialogFragment_ViewBinding(final AccountDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up the id under source and casts the view to the given class.
    // If the view is missing or of another type, it fails with the quoted field name.
    target.loginProgressLayout = Utils.findRequiredViewAsType(source, R.id.login_progress_layout, "field 'loginProgressLayout'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.accountEditText = Utils.findRequiredViewAsType(source, R.id.account_edit_text, "field 'accountEditText'", ClearEditText.class);
    target.passEditText = Utils.findRequiredViewAsType(source, R.id.pass_edit_text, "field 'passEditText'", ClearEditText.class);
    // The login button is both a field and a click target. It is looked up once as a View, cast
    // for the field, and the same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", StateButton.class);
    loginBtnView = view;
    // The debouncing listener ignores further clicks until its re-enable runs on the main thread,
    // so a quick double tap on login reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressBar2 = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar2'", ProgressBar.class);
    // Bound only for its click; onViewClicked tells it apart from login by the view id.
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
    AccountDialogFragment target = this.target;
    // A second unbind throws: the cleared target marks the bindings as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in the fragment that touches these views gets null instead of a view from
    // the discarded layout.
    target.loginProgressLayout = null;
    target.title = null;
    target.accountEditText = null;
    target.passEditText = null;
    target.loginBtn = null;
    target.progressBar2 = null;

    // Detaching the listeners drops the views' references back to the target.
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
