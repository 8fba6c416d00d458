/*
 * Declares what a handler must report about an IconManageButton, namely whether it is enabled or
 * selected, how it reacts to a click on it, and whether the handler is ready.
 */
package app.ui

import tw.com.eldevan.www.familymark.api.family.response.newresponse.IconManageButton

interface IconButtonHandler {
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    fun isButtonEnabled(button: IconManageButton): Boolean

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    fun isButtonSelected(button: IconManageButton): Boolean

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    fun onIconClicked(button: IconManageButton)

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    fun isReady(): Boolean
}
