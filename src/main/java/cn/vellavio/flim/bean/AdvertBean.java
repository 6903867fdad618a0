/*
 * Advert record with its id, url, slide times and duration.
 */
package cn.vellavio.flim.bean;

import java.util.List;

public class AdvertBean {
    public int id;
    public String url;
    public List<Integer> slide_times;
    public int duration;
}
