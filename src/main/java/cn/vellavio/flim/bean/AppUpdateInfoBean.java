/*
 * Describes an app release read from JSON. @SerializedName maps the snake_case keys onto camelCase
 * fields, and appDownloadLine holds a nested record with one value per store name. Both classes
 * override toString to print every field.
 */
package cn.vellavio.flim.bean;

import com.google.gson.annotations.SerializedName;

public class AppUpdateInfoBean {

    public Integer id;
    @SerializedName("app_name")
    public String appName;
    @SerializedName("app_icon")
    public String appIcon;
    @SerializedName("app_version")
    public String appVersion;
    public String url;
    public String description;
    @SerializedName("version_code")
    public Integer versionCode;
    @SerializedName("min_sup_ver_code")
    public Integer minSupVerCode;
    @SerializedName("package_name")
    public String packageName;
    @SerializedName("created_at")
    public Integer createdAt;
    @SerializedName("updated_at")
    public Integer updatedAt;
    /**
     * Nested object that stays null when the key is absent; toString then prints
     * "appDownloadLine=null".
     */
    @SerializedName("app_download_line")
    public AppDownloadLineDTO appDownloadLine;

    @Override
    public String toString() {
        // String concatenation prints null fields as the text null, so toString does not throw on
        // a partly filled bean.
        return "AppUpdateInfoBean{" +
                "id=" + id +
                ", appName='" + appName + '\'' +
                ", appIcon='" + appIcon + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", url='" + url + '\'' +
                ", description='" + description + '\'' +
                ", versionCode=" + versionCode +
                ", minSupVerCode=" + minSupVerCode +
                ", packageName='" + packageName + '\'' +
                ", createdAt=" + createdAt +
                ", updatedAt=" + updatedAt +
                ", appDownloadLine=" + appDownloadLine +
                '}';
    }

    /**
     * One Integer per store name; boxed types let a missing key stay null instead of becoming 0.
     */
    public static class AppDownloadLineDTO {

        public Integer oppo;
        public Integer vivo;
        public Integer meizu;
        public Integer xiaomi;
        public Integer huawei;

        @Override
        public String toString() {
            // The parent toString embeds this output for appDownloadLine.
            return "AppDownloadLineDTO{" +
                    "oppo=" + oppo +
                    ", vivo=" + vivo +
                    ", meizu=" + meizu +
                    ", xiaomi=" + xiaomi +
                    ", huawei=" + huawei +
                    '}';
        }
    }
}
