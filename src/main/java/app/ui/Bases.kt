// Missing bases of app.ui's small placeholder types (written from their subclasses): sealed roots whose
// constructors take the optional marker argument the subclasses pass, and the marker interfaces above them.
package app.ui

/** What the account menu hands to its ActionHandler: the menu actions and the SealedBase states. */
interface BaseState3

/** Root of SealedBase. */
interface BaseMarker : BaseState3

/** Type of MainApplication.config. */
interface BaseSingleton

/**
 * Being sealed, it can only be subclassed in this package and module. The constructor accepts any
 * marker, null by default, and drops it, so subclasses can pass whatever they hold.
 */
sealed class AbstractGuard(@Suppress("UNUSED_PARAMETER") marker: Any? = null) : BaseSingleton

sealed class AbstractBaseHolder(@Suppress("UNUSED_PARAMETER") marker: Any? = null)

sealed class UtilityBase(@Suppress("UNUSED_PARAMETER") marker: Any? = null)

/**
 * The name must be given, and subclasses read it through the name property; the marker is dropped,
 * as in the roots above.
 */
sealed class BaseError(val name: String, @Suppress("UNUSED_PARAMETER") marker: Any? = null)

/**
 * Unlike the other roots, this one takes no marker argument, only the name.
 */
sealed class NamedEntry(val name: String)

/** Holder whose getter (a hidden name) MainApplication's callers ask for the application. */
object AppInstanceHolder

/** Throws [t] as it is, past the compiler's checked-exception view; the declared type only serves `throw rethrow(t)`. */
@Suppress("UNCHECKED_CAST")
fun <T : Throwable> rethrow(t: Throwable): T = throw t

/** BaseToggle's view (its accessors name it an ImageView). */
typealias ProductViewHolder2 = android.widget.ImageView

/** Where SettingsStore keeps its value. */
object SettingsBridge {
    /**
     * The value is held in memory only, so it is lost when the process ends.
     */
    private var value = ""
    fun read(): String = value
    fun write(v: String) {
        value = v
    }
}

/** The statistics class UniMiniConfigurer registers with the mini-program SDK (which keeps it and calls it nowhere here). */
class FirebaseStatistics

/** What the media pager's items report to (PagerItemListener is the one the pager makes). */
interface ItemActionListener {
    /**
     * Implementers must provide all four callbacks; there are no default bodies.
     */
    fun onItemClick(position: Int)
    fun onItemLongClick(position: Int)
    fun setEnabledState(enabled: Boolean)
    fun onRefresh()
}

/** The same listener under the name PagerItemListener implements. */
typealias Pager2Listener = ItemActionListener
