/*
 * Connects ClothingInformationFragment's fields to the views of an inflated layout and routes
 * their events back to it. The constructor looks up each id in source, casts the view to the
 * field's type and assigns it. Eight of those views also get listeners: radio checks go to
 * target.OnCheckedChanged and clicks go to target.onViewClicked. Those eight views are kept here
 * so unbind can detach their listeners later. unbind must be called at most once after
 * construction; it clears all 24 bound fields on the target and then removes the listeners.
 */
package com.zaldelor.pad.ui.clothingQuery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.pad.R;
import com.zaldelor.pad.widget.ClearEditText;
import com.zaldelor.pad.widget.StateButton;
import com.zaldelor.pad.widget.StateImageView;

public class ClothingInformationFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private ClothingInformationFragment target;

  /**
   * These views carry a listener set in the constructor. They are kept so unbind can remove
   * exactly those listeners, because by that point it has already cleared the matching fields on
   * the target.
   */
  private View radioButtonClothingView;
  private View radioButtonOrderView;
  private View searchBtnView;
  private View rifdBtnView;
  private View tvQueryPictureView;
  private View printBtnView;
  private View tvOrderView;
  private View percentLayoutView;

  /**
   * Must run on the main thread. Every id looked up here must exist in source.
   * Utils.findRequiredView and findRequiredViewAsType throw IllegalStateException, quoting the
   * description string, when an id is missing, and castView throws the same way when the view is
   * not of the requested class.
   */
  @UiThread
  public ClothingInformationFragment_ViewBinding(final ClothingInformationFragment target,
      View source) {
    this.target = target;

    View view;
    // Both radio buttons share one handler, and the target receives the CompoundButton to tell
    // them apart. The handler fires on unchecking as well as checking, with p1 carrying the new
    // state.
    view = Utils.findRequiredView(source, R.id.radio_button_clothing, "field 'radioButtonClothing' and method 'OnCheckedChanged'");
    target.radioButtonClothing = Utils.castView(view, R.id.radio_button_clothing, "field 'radioButtonClothing'", RadioButton.class);
    radioButtonClothingView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_button_order, "field 'radioButtonOrder' and method 'OnCheckedChanged'");
    target.radioButtonOrder = Utils.castView(view, R.id.radio_button_order, "field 'radioButtonOrder'", RadioButton.class);
    radioButtonOrderView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p0, p1);
      }
    });
    target.mSearchInputText = Utils.findRequiredViewAsType(source, R.id.search_input_text, "field 'mSearchInputText'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'onViewClicked'");
    target.searchBtn = Utils.castView(view, R.id.search_btn, "field 'searchBtn'", StateImageView.class);
    searchBtnView = view;
    // These click listeners debounce: once one fires, clicks on any debouncing listener are
    // dropped until a task posted on the view enables them again. A fast double tap therefore
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rifd_btn, "field 'rifdBtn' and method 'onViewClicked'");
    target.rifdBtn = Utils.castView(view, R.id.rifd_btn, "field 'rifdBtn'", StateImageView.class);
    rifdBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.MyRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'MyRecyclerView'", RecyclerView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'tvProductName'", TextView.class);
    target.tvClothingCode = Utils.findRequiredViewAsType(source, R.id.tv_clothing_code, "field 'tvClothingCode'", TextView.class);
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tvServiceName'", TextView.class);
    target.tvPhotoCount = Utils.findRequiredViewAsType(source, R.id.tv_photo_amount, "field 'tvPhotoCount'", TextView.class);
    // tvQueryPicture, tvOrder and mPercentRelativeLayout are plain text and layout views, yet they
    // feed the same onViewClicked as the two image buttons and the print button. The clicked view
    // itself is passed on, which lets one method serve all six click sources.
    view = Utils.findRequiredView(source, R.id.tv_query_picture, "field 'tvQueryPicture' and method 'onViewClicked'");
    target.tvQueryPicture = Utils.castView(view, R.id.tv_query_picture, "field 'tvQueryPicture'", TextView.class);
    tvQueryPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvColorName = Utils.findRequiredViewAsType(source, R.id.tv_color_name, "field 'tvColorName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.print_receipt_btn, "field 'printBtn' and method 'onViewClicked'");
    target.printBtn = Utils.castView(view, R.id.print_receipt_btn, "field 'printBtn'", StateButton.class);
    printBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tvBrandName'", TextView.class);
    target.tvAttachContent = Utils.findRequiredViewAsType(source, R.id.tv_attach_content, "field 'tvAttachContent'", TextView.class);
    target.tvFlawContent = Utils.findRequiredViewAsType(source, R.id.tv_flaw_content, "field 'tvFlawContent'", TextView.class);
    target.tvLaundryResult = Utils.findRequiredViewAsType(source, R.id.tv_laundry_result, "field 'tvLaundryResult'", TextView.class);
    // Field and id names differ here (tvOrder comes from tv_order_no, and printBtn above comes
    // from print_receipt_btn), so a layout rename must follow the ids, not the field names.
    view = Utils.findRequiredView(source, R.id.tv_order_no, "field 'tvOrder' and method 'onViewClicked'");
    target.tvOrder = Utils.castView(view, R.id.tv_order_no, "field 'tvOrder'", TextView.class);
    tvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOperatorName = Utils.findRequiredViewAsType(source, R.id.tv_operator_name, "field 'tvOperatorName'", TextView.class);
    target.tvConveyType = Utils.findRequiredViewAsType(source, R.id.tv_convey_type, "field 'tvConveyType'", TextView.class);
    target.tvPassProcess = Utils.findRequiredViewAsType(source, R.id.tv_pass_process, "field 'tvPassProcess'", TextView.class);
    target.clothing_ll = Utils.findRequiredViewAsType(source, R.id.clothing_ll, "field 'clothing_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.clothing_percent_layout, "field 'mPercentRelativeLayout' and method 'onViewClicked'");
    target.mPercentRelativeLayout = Utils.castView(view, R.id.clothing_percent_layout, "field 'mPercentRelativeLayout'", PercentRelativeLayout.class);
    percentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Tears the bindings down. The CallSuper annotation requires any override to call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before any other work. A repeated
    // call therefore fails at once with the exception instead of touching an already cleared
    // fragment.
    ClothingInformationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field stops the fragment from holding views of a layout being destroyed.
    // The fields stay null until a new binding is made.
    target.radioButtonClothing = null;
    target.radioButtonOrder = null;
    target.mSearchInputText = null;
    target.searchBtn = null;
    target.rifdBtn = null;
    target.tvShopName = null;
    target.MyRecyclerView = null;
    target.tvProductName = null;
    target.tvClothingCode = null;
    target.tvServiceName = null;
    target.tvPhotoCount = null;
    target.tvQueryPicture = null;
    target.tvColorName = null;
    target.printBtn = null;
    target.tvBrandName = null;
    target.tvAttachContent = null;
    target.tvFlawContent = null;
    target.tvLaundryResult = null;
    target.tvOrder = null;
    target.tvOperatorName = null;
    target.tvConveyType = null;
    target.tvPassProcess = null;
    target.clothing_ll = null;
    target.mPercentRelativeLayout = null;

    ((CompoundButton) radioButtonClothingView).setOnCheckedChangeListener(null);
    radioButtonClothingView = null;
    ((CompoundButton) radioButtonOrderView).setOnCheckedChangeListener(null);
    radioButtonOrderView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    rifdBtnView.setOnClickListener(null);
    rifdBtnView = null;
    tvQueryPictureView.setOnClickListener(null);
    tvQueryPictureView = null;
    printBtnView.setOnClickListener(null);
    printBtnView = null;
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
    percentLayoutView.setOnClickListener(null);
    percentLayoutView = null;
  }
}
