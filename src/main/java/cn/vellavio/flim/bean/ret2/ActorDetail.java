/*
 * Holds an actor's profile, share data, related videos and related actors as public fields that
 * stay null when unset.
 */
package cn.vellavio.flim.bean.ret2;

import cn.vellavio.flim.bean.ActorBean;
import cn.vellavio.flim.bean.VideoBean;

import java.util.List;

public class ActorDetail {
    public Integer id;
    public String name;
    public String name_zh;
    public String name_en;
    public String avatar;
    public String gender;
    public String birthday;
    public String nationality;
    public String description;
    public ShareBean share;
    public List<VideoBean> relate_videos;
    public List<ActorBean.DataDTO> related_actors;

    @Override
    public String toString() {
        // Prints every field, and share, relate_videos and related_actors print through their own
        // toString. The output therefore depends on those types, and a null boxed id prints as
        // null.
        return "ActorDetail{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", name_zh='" + name_zh + '\'' +
                ", name_en='" + name_en + '\'' +
                ", avatar='" + avatar + '\'' +
                ", gender='" + gender + '\'' +
                ", birthday='" + birthday + '\'' +
                ", nationality='" + nationality + '\'' +
                ", description='" + description + '\'' +
                ", share=" + share +
                ", relate_videos=" + relate_videos +
                ", related_actors=" + related_actors +
                '}';
    }
}
