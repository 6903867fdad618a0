/*
 * Serializable holder for an id, page and type, plus boxed episode_id and partnum that may be
 * null.
 */
package cn.vellavio.flim.bean;

import java.io.Serializable;

public class WxExtBean implements Serializable {
    public Integer episode_id;
    public String id;
    public String page;
    public Integer partnum;
    public String type;
}
