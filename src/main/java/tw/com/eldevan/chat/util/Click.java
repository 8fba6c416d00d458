/*
 * Debounces taps by disabling a view and posting its re-enable to the view's queue 500 ms later.
 */
package tw.com.eldevan.chat.util;

import android.view.View;

public class Click {
    private static final long DOUBLE_CLICK_TIME = 500;

    /**
     * Disables the tapped view for a moment, so a second tap does not open a second dialog.
     */
    public static void avoidDouble(View view) {
        view.setEnabled(false);
        view.postDelayed(() -> view.setEnabled(true), DOUBLE_CLICK_TIME);
    }
}
