/*
 * Reads a ReqEditMemberToken from a JSON object with Moshi. fromJson collects mode, pushToken and
 * the inherited request fields into locals. It then builds the object with the plain constructor
 * when pushToken was present. Otherwise it uses a reflected constructor that takes a default
 * bitmask, which is cached in constructorRef after the first lookup. Inherited fields are copied
 * onto the result afterwards, and only for keys that were read.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReqEditMemberTokenJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ReqEditMemberToken>() {
  /**
   * Positions 0 and 1 are the constructor parameters; positions 2 through 11 are the inherited
   * fields assigned after construction.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("mode", "pushToken",
      "AppName", "DeviceInfo", "IsSimulator", "Language", "OS", "OSVersion", "SessionID",
      "Timestamp", "UUID", "Vers")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "mode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "pushToken")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "OS")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "SessionID")

  /**
   * Volatile so a constructor stored by one thread is seen by others; two threads may both look it
   * up and each store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<ReqEditMemberToken>? = null

  override fun fromJson(reader: JsonReader): ReqEditMemberToken {
    reader.beginObject()
    // Bit 1 is cleared once pushToken is read; a set bit makes the constructor use its default
    var mask0 = -1
    var mode: Int? = null
    var pushToken: String? = null
    var AppName: String? = null
    var DeviceInfo: String? = null
    var IsSimulator: Int? = null
    var Language: String? = null
    var OS: Int? = null
    var OS_set = false
    var OSVersion: String? = null
    var SessionID: String? = null
    var SessionID_set = false
    var Timestamp: String? = null
    var UUID: String? = null
    var Vers: String? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // mode has no default, so a JSON null throws here, and an absent key throws
        // missingProperty when the object is built.
        0 -> mode = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("mode", "mode", reader)
        1 -> {
          pushToken = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("pushToken", "pushToken", reader)
          // Example: -1 and 2.inv() is all ones except bit 1, which equals -3, the value checked
          // after the loop.
          mask0 = mask0 and 2.inv()
        }
        2 -> AppName = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("AppName", "AppName", reader)
        3 -> DeviceInfo = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("DeviceInfo", "DeviceInfo", reader)
        4 -> IsSimulator = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("IsSimulator", "IsSimulator", reader)
        5 -> Language = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("Language", "Language", reader)
        6 -> {
          OS = nullableIntAdapter.fromJson(reader)
          OS_set = true
        }
        7 -> OSVersion = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("OSVersion", "OSVersion", reader)
        8 -> {
          SessionID = nullableStringAdapter.fromJson(reader)
          SessionID_set = true
        }
        9 -> Timestamp = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("Timestamp", "Timestamp", reader)
        10 -> UUID = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("UUID", "UUID", reader)
        11 -> Vers = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("Vers", "Vers", reader)
      }
    }
    reader.endObject()

    val result: ReqEditMemberToken
    // -3 means pushToken was read and no default is needed; the cast holds because bit 1 is
    // cleared only after a non-null read.
    if (mask0 == -3) {
      result = ReqEditMemberToken(
          mode = mode ?: throw Util.missingProperty("mode", "mode", reader),
          pushToken = pushToken as String
      )
    } else {
      // Without pushToken, the mask still has bit 1 set, so the synthetic constructor substitutes
      // "" for it; the trailing null fills the DEFAULT_CONSTRUCTOR_MARKER slot.
      val localConstructor: Constructor<ReqEditMemberToken> = this.constructorRef
          ?: ReqEditMemberToken::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      result = localConstructor.newInstance(
          mode ?: throw Util.missingProperty("mode", "mode", reader),
          pushToken,
          mask0,
          null
      )
    }

    // Absent string and IsSimulator keys keep their current values, while OS and SessionID are
    // overwritten whenever their key appeared, including with null.
    result.apply {
      this.AppName = AppName ?: this.AppName
      this.DeviceInfo = DeviceInfo ?: this.DeviceInfo
      this.IsSimulator = IsSimulator ?: this.IsSimulator
      this.Language = Language ?: this.Language
      if (OS_set) {
        this.OS = OS
      }
      this.OSVersion = OSVersion ?: this.OSVersion
      if (SessionID_set) {
        this.SessionID = SessionID
      }
      this.Timestamp = Timestamp ?: this.Timestamp
      this.UUID = UUID ?: this.UUID
      this.Vers = Vers ?: this.Vers
    }

    return result
  }

  /**
   * Writing is passed to JniLib1708582744.cV with the adapter, writer, value and a fixed number;
   * the child adapters are used only for reading.
   */
  override fun toJson(writer: JsonWriter, value: ReqEditMemberToken?) {
    JniLib1708582744.cV(this, writer, value, 1077)
  }

  override fun toString(): String = JniLib1708582744.cL(this, 1078) as String
}
