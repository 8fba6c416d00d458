/*
 * Keeps one timestamp per view, held weakly, so a view that is garbage-collected drops its entry
 * without a reset.
 */
package guard;

import android.os.SystemClock;
import android.view.View;

import java.util.WeakHashMap;

/**
 * Lets a button act once: a click within a second of the last accepted click on the same view is
 * a double click, until reset is called for that view.
 */
public class ClickGuard {
    private final WeakHashMap<View, Long> lastClicks = new WeakHashMap<>();

    public boolean isDoubleClick(View view) {
        long now = SystemClock.elapsedRealtime();
        Long last = lastClicks.get(view);
        // A rejected click keeps the old time: clicks at 0, 600 and 1100 ms give false, true,
        // false.
        if (last != null && now - last < 1000) {
            return true;
        }
        lastClicks.put(view, now);
        return false;
    }

    public void reset(View view) {
        lastClicks.remove(view);
    }
}
