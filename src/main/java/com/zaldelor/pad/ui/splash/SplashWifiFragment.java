/*
 * Lists nearby Wi-Fi networks sorted with ComparatorComment, lets the user join one, and shows the
 * connection state on the next-step button. Each time the fragment becomes visible it registers a
 * WifiReceiver and starts a scan. Every broadcast the receiver gets refreshes the list from the
 * WifiManager's latest scan results and, depending on the action, updates the button's text and
 * enabled state. Tapping a row opens WifiStrongDialogFragment for the connected network, joins an
 * open network on a background thread, or asks for a password first. The next step goes to
 * ClauseFragment when SearchHistoryDao has stored rows and to SerialNumberFragment when it has
 * none.
 */
package com.zaldelor.pad.ui.splash;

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
import com.zaldelor.pad.bean.SearchHistorysBean;
import com.zaldelor.pad.db.SearchHistoryDao;
import com.zaldelor.pad.dialog.WifiPassDialogFragment;
import com.zaldelor.pad.dialog.WifiStrongDialogFragment;
import com.zaldelor.pad.eventbus.WifiEvent;
import com.zaldelor.pad.listener.MyOnItemClickListener;
import com.zaldelor.pad.listener.OnConfirmClickListener;
import com.zaldelor.pad.utils.CheckUtils;
import com.zaldelor.pad.utils.T;
import com.zaldelor.pad.utils.ThreadUtils;
import com.zaldelor.pad.utils.WifiAdminUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class SplashWifiFragment extends BaseFragment {
    @BindView(R.id.back_btn)
    TextView backBtn;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.next_step)
    TextView nextStep;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Set from the boolean argument; when true, initView shows the back button and hides the
     * next-step button.
     */
    private boolean isloginEnter;
    private String mParam2;

    private WifiTableAdapter mWifiTableAdapter;
    /**
     * Empty list the adapter is created with in initView.
     */
    private ArrayList<ScanResult> mlist;

    private WifiAdminUtils mWifiAdmin;

    private ArrayList<SearchHistorysBean> save;
    private SearchHistoryDao dao;

    public SplashWifiFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param router true is  loginEnter.
     * @param param2 Parameter 2.
     * @return A new instance of fragment SplashWifiFragment.
     */
    public static SplashWifiFragment newInstance(boolean router, String param2) {
        SplashWifiFragment fragment = new SplashWifiFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM1, router);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getBoolean yields false when the key is absent, and without arguments both fields
            // keep their defaults.
            isloginEnter = getArguments().getBoolean(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_splash_wifi, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initListener();
        return view;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // A new receiver is made on each visible call, and onSupportInvisible unregisters
        // whichever one mReceiver holds, so each registration is undone only by the next invisible
        // call.
        registerReceiver();
        // Results arrive later as SCAN_RESULTS_AVAILABLE_ACTION, which the receiver just
        // registered listens for.
        mWifiAdmin.startScan();
    }

    /**
     * The item is cast to ScanResult, so the adapter's data must hold ScanResult objects.
     */
    private OnItemClickListener mOnItemClickListener = new MyOnItemClickListener() {
        @Override
        public void onItemClick(ViewGroup viewGroup, View view, Object o, int position) {
            super.onItemClick(viewGroup, view, o, position);
            ScanResult scanResult = (ScanResult) o;
            isConnect(scanResult);
        }
    };

    @Override
    protected void initListener() {
        super.initListener();
        // The adapter is created in initView, which onCreateView calls just before this.
        mWifiTableAdapter.setOnItemClickListener(mOnItemClickListener);
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Before the first visible callback mReceiver is still null, and this check skips the
        // unregister.
        if (!CheckUtils.isNull(mReceiver))
            _mActivity.unregisterReceiver(mReceiver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    protected void initView() {

        dao = new SearchHistoryDao(_mActivity);
        mlist = new ArrayList<>();
        initLinearRecyclerView(recyclerView);
        mWifiTableAdapter = new WifiTableAdapter(_mActivity, mlist, true);
        recyclerView.setAdapter(mWifiTableAdapter);
        mWifiAdmin = new WifiAdminUtils(_mActivity);
        if (isloginEnter) {
            backBtn.setVisibility(View.VISIBLE);
            nextStep.setVisibility(View.GONE);
        }
    }


    private void isConnect(ScanResult scanResult) {

        // Three paths: an already connected network opens the strength dialog, an open network is
        // added at once, and a secured one asks for the password first.
        if (mWifiAdmin.isConnect(scanResult)) {
            WifiStrongDialogFragment mWifiStrongDialogFragment = new WifiStrongDialogFragment();
            Bundle mBundle = new Bundle();
            // The dialog gets the scan result in its arguments under the "param1" key.
            mBundle.putParcelable(ARG_PARAM1, scanResult);
            mWifiStrongDialogFragment.setArguments(mBundle);
            mWifiStrongDialogFragment.show(getChildFragmentManager(), mWifiStrongDialogFragment.getClass().getName());
        } else {
            if (!mWifiAdmin.checkIsCurrentWifiHasPassword(scanResult.capabilities)) {
                // addNetwork runs off the main thread, and its result is not reported back here.
                ThreadUtils.runOnBackgroundThread(new Runnable() {
                    @Override
                    public void run() {
                        // A network with no password in its capabilities is added with an empty
                        // password and type 0.
                        mWifiAdmin.addNetwork(mWifiAdmin.createWifiInfo(scanResult.SSID, "", 0));
                    }
                });
            } else {
                WifiPassDialogFragment mWifiPassDialogFragment = new WifiPassDialogFragment();
                Bundle mBundle = new Bundle();
                mBundle.putParcelable(ARG_PARAM1, scanResult);
                mWifiPassDialogFragment.setArguments(mBundle);

                mWifiPassDialogFragment.setOnConfirmClickListener(new OnConfirmClickListener() {

                    @Override
                    public void onChildItemClick(int id, Object msg) {

                        // The dialog returns its values in a Map keyed by the ARG constants: the
                        // network name, the password and a numeric type that is passed on to
                        // createWifiInfo.
                        Map mMap = (Map) msg;
                        String txtWifiNames = (String) mMap.get(ARG_PARAM1);
                        String wifiPass = (String) mMap.get(ARG_PARAM2);
                        int type = (int) mMap.get(ARG_PARAM3);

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

    private WifiReceiver mReceiver;

    private void registerReceiver() {
        // Every action in this filter also triggers a list refresh in onReceive, not only the scan
        // action.
        mReceiver = new WifiReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        _mActivity.registerReceiver(mReceiver, filter);
    }


    @OnClick({R.id.back_btn, R.id.next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                // Closes the whole hosting activity, not just this fragment.
                getActivity().finish();
                break;
            case R.id.next_step:
                // Read at click time, so a serial that SerialNumberFragment saved in the meantime
                // counts when the user comes back.
                save = dao.findAll();
                if (!CheckUtils.isEmpty(save)) {
                    start(ClauseFragment.newInstance("", ""));
                } else {
                start(SerialNumberFragment.newInstance("", ""));
                }
                break;
            default:
                break;
        }
    }


    private class WifiReceiver extends BroadcastReceiver {
        protected static final String TAG = "ukao";

        @Override
        public void onReceive(Context context, Intent intent) {

            // The last scan the system holds is loaded on every broadcast, whatever its action.
            List<ScanResult> wifiList = mWifiAdmin.getWifiManager().getScanResults();

            setWifiData(wifiList);

            if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                Log.d(TAG, "网络已经改变");
                NetworkInfo info = intent
                        .getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                // Only DISCONNECTED, CONNECTING and CONNECTED change the button, and only
                // CONNECTED enables it, so the user can move on only after the device reports a
                // connection; other states leave the button as it is.
                if (info.getState().equals(NetworkInfo.State.DISCONNECTED)) {
                    Log.d(TAG, "wifi已经断开");
                    setTextcolor("wifi已经断开", false);

                } else if (info.getState().equals(NetworkInfo.State.CONNECTING)) {
                    Log.d(TAG, "正在连接...");
                    setTextcolor("正在连接...", false);
                } else if (info.getState().equals(NetworkInfo.State.CONNECTED)) {
                    WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    Log.d(TAG, "：连接到网络" + wifiInfo.getBSSID());
                    setTextcolor("已连接到网络，下一步", true);
                }

            } else if (intent.getAction().equals(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)) {
                // Defaults to 0 when the extra is absent; only ERROR_AUTHENTICATING is handled,
                // which shows a toast and disables the button again.
                int error = intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, 0);
                switch (error) {
                    case WifiManager.ERROR_AUTHENTICATING:
                        T.show("链接失败");
                        Log.d(TAG, "密码认证错误Code为：" + error);
                        setTextcolor("连接到网络", false);
                        break;
                }
            } else if (intent.getAction().equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                int wifiState = intent.getIntExtra(
                        WifiManager.EXTRA_WIFI_STATE, 0);
                Log.e(TAG, "wifiState" + wifiState);
                // Only WIFI_STATE_DISABLED is handled; turning Wi-Fi back on leaves the text until
                // a network state change arrives.
                switch (wifiState) {
                    case WifiManager.WIFI_STATE_DISABLED:
                        setTextcolor("Wifi未打开", false);
                        break;
                }

            }


        }
    }

    /**
     * Sets the next-step button's label and whether it accepts taps.
     */
    private void setTextcolor(String msg, boolean enabled) {
        nextStep.setText(msg);
        nextStep.setEnabled(enabled);

    }

    private void setWifiData(List<ScanResult> tmpList) {

        // An empty result clears the adapter's existing list in place and redraws it, instead of
        // handing over the new list.
        if (CheckUtils.isEmpty(tmpList)) {

            mWifiTableAdapter.getDatas().clear();
            mWifiTableAdapter.notifyDataSetChanged();

        } else {

            // The list from the WifiManager is sorted in place before the adapter gets it.
            Collections.sort(tmpList, new ComparatorComment());

            mWifiTableAdapter.setDatas(tmpList);
        }

    }


    @Override
    protected boolean useEventBus() {
        // Returning true makes BaseFragment put this fragment on the event bus, which is how
        // onEvent receives WifiEvent posts.
        return true;
    }

    @Subscribe
    public void onEvent(WifiEvent event) {
        // Only notSave is handled: the network that getConnNetId reports is disconnected, and any
        // other message is ignored.
        switch (event.getMessage()) {

            case notSave:
                mWifiAdmin.disConnectionWifi(mWifiAdmin.getConnNetId());
                break;
        }
    }

}
