/*
 * Models the play-address response for one episode: access flags such as is_free, is_trailer and
 * canSee, prices kept as strings, timing values such as duration, expire_time and
 * preview_start_at, a list of play sources each with width, height and url, and an icp record
 * holding a number and a time.
 */
package cn.vellavio.flim.bean.ret2;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class VideoUrlBean {

    public VideoDTO video;

    public static class VideoDTO {

        @JSONField(name = "id")
        public Integer id;
        public Integer video_id;
        public Integer part_num;
        public Integer is_free;
        public Integer is_trailer;
        public String vip_voice;
        public Integer type;
        public Integer canSee;
        public String price;
        public String vip_price;
        public Integer duration;
        public Integer expire_time;
        public Integer present_vip;
        public Integer preview_start_at;
        public Integer test_duration;
        public Integer user_vip;
        public List<PlayListDTO> playList;
        public Icp icp;

        public static class Icp {
            public String number;
            public int time;
        }

        public static class PlayListDTO {

            public Integer height;
            public Integer width;
            public String id;
            public String url;
        }
    }
}
