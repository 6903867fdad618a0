/*
 * Stand-in for the LeBo cast SDK's CastBean (com.hpplay.sdk.source.bean): the cast session an event is about.
 */
package com.hpplay.sdk.source.bean;

public class CastBean {
    public final String url;

    public CastBean(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "CastBean{url=" + url + "}";
    }
}
