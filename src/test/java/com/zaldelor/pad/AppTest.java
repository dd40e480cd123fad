package com.zaldelor.pad;

import android.app.Activity;
import android.content.Context;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Parcelable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaldelor.pad.bean.AccountLoginBean;
import com.zaldelor.pad.consts.Constant;
import com.zaldelor.pad.consts.SaveParamets;
import com.zaldelor.pad.db.SearchHistoryDao;
import com.zaldelor.pad.retrofit.ApiStores;
import com.zaldelor.pad.retrofit.AppClient;
import com.zaldelor.pad.server.LaundryServer;
import com.zaldelor.pad.ui.MainActivity;
import com.zaldelor.pad.utils.CipherUtils;
import com.zaldelor.pad.utils.SpUtils;
import com.zaldelor.pad.utils.Utils;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: one server stand-in for the run, and an activated device pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** The activated machine that the server's seed knows. */
    public static final String SERIAL = "PAD0001";
    /** A worker of the seed, with the password whose md5 the seed keeps. */
    public static final String ACCOUNT = "admin";
    public static final String PASSWORD = "admin123";
    protected static LaundryServer server;
    /** The main frame loggedInMain opened; closed after the test so its screens leave the event bus. */
    private static ActivityController<MainActivity> opened;
    private static int usbDevices;

    @Before
    public void activatedDevice() throws Exception {
        // ButterKnife re-enables clicks by a post that a test's end discards: let clicks through again.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        if (server == null) {
            server = LaundryServer.start(0);
        }
        SpUtils.put(Utils.getContext(), "serverUrl", server.url());
        SpUtils.put(Utils.getContext(), "uploadHost", server.uploadHost());
        SpUtils.put(Utils.getContext(), "imageUrl", server.imageUrl());
        SaveParamets.setCode(Utils.getContext(), SERIAL);
        SearchHistoryDao dao = new SearchHistoryDao(Utils.getContext());
        dao.addOrUpdate("{\"serialNum\":\"" + SERIAL + "\"}");
        dao.addOrUpdate("clause");
    }

    /**
     * Logs the seed's worker in as SwipingCardFragment does, and opens the main frame on the
     * station the server has checked for this machine.
     */
    public static MainActivity loggedInMain() {
        Context context = Utils.getContext();
        ApiStores api = AppClient.retrofit().create(ApiStores.class);
        String secret = api.getToken(Constant.firstParameter(new HashMap<String, String>()))
                .toBlocking().first().getData().getAppSecret();
        SaveParamets.saveloginSign(context, secret);
        HashMap<String, String> params = new HashMap<>();
        params.put("account", ACCOUNT);
        params.put("password", CipherUtils.md5(CipherUtils.md5(PASSWORD) + secret));
        AccountLoginBean login = api.login(Constant.createParameter(params)).toBlocking().first().getData();
        SaveParamets.setStoreName(login.getFactoryInfo().getName());
        SaveParamets.setCreateTimep("" + login.getFactoryInfo().getCreateTime());
        SaveParamets.setRegionalDesc(login.getFactoryInfo().getRegionalDesc());
        SaveParamets.setAddrDesc(login.getFactoryInfo().getAddrDesc());
        SaveParamets.setMercInfo(login.getMercInfo().getName());
        SaveParamets.setAutoPutaway(login.getShelfMode());
        SaveParamets.saveToken(context, login.getAccessToken());
        SaveParamets.saveUseName(context, login.getWorkerInfo().getName());
        SaveParamets.setIsLogin(true);
        opened = Robolectric.buildActivity(MainActivity.class).setup();
        return opened.get();
    }

    @After
    public void closeMain() {
        if (opened != null) {
            opened.pause().stop().destroy();
            opened = null;
        }
    }

    /**
     * Attaches a USB device, with the app's permission, whose first interface has the given class
     * (7 printer, 8 mass storage, 3 card reader).
     */
    public static UsbDevice attachUsb(int vendor, int product, int interfaceClass) {
        UsbConfiguration config = new UsbConfiguration(1, "c", 0, 0);
        UsbInterface anInterface = new UsbInterface(0, 0, "i", interfaceClass, 1, 2);
        anInterface.setEndpoints(new Parcelable[0]);
        config.setInterfaces(new Parcelable[]{anInterface});
        UsbDevice device = new UsbDevice.Builder("/dev/bus/usb/001/" + ++usbDevices, vendor, product, 0, 0, 0,
                "m", "p", "1", new UsbConfiguration[]{config}, "1", false, false, false, false, false)
                .build(new IUsbSerialReader.Default());
        shadowOf((UsbManager) Utils.getContext().getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(device, true);
        return device;
    }

    /** Runs the main looper until the condition holds (replies arrive from Retrofit's io thread). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    /** Every text shown under the view, in order, for reading a screen. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    public static String screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }
}
