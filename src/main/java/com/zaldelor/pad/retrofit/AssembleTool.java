/*
 * Builds a query URL by appending each map entry as name=value& after a '?', URL-encoding
 * non-empty values as UTF-8.
 */
package com.zaldelor.pad.retrofit;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class AssembleTool {
    //拼地址和拼参数
    public static String assembleUrl(String url,Map<String, String> params){
        String str="?";
        if(!(url.endsWith("?"))){
            url=url+str;
        }
        for (Object name : params.keySet()) {
            try {
                // Null values print as null and empty ones as nothing: {a=null} gives url?a=null&.
                if (params.get(name)==null||params.get(name).length()==0){
                    url+=name+"="+params.get(name)+"&";
                }else {
                    url += name + "=" + URLEncoder.encode(params.get(name), "utf-8") + "&";
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return url;
    }
}
