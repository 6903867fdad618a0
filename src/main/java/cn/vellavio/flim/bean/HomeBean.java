/*
 * One type serves as both the home response envelope and its payload: code, message and a nested
 * data HomeBean wrap body sections, icons, sliders, bars, filters and video lists.
 */
package cn.vellavio.flim.bean;

import java.util.List;

public class HomeBean {

    public List<Body> body;
    public List<IconsBean> icons;
    public List<SliderBean> slider;
    public List<Bar> bars;
    public IconsBean pulldown;
    public IconsBean vip_activity;
    public List<FiltersBean> categories;
    public List<FiltersBean> countries;

    public FiltersBean filters;

    public List<VideoBean> videos;

    public List<SliderBean> sliders;

    public class Bar {
        public int id;
        public int target_id;
        public String target_type;
        public String cover;
        public String video_type;
    }

    /**
     * One home section. HomeItemSection.formatData reads type and cover_show_type to pick a
     * layout, then takes rows from videos, or from items for the newest type.
     */
    public static class Body {
        public int id;
        public String title;
        public String type;
        public String image;
        public int total_video;
        public int cover_show_type;
        public List<VideoBean> videos;
        public List<VideoBean> items;
    }

    public String message;
    public int code;
    public HomeBean data;

    public String name;
    public String title;
    public int id;
}
