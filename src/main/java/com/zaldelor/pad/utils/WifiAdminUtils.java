/*
 * Wraps the application's WifiManager to scan, check the current connection, build a
 * WifiConfiguration, and join or leave a network. Joining goes through createWifiInfo and then
 * addNetwork; leaving pairs getConnNetId with disConnectionWifi. SSIDs are stored and compared
 * wrapped in double quotes, the form WifiManager uses for text names.
 */
package com.zaldelor.pad.utils;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * Scans, joins and leaves Wi-Fi networks through WifiManager.
 */
public class WifiAdminUtils {
    private WifiManager mWifiManager;

    public WifiAdminUtils(Context context) {
        mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public WifiManager getWifiManager() {
        return mWifiManager;
    }

    /**
     * Results arrive as a SCAN_RESULTS_AVAILABLE_ACTION broadcast.
     */
    public void startScan() {
        mWifiManager.startScan();
    }

    /**
     * True when the device is connected to the network of this scan result.
     */
    public boolean isConnect(ScanResult scanResult) {
        WifiInfo info = mWifiManager.getConnectionInfo();
        // A network id of -1 means no configured network is connected. The scan SSID is quoted
        // before the comparison because getSSID returns the name in quotes.
        return info != null && info.getNetworkId() != -1
                && ("\"" + scanResult.SSID + "\"").equals(info.getSSID());
    }

    /**
     * True when the capabilities (e.g. "[WPA2-PSK-CCMP][ESS]") name any security.
     */
    public boolean checkIsCurrentWifiHasPassword(String capabilities) {
        // A substring match is enough here, so capabilities of just "[ESS]" count as an open
        // network.
        return capabilities != null && (capabilities.contains("WPA") || capabilities.contains("WEP")
                || capabilities.contains("PSK") || capabilities.contains("EAP"));
    }

    /**
     * type: 0 open, 1 WEP, 2 WPA, 3 WPA2/WPA-PSK.
     */
    public WifiConfiguration createWifiInfo(String ssid, String password, int type) {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + ssid + "\"";
        if (type == 0) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else if (type == 1) {
            // The WEP and PSK keys are wrapped in quotes so they are read as text passwords rather
            // than hex.
            config.wepKeys[0] = "\"" + password + "\"";
            config.wepTxKeyIndex = 0;
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else {
            config.preSharedKey = "\"" + password + "\"";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            // Type 2 picks the WPA protocol; 3, or any value other than 0, 1 or 2, picks RSN,
            // which is WPA2.
            config.allowedProtocols.set(type == 2 ? WifiConfiguration.Protocol.WPA : WifiConfiguration.Protocol.RSN);
        }
        return config;
    }

    /**
     * Saves the network and connects to it.
     */
    public boolean addNetwork(WifiConfiguration config) {
        int netId = mWifiManager.addNetwork(config);
        // addNetwork returns -1 on failure. Passing true to enableNetwork also disables the other
        // networks so that this one is tried.
        return netId != -1 && mWifiManager.enableNetwork(netId, true);
    }

    public int getConnNetId() {
        return mWifiManager.getConnectionInfo().getNetworkId();
    }

    public void disConnectionWifi(int netId) {
        mWifiManager.disableNetwork(netId);
        mWifiManager.disconnect();
    }

    /**
     * Signal strength in words for a level in dBm.
     */
    public static String singlLevToStr(int level) {
        // Only the magnitude counts: -45 dBm gives 强, -65 gives 中, and -80 gives 弱.
        if (Math.abs(level) <= 50) {
            return "强";
        } else if (Math.abs(level) <= 70) {
            return "中";
        }
        return "弱";
    }
}
