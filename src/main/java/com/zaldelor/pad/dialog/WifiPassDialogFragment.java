/*
 * Asks for the password of a scanned Wi-Fi network passed in under "param1", shows its SSID as the
 * title and, on submit, hands the SSID, password and a security type to the confirm listener.
 * onCreate reads the network, onCreateView binds the views and then fills the title, and
 * onDestroyView releases the bindings. The security type is taken from the network's capabilities
 * text.
 */
package com.zaldelor.pad.dialog;

import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.pad.R;
import com.zaldelor.pad.base.BaseDialogFragment;
import com.zaldelor.pad.utils.CheckUtils;
import com.zaldelor.pad.utils.T;
import com.zaldelor.pad.widget.StateImageView;

import java.util.HashMap;
import java.util.Map;

public class WifiPassDialogFragment extends BaseDialogFragment {
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.close_btn)
    StateImageView closeBtn;
    @BindView(R.id.edit_name_et)
    EditText mNameEt;
    @BindView(R.id.edit_name_cancel)
    Button meCancel;
    @BindView(R.id.edit_name_submit)
    Button mSubmit;
    Unbinder unbinder;
    private ScanResult mScanResult;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bundle.getParcelable returns null when "param1" is absent; fillData then leaves the
        // title as laid out.
        mScanResult = getArguments().getParcelable("param1");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_wife_pass, container, false);
        // Binding has to come before fillData, which writes to the bound title view; the Unbinder
        // is kept so onDestroyView can release the views.
        unbinder = ButterKnife.bind(this, view);
        fillData();
        return view;
    }

    private void fillData() {
        if (!CheckUtils.isNull(mScanResult)) {
            title.setText(mScanResult.SSID);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.close_btn, R.id.edit_name_cancel, R.id.edit_name_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_btn:
                dismiss();
                break;
            case R.id.edit_name_cancel:
                dismiss();
                break;
            case R.id.edit_name_submit:
                // security type: 3 = WPA2/WPA-PSK, 2 = WPA, 1 = WEP, 0 = open
                int type = 0;
                // WPA2 and WPA-PSK are tested before plain WPA because "WPA2" also contains "WPA".
                // For example, "[WPA2-PSK-CCMP][ESS]" gives 3, "[WPA-EAP-TKIP][ESS]" gives 2,
                // "[WEP][ESS]" gives 1 and "[ESS]" stays 0.
                if (!mScanResult.capabilities.contains("WPA2") && !mScanResult.capabilities.contains("WPA-PSK")) {
                    if (mScanResult.capabilities.contains("WPA")) {
                        type = 2;
                    } else {
                        if (mScanResult.capabilities.contains("WEP")) {
                            type = 1;
                        }
                    }
                } else {
                    type = 3;
                }
                // After trimming, a password of spaces only counts as empty, both for the length
                // check and in the map passed on.
                String pass = mNameEt.getText().toString().trim();
                // Applies to WPA types only, not to open or WEP; returning early keeps the dialog
                // open for correction.
                if (type >= 2 && pass.length() < 8) {
                    T.show("密码最少8位");
                    return;
                }

                // The listener gets the SSID, the trimmed password and the type (boxed as an
                // Integer) under param1 to param3. The dialog closes whether or not a listener is
                // set.
                Map<String, Object> stringMap = new HashMap<>();
                stringMap.put("param1", mScanResult.SSID);
                stringMap.put("param2", pass);
                stringMap.put("param3", type);
                if (mOnConfirmClickListener != null) {
                    mOnConfirmClickListener.onChildItemClick(R.id.edit_name_submit, stringMap);
                }
                dismiss();
                break;
        }
    }


}
