/*
 * Hosts the settings screen, where a column of radio buttons switches which of seven child
 * fragments is visible inside R.id.set_layout. On first creation it builds the children and loads
 * them all at once through the Fragmentation library, showing the one at defSelecePos. After
 * recreation it instead looks up the children the fragment manager has already restored. Checking
 * a button goes through onCheckedChanged to showHideFragment with the matching array slot. Each
 * time the screen becomes visible, and when the upgrade button is checked, it asks Bugly's Beta
 * module for an upgrade check.
 */
package com.zaldelor.pad.ui.setting;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.Unbinder;

import com.tencent.bugly.beta.Beta;
import com.zaldelor.pad.R;
import com.zaldelor.pad.base.BaseFragment;
import com.zaldelor.pad.utils.CheckUtils;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 设置
 */
public class SettingFragment extends BaseFragment {
    /**
     * Bundle keys for the factory arguments; ARG_PARAM1 carries the index of the child shown
     * first.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Children are indexed in the order they are passed to loadMultipleRootFragment, and
     * defSelecePos and the cases in onCheckedChanged depend on that order: 0 factory information,
     * 1 Wi-Fi list, 2 print, 3 station, 4 about, 5 version, 6 parameters.
     */
    private SupportFragment[] mFragments = new SupportFragment[8];
    Unbinder unbinder;
    @BindView(R.id.wifi_btn)
    RadioButton wifiBtn;
    @BindView(R.id.link_btn)
    RadioButton linkBtn;
    @BindView(R.id.print_receipt_btn)
    RadioButton printBtn;
    @BindView(R.id.station_btn)
    RadioButton stationBtn;
    @BindView(R.id.warning_tone_btn)
    RadioButton warningToneBtn;
    @BindView(R.id.rfid_btn)
    RadioButton rfidBtn;
    @BindView(R.id.about_btn)
    RadioButton aboutBtn;
    @BindView(R.id.upgrade_btn)
    RadioButton upgradeBtn;
    @BindView(R.id.factory_info_btn)
    RadioButton factoryInfoBtn;
    /**
     * Index into mFragments of the child shown at start; stays 0 when the fragment has no
     * arguments.
     */
    private int defSelecePos;
    private String mParam2;


    /**
     * Values go into the arguments bundle so onCreate can read them back after the system
     * recreates the fragment.
     */
    public static SettingFragment newInstance(int defSelectPos, String param2) {
        SettingFragment fragment = new SettingFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, defSelectPos);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            defSelecePos = getArguments().getInt(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        // Binding must come before initView, which calls setChecked on bound buttons. The binding
        // also installs the checked-change listeners, so that setChecked call already switches the
        // visible child.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs on every return to this screen, not only the first; it is skipped when
        // CheckUtils.isMIUIDevices() reports true.
        if (!CheckUtils.isMIUIDevices()) {
            Beta.checkUpgrade(false, false);
        }
    }

    @Override
    protected void initView() {
        // A restored FactoryInformationFragment means the children were already re-attached after
        // recreation. Loading them again would add a second copy of each, so the else branch only
        // refills the array.
        SupportFragment firstFragment = findChildFragment(FactoryInformationFragment.class);
        if (firstFragment == null) {
            Log.d("进来了1", "initView: ");
            mFragments[0] = FactoryInformationFragment.newInstance("", "");
            mFragments[1] = WifiListFragment.newInstance("", "");
            mFragments[2] = PrintFragment.newInstance("", "");
            mFragments[3] = StationFragment.newInstance(false, "");
            mFragments[4] = AboutLocalFragment.newInstance("", "");
            mFragments[5] = VersionFragment.newInstance("", "");
            mFragments[6] = ParameterFragment.newInstance("", "");
            // Adds all seven children to R.id.set_layout and shows only the one at defSelecePos;
            // for example, 2 shows PrintFragment and hides the rest.
            loadMultipleRootFragment(R.id.set_layout, defSelecePos,
                    mFragments[0],
                    mFragments[1],
                    mFragments[2],
                    mFragments[3],
                    mFragments[4],
                    mFragments[5],
                    mFragments[6]);
        } else {
            mFragments[0] = firstFragment;
            mFragments[1] = findChildFragment(WifiListFragment.class);
            mFragments[2] = findChildFragment(PrintFragment.class);
            mFragments[3] = findChildFragment(StationFragment.class);
            mFragments[4] = findChildFragment(AboutLocalFragment.class);
            mFragments[5] = findChildFragment(VersionFragment.class);
            mFragments[6] = findChildFragment(ParameterFragment.class);
        }
        // Only positions 0 to 2 check a button here. For example, defSelecePos 1 checks wifiBtn,
        // and its listener then calls showHideFragment(mFragments[1]).
        switch (defSelecePos) {
            case 0:
                factoryInfoBtn.setChecked(true);
                break;
            case 1:
                wifiBtn.setChecked(true);
                break;
            case 2:
                printBtn.setChecked(true);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnCheckedChanged({R.id.print_receipt_btn, R.id.wifi_btn, R.id.station_btn, R.id.warning_tone_btn, R.id.about_btn, R.id.upgrade_btn, R.id.rfid_btn, R.id.factory_info_btn, R.id.link_btn, R.id.setting_parameter})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Switching radio buttons also reports the button that lost its check; only the newly
        // checked one selects a child.
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.print_receipt_btn:
                    showHideFragment(mFragments[2]);
                    break;
                case R.id.factory_info_btn:
                    showHideFragment(mFragments[0]);
                    break;
                case R.id.wifi_btn:
                    showHideFragment(mFragments[1]);
                    break;
                case R.id.station_btn:
                    showHideFragment(mFragments[3]);
                    break;
                case R.id.about_btn:
                    showHideFragment(mFragments[4]);
                    break;
                case R.id.upgrade_btn:
                    // Starts an upgrade check before showing VersionFragment, which reads Beta's
                    // upgrade info when it becomes visible.
                    Beta.checkUpgrade(false, false);
                    showHideFragment(mFragments[5]);
                    break;
                case R.id.setting_parameter:
                    showHideFragment(mFragments[6]);
                    break;
                case R.id.link_btn:
                    break;
                case R.id.warning_tone_btn:
                    break;
                case R.id.rfid_btn:
                    break;
            }
        }
    }

}
