/* Stand-in for JAnalytics (cn.jiguang janalytics, not served): the analytics service is not
 * reachable here, so nothing is collected or sent. */
package cn.jiguang.analytics.android.api;

import android.content.Context;

public class JAnalyticsInterface {

    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }
}
