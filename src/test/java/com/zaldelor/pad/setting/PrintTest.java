/*
 * Checks the printer settings tab and CheckPrinterHelper against USB devices attached to
 * Robolectric's shadow UsbManager. attachUsb takes a vendor id, a product id and a USB class.
 * Class 7 is the printer class in the USB standard, and the test's own comment calls class 8
 * storage. The helper classifies attached devices by vendor and product pair into wash, T210E
 * wash, tag and receipt printers. It lists each one as "USB " followed by the vendor and product
 * in four hex digits, so 0x100 becomes "0100".
 */
package com.zaldelor.pad.setting;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zaldelor.pad.AppTest;
import com.zaldelor.pad.R;
import com.zaldelor.pad.bean.PrinterBean;
import com.zaldelor.pad.printer.CheckPrinterHelper;
import com.zaldelor.pad.ui.MainActivity;
import com.zaldelor.pad.ui.setting.PrintFragment;
import com.zaldelor.pad.ui.setting.SettingFragment;
import com.zaldelor.pad.utils.Utils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowUsbManager;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PrintTest extends AppTest {

    /**
     * Returns the shadow rather than the manager, because only the shadow can remove a device
     * between loop iterations.
     */
    private static ShadowUsbManager usb() {
        return shadowOf((UsbManager) Utils.getContext().getSystemService(Context.USB_SERVICE));
    }

    @Test
    public void printTabListsAttachedPrinters() throws Exception {
        MainActivity main = loggedInMain();
        SettingFragment setting = SettingTest.openSettings(main);
        SettingTest.tab(main, R.id.print_receipt_btn);
        View page = SettingTest.page(setting, PrintFragment.class).getView();
        // No device is attached yet, so the empty-state view shows.
        assertEquals(View.VISIBLE, page.findViewById(R.id.no_data).getVisibility());
        attachUsb(0x8866, 0x100, 7);
        attachUsb(0x1203, 0x126, 7);
        attachUsb(0x1203, 0x126, 8);
        // The page is left and reopened so its list is built again with the newly attached
        // devices.
        SettingTest.tab(main, R.id.about_btn);
        SettingTest.tab(main, R.id.print_receipt_btn);
        assertEquals(View.GONE, page.findViewById(R.id.no_data).getVisibility());
        String shown = texts(page.findViewById(R.id.recycler_view));
        assertTrue(shown, shown.contains("明细打印机\nUSB 8866:0100\n") && shown.contains("水洗标打印机\nUSB 1203:0126\n"));
        // Three devices are attached but only two rows appear, because the class 8 copy of
        // 1203:0126 is not counted as a printer.
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.recycler_view)).getChildCount());
    }

    @Test
    public void printerKindsByVendorAndProduct() {
        String[] codes = {"USB 1203:0172", "USB 1203:0143", "USB 8866:0100", "USB 1203:0126", "USB 1203:0136"};
        // codes, ids and kinds line up by index: codes[i] is the expected name for ids[i], and
        // kinds[i] holds the four expected answers in the order of the comment below.
        int[][] ids = {{0x1203, 0x172}, {0x1203, 0x143}, {0x8866, 0x100}, {0x1203, 0x126}, {0x1203, 0x136}};
        // wash, T210E wash, tag, receipt
        boolean[][] kinds = {{false, false, true, false}, {false, false, true, false}, {false, false, false, true},
                {true, false, false, false}, {true, true, false, false}};
        // Each pass attaches one device and removes it at the end. The list therefore has exactly
        // one entry, and the checks see only that device. For example, 1203:0136 counts as both a
        // wash and a T210E wash printer.
        for (int i = 0; i < ids.length; i++) {
            UsbDevice device = attachUsb(ids[i][0], ids[i][1], 7);
            String name = codes[i];
            assertEquals(name, kinds[i][0], CheckPrinterHelper.isWashprinter());
            assertEquals(name, kinds[i][1], CheckPrinterHelper.isT210EWashprinter());
            assertEquals(name, kinds[i][2], CheckPrinterHelper.isTagPrinter());
            assertEquals(name, kinds[i][3], CheckPrinterHelper.isReceipt());
            List<PrinterBean> list = CheckPrinterHelper.loadPrinterList();
            assertEquals(1, list.size());
            assertEquals(name, list.get(0).getPrinterDevice());
            usb().removeUsbDevice(device);
        }
        // With every device removed, each check returns false and shows its own toast. Reading the
        // toast right after each call ties each message to its check.
        assertFalse(CheckPrinterHelper.isReceipt());
        assertEquals("未连接小票打印机", ShadowToast.getTextOfLatestToast());
        assertFalse(CheckPrinterHelper.isTagPrinter());
        assertEquals("未连接标签打印机", ShadowToast.getTextOfLatestToast());
        assertFalse(CheckPrinterHelper.isWashprinter());
        assertEquals("未连接水洗唛打印机", ShadowToast.getTextOfLatestToast());
        // Another USB device (class 8 storage, or an unknown printer) is no printer of ours.
        attachUsb(0x1203, 0x126, 8);
        attachUsb(0x1234, 0x1, 7);
        // Neither a class 8 device nor an unknown vendor and product pair is listed.
        assertTrue(CheckPrinterHelper.loadPrinterList().isEmpty());
    }
}
