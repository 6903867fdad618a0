/*
 * Holds one video's detail data as a mutable bean that can nest copies of itself. data and video
 * are further VideoShowBean instances, and countries is a list of the same type. The other fields
 * carry the title, URLs, ratings, episode lists, sharing, advert and related videos. It implements
 * Serializable, so Java serialization succeeds only if every non-null object it references,
 * including list elements, is serializable too. toString walks the fields and calls toString on
 * each nested bean and list in turn.
 */
package cn.vellavio.flim.bean;

import java.io.Serializable;
import java.util.List;

public class VideoShowBean implements Serializable {

    public EpisodeBean episode;
    /**
     * data and video nest whole VideoShowBean objects, so callers reach the real fields through
     * whichever level was filled. Levels that were never filled stay null.
     */
    public VideoShowBean data;
    public VideoShowBean video;
    public List<VideoBean> related_videos;

    public int id;
    public String title;
    public int user_vip;//当前用户vip权限
    public String video_url;//视频url
    public String test_url;//试用视频url
    public String summary;
    public String status_description;
    public String cover;
    public String capture;//详情顶部图地址
    public float rating;
    public int play_count;
    public int v_like_count;
    public List<CategoriesBean> categories;
    public List<VideoShowBean> countries;
    public List<PartNumBean> episodes;
    public String name;
    public String spType;
    public int duration;
    public int test_duration;//试用时长
    public String tvIndexNum;//tv组件中的index
    /**
     * Starts at 0, so it reads 0 until assigned. It is a long, while duration and test_duration
     * are ints.
     */
    public long sdDuration = 0;//时长
    public String tpUrl;//投屏链接
    public int total_episode;
    public int episodes_count;
    public IconsBean vip_activity;//vip 标志
    public List<PlayListBean> playListBeans;
    public AdvertBean advert;
    public String video_type;
    public String action;//跳转
    public int release_date;
    public String share_url;
    public MiniprogramShare share;
    public List<VideoBean> series_videos;
    public int chapter;//观看进度
    public List<ActorBean.DataDTO> actors;

    @Override
    public String toString() {
        // Builds the text by concatenation, and nested beans and lists print through their own
        // toString. A bean whose data or video chain leads back to itself recurses without end and
        // throws StackOverflowError. String fields print inside single quotes, other values print
        // bare, and null prints as null.
        return "VideoShowBean{" +
                "episode=" + episode +
                ", data=" + data +
                ", video=" + video +
                ", related_videos=" + related_videos +
                ", id=" + id +
                ", title='" + title + '\'' +
                ", user_vip=" + user_vip +
                ", video_url='" + video_url + '\'' +
                ", test_url='" + test_url + '\'' +
                ", summary='" + summary + '\'' +
                ", status_description='" + status_description + '\'' +
                ", cover='" + cover + '\'' +
                ", capture='" + capture + '\'' +
                ", rating=" + rating +
                ", play_count=" + play_count +
                ", v_like_count=" + v_like_count +
                ", categories=" + categories +
                ", countries=" + countries +
                ", episodes=" + episodes +
                ", name='" + name + '\'' +
                ", spType='" + spType + '\'' +
                ", duration=" + duration +
                ", test_duration=" + test_duration +
                ", tvIndexNum='" + tvIndexNum + '\'' +
                ", sdDuration=" + sdDuration +
                ", tpUrl='" + tpUrl + '\'' +
                ", total_episode=" + total_episode +
                ", episodes_count=" + episodes_count +
                ", vip_activity=" + vip_activity +
                ", playListBeans=" + playListBeans +
                ", advert=" + advert +
                ", action='" + action + '\'' +
                ", release_date=" + release_date +
                ", share_url='" + share_url + '\'' +
                ", share=" + share +
                ", series_videos=" + series_videos +
                ", chapter=" + chapter +
                ", actors=" + actors +
                '}';
    }
}
