/*
 * Handles broadcasts of the USB receipt action by reading a ReceiptBean from the "printInfo" extra
 * and passing it to the shared PrinterReceipt instance, which prints it on a new GpDevice.
 */
package com.zaldelor.pad.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.gprinterio.GpDevice;
import com.zaldelor.pad.bean.ReceiptBean;
import com.zaldelor.pad.consts.Constant;
import com.zaldelor.pad.printer.PrinterReceipt;

public class UsbActionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String action = intent.getAction();

            if (Constant.USB_RECEIPT_ACTION.equals(action)) {
                // A failed cast or a print error falls to the catch below and is only logged; a
                // missing extra skips printing.
                ReceiptBean receiptBean = (ReceiptBean) intent
                        .getSerializableExtra("printInfo");
                if (receiptBean != null) {
                    PrinterReceipt printerReceipt = PrinterReceipt.getInstance();
                    printerReceipt.printBarcode(receiptBean, new GpDevice());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
