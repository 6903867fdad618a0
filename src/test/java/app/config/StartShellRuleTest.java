/*
 * Robolectric tests of AppConfig.isPlaybackAllowed. Each test parses a check-ip JSON answer into
 * AppConfig.checkIpData, switches the language through LocaleUtil and checks the result. The
 * answer and the language are static, so setUp and tearDown reset them around every test.
 */
package app.config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import app.locale.LocaleUtil;
import app.util.AppPrefs;
import app.util.JsonUtil;
import cn.vellavio.flim.application.App;
import cn.vellavio.flim.bean.CheckIpBean;

/**
 * MainActivity hosts MainFragment when AppConfig.isPlaybackAllowed(), else MainTabsFragment; the
 * answer comes from the check-ip restriction for the user's region and chosen language.
 */
@RunWith(RobolectricTestRunner.class)
public class StartShellRuleTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        App.appContext = context;
        // Nulling these statics makes AppPrefs and LocaleUtil start fresh against the test
        // application rather than reuse state left by another test.
        AppPrefs.prefs = null;
        LocaleUtil.instance = null;
        AppConfig.checkIpData = null;
    }

    @After
    public void tearDown() {
        AppConfig.checkIpData = null;
        LocaleUtil.instance = null;
    }

    /** Reads the check-ip answer the way MainActivity.checkIpInfo does. */
    private void answerCheckIp(String json) {
        AppConfig.checkIpData = JsonUtil.parseObject(json, CheckIpBean.class).data;
    }

    @Test
    public void inlandRestrictionFollowsTheChosenLanguage() {
        answerCheckIp("{\"code\":200,\"data\":{\"xj\":0,\"source\":2,\"province\":\"Beijing\","
                + "\"restriction\":{\"nd_zh\":1,\"nd_ug\":0,\"xj_zh\":0,\"xj_ug\":0,\"abroad\":0}}}");

        LocaleUtil.getInstance().changeLanguage(context, Locale.SIMPLIFIED_CHINESE);
        // With xj 0, the same answer allows playback in Simplified Chinese and refuses it in
        // English, so the language alone decides.
        assertTrue(AppConfig.isPlaybackAllowed());

        LocaleUtil.getInstance().changeLanguage(context, Locale.ENGLISH);
        assertFalse(AppConfig.isPlaybackAllowed());
    }

    @Test
    public void xjRegionReadsTheXjFlags() {
        answerCheckIp("{\"code\":200,\"data\":{\"xj\":1,\"source\":1,"
                + "\"restriction\":{\"nd_zh\":1,\"nd_ug\":1,\"xj_zh\":0,\"xj_ug\":1}}}");

        LocaleUtil.getInstance().changeLanguage(context, Locale.ENGLISH);
        // With xj 1, Simplified Chinese is refused even though nd_zh is 1, so the nd flags do not
        // decide in this case.
        assertTrue(AppConfig.isPlaybackAllowed());

        LocaleUtil.getInstance().changeLanguage(context, Locale.SIMPLIFIED_CHINESE);
        assertFalse(AppConfig.isPlaybackAllowed());
    }

    @Test
    public void noRestrictionOrNoAnswerGivesTheTabsShell() {
        // No answer at all, and an answer without a restriction object, both refuse playback.
        assertFalse(AppConfig.isPlaybackAllowed());

        answerCheckIp("{\"code\":200,\"data\":{\"xj\":0,\"source\":2}}");
        assertFalse(AppConfig.isPlaybackAllowed());
    }
}
