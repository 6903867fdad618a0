/*
 * Serializable episode price record: playback url, ids, part number, type, and float prices for
 * the regular and vip rates.
 */
package cn.vellavio.flim.bean;

import java.io.Serializable;

public class PartNumBean implements Serializable {

    public String video_url;
    public int id;
    public int tv_id;
    public int part_num;
    public int type;
    public float price;
    public float vip_price;

}
