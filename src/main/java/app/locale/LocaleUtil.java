/*
 * Keeps the chosen language in the singleton and in AppPrefs, and pushes it to Resources and to
 * live activities. Until init runs, and whenever no choice is stored, language is "", so isChinese
 * is false, isRtl is true and currentLocale is ENGLISH. changeLanguage stores the language,
 * applies it, and then walks every registered activity's view tree to reset tagged texts and the
 * app typeface.
 */
package app.locale;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.util.AppPrefs;
import cn.vellavio.flim.application.App;

/**
 * The app's language: Chinese ("zh") or Uyghur, which is shown through Locale.ENGLISH and stored
 * as "en". The choice is kept in AppPrefs; an empty language means none has been chosen yet.
 * Views tagged "skin:&lt;string name&gt;:text" get that string again when the language changes.
 */
public class LocaleUtil {

    public static final String KEY_LANGUAGE = "language";
    public static final String TAG_PREFIX = "skin:";

    public static LocaleUtil instance;

    /** Language code of the chosen locale ("zh" or "en"), or "" before a choice is made. */
    public String language = "";

    /**
     * Activities are held strongly from register until unregister, so each registered activity
     * must unregister when it is destroyed.
     */
    public final List<Activity> activities = new ArrayList<>();

    public static LocaleUtil getInstance() {
        if (instance == null) {
            instance = new LocaleUtil();
        }
        return instance;
    }

    /**
     * Reads the stored language. Called once from App after its context is set.
     */
    public void init() {
        // A missing key gives "", which isChinese treats as not Chinese.
        language = AppPrefs.getPrefs().getString(KEY_LANGUAGE, "");
    }

    public static boolean isChinese() {
        // Compares language codes, e.g. Locale.SIMPLIFIED_CHINESE stored as "zh" matches the "zh"
        // of Locale.CHINESE.
        return Locale.CHINESE.getLanguage().equals(getInstance().language);
    }

    /** Uyghur, the only other language, is written right to left. */
    public static boolean isRtl() {
        return !isChinese();
    }

    public static boolean isLtr() {
        return isChinese();
    }

    /**
     * Stores the new language, applies it to the app and the given context, and refreshes the
     * tagged texts of every registered activity.
     */
    public void changeLanguage(Context context, Locale locale) {
        // Set before applyLanguage runs, because currentLocale reads this field; apply() writes
        // the preference asynchronously.
        language = locale.getLanguage();
        AppPrefs.getPrefs().edit().putString(KEY_LANGUAGE, language).apply();
        setLocale(context, locale);
        applyLanguage();
    }

    /**
     * Sets the locale on the resources of the given context and of the application.
     */
    public void setLocale(Context context, Locale locale) {
        updateResources(context.getResources(), locale);
        // Skips the second update when the context already shares the application's Resources, and
        // when App has no context yet.
        if (App.appContext != null && App.appContext.getResources() != context.getResources()) {
            updateResources(App.appContext.getResources(), locale);
        }
    }

    @SuppressWarnings("deprecation")
    private static void updateResources(Resources resources, Locale locale) {
        Configuration configuration = resources.getConfiguration();
        // Edits the Configuration object returned by getConfiguration, then pushes it back with
        // updateConfiguration so that strings resolve for the new locale.
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public void register(Activity activity) {
        // Registering twice keeps one entry, so applyLanguage visits each activity once.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void unregister(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Applies the current language to every registered activity.
     */
    public static void applyLanguage() {
        LocaleUtil localeUtil = getInstance();
        // Iterates over a copy, so register or unregister calls made during the loop do not break
        // the iteration.
        for (Activity activity : new ArrayList<>(localeUtil.activities)) {
            // Every activity gets currentLocale, which is SIMPLIFIED_CHINESE or ENGLISH, not
            // necessarily the exact Locale passed to changeLanguage.
            localeUtil.setLocale(activity, localeUtil.currentLocale());
            localeUtil.apply(activity.getWindow().getDecorView());
        }
    }

    public Locale currentLocale() {
        return isChinese() ? Locale.SIMPLIFIED_CHINESE : Locale.ENGLISH;
    }

    /**
     * Sets the text of the view and of every child tagged "skin:&lt;string name&gt;:text" from the
     * current resources, and the app font on every TextView.
     */
    public void apply(View view) {
        if (view == null) {
            return;
        }
        if (view instanceof TextView) {
            applyFont((TextView) view);
            Object tag = view.getTag();
            if (tag instanceof String && ((String) tag).startsWith(TAG_PREFIX)) {
                // For "skin:title:text" the parts are skin, title and text, and the string
                // resource named title is looked up. Tags with more or fewer parts, or with a last
                // part other than text, are left alone.
                String[] parts = ((String) tag).split(":");
                if (parts.length == 3 && "text".equals(parts[2])) {
                    Context context = view.getContext();
                    int id = context.getResources().getIdentifier(parts[1], "string", context.getPackageName());
                    // getIdentifier returns 0 for an unknown name, and the view then keeps its
                    // current text.
                    if (id != 0) {
                        ((TextView) view).setText(context.getResources().getString(id));
                    }
                }
            }
        }
        // Runs for every ViewGroup, so tagged TextViews at any depth are reached even under
        // untagged parents.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                apply(group.getChildAt(i));
            }
        }
    }

    public void applyFont(TextView textView) {
        // Leaves the view's typeface unchanged while App has no custom typeface loaded.
        if (App.getInstance().typeface != null) {
            textView.setTypeface(App.getInstance().typeface);
        }
    }

    public void applyDirection(View view) {
        // Follows isRtl, so layouts run right to left before a language is chosen.
        view.setLayoutDirection(isRtl() ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
    }
}
