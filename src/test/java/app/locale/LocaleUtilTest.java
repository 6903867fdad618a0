/*
 * Drives LocaleUtil's language choice and checks how it spreads to AppConfig's language code,
 * LocaleHelper's current locale, the application's resource configuration and the stored
 * preference. The static App.appContext, AppPrefs.prefs and the LocaleUtil singleton outlive a
 * single test, so setUp resets them and tearDown drops the singleton again. changeLanguage both
 * stores the choice and changes the configuration, while init reads the stored choice into a fresh
 * instance, so a restart is imitated by nulling the instance and calling init. The last test
 * covers apply, which sets texts of views tagged "skin:<string name>:text".
 */
package app.locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import app.config.AppConfig;
import app.util.AppPrefs;
import app.util.LocaleHelper;
import cn.vellavio.flim.R;
import cn.vellavio.flim.application.App;

@RunWith(RobolectricTestRunner.class)
public class LocaleUtilTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // The context is set before any preference is read, and the cached prefs object is cleared
        // so nothing stored by an earlier test is reused.
        App.appContext = context;
        AppPrefs.prefs = null;
        LocaleUtil.instance = null;
    }

    @After
    public void tearDown() {
        LocaleUtil.instance = null;
    }

    @Test
    public void beforeAChoiceTheAppIsUyghurAndRightToLeft() {
        LocaleUtil.getInstance().init();

        // With no stored choice the language field is empty, yet the app already behaves as
        // Uyghur: right-to-left and code "ug", while the Locale in use is English.
        assertEquals("", LocaleUtil.getInstance().language);
        assertFalse(LocaleUtil.isChinese());
        assertTrue(LocaleUtil.isRtl());
        assertEquals("ug", AppConfig.getLanguageCode());
        assertEquals(Locale.ENGLISH, LocaleHelper.currentLocale());
    }

    @Test
    public void chineseIsStoredAndReadBackAtTheNextStart() {
        LocaleUtil.getInstance().changeLanguage(context, Locale.SIMPLIFIED_CHINESE);

        assertTrue(LocaleUtil.isChinese());
        assertTrue(LocaleUtil.isLtr());
        assertEquals("zh", AppConfig.getLanguageCode());
        assertEquals(Locale.CHINA, LocaleHelper.currentLocale());
        assertEquals("zh", context.getResources().getConfiguration().getLocales().get(0).getLanguage());

        // Dropping the singleton and calling init again imitates a restart: "zh" must come back
        // from storage, not from the old instance.
        LocaleUtil.instance = null;
        LocaleUtil.getInstance().init();
        assertEquals("zh", LocaleUtil.getInstance().language);
        assertTrue(LocaleUtil.isChinese());
    }

    @Test
    public void uyghurIsKeptAsEnglishLocaleAndSentAsUg() {
        LocaleUtil.getInstance().changeLanguage(context, Locale.SIMPLIFIED_CHINESE);
        // Locale.ENGLISH is how the Uyghur choice is made: it is stored as "en", the layout is
        // right-to-left and the code sent is "ug", replacing the earlier Chinese choice.
        LocaleUtil.getInstance().changeLanguage(context, Locale.ENGLISH);

        assertEquals("en", LocaleUtil.getInstance().language);
        assertTrue(LocaleUtil.isRtl());
        assertEquals("ug", AppConfig.getLanguageCode());
        assertEquals("en", context.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void skinTaggedTextIsSetFromItsStringAndOthersAreLeft() {
        LinearLayout root = new LinearLayout(context);
        TextView tagged = new TextView(context);
        // Tag format "skin:<string resource name>:text"; app_name names an existing string, so its
        // text is replaced.
        tagged.setTag("skin:app_name:text");
        tagged.setText("old");
        TextView plain = new TextView(context);
        plain.setText("kept");
        TextView unknown = new TextView(context);
        // A tag naming no string resource must leave the text as it was rather than throw.
        unknown.setTag("skin:noSuchString:text");
        unknown.setText("also kept");
        root.addView(tagged);
        root.addView(plain);
        root.addView(unknown);

        // apply walks the children of root, so all three TextViews are reached through the
        // LinearLayout.
        LocaleUtil.getInstance().apply(root);

        assertEquals(context.getString(R.string.app_name), tagged.getText().toString());
        assertEquals("kept", plain.getText().toString());
        assertEquals("also kept", unknown.getText().toString());
    }
}
