/*
 * Empty static hooks for the start and the finish of a demo; neither one does anything.
 */
package app.util;

import cn.vellavio.flim.utils.DemoHelper;

public final class DemoHelperCallbacks {
    public static void onDemoStarted(DemoHelper.DemoInfo demo, String nextTaskId) { }
    public static void onDemoFinished(DemoHelper.DemoInfo demo, String nextTaskId) { }
}
