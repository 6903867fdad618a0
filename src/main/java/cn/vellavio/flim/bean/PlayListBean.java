/*
 * Minimal playlist entry pairing a string id with a url.
 */
package cn.vellavio.flim.bean;

public class PlayListBean {
    public String id;
    public String url;
}
