package tw.com.belveren.core.other

import java.io.Serializable

/**
 * What the bank's card-binding page reported: its status and message.
 */
class BindCardResultData(var status: Int, var message: String) : Serializable
