/*
 * Tests of the Me tab: its header, its entries and the WeChat sign-in. installWeChat registers a
 * package carrying the signature the SDK checks, so that the app sends its sign-in request.
 * requestSignIn taps the user area and returns the request's state. answerFromWeChat builds the
 * answer the SDK would deliver and runs WXEntryActivity on it. seedReadingLog bypasses the app and
 * prepares server data through call. Accounts.close after each test ends the screens that test
 * opened.
 */
package com.milebex.android.act.mine;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.liuguangqiang.framework.utils.PreferencesUtils;
import com.milebex.android.BuildConfig;
import com.milebex.android.R;
import com.milebex.android.TestUtil;
import com.milebex.android.act.feedbacks.FeedbacksActivity;
import com.milebex.android.act.main.MainActivity;
import com.milebex.android.act.setting.SettingActivity;
import com.milebex.android.act.user.Accounts;
import com.milebex.android.util.UserSession;
import com.milebex.android.util.manager.BookManager;
import com.milebex.android.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import stubserver.StubServer;

import static com.milebex.android.act.user.Accounts.click;
import static com.milebex.android.act.user.Accounts.texts;
import static com.milebex.android.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    /**
     * The application every helper reads preferences, package manager and started activities from.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void server() {
        TestUtil.startServer();
    }

    @After
    public void close() {
        Accounts.close();
    }

    @Test
    public void headerShowsLoginPromptThenRestoredSessionAndResetsOnSignOut() {
        MineFragment me = (MineFragment) Accounts.openMe();
        assertEquals(app.getString(R.string.choose_login_type), me.tvUsername.getText().toString());
        assertEquals(app.getString(R.string.login_desc), me.tvLevel.getText().toString());

        // A cold start with the session an earlier run saved.
        PreferencesUtils.putString(app, "login", "user",
                "{\"_id\":{\"$id\":\"u1001\"},\"username\":\"Demo Reader\",\"level\":{\"rank\":3,\"exp\":240,\"next\":400}}");
        PreferencesUtils.putString(app, "login", "auth", "token-of-an-earlier-run");
        // Running onCreate again makes the application read the saved session as it would on a
        // cold start.
        app.onCreate();
        me = (MineFragment) Accounts.openMe();
        assertEquals("Demo Reader", me.tvUsername.getText().toString());
        assertEquals("LV.3 (240/400)", me.tvLevel.getText().toString());

        // Logging out must reset the header already on screen, without reopening the tab.
        UserSession.logout(app);
        assertEquals(app.getString(R.string.choose_login_type), me.tvUsername.getText().toString());
        assertEquals(app.getString(R.string.login_desc), me.tvLevel.getText().toString());
        assertFalse(UserSession.isLoggedIn());
    }

    @Test
    public void weChatSignInTradesCodeSavesSessionFillsShelfAndShowsUser() throws Exception {
        installWeChat();
        MineFragment me = (MineFragment) Accounts.openMe();
        click(me.getActivity(), R.id.layout_user);
        // The request leaves as an activity start aimed at the WeChat package, which Robolectric
        // records instead of running.
        Intent request = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());
        assertEquals("snsapi_userinfo", new SendAuth.Req(request.getExtras()).scope);

        String code = "code" + System.nanoTime();
        // The code is seeded before the answer, so the reading list already holds b04 when the app
        // syncs after sign-in; the wait on userId requires the app's exchange of the same code to
        // reach the same account.
        String userId = seedReadingLog(code, "b04");
        // The answer carries the request's own state, which the app accepts.
        answerFromWeChat(code, new SendAuth.Req(request.getExtras()).state);
        // The exchange runs in the background, so the test waits until the session carries the
        // seeded account.
        waitFor(() -> userId.equals(UserSession.getUserId()));
        assertFalse(UserSession.getAuthToken().isEmpty());
        assertEquals(UserSession.getCurrentUser().username, me.tvUsername.getText().toString());
        assertTrue(me.tvLevel.getText().toString().startsWith("LV."));
        // Leaving the tab ends the Me screen and its pending requests, so the reading list comes first.
        waitFor(() -> BookManager.getInstance().findBook("b04") != null);
        MainActivity main = (MainActivity) me.getActivity();
        // Tab 0 is the shelf, which must now list the seeded book.
        main.selectTab(0);
        waitFor(() -> texts(main).contains("Letters to the Lighthouse"));
    }

    @Test
    public void failedWeChatExchangeToastsLoginError() throws Exception {
        installWeChat();
        String state = requestSignIn((MineFragment) Accounts.openMe());
        // With the server down, the code exchange fails and must end in the login error toast;
        // finally restarts the server even when the wait times out.
        StubServer.stop();
        try {
            answerFromWeChat("code" + System.nanoTime(), state);
            waitFor(() -> app.getString(R.string.error_login).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            StubServer.start();
        }
        assertFalse(UserSession.isLoggedIn());
    }

    @Test
    public void weChatResultWithoutTheRequestsStateIsIgnored() throws Exception {
        installWeChat();
        requestSignIn((MineFragment) Accounts.openMe());
        // A state that does not match the request's must be dropped; 1.5 s of looper time gives a
        // wrongly accepted answer time to sign in, which the assert would catch.
        answerFromWeChat("code" + System.nanoTime(), "forged");
        TestUtil.settle(1500);
        assertFalse(UserSession.isLoggedIn());
    }

    @Test
    public void loadingDialogOfAScreenClosedMidSignInIsNotReusedByTheNext() throws Exception {
        installWeChat();
        // The answer starts a sign-in, and the Me screen closes before it ends.
        answerFromWeChat("code" + System.nanoTime(), requestSignIn((MineFragment) Accounts.openMe()));
        Accounts.close();
        // The settings screen's update check opens a loading dialog, and that dialog's base
        // context must be the settings activity, not the closed screen.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings, R.id.set_tv_update);
        assertSame(settings, ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
    }

    @Test
    public void entriesOpenSignInOrFeedbackListRateAndSettings() throws Exception {
        installWeChat();
        MineFragment me = (MineFragment) Accounts.openMe();
        click(me.getActivity(), R.id.tv_feed_back);
        // Signed out, the feedback entry starts the WeChat sign-in rather than the feedback list.
        assertEquals("com.tencent.mm", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());

        click(me.getActivity(), R.id.tv_rating);
        // The rating entry opens the market page of this package.
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());
        // checkActivities(true) makes startActivity fail when nothing resolves the intent, so the
        // second tap takes the no-market path and toasts.
        shadowOf(app).checkActivities(true);
        click(me.getActivity(), R.id.tv_rating);
        assertEquals(app.getString(R.string.error_not_find_market), ShadowToast.getTextOfLatestToast());

        click(me.getActivity(), R.id.tv_set);
        assertEquals(SettingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Once signed in, the same feedback entry opens the list instead.
        waitFor(Accounts.signIn("secret")::isFinishing);
        click(me.getActivity(), R.id.tv_feed_back);
        assertEquals(FeedbacksActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** Makes the WeChat app (its package and signature, as the SDK checks them) present. */
    private void installWeChat() throws Exception {
        // The SDK's expected signature is read by reflection, so the fake package passes the SDK's
        // own check without the test copying the value.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        shadowOf(app.getPackageManager()).installPackage(weChat);
    }

    /** Taps the user area; returns the state of the sign-in request sent to WeChat. */
    private String requestSignIn(MineFragment me) {
        click(me.getActivity(), R.id.layout_user);
        return new SendAuth.Req(shadowOf(app).getNextStartedActivity().getExtras()).state;
    }

    /**
     * WeChat's answer to the sign-in request, sent the way the SDK sends it, then opened by Android,
     * which goes no further than onCreate with an activity that finishes there.
     */
    private void answerFromWeChat(String code, String state) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = state;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        // The wrapper reports WeChat's package name, so the message appears to come from WeChat.
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        // MMessageActV2.send ends in an activity start, recorded like the others.
        Intent answer = shadowOf(app).getNextStartedActivity();
        // Another app can only reach the entry activity if it is exported, so the answer must
        // resolve to an exported activity.
        assertTrue(app.getPackageManager().resolveActivity(answer, 0).activityInfo.exported);
        // Only create runs, as on a device; the entry activity must hand off the result and finish
        // there.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, answer).create().get().isFinishing());
    }

    /** Gives the WeChat account of this code a book on its server-side reading list; returns its id. */
    private static String seedReadingLog(String code, String bookId) throws IOException {
        // Trades the code for a token the way the app does; the answer nests the token and user_id
        // under result.token.
        JsonObject token = JsonParser.parseString(call("POST", "/tokens/wechat", null, "pre_auth_code=" + code))
                .getAsJsonObject().getAsJsonObject("result").getAsJsonObject("token");
        String userId = token.get("user_id").getAsString();
        // Writes the reading list with the token as Authorization; the books value is a JSON
        // array, URL-encoded as one form field.
        call("PUT", "/logs/reading/users/" + userId, token.get("token").getAsString(),
                "books=" + URLEncoder.encode("[{\"book_id\":\"" + bookId + "\"}]", "UTF-8"));
        return userId;
    }

    /**
     * Sends form as the request body and returns the whole response; getInputStream throws
     * IOException on an error status, so a failed call fails the test.
     */
    private static String call(String method, String path, String auth, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(BuildConfig.API + path).openConnection();
        c.setRequestMethod(method);
        c.setDoOutput(true);
        if (auth != null) c.setRequestProperty("Authorization", auth);
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8")) {
            // The \A delimiter matches only the start of input, so next returns everything; an
            // empty body would throw NoSuchElementException.
            return s.useDelimiter("\\A").next();
        }
    }
}
