/*
 * Walks MainActivity from a fresh start through the first-launch dialogs and each tab, against a
 * local BackendServer whose check-ip region is forced to "inland". At each screen check draws the
 * root into a PNG and then calls walk, which recurses over the tree and records a fault for any
 * clickable view with a listener that has no size, is cut off, draws nothing, or does not receive
 * a touch at its centre. Faults are gathered instead of asserted one by one, so one run reports
 * all of them and the test fails at the end if any were found. seen, box, reached and isWithin do
 * the clipping and hit tests in window pixels.
 */
package cn.vellavio.flim;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.network2.ApiClient;
import backend.BackendServer;
import cn.vellavio.flim.activity.MainActivity;
import cn.vellavio.flim.activity.MainActivityStartTest;
import cn.vellavio.flim.dialog.AgreementDialog2;

/**
 * The walk from the start on a phone of 360 by 740 dp, by touch: the agreement, the language
 * picker, the update dialog, each tab, the trailer tab's share dialog and the sign-in dialog. On
 * each screen every control with a click listener must have a size, lie on the screen (or in a
 * list that scrolls), show something and be the view a touch on its middle reaches. Pictures go
 * to target/walk/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

    private static BackendServer backend;
    /**
     * An instance field: JUnit makes a new test object per test, so the list always starts empty.
     */
    private final List<String> faults = new ArrayList<>();

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.start();
        // Only the field is set here, so the base URL is overwritten even if ApiClient was loaded
        // by another test class.
        ApiClient.API_BASE_URL = backend.baseUrl();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void walkFromStart_everyControlHasRoomAndTakesTouches() throws Exception {
        MainActivityStartTest.freshProcess();
        // The forced region is reset in the finally block, so a failure halfway leaves no forced
        // region for later use of the server.
        backend.region = "inland";
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            MainActivityStartTest.settle();
            AgreementDialog2 agreement = (AgreementDialog2) ShadowDialog.getLatestDialog();
            check("agreement", agreement.getWindow().getDecorView());
            // cancelTv is the view that accepts the agreement, after which the language picker
            // shows on the activity.
            MainActivityStartTest.tap(agreement.binding.cancelTv);
            MainActivityStartTest.settle();
            check("language", activity.getWindow().getDecorView());
            MainActivityStartTest.tap(activity.findViewById(R.id.langChLyt));
            MainActivityStartTest.settle();
            Dialog update = ShadowDialog.getLatestDialog();
            // The update dialog may not appear: if the latest dialog is still the agreement, or it
            // is closed, that step is skipped.
            if (update != agreement && update.isShowing()) {
                check("update", update.getWindow().getDecorView());
                MainActivityStartTest.tap(update.findViewById(R.id.cancelIv));
            }
            int[] tabs = {R.id.tabLayout1, R.id.tabLayout2, R.id.tabLayout3, R.id.tabLayout4, R.id.tabLayout5};
            for (int i = 0; i < tabs.length; i++) {
                Thread.sleep(350);
                MainActivityStartTest.tap(activity.findViewById(tabs[i]));
                MainActivityStartTest.settle();
                check("tab" + (i + 1), activity.getWindow().getDecorView());
                // Only the third tab is checked for the share button and its dialog, which is
                // closed before the next tab.
                if (tabs[i] == R.id.tabLayout3) {
                    Thread.sleep(350);
                    // findViewById could return a shareIv in a hidden tab, so shown looks for the
                    // one currently on screen.
                    MainActivityStartTest.tap(shown(activity.getWindow().getDecorView(), R.id.shareIv));
                    MainActivityStartTest.settle();
                    Dialog share = ShadowDialog.getLatestDialog();
                    check("share", share.getWindow().getDecorView());
                    MainActivityStartTest.tap(share.findViewById(R.id.closeIv));
                }
            }
            Thread.sleep(350);
            MainActivityStartTest.tap(activity.findViewById(R.id.avatarLyt));
            MainActivityStartTest.settle();
            check("sign-in", ShadowDialog.getLatestDialog().getWindow().getDecorView());
        } finally {
            backend.region = null;
        }
        // All faults, one per line, form the failure message.
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    private void check(String screen, View root) throws Exception {
        File dir = new File("target/walk");
        dir.mkdirs();
        // createBitmap rejects a width or height of zero, so an unlaid-out root still gets a 1 by
        // 1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, screen + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // root is passed twice: once as the top of the hit test and once as the start of the
        // recursion, which begins outside any scrolling container.
        walk(screen, root, root, false);
    }

    private void walk(String screen, View root, View view, boolean scrolls) {
        // An invisible or gone view is skipped with its whole subtree, so its controls are never
        // reported.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view.hasOnClickListeners() && view.isClickable()) {
            Rect seen = seen(view);
            String fault = null;
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                fault = "0 px";
            } else if (!scrolls && (seen.width() < view.getWidth() || seen.height() < view.getHeight())) {
                fault = "off the screen at " + seen;
            } else if (!showsSomething(view)) {
                fault = "shows nothing";
            } else if (!seen.isEmpty()) {
                View reached = reached(root, seen.centerX(), seen.centerY());
                // isWithin accepts a touch landing on the view itself or on any clickable
                // descendant of it.
                if (!isWithin(reached, view)) fault = "a touch reaches " + name(reached);
            }
            if (fault != null) faults.add(screen + ": " + name(view) + " " + fault);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Once inside a scroller every descendant counts as scrolling; RecyclerView and
            // ViewPager count even when they cannot scroll at the moment.
            boolean inner = scrolls || view.canScrollHorizontally(1) || view.canScrollHorizontally(-1)
                    || view.canScrollVertically(1) || view.canScrollVertically(-1)
                    || view instanceof androidx.recyclerview.widget.RecyclerView || view instanceof androidx.viewpager.widget.ViewPager;
            for (int i = 0; i < group.getChildCount(); i++) walk(screen, root, group.getChildAt(i), inner);
        }
    }

    /** The shown view of that id (hidden tabs hold views of the same id). */
    private static View shown(View view, int id) {
        // isShown needs the view and all its ancestors visible; the search is depth first in child
        // order and returns null when no shown view has the id.
        if (view.getId() == id && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The part of the view inside its window and each of its parents, in window pixels (scaled as drawn). */
    private static Rect seen(View view) {
        Rect rect = box(view);
        // intersect shrinks rect in place to each ancestor's box in turn; an ancestor that does
        // not overlap at all gives an empty rectangle.
        for (View parent = view; parent.getParent() instanceof View; ) {
            parent = (View) parent.getParent();
            if (!rect.intersect(box(parent))) return new Rect();
        }
        return rect;
    }

    private static Rect box(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The size is scaled as drawn: a view 200 px wide with scaleX 0.5 covers 100 px.
        return new Rect(at[0], at[1], at[0] + Math.round(view.getWidth() * view.getScaleX()), at[1] + Math.round(view.getHeight() * view.getScaleY()));
    }

    /** The view that takes a touch at that point: the topmost clickable one, as Android dispatches it. */
    private static View reached(View view, int x, int y) {
        // A view that is not visible or does not contain the point takes no touch, and neither do
        // its children.
        if (view.getVisibility() != View.VISIBLE || !box(view).contains(x, y)) return null;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are tried from last to first because later children are drawn on top, so
            // the topmost one gets the first chance.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = reached(group.getChildAt(i), x, y);
                if (child != null) return child;
            }
        }
        // A view that is neither clickable nor long-clickable returns null, leaving the touch to
        // its parent's own check.
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    private static boolean isWithin(View view, View ancestor) {
        // Climbs through the parents until one is not a View; a null view, where the touch reached
        // nothing, is never within.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == ancestor) return true;
        }
        return false;
    }

    private static boolean showsSomething(View view) {
        if (view.getVisibility() != View.VISIBLE) return false;
        // Any background counts, even a transparent one, and a CompoundButton always draws its own
        // button.
        if (view.getBackground() != null || view instanceof CompoundButton) return true;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().toString().trim().length() > 0) return true;
            // An empty EditText still shows its hint.
            if (view instanceof EditText && text.getHint() != null) return true;
            // Both relative and absolute compound drawables are checked, since either kind may be
            // set.
            for (Object drawable : text.getCompoundDrawablesRelative()) if (drawable != null) return true;
            for (Object drawable : text.getCompoundDrawables()) if (drawable != null) return true;
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // A layout shows something if any of its children does, checked with the same rules
            // recursively.
            for (int i = 0; i < group.getChildCount(); i++) if (showsSomething(group.getChildAt(i))) return true;
        }
        return false;
    }

    private static String name(View view) {
        if (view == null) return "nothing";
        String name = view.getClass().getSimpleName();
        if (view.getId() != View.NO_ID) {
            try {
                name += " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException ignored) {
                // an id made in code
            }
        }
        return name;
    }
}
