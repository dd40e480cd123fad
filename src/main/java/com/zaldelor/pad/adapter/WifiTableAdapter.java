package com.zaldelor.pad.adapter;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.pad.R;
import com.zaldelor.pad.utils.WifiAdminUtils;

import java.util.List;

/**
 * Rows of scanned Wi-Fi networks: name and a signal icon (open or locked). With showConnectState
 * the connected network's row also says so.
 */
public class WifiTableAdapter extends CommonAdapter<ScanResult> {
    private boolean showConnectState;
    private WifiAdminUtils mWifiAdmin;

    public WifiTableAdapter(Context context, List<ScanResult> datas, boolean showConnectState) {
        super(context, datas, R.layout.adapter_wifi_table);
        this.showConnectState = showConnectState;
        mWifiAdmin = new WifiAdminUtils(context);
    }

    @Override
    public void convert(ViewHolder holder, ScanResult item) {
        TextView wifiName = (TextView) holder.getView(R.id.txt_wifi_name);
        TextView wifiState = (TextView) holder.getView(R.id.txt_wifi_state);
        ImageView levelIco = (ImageView) holder.getView(R.id.img_wifi_level_ico);
        wifiName.setText(item.SSID);
        wifiState.setVisibility(showConnectState && mWifiAdmin.isConnect(item) ? View.VISIBLE : View.GONE);
        // Same icons as the connected row of WifiListFragment: level is in dBm, weaker as it falls.
        int level = Math.abs(item.level);
        if (mWifiAdmin.checkIsCurrentWifiHasPassword(item.capabilities)) {
            levelIco.setImageResource(level > 70 ? R.mipmap.wifi_3 : level > 50 ? R.mipmap.wifi_2 : R.mipmap.wifi_1);
        } else {
            levelIco.setImageResource(level > 70 ? R.mipmap.wifi_none_3 : level > 50 ? R.mipmap.wifi_none_2 : R.mipmap.wifi_none_1);
        }
    }
}
