/*
 * Shows the list of nearby Wi-Fi networks with an on/off switch and a header row for the network
 * currently connected. When the fragment becomes visible it registers a WifiReceiver. Every
 * broadcast that receiver gets rereads the scan results, moves the connected network (when it is
 * first in the list) into the header, sorts the rest into the adapter, and updates the switch from
 * Wi-Fi state changes. Tapping a row or the header goes through isConnect, which either shows
 * details for the connected network, joins an open network on a background thread, or asks for a
 * password first. The receiver is unregistered again when the fragment becomes invisible.
 */
package com.zaldelor.pad.ui.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mcxtzhang.commonadapter.rv.OnItemClickListener;
import com.zaldelor.pad.R;
import com.zaldelor.pad.adapter.WifiTableAdapter;
import com.zaldelor.pad.base.BaseFragment;
import com.zaldelor.pad.bean.ComparatorComment;
import com.zaldelor.pad.dialog.WifiPassDialogFragment;
import com.zaldelor.pad.dialog.WifiStrongDialogFragment;
import com.zaldelor.pad.eventbus.WifiEvent;
import com.zaldelor.pad.listener.MyOnItemClickListener;
import com.zaldelor.pad.listener.OnConfirmClickListener;
import com.zaldelor.pad.utils.CheckUtils;
import com.zaldelor.pad.utils.T;
import com.zaldelor.pad.utils.ThreadUtils;
import com.zaldelor.pad.utils.WifiAdminUtils;
import com.zaldelor.pad.widget.SwitchButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * Wifi 网络列表
 */
