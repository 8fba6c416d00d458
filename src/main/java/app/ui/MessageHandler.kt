/*
 * Declares one callback that shows a Message, which Java callers must guard against four
 * reflection exceptions.
 */
package app.ui

import tw.com.eldevan.www.familymark.api.family.response.newresponse.Message

interface MessageHandler {
    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class
    )
    fun showMessage(message: Message)
}
