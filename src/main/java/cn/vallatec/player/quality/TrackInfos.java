/*
 * Holds one selectable quality track: its index, quality label, VIP flag, definition code and play
 * URL. The adapter reads the definition code as the name key, the label as the second text and the
 * VIP flag for the badge.
 */
package cn.vallatec.player.quality;

/**
 * 清晰度数据
 */
public class TrackInfos {
    public int index;
    public String quality;
    /**
     * A value of 0 makes the adapter show the VIP badge, unless the definition is "FD".
     */
    public int vip;
    /**
     * Definition code that the adapter compares with the current quality.
     */
    public String vodDefinition;
    public String vodPlayUrl;

    public int getIndex() {
        return index;
    }

    public String getQuality() {
        return quality;
    }

    public int getVip() {
        return vip;
    }

    public String getVodDefinition() {
        return vodDefinition;
    }

    public String getVodPlayUrl() {
        return vodPlayUrl;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public void setVodDefinition(String vodDefinition) {
        this.vodDefinition = vodDefinition;
    }

    public void setVodPlayUrl(String vodPlayUrl) {
        this.vodPlayUrl = vodPlayUrl;
    }
}
