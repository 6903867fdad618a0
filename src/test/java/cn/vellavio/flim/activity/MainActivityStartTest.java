package cn.vellavio.flim.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;


import app.network2.ApiClient;
import backend.BackendServer;
import cn.vellavio.flim.R;
import cn.vellavio.flim.dialog.AgreementDialog2;
import cn.vellavio.flim.fragment.MainFragment;
import cn.vellavio.flim.fragment.MainTabsFragment;

/**
 * First launch through the real App and MainActivity, with the backend stand-in answering
 * check-ip, the update check and the splash ad: agreement, language picker, root shell.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {

    private static BackendServer backend;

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
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    private static Fragment rootShell(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fr_container);
    }

    @Test
    public void firstLaunch_agreementThenLanguageThenShell() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AgreementDialog2);
        ((AgreementDialog2) dialog).onAgree();
        settle();

        // No language stored yet: the picker is shown until one is chosen.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.langBoxLyt).getVisibility());
        activity.findViewById(R.id.langChLyt).performClick();
        settle();

        assertEquals(View.GONE, activity.findViewById(R.id.langBoxLyt).getVisibility());
        Fragment shell = rootShell(activity);
        assertNotNull(shell);
        assertTrue(shell instanceof MainFragment || shell instanceof MainTabsFragment);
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
