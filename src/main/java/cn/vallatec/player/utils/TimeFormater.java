/*
 * Formats a millisecond duration as a clock string, with the hour field shown only when it is
 * non-zero.
 */
package cn.vallatec.player.utils;

public class TimeFormater {
    /**
     * 将毫秒转成00:00:00字符串
     *
     * @param ms 输入参数，毫秒
     * @return 返回转换后的00:00:00字符串
     */
    public static String formatMs(long ms) {
        // The (int) casts and divisions truncate, so sub-second remainders are dropped and hours
        // never wrap, e.g. 360000000 ms gives 100:00:00.
        int ss = (int) (ms / 1000);
        int mm = ss / 60 % 60;
        int hh = ss / 3600;

        ss = ss % 60;
        StringBuilder stringBuilder = new StringBuilder("");
        // Hours appear only when non-zero, so 65000 ms gives 01:05 while 3725000 ms gives
        // 01:02:05; a negative input falls through to 00:00.
        if (hh > 9) {
            stringBuilder.append(hh).append(":");
        } else if (hh > 0) {
            stringBuilder.append("0").append(hh).append(":");
        }


        if (mm > 9) {
            stringBuilder.append(mm).append(":");
        } else if (mm > 0) {
            stringBuilder.append("0").append(mm).append(":");
        } else {
            stringBuilder.append("00").append(":");
        }

        if (ss > 9) {
            stringBuilder.append(ss);
        } else if (ss > 0) {
            stringBuilder.append("0").append(ss);
        } else {
            stringBuilder.append("00");
        }

        return stringBuilder.toString();
    }
}
