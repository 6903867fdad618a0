/*
 * Contract for messages that add an encoded payload to their timestamp and type code.
 */
package app.protocol;

/**
 * A message with a payload, encoded by toBytes().
 */
public interface VariableMessage {
    long getTimestamp();

    short getType();

    byte[] toBytes();
}
