/*
 * Tests the user tab's links to companion apps. When the target package resolves, the tab launches
 * it. Otherwise it shows AppDownloadDialog, enqueues one DownloadManager request, and on
 * ACTION_DOWNLOAD_COMPLETE hands the saved file to the package installer through a content URI.
 * OUTSIDE_BASE_URL points at the backend for the life of the class, so version lookups and apk
 * downloads reach it. userTab is public static and is used by other test classes to reach the user
 * tab.
 */
package cn.vellavio.flim.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import app.download.AppDownloader;
import app.network2.ApiClient;
import cn.vellavio.flim.R;
import cn.vellavio.flim.jobs.JobTestBase;
import cn.vellavio.flim.activity.MainActivity;
import cn.vellavio.flim.activity.MainActivityStartTest;
import cn.vellavio.flim.dialog.AppDownloadDialog;

/** Companion apps from the user tab: launched when installed, else downloaded and installed. */
@RunWith(RobolectricTestRunner.class)
public class CompanionAppTest extends JobTestBase {

    @BeforeClass
    public static void outsideServers() {
        // Set once for the class and set back to null in noOutsideServers, so the value does not
        // reach later test classes.
        ApiClient.OUTSIDE_BASE_URL = backend.baseUrl();
    }

    @AfterClass
    public static void noOutsideServers() {
        ApiClient.OUTSIDE_BASE_URL = null;
    }

