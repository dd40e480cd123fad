/*
 * Drives the recheck station against the in-process test server. openStation logs in so
 * RecheckFragment is the work screen, newOrder seeds garments, and scan types a code and waits for
 * the box to clear. The test then checks two things: the screen text, and the garment JSON that
 * the server holds. Each field edit goes through edit, which opens the field's picker as a child
 * dialog, taps a row and confirms. The second test checks the toasts for an unknown code and for a
 * garment already at status 5.
 */
package com.zaldelor.pad.packing;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zaldelor.pad.R;
import com.zaldelor.pad.dialog.EditClotingDialogFragment;
import com.zaldelor.pad.ui.packPackag.PhotoActivity;
import com.zaldelor.pad.ui.recheck.RecheckFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RecheckTest extends PackingBase {

    /** Opens the field's dialog, picks row i and confirms; waits until the label shows the pick. */
    private void edit(RecheckFragment recheck, int button, int label, int row) throws Exception {
        recheck.getView().findViewById(button).performClick();
        // The picker is added as a child of the recheck fragment and tagged with its class name,
        // so child() finds it only after that transaction has run.
        waitFor(() -> child(recheck, EditClotingDialogFragment.class) != null);
        EditClotingDialogFragment dialog = child(recheck, EditClotingDialogFragment.class);
        // The dialog fragment exists before its Dialog is created, and dialogView reads through
        // getDialog(), so this wait must come first.
        waitFor(() -> dialog.getDialog() != null);
        tapRow((RecyclerView) dialogView(dialog, R.id.fragment_addclothing_project_recycler), row);
        dialogView(dialog, R.id.sure_btn).performClick();
        TextView shown = recheck.getView().findViewById(label);
        // The label text is captured after confirming, and the wait ends once it changes. The
        // chosen row must therefore differ from what the label already shows.
        String before = shown.getText().toString();
        waitFor(() -> !shown.getText().toString().equals(before));
    }

    @Test
    public void recheckScansEditsAndOpensPhotos() throws Exception {
        // openStation sets the machine's kindId to 6 before logging in, which brings up
        // RecheckFragment.
        RecheckFragment recheck = openStation(6, RecheckFragment.class);
        // Both garments start at status 2. Scanning garment 0 is expected to move it to 3.
        JsonObject order = newOrder(2, 2);
        JsonObject g = garment(order, 0);
        JsonObject img = new JsonObject();
        // The image record points at garment 0 through orderProId, so the photo button below gets
        // exactly this one URL.
        img.addProperty("orderProId", g.get("id").getAsInt());
        img.addProperty("cameraImg", "http://img.laundry-cloud.example/p/r1.jpg");
        server.state().add("images", img);
        // Brand "4" is preset so the test can see that a colour edit leaves brandId alone, and
        // that only the brand edit changes it to "2".
        g.addProperty("brandId", "4");
        g.addProperty("brandName", "耐克");

        scan(recheck, code(order, 0));
        waitFor(() -> screen(main).contains("衬衫"));
        assertEquals(3, g.get("statusVal").getAsInt());
        assertTrue(screen(main).contains("洗涤中"));

        // Row 4 of the colour picker. brandId is still "4" afterwards.
        edit(recheck, R.id.colorDesc_btn, R.id.colorDesc, 4);
        assertEquals("4", g.get("brandId").getAsString());
        edit(recheck, R.id.brandName_btn, R.id.brandName, 1);
        edit(recheck, R.id.flawDesc_btn, R.id.flawDesc, 1);
        edit(recheck, R.id.effectDesc_btn, R.id.effectDesc, 2);
        edit(recheck, R.id.annexDesc_btn, R.id.annexDesc, 1);
        String shown = screen(main);
        for (String s : Arrays.asList("ZARA", "红色", "破损", "可能缩水", "帽子")) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }
        assertEquals("2", g.get("brandId").getAsString());
        assertEquals("ZARA", g.get("brandName").getAsString());
        assertTrue(g.get("colorDesc").getAsString().contains("红色"));
        assertTrue(g.get("flawDesc").getAsString().contains("破损"));
        assertTrue(g.get("effectDesc").getAsString().contains("可能缩水"));
        // The accessory pick is saved as a child garment, read through kids(g), whose productName
        // is the picked text.
        assertEquals("帽子", server.state().kids(g).get(0).get("productName").getAsString());

        recheck.getView().findViewById(R.id.productImgCnt_btn).performClick();
        // The photo button starts PhotoActivity and passes the garment's image URLs as the
        // string-list extra "param1".
        Intent photos = shadowOf(main).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), photos.getComponent().getClassName());
        assertEquals(Arrays.asList("http://img.laundry-cloud.example/p/r1.jpg"), photos.getStringArrayListExtra("param1"));

        // The next garment's pickers start from its own values, not from the picks above.
        waitFor(() -> true); // ButterKnife takes one click per looper turn
        scan(recheck, code(order, 1));
        // Garment 1 has no flaw yet, so its label must clear once it is scanned.
        waitFor(() -> ((TextView) recheck.getView().findViewById(R.id.flawDesc)).getText().length() == 0);
        edit(recheck, R.id.flawDesc_btn, R.id.flawDesc, 0);
        assertEquals("污渍", ((TextView) recheck.getView().findViewById(R.id.flawDesc)).getText().toString());
        // Only row 0's flaw is saved for garment 1. The flaw picked for garment 0 must not carry
        // over.
        String flaws = garment(order, 1).get("flawDesc").getAsString();
        assertTrue(flaws, flaws.contains("污渍") && !flaws.contains("破损"));
    }

    @Test
    public void unknownOrFinishedGarmentsAreReported() throws Exception {
        RecheckFragment recheck = openStation(6, RecheckFragment.class);
        // No garment has this code, so the toast quotes the code back.
        scan(recheck, "79999999");
        waitFor(() -> "未找到该衣物：79999999".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject order = newOrder(5);
        scan(recheck, code(order, 0));
        waitFor(() -> "该衣物已出厂".equals(ShadowToast.getTextOfLatestToast()));
        // A garment already at status 5 keeps that status after the scan, and the screen shows its
        // status text.
        assertEquals(5, garment(order, 0).get("statusVal").getAsInt());
        assertTrue(screen(main).contains("已出厂"));
    }
}
