/*
 * Exercises the packing station screen: scanning garment codes, shelving garments automatically or
 * by hand, printing tags and receipts on emulated USB printers, and sending a garment back for
 * rework. Tests set the machine's shelfMode or the factory's printQualified on the server before
 * the screen opens. They then scan codes of orders made by newOrder and read both the screen text
 * and the server records. Printer output is captured in the static received streams of
 * TSCUSBActivity and GpDevice.
 */
package com.zaldelor.pad.packing;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.example.tscdll.TSCUSBActivity;
import com.google.gson.JsonObject;
import com.gprinterio.GpDevice;
import com.zaldelor.pad.R;
import com.zaldelor.pad.consts.SaveParamets;
import com.zaldelor.pad.dialog.ClothesOperateStatusDialogFragment;
import com.zaldelor.pad.dialog.PutawayFinishFragment;
import com.zaldelor.pad.dialog.SetPutawayFragment;
import com.zaldelor.pad.ui.packPackag.packPackagFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.Charset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PackTest extends PackingBase {

    private JsonObject machine() {
        // This device's machine record, found by the serial number it logs in with.
        return server.state().find("machines", "serialNum", SERIAL);
    }

    private static String printed(java.io.ByteArrayOutputStream out) {
        // Decodes the captured bytes as GBK so that Chinese text and codes can be searched as a
        // string.
        return new String(out.toByteArray(), Charset.forName("GBK"));
    }

    @Test
    public void packShelvesPrintsAndReworks() throws Exception {
        // shelfMode 2 is set on the server before the screen opens; the radio click below switches
        // it to 1.
        machine().addProperty("shelfMode", "2");
        packPackagFragment pack = openStation(7, packPackagFragment.class);
        attachUsb(0x1203, 0x172, 7);
        attachUsb(0x8866, 0x100, 7);
        // Clears the captured printer streams so that only this test's output is searched.
        TSCUSBActivity.received.reset();
        GpDevice.received.reset();
        View v = pack.getView();

        v.findViewById(R.id.radio_button1).performClick();
        // radio_button1 turns on auto shelving in the app and writes shelfMode 1 back to the
        // server.
        waitFor(SaveParamets::isAutoPutaway);
        assertEquals("1", machine().get("shelfMode").getAsString());

        JsonObject order = newOrder(3, 3);
        scan(pack, code(order, 0));
        // With auto shelving, scanning the first of two garments opens the shelf-number dialog and
        // moves the garment to status 4.
        waitFor(() -> child(pack, SetPutawayFragment.class) != null);
        assertEquals(4, garment(order, 0).get("statusVal").getAsInt());
        SetPutawayFragment shelf = child(pack, SetPutawayFragment.class);
        waitFor(() -> shelf.getDialog() != null);
        ((EditText) dialogView(shelf, R.id.factory_shelfno)).setText("A12");
        dialogView(shelf, R.id.sure_btn).performClick();
        // The screen then shows the garment as 1 of 2 with its shelf number, and the order keeps
        // that number.
        waitFor(() -> screen(main).contains("第1件,共2件    上架号:A12"));
        assertEquals("A12", order.get("shelfNo").getAsString());

        v.findViewById(R.id.print_qualified_btn).performClick();
        // PRINT 1 in the label printer's stream marks one printed qualified tag, which carries the
        // garment code.
        waitFor(() -> printed(TSCUSBActivity.received).contains("PRINT 1"));
        assertTrue(printed(TSCUSBActivity.received).contains(code(order, 0)));

        v.findViewById(R.id.clothing_percent_layout).performClick();
        waitFor(() -> child(pack, ClothesOperateStatusDialogFragment.class) != null);
        ClothesOperateStatusDialogFragment history = child(pack, ClothesOperateStatusDialogFragment.class);
        // The history dialog lists the garment's operations, 已洗完 among them.
        waitFor(() -> history.getDialog() != null && texts(history.getDialog().getWindow().getDecorView()).contains("已洗完"));
        // Dismissed so that the next scan starts with no dialog on top.
        history.dismiss();

        scan(pack, code(order, 1));
        waitFor(() -> child(pack, PutawayFinishFragment.class) != null);
        // Scanning the last garment finishes the order: a finish dialog opens and the order's
        // shelf number is cleared on the server.
        waitFor(() -> !order.has("shelfNo"));
        PutawayFinishFragment finish = child(pack, PutawayFinishFragment.class);
        waitFor(() -> finish.getDialog() != null);
        assertEquals(View.VISIBLE, v.findViewById(R.id.print_receipt_btn).getVisibility());
        // The finish dialog prints a receipt on the other printer, whose stream must contain the
        // order number.
        dialogView(finish, R.id.print_receipt_btn).performClick();
        waitFor(() -> printed(GpDevice.received).contains(order.get("orderNo").getAsString()));

        // Rework on the current garment sets hasRefund to 1 and its status back to 3.
        v.findViewById(R.id.rewashing_btn).performClick();
        waitFor(() -> "已提交复洗".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, garment(order, 1).get("hasRefund").getAsInt());
        assertEquals(3, garment(order, 1).get("statusVal").getAsInt());
    }

    @Test
    public void qualifiedTagPrintsByItselfWhenTheFactoryAsks() throws Exception {
        JsonObject factory = server.state().factory();
        // Set back to false in finally, so the factory record is restored even if the test fails.
        factory.addProperty("printQualified", true);
        try {
            packPackagFragment pack = openStation(7, packPackagFragment.class);
            JsonObject order = newOrder(3, 3, 3);
            scan(pack, code(order, 0));
            // With no label printer attached, the automatic print only shows a warning toast.
            waitFor(() -> "未连接标签打印机".equals(ShadowToast.getTextOfLatestToast()));
            // After a 0x1203:0x143 printer is attached, the next scan prints the second garment's
            // tag without a click.
            attachUsb(0x1203, 0x143, 7);
            TSCUSBActivity.received.reset();
            scan(pack, code(order, 1));
            waitFor(() -> printed(TSCUSBActivity.received).contains(code(order, 1)));
        } finally {
            factory.addProperty("printQualified", false);
        }
    }

    @Test
    public void manualShelvingAndRefusedRework() throws Exception {
        machine().addProperty("shelfMode", "2");
        packPackagFragment pack = openStation(7, packPackagFragment.class);
        // shelfMode 2 leaves manual shelving selected, so a scan opens no shelf dialog, shows no
        // shelf number and keeps the receipt button hidden.
        assertTrue(((RadioButton) pack.getView().findViewById(R.id.radio_button2)).isChecked());
        JsonObject order = newOrder(3);
        scan(pack, code(order, 0));
        waitFor(() -> screen(main).contains(code(order, 0)));
        assertEquals(null, child(pack, SetPutawayFragment.class));
        assertEquals(View.GONE, pack.getView().findViewById(R.id.print_receipt_btn).getVisibility());
        assertFalse(screen(main).contains("上架号"));

        // Moves the garment to status 5, 出厂, as worker 2; rework is then refused and hasRefund
        // stays 0.
        server.state().setStatus(garment(order, 0), 5, server.state().byId("workers", 2), 5, "出厂");
        pack.getView().findViewById(R.id.rewashing_btn).performClick();
        waitFor(() -> "该衣物已出厂，不能复洗".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, garment(order, 0).get("hasRefund").getAsInt());
    }
}
