/*
 * Connects a StockinFragment to the views in its layout: the constructor finds each view under
 * `source` by its id, stores it in a field of the fragment, and gives ten of those views a click
 * listener. Eight of the listeners call the fragment's `onViewClicked` and two call its `onClick`,
 * each passing the clicked view. The binding keeps the listened-to views in its own fields, so
 * that `unbind` can detach those listeners later. `unbind` reverses the constructor by nulling
 * every fragment field and removing the listeners, and it may be called only once per binding.
 */
package com.zaldelor.pad.ui.stokin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.pad.R;
import com.zaldelor.pad.widget.ClearEditText;

public class StockinFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills. It is set to null at the start of `unbind`, which is
   * how a second `unbind` call is detected.
   */
  private StockinFragment target;

  /**
   * These fields, down to the last one, hold only the views that got a click listener. `unbind`
   * needs them to remove those listeners, because the fragment's own fields are already null by
   * then. Views bound without a listener are stored only in the fragment.
   */
  private View view2131755830;

  private View view2131755661;

  private View view2131755666;

  private View view2131755829;

  private View view2131755823;

  private View view2131755254;

  private View view2131755826;

  private View view2131755831;

  private View view2131755667;

  private View view2131755663;

  /**
   * Must run on the main thread. `source` must be the root that contains every listed id. If an id
   * is missing or its view has the wrong class, the lookup throws an exception whose message uses
   * the quoted field text. The binding then fails partway, with earlier fragment fields already
   * assigned.
   */
  @UiThread
  public StockinFragment_ViewBinding(final StockinFragment target, View source) {
    this.target = target;

    // This local is reused for each clickable view. The same View object is cast into the fragment
    // field and also kept in a binding field for `unbind`.
    View view;
    target.mListFooterAmountMoreBtn = Utils.findRequiredViewAsType(source, R.id.stockin_list_footer_amount_more_btn, "field 'mListFooterAmountMoreBtn'", Button.class);
    view = Utils.findRequiredView(source, R.id.stockin_list_footer_edit_amount, "field 'mListFooterEditAmountBtn' and method 'onViewClicked'");
    target.mListFooterEditAmountBtn = Utils.castView(view, R.id.stockin_list_footer_edit_amount, "field 'mListFooterEditAmountBtn'", Button.class);
    view2131755830 = view;
    // The anonymous listener captures the final `target`, so the view keeps a reference to the
    // fragment until `unbind` clears it. The debouncing base class skips a click that comes while
    // an earlier debounced click is still pending, so a quick double tap does not call the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so one fragment method can serve all eight views routed
        // to it.
        target.onViewClicked(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.fragment_stockin_recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fragment_stockin_search_btn, "field 'fragmentStockinSearchBtn' and method 'onViewClicked'");
    target.fragmentStockinSearchBtn = Utils.castView(view, R.id.fragment_stockin_search_btn, "field 'fragmentStockinSearchBtn'", Button.class);
    view2131755661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_stockin_all_marking_btn, "field 'fragmentStockinAllMarkingBtn' and method 'onViewClicked'");
    target.fragmentStockinAllMarkingBtn = Utils.castView(view, R.id.fragment_stockin_all_marking_btn, "field 'fragmentStockinAllMarkingBtn'", Button.class);
    view2131755666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_stockin_complete_btn, "field 'fragmentStockinCompleteBtn' and method 'onViewClicked'");
    target.fragmentStockinCompleteBtn = Utils.castView(view, R.id.fragment_stockin_complete_btn, "field 'fragmentStockinCompleteBtn'", Button.class);
    view2131755829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only fields with no listener. They need nothing from `unbind` beyond being set back
    // to null.
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.orderNo, "field 'orderNo'", TextView.class);
    target.transNo = Utils.findRequiredViewAsType(source, R.id.transNo, "field 'transNo'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'createTime'", TextView.class);
    target.priority = Utils.findRequiredViewAsType(source, R.id.priority, "field 'priority'", TextView.class);
    target.patState = Utils.findRequiredViewAsType(source, R.id.pat_state, "field 'patState'", TextView.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.statusText, "field 'statusText'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.cardNo = Utils.findRequiredViewAsType(source, R.id.cardNo, "field 'cardNo'", TextView.class);
    target.cardName = Utils.findRequiredViewAsType(source, R.id.cardName, "field 'cardName'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stockin_list_footer_add_btn, "field 'stockinListFooterAddBtn' and method 'onViewClicked'");
    target.stockinListFooterAddBtn = Utils.castView(view, R.id.stockin_list_footer_add_btn, "field 'stockinListFooterAddBtn'", Button.class);
    view2131755823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stockinOrdersListFooterClothingNum = Utils.findRequiredViewAsType(source, R.id.stockin_orders_list_footer_clothing_num, "field 'stockinOrdersListFooterClothingNum'", TextView.class);
    target.annexTotal = Utils.findRequiredViewAsType(source, R.id.annexTotal, "field 'annexTotal'", TextView.class);
    target.paymentPrice = Utils.findRequiredViewAsType(source, R.id.paymentPrice, "field 'paymentPrice'", TextView.class);
    target.stockinOrdersListFooterTips = Utils.findRequiredViewAsType(source, R.id.stockin_orders_list_footer_tips, "field 'stockinOrdersListFooterTips'", TextView.class);
    target.chageImage = Utils.findRequiredViewAsType(source, R.id.chage_image, "field 'chageImage'", ImageView.class);
    // Bound with the fragment's own ClearEditText type, so the layout must use that class for this
    // id or the cast fails.
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.fragment_stockin_search_edit, "field 'mSearchEdit'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.print_receipt_btn, "field 'printReceiptBtn' and method 'onViewClicked'");
    target.printReceiptBtn = Utils.castView(view, R.id.print_receipt_btn, "field 'printReceiptBtn'", Button.class);
    view2131755254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view, and the store-name text further down, route to the fragment's `onClick` rather
    // than `onViewClicked`. Changing the handler for one of them means changing the method called
    // here.
    view = Utils.findRequiredView(source, R.id.price_layout, "field 'priceLayout' and method 'onClick'");
    // The field is typed LinearLayout, so the layout element for this id must be a LinearLayout.
    target.priceLayout = Utils.castView(view, R.id.price_layout, "field 'priceLayout'", LinearLayout.class);
    view2131755826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stockin_list_footer_submit_btn, "field 'mListFooterSubmitBtn' and method 'onViewClicked'");
    target.mListFooterSubmitBtn = Utils.castView(view, R.id.stockin_list_footer_submit_btn, "field 'mListFooterSubmitBtn'", Button.class);
    view2131755831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clothingCount = Utils.findRequiredViewAsType(source, R.id.clothing_count, "field 'clothingCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.transNo_btn, "field 'transNoBtn' and method 'onViewClicked'");
    target.transNoBtn = Utils.castView(view, R.id.transNo_btn, "field 'transNoBtn'", Button.class);
    view2131755667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.factoryTransNo = Utils.findRequiredViewAsType(source, R.id.factory_transNo, "field 'factoryTransNo'", TextView.class);
    target.tvBlocName = Utils.findRequiredViewAsType(source, R.id.tv_bloc_name, "field 'tvBlocName'", TextView.class);
    // A TextView, not a button, is made clickable here. The same find, cast and listener pattern
    // applies.
    view = Utils.findRequiredView(source, R.id.tv_store_name, "field 'tvStoreName' and method 'onClick'");
    target.tvStoreName = Utils.castView(view, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    view2131755663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivInvertedTriangle = Utils.findRequiredViewAsType(source, R.id.iv_inverted_triangle, "field 'ivInvertedTriangle'", ImageView.class);
  }

  /**
   * Subclasses that override this must call it, because it performs all the cleanup.
   */
  @Override
  @CallSuper
  public void unbind() {
    StockinFragment target = this.target;
    // A second call finds `target` already null and throws, instead of failing later on the null
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // `target` is cleared before any other work, so the binding no longer holds the fragment even
    // though cleanup continues on the local copy.
    this.target = null;

    // Nulling the fragment's fields lets it drop its references to a view hierarchy that may
    // already be gone. Code that reads these fields after `unbind` gets null.
    target.mListFooterAmountMoreBtn = null;
    target.mListFooterEditAmountBtn = null;
    target.recycler = null;
    target.fragmentStockinSearchBtn = null;
    target.fragmentStockinAllMarkingBtn = null;
    target.fragmentStockinCompleteBtn = null;
    target.orderNo = null;
    target.transNo = null;
    target.createTime = null;
    target.priority = null;
    target.patState = null;
    target.statusText = null;
    target.name = null;
    target.phone = null;
    target.cardNo = null;
    target.cardName = null;
    target.balance = null;
    target.noData = null;
    target.stockinListFooterAddBtn = null;
    target.stockinOrdersListFooterClothingNum = null;
    target.annexTotal = null;
    target.paymentPrice = null;
    target.stockinOrdersListFooterTips = null;
    target.chageImage = null;
    target.mSearchEdit = null;
    target.printReceiptBtn = null;
    target.priceLayout = null;
    target.mListFooterSubmitBtn = null;
    target.clothingCount = null;
    target.transNoBtn = null;
    target.factoryTransNo = null;
    target.tvBlocName = null;
    target.tvStoreName = null;
    target.ivInvertedTriangle = null;

    // Each of these fields is non-null here, because a constructor that returned normally assigned
    // all ten. Removing the listener breaks the path from the view to the fragment held inside the
    // listener. Nulling the field drops the binding's own reference to the view.
    view2131755830.setOnClickListener(null);
    view2131755830 = null;
    view2131755661.setOnClickListener(null);
    view2131755661 = null;
    view2131755666.setOnClickListener(null);
    view2131755666 = null;
    view2131755829.setOnClickListener(null);
    view2131755829 = null;
    view2131755823.setOnClickListener(null);
    view2131755823 = null;
    view2131755254.setOnClickListener(null);
    view2131755254 = null;
    view2131755826.setOnClickListener(null);
    view2131755826 = null;
    view2131755831.setOnClickListener(null);
    view2131755831 = null;
    view2131755667.setOnClickListener(null);
    view2131755667 = null;
    view2131755663.setOnClickListener(null);
    view2131755663 = null;
  }
}
