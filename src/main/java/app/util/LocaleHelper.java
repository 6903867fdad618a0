/*
 * Applies the app's chosen language to a Context's resources. currentLocale picks the zh or ug
 * code from LocaleUtil.isChinese and maps it through localeMap, where zh gives Locale.CHINA and ug
 * gives Locale.ENGLISH. updateLocale then branches on API level. From API 25 it sets the locale
 * list, updates the shared Resources and returns a new configuration context. Below API 25 it
 * updates Resources in place and returns the same context.
 */
package app.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import androidx.annotation.RequiresApi;

import java.util.HashMap;
import java.util.Locale;

import app.locale.LocaleUtil;

public class LocaleHelper {

    public static class LanguageCodes{
        public static final String LANG_ZH = "zh";
        public static final String LANG_UG = "ug";
    }

    /**
     * Double-brace initialisation creates an anonymous HashMap subclass; the map is public, static
     * and mutable, so changing its entries changes what currentLocale returns.
     */
    public static HashMap<String,Locale> localeMap = new HashMap<String,Locale>(4){{
        put(LanguageCodes.LANG_UG,Locale.ENGLISH);
        put(LanguageCodes.LANG_ZH,Locale.CHINA);
    }};

    public static Context updateLocale(Context context) {
        // N_MR1 is API 25, so API 25 and above take the Nougat path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            return updateLocaleNougat(context);
        } else {
            //noinspection deprecation
            return updateLocaleLegacy(context);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N_MR1)
    public static Context updateLocaleNougat(Context context) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();

        Locale locale = currentLocale();
        configuration.setLocales(new android.os.LocaleList(locale));
        configuration.setLocale(locale);

        // updateConfiguration changes the existing Resources in place, so holders of the original
        // context also see the locale; createConfigurationContext returns a separate context bound
        // to the same configuration.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

        return context.createConfigurationContext(configuration);
    }
    
    public static Locale currentLocale(){
        String currentLocale = LocaleUtil.isChinese() ? LanguageCodes.LANG_ZH : LanguageCodes.LANG_UG;
        Locale code = Locale.ENGLISH;
        // Falls back to Locale.ENGLISH for a code missing from the map; with both codes present,
        // the map lookup is used.
        if(localeMap.containsKey(currentLocale)){
            code = localeMap.get(currentLocale);
        } 
        return code;
    }



    @SuppressWarnings("deprecation")
    public static Context updateLocaleLegacy(Context context) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        Locale locale = currentLocale();

        // This is reached only below API 25, so this branch covers API 24 alone. There setLocales
        // is called and then updateConfiguration applies it.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            configuration.setLocales(new android.os.LocaleList(locale));
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }else {
            // Before API 24, the locale is set through the public Configuration.locale field.
            configuration.locale = locale;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        // This path returns the context it was given, unlike updateLocaleNougat, because the
        // change was applied directly to that context's Resources.
        return context;
    }

}
