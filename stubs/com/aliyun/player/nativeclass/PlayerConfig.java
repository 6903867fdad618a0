/*
 * Stand-in for the Aliyun player SDK's PlayerConfig (com.aliyun.player.nativeclass): the settings the app
 * reads and writes back. The stand-in player keeps them; it has no network stack they would tune.
 */
package com.aliyun.player.nativeclass;

public class PlayerConfig {
    public int mMaxDelayTime;
    public int mNetworkTimeout;
    public int mNetworkRetryCount;
}
