/*
 * Recommendation entry built in code through two constructors; icon is an int rather than a url.
 */
package cn.vellavio.flim.bean;

public class RecommendBean {
    public String download_url;
    public int id;
    public String name;
    public String content;
    public int icon;
    public String page_url;

    /**
     * Leaves page_url and download_url null.
     */
    public RecommendBean(int id, String name, String content, int icon) {
        this.id = id;
        this.name = name;
        this.content = content;
        this.icon = icon;
    }

    /**
     * Same as the four-argument form but also sets page_url; download_url stays null.
     */
    public RecommendBean(int id, String name, String content, int icon, String page_url) {
        this.id = id;
        this.name = name;
        this.content = content;
        this.icon = icon;
        this.page_url = page_url;
    }
}
