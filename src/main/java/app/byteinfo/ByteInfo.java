/*
 * Pairs a fixed channel-format version with a channel id read through ChannelReader. This class
 * caches nothing, so each channel call goes to ChannelReader again.
 */
package app.byteinfo;

import android.content.Context;

import app.channel.ChannelReader;

/**
 * The install channel that an ad platform writes into the APK signing block, sent with every
 * request (headers Byte-Version and Byte-Channel) so the server can attribute the install.
 */
public class ByteInfo {
    /**
     * Version of the channel format this client reads (the hume_channel_id entry of ChannelReader).
     */
    public static final String VERSION = "1";

    public static String version() {
        return VERSION;
    }

    /**
     * The channel id written into this APK, "" when the APK carries none.
     */
    public static String channel(Context context) {
        return ChannelReader.getChannelId(context);
    }
}
