/*
 * Connects the views of a CouponsDialogFragment layout to its fields, including the close button,
 * and forwards close clicks to onViewClicked; unbind clears them again. Each lookup throws if the
 * id is missing or the view has the wrong type.
 */
package com.zaldelor.pad.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.pad.R;
import com.zaldelor.pad.widget.StateImageView;

public class CouponsDialogFragment_ViewBinding implements Unbinder {
    private CouponsDialogFragment target;

    /**
     * Held apart from target.closeBtn, so unbind can still remove the listener after that field
     * has been set to null.
     */
    private View closeBtnView;

    @UiThread
    public CouponsDialogFragment_ViewBinding(CouponsDialogFragment target, View source) {
        this.target = target;

        target.couponsTitle =
                Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'couponsTitle'",
                        TextView.class);
        target.mRecycler =
                Utils.findRequiredViewAsType(source, R.id.coupons_recycler, "field 'mRecycler'",
                        RecyclerView.class);
        target.rootLayout =
                Utils.findRequiredViewAsType(source, R.id.layout, "field 'rootLayout'",
                        LinearLayout.class);
        View view;
        // The close button is looked up once as a plain view for the listener, then cast to
        // StateImageView for the field.
        view = Utils.findRequiredView(source, R.id.close_btn, "field 'closeBtn' and method " +
                "'onViewClicked'");
        target.closeBtn = Utils.castView(view, R.id.close_btn, "field 'closeBtn'",
                StateImageView.class);
        closeBtnView = view;
        // The debouncing listener ignores a click that comes right after another, so a quick
        // double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'",
                TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponsDialogFragment target = this.target;
        // Calling unbind a second time throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.couponsTitle = null;
        target.mRecycler = null;
        target.rootLayout = null;
        target.closeBtn = null;
        target.noData = null;

        // Detaching the listener stops it from holding on to the fragment after unbind.
        closeBtnView.setOnClickListener(null);
        closeBtnView = null;
    }
}
