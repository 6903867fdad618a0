/*
 * Pairs Umeng page start and end calls so that at most one tab page is open at a time.
 */
package tracker;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Page statistics for the bottom tabs of a root screen: the page of the tab that is left ends
 * and the page of the tab that is selected starts.
 */
public class StatTracker {
    public static final String PAGE_PREFIX = "main_tab_";

    public final Context context;
    /** The tab whose page is open, -1 before the first selection. */
    public int currentTab = -1;

    public StatTracker(Context context) {
        this.context = context;
    }

    public void onTabSelected(int tab) {
        // Example: selecting 0 starts main_tab_0; selecting 2 then ends main_tab_0 and starts
        // main_tab_2; selecting 2 again does nothing.
        if (tab == currentTab) {
            return;
        }
        if (currentTab >= 0) {
            MobclickAgent.onPageEnd(PAGE_PREFIX + currentTab);
        }
        currentTab = tab;
        MobclickAgent.onPageStart(PAGE_PREFIX + tab);
    }
}
