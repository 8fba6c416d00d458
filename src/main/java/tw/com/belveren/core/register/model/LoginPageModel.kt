/*
 * An observable phone number input and its warning text for the login page.
 */
package tw.com.belveren.core.register.model

import androidx.databinding.ObservableField

class LoginPageModel {
    val phoneNumber = ObservableField<String>()
    val phoneNumberWarning = ObservableField<String>()
}
