package com.zaldelor.pad.base;

import com.zaldelor.pad.widget.ZProgressHUD;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Base of the app's activities; each sets up its views in initView. A view's loading shows as a
 * progress HUD.
 */
public abstract class BaseActivity extends SupportActivity {
    private ZProgressHUD progressDialog;

    protected abstract void initView();

    protected void initListener() {
    }

    public void showLoading() {
        if (progressDialog == null) {
            progressDialog = new ZProgressHUD(this);
        }
        progressDialog.show();
    }

    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
