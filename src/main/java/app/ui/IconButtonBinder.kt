/*
 * Declares binding of an IconManageButton; @Throws makes the listed reflection exceptions checked
 * for Java callers.
 */
package app.ui

import tw.com.eldevan.www.familymark.api.family.response.newresponse.IconManageButton

interface IconButtonBinder {
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    fun bindIconButton(button: IconManageButton)
}
