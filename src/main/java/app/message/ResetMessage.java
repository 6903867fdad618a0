/*
 * A payload-free reset message stamped with Clock.now() at construction; getType reports
 * MessageType.RESET.
 */
package app.message;

import app.protocol.Clock;
import app.protocol.FixedMessage;
import app.protocol.MessageType;

public class ResetMessage implements FixedMessage {

    public long timestamp;

    public ResetMessage()
    {
        timestamp = Clock.now();
    }

    @Override
    public long getTimestamp()
    {
        return timestamp;
    }

    @Override
    public short getType() { return MessageType.RESET; }
}
