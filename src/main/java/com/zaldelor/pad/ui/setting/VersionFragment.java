/*
 * Shows the app's version and, when Bugly's Beta module reports a newer build, that update's size,
 * title and new features, with a button that starts the upgrade. The upgrade info is read again
 * each time the screen becomes visible, unless CheckUtils.isMIUIDevices() reports true. When it is
 * not read, or finds no newer build, the latest-version title set in initView stays.
 */
package com.zaldelor.pad.ui.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.zaldelor.pad.R;
import com.zaldelor.pad.base.BaseFragment;
import com.zaldelor.pad.utils.AppUtils;
import com.zaldelor.pad.utils.CheckUtils;

/**
 * 版本信息
 */
public class VersionFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.versions)
    TextView versions;
    @BindView(R.id.fileSize)
    TextView fileSize;
    @BindView(R.id.newFeature)
    TextView newFeature;
    @BindView(R.id.ver_titile)
    TextView verTitile;
    @BindView(R.id.ver_titile_latout)
    LinearLayout verTitileLatout;
    private int i;
    private String mParam1;
    private String mParam2;

    public static VersionFragment newInstance(String param1, String param2) {
        VersionFragment fragment = new VersionFragment();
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
        View view = inflater.inflate(R.layout.fragment_version, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (!CheckUtils.isMIUIDevices()) {
            loadUpgradeInfo();
        }

    }

    @Override
    protected void initView() {
        i = 0;
        // Default text made of the app name, the version name and a note that this is already the
        // latest version; it stays visible unless loadUpgradeInfo finds a newer build.
        title.setText((resources.getString(R.string.app_name) + AppUtils.getVersionName(_mActivity) + "已是最新版本"));
    }

    // 检查版本
    private void loadUpgradeInfo() {
        // Each call first restores the no-update state, so a panel shown on an earlier visit is
        // hidden again when no newer build is reported.
        verTitileLatout.setVisibility(View.GONE);
        title.setVisibility(View.VISIBLE);
        versions.setVisibility(View.GONE);
        UpgradeInfo upgradeInfo = Beta.getUpgradeInfo();
        if (upgradeInfo != null) {
            // Only a versionCode higher than the installed one counts as an update.
            if (AppUtils.getVersionCode(_mActivity) < upgradeInfo.versionCode) {
                // Truncates to one decimal place: a fileSize of 23456789 gives size 234 and shows
                // 23.4MB, and anything under 100000 gives 0.0.
                int size = (int) (upgradeInfo.fileSize / 100000);
                double mFilasizi = size / 10.0;
                fileSize.setText(mFilasizi + "MB");
                newFeature.setText(upgradeInfo.newFeature);
                verTitile.setText(upgradeInfo.title);
                // With a size of 0.0 the texts are filled, but the update panel stays hidden and
                // the latest-version title stays shown.
                if (mFilasizi > 0) {
                    versions.setVisibility(View.VISIBLE);
                    verTitileLatout.setVisibility(View.VISIBLE);

                    title.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.versions)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.versions:
                // The no-argument check runs when the user taps the version button.
                Beta.checkUpgrade();
                break;
        }
    }
}
