/*
 * Moves a ViewPager forward one page on a timer, wrapping from the last page to the first.
 * startPlayingIfNeed posts a runnable that reposts itself after each step, and stopPlayingIfNeed
 * removes it. isStart keeps repeated starts from queueing a second loop. The pager is held through
 * a weak reference, so the handler does not keep it alive.
 */
package tw.com.eldevan.www.familymark.main.view.banner;

import android.os.Handler;

import androidx.viewpager.widget.ViewPager;

import java.lang.ref.WeakReference;

/**
* Auto play handler
* Advances the pager at a fixed interval, wrapping back to the first page
*/
public class AutoPlayHandler extends Handler {
    private long delayTime = 5000L;
    private boolean isStart = false;
    private WeakReference<ViewPager> pagerRef = null;

    public AutoPlayHandler(ViewPager pager) {
        pagerRef = new WeakReference<ViewPager>(pager);
    }

    private Runnable autoPlayRunnable = new Runnable() {
        @Override
        public void run() {
            ViewPager pager = null;
            // If the pager has been collected or cleared, the runnable returns without reposting,
            // which ends the loop.
            if (pagerRef != null && pagerRef.get() != null) {
                pager = pagerRef.get();
            }
            if (pager == null) {
                return;
            }
            int size = 0;
            if (pager.getAdapter() != null) {
                size = pager.getAdapter().getCount();
            }
            // With no adapter or zero pages nothing moves, but the runnable still reposts below
            // and keeps checking.
            if (size != 0) {
                int currentPage = pager.getCurrentItem();
                // With 3 pages, pages 0 and 1 step forward by one and page 2 wraps to page 0.
                if (currentPage < (size - 1)) {
                    pager.setCurrentItem(currentPage + 1, true);
                } else {
                    pager.setCurrentItem(0, true);
                }
            }
            // Reposting after each step keeps playback going, so delayTime is the gap between
            // steps.
            postDelayed(autoPlayRunnable, delayTime);
        }
    };

    public Runnable getRunnable() {
        return autoPlayRunnable;
    }

    public synchronized void startPlayingIfNeed() {
        if (!isStart) {
            isStart = true;
            postDelayed(autoPlayRunnable, delayTime);
        }
    }

    public synchronized void stopPlayingIfNeed() {
        if (isStart) {
            isStart = false;
            removeCallbacks(autoPlayRunnable);
        }
    }

    public boolean isStarted() {
        return isStart;
    }

    public void clearResource() {
        if (pagerRef != null) {
            pagerRef.clear();
            pagerRef = null;
        }

        if (autoPlayRunnable != null) {
            removeCallbacks(autoPlayRunnable);
        }

        autoPlayRunnable = null;
    }

    public void setDelayTime(long delayTime) {
        // Takes effect from the next post; a run already queued keeps its old delay.
        this.delayTime = delayTime;
    }
}
