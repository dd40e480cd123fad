/*
 * Fills a fragment's fields with its add and search rows, its three lists, its empty-data label
 * and its on-screen keyboard, and routes clicks from the add and search buttons and the
 * twenty-seven keys to the fragment's onViewClicked. The constructor looks up every view in the
 * given root, failing at the first missing id or wrong type, and gives each clickable view its own
 * debouncing listener. This class keeps its own references to the views behind those listeners, so
 * unbind can null the fragment's fields and still detach every listener, and it allows that only
 * once.
 */
package com.zaldelor.pad.ui.stokin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.pad.R;
import com.zaldelor.pad.widget.ClearEditText;

/**
 * Binds the fragment's edit rows, lists and on-screen keyboard. The keys Button1..Button27 have no
 * fields and are bound only to route their clicks to onViewClicked.
 */
public class ChooseClothingProjectChildFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value is how unbind recognises a
   * repeated call.
   */
  private ChooseClothingProjectChildFragment target;

  /**
   * Owned here rather than in the fragment, so unbind can still reach the view after it has nulled
   * the fragment's addBtn field.
   */
  private View addBtnView;
  private View searchBtnView;
  /**
   * Each key's view is held only so that unbind can detach its listener; the fragment has no field
   * for any key.
   */
  private View button1View;
  private View button2View;
  private View button3View;
  private View button4View;
  private View button5View;
  private View button6View;
  private View button7View;
  private View button8View;
  private View button9View;
  private View button10View;
  private View button11View;
  private View button12View;
  private View button13View;
  private View button14View;
  private View button15View;
  private View button16View;
  private View button17View;
  private View button18View;
  private View button19View;
  private View button20View;
  private View button21View;
  private View button22View;
  private View button23View;
  private View button24View;
  private View button25View;
  private View button26View;
  private View button27View;

  /**
   * source is the root the ids are searched in. target is final because every listener below
   * captures it and forwards the clicked view to it.
   */
  @UiThread
  public ChooseClothingProjectChildFragment_ViewBinding(final ChooseClothingProjectChildFragment target, View source) {
    this.target = target;

    // Scratch reference, reused for each clickable view between its lookup and its listener.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a ClearEditText,
    // putting the quoted text in the message.
    target.addEdit = Utils.findRequiredViewAsType(source, R.id.add_edit, "field 'addEdit'", ClearEditText.class);
    // The lookup text names both the field and the method, so a missing add_btn is reported for
    // both uses.
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'onViewClicked'");
    // Cast apart from the lookup because the same view is also kept in addBtnView and given a
    // listener.
    target.addBtn = Utils.castView(view, R.id.add_btn, "field 'addBtn'", Button.class);
    addBtnView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier debounced
    // click is still being handled in the same frame, so a quick double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.add_layout, "field 'addLayout'", RelativeLayout.class);
    target.allRecycler = Utils.findRequiredViewAsType(source, R.id.all_recycler, "field 'allRecycler'", RecyclerView.class);
    // Handled like add_btn: one lookup serves both the searchBtn field and its click listener.
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'onViewClicked'");
    target.searchBtn = Utils.castView(view, R.id.search_btn, "field 'searchBtn'", Button.class);
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.seach_layout, "field 'searchLayout'", FrameLayout.class);
    target.seachRecycler = Utils.findRequiredViewAsType(source, R.id.seach_recycler, "field 'seachRecycler'", RecyclerView.class);
    target.removeRecycler = Utils.findRequiredViewAsType(source, R.id.remove_recycler, "field 'removeRecycler'", RecyclerView.class);
    // noData and the fields after it, through keySearchBtn, are found and cast but get no listener
    // from this class.
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
    target.keyboardLayout = Utils.findRequiredViewAsType(source, R.id.keyboard_layout, "field 'keyboardLayout'", LinearLayout.class);
    // The keyboard's add and search keys are fields only; unlike add_btn and search_btn, taps on
    // them are not routed by this class.
    target.keyAddBtn = Utils.findRequiredViewAsType(source, R.id.key_add_btn, "field 'keyAddBtn'", Button.class);
    target.keySearchBtn = Utils.findRequiredViewAsType(source, R.id.key_search_btn, "field 'keySearchBtn'", Button.class);
    // Keys have no field, so the lookup text names only the method; a missing key id throws before
    // any later key is bound.
    view = Utils.findRequiredView(source, R.id.Button1, "method 'onViewClicked'");
    button1View = view;
    // Every key gets a new listener instance, all calling the same onViewClicked, so that method
    // has to tell the keys apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button2, "method 'onViewClicked'");
    button2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button3, "method 'onViewClicked'");
    button3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button4, "method 'onViewClicked'");
    button4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button5, "method 'onViewClicked'");
    button5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button6, "method 'onViewClicked'");
    button6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button7, "method 'onViewClicked'");
    button7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button8, "method 'onViewClicked'");
    button8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button9, "method 'onViewClicked'");
    button9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Keys ten to twenty-seven repeat the same three steps, each with its own id and holding
    // field.
    view = Utils.findRequiredView(source, R.id.Button10, "method 'onViewClicked'");
    button10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button11, "method 'onViewClicked'");
    button11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button12, "method 'onViewClicked'");
    button12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button13, "method 'onViewClicked'");
    button13View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button14, "method 'onViewClicked'");
    button14View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button15, "method 'onViewClicked'");
    button15View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button16, "method 'onViewClicked'");
    button16View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button17, "method 'onViewClicked'");
    button17View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button18, "method 'onViewClicked'");
    button18View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button19, "method 'onViewClicked'");
    button19View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button20, "method 'onViewClicked'");
    button20View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button21, "method 'onViewClicked'");
    button21View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button22, "method 'onViewClicked'");
    button22View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button23, "method 'onViewClicked'");
    button23View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button24, "method 'onViewClicked'");
    button24View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button25, "method 'onViewClicked'");
    button25View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button26, "method 'onViewClicked'");
    button26View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last key; once the constructor returns, all twenty-nine clickable views have a listener and
    // a holding field.
    view = Utils.findRequiredView(source, R.id.Button27, "method 'onViewClicked'");
    button27View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Runs once; after it, neither the fragment's view fields nor this object's views may be used.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChooseClothingProjectChildFragment target = this.target;
    // A second unbind throws: the cleared target marks the bindings as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the throw above guards every later call.
    this.target = null;

    // The fragment's view fields are nulled so it holds no views after unbind; code reading them
    // afterwards gets null.
    target.addEdit = null;
    target.addBtn = null;
    target.addLayout = null;
    target.allRecycler = null;
    target.searchBtn = null;
    target.searchEdit = null;
    target.searchLayout = null;
    target.seachRecycler = null;
    target.removeRecycler = null;
    target.noData = null;
    target.keyboardLayout = null;
    target.keyAddBtn = null;
    target.keySearchBtn = null;

    // Detaching the listeners drops the views' references back to the target.
    addBtnView.setOnClickListener(null);
    // This object's own reference goes too, so it holds no views once unbind ends.
    addBtnView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    // Keys are released in the order they were bound; each release stands alone, so that order is
    // not relied on.
    button1View.setOnClickListener(null);
    button1View = null;
    button2View.setOnClickListener(null);
    button2View = null;
    button3View.setOnClickListener(null);
    button3View = null;
    button4View.setOnClickListener(null);
    button4View = null;
    button5View.setOnClickListener(null);
    button5View = null;
    button6View.setOnClickListener(null);
    button6View = null;
    button7View.setOnClickListener(null);
    button7View = null;
    button8View.setOnClickListener(null);
    button8View = null;
    button9View.setOnClickListener(null);
    button9View = null;
    button10View.setOnClickListener(null);
    button10View = null;
    button11View.setOnClickListener(null);
    button11View = null;
    button12View.setOnClickListener(null);
    button12View = null;
    button13View.setOnClickListener(null);
    button13View = null;
    button14View.setOnClickListener(null);
    button14View = null;
    button15View.setOnClickListener(null);
    button15View = null;
    button16View.setOnClickListener(null);
    button16View = null;
    button17View.setOnClickListener(null);
    button17View = null;
    button18View.setOnClickListener(null);
    button18View = null;
    button19View.setOnClickListener(null);
    button19View = null;
    button20View.setOnClickListener(null);
    button20View = null;
    button21View.setOnClickListener(null);
    button21View = null;
    button22View.setOnClickListener(null);
    button22View = null;
    button23View.setOnClickListener(null);
    button23View = null;
    button24View.setOnClickListener(null);
    button24View = null;
    button25View.setOnClickListener(null);
    button25View = null;
    button26View.setOnClickListener(null);
    button26View = null;
    // With the last key released, every listener the constructor set has been removed.
    button27View.setOnClickListener(null);
    button27View = null;
  }
}
