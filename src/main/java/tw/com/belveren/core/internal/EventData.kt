package tw.com.belveren.core.internal

import java.io.Serializable

/**
 * It is Serializable so it can travel as an Intent extra. belveRenAccount stays null when only
 * eventType is given.
 */
data class EventData(var eventType: EventType) : Serializable {
    var belveRenAccount: String? = null

    var fmBindTime: String? = null

    constructor(eventType: EventType, belveRenAccount: String, fmBindTime:String? = null) : this(eventType) {
        this.belveRenAccount = belveRenAccount
        this.fmBindTime = fmBindTime
    }
}
