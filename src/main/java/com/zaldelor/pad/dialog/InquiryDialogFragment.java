/*
 * Shows a two-button confirmation dialog whose message, button labels and action id come from a
 * Builder. Builder.show calls newInstance, which packs those values into the fragment's arguments.
 * onCreate reads them back, and onViewCreated puts them on the views. Pressing submit passes the
 * action id to the confirm listener the Builder attached and then dismisses; cancel only
 * dismisses.
 */
package com.zaldelor.pad.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.pad.R;
import com.zaldelor.pad.base.BaseDialogFragment;
import com.zaldelor.pad.listener.OnConfirmClickListener;

/**
 * 询问dialogFragment
 */
public class InquiryDialogFragment extends BaseDialogFragment {
    @BindView(R.id.cancel)
    Button cancel;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.loss_information)
    TextView lossInformation;
    private String mCancelButtonTitle;
    private String mSubmitButtonTitle;
    private String hite;
    /**
     * Echoed back to the confirm listener so one listener can tell which action was confirmed; 0
     * when the argument is missing.
     */
    private int onClickId;

    private Unbinder unbinder;

    public InquiryDialogFragment() {
        super();
    }

    /**
     * Values travel through the arguments Bundle rather than fields, so onCreate can read them
     * again when the framework recreates the fragment.
     */
    public static InquiryDialogFragment newInstance(String cancelButtonTitle, String submitButtonTitle, String hite, int onClickId) {
        InquiryDialogFragment fragment = new InquiryDialogFragment();
        Bundle args = new Bundle();
        args.putString("param1", cancelButtonTitle);
        args.putString("param2", submitButtonTitle);
        args.putString("param3", hite);
        args.putInt("param4", onClickId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mCancelButtonTitle = getArguments().getString("param1");
            mSubmitButtonTitle = getArguments().getString("param2");
            hite = getArguments().getString("param3");
            onClickId = getArguments().getInt("param4", 0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_inquiry_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreate, so the strings read from the arguments are already in place.
        lossInformation.setText(hite);
        cancel.setText(mCancelButtonTitle);
        submit.setText(mSubmitButtonTitle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @OnClick({R.id.cancel, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.submit:
                // The listener is attached by Builder.show and is not part of the arguments;
                // without one, submit only dismisses.
                if (mOnConfirmClickListener != null) {
                    // Example: a dialog built with setView(7) calls onChildItemClick(7, "") here;
                    // the second argument is always empty.
                    mOnConfirmClickListener.onChildItemClick(onClickId, "");
                }
                dismiss();
                break;
        }
    }

    public static Builder createBuilder(FragmentManager fragmentManager) {
        return new Builder(fragmentManager);
    }


    /**
     * Collects the dialog's settings, each setter returning the builder for chaining; show reads
     * the values at the moment it is called, so it must come last.
     */
    public static class Builder {
        private FragmentManager mFragmentManager;
        /**
         * Default message and button labels, used when the matching setter is not called.
         */
        private String hite = "确认删除吗？";

        private String mCancelButtonTitle = "取消";
        private String mSubmitButtonTitle = "确定";

        private OnConfirmClickListener mListener;
        /**
         * Tag passed to FragmentManager for every dialog this builder shows.
         */
        private String mTag = "actionSheet";
        /**
         * Passed to newInstance as onClickId and echoed to the listener on submit; defaults to 0.
         */
        private int view;

        public Builder(FragmentManager fragmentManager) {
            mFragmentManager = fragmentManager;
        }


        public Builder setHite(String hite) {
            this.hite = hite;
            return this;
        }

        public Builder setmCancelButtonTitle(String mCancelButtonTitle) {
            this.mCancelButtonTitle = mCancelButtonTitle;
            return this;
        }

        public Builder setmSubmitButtonTitle(String mSubmitButtonTitle) {
            this.mSubmitButtonTitle = mSubmitButtonTitle;
            return this;
        }

        public Builder setListener(OnConfirmClickListener listener) {
            mListener = listener;
            return this;
        }

        public Builder setView(int view) {
            this.view = view;
            return this;
        }

        /**
         * Creates, wires and shows a new fragment on each call, so calling it twice shows two
         * dialogs; the returned fragment lets the caller dismiss it.
         */
        public InquiryDialogFragment show() {
            InquiryDialogFragment mInquiryDialog = newInstance(mCancelButtonTitle, mSubmitButtonTitle, hite, this.view);
            mInquiryDialog.setOnConfirmClickListener(mListener);
            mInquiryDialog.show(mFragmentManager, mTag);
            return mInquiryDialog;
        }
    }
}
