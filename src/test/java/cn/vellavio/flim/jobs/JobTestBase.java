package cn.vellavio.flim.jobs;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.locale.LocaleUtil;
import app.network2.ApiClient;
import app.util.AppPrefs;
import app.util.TokenStore;
import backend.BackendServer;
import cn.vellavio.flim.R;
import cn.vellavio.flim.activity.MainActivity;
import cn.vellavio.flim.activity.MainActivityStartTest;

/** The backend stand-in for a test class, a fresh start state per test, and a signed-in user. */
public abstract class JobTestBase {

    protected static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.start();
        ApiClient.API_BASE_URL = backend.baseUrl();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void freshStart() {
        MainActivityStartTest.freshProcess();
        AppPrefs.setAgreement(true);
        LocaleUtil.getInstance().changeLanguage(RuntimeEnvironment.getApplication(), Locale.CHINESE);
    }

    /** What a login stores: the token of user 1 of the stand-in's data. */
    protected static void signIn() {
        TokenStore.setPrefString("token", backend.issueToken(1));
    }

    /** The started app with the "me" tab shown. */
    protected static MainActivity meTab() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivityStartTest.settle();
        activity.findViewById(R.id.meRadio).performClick();
        MainActivityStartTest.settle();
        return activity;
    }

    protected static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** A screen started the way the program starts it, with the stand-in's answers delivered. */
    protected static <T extends Activity> T launch(Class<T> type, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        MainActivityStartTest.settle();
        return activity;
    }

    /** The next started intent for the given screen, skipping others. */
    protected static Intent started(Class<?> type) {
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (intent != null && !type.getName().equals(intent.getComponent().getClassName())) {
            intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return intent;
    }

    /** A finger put on (or lifted from) the view. */
    protected static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 0, 0, 0));
    }

    protected static void clickRow(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The texts of one view id in the list's shown rows. */
    protected static List<String> rowTexts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }

    protected static List<String> titles(RecyclerView list) {
        return rowTexts(list, R.id.titleTv);
    }
}
