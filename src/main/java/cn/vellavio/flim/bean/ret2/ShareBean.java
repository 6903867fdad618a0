/*
 * Carries the two share targets read from JSON, an h5 string and a mini-program share object, and
 * prints both in toString.
 */
package cn.vellavio.flim.bean.ret2;

import cn.vellavio.flim.bean.MiniprogramShare;

public class ShareBean {

    public String h5;
    public MiniprogramShare miniprogram;

    @Override
    public String toString() {
        return "ShareBean{" +
                "h5='" + h5 + '\'' +
                ", miniprogram=" + miniprogram +
                '}';
    }
}
