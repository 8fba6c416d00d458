/*
 * Reads a JSON object into a ResGetMaintainStatus, one name at a time, matching each name against
 * a fixed list and skipping any name not on it. ItemList must be present and non-null. RtnCode and
 * RtnMsg may be absent but must not be JSON null. Only after the object is closed is the instance
 * built from ItemList. The return code and message are then copied onto it only where they were
 * read, so the defaults already on the object remain otherwise.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import tw.com.belveren.core.api.res.field.MaintainItem

class ResGetMaintainStatusJsonAdapter(moshi: Moshi) : JsonAdapter<ResGetMaintainStatus>() {
  /**
   * selectName returns this list's positions, 0 to 2, so reordering or inserting a name changes
   * which when branch handles which key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ItemList", "RtnCode", "RtnMsg")

  private val arrayListOfMaintainItemAdapter: JsonAdapter<ArrayList<MaintainItem>> =
      moshi.adapter(Types.newParameterizedType(ArrayList::class.java, MaintainItem::class.java),
      emptySet(), "ItemList")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "RtnCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "RtnMsg")

  override fun fromJson(reader: JsonReader): ResGetMaintainStatus {
    var itemList: ArrayList<MaintainItem>? = null
    var rtnCode: Int? = null
    var rtnMsg: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here fails at once with unexpectedNull, while a missing ItemList key is
        // caught only after the loop, by missingProperty.
        0 -> itemList = arrayListOfMaintainItemAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("ItemList", "ItemList", reader)
        1 -> rtnCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnCode",
            "RtnCode", reader)
        2 -> rtnMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnMsg",
            "RtnMsg", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ResGetMaintainStatus(
        ItemList = itemList ?: throw Util.missingProperty("ItemList", "ItemList", reader)
    ).apply {
      // An absent key leaves the value the constructed object already had, so {"ItemList":[]}
      // yields the default rtnCode rather than null.
      this.rtnCode = rtnCode ?: this.rtnCode
      this.rtnMsg = rtnMsg ?: this.rtnMsg
    }
  }

  override fun toJson(writer: JsonWriter, value_: ResGetMaintainStatus?) {
    JniLib1708582744.cV(this, writer, value_, 1581)
  }

  override fun toString(): String = JniLib1708582744.cL(this, 1582) as String
}
