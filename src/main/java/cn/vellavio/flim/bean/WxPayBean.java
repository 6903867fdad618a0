/*
 * Gson fills these fields by name from the pay response: timestamp is read as a number into a
 * long, and the rest are read as strings.
 */
package cn.vellavio.flim.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The signParams object of a WeChat pay order. "package" is a Java keyword, so the annotation maps
 * that key onto packageX.
 */
public class WxPayBean {
    public String partnerid;
    public String prepayid;
    @SerializedName("package")
    public String packageX;
    public String noncestr;
    public long timestamp;
    public String sign;
}
