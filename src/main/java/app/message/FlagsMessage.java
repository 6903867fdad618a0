/*
 * Encodes two booleans and an optional string as a FLAGS VariableMessage, stamped with Clock.now()
 * at construction but without putting the timestamp into the payload.
 */
package app.message;

import app.protocol.Clock;
import app.protocol.Codec;
import app.protocol.MessageType;
import app.protocol.VariableMessage;

public class FlagsMessage implements VariableMessage {
    public long timestamp;
    public boolean enabled;
    public boolean flag = false;
    public String text;

    public FlagsMessage()
    {
        timestamp = Clock.now();
    }

    @Override
    public long getTimestamp()
    {
        return timestamp;
    }

    @Override
    public short getType() { return MessageType.FLAGS; }

    @Override
    public byte[] toBytes() {

        // two flag bytes followed by the length-prefixed text
        byte[] flags = new byte[2];
        // Each boolean becomes 1 or 0 at a fixed position: enabled first, then flag.
        flags[0] = enabled ? (byte)1 : (byte)0;
        flags[1] = flag ? (byte)1 : (byte)0;

        byte[] str;
        // Null and empty text encode identically, as a bare zero length, so a reader cannot tell
        // them apart.
        if (text == null || text.length() == 0) {
            str = Codec.intToBytes(0);
        } else {
            // The prefix counts bytes in the platform default charset, not characters; for
            // example, under UTF-8 the text "é" gives length 2.
            byte[] bytes = text.getBytes();
            str = Codec.concat(Codec.intToBytes(bytes.length), bytes);
        }
        return Codec.concat(flags, str);
    }

}
