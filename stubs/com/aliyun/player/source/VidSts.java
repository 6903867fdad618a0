/*
 * Stand-in for the Aliyun player SDK's VidSts source (com.aliyun.player.source). The app only names the type.
 */
package com.aliyun.player.source;

public class VidSts {
}
