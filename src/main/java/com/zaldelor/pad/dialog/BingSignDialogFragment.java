/*
 * Dialog that collects a binding code, either typed into the edit box or read from a USB RFID
 * reader, and hands it to the confirm listener. Card reading starts when the view is created and
 * again on the RFID button, and it is cancelled when the view is destroyed. Scanned numbers arrive
 * as MembershipCardEvent through the event bus. Typed codes are submitted with Enter, Done or the
 * submit button. Each of these paths ends in strbingCode, which passes the code to
 * mOnConfirmClickListener and dismisses the dialog.
 */
package com.zaldelor.pad.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.pad.R;
import com.zaldelor.pad.base.BaseDialogFragment;
import com.zaldelor.pad.eventbus.MembershipCardEvent;
import com.zaldelor.pad.usbrfidreader.UsbrfidReaderHelper;
import com.zaldelor.pad.utils.CheckUtils;
import com.zaldelor.pad.utils.L;
import com.zaldelor.pad.utils.ThreadUtils;
import com.zaldelor.pad.widget.ClearEditText;
import com.zaldelor.pad.widget.StateImageView;

import org.greenrobot.eventbus.Subscribe;

/**
 * 标签
 */

public class BingSignDialogFragment extends BaseDialogFragment {

    /**
     * Argument keys written by newInstance and read back in onCreate into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.close_btn)
    StateImageView closeBtn;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.bing_code_edit)
    ClearEditText bingCodeEdit;
    @BindView(R.id.rfid_btn)
    StateImageView rfidBtn;
    @BindView(R.id.edit_name_cancel)
    Button editNameCancel;
    @BindView(R.id.edit_name_submit)
    Button editNameSubmit;

    private String mParam1;
    private String mParam2;

    Unbinder unbinder;

    public BingSignDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Values go into the argument bundle rather than constructor parameters, because the framework
     * re-creates fragments through the empty constructor and keeps their arguments.
     */
    public static BingSignDialogFragment newInstance(String param1, String param2) {
        BingSignDialogFragment fragment = new BingSignDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bing_sign_dialog, container, false);
        // Binding must happen before title is used, because the bound fields are null until then.
        unbinder = ButterKnife.bind(this, view);
        title.setText("绑标");
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts a card read as soon as the dialog is shown, and the result comes back through
        // onEvent.
        UsbrfidReaderHelper.getInstance().readCardNum();
        initListener();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound views are null, and cancelling the read stops further card events
        // from being triggered for this dialog.
        unbinder.unbind();
        UsbrfidReaderHelper.getInstance().cancelReadCardNum();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void initListener() {
        super.initListener();
        bingCodeEdit.setOnEditorActionListener(mOnEditorActionListener);
    }

    /**
     * Because && binds tighter than ||, this fires either for a non-null key event with the Enter
     * key or for the Done action. Returning false leaves the event unconsumed, so the editor's
     * default handling still runs.
     */
    private TextView.OnEditorActionListener mOnEditorActionListener = (v, actionId, event) -> {
        L.i("event=" + event + "actionId=" + actionId);
        if (!CheckUtils.isNull(event) && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                || actionId == EditorInfo.IME_ACTION_DONE) {
            String strbingCode = getText(bingCodeEdit);
            // Empty input is ignored and the dialog stays open.
            if (!CheckUtils.isEmpty(strbingCode)) {
                strbingCode(strbingCode);
            }
        }
        return false;
    };

    @Subscribe
    public void onEvent(MembershipCardEvent event) {
        // Only the cardNum message is handled, and its data is expected to be the card number as a
        // String.
        switch (event.getMessage()) {
            case cardNum:
                String rfidSecretCard = (String) event.getData();
                strbingCode(rfidSecretCard);
                break;
        }
    }

    @OnClick({R.id.close_btn, R.id.edit_name_cancel, R.id.edit_name_submit, R.id.rfid_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_btn:
                dismiss();
            case R.id.edit_name_cancel:
                dismiss();
                break;
            case R.id.edit_name_submit:
                String strbingCode = getText(bingCodeEdit);
                if (!CheckUtils.isEmpty(strbingCode)) {
                    strbingCode(strbingCode);
                }
                break;
            // Starts another read, for example after the first one returned nothing.
            case R.id.rfid_btn:
                UsbrfidReaderHelper.getInstance().readCardNum();
                break;
        }
    }

    /**
     * Subscriber methods run by default on whichever thread posted the event, so the work is moved
     * to the UI thread before calling the listener and dismissing. The listener always receives
     * R.id.rfid_btn as the id, whatever the input path was. If no listener is set, the code is
     * dropped but the dialog still closes.
     */
    public void strbingCode(String strbingCode) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mOnConfirmClickListener != null)
                    mOnConfirmClickListener.onChildItemClick(R.id.rfid_btn, strbingCode);
                dismiss();
            }
        });
    }
}
