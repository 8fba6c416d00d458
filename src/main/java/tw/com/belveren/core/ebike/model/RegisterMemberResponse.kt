package tw.com.belveren.core.ebike.model

import java.io.Serializable

/**
 * The e-bike registration's answer the result page shows: [bas], the e-bike account the store
 * answered with (RegisterStoreMember's RegisterEBike Data), and [iconicKey], the card key, which
 * that answer doesn't carry (empty: the member has no card key until subscribing).
 */
data class RegisterMemberResponse(val bas: String, val iconicKey: String = "") : Serializable
