/*
 * Connects the views of a ClothesOperateStatusDialogFragment layout to its fields and routes
 * close-button clicks to its onViewClicked; unbind undoes this. The constructor is marked for the
 * UI thread, and unbind may be called only once.
 */
package com.zaldelor.pad.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.pad.R;

public class ClothesOperateStatusDialogFragment_ViewBinding implements Unbinder {
    private ClothesOperateStatusDialogFragment target;

    /**
     * Kept so unbind can detach the click listener set on it.
     */
    private View redImgCloseBtnView;

    @UiThread
    public ClothesOperateStatusDialogFragment_ViewBinding(ClothesOperateStatusDialogFragment target,
                                                          View source) {
        this.target = target;

        target.tvClothesName =
                Utils.findRequiredViewAsType(source, R.id.tv_clothes_name, "field 'tvClothesName'",
                        TextView.class);
        target.tvBarCode =
                Utils.findRequiredViewAsType(source, R.id.tv_code_no, "field 'tvBarCode'",
                        TextView.class);
        target.recyclerView =
                Utils.findRequiredViewAsType(source, R.id.rv_pass_status, "field 'recyclerView'",
                        RecyclerView.class);
        View view;
        // Throws if the id is missing from the layout; the quoted text names the member for the
        // error message.
        view = Utils.findRequiredView(source, R.id.red_img_close_btn, "method " + "'onViewClicked'");
        redImgCloseBtnView = view;
        // The debouncing listener ignores a click that arrives right after another, so a quick
        // double tap reaches onViewClicked once.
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
        ClothesOperateStatusDialogFragment target = this.target;
        // A second unbind fails fast instead of clearing an already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvClothesName = null;
        target.tvBarCode = null;
        target.recyclerView = null;

        // Removing the listener drops its reference to the fragment.
        redImgCloseBtnView.setOnClickListener(null);
        redImgCloseBtnView = null;
    }
}
