package com.zaldelor.pad.ui;

import android.os.Bundle;

import com.zaldelor.pad.R;
import com.zaldelor.pad.base.BaseActivity;

/**
 * Login screen: hosts SwipingCardFragment, which polls the card reader and offers account login.
 */
public class LoginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initView();
    }

    @Override
    protected void initView() {
        if (findFragment(SwipingCardFragment.class) == null) {
            loadRootFragment(R.id.login_container, SwipingCardFragment.newInstance("", ""));
        }
    }
}
