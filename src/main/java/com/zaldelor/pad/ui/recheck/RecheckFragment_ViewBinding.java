/*
 * Connects RecheckFragment to the views of its inflated layout. The constructor looks up each view
 * by resource id, checks its type and stores it in a field of the fragment. For ten buttons it
 * also installs a debounced click listener that forwards to the fragment's single onViewClicked
 * method, and it keeps its own reference to each of those ten views so unbind can later detach
 * their listeners. Construction must happen on the UI thread after the layout exists, and unbind
 * may run only once, after which each bound field on the fragment is null.
 */
package com.zaldelor.pad.ui.recheck;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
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

public class RecheckFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being populated; unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private RecheckFragment target;

  /**
   * The clickable views are held here, apart from the fragment's typed fields, so unbind can still
   * clear their listeners after it has nulled the fragment fields.
   */
  private View searchButtonView;

  private View annexDescBtnView;

  private View productImgCntBtnView;

  private View brandNameBtnView;

  private View colorDescBtnView;

  private View flawDescBtnView;

  private View effectDescBtnView;

  private View rewashingBtnView;

  private View strikeBtnView;

  private View rifdBtnView;

  /**
   * A missing id in source makes findRequiredView throw, and a view of the wrong class makes
   * castView throw, so renaming or retyping one of these views in the layout fails at bind time
   * rather than later as a null field.
   */
  @UiThread
  public RecheckFragment_ViewBinding(final RecheckFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: it is looked up once as a plain
    // View, cast for the field, and then stored in the matching member of this class.
    View view;
    // The description string names both the field and the click method, so the exception for a
    // missing search_button mentions both.
    view = Utils.findRequiredView(source, R.id.search_button, "field 'searchButton' and method 'onViewClicked'");
    target.searchButton = Utils.castView(view, R.id.search_button, "field 'searchButton'", StateImageView.class);
    searchButtonView = view;
    // DebouncingOnClickListener lets one click through and drops further clicks until it
    // re-enables itself on the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click-bound view in this class forwards to this same onViewClicked, so the
        // fragment has to tell them apart by the passed view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    // Display-only views need no listener, so findRequiredViewAsType does the lookup and the type
    // check in one call and nothing is kept in this class.
    target.statusText = Utils.findRequiredViewAsType(source, R.id.statusText, "field 'statusText'", TextView.class);
    target.factoryName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'factoryName'", TextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    target.serviceName = Utils.findRequiredViewAsType(source, R.id.serviceName, "field 'serviceName'", TextView.class);
    target.addServiceDesc = Utils.findRequiredViewAsType(source, R.id.addServiceDesc, "field 'addServiceDesc'", TextView.class);
    target.annexDesc = Utils.findRequiredViewAsType(source, R.id.annexDesc, "field 'annexDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.annexDesc_btn, "field 'annexDescBtn' and method 'onViewClicked'");
    target.annexDescBtn = Utils.castView(view, R.id.annexDesc_btn, "field 'annexDescBtn'", StateImageView.class);
    annexDescBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.productImgCnt = Utils.findRequiredViewAsType(source, R.id.productImgCnt, "field 'productImgCnt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.productImgCnt_btn, "field 'productImgCntBtn' and method 'onViewClicked'");
    target.productImgCntBtn = Utils.castView(view, R.id.productImgCnt_btn, "field 'productImgCntBtn'", StateImageView.class);
    productImgCntBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.brandName = Utils.findRequiredViewAsType(source, R.id.brandName, "field 'brandName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.brandName_btn, "field 'brandNameBtn' and method 'onViewClicked'");
    target.brandNameBtn = Utils.castView(view, R.id.brandName_btn, "field 'brandNameBtn'", StateImageView.class);
    brandNameBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.colorDesc = Utils.findRequiredViewAsType(source, R.id.colorDesc, "field 'colorDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.colorDesc_btn, "field 'colorDescBtn' and method 'onViewClicked'");
    target.colorDescBtn = Utils.castView(view, R.id.colorDesc_btn, "field 'colorDescBtn'", StateImageView.class);
    colorDescBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flawDesc = Utils.findRequiredViewAsType(source, R.id.flawDesc, "field 'flawDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.flawDesc_btn, "field 'flawDescBtn' and method 'onViewClicked'");
    target.flawDescBtn = Utils.castView(view, R.id.flawDesc_btn, "field 'flawDescBtn'", StateImageView.class);
    flawDescBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.effectDesc = Utils.findRequiredViewAsType(source, R.id.effectDesc, "field 'effectDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.effectDesc_btn, "field 'effectDescBtn' and method 'onViewClicked'");
    target.effectDescBtn = Utils.castView(view, R.id.effectDesc_btn, "field 'effectDescBtn'", StateImageView.class);
    effectDescBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.operatingTxt = Utils.findRequiredViewAsType(source, R.id.operating_txt, "field 'operatingTxt'", TextView.class);
    // The rewashing and strike buttons are cast to StateButton rather than StateImageView; giving
    // them another widget type in the layout makes castView throw.
    view = Utils.findRequiredView(source, R.id.rewashing_btn, "field 'rewashingBtn' and method 'onViewClicked'");
    target.rewashingBtn = Utils.castView(view, R.id.rewashing_btn, "field 'rewashingBtn'", StateButton.class);
    rewashingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The strikeBtn field is bound to the print_qualified_btn id, so a click on that layout view
    // reaches onViewClicked carrying that id.
    view = Utils.findRequiredView(source, R.id.print_qualified_btn, "field 'strikeBtn' and method 'onViewClicked'");
    target.strikeBtn = Utils.castView(view, R.id.print_qualified_btn, "field 'strikeBtn'", StateButton.class);
    strikeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.search_edit_text, "field 'searchEditText'", ClearEditText.class);
    target.centerLayout = Utils.findRequiredViewAsType(source, R.id.center_layout, "field 'centerLayout'", LinearLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.factoryShelfNo = Utils.findRequiredViewAsType(source, R.id.factoryShelfNo, "field 'factoryShelfNo'", TextView.class);
    // printBtn gets a field but no listener, so clicks on print_receipt_btn are not routed to
    // onViewClicked by this binding.
    target.printBtn = Utils.findRequiredViewAsType(source, R.id.print_receipt_btn, "field 'printBtn'", StateButton.class);
    view = Utils.findRequiredView(source, R.id.rifd_btn, "field 'rifdBtn' and method 'onViewClicked'");
    target.rifdBtn = Utils.castView(view, R.id.rifd_btn, "field 'rifdBtn'", StateImageView.class);
    rifdBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two radio buttons and the segmented group are only stored; any selection handling has to
    // be attached by the fragment itself.
    target.radioButton1 = Utils.findRequiredViewAsType(source, R.id.radio_button1, "field 'radioButton1'", RadioButton.class);
    target.radioButton2 = Utils.findRequiredViewAsType(source, R.id.radio_button2, "field 'radioButton2'", RadioButton.class);
    target.segmentedGroup = Utils.findRequiredViewAsType(source, R.id.segmented_group, "field 'segmentedGroup'", SegmentedGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecheckFragment target = this.target;
    // Checking and clearing target before any other work makes a second unbind throw instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the view tree; fragment code that
    // reads any of these fields after unbind will see null.
    target.searchButton = null;
    target.statusText = null;
    target.factoryName = null;
    target.productName = null;
    target.serviceName = null;
    target.addServiceDesc = null;
    target.annexDesc = null;
    target.annexDescBtn = null;
    target.productImgCnt = null;
    target.productImgCntBtn = null;
    target.brandName = null;
    target.brandNameBtn = null;
    target.colorDesc = null;
    target.colorDescBtn = null;
    target.flawDesc = null;
    target.flawDescBtn = null;
    target.effectDesc = null;
    target.effectDescBtn = null;
    target.operatingTxt = null;
    target.rewashingBtn = null;
    target.strikeBtn = null;
    target.searchEditText = null;
    target.centerLayout = null;
    target.bottomLayout = null;
    target.title = null;
    target.factoryShelfNo = null;
    target.printBtn = null;
    target.rifdBtn = null;
    target.radioButton1 = null;
    target.radioButton2 = null;
    target.segmentedGroup = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captured target, so the view no longer refers to the fragment.
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
    annexDescBtnView.setOnClickListener(null);
    annexDescBtnView = null;
    productImgCntBtnView.setOnClickListener(null);
    productImgCntBtnView = null;
    brandNameBtnView.setOnClickListener(null);
    brandNameBtnView = null;
    colorDescBtnView.setOnClickListener(null);
    colorDescBtnView = null;
    flawDescBtnView.setOnClickListener(null);
    flawDescBtnView = null;
    effectDescBtnView.setOnClickListener(null);
    effectDescBtnView = null;
    rewashingBtnView.setOnClickListener(null);
    rewashingBtnView = null;
    strikeBtnView.setOnClickListener(null);
    strikeBtnView = null;
    rifdBtnView.setOnClickListener(null);
    rifdBtnView = null;
  }
}
