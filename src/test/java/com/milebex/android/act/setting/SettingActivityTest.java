/*
 * Tests the settings screen against the stub server: the version line, update checks, the
 * save-data and notify switches, rating, the legal page and sign-out. Helpers open a fresh
 * SettingActivity, click the update row and return its loading dialog, click a view and then idle
 * the main looper, and read text or a switch's image. Tests that change the server, either its
 * reported version or by stopping it, put it back in a finally block so later tests see the
 * default server. Switch states persist across activities, as the tests check by opening a second
 * screen.
 */
package com.milebex.android.act.setting;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.milebex.android.R;
import com.milebex.android.TestUtil;
import com.milebex.android.act.legal.LegalActivity;
import com.milebex.android.act.main.MainActivity;
import com.milebex.android.config.DeviceInfo;
import com.milebex.android.entity.User;
import com.milebex.android.image.ImageLoader;
import com.milebex.android.util.UserSession;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @BeforeClass
    public static void server() {
        TestUtil.startServer();
    }

    private static SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /** Clicks the update row; the loading dialog it shows is returned before any reply is handled. */
    private static Dialog checkUpdate(Activity activity) {
        // performClick returns true only when a listener handled the click, so a row with no
        // listener fails here.
        assertTrue(activity.findViewById(R.id.set_tv_update).performClick());
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        return loading;
    }

    /** Clicks and lets ButterKnife's debouncer re-enable clicks. */
    private static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Drawables loaded from the same resource share a ConstantState, so comparing it with a
     * freshly loaded ic_switch_on tells whether the on image is shown without comparing pixels.
     */
    private static boolean isOn(ImageView view) {
        return view.getDrawable().getConstantState()
                == view.getContext().getDrawable(R.drawable.ic_switch_on).getConstantState();
    }

    @Test
    public void showsVersionAndNoSignOutWhenSignedOut() {
        SettingActivity activity = open();
        assertEquals("Settings", activity.toolbar.getTitle().toString());
        assertEquals("3.8.9", text(activity, R.id.tv_version_name));
        assertEquals(View.GONE, activity.findViewById(R.id.layout_set_user).getVisibility());
    }

    @Test
    public void checkUpdateOnSameVersionSaysLatestAndSavesAdSwitch() {
        SettingActivity activity = open();
        Dialog loading = checkUpdate(activity);
        TestUtil.waitFor(() -> "You already have the latest version".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(loading.isShowing());
        // Only checks that the update reply stored the key, not its value.
        assertTrue(activity.getSharedPreferences("AD_CONTROLLER", Context.MODE_PRIVATE).contains("AD_HUAWEI"));
    }

    @Test
    public void sameVersionWithAnExtraZeroSegmentSaysLatest() {
        // The test expects this to count as the same version as the shown 3.8.9: the segments 3,
        // 08 and 9 match numerically and the extra trailing 0 adds nothing.
        StubServer.setAndroidVersion("3.08.9.0");
        try {
            checkUpdate(open());
            TestUtil.waitFor(() -> "You already have the latest version".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Null puts the stub back on its default version; this is in finally so a failed wait
            // cannot leak the change into other tests.
            StubServer.setAndroidVersion(null);
        }
    }

    @Test
    public void newerVersionIsOfferedAtStartAndFromSettingsAndDownloads() {
        StubServer.setAndroidVersion("9.9.9");
        try {
            // the main screen's silent check: no loading dialog, only the update dialog
            Robolectric.buildActivity(MainActivity.class).setup();
            TestUtil.waitFor(() -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_msg) != null);
            assertEquals(1, ShadowDialog.getShownDialogs().size());
            // Dismissed so the dialogs from the settings check below are the latest ones.
            ShadowDialog.getLatestDialog().dismiss();

            SettingActivity activity = open();
            Dialog loading = checkUpdate(activity);
            // Waits until a newer dialog has replaced the loading one as the latest.
            TestUtil.waitFor(() -> ShadowDialog.getLatestDialog() != loading);
            assertFalse(loading.isShowing());
            Dialog update = ShadowDialog.getLatestDialog();
            assertEquals("Smoother page turning and a new night theme.",
                    ((TextView) update.findViewById(R.id.tv_dialog_msg)).getText().toString());
            click(update.findViewById(R.id.tv_btn_sure));
            // The download request is looked up by DeviceInfo.downloadId, the id recorded when the
            // sure button queued the download, and its URI is compared.
            DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
            assertEquals(Uri.parse("http://api.novelreader.example/download/app.apk"),
                    shadowOf(shadowOf(dm).getRequest(DeviceInfo.downloadId)).getUri());
        } finally {
            StubServer.setAndroidVersion(null);
        }
    }

    @Test
    public void checkUpdateWithServerDownClosesLoadingDialog() {
        SettingActivity activity = open();
        // Stopped after the screen is built, so only the update request meets the dead server; the
        // finally block restarts it for later tests.
        StubServer.stop();
        try {
            Dialog loading = checkUpdate(activity);
            TestUtil.waitFor(() -> !loading.isShowing());
        } finally {
            StubServer.start();
        }
    }

    @Test
    public void saveDataSwitchIsKeptAndStopsImages() {
        SettingActivity activity = open();
        ImageView saveData = activity.findViewById(R.id.iv_save_model);
        assertFalse(isOn(saveData));
        click(saveData);
        assertTrue(isOn(saveData));
        // A second, fresh screen still shows on, which shows the setting was saved and not only
        // drawn.
        assertTrue(isOn(open().findViewById(R.id.iv_save_model)));
        // With save data on, load leaves the view without any drawable, not even the placeholder;
        // after switching it off, the same call sets one.
        ImageView cover = new ImageView(activity);
        ImageLoader.getInstance().load("http://api.novelreader.example/cover.jpg", R.drawable.ic_default_avatar, cover);
        assertNull(cover.getDrawable());

        click(saveData);
        assertFalse(isOn(saveData));
        ImageLoader.getInstance().load("http://api.novelreader.example/cover.jpg", R.drawable.ic_default_avatar, cover);
        assertNotNull(cover.getDrawable());
    }

    @Test
    public void notifySwitchIsKept() {
        SettingActivity activity = open();
        ImageView notify = activity.findViewById(R.id.iv_notify);
        // Notifications start on by default, unlike save data.
        assertTrue(isOn(notify));
        click(notify);
        assertFalse(isOn(notify));
        assertFalse(isOn(open().findViewById(R.id.iv_notify)));
    }

    @Test
    public void rateOpensTheStoreOrSaysNoneFound() {
        Application app = RuntimeEnvironment.getApplication();
        // With checkActivities on, starting an intent that nothing resolves fails, so the first
        // click reports no store; after a ResolveInfo is registered for the market intent, the
        // second click starts it.
        shadowOf(app).checkActivities(true);
        SettingActivity activity = open();
        click(activity.findViewById(R.id.set_tv_rating));
        assertEquals("No app store found", ShadowToast.getTextOfLatestToast());

        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.milebex.android"));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "store.example";
        store.activityInfo.name = "store.example.Details";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(market, store);
        click(activity.findViewById(R.id.set_tv_rating));
        assertEquals(market.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void legalStatementComesFromTheLegalHost() throws Exception {
        SettingActivity activity = open();
        click(activity.findViewById(R.id.set_tv_legal));
        Intent next = shadowOf(activity).getNextStartedActivity();
        LegalActivity legal = Robolectric.buildActivity(LegalActivity.class, next).setup().get();
        assertEquals("Legal statement", legal.toolbar.getTitle().toString());
        // The expected text is read from the stub server's data file, with a path relative to the
        // test's working directory.
        String statement = new String(Files.readAllBytes(Paths.get("stubs/server/data/statement.txt")), StandardCharsets.UTF_8);
        TestUtil.waitFor(() -> statement.equals(text(legal, R.id.tv_legal)));
    }

    @Test
    public void signOutAsksThenClearsSessionAndResetsMeHeader() {
        Context context = RuntimeEnvironment.getApplication();
        // The session is saved before MainActivity is built so the Me header shows the user from
        // the start.
        UserSession.saveUser(context, new Gson().fromJson("{\"_id\":{\"$id\":\"u1001\"},\"username\":\"Demo\"}", User.class));
        UserSession.saveAuthToken(context, "t1001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Demo", text(main, R.id.tv_username));

        SettingActivity activity = open();
        View section = activity.findViewById(R.id.layout_set_user);
        assertEquals(View.VISIBLE, section.getVisibility());
        click(activity.findViewById(R.id.set_tv_logout));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Do you want to log out?", ((TextView) confirm.findViewById(R.id.tv_dialog_msg)).getText().toString());
        // Still signed in while the dialog is open, so only the confirm button signs out.
        assertTrue(UserSession.isLoggedIn());
        click(confirm.findViewById(R.id.tv_btn_sure));

        assertFalse(UserSession.isLoggedIn());
        assertNull(UserSession.loadUser(context));
        // The cleared token reads back as an empty string, not null.
        assertEquals("", UserSession.loadAuthToken(context));
        assertEquals(View.GONE, section.getVisibility());
        // The same main instance is checked without reopening it, so its header must have been
        // reset while it was still alive.
        assertEquals(context.getString(R.string.choose_login_type), text(main, R.id.tv_username));
    }
}
