/*
 * Holds one trailer or advert entry in a video feed: several title fields, video id and type,
 * score and rating, covers, a playList of ClarityBean streams, like data, share info and advert
 * fields. Two constructors fill different subsets. One takes score, release date and playList; the
 * other takes part number, likes, rating, poster and weight. Every field they skip keeps its
 * declared default.
 */
package cn.vellavio.flim.bean;

import cn.vellavio.flim.bean.ret2.VideoDetailBean;

import java.util.List;

public class TrailerVideoBean {
    public int id;
    public String title;
    public String title_ug;
    public String title_zh;

    public int video_id;
    public String video_type;
    /**
     * Defaults to 1; of the two field-setting constructors, only the first one overwrites it.
     */
    public int video_state = 1;
    public float score;
    public float rating;
    public int release_date;
    public int part_num;
    public String cover;
    public String poster;
    public String horizontal_cover;
    public String button_text;
    public int is_free;
    public List<ClarityBean> playList;
    public String trailer_title;
    public int duration;
    public int like_count;
    /**
     * Boxed Boolean, so null is a third state apart from true and false.
     */
    public Boolean isLiked = null;
    public String summary;
    public int video_trailer_count;
    /**
     * Reuses the share type nested in VideoDetailBean.VideoDTO.
     */
    public VideoDetailBean.VideoDTO.ShareDTO share;
    public int weight;
    public int episode_id;
    // 是否为广告视频
    public boolean isAdvert;

    /**
     * The advert fields are set only by direct assignment; no constructor touches them.
     */
    public int advert_type;
    public String advert_description;
    public String advert_url;
    public String advert_title;
    public int advert_video_duration;
    public String share_url;

    public TrailerVideoBean() {
    }

    @Override
    public String toString() {
        // Leaves out summary, share, episode_id, share_url, isAdvert and every advert field.
        return "TrailerVideoBean{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", title_ug='" + title_ug + '\'' +
                ", title_zh='" + title_zh + '\'' +
                ", video_id=" + video_id +
                ", video_type='" + video_type + '\'' +
                ", video_state=" + video_state +
                ", score=" + score +
                ", rating=" + rating +
                ", release_date=" + release_date +
                ", part_num=" + part_num +
                ", cover='" + cover + '\'' +
                ", poster='" + poster + '\'' +
                ", horizontal_cover='" + horizontal_cover + '\'' +
                ", button_text='" + button_text + '\'' +
                ", is_free=" + is_free +
                ", playList=" + playList +
                ", trailer_title='" + trailer_title + '\'' +
                ", duration=" + duration +
                ", like_count=" + like_count +
                ", isLiked=" + isLiked +
                ", video_trailer_count=" + video_trailer_count +
                ", weight=" + weight +
                '}';
    }

    /**
     * Leaves rating, part_num, like_count and weight at 0 and poster null.
     */
    public TrailerVideoBean(int id, String title, int video_id, String video_type,int video_state, float score, int release_date, String cover, List<ClarityBean>playList) {
        this.id = id;
        this.title = title;
        this.video_id = video_id;
        this.video_type = video_type;
        this.video_state = video_state;
        this.score = score;
        this.release_date = release_date;
        this.cover = cover;
        this.playList = playList;
    }

    /**
     * Leaves video_state at its default of 1, score at 0 and playList null.
     */
    public TrailerVideoBean(int id, String title, int video_id, String video_type, int part_num, int like_count, float rating, String cover, String poster,int weight) {
        this.id = id;
        this.title = title;
        this.video_id = video_id;
        this.video_type = video_type;
        this.part_num = part_num;
        this.like_count = like_count;
        this.rating = rating;
        this.cover = cover;
        this.poster = poster;
        this.weight = weight;
    }
}
