/*
 * start is the only test: it validates the requested region with hasRegion, points ApiClient at
 * the local server, drives MainActivity through the first screens, and after each step calls show,
 * which prints the view tree through print and saves a picture through png. The steps need a fixed
 * order: the agreement must be accepted before the language picker appears, and the picker must be
 * tapped before the main screen, its shell fragment and any later dialog are examined. Each step
 * that may not happen is guarded by a visibility or type check, so a run with an already accepted
 * agreement or no picker still reaches the end. The server is stopped in finally even when a step
 * throws.
 */
package cn.vellavio.flim;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import app.network2.ApiClient;
import backend.BackendServer;
import cn.vellavio.flim.activity.MainActivity;
import cn.vellavio.flim.activity.MainActivityStartTest;
import cn.vellavio.flim.dialog.AgreementDialog2;

/**
 * The start command (README): runs the backend stand-in on 127.0.0.1, points the app's base URL at
 * it, lets Robolectric create the real App and launch MainActivity, runs the main looper until the
 * first screen settles, accepts the first launch's agreement and picks a language as a user would,
 * and prints the view tree of each screen and writes it to target/start/*.png.
 * Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 * With -Dbackend.region=xinjiang or -Dbackend.region=inland (a region's "name" in data.json) the
 * stand-in's check-ip answers that region for this machine, which picks the shell (README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer backend = BackendServer.start();
        try {
            String region = backend.region;
            // A region name that is missing from the server's "regions" fails at once, before the
            // app starts, instead of falling back to the answer by address.
            if (region != null && !hasRegion(backend, region)) {
                throw new IllegalArgumentException("-Dbackend.region=" + region + " names no region of data.json");
            }
            System.out.println("check-ip region: " + (region != null ? region : "by address (127.0.0.1)"));
            // Both the system property and the field are set, so the URL holds whether or not
            // ApiClient has already been loaded.
            System.setProperty("api.base.url", backend.baseUrl());
            ApiClient.API_BASE_URL = backend.baseUrl();
            // The companion apps' outside servers are served by the stand-in too.
            ApiClient.OUTSIDE_BASE_URL = backend.baseUrl();
            // With the Choreographer paused, frames run only when the looper clock is advanced, as
            // in the two timed idles after the agreement tap.
            ShadowChoreographer.setPaused(true);
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            MainActivityStartTest.settle();
            File dir = new File("target/start");
            dir.mkdirs();
            // First launch: the agreement, accepted by tapping its agree text; then the language
            // picker.
            Dialog agreement = ShadowDialog.getLatestDialog();
            // The latest dialog may be null or some other dialog; the agreement step runs only
            // when the agreement itself is on screen.
            if (agreement instanceof AgreementDialog2 && agreement.isShowing()) {
                show(agreement.getWindow().getDecorView(), new File(dir, "1-agreement.png"));
                View agree = ((AgreementDialog2) agreement).binding.cancelTv;
                System.out.println("tap \"" + ((android.widget.TextView) agree).getText() + "\"");
                MainActivityStartTest.tap(agree);
                // The picker's countdown runs on real seconds and picks Uyghur at 0: its first tick
                // (the label), a frame for the picker and one for the label, then the tap, before
                // the calls settle.
                Thread.sleep(300);
                ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
                ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            }
            View picker = activity.findViewById(R.id.langBoxLyt);
            // The picker may be absent or hidden, in which case no language is chosen here.
            if (picker != null && picker.getVisibility() == View.VISIBLE) {
                show(activity.getWindow().getDecorView(), new File(dir, "2-language.png"));
                MainActivityStartTest.tap(activity.findViewById(R.id.langChLyt));
            }
            MainActivityStartTest.settle();
            show(activity.getWindow().getDecorView(), new File(dir, "3-main-activity.png"));
            // The fragment in fr_container is the shell the region chose; its class name is
            // printed, or "none" when no fragment is there.
            androidx.fragment.app.Fragment shell = activity.getSupportFragmentManager().findFragmentById(R.id.fr_container);
            System.out.println("shell: " + (shell == null ? "none" : shell.getClass().getSimpleName()));
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A showing dialog other than the agreement gets a fourth picture named after its
            // class.
            if (dialog != null && dialog != agreement && dialog.isShowing()) {
                show(dialog.getWindow().getDecorView(), new File(dir, "4-" + dialog.getClass().getSimpleName() + ".png"));
            }
            System.out.println("screenshots: " + dir.getAbsolutePath());
        } finally {
            backend.stop();
        }
    }

    private static boolean hasRegion(BackendServer backend, String name) {
        // Each "regions" entry without a "name" field is skipped.
        for (com.google.gson.JsonElement region : backend.list("regions")) {
            com.google.gson.JsonElement regionName = region.getAsJsonObject().get("name");
            if (regionName != null && regionName.getAsString().equals(name)) return true;
        }
        return false;
    }

    private static void show(View decor, File file) throws Exception {
        System.out.println("=== " + file.getName());
        print(decor, 0);
        png(decor, file);
    }

    private static void print(View view, int depth) {
        // Hidden views and their subtrees are left out of the printed tree.
        if (view.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder();
        // Two spaces per level of depth, so the printout shows the nesting.
        for (int i = 0; i < depth; i++) line.append("  ");
        line.append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Exception ignored) {
            }
        }
        if (view instanceof android.widget.TextView) {
            CharSequence text = ((android.widget.TextView) view).getText();
            // Only a non-empty text is printed, in quotes after the class and id.
            if (text != null && text.length() > 0) line.append(" \"").append(text).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), depth + 1);
        }
    }

    private static void png(View view, File file) throws Exception {
        // createBitmap rejects a zero size, so each side is at least 1 px.
        int width = Math.max(1, view.getWidth()), height = Math.max(1, view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The view is drawn with its current layout; nothing is measured again here.
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
