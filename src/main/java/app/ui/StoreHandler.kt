/*
 * One-method contract for code that receives a Store object.
 */
package app.ui

import tw.com.eldevan.www.familymark.api.family.response.Store

interface StoreHandler {
    fun handleStore(store: Store)
}
