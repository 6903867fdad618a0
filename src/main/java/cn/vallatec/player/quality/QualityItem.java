/*
 * Pairs a quality code with its display name. getItem chooses the MTS or SaaS name table from the
 * isMTS flag.
 */
package cn.vallatec.player.quality;

import android.content.Context;

/**
 * 清晰度
 */
public class QualityItem {
    public String mQuality;
    public String mName;

    public QualityItem(String quality, String name) {
        mQuality = quality;
        mName = name;
    }

    /**
     * The returned item keeps the code unchanged and takes its name from QualityLanguage.
     */
    public static QualityItem getItem(Context context,String quality,boolean isMTS) {
        if(isMTS) {
            String language = QualityLanguage.getMtsLanguage(context, quality);
            return new QualityItem(quality, language);

        }else{
            String language = QualityLanguage.getSaasLanguage(context, quality);
            return new QualityItem(quality, language);

        }

    }

    public String getName() {
        return mName;
    }
}
