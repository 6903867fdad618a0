/*
 * Holds a creation timestamp and a byte flag, yet getTimestamp and getType return 0 and toBytes
 * returns an empty array, so neither field is encoded.
 */
package app.message;

import app.protocol.Clock;
import app.protocol.VariableMessage;

public class ByteFlagMessage implements VariableMessage {
    public long timestamp;

    public byte flag;

    public ByteFlagMessage()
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
