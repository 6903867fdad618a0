/*
 * Enumerates the player's error states: normal, no network, bad server response and failed
 * request.
 */
package cn.vallatec.player.tipsview;

public enum ErrorInfo {
    /**
     * 正常
     */
    Normal,
    /**
     * 断网
     */
    UnConnectInternet,
    /**
     * 服务回包错误
     */
    ServerResponseError,
    /**
     * 服务请求失败
     */
    ServerRequestError;
}
