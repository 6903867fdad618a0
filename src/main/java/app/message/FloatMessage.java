/*
 * Carries one float and a creation timestamp. toBytes encodes only the float through
 * Codec.floatToBytes, and ExtendedFloatMessage reuses this layout under another type.
 */
package app.message;

import app.protocol.Clock;
import app.protocol.Codec;
import app.protocol.MessageType;
import app.protocol.VariableMessage;

public class FloatMessage implements VariableMessage {
    public float value;

    public long timestamp;

    public FloatMessage() {
        timestamp = Clock.now();
    }

    @Override
    public long getTimestamp()
    {
        return timestamp;
    }

    @Override
    public short getType() { return MessageType.FLOAT; }

    @Override
    public byte[] toBytes() {
        return Codec.floatToBytes(value);
    }
}
