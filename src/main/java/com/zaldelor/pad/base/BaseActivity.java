package com.zaldelor.pad.base;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Base of the app's activities; each sets up its views in initView.
 */
public abstract class BaseActivity extends SupportActivity {

    protected abstract void initView();

    protected void initListener() {
    }
}
