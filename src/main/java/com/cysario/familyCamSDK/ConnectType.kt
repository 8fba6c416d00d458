package com.cysario.familyCamSDK

/**
 * Each constant carries an integer type, but the fragment passes the enum itself as a serializable
 * argument.
 */
enum class ConnectType(val type : Int) {
    TYPE_FAMILY_PORT(0),    //family port
    TYPE_FAMILY_APP(1),     //family app
}
