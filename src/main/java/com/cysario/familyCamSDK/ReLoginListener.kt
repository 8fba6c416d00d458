/*
 * Callback fired when the web page requests a login-required URL.
 */
package com.cysario.familyCamSDK

interface ReLoginListener {

    fun onReLogin()
}
