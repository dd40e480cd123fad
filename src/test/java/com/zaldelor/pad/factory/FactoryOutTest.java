/*
 * Tests the factory-exit side at station kind 5 against the server's live state.
 * makeCountAndFinishBatch builds an exit batch from scanned garments, removes one, counts, reports
 * a loss, checks all, confirms the exit and prints the slip on an attached USB printer. The
 * batch-list tests seed batches directly under the server's lock, then drive the list's tabs,
 * search, paging, web print and per-row finish, delete and quick print. PrintJobs stands in for
 * the platform print service and keeps the name of the last job for the assertion. A garment still
 * at status 1 is refused at exit.
 */
package com.zaldelor.pad.factory;

import android.content.pm.PackageInfo;
import android.os.Looper;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.gprinterio.GpDevice;
import com.zaldelor.pad.R;
import com.zaldelor.pad.consts.Constant;
import com.zaldelor.pad.dialog.AddBatchDialogtFragment;
import com.zaldelor.pad.dialog.StartCountDialogFragment;
import com.zaldelor.pad.ui.MainActivity;
import com.zaldelor.pad.ui.leaveFactory.FactoryTabFragment;
import com.zaldelor.pad.ui.leaveFactory.LeaveFactoryFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FactoryOutTest extends FactoryTest {

    @Test
    public void makeCountAndFinishBatch() throws Exception {
        final JsonObject order = newOrder(3);
        MainActivity main = station(5);
        final LeaveFactoryFragment page = await(main, LeaveFactoryFragment.class);
        final View v = page.getView();
        final RecyclerView list = (RecyclerView) v.findViewById(R.id.count_RecyclerView);
        ((EditText) v.findViewById(R.id.search_edit_text)).setText(code(order, 0));
        v.findViewById(R.id.search_clothing_button).performClick();
        // Scanning the first garment opens a batch whose code starts with "CB"; the batch record
        // is then found through the outId stored on that garment.
        waitFor(() -> texts(v).contains("出厂批次：CB"));
        final JsonObject batch = server.state().byId("batchesOut", val(garment(order, 0), "outId"));
        assertTrue(rows(list).contains(code(order, 0)));

        v.findViewById(R.id.add_btn).performClick();
        waitFor(() -> find(page.getChildFragmentManager(), AddBatchDialogtFragment.class) != null);
        AddBatchDialogtFragment add = find(page.getChildFragmentManager(), AddBatchDialogtFragment.class);
        // Each added code is awaited until its garment has an outId, so the next scan does not
        // overlap an earlier reply.
        for (int i : new int[]{1, 3}) {
            ((EditText) add.getView().findViewById(R.id.search_edit_left)).setText(code(order, i));
            add.getView().findViewById(R.id.search_button).performClick();
            waitFor(() -> val(garment(order, i), "outId") != null);
        }
        add.getView().findViewById(R.id.submit).performClick();
        // Only garments 1 and 3 were added, but code 2 is awaited as well: it is the annex of
        // garment 1, and the list is expected to bring it along.
        waitFor(() -> rows(list).contains(code(order, 3)) && rows(list).contains(code(order, 2)));

        tapRow(list, code(order, 3));
        v.findViewById(R.id.delete_btn).performClick();
        waitFor(() -> !rows(list).contains(code(order, 3)) && rows(list).contains(code(order, 2)));
        // Deleting the row clears the garment's outId on the server, while the annex of garment 1
        // stays listed.
        assertEquals(null, val(garment(order, 3), "outId"));

        v.findViewById(R.id.start_count_btn).performClick();
        waitFor(() -> find(page.getChildFragmentManager(), StartCountDialogFragment.class) != null);
        View count = find(page.getChildFragmentManager(), StartCountDialogFragment.class).getView();
        ((EditText) count.findViewById(R.id.search_edit_text)).setText(code(order, 0));
        count.findViewById(R.id.search_button).performClick();
        waitFor(() -> "1".equals(val(garment(order, 0), "outCount")));
        waitFor(() -> texts(v).contains("共点数 1 件"));
        // The counted row is marked "已核对", and the total "共点数 1 件" matches garment 0's outCount of
        // 1.
        assertTrue(texts(row(list, code(order, 0))).contains("已核对"));

        tapRow(list, code(order, 2));
        v.findViewById(R.id.deficiency_btn).performClick();
        submitPopup();
        waitFor(() -> rows(list).contains("缺失"));
        v.findViewById(R.id.check_btn).performClick();
        submitPopup();
        waitFor(() -> "1".equals(val(garment(order, 1), "outCount")));
        final TextView sure = (TextView) v.findViewById(R.id.sure_factory);
        // The confirm button must show "确认出厂" before it is pressed; after a successful confirm,
        // its text becomes "打印清单".
        waitFor(() -> sure.isShown() && "确认出厂".equals(sure.getText().toString()));
        // Waits until no server call is running, so the confirm does not race replies still
        // pending from the check-all.
        settle();
        final int toasts = ShadowToast.shownToastCount();
        sure.performClick();
        // Stops on either outcome: the relabelled button or a new toast. The assert below then
        // shows the latest toast's text if the exit was refused.
        waitFor(() -> "打印清单".equals(sure.getText().toString()) || ShadowToast.shownToastCount() > toasts);
        assertEquals(ShadowToast.getTextOfLatestToast(), "打印清单", sure.getText().toString());
        assertEquals("2", val(batch, "status"));
        assertEquals("已出厂", val(garment(order, 1), "statusText"));

        attachUsb(0x8866, 0x100, 7);
        GpDevice.received.reset();
        v.findViewById(R.id.print_factory_receipt_btn).performClick();
        waitFor(() -> GpDevice.received.size() > 0);
        String slip = new String(GpDevice.received.toByteArray(), "GBK");
        // After garment 3 was removed, garments 0 and 1 and the annex 2 remain, so the slip must
        // read "共3件". The slip is decoded as GBK.
        assertTrue(slip, slip.contains(batch.get("code").getAsString()) && slip.contains("共3件"));
    }

    /** The platform's print service, which Robolectric lacks: keeps the name of the last job. */
    @Implements(PrintManager.class)
    public static class PrintJobs {
        static String last;

        @Implementation
        protected PrintJob print(String name, PrintDocumentAdapter adapter, PrintAttributes attributes) {
            last = name;
            return null;
        }
    }

    @Test
    @Config(shadows = PrintJobs.class)
    public void batchTabsSearchPagingAndPrintPage() throws Exception {
        // The nanoTime-based prefix keeps these codes apart from batches that other tests added to
        // the shared server state.
        String key = "PG" + System.nanoTime() % 100000;
        JsonObject done;
        // All twelve batches are added under the server's lock, so a request served meanwhile sees
        // either none or all of them.
        synchronized (server.state()) {
            for (int i = 1; i <= 11; i++) {
                server.state().add("batchesOut", obj("code", key + "-" + i, "storeId", 1, "status", 3, "createTime", 0));
            }
            // The batch with code suffix "-F" has status 2, unlike the eleven with status 3, and
            // the shop tab is expected to leave it out.
            done = server.state().add("batchesOut", obj("code", key + "-F", "storeId", 1, "status", 2, "createTime", 0));
        }
        MainActivity main = station(5);
        await(main, LeaveFactoryFragment.class).getView().findViewById(R.id.batch_btn).performClick();
        final View tabs = await(main, FactoryTabFragment.class).getView();
        tabs.findViewById(R.id.shop_btn).performClick();
        final RecyclerView shop = shownList(main);
        // The trailing newline separates whole codes: key + "-1" alone would also match "-10" and
        // "-11".
        waitFor(() -> rows(shop).contains(key + "-2\n"));
        assertTrue(!rows(shop).contains(key + "-1\n") && !rows(shop).contains(key + "-F"));
        // key-1 is not on the first page: each pass drags the list up, which asks for the next
        // page, until that row appears.
        waitFor(() -> {
            dragUp(shop);
            return rows(shop).contains(key + "-1\n");
        });

        tabs.findViewById(R.id.all_btn).performClick();
        ((EditText) tabs.findViewById(R.id.search_edit_text)).setText(key + "-F");
        tabs.findViewById(R.id.search_button).performClick();
        final RecyclerView all = shownList(main);
        // The search narrows the all tab to the "-F" batch, so key-2 must no longer be listed.
        waitFor(() -> rows(all).contains(key + "-F") && !rows(all).contains(key + "-2\n"));

        PackageInfo mopria = new PackageInfo();
        mopria.packageName = "org.mopria.printplugin";
        // Registers a package under this name so that the package manager reports it as installed
        // during the print step.
        shadowOf(main.getPackageManager()).installPackage(mopria);
        WebView web = (WebView) ((View) all.getParent()).findViewById(R.id.webView);
        // Fires the web view's page-loaded callbacks, so the page counts as loaded before the
        // print button is pressed.
        shadowOf(web).performSuccessfulPageLoadClientCallbacks();
        row(all, key + "-F").findViewById(R.id.print_receipt_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Printing loads the print URL for the done batch's id into the web view and sends a job
        // named after the app.
        assertEquals(Constant.printUrl(done.get("id").getAsString()), shadowOf(web).getLastLoadedUrl());
        assertEquals(main.getString(R.string.app_name) + " Document", PrintJobs.last);

        // Tapping the row opens that batch on the exit page, whose text shows the batch number.
        tapRow(all, key + "-F");
        waitFor(() -> find(main.getSupportFragmentManager(), LeaveFactoryFragment.class) != null
                && texts(main.getWindow().getDecorView()).contains("批号：" + key + "-F"));
    }

    @Test
    public void batchRowsFinishDeleteAndQuickPrint() throws Exception {
        final JsonObject order = newOrder(3);
        // The order id makes the search key unique to this test. Codes are key0 to key2, and
        // searching the prefix lists all three.
        String key = "RW" + order.get("id").getAsString() + "-";
        final JsonObject[] batches = new JsonObject[3];
        synchronized (server.state()) {
            for (int i = 0; i < 3; i++) {
                batches[i] = server.state().add("batchesOut", obj("code", key + i, "storeId", 1, "status", 1, "createTime", 0));
                // Batch index 2 is mapped to garment 3, skipping the annex. Batch 0 gets garment 0
                // with outCount 1; batches 1 and 2 get garments with outCount 0.
                garment(order, i == 2 ? 3 : i).addProperty("outId", batches[i].get("id").getAsInt());
                garment(order, i == 2 ? 3 : i).addProperty("outCount", i == 0 ? 1 : 0);
            }
        }
        MainActivity main = station(5);
        await(main, LeaveFactoryFragment.class).getView().findViewById(R.id.batch_btn).performClick();
        View tabs = await(main, FactoryTabFragment.class).getView();
        tabs.findViewById(R.id.receive_btn).performClick();
        ((EditText) tabs.findViewById(R.id.search_edit_text)).setText(key);
        tabs.findViewById(R.id.search_button).performClick();
        final RecyclerView open = shownList(main);
        waitFor(() -> rows(open).contains(key + "2"));

        row(open, key + "1").findViewById(R.id.isFinish).performClick();
        // Batch 1's garment has outCount 0, so finishing it is refused with "还有1件衣物未核对" and its
        // status stays 1.
        waitFor(() -> "还有1件衣物未核对".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", val(batches[1], "status"));

        row(open, key + "2").findViewById(R.id.delete_btn).performClick();
        waitFor(() -> !rows(open).contains(key + "2"));
        // Deleting the row removes the batch from the server and clears the outId of its garment
        // 3.
        assertEquals(null, server.state().byId("batchesOut", batches[2].get("id")));
        assertEquals(null, val(garment(order, 3), "outId"));

        row(open, key + "0").findViewById(R.id.isFinish).performClick();
        // Batch 0's only garment is counted, so finishing it succeeds: status 2, and the
        // quick-print button appears in its row.
        waitFor(() -> row(open, key + "0").findViewById(R.id.easy_print_btn).isShown());
        assertEquals("2", val(batches[0], "status"));
        attachUsb(0x8866, 0x100, 7);
        GpDevice.received.reset();
        row(open, key + "0").findViewById(R.id.easy_print_btn).performClick();
        waitFor(() -> GpDevice.received.size() > 0);
        assertTrue(new String(GpDevice.received.toByteArray(), "GBK").contains(key + "0"));
    }

    @Test
    public void garmentNotInFactoryIsRefused() throws Exception {
        JsonObject order = newOrder(1);
        View v = await(station(5), LeaveFactoryFragment.class).getView();
        ((EditText) v.findViewById(R.id.search_edit_text)).setText(code(order, 0));
        v.findViewById(R.id.search_clothing_button).performClick();
        // A garment created at status 1 is refused with a toast, and no exit batch is assigned to
        // it.
        waitFor(() -> "该衣物已收衣，不能出厂".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, val(garment(order, 0), "outId"));
    }

    /**
     * The tab pages are child fragments of FactoryTabFragment. The one that is not hidden is the
     * current tab, and its list is returned.
     */
    private static RecyclerView shownList(MainActivity main) throws Exception {
        waitFor(() -> true);
        for (Fragment f : find(main.getSupportFragmentManager(), FactoryTabFragment.class).getChildFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                return (RecyclerView) f.getView().findViewById(R.id.lurecycler_view);
            }
        }
        // Fails the test when every tab page is hidden.
        throw new AssertionError("no list shown");
    }
}
