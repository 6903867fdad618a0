/*
 * Stand-in for the Aliyun player SDK's LiveSts source (com.aliyun.player.source). The app only names the type.
 */
package com.aliyun.player.source;

public class LiveSts {
}
