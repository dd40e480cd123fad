/*
 * Gives every fragment page the same plumbing: the activity and resources are cached on attach,
 * EventBus registration is optional, Retrofit calls are collected in one lazily made
 * CompositeSubscription, and a single reused ProgressDialog is shown and hidden on demand.
 * onDestroy tears these down in a fixed order: the progress dialog is dismissed, requests are
 * unsubscribed, EventBus is unregistered, and only then does the superclass run. Helpers set up
 * RecyclerView layout managers and close the page by popping the fragment stack. Empty hooks such
 * as initListener, initAdapter, showNullLayout and showContentLayout are there for subclasses to
 * override.
 */
package com.zaldelor.pad.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zaldelor.pad.retrofit.ApiStores;
import com.zaldelor.pad.retrofit.AppClient;

import org.greenrobot.eventbus.EventBus;

import me.yokeyword.fragmentation.SupportFragment;
import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the app's fragments. A dialog shown with getChildFragmentManager() reports its dismissal
 * to onDismiss (see BaseDialogFragment).
 */
public abstract class BaseFragment extends SupportFragment implements DialogInterface.OnDismissListener {
    /**
     * Generic argument keys that every subclass can use for its arguments bundle; the meaning of
     * each key is up to the subclass.
     */
    protected static final String ARG_PARAM1 = "param1";
    protected static final String ARG_PARAM2 = "param2";
    protected static final String ARG_PARAM3 = "param3";
    protected static final String ARG_PARAM4 = "param4";
    protected static final String ARG_PARAM5 = "param5";
    protected Activity activity;
    protected Resources resources;
    private CompositeSubscription mCompositeSubscription;
    private ProgressDialog mProgressDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
        resources = context.getResources();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // useEventBus is asked here and again in onDestroy, so it must give the same answer both
        // times for register and unregister to pair up.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    protected abstract void initView();

    protected void initListener() {
    }

    protected void initAdapter() {
    }

    /**
     * 如果要使用EventBus请将此方法返回true
     */
    protected boolean useEventBus() {
        return false;
    }

    /**
     * Empty by default; pages with an empty-state view override this and showContentLayout to
     * switch between the two.
     */
    protected void showNullLayout() {
    }

    protected void showContentLayout() {
    }

    /**
     * Empty by default; a BaseDialogFragment shown with getChildFragmentManager calls this when it
     * closes, so a subclass overrides it to react to that.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
    }

    public void showProgressDialog() {
        // Made once and reused, so repeated calls show the same dialog instead of stacking new
        // ones.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(_mActivity);
            // A touch outside does not close it; only the cancelable default still lets the back
            // key do so.
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.show();
    }

    public void dismissProgressDialog() {
        // Calling this with nothing shown, or before any dialog was made, does nothing.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public String getText(TextView textView) {
        return textView.getText().toString().trim();
    }

    public ApiStores apiStores() {
        return AppClient.retrofit().create(ApiStores.class);
    }

    /**
     * Raw types: some callers pair a reply type with a callback of another bean type.
     */
    public void addSubscription(Observable observable, Subscriber subscriber) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(AppClient.subscribe(observable, subscriber));
    }

    protected void initLinearRecyclerView(RecyclerView recyclerView) {
        // Vertical list on the fragment's activity context.
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
    }

    protected void initGridRecyclerView(RecyclerView recyclerView, int spanCount) {
        // A spanCount of 3, for example, lays items out three per row.
        recyclerView.setLayoutManager(new GridLayoutManager(_mActivity, spanCount));
    }

    /**
     * Closes this page by popping it from the fragment stack.
     */
    protected void finish() {
        pop();
    }

    @Override
    public void onDestroy() {
        // Closing the dialog first keeps it from outliving the page's window.
        dismissProgressDialog();
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
