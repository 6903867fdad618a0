/*
 * Serializable comment record that can nest: parent points to another comment and children holds a
 * list of CommentBean, each of which may nest again.
 */
package cn.vellavio.flim.bean;

import java.io.Serializable;
import java.util.List;

public class CommentBean implements Serializable {

    public long id;
    public String ip_region;
    public long created_at;
    public String nick_name;
    public String content;
    public String avatar;
    public long like_count;
    public long comment_count;
    public CommentBean parent;
    public int is_plus;
    public int is_admin;
    public int is_vip;
    public List<CommentBean> children;
    public String playingId;
}
