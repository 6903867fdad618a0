/*
 * Turns a millisecond duration into a clock string: hours appear only when nonzero, then
 * zero-padded minutes and seconds.
 */
package player2;

public class DurationFormatter {
	public static String formatDuration(long duration) {

		// The sub-second remainder is dropped. For example, 3725000 ms gives 3725 s, which is 1 h,
		// 2 min and 5 s, written "01:02:05"; 65000 ms gives "01:05"; 100 hours gives "100:00:00".
		int totalSecond = (int) (duration / 1000);
		int second = totalSecond % 60;
		int minute = (totalSecond / 60) % 60;
		int hour = (totalSecond / 3600);

		StringBuilder builder = new StringBuilder("");
		if (hour > 9) {
            builder.append(hour).append(":");
        } else if (hour > 0) {
            builder.append("0").append(hour).append(":");
        }

		if (minute > 9) {
            builder.append(minute).append(":");
        } else if (minute > 0) {
            builder.append("0").append(minute).append(":");
        } else {
            builder.append("00").append(":");
        }

		if (second > 9) {
            builder.append(second);
        } else if (second > 0) {
            builder.append("0").append(second);
        } else {
            builder.append("00");
        }

		return builder.toString();
	}
}
