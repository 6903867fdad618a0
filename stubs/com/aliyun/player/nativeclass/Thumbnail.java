/*
 * Stand-in for the Aliyun player SDK's Thumbnail (com.aliyun.player.nativeclass): a thumbnail track's URL.
 */
package com.aliyun.player.nativeclass;

public class Thumbnail {
    public String mURL;
}
