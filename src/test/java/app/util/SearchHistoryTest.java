/*
 * Checks the keyword list SearchHistory keeps for the Robolectric application: getHistory returns
 * the newest first, clearHistory empties it, a repeated keyword moves to the front instead of
 * appearing twice, the list holds at most five, and empty or null keywords are ignored.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SearchHistoryTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void searchesAreKeptNewestFirstAndCleared() {
        SearchHistory.addHistory(context, "drama");
        SearchHistory.addHistory(context, "comedy");

        assertEquals(Arrays.asList("comedy", "drama"), SearchHistory.getHistory(context));

        SearchHistory.clearHistory(context);
        assertTrue(SearchHistory.getHistory(context).isEmpty());
    }

    @Test
    public void repeatedSearchMovesToFrontAndOldestDropsPastFive() {
        for (String keyword : new String[]{"a", "b", "c", "d", "e"}) {
            SearchHistory.addHistory(context, keyword);
        }
        SearchHistory.addHistory(context, "b");
        // "b" was the fourth newest; adding it again moves it to the front and the list stays at
        // five.
        assertEquals(Arrays.asList("b", "e", "d", "c", "a"), SearchHistory.getHistory(context));

        SearchHistory.addHistory(context, "f");
        // A sixth distinct keyword pushes out "a", the oldest, leaving five.
        assertEquals(Arrays.asList("f", "b", "e", "d", "c"), SearchHistory.getHistory(context));
    }

    @Test
    public void emptyKeywordIsNotStored() {
        SearchHistory.addHistory(context, "");
        // null is ignored just like an empty keyword.
        SearchHistory.addHistory(context, null);
        assertTrue(SearchHistory.getHistory(context).isEmpty());
    }
}
