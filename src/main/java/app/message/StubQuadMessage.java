/*
 * Holds four edge floats and a creation timestamp, yet getTimestamp and getType return 0 and
 * toBytes returns an empty array, so none of these fields reaches the output.
 */
package app.message;

import app.protocol.Clock;
import app.protocol.VariableMessage;

public class StubQuadMessage implements VariableMessage {
    public long timestamp;

    public float left;
    public float top;
    public float right;
    public float bottom;

    public StubQuadMessage()
    {
        timestamp = Clock.now();
    }

    @Override
    public long getTimestamp()
    {
        return 0;
    }

    @Override
    public short getType() { return 0; }

    @Override
    public byte[] toBytes() {
        return new byte[0];
    }
}
