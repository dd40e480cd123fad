/*
 * Checks the packing station's device-facing parts under Robolectric: the photo viewer that pages
 * through a garment's pictures, and the note shown when a USB printer is attached. The pictures
 * come from image records added to the test server for one garment. The photo and printer
 * activities are built from the intents a real start would use.
 */
package com.zaldelor.pad.packing;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.zaldelor.pad.R;
import com.zaldelor.pad.dialog.PrintHideDialogFragment;
import com.zaldelor.pad.printer.PrinterConnTipActivitys;
import com.zaldelor.pad.ui.packPackag.PhotoActivity;
import com.zaldelor.pad.ui.packPackag.packPackagFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DevicesTest extends PackingBase {

    private static String url(int i) {
        // Made-up picture URLs; the viewer tags each loaded view with its URL, and the test finds
        // pages by that tag.
        return "http://img.laundry-cloud.example/p/d" + i + ".jpg";
    }

    @Test
    public void photosPageThroughAGarmentsPictures() throws Exception {
        packPackagFragment pack = openStation(8, packPackagFragment.class);
        JsonObject order = newOrder(3);
        for (int i = 0; i < 3; i++) {
            JsonObject img = new JsonObject();
            img.addProperty("orderProId", garment(order, 0).get("id").getAsInt());
            img.addProperty("cameraImg", url(i));
            server.state().add("images", img);
        }
        scan(pack, code(order, 0));
        waitFor(() -> screen(main).contains(code(order, 0)));
        // On this station the group, rework and print controls stay hidden after a scan.
        for (int id : new int[]{R.id.segmented_group, R.id.rewashing_btn, R.id.print_receipt_btn, R.id.print_qualified_btn}) {
            assertEquals(View.GONE, pack.getView().findViewById(id).getVisibility());
        }
        pack.getView().findViewById(R.id.tv_query_picture).performClick();
        // Robolectric records the intent of a started activity instead of launching it, so
        // PhotoActivity is built from that intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        PhotoActivity photos = Robolectric.buildActivity(PhotoActivity.class, intent).setup().get();
        ViewPager pager = photos.findViewById(R.id.viewPager);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(url(0), pager.findViewWithTag(url(0)).getTag());
        // On page 0 the left button is disabled.
        assertFalse(photos.findViewById(R.id.left_btn).isEnabled());

        photos.findViewById(R.id.right_btn).performClick();
        waitFor(() -> true);
        photos.findViewById(R.id.right_btn).performClick();
        assertEquals(2, pager.getCurrentItem());
        // On the last page, index 2 of 3, the right button is disabled and the left one enabled.
        assertFalse(photos.findViewById(R.id.right_btn).isEnabled());
        assertTrue(photos.findViewById(R.id.left_btn).isEnabled());

        RecyclerView strip = photos.findViewById(R.id.recycler_view);
        // Tapping thumbnail 1 in the strip moves the pager to page 1, which enables the right
        // button again.
        tapRow(strip, 1);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(photos.findViewById(R.id.right_btn).isEnabled());
        assertEquals(url(1), ((ImageView) strip.getChildAt(1).findViewById(R.id.image_photo)).getTag());

        photos.findViewById(R.id.back_btn).performClick();
        assertTrue(photos.isFinishing());
    }

    @Test
    public void attachingAKnownPrinterShowsTheNote() throws Exception {
        main = loggedInMain();
        Robolectric.buildActivity(PrinterConnTipActivitys.class,
                new Intent().putExtra("device", attachUsb(0x1203, 0x172, 7))).setup();
        waitFor(() -> find(main, PrintHideDialogFragment.class) != null);
        PrintHideDialogFragment note = find(main, PrintHideDialogFragment.class);
        waitFor(() -> note.getDialog() != null);
        // The note shows each id as four hex digits, so 0x172 reads 0172.
        assertTrue(texts(note.getDialog().getWindow().getDecorView())
                .contains("型号为USB 1203:0172的小票打印机已连接好啦,请在设置里面查看"));
    }

    @Test
    public void unknownOrNoDeviceShowsNoNote() throws Exception {
        main = loggedInMain();
        // For an unrecognised 0x1234:0x1 device the activity finishes at once and shows nothing.
        assertTrue(Robolectric.buildActivity(PrinterConnTipActivitys.class,
                new Intent().putExtra("device", attachUsb(0x1234, 0x1, 7))).setup().get().isFinishing());
        // With no device extra at all, a toast shows instead of the note.
        Robolectric.buildActivity(PrinterConnTipActivitys.class, new Intent()).setup();
        waitFor(() -> "未检测到连接设备".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(find(main, PrintHideDialogFragment.class));
    }
}
