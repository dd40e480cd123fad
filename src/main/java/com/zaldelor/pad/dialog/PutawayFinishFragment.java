/*
 * Shows that a whole order has been put away, with the item count taken from the RecheckBean
 * passed in the arguments. newInstance stores the bean, onCreate reads it back into mRecheckBean,
 * and onViewCreated renders the count, so the bean must be present before the view is built. The
 * print button notifies the confirm listener and closes; the close button only closes.
 */
package com.zaldelor.pad.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.pad.R;
import com.zaldelor.pad.base.BaseDialogFragment;
import com.zaldelor.pad.bean.RecheckBean;
import com.zaldelor.pad.widget.StateButton;

/**
 * 整单上架完成：打印按钮通知监听打印小票
 */
public class PutawayFinishFragment extends BaseDialogFragment {
    /**
     * Bound as a field so onViewCreated can attach its own click listener.
     */
    @BindView(R.id.close_btn)
    ImageView closeBtn;
    @BindView(R.id.count_text)
    TextView countText;
    @BindView(R.id.print_receipt_btn)
    StateButton printBtn;
    Unbinder unbinder;
    /**
     * Read from the "param1" argument in onCreate.
     */
    private RecheckBean mRecheckBean;

    /**
     * The bean goes in as a Parcelable so it survives being saved and restored with the fragment's
     * arguments.
     */
    public static PutawayFinishFragment newInstance(RecheckBean bean, String param2) {
        PutawayFinishFragment fragment = new PutawayFinishFragment();
        Bundle args = new Bundle();
        args.putParcelable("param1", bean);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mRecheckBean stays null.
        if (getArguments() != null) {
            mRecheckBean = getArguments().getParcelable("param1");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_putaway_finish, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With getProTotal() returning 12 the text reads "共12件,已全部上架".
        countText.setText("共" + mRecheckBean.getProTotal() + "件,已全部上架");
        // The binding gives the close button no click handler.
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Sends the print button's id with null data; with no listener set, the dialog still closes.
     */
    @OnClick(R.id.print_receipt_btn)
    public void onViewClicked(View view) {
        if (mOnConfirmClickListener != null) {
            mOnConfirmClickListener.onChildItemClick(R.id.print_receipt_btn, null);
        }
        dismiss();
    }
}
