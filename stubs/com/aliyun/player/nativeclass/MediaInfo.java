/*
 * Stand-in for the Aliyun player SDK's MediaInfo (com.aliyun.player.nativeclass). The stand-in player fills
 * the duration it read from the source; a URL source carries no cover and no thumbnail list.
 */
package com.aliyun.player.nativeclass;

import java.util.ArrayList;
import java.util.List;

public class MediaInfo {
    private int duration;
    private String coverUrl;
    private final List<Thumbnail> thumbnailList = new ArrayList<>();

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public List<Thumbnail> getThumbnailList() {
        return thumbnailList;
    }
}
