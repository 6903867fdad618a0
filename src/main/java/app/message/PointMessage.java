/*
 * Encodes a 2D point as a POINT message whose payload is two floats; the constructor sets a
 * Clock.now() timestamp that toBytes leaves out.
 */
package app.message;

import app.protocol.Clock;
import app.protocol.Codec;
import app.protocol.MessageType;
import app.protocol.VariableMessage;

public class PointMessage implements VariableMessage {
    public long timestamp;

    public float x;
    public float y;

    public PointMessage()
    {
        timestamp = Clock.now();
    }

    @Override
    public long getTimestamp()
    {
        return timestamp;
    }

    @Override
    public short getType() { return MessageType.POINT; }

    @Override
    public byte[] toBytes() {
        // x always precedes y, so swapping the arguments would change the byte layout.
        return Codec.concat(
                Codec.floatToBytes(x),
                Codec.floatToBytes(y));
    }
}
