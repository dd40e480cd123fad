package com.zaldelor.pad;

import android.app.Activity;
import android.os.Bundle;

// Finishes immediately without showing any UI
public class ManageSpaceActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
