/*
 * Tab bar entry whose three strings default to empty.
 */
package cn.vellavio.flim.bean;

public class TabBarBean {
    public String name = "";
    public String flag = "";
    public String url  = "";

    public TabBarBean() {
    }

    /**
     * A null argument keeps the empty-string default, so this constructor never sets a field to
     * null.
     */
    public TabBarBean(String name, String flag, String url) {
        if (name != null) {
            this.name = name;
        }
        if (flag != null) {
            this.flag = flag;
        }
        if (url != null) {
            this.url = url;
        }
    }
}
