/*
 * Uses the same layout as LabeledBoxMessage plus one more float: length-prefixed text, then left,
 * top, right, bottom, sizeX and sizeY, typed TEXT_BOX.
 */
package app.message;

import app.protocol.Clock;
import app.protocol.Codec;
import app.protocol.MessageType;
import app.protocol.VariableMessage;

public class TextBoxMessage implements VariableMessage {
    public String text;
    public float left;
    public float top;
    public float right;
    public float bottom;
    public float sizeX;
    public float sizeY;

    public long timestamp;

    public TextBoxMessage()
    {
        timestamp = Clock.now();
    }

    @Override
    public long getTimestamp()
    {
        return timestamp;
    }

    @Override
    public short getType() { return MessageType.TEXT_BOX; }

    @Override
    public byte[] toBytes() {
        // Null text becomes zero bytes with a zero length. The length is a byte count, so "ab" in
        // a one-byte charset gives 2.
        byte[] str = text == null ? new byte[0] : text.getBytes();
        int len = str.length;

        // sizeY comes last, after sizeX; this trailing float is the only difference from the
        // LabeledBoxMessage output.
        return Codec.concat(
                Codec.intToBytes(len),
                str,
                Codec.floatToBytes(left),
                Codec.floatToBytes(top),
                Codec.floatToBytes(right),
                Codec.floatToBytes(bottom),
                Codec.floatToBytes(sizeX),
                Codec.floatToBytes(sizeY));
    }
}
