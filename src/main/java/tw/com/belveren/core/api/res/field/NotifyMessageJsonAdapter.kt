/*
 * Decodes a JSON object into a NotifyMessage, where MsgID is the only constructor argument and the
 * other fields are mutable properties with their own defaults. The keys MsgID, Action, IsRead and
 * MsgType reject explicit nulls, while the three String keys accept null. After the scan, the
 * object is built from MsgID, and each other value is copied in only if its key appeared. Absent
 * keys therefore keep the property defaults. Output and toString go to JniLib1708582744.
 */
package tw.com.belveren.core.api.res.field

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi Code-Gen style adapter for [NotifyMessage].
 */
class NotifyMessageJsonAdapter(moshi: Moshi) : JsonAdapter<NotifyMessage>() {

    /**
     * The index order here, not the property order of NotifyMessage, sets the numbers used in the
     * when of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "MsgID",
        "Action",
        "ActionData",
        "CreateDate",
        "IsRead",
        "MsgType",
        "Subject"
    )

    private val longAdapter = moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(), "MsgID")
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "Action")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "ActionData")

    override fun fromJson(reader: JsonReader): NotifyMessage {
        var msgID: Long? = null
        var action: Int? = null
        var actionData: String? = null
        var createDate: String? = null
        var isRead: Int? = null
        var msgType: Int? = null
        var subject: String? = null

        // These flags record that a String key was present even when its value was null, because a
        // null local alone cannot tell an absent key from an explicit null.
        var readActionData = false
        var readCreateDate = false
        var readSubject = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> msgID = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("MsgID", "MsgID", reader)
                1 -> action = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Action", "Action", reader)
                2 -> {
                    actionData = nullableStringAdapter.fromJson(reader)
                    readActionData = true
                }

                3 -> {
                    createDate = nullableStringAdapter.fromJson(reader)
                    readCreateDate = true
                }

                4 -> isRead = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("IsRead", "IsRead", reader)
                5 -> msgType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("MsgType", "MsgType", reader)
                6 -> {
                    subject = nullableStringAdapter.fromJson(reader)
                    readSubject = true
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only MsgID must be present; if it is missing, missingProperty is thrown before any other
        // field is assigned.
        val result = NotifyMessage(
            msgID = msgID ?: throw Util.missingProperty("MsgID", "MsgID", reader)
        ).apply {
            // Example: {"MsgID":5,"Subject":null} leaves action, isRead and msgType at their
            // default 0, and sets subject to null because readSubject is true.
            this.action = action ?: this.action
            if (readActionData) this.actionData = actionData
            if (readCreateDate) this.createDate = createDate
            this.isRead = isRead ?: this.isRead
            this.msgType = msgType ?: this.msgType
            if (readSubject) this.subject = subject
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: NotifyMessage?) {
        JniLib1708582744.cV(this, writer, value, 1377)
    }

    override fun toString(): String {
        return JniLib1708582744.cL(this, 1378) as String
    }
}
