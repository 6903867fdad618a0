/*
 * Holds process-wide mutable state such as the current video and the VIP, login, save and
 * single-purchase flags, along with fixed server paths, storage keys and WeChat IDs. It also
 * provides two helpers: one picks the language code for URLs from the locale, and the other pads a
 * formatted time string out to three colon-separated fields.
 */
package cn.vellavio.flim.config;

import cn.vallatec.player.utils.TimeFormater;
import cn.vellavio.flim.bean.VideoShowBean;

import app.locale.LocaleUtil;

import java.util.ArrayList;
import java.util.List;

public class Constants {

    public static VideoShowBean mVideo;
    public static boolean IS_VIP = false;
    public static boolean IS_LOGIN = false;
    public static boolean IS_SAVE_VIDEO = false;
    public static boolean IsSingleBuyVideo = false;

    public static String LANG_UI_UPDATE = "";
    /**
     * Returns "zh" when LocaleUtil reports a Chinese locale, and "ug" for every other locale.
     */
    public static String URL_LANG() {
        return LocaleUtil.isChinese() ? "zh": "ug";
    }
    public static List<String> UPDATE_FR_LIST = new ArrayList<>();
    public static final String BASE_URL = "https://video-app.example";
    public static final String BASE_API_V1 = "/api/v1/";
    public static final String BASE_API_V2 = "/api/v2/";

    /**
     * 保存Token
     */
    public static final String USER_TOKEN = "token";

    public static final String WEIXIN_XIAOCHENGXU_ID ="YOUR_MINI_PROGRAM_ID";  //小程序原始ID
    //APP_ID
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    /**
     * Counts the colon-separated fields in TimeFormater's output and pads to three fields, so
     * "03:25" splits into 2 fields and becomes "00:03:25", while three fields are returned
     * unchanged.
     */
    public static String mTime(long time) {
        String timeMs = TimeFormater.formatMs(time);
        String[] split = timeMs.split(":");
        int len = split.length;
        if(len == 1) {
            return "00:00" + timeMs;
        }else if(len == 2) {
            return "00:" + timeMs;
        }else{
            return timeMs;
        }
    }
}
