/*
 * Wires a create-order fragment's layout views into its fields and routes their events back to it,
 * using ButterKnife's helper calls. The constructor looks up each view in the source hierarchy by
 * resource id, casts it to the field's declared type and stores it on the target. Clickable
 * controls forward to the target's onViewClicked and radio buttons forward to onChekChanged. The
 * binding keeps its own references to every view that got a listener so that unbind can detach
 * them. unbind clears the target's fields and those listeners, and may run only once per binding.
 */
package com.zaldelor.pad.ui.orders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.pad.R;
import com.zaldelor.pad.widget.StateImageView;

/**
 * Holds the link between one fragment instance and the views found in one inflated layout. Create
 * it after the layout exists, and call unbind before that layout is discarded.
 */
public class CreateOrdersUserInfoRightFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses it as the already-cleared flag.
     */
    private CreateOrdersUserInfoRightFragment target;

    /**
     * Each of these fields keeps a view that received a listener, typed as View, so unbind can
     * remove that listener later. Views bound without a listener are only stored on the target and
     * have no field here.
     */
    private View submitBtnView;
    private View rightBt1View;
    private View rightBt2View;
    private View rightBt3View;
    private View rightTab1View;
    private View rightTab2View;
    private View pickupAddAddressLayoutView;
    private View rightTab5View;
    private View rightTab6View;
    private View rightTab4View;
    private View subtractBtnView;
    private View addBtnView;
    private View userInfoRightAddAddressLayoutView;
    private View rightTab3View;
    private View sendAddAddressLayoutView;
    private View sendAddressLayoutView;

    /**
     * Annotated for the main thread because it attaches listeners and touches views. If any id is
     * missing from source or is the wrong widget type, the lookup throws with the quoted field
     * name in its message, and binding stops partway through.
     */
    @UiThread
    public CreateOrdersUserInfoRightFragment_ViewBinding(final CreateOrdersUserInfoRightFragment target,
            View source) {
        this.target = target;

        // Reused scratch variable: each listener-bearing view is looked up untyped, then cast and
        // stored, then given its listener.
        View view;
        // The description string names both the field and the handler method, so an error message
        // identifies everything that depends on this id.
        view = Utils.findRequiredView(source, R.id.submit_btn, "field 'mSubmitBtn' and method 'onViewClicked'");
        // castView checks the type separately from the lookup, so a layout that puts a different
        // widget under this id fails here rather than later in the fragment.
        target.mSubmitBtn = Utils.castView(view, R.id.submit_btn, "field 'mSubmitBtn'", Button.class);
        submitBtnView = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // current one, so a fast double tap on submit reaches onViewClicked once. The listener
        // captures the constructor's target parameter, not the field, so only removing it in
        // unbind stops calls into the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The ten click-bound views all share the single handler onViewClicked, which must tell
        // them apart by the view passed to it, e.g. by its id.
        view = Utils.findRequiredView(source, R.id.user_info_right_bt1, "field 'mRightBt1' and method 'onViewClicked'");
        target.mRightBt1 = Utils.castView(view, R.id.user_info_right_bt1, "field 'mRightBt1'", Button.class);
        rightBt1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_info_right_bt2, "field 'mRightBt2' and method 'onViewClicked'");
        target.mRightBt2 = Utils.castView(view, R.id.user_info_right_bt2, "field 'mRightBt2'", Button.class);
        rightBt2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views bound only as fields, such as these time rows and remark inputs, get no listener
        // and therefore need no tracking field for cleanup.
        target.mPickUpTime = Utils.findRequiredViewAsType(source, R.id.user_info_pick_up_time, "field 'mPickUpTime'",LinearLayout.class);
        target.mUserRemarkEt = Utils.findRequiredViewAsType(source, R.id.user_info_user_remark_et, "field 'mUserRemarkEt'", EditText.class);
        target.mAdminRemarkEt = Utils.findRequiredViewAsType(source, R.id.user_info_admin_remark_et, "field 'mAdminRemarkEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.user_info_right_bt3, "field 'mRightBt3' and method 'onViewClicked'");
        target.mRightBt3 = Utils.castView(view, R.id.user_info_right_bt3, "field 'mRightBt3'", Button.class);
        rightBt3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mDeliveryTime = Utils.findRequiredViewAsType(source, R.id.user_info_delivery_time, "field 'mDeliveryTime'",LinearLayout.class);
        target.fragmentCreateOrdersUserInfoRightToolbar = Utils.findRequiredViewAsType(source, R.id.fragment_create_orders_user_info_right_toolbar, "field 'fragmentCreateOrdersUserInfoRightToolbar'", Toolbar.class);
        // Radio buttons are bound to onChekChanged, not to clicks, and they are not debounced.
        view = Utils.findRequiredView(source, R.id.user_info_right_tab1, "field 'userInfoRightTab1' and method 'onChekChanged'");
        target.userInfoRightTab1 = Utils.castView(view, R.id.user_info_right_tab1, "field 'userInfoRightTab1'", RadioButton.class);
        rightTab1View = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // A check-change listener fires on every state change in both directions, so
            // onChekChanged receives p1 false when a tab is unchecked as well as true when one is
            // checked.
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onChekChanged(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_info_right_tab2, "field 'userInfoRightTab2' and method 'onChekChanged'");
        target.userInfoRightTab2 = Utils.castView(view, R.id.user_info_right_tab2, "field 'userInfoRightTab2'", RadioButton.class);
        rightTab2View = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onChekChanged(p0, p1);
            }
        });
        // The pickup and send sections each bind a region description and a detail text.
        target.pickupRegionalDesc = Utils.findRequiredViewAsType(source, R.id.pickup_regionalDesc, "field 'pickupRegionalDesc'", TextView.class);
        target.pickupDetail = Utils.findRequiredViewAsType(source, R.id.pickup_detail, "field 'pickupDetail'", TextView.class);
        // The pickup add-address layout is a clickable LinearLayout, so clicks on the whole row
        // reach onViewClicked like button clicks.
        view = Utils.findRequiredView(source, R.id.pickup_add_address_layout, "field 'pickupAddAddressLayout' and method 'onViewClicked'");
        target.pickupAddAddressLayout = Utils.castView(view, R.id.pickup_add_address_layout, "field 'pickupAddAddressLayout'", LinearLayout.class);
        pickupAddAddressLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // pickupAddressLayout is bound without a listener, unlike sendAddressLayout below, so taps
        // on it are not forwarded to the fragment by this binding.
        target.pickupAddressLayout = Utils.findRequiredViewAsType(source, R.id.pickup_address_layout, "field 'pickupAddressLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.user_info_right_tab5, "field 'userInfoRightTab5' and method 'onChekChanged'");
        target.userInfoRightTab5 = Utils.castView(view, R.id.user_info_right_tab5, "field 'userInfoRightTab5'", RadioButton.class);
        rightTab5View = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onChekChanged(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_info_right_tab6, "field 'userInfoRightTab6' and method 'onChekChanged'");
        target.userInfoRightTab6 = Utils.castView(view, R.id.user_info_right_tab6, "field 'userInfoRightTab6'", RadioButton.class);
        rightTab6View = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onChekChanged(p0, p1);
            }
        });
        target.sendRegionalDesc = Utils.findRequiredViewAsType(source, R.id.send_regionalDesc, "field 'sendRegionalDesc'", TextView.class);
        target.sendDetail = Utils.findRequiredViewAsType(source, R.id.send_detail, "field 'sendDetail'", TextView.class);
        view = Utils.findRequiredView(source, R.id.user_info_right_tab4, "field 'userInfoRightTab4' and method 'onChekChanged'");
        target.userInfoRightTab4 = Utils.castView(view, R.id.user_info_right_tab4, "field 'userInfoRightTab4'", RadioButton.class);
        rightTab4View = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onChekChanged(p0, p1);
            }
        });
        // The subtract and add controls are StateImageView widgets bound around the count field;
        // their clicks go through the same shared handler.
        view = Utils.findRequiredView(source, R.id.subtract_btn, "field 'subtractBtn' and method 'onViewClicked'");
        target.subtractBtn = Utils.castView(view, R.id.subtract_btn, "field 'subtractBtn'", StateImageView.class);
        subtractBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // count is an editable EditText, so the fragment cannot assume its text only changes
        // through the add and subtract handlers.
        target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", EditText.class);
        view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'onViewClicked'");
        target.addBtn = Utils.castView(view, R.id.add_btn, "field 'addBtn'", StateImageView.class);
        addBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The order of lookups follows no layout order; any field can be moved within the
        // constructor as long as it is still assigned before its listener is attached.
        target.takeMag = Utils.findRequiredViewAsType(source, R.id.take_mag, "field 'takeMag'", TextView.class);
        view = Utils.findRequiredView(source, R.id.user_info_right_add_address_layout, "field 'userInfoRightAddAddressLayout' and method 'onViewClicked'");
        target.userInfoRightAddAddressLayout = Utils.castView(view, R.id.user_info_right_add_address_layout, "field 'userInfoRightAddAddressLayout'", LinearLayout.class);
        userInfoRightAddAddressLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // textView2 is a plain bound field, with the name taken directly from its resource id.
        target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.user_info_right_tab3, "field 'userInfoRightTab3' and method 'onChekChanged'");
        target.userInfoRightTab3 = Utils.castView(view, R.id.user_info_right_tab3, "field 'userInfoRightTab3'", RadioButton.class);
        rightTab3View = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onChekChanged(p0, p1);
            }
        });
        target.sendMsg = Utils.findRequiredViewAsType(source, R.id.send_msg, "field 'sendMsg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.send_add_address_layout, "field 'sendAddAddressLayout' and method 'onViewClicked'");
        target.sendAddAddressLayout = Utils.castView(view, R.id.send_add_address_layout, "field 'sendAddAddressLayout'", LinearLayout.class);
        sendAddAddressLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // sendAddressLayout both stores a field and takes clicks, so it needs a tracking field
        // here and cleanup in unbind.
        view = Utils.findRequiredView(source, R.id.send_address_layout, "field 'sendAddressLayout' and method 'onViewClicked'");
        target.sendAddressLayout = Utils.castView(view, R.id.send_address_layout, "field 'sendAddressLayout'", LinearLayout.class);
        sendAddressLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * CallSuper requires any subclass that overrides unbind to call this version, otherwise fields
     * and listeners stay attached.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The field is read into a local before it is cleared, so the rest of the method can still
        // reach the fragment.
        CreateOrdersUserInfoRightFragment target = this.target;
        // A second unbind throws IllegalStateException, because this.target was nulled by the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared before any other work, so even if a later step throws,
        // the binding already counts as unbound.
        this.target = null;

        // All thirty fields that the constructor assigned are nulled, so the fragment keeps no
        // references to the discarded view hierarchy. Any fragment code that runs after unbind
        // must expect these fields to be null.
        target.mSubmitBtn = null;
        target.mRightBt1 = null;
        target.mRightBt2 = null;
        target.mPickUpTime = null;
        target.mUserRemarkEt = null;
        target.mAdminRemarkEt = null;
        target.mRightBt3 = null;
        target.mDeliveryTime = null;
        target.fragmentCreateOrdersUserInfoRightToolbar = null;
        target.userInfoRightTab1 = null;
        target.userInfoRightTab2 = null;
        target.pickupRegionalDesc = null;
        target.pickupDetail = null;
        target.pickupAddAddressLayout = null;
        target.pickupAddressLayout = null;
        target.userInfoRightTab5 = null;
        target.userInfoRightTab6 = null;
        target.sendRegionalDesc = null;
        target.sendDetail = null;
        target.userInfoRightTab4 = null;
        target.subtractBtn = null;
        target.count = null;
        target.addBtn = null;
        target.takeMag = null;
        target.userInfoRightAddAddressLayout = null;
        target.textView2 = null;
        target.userInfoRightTab3 = null;
        target.sendMsg = null;
        target.sendAddAddressLayout = null;
        target.sendAddressLayout = null;

        // Each tracked view gets its listener removed before the reference is dropped, which
        // breaks the listener's captured link to the fragment. Radio-button views are cast back to
        // CompoundButton because they are stored as plain View but carry a check-change listener,
        // not a click listener.
        submitBtnView.setOnClickListener(null);
        submitBtnView = null;
        rightBt1View.setOnClickListener(null);
        rightBt1View = null;
        rightBt2View.setOnClickListener(null);
        rightBt2View = null;
        rightBt3View.setOnClickListener(null);
        rightBt3View = null;
        ((CompoundButton) rightTab1View).setOnCheckedChangeListener(null);
        rightTab1View = null;
        ((CompoundButton) rightTab2View).setOnCheckedChangeListener(null);
        rightTab2View = null;
        pickupAddAddressLayoutView.setOnClickListener(null);
        pickupAddAddressLayoutView = null;
        ((CompoundButton) rightTab5View).setOnCheckedChangeListener(null);
        rightTab5View = null;
        ((CompoundButton) rightTab6View).setOnCheckedChangeListener(null);
        rightTab6View = null;
        ((CompoundButton) rightTab4View).setOnCheckedChangeListener(null);
        rightTab4View = null;
        subtractBtnView.setOnClickListener(null);
        subtractBtnView = null;
        addBtnView.setOnClickListener(null);
        addBtnView = null;
        userInfoRightAddAddressLayoutView.setOnClickListener(null);
        userInfoRightAddAddressLayoutView = null;
        ((CompoundButton) rightTab3View).setOnCheckedChangeListener(null);
        rightTab3View = null;
        sendAddAddressLayoutView.setOnClickListener(null);
        sendAddAddressLayoutView = null;
        // This is the last tracked view; after this step the binding holds no references to views
        // or to the fragment.
        sendAddressLayoutView.setOnClickListener(null);
        sendAddressLayoutView = null;
    }
}