    private static UserFragment find(FragmentManager manager) {
        // Depth-first search through the fragment tree, since UserFragment sits under the shell
        // fragment. Returns null when no fragment matches.
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof UserFragment) return (UserFragment) fragment;
            UserFragment found = find(fragment.getChildFragmentManager());
            if (found != null) return found;
        }
        return null;
    }

    /** Starts the app and opens the user tab. */
    public static UserFragment userTab() throws Exception {
        // setup runs the main activity to resume; settle lets its startup requests answer before
        // the tab is clicked.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivityStartTest.settle();
        // The shell is MainFragment (its "me" radio) or MainTabsFragment (its fifth tab).
        boolean tabs = activity.getSupportFragmentManager().findFragmentById(R.id.fr_container) instanceof MainTabsFragment;
        activity.findViewById(tabs ? R.id.tabLayout5 : R.id.meRadio).performClick();
        MainActivityStartTest.settle();
        UserFragment user = find(activity.getSupportFragmentManager());
        assertNotNull(user);
        return user;
    }

    private static Intent nextStarted(String action) {
        Application app = RuntimeEnvironment.getApplication();
        // Drains started intents in order and returns the first with the action, discarding those
        // before it. Returns null when none matches.
        for (Intent intent; (intent = Shadows.shadowOf(app).getNextStartedActivity()) != null; ) {
            if (action.equals(intent.getAction())) return intent;
        }
        return null;
    }

    /** The device's package installer. */
    private static void installerPresent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric's package manager has no installer, so one is registered with a VIEW filter
        // for content URIs of the apk MIME type, and an install intent of that type resolves to
        // it.
        ComponentName installer = new ComponentName("com.android.packageinstaller", "com.android.packageinstaller.InstallStart");
        Shadows.shadowOf(app.getPackageManager()).addActivityIfNotPresent(installer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("content");
        filter.addDataType("application/vnd.android.package-archive");
        Shadows.shadowOf(app.getPackageManager()).addIntentFilterForActivity(installer, filter);
    }

    /** The system's download manager fetches the one download the app enqueued, then tells the app: the installer is asked. */
    private static void downloadedAndInstalled(String url, String file, String content) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AppDownloadDialog);
        DownloadManager manager = (DownloadManager) app.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        // Exactly one request is enqueued, found by the id AppDownloader kept.
        assertEquals(1, Shadows.shadowOf(manager).getRequestCount());
        DownloadManager.Request request = Shadows.shadowOf(manager).getRequest(AppDownloader.downloadId);
        ShadowDownloadManager.ShadowRequest shadowRequest = Shadows.shadowOf(request);
        assertEquals(url, shadowRequest.getUri().toString());
        // Robolectric does not download, so the test fetches the URL from the backend and writes
        // the bytes to the request's destination itself.
        try (InputStream in = new URL(shadowRequest.getUri().toString()).openStream()) {
            Files.copy(in, Paths.get(shadowRequest.getDestination().getPath()), StandardCopyOption.REPLACE_EXISTING);
        }
        // The request is marked successful before the broadcast, so the app's query of the
        // download finds it finished.
        shadowRequest.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        // Runs the completion receiver queued on the main looper.
        ShadowLooper.idleMainLooper();

        Intent install = nextStarted(Intent.ACTION_VIEW);
        assertNotNull(install);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        assertEquals(file, install.getData().getLastPathSegment());
        // The apk at AppDownloader.apkPath starts with the content the backend served, proving the
        // downloaded file is the one handed on.
        assertTrue(new String(Files.readAllBytes(Paths.get(AppDownloader.apkPath)), "UTF-8").startsWith(content));
    }

    @Test
    public void translate_notInstalled_downloadedFromItsServerAndInstalled() throws Exception {
        installerPresent();
        UserFragment user = userTab();
        user.getView().findViewById(R.id.translateLyt).performClick();
        MainActivityStartTest.settle();
        // The backend serves the translate apk under apk-oss, and the install URI ends in
        // translate.apk.
        downloadedAndInstalled(backend.baseUrl() + "/apk-oss/translate_3.2.0.apk", "translate.apk", "APK com.biligyar.vellavio 3.2.0");
    }

    /**
     * The banner's third app (item 3, after the loop's leading copy), the input method: its version
     * service names the package. The banner shows where playback is not allowed (the inland shell).
     */
    @Test
    public void inputMethodBanner_notInstalled_downloadedAndInstalled() throws Exception {
        installerPresent();
        // The inland region makes the banner show. It is reset in finally, so a failed start does
        // not leave it set for later tests.
        backend.region = "inland";
        UserFragment user;
        try {
            user = userTab();
        } finally {
            backend.region = null;
        }
        // The jump is made without smooth scrolling. The pager's first child is its RecyclerView,
        // where adapter position 3 holds the input method page.
        user.viewPager.setCurrentItem(3, false);
        MainActivityStartTest.settle();
        RecyclerView pages = (RecyclerView) user.viewPager.getChildAt(0);
        pages.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.vipBottun).performClick();
        MainActivityStartTest.settle();
        downloadedAndInstalled(backend.baseUrl() + "/apk-oss/ime_2.1.0.apk", "inputMethod.apk", "APK cn.vellavio.ime 2.1.0");
    }

    @Test
    public void translate_installed_launchedWithoutDownload() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The package and a launcher resolve entry are registered, so the tab finds the translate
        // app installed.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(UserFragment.TRANSLATE_PACKAGE);
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = UserFragment.TRANSLATE_PACKAGE;
        Shadows.shadowOf(app.getPackageManager()).installPackage(info);
        android.content.pm.ResolveInfo resolve = new android.content.pm.ResolveInfo();
        resolve.activityInfo = new android.content.pm.ActivityInfo();
        resolve.activityInfo.packageName = UserFragment.TRANSLATE_PACKAGE;
        resolve.activityInfo.name = UserFragment.TRANSLATE_PACKAGE + ".MainActivity";
        Shadows.shadowOf(app.getPackageManager()).addResolveInfoForIntent(launcher, resolve);

        UserFragment user = userTab();
        user.getView().findViewById(R.id.translateLyt).performClick();
        MainActivityStartTest.settle();

        // The launch is a MAIN intent to the translate package, and no download dialog is shown.
        Intent launched = nextStarted(Intent.ACTION_MAIN);
        assertNotNull(launched);
        assertEquals(UserFragment.TRANSLATE_PACKAGE, launched.getComponent().getPackageName());
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof AppDownloadDialog));
    }
}
