/*
 * Holds the fields of a start-up advert and its list of images with their pixel width and height,
 * with no logic of its own.
 */
package cn.vellavio.film.advert.bean;

import java.util.List;

public class StartAppAdvertBean {

    public int id;
    public String video_type;
    public int episode_id;
    public int time_out;
    public int link_type;
    public String link_url;
    public List<Image> images;
    public int video_id;

    public class Image {
        public String image;
        public int width;
        public int height;
    }
}
