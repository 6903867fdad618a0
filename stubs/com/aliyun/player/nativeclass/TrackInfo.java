/*
 * Stand-in for the Aliyun player SDK's TrackInfo (com.aliyun.player.nativeclass). The stand-in player
 * knows no tracks, so none is handed out; the type is here for the app's track listeners.
 */
package com.aliyun.player.nativeclass;

public class TrackInfo {
    public enum Type {
        TYPE_VIDEO, TYPE_AUDIO, TYPE_SUBTITLE, TYPE_VOD
    }

    private Type type;
    private String vodDefinition;

    public Type getType() {
        return type;
    }

    public String getVodDefinition() {
        return vodDefinition;
    }
}
