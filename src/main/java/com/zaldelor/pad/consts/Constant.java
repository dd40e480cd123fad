/*
 * Holds app-wide constants plus static helpers: two builders that add a serial number, a timestamp
 * and either a signature or a token to a request map, a WebView setup routine, a print-page URL
 * builder and a bitmap text overlay. Both parameter builders choose the serial the same way: the
 * stored code when CheckUtils reports the official server, otherwise a fixed literal.
 * firstParameter needs no stored secret. createParameter reads the secret that
 * SaveParamets.saveloginSign stored after the token request, so signed calls depend on that step
 * having run first.
 */
package com.zaldelor.pad.consts;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zaldelor.pad.R;
import com.zaldelor.pad.retrofit.SignTool;
import com.zaldelor.pad.utils.CheckUtils;
import com.zaldelor.pad.utils.CipherUtils;
import com.zaldelor.pad.utils.L;
import com.zaldelor.pad.utils.Utils;

import java.util.HashMap;

/**
 * @Description: 常量类
 */
public class Constant {
    public static final String READ_CARD = "read_card";
    public static final int REQUEST_COUNT = 12;//加载列表个数
    /**
     * GlobalConsts declares fields with the same names but different values (CLOTHING_COUNT 12,
     * BATCH_COUNT 8), so the class a caller imports decides which count it gets.
     */
    public static final int CLOTHING_COUNT = 11;//加载列表个数
    public static final int BATCH_COUNT = 7;//与批次相关 加载列表个数

    //wanning 【系统打印的apk】
    public static final String PRINT_SERVE = "http://file.alpha-service.example/Mopria_Print_Service.apk";
    public static String ARG_PARAM1 = "param1";
    public static String USB_RECEIPT_ACTION = "usb_receipt_action";//usb扫描枪
    public static String CODE = "";

    /*启动倒计时*/
    public static final int START_COUNT_DESTROY = 111111;
    /*订单详情返回*/
    public static final int ON_DESTORY = 110000;


    // 底部图标选择效果
    public static int[] mHomePressedIcons = {
            R.drawable.home_mydata_pressed,
            R.drawable.home_setting_pressed,
    };
    /**
     * Parallel to mHomePressedIcons: index i in both arrays is the same tab, so the two arrays
     * must keep the same length and order.
     */
    public static int[] mHomeNormalIcons = {
            R.drawable.home_mydata_normal,
            R.drawable.home_setting_normal,
    };


    /**
     * 根据表单生成签名 验签加密 参数
     *
     * @param newparams 非sign参数
     */
    public static HashMap<String, String> createParameter(HashMap<String, String> newparams) {
        // The serial chosen here is sent as serialNum; createParameter and firstParameter use the
        // same rule, so both stay consistent when the server setting changes.
        String code;
        if (CheckUtils.isOfficialServerUrl()) {
            code = SaveParamets.getCode();
        } else {
            code = "YOUR_SERIAL_NUM";
        }

        // This is the app secret saved after the token request. Until that has happened, the
        // stored default of an empty string is used instead.
        String appSecret = SaveParamets.getsaveloginSign(Utils.getContext());
        String timestamp = System.currentTimeMillis() + "";
        newparams.put("serialNum", code);
        newparams.put("appSecret", appSecret);
        newparams.put("timestamp", timestamp);
        // The secret is in the map only while signing. It affects the signature but is removed on
        // the next line, so the request carries serialNum, timestamp and sign along with the
        // caller's own keys.
        String sign = SignTool.sign(newparams);//生成签名
        newparams.remove("appSecret");
        newparams.put("sign", sign);
        // The caller's map is changed in place and the same object is returned; reusing a map
        // across calls overwrites timestamp and sign.
        return newparams;
    }

    /*第一次登陆 参数*/
    public static HashMap<String, String> firstParameter(HashMap<String, String> newparams) {
        String code;
        if (CheckUtils.isOfficialServerUrl()) {
            code = SaveParamets.getCode();
        } else {
            code = "YOUR_SERIAL_NUM";
        }
        String timestamp = System.currentTimeMillis() + "";
        newparams.put("serialNum", code);
        newparams.put("timestamp", timestamp);
        // The token is md5 applied to the concatenation of md5(serial) and the timestamp string.
        // Both inputs are also put in the map, and the timestamp must be the exact string added
        // above for the token to match it.
        String token = CipherUtils.md5(CipherUtils.md5(code) + timestamp);
        newparams.put("token", token);
        return newparams;
    }

