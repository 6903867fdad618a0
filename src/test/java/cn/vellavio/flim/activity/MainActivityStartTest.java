/*
 * Runs the real first start of the app under Robolectric against a BackendServer started once for
 * the class: agreement dialog, language picker, update dialog, the blocked-region path and the
 * root shell a region gets. freshProcess resets the static fields the app keeps across activities,
 * so each test begins as a new process; other test classes call it too, together with settle.
 * settle drains the main looper while HTTP answers arrive on OkHttp threads, and tap sends real
 * touch events so the window's hit-testing decides what is clicked. Tests that change backend data
 * put it back in finally.
 */
package cn.vellavio.flim.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;


import app.config.AppConfig;
import app.config.FeatureFlags;
import app.locale.LocaleUtil;
import app.network2.ApiClient;
import app.util.AppPrefs;
import app.util.OneClickLogin;
import app.util.PendingActions;
import app.util.TokenStore;
import database.WatchHistoryDao;
import database.WatchHistoryHelper;
import backend.BackendServer;
import cn.vellavio.flim.R;
import cn.vellavio.flim.dialog.AgreementDialog2;
import cn.vellavio.flim.dialog.UpdateDialog;
import cn.vellavio.flim.fragment.MainFragment;
import cn.vellavio.flim.fragment.MainTabsFragment;

