/*
 * Contract for receiving a BusinessFlow, declaring the reflection lookup exceptions for Java
 * callers.
 */
package app.ui

import tw.com.eldevan.www.familymark.api.family.response.newresponse.BusinessFlow

interface BusinessFlowHandler {
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    fun handleBusinessFlow(flow: BusinessFlow)
}
