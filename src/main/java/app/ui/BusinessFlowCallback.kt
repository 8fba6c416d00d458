/*
 * Callbacks for receiving a BusinessFlow and for a success or failure state change, each declared
 * to throw reflection lookup exceptions.
 */
package app.ui

import tw.com.eldevan.www.familymark.api.family.response.newresponse.BusinessFlow

interface BusinessFlowCallback {
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    fun onBusinessFlow(flow: BusinessFlow)

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    fun onStateChanged(success: Boolean)
}
