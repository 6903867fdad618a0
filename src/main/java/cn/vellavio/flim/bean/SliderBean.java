/*
 * Slider item: image and type, a link given by type, id or url, and an episode id with a play url.
 */
package cn.vellavio.flim.bean;

public class SliderBean {
    public int id;
    public String type;
    public String image;
    public int link_type;
    public int link_id;
    public String link_url;
    public int episode_id;
    public String play_url;
}
