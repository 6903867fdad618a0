/*
 * Contract for messages carried by their timestamp and type code only.
 */
package app.protocol;

/**
 * A message that is its type code alone: it has no payload.
 */
public interface FixedMessage {
    long getTimestamp();

    short getType();
}
