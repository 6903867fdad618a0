/*
 * Icon entry; @SerializedName maps the JSON key default, which is a Java keyword, onto
 * default_img.
 */
package cn.vellavio.flim.bean;

import com.google.gson.annotations.SerializedName;

public class IconsBean {
    @SerializedName("default")
    public String default_img;

    public String bg_color;
    public String name;
    public String icon;
    public String color;
    public String image;
    public int id;
}