    /**
     * Configures the given WebView and its settings in place. JavaScript, window opening, DOM
     * storage and multiple windows are enabled, and zoom works by gesture without on-screen
     * controls.
     */
    public static void initWeb(WebSettings webSettings, WebView webView) {
        webSettings.setJavaScriptEnabled(true);//加入与js交互
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportZoom(true);// 允许网页可缩放
        //设置此属性，可任意比例缩放。大视图模式
        webSettings.setBuiltInZoomControls(true);
        //隐藏原生的缩放控件
        webSettings.setDisplayZoomControls(false);

        // On API 19 and above, the view uses a hardware layer and images load at once. Below API
        // 19, it uses a software layer and automatic image loading is turned off.
        if (android.os.Build.VERSION.SDK_INT >= 19) {

            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            webSettings.setLoadsImagesAutomatically(true);

        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            webSettings.setLoadsImagesAutomatically(false);
        }
        // A wide viewport together with overview mode makes pages lay out at their own width and
        // then scale to fit the view.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSaveFormData(true);
        webSettings.setSupportMultipleWindows(true);
        //设置水平滚动条的风格
        webView.setHorizontalScrollbarOverlay(true);
        //设置水平滚动条不显示
        webView.setHorizontalScrollBarEnabled(false);
        //设置过渡效果
        webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        //滚动条覆盖在内容内部
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
    }

    /**
     * 开彻底单分享
     *
     * @param outId
     * @return
     */
    public static String printUrl(String outId) {
        // outId is appended as the last path segment without encoding; for example, outId 42 gives
        // a URL ending in /print/42. The result is logged through L before it is returned.
        String webUrl;
        //按接口地址选择打印页地址
        if ("http://api.beta-service.example/".equals("http://api.alpha-service.example/")) {
            webUrl = "http://t.alpha-service.example/print/" + outId;
        } else {
            webUrl = "https://www.beta-service.example/print/" + outId;
        }
        L.i("webUrl=" + webUrl);
        return webUrl;
    }

    /**
     * 根据底图和相应比例，生成单字图片。可自定义颜色，字体
     *
     * @param letter
     * @param mBitmap 底图
     * @return
     */
    public static Bitmap createDrawable(String letter, Bitmap mBitmap) {
        // The output is a new ARGB_8888 bitmap with the same size as mBitmap; mBitmap itself is
        // only read.
        int width = mBitmap.getWidth();
        int height = mBitmap.getHeight();
        //Bitmap.Config使用ARGB_A888,不用RGB_565，因为其不支持透明度处理
        Bitmap imgTemp = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        //创建一块画布
        Canvas canvas = new Canvas(imgTemp);
        Paint paint = new Paint();
        paint.setDither(true);
        paint.setFilterBitmap(true);
        //必须以at原始图的实际宽高为目标。才能居中。
        Rect src = new Rect(0, 0, width, height);
        Rect dst = new Rect(0, 0, width, height);

        // src and dst both cover the full size, so the base image is copied 1:1 with no scaling.
        canvas.drawBitmap(mBitmap, src, dst, paint);
        //字的画笔
        Paint _textPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);
        // The size is a fixed 20 px and the text baseline is placed at (width/2 - 5, height/2 +
        // 5). On a 60x60 base that is (25, 35), so only one short glyph lands near the centre.
        _textPaint.setTextSize(20);
        //设置文字为粗体
        _textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        // 设置Paint的颜色
        _textPaint.setColor(Color.WHITE);
        // 设置字在图层位置。
        canvas.drawText(String.valueOf(letter), width / 2 - 5, height / 2 + 5, _textPaint);
        canvas.save(Canvas.ALL_SAVE_FLAG);
        canvas.restore();
        return imgTemp;
    }

}
