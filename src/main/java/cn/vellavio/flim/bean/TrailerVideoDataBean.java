/*
 * Record linking a trailer to a user and a video, with title, state and type. The constructors
 * fill either all seven fields or only the four ids.
 */
package cn.vellavio.flim.bean;

public class TrailerVideoDataBean {
    public int id;
    public int trailer_id;
    public int user_id;
    public String title;
    public int video_id;
    public int video_state;
    public String video_type;

    public TrailerVideoDataBean() {
    }

    @Override
    public String toString() {
        return "TrailerVideoDataBean{" +
                "id=" + id +
                ", trailer_id=" + trailer_id +
                ", user_id=" + user_id +
                ", title='" + title + '\'' +
                ", video_id=" + video_id +
                ", video_state=" + video_state +
                ", video_type='" + video_type + '\'' +
                '}';
    }

    /**
     * The parameter list puts video_type before video_state, the reverse of the field order, so
     * arguments must follow the parameter list.
     */
    public TrailerVideoDataBean(int id, int trailer_id, int user_id, String title, int video_id, String video_type, int video_state) {
        this.id = id;
        this.trailer_id = trailer_id;
        this.user_id = user_id;
        this.title = title;
        this.video_id = video_id;
        this.video_state = video_state;
        this.video_type = video_type;
    }

    /**
     * title and video_type stay null, and video_state stays 0.
     */
    public TrailerVideoDataBean(int id, int trailer_id, int user_id, int video_id) {
        this.id = id;
        this.trailer_id = trailer_id;
        this.user_id = user_id;
        this.video_id = video_id;
    }
}
