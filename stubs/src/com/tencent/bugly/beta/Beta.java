/* Stand-in for Bugly's Beta (upgrade and hot-fix service, not run here). The settings are kept;
 * checks are counted, and the newer version is whatever the service has published (none until
 * published). */
package com.tencent.bugly.beta;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class Beta {
    public static boolean enableHotfix;
    public static boolean canAutoDownloadPatch;
    public static boolean canNotifyUserRestart;
    public static boolean canAutoPatch;
    public static boolean autoCheckUpgrade = true;
    public static long initDelay;
    public static List<Class<? extends Activity>> canShowUpgradeActs = new ArrayList<>();
    /** What the upgrade service offers; null while it has no newer version. */
    public static UpgradeInfo published;
    public static int checks;

    public static void installTinker() {
    }

    public static void checkUpgrade() {
        checkUpgrade(true, false);
    }

    public static void checkUpgrade(boolean isManual, boolean isSilence) {
        checks++;
    }

    public static UpgradeInfo getUpgradeInfo() {
        return published;
    }
}
