/*
 * One playable stream: an id, its url, and width and height kept as strings.
 * TrailerVideoBean.playList holds a list of these.
 */
package cn.vellavio.flim.bean;

public class ClarityBean {
    public String id;
    public String url;
    public String width;
    public String height;

    @Override
    public String toString() {
        return "ClarityBean{" +
                "id='" + id + '\'' +
                ", url='" + url + '\'' +
                ", width='" + width + '\'' +
                ", height='" + height + '\'' +
                '}';
    }
}
