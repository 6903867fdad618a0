/*
 * Section record with a title and videos. total_video and cover_show_type default to 0, cover to
 * empty, indexRec to -1 and isAdapter to false.
 */
package cn.vellavio.flim.bean;

import java.util.List;

public class HomeListBean {
    public Integer id;
    public String title;
    public List<VideoBean> videos;
    public Integer total_video = 0;
    public String cover = "";
    public Integer cover_show_type = 0;
    public boolean isAdapter = false;
    public int indexRec = -1;
}
