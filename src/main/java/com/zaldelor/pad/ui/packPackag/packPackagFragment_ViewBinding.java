/*
 * Connects a packPackagFragment to the views of its layout. The constructor finds each required
 * view by id under source, casts it to the field's type and stores it on the fragment. It also
 * wires click and checked-change events to the fragment's handler methods. Views that carry a
 * listener are kept here as well, so unbind can detach those listeners after clearing the
 * fragment's fields. The two calls pair up: bind once through the constructor, then call unbind
 * once, because a second unbind throws.
 */
package com.zaldelor.pad.ui.packPackag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.pad.R;
import com.zaldelor.pad.widget.ClearEditText;
import com.zaldelor.pad.widget.StateButton;
import com.zaldelor.pad.widget.StateImageView;

import info.hoang8f.android.segmented.SegmentedGroup;

public class packPackagFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as the sign that bindings are already
   * cleared.
   */
  private packPackagFragment target;

  /**
   * Views that received a listener, kept only so unbind can remove it; views without handlers are
   * not stored here.
   */
  private View searchButtonView;
  private View tvQueryPictureView;
  private View printBtnView;
  private View mPercentRelativeLayoutView;
  private View radioButton1View;
  private View radioButton2View;
  private View rewashingBtnView;
  private View strikeBtnView;
  private View rifdBtnView;

  /**
   * Must run on the main thread because it touches views; a missing id under source ends it with
   * an exception rather than leaving a field null.
   */
  @UiThread
  public packPackagFragment_ViewBinding(final packPackagFragment target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is absent or the view is not
    // a ClearEditText.
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.search_edit_text, "field 'searchEditText'", ClearEditText.class);
    // The view is used twice, as field value and as click source, so lookup and cast are split
    // instead of the one-step findRequiredViewAsType.
    View view = Utils.findRequiredView(source, R.id.search_button, "field 'searchButton' and method 'onViewClicked'");
    target.searchButton = Utils.castView(view, R.id.search_button, "field 'searchButton'", StateImageView.class);
    searchButtonView = view;
    // Clicks pass through a debouncing listener, so a fast double tap reaches onViewClicked once
    // rather than twice in a row. Every click handler below forwards to this same method, which
    // must tell the views apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.statusText = Utils.findRequiredViewAsType(source, R.id.statusText, "field 'statusText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvShopName'", TextView.class);
    target.MyRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'MyRecyclerView'", RecyclerView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'tvProductName'", TextView.class);
    target.tvClothingCode = Utils.findRequiredViewAsType(source, R.id.tv_clothing_code, "field 'tvClothingCode'", TextView.class);
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tvServiceName'", TextView.class);
    target.tvPhotoCount = Utils.findRequiredViewAsType(source, R.id.tv_photo_amount, "field 'tvPhotoCount'", TextView.class);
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
    target.tvOperatingText = Utils.findRequiredViewAsType(source, R.id.operating_txt, "field 'tvOperatingText'", TextView.class);
    target.tvOperatorName = Utils.findRequiredViewAsType(source, R.id.tv_operator_name, "field 'tvOperatorName'", TextView.class);
    target.tvConveyType = Utils.findRequiredViewAsType(source, R.id.tv_convey_type, "field 'tvConveyType'", TextView.class);
    target.tvPassProcess = Utils.findRequiredViewAsType(source, R.id.tv_pass_process, "field 'tvPassProcess'", TextView.class);
    // The layout itself is clickable and shares onViewClicked with the buttons.
    view = Utils.findRequiredView(source, R.id.clothing_percent_layout, "field 'mPercentRelativeLayout' and method 'onViewClicked'");
    target.mPercentRelativeLayout = Utils.castView(view, R.id.clothing_percent_layout, "field 'mPercentRelativeLayout'", PercentRelativeLayout.class);
    mPercentRelativeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.factoryShelfNo = Utils.findRequiredViewAsType(source, R.id.factoryShelfNo, "field 'factoryShelfNo'", TextView.class);
    // Both radio buttons forward checked changes, with the button and its new state, to
    // OnCheckedChanged; unlike clicks, these are not debounced.
    view = Utils.findRequiredView(source, R.id.radio_button1, "field 'radioButton1' and method 'OnCheckedChanged'");
    target.radioButton1 = Utils.castView(view, R.id.radio_button1, "field 'radioButton1'", RadioButton.class);
    radioButton1View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_button2, "field 'radioButton2' and method 'OnCheckedChanged'");
    target.radioButton2 = Utils.castView(view, R.id.radio_button2, "field 'radioButton2'", RadioButton.class);
    radioButton2View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p0, p1);
      }
    });
    target.segmentedGroup = Utils.findRequiredViewAsType(source, R.id.segmented_group, "field 'segmentedGroup'", SegmentedGroup.class);
    view = Utils.findRequiredView(source, R.id.rewashing_btn, "field 'rewashingBtn' and method 'onViewClicked'");
    target.rewashingBtn = Utils.castView(view, R.id.rewashing_btn, "field 'rewashingBtn'", StateButton.class);
    rewashingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id print_qualified_btn is stored in the field strikeBtn, so handlers have to match on
    // the id, not the field name.
    view = Utils.findRequiredView(source, R.id.print_qualified_btn, "field 'strikeBtn' and method 'onViewClicked'");
    target.strikeBtn = Utils.castView(view, R.id.print_qualified_btn, "field 'strikeBtn'", StateButton.class);
    strikeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.centerLayout = Utils.findRequiredViewAsType(source, R.id.center_layout, "field 'centerLayout'", LinearLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    // rifd_btn has no field on the fragment and is bound only for its click, so rifdBtnView is the
    // only reference to it.
    view = Utils.findRequiredView(source, R.id.rifd_btn, "method 'onViewClicked'");
    rifdBtnView = view;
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
    packPackagFragment target = this.target;
    // Guards against a second unbind; target is cleared before anything else, so a repeat call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor set, so the fragment keeps no reference to these
    // views after unbinding.
    target.searchEditText = null;
    target.searchButton = null;
    target.statusText = null;
    target.tvTitle = null;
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
    target.tvOperatingText = null;
    target.tvOperatorName = null;
    target.tvConveyType = null;
    target.tvPassProcess = null;
    target.mPercentRelativeLayout = null;
    target.factoryShelfNo = null;
    target.radioButton1 = null;
    target.radioButton2 = null;
    target.segmentedGroup = null;
    target.rewashingBtn = null;
    target.strikeBtn = null;
    target.centerLayout = null;
    target.bottomLayout = null;

    // Detaches each listener before dropping the view reference, because a listener that stayed on
    // a view would still hold the fragment it forwards to.
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
    tvQueryPictureView.setOnClickListener(null);
    tvQueryPictureView = null;
    printBtnView.setOnClickListener(null);
    printBtnView = null;
    mPercentRelativeLayoutView.setOnClickListener(null);
    mPercentRelativeLayoutView = null;
    ((CompoundButton) radioButton1View).setOnCheckedChangeListener(null);
    radioButton1View = null;
    ((CompoundButton) radioButton2View).setOnCheckedChangeListener(null);
    radioButton2View = null;
    // The same order applies to the remaining click views: remove the listener first, then drop
    // the reference.
    rewashingBtnView.setOnClickListener(null);
    rewashingBtnView = null;
    strikeBtnView.setOnClickListener(null);
    strikeBtnView = null;
    rifdBtnView.setOnClickListener(null);
    rifdBtnView = null;
  }
}
