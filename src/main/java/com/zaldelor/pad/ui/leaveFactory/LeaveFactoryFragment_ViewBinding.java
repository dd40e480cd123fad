/*
 * Binds a LeaveFactoryFragment's fields to the views of an inflated layout and sends clicks on
 * twelve of those views to the fragment's single onViewClicked(View) handler. The constructor
 * looks up each id under source, casts the view to the field's declared type and assigns it. For
 * each clickable view it also keeps the view here and attaches a debouncing click listener.
 * unbind() undoes both halves: it nulls every bound field on the fragment, then detaches each
 * stored listener and drops the stored view. The expected order is one construction followed by
 * one unbind(); a second unbind() throws.
 */
package com.zaldelor.pad.ui.leaveFactory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.pad.R;
import com.zaldelor.pad.widget.ClearEditText;
import com.zaldelor.pad.widget.MyLRecyclerView;
import com.zaldelor.pad.widget.PercentLinearLayout;
import com.zaldelor.pad.widget.StateButton;
import com.zaldelor.pad.widget.StateImageView;

public class LeaveFactoryFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind() sets it to null, and that null is how a repeated unbind()
   * is detected.
   */
  private LeaveFactoryFragment target;

  /**
   * These twelve fields keep every view that got a click listener, so unbind() can remove the
   * listener again. Views bound without a listener need no such field.
   */
  private View batchBtnView;
  private View searchButtonView;
  private View sureFactoryView;
  private View backBtnView;
  private View deficiencyBtnView;
  private View checkBtnView;
  private View startCountBtnView;
  private View deleteBtnView;
  private View rfidBtnView;
  private View addBtnView;
  private View printFactoryReceiptBtnView;
  private View searchClothingButtonView;

  /**
   * Must run on the UI thread. Every lookup is required, so if the layout lacks one of these ids,
   * or holds a view of another type there, the binding fails with an IllegalStateException naming
   * the field instead of leaving it null.
   */
  @UiThread
  public LeaveFactoryFragment_ViewBinding(final LeaveFactoryFragment target, View source) {
    this.target = target;

    // One scratch variable is reused for each clickable view. Its reference is needed three times:
    // for the typed field, for the stored copy that unbind() uses, and for attaching the listener.
    View view;
    // The description string only appears in the error message when the id is missing. It names
    // both the field and the click method tied to this view.
    view = Utils.findRequiredView(source, R.id.batch_btn, "field 'batchBtn' and method 'onViewClicked'");
    // castView checks the found view against StateImageView before assigning it, so a view of any
    // other class stops the binding here.
    target.batchBtn = Utils.castView(view, R.id.batch_btn, "field 'batchBtn'", StateImageView.class);
    batchBtnView = view;
    // DebouncingOnClickListener uses one flag shared by all such listeners and re-enables it
    // through a post to the main thread. A second tap arriving before that post runs, on this
    // button or another, is dropped. The clicked view is passed on, which is how the fragment's
    // one handler tells the twelve buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the find and the cast in one call. It is used for views that
    // need a field but no listener.
    target.leftTitles = Utils.findRequiredViewAsType(source, R.id.left_titles, "field 'leftTitles'", TextView.class);
    target.searchEditLeft = Utils.findRequiredViewAsType(source, R.id.search_edit_left, "field 'searchEditLeft'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.search_button, "field 'searchButton' and method 'onViewClicked'");
    target.searchButton = Utils.castView(view, R.id.search_button, "field 'searchButton'", StateImageView.class);
    searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
    target.logisticsRecyclerView = Utils.findRequiredViewAsType(source, R.id.logistics_recycler_view, "field 'logisticsRecyclerView'", RecyclerView.class);
    target.productsum = Utils.findRequiredViewAsType(source, R.id.productsum, "field 'productsum'", TextView.class);
    target.productCnt = Utils.findRequiredViewAsType(source, R.id.productCnt, "field 'productCnt'", TextView.class);
    target.alreadyProductsum = Utils.findRequiredViewAsType(source, R.id.already_productsum, "field 'alreadyProductsum'", TextView.class);
    target.alreadyProductCnt = Utils.findRequiredViewAsType(source, R.id.already_productCnt, "field 'alreadyProductCnt'", TextView.class);
    target.leftInclude = Utils.findRequiredViewAsType(source, R.id.left_include, "field 'leftInclude'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sure_factory, "field 'sureFactory' and method 'onViewClicked'");
    target.sureFactory = Utils.castView(view, R.id.sure_factory, "field 'sureFactory'", StateButton.class);
    sureFactoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", StateImageView.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View, so no cast is made and any view class at this id is accepted.
    target.leftSearchLine = Utils.findRequiredView(source, R.id.left_search_line, "field 'leftSearchLine'");
    view = Utils.findRequiredView(source, R.id.deficiency_btn, "field 'deficiencyBtn' and method 'onViewClicked'");
    target.deficiencyBtn = Utils.castView(view, R.id.deficiency_btn, "field 'deficiencyBtn'", StateButton.class);
    deficiencyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_btn, "field 'checkBtn' and method 'onViewClicked'");
    target.checkBtn = Utils.castView(view, R.id.check_btn, "field 'checkBtn'", StateButton.class);
    checkBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_count_btn, "field 'startCountBtn' and method 'onViewClicked'");
    target.startCountBtn = Utils.castView(view, R.id.start_count_btn, "field 'startCountBtn'", StateButton.class);
    startCountBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_btn, "field 'deleteBtn' and method 'onViewClicked'");
    target.deleteBtn = Utils.castView(view, R.id.delete_btn, "field 'deleteBtn'", StateButton.class);
    deleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fragment's field is named rfid_btn while the stored view here is rfidBtnView; unbind()
    // clears both.
    view = Utils.findRequiredView(source, R.id.rfid_btn, "field 'rfid_btn' and method 'onViewClicked'");
    target.rfid_btn = Utils.castView(view, R.id.rfid_btn, "field 'rfid_btn'", StateImageView.class);
    rfidBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'onViewClicked'");
    target.addBtn = Utils.castView(view, R.id.add_btn, "field 'addBtn'", StateButton.class);
    addBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.print_factory_receipt_btn, "field 'printFactoryReceiptBtn' and method 'onViewClicked'");
    target.printFactoryReceiptBtn = Utils.castView(view, R.id.print_factory_receipt_btn, "field 'printFactoryReceiptBtn'", StateButton.class);
    printFactoryReceiptBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.search_edit_text, "field 'searchEditText'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.search_clothing_button, "field 'searchClothingButton' and method 'onViewClicked'");
    target.searchClothingButton = Utils.castView(view, R.id.search_clothing_button, "field 'searchClothingButton'", StateImageView.class);
    searchClothingButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noRightData = Utils.findRequiredViewAsType(source, R.id.no_right_data, "field 'noRightData'", TextView.class);
    // rightInclude and countRecyclerView are cast to the project's own widget classes. A layout
    // that uses a plain LinearLayout or RecyclerView at these ids fails the cast.
    target.rightInclude = Utils.findRequiredViewAsType(source, R.id.right_include, "field 'rightInclude'", PercentLinearLayout.class);
    target.countRecyclerView = Utils.findRequiredViewAsType(source, R.id.count_RecyclerView, "field 'countRecyclerView'", MyLRecyclerView.class);
    target.leftSearchLayout = Utils.findRequiredViewAsType(source, R.id.left_search_layout, "field 'leftSearchLayout'", LinearLayout.class);
    target.rightSearchLayout = Utils.findRequiredViewAsType(source, R.id.right_search_layout, "field 'rightSearchLayout'", LinearLayout.class);
    target.tabLin = Utils.findRequiredView(source, R.id.tab_lin, "field 'tabLin'");
    target.codeName = Utils.findRequiredViewAsType(source, R.id.code_name, "field 'codeName'", TextView.class);
    // Any field added to this constructor needs a matching null assignment in unbind(). A new
    // clickable view also needs a stored View field and a listener removal.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied into a local before the field is cleared, so the fragment can still be
    // reached for nulling its fields after the unbound state is recorded.
    LeaveFactoryFragment target = this.target;
    // A second call finds target already null and throws, so a double unbind cannot pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to the old view hierarchy, so any later
    // read of them on the fragment sees null.
    target.batchBtn = null;
    target.leftTitles = null;
    target.searchEditLeft = null;
    target.searchButton = null;
    target.noData = null;
    target.logisticsRecyclerView = null;
    target.productsum = null;
    target.productCnt = null;
    target.alreadyProductsum = null;
    target.alreadyProductCnt = null;
    target.leftInclude = null;
    target.sureFactory = null;
    target.backBtn = null;
    target.leftSearchLine = null;
    target.deficiencyBtn = null;
    target.checkBtn = null;
    target.startCountBtn = null;
    target.deleteBtn = null;
    target.rfid_btn = null;
    target.addBtn = null;
    target.printFactoryReceiptBtn = null;
    target.searchEditText = null;
    target.searchClothingButton = null;
    target.noRightData = null;
    target.rightInclude = null;
    target.countRecyclerView = null;
    target.leftSearchLayout = null;
    target.rightSearchLayout = null;
    target.tabLin = null;
    target.codeName = null;
    target.webView = null;

    // Each listener's doClick refers to target, so removing it cuts the link from the view back to
    // the fragment. The stored view reference is then dropped as well.
    batchBtnView.setOnClickListener(null);
    batchBtnView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
    sureFactoryView.setOnClickListener(null);
    sureFactoryView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    deficiencyBtnView.setOnClickListener(null);
    deficiencyBtnView = null;
    checkBtnView.setOnClickListener(null);
    checkBtnView = null;
    startCountBtnView.setOnClickListener(null);
    startCountBtnView = null;
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
    rfidBtnView.setOnClickListener(null);
    rfidBtnView = null;
    addBtnView.setOnClickListener(null);
    addBtnView = null;
    printFactoryReceiptBtnView.setOnClickListener(null);
    printFactoryReceiptBtnView = null;
    searchClothingButtonView.setOnClickListener(null);
    searchClothingButtonView = null;
  }
}
