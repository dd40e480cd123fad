/*
 * Shows details of a scanned Wi-Fi network passed in under "param1": its name, signal strength
 * text, raw capabilities, frequency and the current link speed. The finish and close buttons only
 * dismiss. The not-save button first posts a sticky WifiEvent notSave carrying the scanned
 * network, then dismisses. Views are bound in onCreateView before fillData runs and are released
 * in onDestroyView.
 */
package com.zaldelor.pad.dialog;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.pad.R;
import com.zaldelor.pad.base.BaseDialogFragment;
import com.zaldelor.pad.eventbus.WifiEvent;
import com.zaldelor.pad.utils.CheckUtils;
import com.zaldelor.pad.utils.Utils;
import com.zaldelor.pad.utils.WifiAdminUtils;
import com.zaldelor.pad.widget.StateButton;
import com.zaldelor.pad.widget.StateImageView;

public class WifiStrongDialogFragment extends BaseDialogFragment {
    @BindView(R.id.txt_signal_strength)
    TextView txtSignalStrength;
    @BindView(R.id.link_speed)
    TextView linkSpeed;
    @BindView(R.id.frequency)
    TextView frequency;
    @BindView(R.id.txt_security_level)
    TextView txtSecurityLevel;
    @BindView(R.id.close_btn)
    StateImageView closeBtn;
    @BindView(R.id.tv_title)
    TextView wifiName;
    @BindView(R.id.finish_btn)
    StateButton finishBtn;
    @BindView(R.id.not_save_btn)
    StateButton notSaveBtn;
    private Unbinder unbinder;
    private ScanResult mScanResult;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mScanResult = getArguments().getParcelable("param1");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_wifi_strong_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        fillData();
        return view;
    }

    private void fillData() {
        // Link speed comes from the device's current connection, not from the scan result, so it
        // describes whatever network is connected at that moment.
        WifiAdminUtils wifiAdminUtils = new WifiAdminUtils(Utils.getContext());
        WifiInfo mWifiInfo = wifiAdminUtils.getWifiManager().getConnectionInfo();
        if (!CheckUtils.isNull(mScanResult)) {
            wifiName.setText(mScanResult.SSID);
            // Nothing is filled when no network was passed. A scanned frequency of 2437 MHz, for
            // example, is shown as "2.437GHz".
            txtSignalStrength.setText(WifiAdminUtils.singlLevToStr(mScanResult.level));
            txtSecurityLevel.setText(mScanResult.capabilities);
            // ScanResult.frequency is in MHz
            frequency.setText((mScanResult.frequency / 1000f) + "GHz");
            linkSpeed.setText(mWifiInfo.getLinkSpeed() + "Mbps");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView. A second call would throw, because the binding
        // clears its target on the first unbind.
        unbinder.unbind();
    }

    @OnClick({R.id.finish_btn, R.id.close_btn, R.id.not_save_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finish_btn:
                dismiss();
                break;
            case R.id.close_btn:
                dismiss();
                break;
            case R.id.not_save_btn:
                // Because notSave is posted sticky, a subscriber that registers after this dialog
                // has closed still receives it.
                if (!CheckUtils.isNull(mScanResult)) {
                    WifiEvent.postHasData(WifiEvent.Message.notSave, mScanResult);
                }
                dismiss();
                break;
        }
    }
}
