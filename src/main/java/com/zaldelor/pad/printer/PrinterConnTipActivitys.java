/*
 * Receives a USB printer device in its launch intent and tells the rest of the app which printer
 * type was attached. onCreate matches the device's vendor ID and product ID against five fixed
 * pairs. On a match it posts a MainEvent print message whose "param1" and "param2" entries are two
 * string resources tied to that pair. The activity then finishes at once on every path, so it
 * never shows a screen of its own.
 */
package com.zaldelor.pad.printer;

import android.hardware.usb.UsbDevice;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zaldelor.pad.R;
import com.zaldelor.pad.base.BaseActivity;
import com.zaldelor.pad.eventbus.MainEvent;
import com.zaldelor.pad.utils.L;
import com.zaldelor.pad.utils.T;
import com.zaldelor.pad.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class PrinterConnTipActivitys extends BaseActivity {
    PrinterHelper mPrinterHelper = null;
    @Override
    protected void onCreate(@Nullable Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        mPrinterHelper = PrinterHelper.getInstance();
        // The device is read from the "device" extra and is null when the intent carries none,
        // which leads to the else branch.
        UsbDevice connectedPrinterDevice = (UsbDevice) getIntent().getParcelableExtra("device");
        if (connectedPrinterDevice != null) {
            L.i("FileName: " + connectedPrinterDevice.getDeviceName());
            L.i("ProductId: " + connectedPrinterDevice.getProductId());
            L.i("VendorId: " + connectedPrinterDevice.getVendorId());
            // Every branch posts the same message type and differs only in the two resource
            // strings. A pair that matches no branch posts nothing, and the activity still
            // finishes.
            if (connectedPrinterDevice.getVendorId() == 4611 &&
                    connectedPrinterDevice.getProductId() == 370) {
                // A new map is built for each post, with "param1" as the code text and "param2" as
                // the print text.
                Map<String, String> maps = new HashMap<>();
                maps.put("param1", Utils.getContext().getResources().getString(R.string.receipt_code));
                maps.put("param2", Utils.getContext().getResources().getString(R.string.receipt_print));
                MainEvent.postHasData(MainEvent.Message.print, maps);
            }
            else if (connectedPrinterDevice.getVendorId() == 4611 &&
                    connectedPrinterDevice.getProductId() == 323) {
                Map<String, String> maps = new HashMap<>();
                maps.put("param1", Utils.getContext().getResources().getString(R.string.receipt_code2));
                maps.put("param2", Utils.getContext().getResources().getString(R.string.receipt_print));
                MainEvent.postHasData(MainEvent.Message.print, maps);
            }
            else if (connectedPrinterDevice.getVendorId() == 34918 &&
                    connectedPrinterDevice.getProductId() == 256) {
                Map<String, String> maps = new HashMap<>();
                maps.put("param1", Utils.getContext().getResources().getString(R.string.detailed_code));
                maps.put("param2", Utils.getContext().getResources().getString(R.string.detailed_print));
                MainEvent.postHasData(MainEvent.Message.print, maps);
            }   else if (connectedPrinterDevice.getVendorId() == 4611 &&
                    connectedPrinterDevice.getProductId() == 294) {
                Map<String, String> maps = new HashMap<>();
                maps.put("param1", Utils.getContext().getResources().getString(R.string.wash_code));
                maps.put("param2", Utils.getContext().getResources().getString(R.string.wash_print));
                MainEvent.postHasData(MainEvent.Message.print, maps);
            }  else if (connectedPrinterDevice.getVendorId() == 4611 &&
                    connectedPrinterDevice.getProductId() == 310) {
                Map<String, String> maps = new HashMap<>();
                // param1 here is resolved through the activity's own getString, while the other
                // branches resolve their strings through Utils.getContext().
                maps.put("param1", getString(R.string.detailed));
                maps.put("param2", Utils.getContext().getResources().getString(R.string.receipt_print));
                MainEvent.postHasData(MainEvent.Message.print, maps);
            }

        } else {
            T.show("未检测到连接设备");
        }
        // Runs after every branch, including the no-device case, so the activity closes within
        // onCreate.
        finish();
    }



    /**
     * Nothing is set up here, because the activity finishes before showing any view.
     */
    @Override
    protected void initView() {

    }




}
