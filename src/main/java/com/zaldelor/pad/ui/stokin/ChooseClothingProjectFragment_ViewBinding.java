/*
 * Links ChooseClothingProjectFragment's annotated fields to views in its inflated layout and
 * routes search button clicks to onViewClicked. The constructor assigns every field and the click
 * listener. unbind reverses this, nulling the fields and detaching the listener.
 */
package com.zaldelor.pad.ui.stokin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.pad.R;

public class ChooseClothingProjectFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private ChooseClothingProjectFragment target;

  /**
   * Kept so unbind can remove its click listener.
   */
  private View searchBtnView;

  @UiThread
  public ChooseClothingProjectFragment_ViewBinding(final ChooseClothingProjectFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws when a view is missing or of the wrong type; the quoted text names the field in the
    // message.
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.fragment_choose_clothing_clothing_type_radiogroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.fragment_choose_clothing_search_edit, "field 'mSearchEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fragment_choose_clothing_search_btn, "field 'mSearchBtn' and method 'onViewClicked'");
    target.mSearchBtn = Utils.castView(view, R.id.fragment_choose_clothing_search_btn, "field 'mSearchBtn'", Button.class);
    searchBtnView = view;
    // The debouncing listener drops rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clothingClothingType = Utils.findRequiredViewAsType(source, R.id.clothing_clothing_type, "field 'clothingClothingType'", FrameLayout.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseClothingProjectFragment target = this.target;
    // A second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioGroup = null;
    target.mSearchEdit = null;
    target.mSearchBtn = null;
    target.clothingClothingType = null;
    target.searchLayout = null;

    // Detaching the listener stops the button from calling back into the fragment.
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
  }
}
