/*
 * Drives the app under Robolectric from the manifest's launch intent, through the splash and login
 * screens and the account dialog, to the main frame, printing the text of each screen. Each
 * activity is opened from the intent that the previous screen started, so the steps must run in
 * this order. The test passes when the main frame is a MainActivity and its screen shows the
 * stored worker name. Every controller that open creates is kept in one list so that all of them
 * are destroyed at the end.
 */
package com.zaldelor.pad;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.zaldelor.pad.consts.SaveParamets;
import com.zaldelor.pad.dialog.AccountDialogFragment;
import com.zaldelor.pad.ui.MainActivity;
import com.zaldelor.pad.ui.SwipingCardFragment;
import com.zaldelor.pad.utils.SpUtils;
import com.zaldelor.pad.utils.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app from the manifest's launcher as an activated device, against the server given by
 * -Dpad.server (else the in-process server stand-in), logs in with the seed's account and prints
 * what each screen shows.
 */
public class LauncherRun extends AppTest {
    /**
     * Holds the controllers in opening order so the end of the test can destroy every activity it
     * started.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Needs an explicit intent: the activity class is loaded from the intent's component name, so
     * an intent without a component fails here.
     */
    private Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views can be read and clicked straight away.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    private static void print(String title, String shown) {
        System.out.println("== " + title + "\n" + shown);
    }

    @Test
    public void launcherToMainFrame() throws Exception {
        String url = System.getProperty("pad.server", "");
        if (!url.isEmpty()) {
            SpUtils.put(Utils.getContext(), "serverUrl", url);
            SpUtils.put(Utils.getContext(), "uploadHost", url.replaceFirst("^https?://", "") + "upload");
            SpUtils.put(Utils.getContext(), "imageUrl", url + "img/");
        }
        System.out.println("server " + SpUtils.get(Utils.getContext(), "serverUrl", ""));
        Activity splash = open(Utils.getContext().getPackageManager()
                .getLaunchIntentForPackage(Utils.getContext().getPackageName()));
        // The splash may finish itself once it has started the next screen; the title marks this.
        print(splash.getClass().getSimpleName() + (splash.isFinishing() ? " (finishing)" : ""), screen(splash));
        // The login screen is the activity the splash asked to start, as recorded by its shadow.
        final Activity login = open(shadowOf(splash).getNextStartedActivity());
        print(login.getClass().getSimpleName(), screen(login));

        login.findViewById(R.id.account_btn).performClick();
        // Runs the pending main-looper work so that the dialog's fragment transaction has
        // committed before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is a child of the SwipingCardFragment, so it is found through that fragment's
        // own child manager, each by its class name used as the tag.
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) login).getSupportFragmentManager()
                .findFragmentByTag(SwipingCardFragment.class.getName()).getChildFragmentManager()
                .findFragmentByTag(AccountDialogFragment.class.getName());
        ((EditText) dialog.getDialog().findViewById(R.id.account_edit_text)).setText(ACCOUNT);
        ((EditText) dialog.getDialog().findViewById(R.id.pass_edit_text)).setText(PASSWORD);
        print("AccountDialogFragment", texts(dialog.getDialog().getWindow().getDecorView()));
        dialog.getDialog().findViewById(R.id.login_btn).performClick();
        // Login replies asynchronously; the test waits until the login screen has asked to start
        // its next activity.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);

        final Activity main = open(shadowOf(login).getNextStartedActivity());
        // The station name in SaveParamets is filled only after the main frame's data arrives, so
        // an empty name means the screen is not ready yet.
        waitFor(() -> !SaveParamets.getValname().isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        print(main.getClass().getSimpleName() + " (station " + SaveParamets.getValname() + ")", screen(main));
        assertEquals(MainActivity.class, main.getClass());
        String worker = SaveParamets.getSaveUseName(main);
        // The worker name must be non-empty, so the check cannot pass on an empty string that
        // every text contains.
        assertTrue(!worker.isEmpty() && screen(main).contains(worker));
        for (ActivityController<?> controller : opened) {
            controller.destroy();
        }
    }
}
