/* Stand-in for Bugly's UpgradeInfo: a newer version that the upgrade service offers. */
package com.tencent.bugly.beta;

public class UpgradeInfo {
    public String title;
    public String newFeature;
    public int versionCode;
    public long fileSize;
}
