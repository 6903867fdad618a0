/*
 * Share record with appid and url. The miniprogram field nests another MiniprogramShare, and
 * toString prints it through that object's own toString.
 */
package cn.vellavio.flim.bean;

public class MiniprogramShare {
    public MiniprogramShare miniprogram;
    public String appid;
    public String url;

    @Override
    public String toString() {
        return "MiniprogramShare{" +
                "miniprogram=" + miniprogram +
                ", appid='" + appid + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
