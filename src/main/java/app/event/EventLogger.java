/*
 * Logs one line "event <name>: <body>" through Logger2; a null name or body shows as null.
 */
package app.event;

import app.util.Logger2;

/**
 * Writes a received device event, by name and body, to the app log.
 */
public class EventLogger {
    public static void log(String eventName, String eventBody) {
        Logger2.log("event " + eventName + ": " + eventBody);
    }
}
