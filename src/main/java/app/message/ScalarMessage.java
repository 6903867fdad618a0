/*
 * Carries a single float encoded through Codec.floatToBytes, with the same layout as FloatMessage
 * but reported as MessageType.SCALAR; the timestamp is kept out of the payload.
 */
package app.message;

import app.protocol.Clock;
import app.protocol.Codec;
import app.protocol.MessageType;
import app.protocol.VariableMessage;

public class ScalarMessage implements VariableMessage {
    public float value;

    public long timestamp;

    public ScalarMessage()
    {
        timestamp = Clock.now();
    }

    @Override
    public long getTimestamp()
    {
        return timestamp;
    }

    @Override
    public short getType() { return MessageType.SCALAR; }

    @Override
    public byte[] toBytes() {
        return Codec.floatToBytes(value);
    }

}
