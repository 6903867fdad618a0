/*
 * Extends Logger with severity levels spaced by ten, from ALL at 0 to ERROR at 40, and a
 * level-aware log call.
 */
package logging;

import log.LogSource;
import log.Logger;

public interface Logger2 extends Logger {
	
	public static final int LEVEL_ALL = 0;
	public static final int LEVEL_DEBUG = 10;
	public static final int LEVEL_INFO = 20;
	public static final int LEVEL_WARN = 30;
	public static final int LEVEL_ERROR = 40;
	
	public void log(LogSource source, String className, int level, String message, Object[] params, Throwable cause);

}
