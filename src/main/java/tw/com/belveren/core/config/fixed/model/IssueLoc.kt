/*
 * Holds a Text/Value option. text and value pass straight through to Text and Value, so setting
 * either name changes both.
 */
package tw.com.belveren.core.config.fixed.model

import com.squareup.moshi.JsonClass

/**
 * Written from IssueLocJsonAdapter: the fields it reads and writes.
 */
@JsonClass(generateAdapter = true)
class IssueLoc(
    var Text: String = "",
    var Value: String = ""
) {
    // The callers' camel-case names for the fields.
    var text: String @JvmName("text") get() = Text
        @JvmName("text") set(v) { Text = v }
    var value: String @JvmName("value") get() = Value
        @JvmName("value") set(v) { Value = v }
}
