/*
 * Robolectric tests of how a worker gets in and out: the splash sends an activated device to
 * LoginActivity, and the account dialog inside SwipingCardFragment refuses a wrong password and
 * opens MainActivity on the right one. A card on SunmiReader is refused while unbound and logs its
 * worker in once bound, and logout ends the server session. Each test starts with a fresh
 * EventBus, and afterwards the card leaves the reader and any screen built by login() is
 * destroyed.
 */
package com.zaldelor.pad.start;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;

import com.sunmi.reader.usbhid.SunmiReader;
import com.zaldelor.pad.AppTest;
import com.zaldelor.pad.R;
import com.zaldelor.pad.consts.SaveParamets;
import com.zaldelor.pad.dialog.AccountDialogFragment;
import com.zaldelor.pad.ui.LoginActivity;
import com.zaldelor.pad.ui.MainActivity;
import com.zaldelor.pad.ui.SwipingCardFragment;
import com.zaldelor.pad.ui.splash.SplashActivity;
import com.zaldelor.pad.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTest {
    /**
     * Set only by login(), so it stays null in tests that build other screens, and closeLogin then
     * skips the destroy.
     */
    private ActivityController<LoginActivity> login;

    @Before
    public void ownEventBus() {
        // Screens other tests left open stay subscribed to the default bus and would take the card reads.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    @After
    public void closeLogin() {
        // Removed first so a card placed by cardOnReader is not on the reader when the next test
        // starts its screen.
        SunmiReader.removeCard();
        if (login != null) {
            login.destroy();
        }
    }

    private LoginActivity login() {
        login = Robolectric.buildActivity(LoginActivity.class).setup();
        return login.get();
    }

    /**
     * Peeks rather than takes, so a waitFor that calls this does not use up the intent that
     * getNextStartedActivity later hands to MainActivity; gives null when nothing was started.
     */
    private static String started(Activity activity) {
        Intent next = shadowOf(activity).peekNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** A Mifare card whose block 4 holds the text, as the card reader's helper reads it. */
    private static void cardOnReader(String text) {
        // Five 16-byte blocks, all zero; block 4 starts at 4 * 16 = 64, so an 8-byte text such as
        // WK000001 fills bytes 64 to 71, and a text over 16 bytes would not fit the array.
        byte[] memory = new byte[5 * 16];
        byte[] bytes = text.getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(bytes, 0, memory, 4 * 16, bytes.length);
        SunmiReader.putCard(new byte[]{0x11, 0x22, 0x33, 0x44}, false, memory);
    }

    @Test
    public void activatedDeviceStartsAtLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), started(splash));
    }

    @Test
    public void accountLoginOpensMainOrShowsTheRefusal() throws Exception {
        LoginActivity activity = login();
        activity.findViewById(R.id.account_btn).performClick();
        // The account button shows the dialog through a fragment transaction, so the looper must
        // run before the lookup can find it.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(SwipingCardFragment.class.getName()).getChildFragmentManager()
                .findFragmentByTag(AccountDialogFragment.class.getName());
        ((EditText) dialog.getDialog().findViewById(R.id.account_edit_text)).setText(ACCOUNT);
        EditText password = (EditText) dialog.getDialog().findViewById(R.id.pass_edit_text);

        password.setText("wrong");
        dialog.getDialog().findViewById(R.id.login_btn).performClick();
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(started(activity));
        assertTrue(dialog.getDialog().isShowing());

        password.setText(PASSWORD);
        dialog.getDialog().findViewById(R.id.login_btn).performClick();
        waitFor(() -> started(activity) != null);
        assertTrue(activity.isFinishing());
        // getNextStartedActivity takes the intent the login screen started, so MainActivity is
        // built from what the app asked for.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup();
        assertTrue(screen(main.get()).contains("张伟"));
        main.destroy();
    }

    @Test
    public void cardLoginRefusesUnknownCardAndLogsTheWorkerIn() throws Exception {
        attachUsb(1285, 20560, 3);
        // Clearing the saved name first means the last check can only pass if the card login
        // stored it.
        SaveParamets.saveUseName(Utils.getContext(), "");
        cardOnReader("WK999999");
        LoginActivity activity = login();
        // Moves the main looper's clock on by 2.5 s so work the screen schedules for the reader
        // runs before the toast is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        waitFor(() -> "该卡未绑定员工账号".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(started(activity));

        // The same screen keeps reading after a refusal: swapping the card is enough for the next
        // read to log in.
        cardOnReader("WK000001");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        waitFor(() -> started(activity) != null);
        assertEquals(MainActivity.class.getName(), started(activity));
        assertEquals("张伟", SaveParamets.getSaveUseName(Utils.getContext()));
    }

    @Test
    public void logoutReturnsToLogin() throws Exception {
        MainActivity main = loggedInMain();
        String token = SaveParamets.getToken(Utils.getContext());
        // The saved token must match a live server session before logout and none after it.
        assertTrue(server.state().sessions.containsKey(token));
        main.findViewById(R.id.remove).performClick();
        waitFor(() -> started(main) != null);
        assertEquals(LoginActivity.class.getName(), started(main));
        assertFalse(server.state().sessions.containsKey(token));
        assertTrue(main.isFinishing());
    }
}
