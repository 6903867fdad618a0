/*
 * Holds a visibility flag, an x/y pair and a timestamp, yet getTimestamp and getType return 0 and
 * toBytes returns an empty array, so none of these fields is encoded.
 */
package app.message;

import app.protocol.Clock;
import app.protocol.VariableMessage;

public class StubPairMessage implements VariableMessage {
    public long timestamp;

    public boolean visible;
    public float x;
    public float y;

    public StubPairMessage()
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
