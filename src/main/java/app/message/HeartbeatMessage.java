/*
 * A payload-free heartbeat message stamped with Clock.now() at construction; getType reports
 * MessageType.HEARTBEAT.
 */
package app.message;

import app.protocol.Clock;
import app.protocol.FixedMessage;
import app.protocol.MessageType;

public class HeartbeatMessage implements FixedMessage {

    public long timestamp;

    public HeartbeatMessage()
    {
        timestamp = Clock.now();
    }

    @Override
    public long getTimestamp()
    {
        return timestamp;
    }

    @Override
    public short getType() { return MessageType.HEARTBEAT; }
}
