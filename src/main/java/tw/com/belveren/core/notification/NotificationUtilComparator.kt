package tw.com.belveren.core.notification

import tw.com.belveren.core.api.res.field.NotifyMessage

// Descending order: compares the second item against the first
class NotificationUtilComparator<T> : Comparator<T> {
    /**
     * Arguments are swapped for descending order. Items that are not NotifyMessage are passed as
     * null.
     */
    override fun compare(a: T, b: T): Int {
        return NotificationUtil.compare(b as? NotifyMessage, a as? NotifyMessage)
    }
}
