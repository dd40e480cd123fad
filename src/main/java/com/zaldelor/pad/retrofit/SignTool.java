package com.zaldelor.pad.retrofit;

import com.zaldelor.pad.utils.CipherUtils;

import java.util.Map;
import java.util.TreeMap;

/**
 * Request sign: md5 of the entries sorted by key, written as "k1=v1&k2=v2" (a null value as "").
 */
public class SignTool {
    public static String sign(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (sb.length() > 0) {
                sb.append("&");
            }
            sb.append(entry.getKey()).append("=").append(entry.getValue() == null ? "" : entry.getValue());
        }
        return CipherUtils.md5(sb.toString());
    }
}
