package cn.vellavio.flim.jobs;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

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

    static BackendServer backend;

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
    static void signIn() {
        TokenStore.setPrefString("token", backend.issueToken(1));
    }

    /** The started app with the "me" tab shown. */
    static MainActivity meTab() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivityStartTest.settle();
        activity.findViewById(R.id.meRadio).performClick();
        MainActivityStartTest.settle();
        return activity;
    }

    static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** The texts of one view id in the list's shown rows. */
    static List<String> rowTexts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }

    static List<String> titles(RecyclerView list) {
        return rowTexts(list, R.id.titleTv);
    }
}
