/*
 * Robolectric tests of the stock-in row and footer actions on an order of customer 1. Wash labels
 * and the receipt are printed and read back from the bytes in TSCUSBActivity.received and
 * GpDevice.received, a wash tag code is bound, photos go through CameraActivity to the server and
 * are counted, and the total is changed before stock-in is finished. The camera helpers build the
 * screen main asked for and hand its result back to main, the path the app takes between the two
 * activities.
 */
package com.zaldelor.pad.stockin;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.example.tscdll.TSCUSBActivity;
import com.google.gson.JsonObject;
import com.gprinterio.GpDevice;
import com.zaldelor.pad.R;
import com.zaldelor.pad.consts.SaveParamets;
import com.zaldelor.pad.dialog.BingSignDialogFragment;
import com.zaldelor.pad.dialog.SelectNumDialogFragment;
import com.zaldelor.pad.ui.stokin.CameraActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PrintAndPhotoTest extends StockinBase {
    /**
     * Printed bytes are decoded as GBK so the Chinese names on labels and receipt can be matched.
     */
    static final Charset GBK = Charset.forName("GBK");

    /** A stocked-in order of customer 1 with a shirt (white, with a belt) and jeans. */
    JsonObject stockedOrder() throws Exception {
        JsonObject order = newOrder(1, 1);
        openStockin();
        // The extra pairs give the shirt a colour and an annex, both of which its label must
        // print.
        addGarment(order, 1, 1, "colorDesc", "[{\"id\":2,\"name\":\"白色\"}]", "annexDesc", "[{\"id\":1,\"name\":\"腰带\"}]");
        addGarment(order, 4, 2);
        // Set on the server's order before it is opened, so the screen loads it as stocked in.
        order.addProperty("isFinishStockIn", true);
        open(order.get("orderNo").getAsString());
        return order;
    }

    @Test
    public void washLabelsAndReceiptReachThePrinters() throws Exception {
        // Both USB devices are attached before the order opens, so the printers are there when
        // printing starts.
        attachUsb(0x1203, 0x126, 7);
        attachUsb(0x8866, 0x100, 7);
        JsonObject order = stockedOrder();
        String no = order.get("orderNo").getAsString();
        JsonObject shirt = server.state().garments(order).get(0);
        // Emptied before each print so the bytes read back come only from that tap.
        TSCUSBActivity.received.reset();
        click(row(0).findViewById(R.id.stockin_list_item_marking_bt));
        waitFor(() -> TSCUSBActivity.received.size() > 0);
        // Two more seconds of looper time let the rest of the label bytes arrive before they are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        String labels = new String(TSCUSBActivity.received.toByteArray(), GBK);
        assertTrue(labels, labels.contains("衬衫") && labels.contains("白色") && labels.contains(shirt.get("scanCode").getAsString()));
        // The label carries the last six characters of the order number after a star: an order
        // ending in 123456 prints *123456.
        assertTrue(labels, labels.contains("附件:腰带") && labels.contains("*" + no.substring(no.length() - 6)));
        // The row's own button prints just that row's garment, not the jeans.
        assertFalse(labels.contains("牛仔裤"));

        TSCUSBActivity.received.reset();
        click(stockin.getView().findViewById(R.id.fragment_stockin_all_marking_btn));
        waitFor(() -> TSCUSBActivity.received.size() > 0);
        // The all-labels button prints every garment, so it gets a longer wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        labels = new String(TSCUSBActivity.received.toByteArray(), GBK);
        assertTrue(labels, labels.contains("衬衫") && labels.contains("附件:腰带") && labels.contains("牛仔裤"));

        GpDevice.received.reset();
        click(stockin.getView().findViewById(R.id.print_receipt_btn));
        waitFor(() -> GpDevice.received.size() > 0);
        String receipt = new String(GpDevice.received.toByteArray(), GBK);
        assertTrue(receipt, receipt.contains(no) && receipt.contains("衬衫") && receipt.contains("牛仔裤"));
    }

    @Test
    public void bindsAWashTagCode() throws Exception {
        // Switched on before the order is opened, ahead of the tap on the row's bind button.
        SaveParamets.setRfidLabel(true);
        JsonObject order = stockedOrder();
        click(row(0).findViewById(R.id.bing_code_btn));
        BingSignDialogFragment dialog = (BingSignDialogFragment) stockin.getChildFragmentManager()
                .findFragmentByTag(BingSignDialogFragment.class.getName());
        ((EditText) dialog.getView().findViewById(R.id.bing_code_edit)).setText("E00401500000T1");
        click(dialog.getView().findViewById(R.id.edit_name_submit));
        waitFor(() -> screen(main).contains("E00401500000T1"));
        assertEquals("E00401500000T1", server.state().garments(order).get(0).get("bindCode").getAsString());
    }

    /** Taps the row's photo button and builds the camera screen the app starts. */
    CameraActivity openCamera() throws Exception {
        click(row(0).findViewById(R.id.stockin_list_item_photo_bt));
        waitFor(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        // The started intent is only peeked here, so closeCamera can still take it.
        return build(CameraActivity.class, shadowOf(main).peekNextStartedActivityForResult().intent);
    }

    /** Closes the camera screen with back and hands its result to the stock-in screen. */
    void closeCamera(CameraActivity camera) throws Exception {
        // sure_btn may already have finished the camera; back is tapped only when it has not.
        if (!camera.isFinishing()) {
            click(camera.findViewById(R.id.back_btn));
        }
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        // Delivers the camera's result code and data to main as onActivityResult would, since the
        // two activities are built apart.
        shadowOf(main).receiveResult(started, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        waitFor(() -> true);
    }

    @Test
    public void photosAreUploadedDeletedAndCounted() throws Exception {
        JsonObject order = stockedOrder();
        int shirt = server.state().garments(order).get(0).get("id").getAsInt();
        // Granted before the camera opens so its permission check passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CameraActivity camera = openCamera();
        for (String shot : new String[]{"first photo", "second photo"}) {
            click(camera.findViewById(R.id.take_photo_btn));
            Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
            Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // The app names the photo file in EXTRA_OUTPUT; writing bytes to that name in the
            // pictures folder gives the app a photo to read once RESULT_OK arrives with no data.
            File file = new File(camera.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
            Files.write(file.toPath(), shot.getBytes());
            shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        click(camera.findViewById(R.id.sure_btn));
        waitFor(camera::isFinishing);
        closeCamera(camera);
        List<JsonObject> stored = server.state().where("images", "orderProId", shirt);
        // Both shots are stored for the shirt, and the first stored URL serves the first shot's
        // bytes.
        assertEquals(2, stored.size());
        String url = stored.get(0).get("cameraImg").getAsString();
        assertTrue(url, url.startsWith(server.imageUrl()));
        try (InputStream in = new URL(url).openStream()) {
            assertEquals("first photo", new String(in.readAllBytes()));
        }

        CameraActivity again = openCamera();
        RecyclerView photos = again.findViewById(R.id.recycler_view);
        layout(photos);
        // Reopening shows the two stored photos, and removing one deletes it on the server too.
        assertEquals(2, photos.getChildCount());
        click(photos.getChildAt(0).findViewById(R.id.image_remove));
        waitFor(() -> photos.getAdapter().getItemCount() == 1);
        assertEquals(1, server.state().where("images", "orderProId", shirt).size());
        closeCamera(again);
        search(order.get("orderNo").getAsString());
        // After the camera closes, a fresh search shows the row's photo count at 1.
        waitFor(() -> "1".equals(texts(row(0).findViewById(R.id.picCnt)).trim()));
    }

    @Test
    public void changesTheTotalAndFinishesStockIn() throws Exception {
        JsonObject order = newOrder(1, 1);
        openStockin();
        addGarment(order, 1, 1);
        open(order.get("orderNo").getAsString());
        click(stockin.getView().findViewById(R.id.stockin_list_footer_edit_amount));
        View num = find(main, SelectNumDialogFragment.class).getView();
        ((EditText) num.findViewById(R.id.edit_name_et)).setText("9.9");
        click(num.findViewById(R.id.edit_name_submit));
        waitFor(() -> screen(main).contains("应付金额：\n9.9"));
        assertEquals(1, order.get("isModifyPrice").getAsInt());
        // 9.9 typed becomes 990 fen with the changed-price flag at 1; the screen shows 9.9 as
        // typed, and 9.90 once the order is fetched again.
        assertEquals(990, order.get("modifyPrice").getAsInt());
        click(stockin.getView().findViewById(R.id.fragment_stockin_complete_btn));
        waitFor(() -> screen(main).contains("已入库"));
        assertTrue(order.get("isFinishStockIn").getAsBoolean());
        search(order.get("orderNo").getAsString());
        waitFor(() -> screen(main).contains("应付金额：\n9.90"));
    }
}