public class WifiListFragment extends BaseFragment {
    @BindView(R.id.switch_btn)
    SwitchButton switchBtn;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.wifi_recycler_view)
    LinearLayout wifiRecyclerView;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.link_wif_layout)
    RelativeLayout linkWifLayout;
    @BindView(R.id.load_wife_txt)
    TextView loadWifeTxt;
    @BindView(R.id.switch_layout)
    LinearLayout switchLayout;
    @BindView(R.id.txt_wifi_name)
    TextView txtWifiName;
    @BindView(R.id.img_wifi_level_ico)
    ImageView imgWifiLevelIco;
    Unbinder unbinder;
    private WifiTableAdapter mWifiTableAdapter;
    /**
     * The adapter is created with this empty list; later scans reach the adapter through setDatas
     * in setConnect.
     */
    private List<ScanResult> mlist;
    /**
     * Network shown in the header: set by setConnect when the first scan result is the connected
     * one, cleared by showNullWifi, and reused when the header is tapped.
     */
    private ScanResult scanResult;
    private boolean loadSucceed;
    /**
     * A new receiver is created on every registerReceiver call; onSupportInvisible unregisters
     * whichever one is held at that moment.
     */
    private WifiReceiver mReceiver;
    private WifiAdminUtils mWifiAdmin;
    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    /**
     * ARG_PARAM1 is also the key for the ScanResult placed in both dialogs' arguments, and the
     * ARG_PARAM keys are read from the password dialog's result map.
     */
    private static final String ARG_PARAM2 = "param2";

    // TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;

    public WifiListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment WifiListFragment.
     */
    public static WifiListFragment newInstance(String param1, String param2) {
        // The parameters travel in the fragment's arguments so onCreate can restore them into
        // mParam1 and mParam2.
        WifiListFragment fragment = new WifiListFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_wifi_list, container, false);
        // Binding must come before initView, which uses recyclerView; the Unbinder is kept so
        // onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initListener();
        return view;
    }

    @Override
    protected void initView() {
        loadSucceed = false;
        // The list starts empty; rows only appear after a scan broadcast reaches setWifiData.
        mlist = new ArrayList<>();
        initLinearRecyclerView(recyclerView);
        mWifiTableAdapter = new WifiTableAdapter(_mActivity, mlist, false);
        recyclerView.setAdapter(mWifiTableAdapter);
//连接执行操作
        mWifiAdmin = new WifiAdminUtils(_mActivity);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Requires initView to have run first so that the adapter exists.
        mWifiTableAdapter.setOnItemClickListener(mOnItemClickListener);
    }

    private OnItemClickListener mOnItemClickListener = new MyOnItemClickListener() {
        @Override
        public void onItemClick(ViewGroup viewGroup, View view, Object o, int i) {
            super.onItemClick(viewGroup, view, o, i);
            // The adapter holds ScanResults, so the clicked item is the scan entry for that row.
            ScanResult scanResult = (ScanResult) o;
            isConnect(scanResult);
        }
    };

    /**
     * 根据Wifi连接状态显示连接信息
     *
     * @param scanResult
     */
    private void isConnect(ScanResult scanResult) {
        // There are three outcomes. The network already connected gets the details dialog, an open
        // network is joined at once, and a secured one opens the password dialog.
        if (mWifiAdmin.isConnect(scanResult)) {
            WifiStrongDialogFragment mWifiStrongDialogFragment = new WifiStrongDialogFragment();
            Bundle mBundle = new Bundle();
            // The dialog reads the scan entry back under ARG_PARAM1.
            mBundle.putParcelable(ARG_PARAM1, scanResult);
            mWifiStrongDialogFragment.setArguments(mBundle);
            mWifiStrongDialogFragment.show(getChildFragmentManager(), mWifiStrongDialogFragment.getClass().getName());
        } else {
            // The scan's capabilities string decides whether a password is needed.
            if (!mWifiAdmin.checkIsCurrentWifiHasPassword(scanResult.capabilities)) {
                //无密码直接链接
                ThreadUtils.runOnBackgroundThread(new Runnable() {
                    @Override
                    public void run() {
                        // Joining runs off the main thread, with an empty password and type 0 for
                        // an open network.
                        mWifiAdmin.addNetwork(mWifiAdmin.createWifiInfo(scanResult.SSID, "", 0));
                    }
                });

            } else {
                //有密码需要弹出对话框
                WifiPassDialogFragment mWifiPassDialogFragment = new WifiPassDialogFragment();
                Bundle mBundle = new Bundle();
                mBundle.putParcelable(ARG_PARAM1, scanResult);
                mWifiPassDialogFragment.setArguments(mBundle);
                mWifiPassDialogFragment.setOnConfirmClickListener(new OnConfirmClickListener() {
                    @Override
                    public void onChildItemClick(int id, Object msg) {
                        // The password dialog reports the SSID, the password and the security type
                        // in a map keyed by the ARG_PARAM constants.
                        Map<String, Object> mMap = (Map<String, Object>) msg;
                        final String txtWifiNames = (String) mMap.get(ARG_PARAM1);
                        final String wifiPass = (String) mMap.get(ARG_PARAM2);
                        final int type = (Integer) mMap.get(ARG_PARAM3);
                        ThreadUtils.runOnBackgroundThread(new Runnable() {
                            @Override
                            public void run() {
                                mWifiAdmin.addNetwork(mWifiAdmin.createWifiInfo(txtWifiNames, wifiPass, type));
                            }
                        });
                    }
                });
                mWifiPassDialogFragment.show(getChildFragmentManager(), mWifiPassDialogFragment.getClass().getName());
            }

        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Registering here ties scan and state updates to the fragment being on screen; the
        // matching unregister is in onSupportInvisible.
        registerReceiver();
        // The switch follows the system Wi-Fi state each time the fragment shows: if Wi-Fi is
        // enabled a fresh scan is requested, and if it is disabled the list and header are hidden.
        if (mWifiAdmin.getWifiManager().isWifiEnabled()) {
            // The header stays hidden until a broadcast reports a connected network.
            linkWifLayout.setVisibility(View.GONE);
            openWifi();
        } else {
            closeWifi();
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // This check is needed because mReceiver is null until the first onSupportVisible.
        if (!CheckUtils.isNull(mReceiver))
            _mActivity.unregisterReceiver(mReceiver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Subscribe
    public void onEvent(WifiEvent event) {
        // Only the notSave message is handled; on it the current connection's network id is
        // disconnected.
        switch (event.getMessage()) {
            case notSave:
                mWifiAdmin.disConnectionWifi(mWifiAdmin.getConnNetId());
                break;
        }
    }

    @OnClick({R.id.switch_layout, R.id.link_wif_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.link_wif_layout:
                // A header tap reuses isConnect with the stored connected network, which opens its
                // details dialog; with no stored network the tap does nothing.
                if (!CheckUtils.isNull(scanResult))
                    isConnect(scanResult);
                break;
            case R.id.switch_layout:
                // The switch's drawn state decides the direction, so a tap sets Wi-Fi to the
                // opposite of what is shown.
                if (switchBtn.isSwitchOpen()) {
                    closeWifi();
                } else {
                    openWifi();
                }
                break;
        }
    }

    /**
     * 关闭wifi改变UI
     */
    private void closeWifi() {
        // The switch's enabled look is restored later by the WIFI_STATE_DISABLED broadcast, not
        // here.
        loadWifeTxt.setVisibility(View.INVISIBLE);
        switchBtn.closeSwitch();
        line.setVisibility(View.GONE);
        linkWifLayout.setVisibility(View.GONE);
        mWifiAdmin.getWifiManager().setWifiEnabled(false);
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * 启动wifi
     */
    private void openWifi() {
        // The list is filled later, when SCAN_RESULTS_AVAILABLE_ACTION or another registered
        // broadcast arrives.
        switchBtn.openSwitch();
        line.setVisibility(View.VISIBLE);
        mWifiAdmin.getWifiManager().setWifiEnabled(true);
        mWifiAdmin.startScan();
    }

    /**
     * 注册广播
     */
    private void registerReceiver() {
        //注册广播
        mReceiver = new WifiReceiver();
        // All these actions land in the same onReceive, which rereads the scan results whatever
        // the action is.
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        _mActivity.registerReceiver(mReceiver, filter);
    }

    /**
     * 显示连接网络的相关信息
     *
     * @param scanResult
     */
    private void showConnect(ScanResult scanResult) {
        linkWifLayout.setVisibility(View.VISIBLE);
        txtWifiName.setText(scanResult.SSID);
        // Math.abs turns the negative signal level into a magnitude. Above 70 picks the _3 icon,
        // 51 to 70 the _2 icon, and 50 or less the _1 icon; for example, -65 gives 65, which
        // passes the >60 test and picks _2.
        int level = scanResult.level;
        int imgId = 0;
        // Open networks use the wifi_none icons; networks that need a password use the wifi icons.
        if (!mWifiAdmin.checkIsCurrentWifiHasPassword(scanResult.capabilities)) {
            if (Math.abs(level) > 100) {
                imgId = R.mipmap.wifi_none_3;
            } else if (Math.abs(level) > 80) {
                imgId = R.mipmap.wifi_none_3;
            } else if (Math.abs(level) > 70) {
                imgId = R.mipmap.wifi_none_3;
            } else if (Math.abs(level) > 60) {
                imgId = R.mipmap.wifi_none_2;
            } else if (Math.abs(level) > 50) {
                imgId = R.mipmap.wifi_none_2;
            } else {
                imgId = R.mipmap.wifi_none_1;
            }
        } else {
            if (Math.abs(level) > 100) {
                imgId = R.mipmap.wifi_3;
            } else if (Math.abs(level) > 80) {
                imgId = R.mipmap.wifi_3;
            } else if (Math.abs(level) > 70) {
                imgId = R.mipmap.wifi_3;
            } else if (Math.abs(level) > 60) {
                imgId = R.mipmap.wifi_2;
            } else if (Math.abs(level) > 50) {
                imgId = R.mipmap.wifi_2;
            } else {
                imgId = R.mipmap.wifi_1;
            }
        }
        imgWifiLevelIco.setImageResource(imgId);
    }

    /**
     * 设置显示的扫描的wifi数据
     *
     * @param tmpList
     */
    private void setWifiData(List<ScanResult> tmpList) {
        // An empty scan clears the adapter's own list in place so that all rows disappear.
        if (CheckUtils.isEmpty(tmpList)) {
            mWifiTableAdapter.getDatas().clear();
            mWifiTableAdapter.notifyDataSetChanged();
        } else {
            setConnect(tmpList);
        }
    }

    /**
     * 设置当前wifi的状态
     *
     * @param tmpList
     */
    private void setConnect(List<ScanResult> tmpList) {
        // Only the first scan result is tested. If it is the connected network, it moves to the
        // header and is removed from the list so it does not appear twice.
        if (mWifiAdmin.isConnect(tmpList.get(0))) {
            scanResult = tmpList.get(0);
            tmpList.remove(tmpList.get(0));
            showConnect(scanResult);
        }
        recyclerView.setVisibility(View.VISIBLE);
        // Sorting happens after the removal, so ComparatorComment orders only the remaining rows.
        Collections.sort(tmpList, new ComparatorComment());
        mWifiTableAdapter.setDatas(tmpList);
    }

    /**
     * 显示没有连接网络
     */
    private void showNullWifi() {
        // Called on a DISCONNECTED broadcast; clearing scanResult means later header taps do
        // nothing.
        txtWifiName.setText("");
        linkWifLayout.setVisibility(View.GONE);
        scanResult = null;
    }

    /**
     * @param enabled 设置是否启用
     * @param alpha   数值
     */
    private void setEnbledSwitchButton(boolean enabled, float alpha) {
        // While Wi-Fi is switching state the row is disabled and dimmed to 0.2 so it can't be
        // toggled mid-change; it returns to enabled and 1 once the state settles.
        switchLayout.setEnabled(enabled);
        switchLayout.setAlpha(alpha);
    }

    /**
     * 搜索条是否显示
     *
     * @param visible
     */
    private void loadWifiDialog(int visible) {
        // The scanning label is VISIBLE while Wi-Fi is enabling and INVISIBLE once it is enabled,
        // so its space is kept.
        loadWifeTxt.setVisibility(visible);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private class WifiReceiver extends BroadcastReceiver {
        protected static final String TAG = "ukao";

        @Override
        public void onReceive(Context context, Intent intent) {
            // Every broadcast refreshes the list from the latest scan results first; the
            // action-specific handling follows.
            List<ScanResult> wifiList = mWifiAdmin.getWifiManager().getScanResults();
            setWifiData(wifiList);
            if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                Log.d(TAG, "网络已经改变");
                NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (info.getState().equals(NetworkInfo.State.DISCONNECTED)) {
                    Log.d(TAG, "wifi已经断开");
                    showNullWifi();
                } else if (info.getState().equals(NetworkInfo.State.CONNECTING)) {
                    Log.d(TAG, "正在连接...");

                } else if (info.getState().equals(NetworkInfo.State.CONNECTED)) {
                    WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    Log.d(TAG, "连接到网络：" + wifiInfo.getBSSID());
                    // The header is filled from the live connection's SSID, even when setConnect
                    // did not match the first scan result as connected.
                    txtWifiName.setText(wifiInfo.getSSID());
                    linkWifLayout.setVisibility(View.VISIBLE);
                }
            } else if (intent.getAction().equals(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)) {
                // Only ERROR_AUTHENTICATING reaches the user, as a wrong-password toast; 0 is the
                // value used when the extra is absent.
                int error = intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, 0);
                switch (error) {
                    case WifiManager.ERROR_AUTHENTICATING:
                        T.show("密码错误");
                        Log.d(TAG, "密码认证错误Code为：" + error);
                        break;
                }
            } else if (intent.getAction().equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                // Transitional states lock and dim the switch and set its position ahead of time;
                // the final states unlock it. The default 0 equals WIFI_STATE_DISABLING, so a
                // missing extra is handled as disabling.
                int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
                Log.e(TAG, "wifiState" + wifiState);
                switch (wifiState) {
                    case WifiManager.WIFI_STATE_DISABLING:
                        switchBtn.closeSwitch();
                        setEnbledSwitchButton(false, 0.2f);
                        break;
                    case WifiManager.WIFI_STATE_DISABLED:
                        setEnbledSwitchButton(true, 1);
                        break;
                    case WifiManager.WIFI_STATE_ENABLING:
                        switchBtn.openSwitch();
                        setEnbledSwitchButton(false, 0.2f);
                        loadWifiDialog(View.VISIBLE);
                        break;
                    case WifiManager.WIFI_STATE_ENABLED:
                        setEnbledSwitchButton(true, 1);
                        loadWifiDialog(View.INVISIBLE);
                        break;
                }
            }
        }
    }
}
