/*
 * Checks ClickThrottle's tap filter against Robolectric's controllable SystemClock:
 * isDebouncedWithin(ms) answers false for a tap it lets through and true for one that comes less
 * than ms after the last accepted tap. The last accepted time stays in ClickThrottle across tests
 * while the clock restarts, so @Before first moves the clock past any earlier tap.
 */
package app.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ClickThrottleTest {

    /** Grows per test: the clock restarts for every test, the last accepted tap does not. */
    private static long offsetSeconds;

    @Before
    public void leaveEarlierTapsBehind() {
        // Each test advances further: the first by 100 s, the second by 200 s, and so on, always
        // beyond the earlier test's accepted tap plus its interval.
        offsetSeconds += 100;
        ShadowSystemClock.advanceBy(Duration.ofSeconds(offsetSeconds));
    }

    @Test
    public void secondTapWithinIntervalIsDroppedAndLaterTapPasses() {
        assertFalse(ClickThrottle.isDebouncedWithin(1500));
        ShadowSystemClock.advanceBy(Duration.ofMillis(800));
        // 800 ms after the accepted tap is under 1500, so the tap is dropped; another 800 ms makes
        // 1600, so the next one passes.
        assertTrue(ClickThrottle.isDebouncedWithin(1500));
        ShadowSystemClock.advanceBy(Duration.ofMillis(800));
        assertFalse(ClickThrottle.isDebouncedWithin(1500));
    }

    @Test
    public void droppedTapsDoNotExtendTheInterval() {
        assertFalse(ClickThrottle.isDebouncedWithin(1000));
        for (int i = 0; i < 3; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(300));
            assertTrue(ClickThrottle.isDebouncedWithin(1000));
        }
        ShadowSystemClock.advanceBy(Duration.ofMillis(100));
        // Taps at 300, 600 and 900 ms are dropped; at 1000 ms the tap passes, which shows the
        // interval counts from the accepted tap, not from the latest dropped one, and a gap equal
        // to the interval is enough.
        assertFalse(ClickThrottle.isDebouncedWithin(1000));
    }

    @Test
    public void defaultIntervalIsOneSecond() {
        assertFalse(ClickThrottle.isDebounced());
        ShadowSystemClock.advanceBy(Duration.ofMillis(999));
        assertTrue(ClickThrottle.isDebounced());
        // Dropped at 999 ms, passed at exactly 1000 ms, so the default interval is 1000 ms and its
        // end is inclusive.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        assertFalse(ClickThrottle.isDebounced());
    }
}