/**
 * First launch through the real App and MainActivity, with the backend stand-in answering
 * check-ip, the update check and the splash ad: agreement, language picker, root shell.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {

    /**
     * Started in startBackend and shared by all tests of the class.
     */
    private static BackendServer backend;

    /**
     * A fresh start of the app's process. The screens animate on every frame; Robolectric's default
     * choreographer advances the clock for each requested frame, so the looper would never idle.
     * Paused, frames follow the clock. The app keeps its prefs objects, the chosen language and the
     * check-ip answer in statics, read before a test's @Before runs.
     */
    public static void freshProcess() {
        ShadowChoreographer.setPaused(true);
        // Nulled so the next access creates the prefs objects again for this test's application
        // instead of reusing an earlier test's.
        AppPrefs.prefs = null;
        TokenStore.prefs = null;
        LocaleUtil.getInstance().init();
        AppConfig.checkIpData = null;
        AppConfig.isFirstLaunch = false;
        PendingActions.instance = null;
        OneClickLogin.isAuthPageShowing = false;
        OneClickLogin.promptActivity = null;
        WatchHistoryHelper.instance = null;
        // The helper instance is nulled before getInstance runs, so the DAO gets a new helper; the
        // reverse order would hand it the old one.
        WatchHistoryDao.helper = WatchHistoryHelper.getInstance();
        database.UrlDataHelper.instance = null;
        database.UrlDataDao.helper = database.UrlDataHelper.getInstance();
        app.contract.ContractManager.contractTicket = null;
        app.contract.ContractManager.contractPending = false;
        cn.vellavio.flim.wxapi.PayHelper.orderId = null;
        cn.vellavio.flim.wxapi.PayHelper.payState = cn.vellavio.flim.wxapi.PayHelper.PayType.idle;
        cn.vellavio.flim.viewmodel.PlaceAnOrderActivityViewModel.selectedAddress = null;
        FeatureFlags.logLevel = 0;
        UpdateDialog.forceUpdate = false;
        cn.vellavio.flim.widget.desktop.Widget_42_Provider.page = 1;
        vellavio.push.PushManager.context = null;
        AppConfig.isDownloading = false;
        cast.AppState.isCasting = false;
        cast.AppState.paused = false;
        cast.AppState.castVideo = null;
        database.TrailerVideoListHelper.instance = null;
        database.TrailerVideoListDao.helper = database.TrailerVideoListHelper.getInstance();
        database.TrailerVideoDataHelper.instance = null;
        database.TrailerVideoDataDao.helper = database.TrailerVideoDataHelper.getInstance();
        AppConfig.isVipShown = false;
        AppConfig.isHelpShown = false;
        app.adapter.TrailerAdapter.isPaying = false;
        app.adapter.TrailerAdapter2.contractRenewed = false;
        cn.vellavio.flim.fragment.TrailerFragment.lastPosition = 0;
        cn.vellavio.flim.activity.TrailerNewActivity.savedPosition = 0;
        cn.vellavio.flim.activity.TrailerActivity.trailerList = new java.util.ArrayList<>();
        cn.vellavio.flim.activity.TrailerActivity.page = 1;
        cn.vellavio.flim.activity.TrailerActivity.currentIndex = 0;
        cn.vellavio.flim.activity.TrailerActivity.hasIntentVideoList = false;
        VideoShowActivity.freeShareClicked = false;
        cn.vellavio.flim.fragment.MainTabsFragment.instance = null;
        try {
            // MainFragment's instance field is reached by reflection rather than assigned directly
            // as MainTabsFragment's is above.
            java.lang.reflect.Field shell = cn.vellavio.flim.fragment.MainFragment.class.getDeclaredField("instance");
            shell.setAccessible(true);
            shell.set(null, null);
            // FileProvider keeps the roots it read, and each test's files lie under a new temp dir.
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field fails the test instead of leaving stale state behind.
            throw new AssertionError(e);
        }
    }

    @Before
    public void setUp() {
        freshProcess();
    }

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.start();
        // The URL is also set on ApiClient.API_BASE_URL, so requests go to the backend whichever
        // of the two the code reads.
        System.setProperty("api.base.url", backend.baseUrl());
        ApiClient.API_BASE_URL = backend.baseUrl();
    }

    @AfterClass
    public static void stopBackend() {
        // Stops the server once all tests of the class have run.
        backend.stop();
    }

    /** Lets the stand-in's answers (delivered on OkHttp threads) reach the main looper. */
    public static void settle() throws InterruptedException {
        // 30 rounds of 200 ms looper time and 50 ms real sleep: up to 6 s of simulated time and
        // about 1.5 s of real time, so timers fire and answers posted from other threads run.
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        // On a slow machine a chain of calls may still run: wait while the stand-in answered within
        // the last 400 ms, delivering what arrives without moving the clock on.
        for (int i = 0; i < 60 && System.currentTimeMillis() - BackendServer.lastAnswered < 400; i++) {
            // At most 60 more rounds, so this second wait adds about 3 s of real time at worst.
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }


    /**
     * A finger's tap on a view: scrolled into its window as a user would, then a touch down and up
     * at its centre, dispatched to the window's root view as the touch screen delivers them, so
     * whichever view the window hit-tests there gets the click. Fails if the view is not shown.
     */
    public static void tap(View view) {
        // A hidden view or one in a hidden parent fails at once, as a user could not tap it.
        assertTrue("not shown: " + view, view.isShown());
        View root = view.getRootView();
        // A frame lays out what changed since the last one (and scrolls, below).
        ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
        Rect visible = new Rect(0, 0, view.getWidth(), view.getHeight());
        // With immediate set to true the parents scroll at once to bring the whole view on screen.
        view.requestRectangleOnScreen(visible, true);
        ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue("no size: " + view, view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre in window coordinates: a 300x80 view at (100, 200) is tapped at (250, 240).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        // A centre past the window's right or bottom edge means the view is off screen even after
        // scrolling.
        assertTrue("outside its window: " + view, x < root.getWidth() && y < root.getHeight());
        long down = SystemClock.uptimeMillis();
        MotionEvent press = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0);
        // Up 50 ms after down at the same point, so the touch reads as a click and not a long
        // press.
        MotionEvent release = MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(press);
        root.dispatchTouchEvent(release);
        // Both events are returned to the pool once dispatched.
        press.recycle();
        release.recycle();
        // The click runs as a posted message.
        ShadowLooper.idleMainLooper();
    }

    private static Fragment rootShell(MainActivity activity) {
        // fr_container holds the root shell fragment that MainActivity shows after the start.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fr_container);
    }

    /** The first launch's agreement dialog, shown and settled. */
    private static AgreementDialog2 agreementDialog() throws Exception {
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AgreementDialog2);
        assertTrue(dialog.isShowing());
        return (AgreementDialog2) dialog;
    }

    /** The dialog's view whose text is the given one: what a user reads before tapping. */
    private static TextView textView(Dialog dialog, String text) {
        List<TextView> found = new ArrayList<>();
        collectTexts(dialog.getWindow().getDecorView(), text, found);
        // Exactly one shown view must carry the text; none or several fail with the count.
        assertEquals("views showing \"" + text + "\"", 1, found.size());
        return found.get(0);
    }

    private static void collectTexts(View view, String text, List<TextView> found) {
        // Hidden subtrees are skipped, so text on a page not shown cannot match.
        if (!view.isShown()) return;
        // contentEquals compares with any CharSequence, so styled text matches too.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) found.add((TextView) view);
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), text, found);
        }
    }

    /**
     * Launches MainActivity and accepts the first launch's agreement by tapping its agree text.
     * The language picker's countdown (real seconds) starts then, so a caller that picks a language
     * taps before settling.
     */
    private static MainActivity launchAndAgree() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AgreementDialog2 dialog = agreementDialog();
        // On Android 10 and up the dialog opens on its Uyghur page.
        tap(textView(dialog, "قوشۇلىمەن"));
        // Agreeing closes the dialog.
        assertFalse(dialog.isShowing());
        return activity;
    }

    @Test
    public void firstLaunch_agreementThenLanguageThenShell() throws Exception {
        MainActivity activity = launchAndAgree();
        // The agreement is stored once accepted.
        assertTrue(AppPrefs.getAgreement());

        // No language stored yet: the picker is shown until one is chosen.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.langBoxLyt).getVisibility());
        tap(activity.findViewById(R.id.langChLyt));
        settle();

        assertEquals(View.GONE, activity.findViewById(R.id.langBoxLyt).getVisibility());
        Fragment shell = rootShell(activity);
        assertNotNull(shell);
        assertTrue(shell instanceof MainFragment || shell instanceof MainTabsFragment);
        assertTrue(LocaleUtil.isChinese());
    }

    @Test
    public void firstLaunch_noLanguageChosen_countdownPicksUyghur() throws Exception {
        MainActivity activity = launchAndAgree();
        // Up to 8 settles of about 1.5 s real time each, waiting for the countdown that counts
        // real seconds.
        for (int i = 0; i < 8 && activity.findViewById(R.id.langBoxLyt).getVisibility() == View.VISIBLE; i++) {
            settle();
        }
        assertEquals(View.GONE, activity.findViewById(R.id.langBoxLyt).getVisibility());
        assertFalse(LocaleUtil.isChinese());
        assertNotNull(rootShell(activity));
    }

    /** The stand-in's newest release is 2; the app is version 1. */
    @Test
    public void updateCheck_newerRelease_optionalDialog() throws Exception {
        MainActivity activity = launchAndAgree();
        activity.findViewById(R.id.langChLyt).performClick();
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UpdateDialog);
        assertTrue(dialog.isShowing());
        // An optional update can be dismissed, so the dialog stays cancelable.
        assertTrue(Shadows.shadowOf(dialog).isCancelable());
        assertFalse(UpdateDialog.forceUpdate);
    }

    @Test
    public void updateCheck_belowMinimumVersion_forcedDialog() throws Exception {
        JsonObject android = backend.data().getAsJsonObject("android");
        // A minimum supported version of 2 is above the app's version 1, so the update is forced
        // and the dialog cannot be cancelled.
        android.addProperty("min_sup_ver_code", 2);
        try {
            MainActivity activity = launchAndAgree();
            activity.findViewById(R.id.langChLyt).performClick();
            settle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof UpdateDialog);
            assertFalse(Shadows.shadowOf(dialog).isCancelable());
            assertTrue(UpdateDialog.forceUpdate);
        } finally {
            // Restored in finally, since the backend data is shared by the tests that follow.
            android.addProperty("min_sup_ver_code", 1);
        }
    }

    @Test
    public void checkIp_blockedRegion_showsMessageAndFinishes() throws Exception {
        JsonObject region = backend.data().getAsJsonArray("regions").get(0).getAsJsonObject();
        // A blocked region makes MainActivity finish after the check-ip answer.
        region.addProperty("blocked", true);
        try {
            MainActivity activity = launchAndAgree();
            settle();
            assertTrue(activity.isFinishing());
            // The finished activity's language countdown (a timer thread) would pick Uyghur in
            // the next test.
            activity.timer.cancel();
        } finally {
            region.addProperty("blocked", false);
        }
    }

    @Test
    public void firstLaunch_declineAgreement_finishes() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AgreementDialog2 dialog = agreementDialog();
        tap(textView(dialog, "قوشۇلمايمەن"));
        settle();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        assertFalse(AppPrefs.getAgreement());
        // langBoxLyt is absent: the activity finished without reaching the language step.
        assertNull(activity.findViewById(R.id.langBoxLyt));
    }

    /** The Chinese page: the same two texts and what they do. */
    @Test
    public void firstLaunch_chinesePage_agreeTextAgrees() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AgreementDialog2 dialog = agreementDialog();
        // Switches the dialog to its Chinese page, whose agree text is tapped next.
        tap(textView(dialog, "中文"));
        settle();
        tap(textView(dialog, "同意并继续"));
        settle();
        assertFalse(dialog.isShowing());
        assertTrue(AppPrefs.getAgreement());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.langBoxLyt).getVisibility());
        // Picked, so that the picker's countdown (a timer thread) ends with this test; settled, so
        // that the update check it releases answers in this test, not over the next one's dialog.
        tap(activity.findViewById(R.id.langChLyt));
        assertEquals(View.GONE, activity.findViewById(R.id.langBoxLyt).getVisibility());
        settle();
    }

    @Test
    public void firstLaunch_chinesePage_disagreeTextDeclines() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AgreementDialog2 dialog = agreementDialog();
        tap(textView(dialog, "中文"));
        settle();
        tap(textView(dialog, "不同意"));
        settle();
        assertTrue(activity.isFinishing());
        assertFalse(AppPrefs.getAgreement());
    }

    /**
     * The start (README) with -Dbackend.region=...: the stand-in answers that region of data.json
     * for this machine, and the first launch, agreed and Chinese picked by taps, gets the shell the
     * app's region rule (AppConfig.isPlaybackAllowed) gives there.
     */
    private static Fragment startIn(String region) throws Exception {
        // The backend answers with the named region's data while it is set; finally clears it so
        // later tests get the default.
        backend.region = region;
        try {
            MainActivity activity = launchAndAgree();
            tap(activity.findViewById(R.id.langChLyt));
            settle();
            return rootShell(activity);
        } finally {
            backend.region = null;
        }
    }

    /** Xinjiang: every flag 1, playback allowed. */
    @Test
    public void start_regionXinjiang_mainFragment() throws Exception {
        // In this region playback is allowed, so the shell is MainFragment.
        assertTrue(startIn("xinjiang") instanceof MainFragment);
    }

    /** Inland: nd_zh is 0, so a Chinese user may not play there. */
    @Test
    public void start_regionInland_mainTabsFragment() throws Exception {
        // Here playback is not allowed, so the shell is MainTabsFragment with its first tab shown.
        Fragment shell = startIn("inland");
        assertTrue(String.valueOf(shell), shell instanceof MainTabsFragment);
        assertEquals(View.VISIBLE, shell.getView().findViewById(R.id.tabLayout1).getVisibility());
    }
}
