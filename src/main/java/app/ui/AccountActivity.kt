/*
 * Hosts the account menu on the base screen, and gives the menu's shortcut actions a static helper
 * for pinning home-screen shortcuts. applyState calls recreate, so the activity is torn down and
 * built again and the menu is redrawn from the current member state. addShortcut sits in the
 * companion, so callers can pass any Activity as the context.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat

/**
 * The account and settings menu (missing from the first commit; written from ActionDispatcher and the dialog
 * handlers that name it): the base screen, and the home-screen shortcuts its menu rows add.
 */
class AccountActivity : BaseActivity2() {
    /** Redraws the menu for the member's current state (after a log-out). */
    fun applyState() = recreate()

    companion object {
        /** Asks the launcher to pin a shortcut [id] that opens [intent]. */
        @JvmStatic fun addShortcut(activity: Activity, id: String, iconRes: Int, shortLabel: String, longLabel: String, intent: Intent) {
            // ShortcutInfoCompat.Builder.build() throws when the short label or the intent is
            // missing, so both must be set before build is called.
            val shortcut = ShortcutInfoCompat.Builder(activity, id)
                .setIcon(IconCompat.createWithResource(activity, iconRes))
                .setShortLabel(shortLabel)
                .setLongLabel(longLabel)
                .setIntent(intent)
                .build()
            // No IntentSender is passed, so the app is not told whether the user accepted the pin.
            // The Boolean that requestPinShortcut returns (false when the launcher cannot pin) is
            // not read.
            ShortcutManagerCompat.requestPinShortcut(activity, shortcut, null)
        }
    }
}
