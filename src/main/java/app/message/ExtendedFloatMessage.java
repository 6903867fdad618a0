/*
 * Inherits FloatMessage's float payload and timestamp and reports only a different type,
 * EXTENDED_FLOAT.
 */
package app.message;

import app.protocol.MessageType;

public class ExtendedFloatMessage extends FloatMessage {

    public ExtendedFloatMessage()
    {
    }

    @Override
    public short getType() { return MessageType.EXTENDED_FLOAT; }
}
