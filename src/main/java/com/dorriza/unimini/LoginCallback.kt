/*
 * Adapts a code/message callback to a boolean one, where success means code 0.
 */
package com.dorriza.unimini

class LoginCallback(
    private val callBack: (Boolean, String) -> Unit
) : (Int, String) -> Unit {
    override fun invoke(code: Int, message: String) {
        val result = code == 0

        callBack.invoke(result, message)
    }
}
