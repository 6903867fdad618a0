/*
 * Drives account flows end to end through Robolectric activities against the BackendServer from
 * JobTestBase: carrier one-click, SMS-code and WeChat login, a 401 clearing the token, logout and
 * account deletion from settings, the settings switches, phone binding and child mode. Each test
 * reaches its screen from the "me" tab or builds the activity directly, clicks views, then calls
 * MainActivityStartTest.settle so HTTP answers reach the main looper before it checks TokenStore,
 * AppPrefs, dialogs or backend.received. setUp and restore bracket every test: one selects the
 * five-tab shell through the region's xj_zh flag, the other puts the flag back and resets the
 * app's statics through freshProcess.
 */
package cn.vellavio.flim.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.mobile.auth.gatewayauth.LoginAuthActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import cn.vellavio.flim.activity.databinding.ChildModeActivity;
import cn.vellavio.flim.activity.databinding.ChildModeHomeActivity;
import cn.vellavio.flim.dialog.AgreementDialog3;
import cn.vellavio.flim.dialog.BindPhoneDialog;
import cn.vellavio.flim.dialog.WarningDialog;
import cn.vellavio.flim.wxapi.WXEntryActivity;

import app.locale.LocaleUtil;
import app.util.AppPrefs;
import app.util.OneClickLogin;
import app.util.TokenStore;
import backend.BackendServer;
import cn.vellavio.flim.R;
import cn.vellavio.flim.jobs.JobTestBase;
import cn.vellavio.flim.application.App;

