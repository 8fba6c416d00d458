/*
 * Exposes two string arrays, each fetched again from AuthPayloadEncoder on every read.
 */
package app.ui

class StringTables private constructor() {

    val primaryTable: Array<String> get() = AuthPayloadEncoder.getCachedStrings()

    val secondaryTable: Array<String> get() = AuthPayloadEncoder.getStringTable()
}
