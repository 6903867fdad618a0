/*
 * Carries the playback result for one video: access flags, durations, prices, the play list and an
 * optional Icp record. id starts at 0, so it reads 0 when never set.
 */
package cn.vellavio.flim.bean;

import java.util.List;

public class VideoUrlBean {

    public int canSee;
    public int id=0;
    public int duration;
    public int preview_start_at;
    public int expire_time;
    public List<PlayListBean> playList;
    public int user_vip;
    public int is_trailer;
    public float price;
    public float vip_price;
    public String vip_voice;
    public int type;//0 试看 1vip 2付费
    public int test_duration;//试用时长
    public Icp icp;//icp备案信息


    public static class Icp {
        public int time;
        public String number;
    }
}
