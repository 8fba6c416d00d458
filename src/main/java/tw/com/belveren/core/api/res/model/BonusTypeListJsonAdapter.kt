/*
 * Converts BonusTypeList to and from JSON objects with Moshi. fromJson accepts keys in any order,
 * maps each through options to an index, and stores the value in a nullable local. The three
 * required fields are checked both for explicit null while reading and for absence after the
 * object closes. The ten optional fields are passed on as read, null included. toJson writes all
 * thirteen keys in the order of the constructor. Each typed adapter is fetched once from Moshi and
 * shared by every field of that type.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BonusTypeListJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BonusTypeList>() {
  /**
   * Each name's position is the index that selectName returns, so this order must match the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("BonusID",
      "BonusName", "Bonus", "BonusAmount", "DiscountAmt", "RealAmount", "BonusStatus",
      "SwitchStatus", "DisableDesc", "SwitchMsg", "SoonPoints", "SoonDeadline", "IsSwitchOn")

  /**
   * Shared by the required BonusID and Bonus fields.
   */
  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.java, emptySet(), "BonusID")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "BonusName")

  /**
   * The boxed Integer type lets this adapter read and write null, unlike the primitive Int.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "BonusAmount")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "DisableDesc")

  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "SoonPoints")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "IsSwitchOn")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("BonusTypeList").append(')') }

  override fun fromJson(reader: JsonReader): BonusTypeList {
    var BonusID: Long? = null
    var bonusName: String? = null
    var bonus: Long? = null
    var bonusAmount: Int? = null
    var discountAmt: Int? = null
    var realAmount: Int? = null
    var bonusStatus: Int? = null
    var switchStatus: Int? = null
    var disableDesc: String? = null
    var switchMsg: String? = null
    var soonPoints: Long? = null
    var soonDeadline: String? = null
    var isSwitchOn: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required field throws at once, naming the field and the reader's path.
        0 -> BonusID = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("BonusID",
            "BonusID", reader)
        1 -> bonusName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("BonusName",
            "BonusName", reader)
        2 -> bonus = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Bonus", "Bonus",
            reader)
        // For optional fields, an explicit null and a missing key both leave the local null, so
        // the object cannot tell the two cases apart.
        3 -> bonusAmount = nullableIntAdapter.fromJson(reader)
        4 -> discountAmt = nullableIntAdapter.fromJson(reader)
        5 -> realAmount = nullableIntAdapter.fromJson(reader)
        6 -> bonusStatus = nullableIntAdapter.fromJson(reader)
        7 -> switchStatus = nullableIntAdapter.fromJson(reader)
        8 -> disableDesc = nullableStringAdapter.fromJson(reader)
        9 -> switchMsg = nullableStringAdapter.fromJson(reader)
        10 -> soonPoints = nullableLongAdapter.fromJson(reader)
        11 -> soonDeadline = nullableStringAdapter.fromJson(reader)
        12 -> isSwitchOn = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both name and value of an unknown key keeps the reader aligned on the next
          // key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // A required key that never appeared throws missingProperty here; for example, JSON with only
    // BonusName and Bonus fails on BonusID.
    return BonusTypeList(
        BonusID ?: throw Util.missingProperty("BonusID", "BonusID", reader),
        bonusName ?: throw Util.missingProperty("BonusName", "BonusName", reader),
        bonus ?: throw Util.missingProperty("Bonus", "Bonus", reader),
        bonusAmount,
        discountAmt,
        realAmount,
        bonusStatus,
        switchStatus,
        disableDesc,
        switchMsg,
        soonPoints,
        soonDeadline,
        isSwitchOn)
  }

  /**
   * A null BonusTypeList is rejected rather than written; wrapping the adapter with nullSafe() is
   * the way to allow it.
   */
  override fun toJson(writer: JsonWriter, value: BonusTypeList?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("BonusID")
    longAdapter.toJson(writer, value.BonusID)
    writer.name("BonusName")
    stringAdapter.toJson(writer, value.BonusName)
    writer.name("Bonus")
    longAdapter.toJson(writer, value.Bonus)
    // Null optional values are handed to the writer as null, and the writer's serializeNulls
    // setting decides whether the key appears.
    writer.name("BonusAmount")
    nullableIntAdapter.toJson(writer, value.BonusAmount)
    writer.name("DiscountAmt")
    nullableIntAdapter.toJson(writer, value.DiscountAmt)
    writer.name("RealAmount")
    nullableIntAdapter.toJson(writer, value.RealAmount)
    writer.name("BonusStatus")
    nullableIntAdapter.toJson(writer, value.BonusStatus)
    writer.name("SwitchStatus")
    nullableIntAdapter.toJson(writer, value.SwitchStatus)
    writer.name("DisableDesc")
    nullableStringAdapter.toJson(writer, value.DisableDesc)
    writer.name("SwitchMsg")
    nullableStringAdapter.toJson(writer, value.SwitchMsg)
    writer.name("SoonPoints")
    nullableLongAdapter.toJson(writer, value.SoonPoints)
    writer.name("SoonDeadline")
    nullableStringAdapter.toJson(writer, value.SoonDeadline)
    writer.name("IsSwitchOn")
    nullableBooleanAdapter.toJson(writer, value.IsSwitchOn)
    writer.endObject()
  }
}
