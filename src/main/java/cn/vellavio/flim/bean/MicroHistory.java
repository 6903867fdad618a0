/*
 * History entry pairing a record id with a video id and an image.
 */
package cn.vellavio.flim.bean;

public class MicroHistory {
    public int id;
    public int video_id;
    public String img;
}
