package tw.com.eldevan.www.familymark.util

import tw.com.belveren.core.manager.CallbackFunction

class SetUserInfoCallback : CallbackFunction<String> {
    override fun callback(callbackData: String) {
        // The returned data is not used.
    }
}
