/*
 * Connects one BingSignDialogFragment to its layout: it fills six view fields and routes clicks on
 * the close, rfid, cancel and submit views to the single onViewClicked, which tells them apart by
 * id. All four clickable views are also fields in the fragment. They are still kept here, because
 * unbind clears those fields before it removes the listeners. Construction fails at the first
 * required id missing from source, and a second unbind throws.
 */
package com.zaldelor.pad.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.pad.R;
import com.zaldelor.pad.widget.ClearEditText;
import com.zaldelor.pad.widget.StateImageView;

/**
 * Binds BingSignDialogFragment's views to its fields and its clicks to onViewClicked; unbind clears
 * them and detaches the listeners.
 */
public class BingSignDialogFragment_ViewBinding implements Unbinder {
  private BingSignDialogFragment target;

  /**
   * These four views are the same instances stored in the fragment's closeBtn, rfidBtn,
   * editNameCancel and editNameSubmit fields.
   */
  private View closeBtnView;
  private View rfidBtnView;
  private View editNameCancelView;
  private View editNameSubmitView;

  @UiThread
  public BingSignDialogFragment_ViewBinding(final BingSignDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each clickable view is looked up once as a View and then cast for its field. The cast fails
    // with the quoted field name if the layout declares another type.
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'closeBtn' and method 'onViewClicked'");
    target.closeBtn = Utils.castView(view, R.id.close_btn, "field 'closeBtn'", StateImageView.class);
    closeBtnView = view;
    // The debouncing listener ignores further clicks until its re-enable runs on the main thread,
    // so a quick double tap is forwarded once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title and the code edit text are only stored; they get no listener.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.bingCodeEdit = Utils.findRequiredViewAsType(source, R.id.bing_code_edit, "field 'bingCodeEdit'", ClearEditText.class);
    // The rfid button is a StateImageView like the close button, so the layout must declare it
    // with that type.
    view = Utils.findRequiredView(source, R.id.rfid_btn, "field 'rfidBtn' and method 'onViewClicked'");
    target.rfidBtn = Utils.castView(view, R.id.rfid_btn, "field 'rfidBtn'", StateImageView.class);
    rfidBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cancel and submit are plain Buttons, and their ids keep the edit_name prefix even though the
    // fields are named for this dialog.
    view = Utils.findRequiredView(source, R.id.edit_name_cancel, "field 'editNameCancel' and method 'onViewClicked'");
    target.editNameCancel = Utils.castView(view, R.id.edit_name_cancel, "field 'editNameCancel'", Button.class);
    editNameCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_name_submit, "field 'editNameSubmit' and method 'onViewClicked'");
    target.editNameSubmit = Utils.castView(view, R.id.edit_name_submit, "field 'editNameSubmit'", Button.class);
    editNameSubmitView = view;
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
    BingSignDialogFragment target = this.target;
    // A second unbind throws: the cleared target marks the bindings as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are cleared first. The local copies in this binding still hold the
    // views, so the listeners can be removed afterwards.
    target.closeBtn = null;
    target.title = null;
    target.bingCodeEdit = null;
    target.rfidBtn = null;
    target.editNameCancel = null;
    target.editNameSubmit = null;

    // Detaching the listeners drops the views' references back to the target.
    closeBtnView.setOnClickListener(null);
    // Nulling each stored view after removing its listener leaves no reference from this binding
    // to the layout.
    closeBtnView = null;
    rfidBtnView.setOnClickListener(null);
    rfidBtnView = null;
    editNameCancelView.setOnClickListener(null);
    editNameCancelView = null;
    editNameSubmitView.setOnClickListener(null);
    editNameSubmitView = null;
  }
}
