/*
 * Decodes a MaintainItem from a JSON object in which all four keys are required and none may be
 * null. One string adapter is shared by ItemID, ItemName and Description, and the int adapter
 * reads Status. Keys outside the table are skipped. Each required field can fail in two ways: an
 * explicit null throws while reading, and an absent key throws when the object is built.
 */
package tw.com.belveren.core.api.res.field

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MaintainItemJsonAdapter(moshi: Moshi) : JsonAdapter<MaintainItem>() {
    private val options = JsonReader.Options.of("ItemID", "ItemName", "Status", "Description")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "ItemID")
    /**
     * A JSON number with a fraction, such as 1.5, makes the int adapter throw rather than
     * truncate.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "Status")

    override fun fromJson(reader: JsonReader): MaintainItem {
        reader.beginObject()
        var ItemID: String? = null
        var ItemName: String? = null
        // Each local stays null until its key is read, which is how a missing key is told apart
        // after the loop.
        var Status: Int? = null
        var Description: String? = null
        while(reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> ItemID = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("ItemID", "ItemID", reader)
                1 -> ItemName = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("ItemName", "ItemName", reader)
                2 -> Status = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("Status", "Status", reader)
                3 -> Description = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("Description", "Description", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"ItemID":"1","ItemName":"x","Status":2} the loop ends with Description still null,
        // so construction throws missingProperty for Description.
        return MaintainItem(
                ItemID = ItemID ?:
                        throw Util.missingProperty("ItemID", "ItemID", reader),
                ItemName = ItemName ?:
                        throw Util.missingProperty("ItemName", "ItemName", reader),
                Status = Status ?:
                        throw Util.missingProperty("Status", "Status", reader),
                Description = Description ?:
                        throw Util.missingProperty("Description", "Description", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MaintainItem?) {
        JniLib1708582744.cV(this, writer, value, 1369)
    }

    override fun toString(): String = JniLib1708582744.cL(this, 1370) as String
}
