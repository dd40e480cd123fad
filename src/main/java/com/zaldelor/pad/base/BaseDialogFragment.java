/*
 * Gives every dialog the same plumbing: the host activity and its resources are cached on attach,
 * EventBus registration is optional and runs from onCreate to onDestroy, and network calls go
 * through apiStores and addSubscription. Subscriptions collect in one CompositeSubscription that
 * is made on the first request and unsubscribed in onDestroy. useEventBus is asked in both
 * onCreate and onDestroy, so its answer must not change in between, or register and unregister
 * would not pair up. initView and initListener are empty hooks for subclasses.
 */
package com.zaldelor.pad.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.zaldelor.pad.listener.OnConfirmClickListener;
import com.zaldelor.pad.retrofit.ApiStores;
import com.zaldelor.pad.retrofit.AppClient;
import com.zaldelor.pad.utils.KeyBoardUtil;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the app's dialogs. Results go to mOnConfirmClickListener; the dismissal is passed on to
 * a parent fragment that listens for it (BaseFragment does).
 */
public class BaseDialogFragment extends DialogFragment {
    /**
     * Null until setOnConfirmClickListener is called, so a subclass must check it before reporting
     * a result.
     */
    protected OnConfirmClickListener mOnConfirmClickListener;
    protected Activity activity;
    protected Resources resources;
    private CompositeSubscription mCompositeSubscription;

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.mOnConfirmClickListener = onConfirmClickListener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Cached once on attach, so subclasses can use activity and resources without calling
        // getActivity each time.
        activity = getActivity();
        resources = context.getResources();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    protected boolean useEventBus() {
        return false;
    }

    public String getText(EditText editText) {
        // Trims surrounding whitespace, so " 12 " gives "12" and a field holding only spaces gives
        // an empty string.
        return editText.getText().toString().trim();
    }

    protected void hideKeyboard() {
        // getView is null before the view is created or after it is destroyed; in that case no
        // keyboard is hidden.
        if (getView() != null) {
            KeyBoardUtil.hideInputmethod(getView());
        }
    }

    public ApiStores apiStores() {
        // Each call builds a new service proxy from the shared Retrofit instance.
        return AppClient.retrofit().create(ApiStores.class);
    }

    /**
     * Raw types: some callers pair a reply type with a callback of another bean type.
     */
    public void addSubscription(Observable observable, Subscriber subscriber) {
        // Made lazily, so a dialog that never sends a request never creates one.
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(AppClient.subscribe(observable, subscriber));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // getParentFragment is null for a dialog shown from an activity, so the instanceof test
        // fails and nothing is forwarded; only a nested dialog reaches its parent.
        Fragment parent = getParentFragment();
        if (parent instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) parent).onDismiss(dialog);
        }
    }

    @Override
    public void onDestroy() {
        // Dropping pending requests before super.onDestroy keeps their callbacks from running
        // against a destroyed dialog.
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
