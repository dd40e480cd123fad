package com.zaldelor.pad.factory;

import android.content.Context;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.hardware.usb.IUsbSerialReader;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.zaldelor.pad.AppTest;
import com.zaldelor.pad.ui.MainActivity;
import com.zaldelor.pad.utils.Utils;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of this area's tests: a station's work screen, its pages, and an attached printer. */
public abstract class FactoryTest extends AppTest {

    /** Main frame on the station of kind id (= its val in the seed). */
    static MainActivity station(int kindId) {
        server.state().find("machines", "serialNum", SERIAL).addProperty("kindId", kindId);
        return loggedInMain();
    }

    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    static <T extends Fragment> T await(final MainActivity main, final Class<T> type) throws Exception {
        waitFor(() -> find(main.getSupportFragmentManager(), type) != null
                && find(main.getSupportFragmentManager(), type).getView() != null);
        return find(main.getSupportFragmentManager(), type);
    }

    /** A USB printer (interface class 7) with the app's permission. */
    static void attachPrinter(int vendorId, int productId) {
        UsbConfiguration config = new UsbConfiguration(1, "", 0, 0);
        config.setInterfaces(new UsbInterface[]{new UsbInterface(0, 0, "", 7, 1, 2)});
        UsbDevice device = new UsbDevice.Builder("/dev/bus/usb/001/" + vendorId, vendorId, productId, 0, 0, 0, "",
                "", "1.0", new UsbConfiguration[]{config}, "1", false, false, false, false, false).build(new IUsbSerialReader.Default());
        shadowOf((UsbManager) Utils.getContext().getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(device, true);
    }
}
