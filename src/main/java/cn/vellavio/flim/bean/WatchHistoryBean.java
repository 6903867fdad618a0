/*
 * Record of one watched video: ids, display fields, episode counts and lengths. It is filled only
 * through its fourteen-argument constructor and printed by toString.
 */
package cn.vellavio.flim.bean;

public class WatchHistoryBean {
    /**
     * A boxed Long, so it may be null, unlike the primitive video_id.
     */
    public Long id;
    public int video_id;
    public String title;
    public float rating;
    public String cover;
    public String categories;
    public int total_episode;
    public int episodes_count;
    public int part_numd;
    public long video_length;
    public long watch_length;
    public long create_time;
    public String video_action;
    public String lang;

    /**
     * Parameters are positional, and neighbouring ones share a type. total_episode, episodes_count
     * and part_numd are ints; video_length, watch_length and create_time are longs. A swapped
     * argument therefore compiles without error.
     */
    public WatchHistoryBean(Long id, int video_id, String title, float rating, String cover, String categories,
                            int total_episode, int episodes_count, int part_numd, long video_length, long watch_length, long create_time, String video_action, String lang) {
        this.id = id;
        this.video_id = video_id;
        this.title = title;
        this.rating = rating;
        this.cover = cover;
        this.categories = categories;
        this.total_episode = total_episode;
        this.episodes_count = episodes_count;
        this.part_numd = part_numd;
        this.video_length = video_length;
        this.watch_length = watch_length;
        this.create_time = create_time;
        this.video_action = video_action;
        this.lang = lang;
    }

    @Override
    public String toString() {
        // String fields print inside single quotes except video_action, which prints bare. A null
        // id prints as null.
        return "WatchHistoryBean{" +
                "id=" + id +
                ", video_id=" + video_id +
                ", title='" + title + '\'' +
                ", rating=" + rating +
                ", cover='" + cover + '\'' +
                ", categories='" + categories + '\'' +
                ", total_episode=" + total_episode +
                ", episodes_count=" + episodes_count +
                ", part_numd=" + part_numd +
                ", video_length=" + video_length +
                ", watch_length=" + watch_length +
                ", create_time=" + create_time +
                ", video_action="+video_action+
                ", lang='" + lang + '\'' +
                '}';
    }
}
