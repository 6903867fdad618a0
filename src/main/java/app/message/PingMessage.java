/*
 * A payload-free ping message stamped with Clock.now() at construction; getType reports
 * MessageType.PING.
 */
package app.message;

import app.protocol.Clock;
import app.protocol.FixedMessage;
import app.protocol.MessageType;

public class PingMessage implements FixedMessage {

    public long timestamp;

    public PingMessage()
    {
        timestamp = Clock.now();
    }

    @Override
    public long getTimestamp()
    {
        return timestamp;
    }

    @Override
    public short getType() { return MessageType.PING; }
}
