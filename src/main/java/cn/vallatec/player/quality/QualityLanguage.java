/*
 * Maps quality codes to localized display strings. SaaS codes need an exact match and pick Chinese
 * or default strings from the device language. MTS codes are matched by substring without regard
 * to case, and an underscore suffix is carried over.
 */
package cn.vallatec.player.quality;

import android.content.Context;
import android.text.TextUtils;

import cn.vallatec.player.R;
import device.DeviceUtil;

/**
 * 清晰度中英文切换
 */
public class QualityLanguage {

    /**
     * SAAS清晰度字符串国际化
     *
     * @param quality 清晰度：OD，FD，2K，4K，LD，SD，HD，SQ，HQ
     */
    public static String getSaasLanguage(Context context, String quality) {

        // Only the language "zh" picks the Chinese strings. Any other value uses the default
        // strings.
        boolean isChinese  = "zh".equals(DeviceUtil.language);
        // These are exact, case-sensitive matches, so "hd" does not match and falls to the last
        // branch.
        if ("FD".equals(quality)) {
            return context.getString(isChinese ? R.string.alivc_fd_definition_ch : R.string.alivc_fd_definition);
        } else if ("LD".equals(quality)) {
            return context.getString(isChinese ? R.string.alivc_ld_definition_ch : R.string.alivc_ld_definition);
        } else if ("SD".equals(quality)) {
            return context.getString(isChinese ? R.string.alivc_sd_definition_ch : R.string.alivc_sd_definition);
        } else if ("HD".equals(quality)) {
            return context.getString(isChinese ? R.string.alivc_hd_definition_ch : R.string.alivc_hd_definition);
        } else if ("2K".equals(quality)) {
            return context.getString(isChinese ? R.string.alivc_k2_definition_ch : R.string.alivc_k2_definition);
        } else if ("4K".equals(quality)) {
            return context.getString(isChinese ? R.string.alivc_k4_definition_ch : R.string.alivc_k4_definition);
        } else if ("SQ".equals(quality)) {
            return context.getString(isChinese ? R.string.alivc_sq_definition_ch : R.string.alivc_sq_definition);
        } else if ("HQ".equals(quality)) {
            return context.getString(isChinese ? R.string.alivc_hq_definition_ch : R.string.alivc_hq_definition);
        } else
            return context.getString(isChinese && "OD".equals(quality) ? R.string.alivc_od_definition_ch : R.string.alivc_od_definition);
    }

    /**
     * MTS清晰度字符串国际化
     *
     * @param quality 清晰度：XLD，LD，SD，FHD，HD，可带"_"后缀
     */
    public static String getMtsLanguage(Context context, String quality) {
        // A null or empty code returns null.
        String language = null;
        if (TextUtils.isEmpty(quality)) {
            return language;
        }
        // XLD is tested before LD, and FHD before HD, because the longer code contains the shorter
        // one.
        if (quality.toUpperCase().contains("XLD")) {
            language = context.getString(R.string.alivc_mts_xld_definition);
            if (quality.contains("_")) {
                // Only the text between the first and second underscore is kept. For example,
                // "ld_720_x" gives the LD name followed by "_720".
                language += "_" + quality.split("_")[1];
            }
            return language;
        }
        if (quality.toUpperCase().contains("LD")) {
            language = context.getString(R.string.alivc_mts_ld_definition);
            if (quality.contains("_")) {
                language += "_" + quality.split("_")[1];
            }
            return language;
        }
        if (quality.toUpperCase().contains("SD")) {
            language = context.getString(R.string.alivc_mts_sd_definition);
            if (quality.contains("_")) {
                language += "_" + quality.split("_")[1];
            }
            return language;
        }
        if (quality.toUpperCase().contains("FHD")) {
            language = context.getString(R.string.alivc_mts_fhd_definition);
            if (quality.contains("_")) {
                language += "_" + quality.split("_")[1];
            }
            return language;
        }
        if (quality.toUpperCase().contains("HD")) {
            language = context.getString(R.string.alivc_mts_hd_definition);
            if (quality.contains("_")) {
                language += "_" + quality.split("_")[1];
            }
            return language;
        }
        // Null is returned when no code matches.
        return language;
    }
}
