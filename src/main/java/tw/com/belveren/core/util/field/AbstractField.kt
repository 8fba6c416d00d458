/*
 * Base of the field checkers: a subclass supplies check(value), and the two-argument forms wrap it
 * with the optional-and-empty shortcut.
 */
package tw.com.belveren.core.util.field

import tw.com.belveren.core.util.field.factory.RegExpFactory

/**
 * One kind of input field and its check against the factory's pattern. An optional field that is
 * left empty passes.
 */
abstract class AbstractField(protected val factory: RegExpFactory) {

    abstract fun check(value: String): Boolean

    /**
     * When checkFieldEmpty is true, check(value) is not run at all.
     */
    fun check(value: String, isOptional: Boolean): Boolean =
        FieldCheckUtil.checkFieldEmpty(value, isOptional) || check(value)

    /** By default a failed check is error type 1 with no message. */
    open fun checkWithRtnErr(value: String): FieldCheckResult =
        if (check(value)) FieldCheckResult() else FieldCheckResult(false, 1, null)

    /**
     * Calls the open one-argument form, so a subclass override also decides the result here.
     */
    fun checkWithRtnErr(value: String, isOptional: Boolean): FieldCheckResult =
        if (FieldCheckUtil.checkFieldEmpty(value, isOptional)) FieldCheckResult() else checkWithRtnErr(value)

    /** The pattern of the fields that format their value into it. */
    open fun getRegExp(): String = when (this) {
        is WebsiteField -> factory.website
        is YoutubeIdField -> factory.youtubeId
        else -> ""
    }
}
