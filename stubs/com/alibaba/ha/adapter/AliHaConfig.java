/*
 * Stand-in for Aliyun EMAS crash/performance monitoring's AliHaConfig (com.alibaba.ha.adapter): the
 * settings the app fills in.
 */
package com.alibaba.ha.adapter;

import android.app.Application;
import android.content.Context;

public class AliHaConfig {
    public String appKey;
    public String appSecret;
    public String appVersion;
    public String channel;
    public String userNick;
    public String rsaPublicKey;
    public Application application;
    public Context context;
    public Boolean isAliyunos;
}
