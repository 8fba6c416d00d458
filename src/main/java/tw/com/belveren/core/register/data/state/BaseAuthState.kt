/*
 * Holds the email and security question answer that the auth form states above extend.
 */
package tw.com.belveren.core.register.data.state

import java.io.Serializable

import tw.com.belveren.core.api.res.model.Question

open class BaseAuthState : Serializable {
    var email: String = ""
    var answer: String = ""
    /**
     * Starts as Question.NOT_SET with an empty question list.
     */
    var question: Question = Question.NOT_SET
    var questionList = ArrayList<Question>()
}
