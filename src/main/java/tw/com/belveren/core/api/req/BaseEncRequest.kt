/*
 * Wraps one Data string, set by the second constructor or later; reading it before assignment
 * throws.
 */
package tw.com.belveren.core.api.req

open class BaseEncRequest {
    lateinit var Data : String

    constructor(){}
    constructor(data : String){
        Data = data
    }
}
