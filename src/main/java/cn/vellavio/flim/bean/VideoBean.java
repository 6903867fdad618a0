/*
 * Serializable video record used in home sections, with a categories list and a videos list of the
 * same type for grouped entries. part_num, total_video and is_free default to 0, cover_show_type
 * to -1 and horizontal_cover to empty.
 */
package cn.vellavio.flim.bean;

import java.io.Serializable;
import java.util.List;

public class VideoBean implements Serializable {
    public int part_num = 0;
    public int id;
    public int video_id;
    public String video_type;
    public int play_position;
    public float rating;
    public String play_url;
    public String definition;
    public String flag;
    public String cover;
    public List<CategoriesBean> categories;
    public String categoriesTextLocal;
    public int publish_time;
    /**
     * HomeItemSection.addData sets this to an empty string for NEW_WAY rows.
     */
    public String title;
    public String type;
    public String summary;
    public int total_episode;
    public int episodes_count;
    public int total_video = 0;
    public int duration;
    public int expired_at;
    public int chapter;
    public int cover_show_type = -1;
    public String horizontal_cover = "";
    public int stateType;
    public int is_free = 0;
    public List<VideoBean> videos;

    public boolean lastData;
}
