/*
 * Episode record: id, duration, vip flag, part number, tv_id, and full plus test playback urls.
 */
package cn.vellavio.flim.bean;

public class EpisodeBean {
    public int id;
    public int duration;
    public int test_duration;
    public String video_url;
    public int is_vip;
    public int part_num;
    public int tv_id;
    public String test_url;
}
