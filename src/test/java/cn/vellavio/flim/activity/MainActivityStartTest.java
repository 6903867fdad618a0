package cn.vellavio.flim.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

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

    private static BackendServer backend;

    /**
     * A fresh start of the app's process. The screens animate on every frame; Robolectric's default
     * choreographer advances the clock for each requested frame, so the looper would never idle.
     * Paused, frames follow the clock. The app keeps its prefs objects, the chosen language and the
     * check-ip answer in statics, read before a test's @Before runs.
     */
    public static void freshProcess() {
        ShadowChoreographer.setPaused(true);
        AppPrefs.prefs = null;
        TokenStore.prefs = null;
        LocaleUtil.getInstance().init();
        AppConfig.checkIpData = null;
        AppConfig.isFirstLaunch = false;
        PendingActions.instance = null;
        OneClickLogin.isAuthPageShowing = false;
        OneClickLogin.promptActivity = null;
        WatchHistoryHelper.instance = null;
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
            java.lang.reflect.Field shell = cn.vellavio.flim.fragment.MainFragment.class.getDeclaredField("instance");
            shell.setAccessible(true);
            shell.set(null, null);
            // FileProvider keeps the roots it read, and each test's files lie under a new temp dir.
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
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
        System.setProperty("api.base.url", backend.baseUrl());
        ApiClient.API_BASE_URL = backend.baseUrl();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Lets the stand-in's answers (delivered on OkHttp threads) reach the main looper. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        // On a slow machine a chain of calls may still run: wait while the stand-in answered within
        // the last 400 ms, delivering what arrives without moving the clock on.
        for (int i = 0; i < 60 && System.currentTimeMillis() - BackendServer.lastAnswered < 400; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }


    private static Fragment rootShell(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fr_container);
    }

    /** Launches MainActivity and accepts the first launch's agreement. */
    private static MainActivity launchAndAgree() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AgreementDialog2);
        ((AgreementDialog2) dialog).onAgree();
        settle();
        return activity;
    }

    @Test
    public void firstLaunch_agreementThenLanguageThenShell() throws Exception {
        MainActivity activity = launchAndAgree();

        // No language stored yet: the picker is shown until one is chosen.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.langBoxLyt).getVisibility());
        activity.findViewById(R.id.langChLyt).performClick();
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
        assertTrue(Shadows.shadowOf(dialog).isCancelable());
        assertFalse(UpdateDialog.forceUpdate);
    }

    @Test
    public void updateCheck_belowMinimumVersion_forcedDialog() throws Exception {
        JsonObject android = backend.data().getAsJsonObject("android");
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
            android.addProperty("min_sup_ver_code", 1);
        }
    }

    @Test
    public void checkIp_blockedRegion_showsMessageAndFinishes() throws Exception {
        JsonObject region = backend.data().getAsJsonArray("regions").get(0).getAsJsonObject();
        region.addProperty("blocked", true);
        try {
            MainActivity activity = launchAndAgree();
            assertTrue(activity.isFinishing());
        } finally {
            region.addProperty("blocked", false);
        }
    }

    @Test
    public void firstLaunch_declineAgreement_finishes() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AgreementDialog2);
        ((AgreementDialog2) dialog).cancel();
        settle();
        assertTrue(activity.isFinishing());
    }
}
