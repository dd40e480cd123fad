/*
 * Implements the adapter library's item click interface as a no-op: taps are ignored and long
 * presses always return false.
 */
package com.zaldelor.pad.listener;

import android.view.View;
import android.view.ViewGroup;

import com.mcxtzhang.commonadapter.rv.OnItemClickListener;

public class MyOnItemClickListener implements OnItemClickListener{
    @Override
    public void onItemClick(ViewGroup parent, View view, Object o, int position) {

    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
        return false;
    }
}
