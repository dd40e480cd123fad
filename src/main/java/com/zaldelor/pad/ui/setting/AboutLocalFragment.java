package com.zaldelor.pad.ui.setting;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zaldelor.pad.R;
import com.zaldelor.pad.base.BaseFragment;
import com.zaldelor.pad.consts.SaveParamets;
import com.zaldelor.pad.utils.AppUtils;
import com.zaldelor.pad.utils.CheckUtils;
import com.zaldelor.pad.utils.DensityUtils;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link AboutLocalFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class AboutLocalFragment extends BaseFragment {
    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.system)
    TextView system;
    @BindView(R.id.model)
    TextView model;
    @BindView(R.id.versions)
    TextView versions;
    @BindView(R.id.serial_number)
    TextView serialNumber;
    @BindView(R.id.wife_ip)
    TextView wifeIp;
    Unbinder unbinder;
    @BindView(R.id.wired_txt)
    TextView wiredTxt;
    @BindView(R.id.cpu_txt)
    TextView cpuTxt;
    @BindView(R.id.total_ram)
    TextView totalRam;
    @BindView(R.id.storage_space)
    TextView storageSpace;
    @BindView(R.id.wi_fi_name)
    TextView wiFiName;
    @BindView(R.id.rfid_txt)
    TextView rfidTxt;
    @BindView(R.id.liquid_crystal)
    TextView liquidCrystal;
    @BindView(R.id.touch_screen)
    TextView touchScreen;

    // TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;

    /**
     * The framework re-creates fragments through this constructor, so any state must come from the
     * arguments bundle, not from constructor parameters.
     */
    public AboutLocalFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment AboutLocalFragment.
     */
    // TODO: Rename and change types and number of parameters
    public static AboutLocalFragment newInstance(String param1, String param2) {
        // Parameters go into the arguments Bundle so they survive the fragment being re-created
        // after a configuration change or process death.
        AboutLocalFragment fragment = new AboutLocalFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the constructor instead of
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_about_local, container, false);
        // Binding must come before initView, which writes to the bound fields. The unbinder is
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    protected void initView() {
        model.setText(Build.MODEL);
        versions.setText("通洗工位" + AppUtils.getVersionName(_mActivity));
        serialNumber.setText(SaveParamets.getCode());
        wifeIp.setText(AppUtils.getWirelseeIp());
        wiredTxt.setText(AppUtils.getLocalIp());
        cpuTxt.setText(CheckUtils.isEmptyString(Build.CPU_ABI));
        totalRam.setText(CheckUtils.isEmptyString(AppUtils.getTotalRam()));
        // The storage helper is only called on API 18 and later. On older devices the field keeps
        // its layout text.
        if(Build.VERSION.SDK_INT >= 18){
            storageSpace.setText(AppUtils.getInternalMemorySize(_mActivity));
        }
        wiFiName.setText(CheckUtils.isEmptyString(AppUtils.getWIfiName(_mActivity)));
        // This shows width and real height as two dimensions, so a 1280 by 800 screen shows
        // "1280x800'px".
        liquidCrystal.setText(DensityUtils.getScreenW(_mActivity) + "x" + DensityUtils.getScreenRealH(_mActivity) + "\'px");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This runs once per created view. The next onCreateView stores a fresh unbinder, so no
        // unbinder is used twice.
        unbinder.unbind();
    }
}
