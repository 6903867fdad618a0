/*
 * Watch history entry linking a video and an episode to a saved play_position.
 */
package cn.vellavio.flim.bean;

public class HistoryBean {
    public int id;
    public int video_id;
    public int video_episode_id;
    public int play_position;
}
