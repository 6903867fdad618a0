/*
 * Stand-in for the vivo push SDK's UPSNotificationMessage (com.vivo.push.model): a tapped notification,
 * read from the intent the vendor sends.
 */
package com.vivo.push.model;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's class also has a message id and a skip type, which this stub lacks.
 */
public class UPSNotificationMessage {
    private String title;
    private String content;
    private String skipContent;
    private final Map<String, String> params = new HashMap<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSkipContent() {
        return skipContent;
    }

    public void setSkipContent(String skipContent) {
        this.skipContent = skipContent;
    }

    public Map<String, String> getParams() {
        return params;
    }

    @Override
    public String toString() {
        return "UPSNotificationMessage{title=" + title + ", content=" + content + ", skipContent=" + skipContent
                + ", params=" + params + "}";
    }
}
