/*
 * Reads up to three channel strings for the installed package once and caches them in the static
 * channelInfo array. loadChannelInfo looks up three fixed IDs in the package's signing block and
 * decodes each value as UTF-8. When the first two entries are still empty, it falls back to a
 * length-prefixed trailer at the end of the file. Both getters trigger the load on first use
 * through the initialized flag. getChannelValue returns the first non-empty of entries 0 and 1,
 * and getChannelId parses that string as a flat JSON object and returns its hume_channel_id value.
 */
package app.channel;

import app.apk.ApkZipReader;
import app.file.FileHeaderUtil;
import app.zip.ZipException;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChannelReader {
    public static volatile boolean initialized = false;//是否初始化

    /**
     * Starts as three nulls, which TextUtils.isEmpty treats as empty.
     */
    public static String[] channelInfo = new String[3];

    /**
     * 加载渠道信息
     */
    public static void loadChannelInfo(Context context) {
        // The ID at position i fills position i of the result, so reordering the IDs reorders
        // channelInfo.
        int[] queryBlockIds = {0x99666666, 0x71777777, 0x71777778};//要查找的数组

        String sourceApk = null;
        try {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            if (applicationInfo != null) {
                sourceApk = applicationInfo.sourceDir;
            }
        } catch (Throwable ignore) {
        }
        // Without a package path nothing can be read, so every entry becomes an empty string and
        // the trailer fallback is skipped.
        if (TextUtils.isEmpty(sourceApk)) {
            channelInfo = new String[]{"", "", ""};
            return;
        }
        Map<Integer, ByteBuffer> apkSigningBlock = null;
        File file = new File(sourceApk);
        RandomAccessFile apkFile = null;
        FileChannel fileChannel = null;
        try {
            try {
                apkFile = new RandomAccessFile(file, "r");
                fileChannel = apkFile.getChannel();
                //读取apk签名块中的内容，返回的map中key是id，value是具体数据
                apkSigningBlock = ApkZipReader.findIdValues((ByteBuffer) ApkZipReader.findApkSigningBlock(fileChannel).first);
            } catch (IOException ignore) {
            } finally {
                // Closing runs whether or not the lookup succeeded; an IOException or ZipException
                // only leaves apkSigningBlock null.
                if (fileChannel != null) {
                    try {
                        fileChannel.close();
                    } catch (IOException ignore) {
                    }
                }
                if (apkFile != null) {
                    try {
                        apkFile.close();
                    } catch (IOException ignore) {
                    }
                }
            }
        } catch (ZipException ignore) {
        }

        byte[][] apkChannelBlocks = null;
        if (apkSigningBlock != null) {
            apkChannelBlocks = new byte[queryBlockIds.length][];//存放基于特殊标记的渠道信息
            for (int i = 0; i < queryBlockIds.length; i++) {
                ByteBuffer blockValue = apkSigningBlock.get(queryBlockIds[i]);
                if (null != blockValue) {
                    byte[] apk = blockValue.array();
                    int offset = blockValue.arrayOffset();
                    // Copies only the buffer's readable window: with arrayOffset 8, position 4 and
                    // limit 20, bytes 12 to 27 of the backing array are copied, 16 bytes in all.
                    apkChannelBlocks[i] = Arrays.copyOfRange(apk, offset + blockValue.position(), offset + blockValue.limit());
                }
            }
        }
        String[] channelInfo = null;
        if (apkChannelBlocks != null)
            channelInfo = new String[queryBlockIds.length];
        if (apkChannelBlocks != null) {
            try {
                for (int i = 0; i < queryBlockIds.length; i++) {
                    if (apkChannelBlocks[i] != null) {
                        channelInfo[i] = new String(apkChannelBlocks[i], "UTF-8");
                    } else {
                        // An ID missing from the block becomes an empty string rather than null.
                        channelInfo[i] = "";
                    }
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        if (channelInfo == null) {
            // If the signing block could not be read, the previous static array is reused; on the
            // first load that is three nulls, which still triggers the trailer fallback below.
            channelInfo = ChannelReader.channelInfo;
        }
        ChannelReader.channelInfo = channelInfo;

        // The trailer is read only when both leading entries are empty; at the end of the file it
        // holds the data, then a two-byte little-endian length, then the magic bytes.
        if (channelInfo.length >= 2 && TextUtils.isEmpty(channelInfo[0]) && TextUtils.isEmpty(channelInfo[1])) {
            String channelId = null;
            RandomAccessFile raf = null;
            try {
                raf = new RandomAccessFile(new File(sourceApk), "r");
                long fileLength = raf.length();

                byte[] magic = FileHeaderUtil.MAGIC;

                //校验魔术字
                byte[] fileMagic = new byte[magic.length]; //魔术字字节数组
                //文件末尾是魔术字（用于确认是否包含数据）
                raf.seek(fileLength - magic.length);  //移动到魔术字开始处
                //读取魔术字 到fileMagic
                raf.readFully(fileMagic);

                // If the last bytes of the file differ from the magic, there is no trailer, so the
                // channel becomes empty.
                if (!FileHeaderUtil.matchesMagic(fileMagic)) {//如果不是魔术字,说明没有数据
                    channelId = "";
                } else {
                    //魔术字前的两个字节是数据长度
                    raf.seek(fileLength - magic.length - 2);
                    short length = FileHeaderUtil.readLittleEndianShort(raf);
                    // The length is a signed short, so a zero value, or a stored value above 32767
                    // that reads as negative, gives no data. For a 1000-byte file with length 10,
                    // the data starts at 1000 - magic.length - 12.
                    if (length > 0) {
                        //再向前移动数据长度,即实际渠道的开始位
                        raf.seek(fileLength - magic.length - 2 - length);

                        byte[] data = new byte[length];
                        raf.readFully(data);
                        channelId = new String(data, "UTF-8");
                    } else {
                        channelId = "";
                    }
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (raf != null) {
                        raf.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Only index 0 is overwritten; a read failure leaves channelId null, which is stored
            // as an empty string.
            channelInfo[0] = channelId != null ? channelId : "";
        }

        if (channelInfo.length >= 3) {
            if (!TextUtils.isEmpty(channelInfo[2])) {
                int length = channelInfo[2].length();
                if (length > 4) {
                    // Drops two characters from each end: ab1234cd becomes 1234, and four
                    // characters or fewer become empty.
                    channelInfo[2] = channelInfo[2].substring(2, length - 2);
                } else {
                    channelInfo[2] = "";
                }
            }
        }
    }

    /**
     * 获取渠道信息
     */
    public static String getChannelValue(Context context) {
        if (!initialized) {
            loadChannelInfo(context);
            initialized = true;
        }
        // Entry 0, taken from the signing block or the trailer, wins over entry 1.
        if (!TextUtils.isEmpty(channelInfo[0])) {
            return channelInfo[0];
        }
        if (!TextUtils.isEmpty(channelInfo[1])) {
            return channelInfo[1];
        }
        return "";
    }

    /**
     * 从渠道信息(JSON)中读取 hume_channel_id
     */
    public static String getChannelId(Context context) {
        if (!initialized) {
            loadChannelInfo(context);
            initialized = true;
        }
        String channel = getChannelValue(context);
        channel = channel.trim();

        Map<String, String> map = null;
        if (!TextUtils.isEmpty(channel)) {
            try {
                // Each value is stored in string form through getString; a malformed or non-object
                // string is caught and leaves map null.
                JSONObject json = new JSONObject(channel);
                Iterator iterator = json.keys();
                Map<String, String> values = new HashMap<String, String>();
                while (iterator.hasNext()) {
                    String key = iterator.next().toString();
                    String value = json.getString(key);
                    values.put(key, value);
                }
                map = values;
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // An empty channel, unparsable JSON and an object with no keys all give an empty string.
        if (map == null || map.size() <= 0) {
            return "";
        }

        String mChannelId = map.get("hume_channel_id");
        return mChannelId;
    }
}
