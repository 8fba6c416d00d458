/*
 * Exception built only from a wrapped cause; its message comes from that cause.
 */
package tw.com.belveren.core.datasource.component

class LocalDataException(cause: Throwable) : Exception(cause)
