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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import app.network2.ApiClient;
import backend.BackendServer;
import cn.vellavio.flim.activity.MainActivity;

/**
 * The start command (README): runs the backend stand-in on 127.0.0.1, points the app's base URL at
 * it, lets Robolectric create the real App and launch MainActivity, runs the main looper until the
 * first screen settles, prints the view tree and writes target/start/*.png.
 * Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer backend = BackendServer.start();
        try {
            System.setProperty("api.base.url", backend.baseUrl());
            ApiClient.API_BASE_URL = backend.baseUrl();
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            for (int i = 0; i < 40; i++) {
                ShadowLooper.idleMainLooper(250, java.util.concurrent.TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }
            File dir = new File("target/start");
            dir.mkdirs();
            View decor = activity.getWindow().getDecorView();
            System.out.println("=== MainActivity");
            print(decor, 0);
            png(decor, new File(dir, "main-activity.png"));
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                View dialogDecor = dialog.getWindow().getDecorView();
                System.out.println("=== " + dialog.getClass().getName());
                print(dialogDecor, 0);
                png(dialogDecor, new File(dir, "dialog.png"));
            }
            System.out.println("screenshots: " + dir.getAbsolutePath());
        } finally {
            backend.stop();
        }
    }

    private static void print(View view, int depth) {
        if (view.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder();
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
            if (text != null && text.length() > 0) line.append(" \"").append(text).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), depth + 1);
        }
    }

    private static void png(View view, File file) throws Exception {
        int width = Math.max(1, view.getWidth()), height = Math.max(1, view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
