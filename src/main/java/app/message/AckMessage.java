/*
 * An acknowledgement message with no payload: the constructor stamps it with Clock.now() and
 * getType reports MessageType.ACK.
 */
package app.message;

import app.protocol.Clock;
import app.protocol.FixedMessage;
import app.protocol.MessageType;

public class AckMessage implements FixedMessage {
    public long timestamp;

    public AckMessage()
    {
        timestamp = Clock.now();
    }

    @Override
    public long getTimestamp()
    {
        return timestamp;
    }

    @Override
    public short getType() { return MessageType.ACK; }
}
