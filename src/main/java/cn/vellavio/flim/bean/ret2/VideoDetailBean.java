/*
 * Models a video detail response: the video itself, an advert, series and related video lists, and
 * a VIP activity banner. VideoDTO extends BaseObservable and marks favo_count and like_count
 * @Bindable, so data-binding layouts can observe those two counts. With no setters here, a change
 * to either reaches the UI only if the changing code calls notifyPropertyChanged. Each episode
 * carries its parsed fields plus an attached VideoUrlBean and several primitive UI and advert
 * fields.
 */
package cn.vellavio.flim.bean.ret2;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import cn.vellavio.flim.bean.ActorBean;
import cn.vellavio.flim.bean.AdvertBean;
import cn.vellavio.flim.bean.VideoBean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class VideoDetailBean {

    public VideoDTO video;
    public AdvertBean advert;
    public List<VideoBean> series_videos;
    public List<VideoBean> related_videos;
    public VipActivityDTO vip_activity;

    public static class VipActivityDTO {
        @JSONField(name = "id")
        public Integer id;
        @JSONField(name = "image")
        public String image;
    }

    public static class VideoDTO extends BaseObservable {

        public Integer id;
        public String title;
        public String cover;
        public String capture;
        public String summary;
        public String status_description;
        public Integer episodes_count;
        public Integer total_episode;
        public Integer release_date;
        public String share_url;
        public String horizontal_cover;
        public AdvertBean advert;
        public List<ActorBean.DataDTO> actors;
        public Integer is_free;
        public List<CategoriesDTO> categories;
        public ShareDTO share;
        public Integer chapter;
        public String video_type;
        public Double rating;
        public Integer play_count;
        public String pmd_url;
        public List<EpisodesDTO> episodes;
        public List<CountriesDTO> countries;

        public String poster;

        @Bindable
        public Integer favo_count;
        @Bindable
        public Integer like_count;

        public static class EpisodesDTO {

            public Integer id;
            public Integer video_id;
            public Integer part_num;
            public Integer type;
            public String price;
            public String vip_price;
            public String custom_url;

            /**
             * Play-address model kept on the episode object itself, next to its list data.
             */
            public VideoUrlBean videoUrlBean;

            /**
             * From here the fields are primitives, so a missing key reads as 0 or false instead of
             * null, unlike the boxed fields above.
             */
            public int ui_style;
            public boolean isAdvert;
            public int historyId;
            public String advert_title;
            public String advert_description;
            public int advert_video_duration;
            public int advert_type;
            public int need_login;

            /**
             * Prints only the id and price fields; the attached VideoUrlBean and the UI and advert
             * fields are left out.
             */
            @Override
            public String toString() {
                return "EpisodesDTO{" +
                        "id=" + id +
                        ", video_id=" + video_id +
                        ", part_num=" + part_num +
                        ", type=" + type +
                        ", price='" + price + '\'' +
                        ", vip_price='" + vip_price + '\'' +
                        ", custom_url='" + custom_url + '\'' +
                        '}';
            }
        }

        public static class CountriesDTO {
            public Integer id;
            public String name;
        }

        /**
         * Mini-program share target, given as an appid and a url.
         */
        public static class ShareDTO {
            public MiniprogramDTO miniprogram;

            public static class MiniprogramDTO {

                public String appid;
                public String url;
            }
        }

        public static class CategoriesDTO {

            public Integer id;
            public String name;
        }
    }

}
