/*
 * A dialog showing only an indeterminate spinner; touches outside it do not dismiss it.
 */
package com.zaldelor.pad.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * 加载中提示框
 */

public class ZProgressHUD extends Dialog {

    public ZProgressHUD(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
        setCanceledOnTouchOutside(false);
    }
}
