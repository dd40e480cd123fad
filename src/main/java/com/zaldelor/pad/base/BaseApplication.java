/*
 * Sets up process-wide libraries when the app starts. Multidex and the Tinker hotfix hook are
 * installed while the base context is attached. In onCreate it initialises Utils, FileDownloader
 * and JAnalytics, then assigns the Bugly upgrade and patch options before Bugly.init.
 */
package com.zaldelor.pad.base;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.liulishuo.filedownloader.FileDownloader;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.zaldelor.pad.ui.LoginActivity;
import com.zaldelor.pad.ui.MainActivity;
import com.zaldelor.pad.utils.CheckUtils;
import com.zaldelor.pad.utils.Utils;

public class BaseApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install must run first so that classes in secondary dex files, including those
        // used by installTinker, can be loaded.
        MultiDex.install(this);
        Beta.installTinker();

    }

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        FileDownloader.init(this);
        JAnalyticsInterface.init(this);//初始化插件
        JAnalyticsInterface.setDebugMode(false);// 关闭日志

        checkUpdates();
    }

    /**
     * All Beta fields are assigned before Bugly.init at the end, since that call is where they
     * take effect.
     */
    private void checkUpdates() {
        // 开启增量升级
        Beta.enableHotfix = true;
        // 设置开启自动下载增量升级包
        Beta.canAutoDownloadPatch = true;
        // 设置是否提示用户重启
        Beta.canNotifyUserRestart = true;
        // 设置是否自动应用补丁
        Beta.canAutoPatch = true;
        Beta.autoCheckUpgrade = !CheckUtils.isMIUIDevices();// 关闭MIUI设备的自动检测更新
        // Only when isMIUIDevices is false does the upgrade prompt get its initDelay and get
        // limited to MainActivity and LoginActivity.
        if (!CheckUtils.isMIUIDevices()) {

            Beta.initDelay = 100;

            Beta.canShowUpgradeActs.add(MainActivity.class);
            Beta.canShowUpgradeActs.add(LoginActivity.class);
        }

        // 初始化升级插件
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }
}
