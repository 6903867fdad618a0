/*
 * A payload-free pong message stamped with Clock.now() at construction; getType reports
 * MessageType.PONG.
 */
package app.message;

import app.protocol.Clock;
import app.protocol.FixedMessage;
import app.protocol.MessageType;

public class PongMessage implements FixedMessage {

    public long timestamp;

    public PongMessage()
    {
        timestamp = Clock.now();
    }

    @Override
    public long getTimestamp()
    {
        return timestamp;
    }

    @Override
    public short getType() { return MessageType.PONG; }
}
