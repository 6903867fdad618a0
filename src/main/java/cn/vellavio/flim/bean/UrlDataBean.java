/*
 * Pairs a url with a stored JSON string, an id and a creation time.
 */
package cn.vellavio.flim.bean;

public class UrlDataBean {
    public long id;
    public String url;
    public String jsonData;
    public long createTime;

    /**
     * The JSON text comes last, after createTime, which differs from the field order.
     */
    public UrlDataBean(long id, String url, long createTime, String json) {
        this.id = id;
        this.url = url;
        this.createTime = createTime;
        this.jsonData = json;
    }

    @Override
    public String toString() {
        // Prints the full jsonData string, so the output grows with the stored JSON.
        return "UrlDataBean{" +
                "id=" + id +
                ", url='" + url + '\'' +
                ", createTime=" + createTime +
                ", jsonData='" + jsonData + '\'' +
                '}';
    }
}
