/*
 * Static checks and formatting helpers: null and empty tests for strings, arrays, collections and
 * maps, defaults for null values, amount and discount text, and device checks that read the
 * Android brand and model properties. Every isEmpty overload builds on isNull. isEmptyNumber
 * passes non-null amounts to DecimalUtil.divide, and isPrintMIUIDevices also queries the printer
 * service held by MainActivity.
 */
package com.zaldelor.pad.utils;

import android.content.pm.PackageManager;
import android.os.SystemProperties;
import android.text.TextUtils;

import com.zaldelor.pad.ui.MainActivity;

import java.util.Collection;
import java.util.Map;

public class CheckUtils {


    public static boolean isEmpty(CharSequence str) {
        return isNull(str) || str.length() == 0;
    }

    public static boolean isEmpty(Object[] os) {
        return isNull(os) || os.length == 0;
    }

    public static boolean isEmpty(Collection<?> l) {
        return isNull(l) || l.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> m) {
        return isNull(m) || m.isEmpty();
    }

    public static boolean isNull(Object o) {
        return o == null;
    }

    /**
     * 是否http开头
     *
     * @param url
     * @return
     */
    public static boolean ishttp(String url) {
        String bt = url.substring(0, 4);
        return bt.equals("http");
    }


    public static boolean isHttp(String str) {

        // True only for a non-empty string that does not start with "http". Strings of 1 to 3
        // characters return true.
        return !isEmpty(str) && !str.startsWith("http");
    }


    public static String isEmptyString(String str) {

        return isNull(str) || str.length() == 0 ? "" : str;

    }

    public static Integer isEmptyNullNumber(Integer str) {

        return isNull(str) ? 0 : str;

    }


    /**
     * Treats the value as hundredths, so 1250 gives "12.50" through DecimalUtil.divide. null gives
     * "0.0", with one decimal instead of divide's two.
     */
    public static String isEmptyNumber(Integer str) {
        return isNull(str) ? "0.0" : DecimalUtil.divide(String.valueOf(str), "100");

    }

    /**
     * 判断是否安装打印组件
     *
     * @return
     */
    public static boolean isAppInstalled() {
        // The package counts as installed when getPackageInfo returns normally for that name.
        // NameNotFoundException means it is absent.
        PackageManager pm = Utils.getContext().getPackageManager();
        boolean installed = false;
        try {
            pm.getPackageInfo("org.mopria.printplugin", PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }


    /**
     * Null or empty becomes "", and longer strings are cut to maxleng characters, so ("abcdef", 3)
     * gives "abc".
     */
    public static String isEmptyStringLeng(String str, int maxleng) {

        if ((isNull(str) || str.length() == 0)) {
            str = "";
        } else if (str.length() > maxleng) {
            str = str.substring(0, maxleng);
        }
        return str;

    }

    /**
     * The value is divided by 10 for the 折 label, so 85 gives "8.5折". null, 0 and 100 all give the
     * no-discount text.
     */
    public static String isDiscount(Integer str) {
        if (!isNull(str) && str != 100 && str != 0) {
            return String.valueOf(str / 10.0) + "折";
        } else {
            return "无折扣";
        }
    }

    /**
     * discountType 2 returns the multi-discount label before the value is checked. Any other type
     * behaves like isDiscount(Integer).
     */
    public static String isDiscount(Integer str, int discountType) {

        if (discountType == 2) {
            return "多折扣";
        }
        if (!isNull(str) && str != 100 && str != 0) {
            return String.valueOf(str / 10.0) + "折";
        } else {
            return "无折扣";
        }
    }

    /**
     * True only when the brand is exactly SUNMI and the printer service reports a non-empty serial
     * number and a non-empty model. Any exception from these calls is printed and gives false.
     */
    public static boolean isPrintMIUIDevices() {
        String brand = SystemProperties.get("ro.product.brand");
        if ("SUNMI".equals(brand)) {
            try {
                String serialNo = MainActivity.getPrintService().getPrinterSerialNo();
                String modal = MainActivity.getPrintService().getPrinterModal();
                if (!TextUtils.isEmpty(serialNo) && !TextUtils.isEmpty(modal)) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
        return false;
    }

    /**
     * 判断是否是商米设备
     */
    public static boolean isMIUIDevices() {
        // Uses contains, so any brand text that includes SUNMI matches, unlike the exact equals
        // used by the other two device checks.
        String brand = SystemProperties.get("ro.product.brand");
        return brand.contains("SUNMI");
    }

    /**
     * 判断是否是商米设备
     */
    public static boolean isPrintevices() {
        // Needs the brand to be exactly SUNMI and a model that contains T1 or T2 anywhere in its
        // text.
        String model = SystemProperties.get("ro.product.model");
        String brand = SystemProperties.get("ro.product.brand");
        if ("SUNMI".equals(brand)) {
            if (model.contains("T1") || model.contains("T2")) {
                return true;
            }
        }
        return false;
    }


    /**
     * 判断是否是正式地址
     */
    public static boolean isOfficialServerUrl() {
        return "http://api.laundry-cloud.example/".equals("http://api.laundry-cloud.example/");
    }
}
