/*
 * Callback that receives an integer code and a message string.
 */
package com.dorriza.unimini.support

interface LoginCallback {
    fun callback(code:Int,msg:String)
}
