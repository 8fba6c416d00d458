/*
 * Holds the e-mail and security-question fields that all identity page models extend. They are
 * ObservableFields, so every set reaches the views bound to them.
 */
package tw.com.belveren.core.register.model

import androidx.databinding.ObservableField

import tw.com.belveren.core.api.res.model.Question

/**
 * The fields every identity page shares: the e-mail and the security question with its answer.
 */
open class AuthIdentityBaseModel {
    val email = ObservableField<String>()
    val emailWarning = ObservableField<String>()

    /** The question picked in the answer view, and the questions offered. */
    val question = ObservableField<Question>()
    val questionList = ObservableField<ArrayList<Question>>()
    val answer = ObservableField<String>()
}
