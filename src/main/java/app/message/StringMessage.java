/*
 * Encodes one string as a STRING message: a length prefix followed by the text bytes. The
 * constructor sets a timestamp that stays out of the payload.
 */
package app.message;

import app.protocol.Clock;
import app.protocol.Codec;
import app.protocol.MessageType;
import app.protocol.VariableMessage;

public class StringMessage implements VariableMessage {
    public long timestamp;

    public String text;

    public StringMessage()
    {
        timestamp = Clock.now();
    }

    @Override
    public long getTimestamp()
    {
        return timestamp;
    }

    @Override
    public short getType() { return MessageType.STRING; }

    @Override
    public byte[] toBytes() {
        // length-prefixed text, or just a zero length when empty
        if (text == null || text.length() == 0) {
            return Codec.intToBytes(0);
        } else {
            // The prefix is the byte count in the default charset, which can exceed text.length()
            // for non-ASCII characters.
            byte[] str = text.getBytes();
            return Codec.concat(Codec.intToBytes(str.length), str);
        }
    }
}
