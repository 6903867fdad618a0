/*
 * Provides a lazily created shared instance that passes named event strings to EventLogger and
 * reads position fields from an element.
 */
package app.upnp;

import app.event.EventLogger;

import org.dom4j.Element;

/**
 * 转发 Upnp 会话事件
 */
public class AvTransportEventParser {
    public static AvTransportEventParser instance = null;

    public static AvTransportEventParser getInstance() {
        if (instance == null) {
            instance = new AvTransportEventParser();
        }
        return instance;
    }


    public void forwardEvent(String eventName, String eventBody) {
        try {
            // Any exception from logging is printed and swallowed, so callers never see it.
            EventLogger.log(eventName, eventBody);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void parsePositionInfo(Element element) {
        element.element("TrackDuration").getText();
        element.element("RelTime").getText();
        element.element("AbsTime").getText();
    }
}
