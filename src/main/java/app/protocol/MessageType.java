/*
 * Holds the short type codes 1 to 16, one distinct value per message kind; sender and receiver
 * must agree on these numbers.
 */
package app.protocol;

/**
 * Type codes of the protocol messages. 0 is left for messages without a code of their own.
 */
public final class MessageType {
    public static final short ACK = 1;
    public static final short PING = 2;
    public static final short PONG = 3;
    public static final short HEARTBEAT = 4;
    public static final short RESET = 5;
    public static final short CLOCK = 6;
    public static final short TICK = 7;
    public static final short TIMESTAMP = 8;
    public static final short SCALAR = 9;
    public static final short FLOAT = 10;
    public static final short EXTENDED_FLOAT = 11;
    public static final short POINT = 12;
    public static final short FLAGS = 13;
    public static final short STRING = 14;
    public static final short TEXT_BOX = 15;
    public static final short LABELED_BOX = 16;

    /**
     * Private, so the class is never instantiated.
     */
    private MessageType() {
    }
}