/** Log in, log out, settings and child mode, from the "me" tab against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends JobTestBase {

    @Before
    public void setUp() throws Exception {
        // Clears PhoneNumberAuthHelper's static instance by reflection, so a helper left from an
        // earlier test, with its state, is not reused in this one.
        java.lang.reflect.Field helper = com.mobile.auth.gatewayauth.PhoneNumberAuthHelper.class.getDeclaredField("instance");
        helper.setAccessible(true);
        helper.set(null, null);
        // The 5-tab shell (with the "me" tab) is the one for a region where playback is not allowed.
        restriction().addProperty("xj_zh", 0);
        // Drops the calls recorded before this test, so received() and the loops over
        // backend.received see only requests this test caused.
        backend.received.clear();
    }

    @After
    public void restore() {
        // restriction() edits the backend's data object in place, so the flag must be put back for
        // the tests that run after this one.
        restriction().addProperty("xj_zh", 1);
        MainActivityStartTest.freshProcess();
    }

    /** xUtils drops a click that follows another within 300 ms; a user taps only what has a size. */
    private static void click(View view) throws InterruptedException {
        assertTrue(view.getWidth() > 0 && view.getHeight() > 0);
        // 350 ms is just over the 300 ms window, so two clicks made in a row through this helper
        // both count.
        Thread.sleep(350);
        view.performClick();
    }

    private static JsonObject restriction() {
        // The first region's restriction object; it is the live JsonObject, so addProperty on it
        // changes what the backend answers from then on.
        return backend.data().getAsJsonArray("regions").get(0).getAsJsonObject().getAsJsonObject("restriction");
    }

    /** Start -> "me" tab -> settings row. */
    private static SettingsActivity openSettingsFromStart() throws Exception {
        click(openMeTab().findViewById(R.id.settingLyt));
        // The row's click only records an Intent; Robolectric does not start the activity, so it
        // is built from the Intent that nextStarted finds, then settled so its requests are
        // answered.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, nextStarted(SettingsActivity.class)).setup().get();
        MainActivityStartTest.settle();
        return settings;
    }

    /** Start -> "me" tab. */
    private static MainActivity openMeTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivityStartTest.settle();
        // tabLayout5 is the "me" tab, present because setUp chose the five-tab shell.
        main.findViewById(R.id.tabLayout5).performClick();
        MainActivityStartTest.settle();
        return main;
    }

    private static Intent nextStarted(Class<?> type) {
        Intent intent;
        // Pops started intents in order and throws away those for other classes, so the queue is
        // consumed up to the match and a later call cannot find the skipped ones.
        while ((intent = shadowOf((android.app.Application) App.appContext).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) return intent;
        }
        // The queue ran empty without a match: the expected screen was never started.
        throw new AssertionError("not started: " + type.getSimpleName());
    }

    private static boolean received(String method, String path) {
        for (BackendServer.Call call : backend.received) {
            // Method and path must both match exactly; a query string is not part of the compared
            // path.
            if (call.method.equals(method) && call.path.equals(path)) return true;
        }
        return false;
    }

    private static void setSimNumber(String number) {
        TelephonyManager telephony = (TelephonyManager) App.appContext.getSystemService(Context.TELEPHONY_SERVICE);
        // The Robolectric shadow reports this as the SIM's line number; null means none, which the
        // login helpers below use to pick the app's own dialog over the carrier page.
        shadowOf(telephony).setLine1Number(number);
    }

    private static void logIn(int userId) {
        // A token the backend itself issued for this user id, so authenticated requests succeed as
        // that user without any login screen.
        TokenStore.setPrefString("token", backend.issueToken(userId));
        TokenStore.setPrefString("phone", "13800000001");
    }

    /** The carrier SDK's page, opened by OneClickLogin: the user confirms the SIM's number. */
    private static LoginAuthActivity confirmCarrierLogin() throws Exception {
        LoginAuthActivity page = Robolectric.buildActivity(LoginAuthActivity.class, nextStarted(LoginAuthActivity.class)).setup().get();
        // The page's own layout is the first child of the content frame, and its second child is
        // clicked as the confirm button, so this depends on the page's child order.
        ViewGroup content = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        content.getChildAt(1).performClick();
        MainActivityStartTest.settle();
        return page;
    }

    /** No SIM number: the carrier login is unavailable and the app's own login dialog opens. */
    private static BindPhoneDialog loginDialogFromMeTab() throws Exception {
        setSimNumber(null);
        MainActivity main = openMeTab();
        click(main.findViewById(R.id.avatarLyt));
        MainActivityStartTest.settle();
        // The cast fails the test if some other dialog was the last one opened.
        return (BindPhoneDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void login_oneClick_fromMeTab() throws Exception {
        setSimNumber("13800000001");
        MainActivity main = openMeTab();
        click(main.findViewById(R.id.avatarLyt));
        MainActivityStartTest.settle();
        // The avatar click with a SIM number queued the carrier page, which confirmCarrierLogin
        // builds and confirms.
        LoginAuthActivity page = confirmCarrierLogin();

        // After confirmation the token is stored, the user's name is saved, the carrier page
        // closes and the already open "me" tab shows the name without being rebuilt.
        assertFalse(TokenStore.getToken().isEmpty());
        assertEquals("测试用户", TokenStore.getPrefString("name"));
        assertTrue(page.isFinishing());
        assertEquals("测试用户", ((TextView) main.findViewById(R.id.userNameTv)).getText().toString());
    }

    @Test
    public void login_smsCode_wrongThenRightCode() throws Exception {
        BindPhoneDialog dialog = loginDialogFromMeTab();
        assertTrue(dialog.isShowing());
        // The number goes into codeInput and tipText asks for a code; the code field that appears
        // afterwards is phoneInput.
        dialog.binding.codeInput.setText("13900000009");
        dialog.binding.tipText.performClick();
        MainActivityStartTest.settle();
        // The code is read from what the backend generated for this number, so the test does not
        // depend on a fixed value.
        String code = backend.data().getAsJsonObject("sms_codes").get("13900000009").getAsString();
        assertEquals(View.VISIBLE, dialog.binding.phoneInput.getVisibility());

        // A wrong code that surely differs from the real one: 111111 when the real code is 000000,
        // otherwise 000000. No submit click follows, so the check runs on text entry alone.
        dialog.binding.phoneInput.setText(code.equals("000000") ? "111111" : "000000");
        MainActivityStartTest.settle();
        assertTrue(TokenStore.getToken().isEmpty());
        assertTrue(dialog.isShowing());

        dialog.binding.phoneInput.setText(code);
        MainActivityStartTest.settle();
        assertFalse(TokenStore.getToken().isEmpty());
        assertEquals("13900000009", TokenStore.getPrefString("phone"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void login_smsCode_badNumberRefusedLocally() throws Exception {
        BindPhoneDialog dialog = loginDialogFromMeTab();
        // An empty number and a five-digit one are both refused before any request, as the
        // received check below proves.
        dialog.binding.codeInput.setText("");
        dialog.binding.tipText.performClick();
        dialog.binding.codeInput.setText("12345");
        dialog.binding.tipText.performClick();
        MainActivityStartTest.settle();
        assertFalse(received("POST", "/api/v1/verification-code"));
        assertEquals(View.GONE, dialog.binding.phoneInput.getVisibility());
    }

    @Test
    public void login_wechat_sdkCallbackLogsIn() throws Exception {
        BindPhoneDialog dialog = loginDialogFromMeTab();
        // buttonLayout starts WeChat login through AgreementDialog3, confirmed here by calling
        // onConfirm directly; the login dialog closes at that point.
        dialog.binding.buttonLayout.performClick();
        ((AgreementDialog3) ShadowDialog.getLatestDialog()).onConfirm();
        assertFalse(dialog.isShowing());
        // WeChat answers the auth request by opening the app's WXEntryActivity.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // An ERR_OK response with an auth code; the stored name asserted below ends with the
        // code's text after "wx.".
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx.openid-42";
        entry.onResp(resp);
        MainActivityStartTest.settle();
        assertFalse(TokenStore.getToken().isEmpty());
        assertEquals("微信用户openid-42", TokenStore.getPrefString("name"));
    }

    @Test
    public void apiClient_401_clearsTokenAndAsksLogin() throws Exception {
        // A token the backend does not accept, so the first authenticated request at start is
        // answered with 401.
        TokenStore.setPrefString("token", "no-longer-valid");
        // No SIM number, so the login asked for after the 401 is the app's BindPhoneDialog rather
        // than the carrier page.
        setSimNumber(null);
        Robolectric.buildActivity(MainActivity.class).setup();
        MainActivityStartTest.settle();
        assertTrue(TokenStore.getToken().isEmpty());
        assertTrue(ShadowDialog.getLatestDialog() instanceof BindPhoneDialog);
    }

    @Test
    public void logout_fromSettings() throws Exception {
        logIn(1);
        String token = TokenStore.getToken();
        // A saved push registration for user 1, so logout has one to remove: the DELETE on
        // push/device/bind checked below.
        AppPrefs.savePushToken(1, "reg-1");
        SettingsActivity settings = openSettingsFromStart();
        assertEquals(View.VISIBLE, settings.logoutText.getVisibility());
        click(settings.logoutText);
        WarningDialog dialog = (WarningDialog) ShadowDialog.getLatestDialog();
        // The confirmation dialog's four texts are compared with resources read through the app
        // context, so they hold in the current language.
        assertEquals(getString(R.string.tipsTxt), dialog.tipsText.getText().toString());
        assertEquals(getString(R.string.logoutContent), dialog.contentText.getText().toString());
        assertEquals(getString(R.string.noTxt), dialog.cancelButton.getText().toString());
        assertEquals(getString(R.string.yesTxt), dialog.submitButton.getText().toString());
        dialog.submitButton.performClick();
        MainActivityStartTest.settle();

        assertTrue(received("DELETE", "/api/v3/push/device/bind"));
        assertTrue(received("GET", "/api/v1/user/logout"));
        assertTrue(TokenStore.getToken().isEmpty());
        assertEquals(View.GONE, settings.logoutText.getVisibility());
        assertEquals(getString(R.string.binding), settings.bindPhoneText.getText().toString());
        // Logout also clears the flag that the push token is saved on the server.
        assertFalse(AppPrefs.isPushTokenSaveServer());
        for (BackendServer.Call call : backend.received) {
            // The logout request still carried the token from before logout, so the token is
            // cleared only after that request is sent.
            if (call.path.equals("/api/v1/user/logout")) assertEquals(token, call.token());
        }
    }

    @Test
    public void deleteAccount_opensHelpMiniProgram() throws Exception {
        logIn(1);
        SettingsActivity settings = openSettingsFromStart();
        // This row deletes nothing itself: confirming only asks the backend for the help page, and
        // the token stays.
        click(settings.logoutAccountLayout);
        WarningDialog dialog = (WarningDialog) ShadowDialog.getLatestDialog();
        assertEquals(getString(R.string.logoutAccountContent), dialog.contentText.getText().toString());
        dialog.submitButton.performClick();
        MainActivityStartTest.settle();
        assertFalse(dialog.isShowing());
        assertTrue(received("GET", "/api/v3/common/wechat-miniapp-help-page"));
        assertFalse(TokenStore.getToken().isEmpty());
    }

    @Test
    public void settings_switchesLanguageAboutAndContact() throws Exception {
        SettingsActivity settings = openSettingsFromStart();
        // Each switch flips its stored preference whatever it started as, so the value is read
        // first instead of assuming a default.
        boolean autoplay = AppPrefs.getOpenTailer();
        settings.trailerAutoplaySwitch.performClick();
        assertEquals(!autoplay, AppPrefs.getOpenTailer());
        boolean personalised = AppPrefs.isPersonalizedRecommendations();
        settings.personalizedRecommendationsSwitch.performClick();
        assertEquals(!personalised, AppPrefs.isPersonalizedRecommendations());
        // Logged out, child mode asks for login first.
        click(settings.findViewById(R.id.childModeLayout));
        // Logged out, the child mode row sets the static isAuthPageShowing; it is reset at once so
        // it does not affect the clicks that follow.
        assertTrue(OneClickLogin.isAuthPageShowing);
        OneClickLogin.isAuthPageShowing = false;

        click(settings.findViewById(R.id.appAboutLyt));
        AppAboutActivity about = Robolectric.buildActivity(AppAboutActivity.class, nextStarted(AppAboutActivity.class)).setup().get();
        MainActivityStartTest.settle();
        click(about.findViewById(R.id.use_agreement));
        // The agreement URL ends in lang=zh because the app is still Chinese here; the language
        // switch is flipped only below.
        assertTrue(nextStarted(WebViewActivity.class).getStringExtra("url").endsWith("android-use-agreement?lang=zh"));

        assertTrue(settings.languageChangeSwitch.isChecked());
        settings.languageChangeSwitch.performClick();
        // Unchecking the switch leaves Chinese; restore's freshProcess initialises LocaleUtil
        // again for the next test.
        assertFalse(LocaleUtil.isChinese());

        click(settings.findViewById(R.id.callWeLyt));
        CallPhoneWeActivity contact = Robolectric.buildActivity(CallPhoneWeActivity.class, nextStarted(CallPhoneWeActivity.class)).setup().get();
        MainActivityStartTest.settle();
        assertEquals("ئۈرۈمچى شەھىرى تەڭرىتاغ رايونى نۇر يولى 1", contact.companyAddress.getText().toString());
        // The adapter holds two contact rows.
        assertEquals(2, contact.adapter.getData().size());
        // Each contact row is as high as its content, so both are laid out on the screen.
        assertEquals(2, contact.recyclerView.getChildCount());
        contact.findViewById(R.id.callLyt).performClick();
        // callLyt starts a dial intent; it is the next started one because nextStarted already
        // took the contact screen's Intent.
        assertEquals(Intent.ACTION_DIAL, shadowOf((android.app.Application) App.appContext).getNextStartedActivity().getAction());
    }

    @Test
    public void settings_bindPhone_overCarrierLogin() throws Exception {
        JsonObject user = backend.findById("users", 1);
        user.addProperty("mobile", "");   // e.g. signed in over WeChat, no phone yet
        // The user record belongs to the backend's shared data, so finally restores its mobile
        // even when an assertion fails.
        try {
            TokenStore.setPrefString("token", backend.issueToken(1));
            setSimNumber("13800000002");
            SettingsActivity settings = openSettingsFromStart();
            assertEquals(getString(R.string.binding), settings.bindPhoneText.getText().toString());
            click(settings.findViewById(R.id.bindPhoneLyt));
            MainActivityStartTest.settle();
            confirmCarrierLogin();
            // The bound number is shown masked, 13800000002 becoming 138****0002: first three and
            // last four digits kept.
            assertEquals("138****0002", settings.bindPhoneText.getText().toString());
        } finally {
            user.addProperty("mobile", "13800000001");
        }
    }

    /** The bind-phone screen: eleven digits enable the code button, the code binds the number. */
    @Test
    public void bindPhone_typeNumberGetCodeThenBind() throws Exception {
        logIn(1);
        try {
            // Built without an Intent: the screen needs only the stored login token.
            BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
            MainActivityStartTest.settle();
            bind.phoneEdt.setText("13900000077");
            // Eleven digits enable submitTv; the click asks for a code, and the code field becomes
            // visible once the answer arrives.
            click(bind.submitTv);
            MainActivityStartTest.settle();
            assertEquals(View.VISIBLE, bind.codeEdt.getVisibility());
            // Typing the backend's code binds with no further click; the activity then stores the
            // phone and finishes.
            bind.codeEdt.setText(backend.data().getAsJsonObject("sms_codes").get("13900000077").getAsString());
            MainActivityStartTest.settle();
            assertEquals("13900000077", TokenStore.getPrefString("phone"));
            assertTrue(bind.isFinishing());
        } finally {
            // Binding changed user 1's mobile in the shared data, so finally puts the original
            // number back.
            backend.findById("users", 1).addProperty("mobile", "13800000001");
        }
    }

    /** Logged in: settings -> child mode on with a password -> the start goes to the child home. */
    @Test
    public void childMode_setThenStartShowsChildHome() throws Exception {
        logIn(1);
        SettingsActivity settings = openSettingsFromStart();
        click(settings.findViewById(R.id.childModeLayout));
        ChildModeActivity childMode = Robolectric.buildActivity(ChildModeActivity.class, nextStarted(ChildModeActivity.class)).setup().get();
        EditText password = childMode.findViewById(R.id.password);
        // A two-character password is refused and child mode stays off; the four-character one
        // below is accepted.
        password.setText("12");
        // submitPassword is called on the view model directly, not through a button.
        childMode.viewModel.submitPassword();
        assertFalse(AppPrefs.isChildMode());
        password.setText("a1b2");
        childMode.viewModel.submitPassword();
        assertTrue(AppPrefs.isChildMode());
        assertTrue(childMode.isFinishing());

        // Cleared so the loop at the end checks only requests made by the child home start.
        backend.received.clear();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // In child mode MainActivity finishes at once and starts ChildModeHomeActivity instead.
        assertTrue(main.isFinishing());
        ChildModeHomeActivity home = Robolectric.buildActivity(ChildModeHomeActivity.class, nextStarted(ChildModeHomeActivity.class)).setup().get();
        MainActivityStartTest.settle();
        // The grid holds the children's category (6) only; every request says it is a child's.
        assertEquals(1, home.viewModel.adapter.getData().size());
        assertEquals(7, home.viewModel.adapter.getData().get(0).id);
        assertFalse(backend.received.isEmpty());
        for (BackendServer.Call call : backend.received) {
            // Every request under /api/ must carry is_child=1; the path is the failure message, so
            // the offending call is named.
            if (call.path.startsWith("/api/")) assertEquals(call.path, "1", call.query.get("is_child"));
        }
    }

    @Test
    public void childMode_wrongPasswordKeepsItOn_sleepHoursBlockPlayback() throws Exception {
        // Child mode is switched on with a known password straight in the prefs, without the
        // settings screen.
        AppPrefs.setChildModePassword("a1b2");
        AppPrefs.setChildMode(true);
        ChildModeHomeActivity home = Robolectric.buildActivity(ChildModeHomeActivity.class).setup().get();
        MainActivityStartTest.settle();
        TimeZone zone = TimeZone.getDefault();
        try {
            // A zone where it is now 23:xx, then one where it is 12:xx.
            int utcHour = java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).getHour();
            TimeZone.setDefault(TimeZone.getTimeZone(java.time.ZoneOffset.ofHours(offset(23 - utcHour))));
            home.viewModel.adapter.getOnItemClickListener().onItemClick(home.viewModel.adapter, home.binding.recycler, 0);
            // At 23 the tap on the first item shows a toast and starts nothing.
            assertEquals("早点睡觉觉哟，明天再看！", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf((android.app.Application) App.appContext).getNextStartedActivity());
            TimeZone.setDefault(TimeZone.getTimeZone(java.time.ZoneOffset.ofHours(offset(12 - utcHour))));
            home.viewModel.adapter.getOnItemClickListener().onItemClick(home.viewModel.adapter, home.binding.recycler, 0);
            // At 12 the same item starts VideoShowActivity with id 7.
            assertEquals("7", nextStarted(VideoShowActivity.class).getStringExtra("id"));
        } finally {
            // The default time zone is JVM-wide, so it is restored whatever the asserts did.
            TimeZone.setDefault(zone);
        }

        // Push is not registered in child mode.
        ShadowBuild.setManufacturer("meizu");
        // With the manufacturer set above, initPushService runs but in child mode leaves the push
        // token empty.
        App.initPushService();
        MainActivityStartTest.settle();
        assertEquals("", AppPrefs.getPushToken());

        // openChildMode leads to ChildModeActivity, where the password turns child mode off again.
        home.viewModel.openChildMode();
        ChildModeActivity childMode = Robolectric.buildActivity(ChildModeActivity.class, nextStarted(ChildModeActivity.class)).setup().get();
        EditText password = childMode.findViewById(R.id.password);
        // A wrong password keeps child mode on; only the stored one, a1b2, turns it off.
        password.setText("zzzz");
        childMode.viewModel.submitPassword();
        assertTrue(AppPrefs.isChildMode());
        password.setText("a1b2");
        childMode.viewModel.submitPassword();
        assertFalse(AppPrefs.isChildMode());
        App.initPushService();
        MainActivityStartTest.settle();
        // Once child mode is off the same call registers and stores a push token.
        assertFalse(AppPrefs.getPushToken().isEmpty());
    }

    /** An hour offset in -12..+14, as zones allow. */
    private static int offset(int hours) {
        // floorMod maps any value into 0..23, and 15..23 wrap to -9..-1: 18 becomes -6, 14 stays
        // 14, -11 becomes 13.
        int h = Math.floorMod(hours, 24);
        return h > 14 ? h - 24 : h;
    }

    private static String getString(int id) {
        // Read through the app context, so the text is in the language the app uses at that
        // moment.
        return App.appContext.getString(id);
    }
}
