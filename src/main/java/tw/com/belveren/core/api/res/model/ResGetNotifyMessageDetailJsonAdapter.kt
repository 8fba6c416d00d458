/*
 * Moshi adapter converting notification-detail JSON to ResGetNotifyMessageDetail and back.
 * fromJson collects each known key into a local and rejects JSON null for MsgType, CreateDate,
 * Action, RtnCode and RtnMsg. It also tracks in a bit mask whether ActionData appeared. When it
 * did, the primary constructor runs directly; otherwise a reflectively found synthetic constructor
 * is called with the mask so the ActionData default applies. RtnCode and RtnMsg are then copied
 * onto the result only if present, and toJson writes the nine model fields but not those two.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResGetNotifyMessageDetailJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResGetNotifyMessageDetail>() {
  /**
   * Positions in this list are the indices matched in fromJson, from 0 for MsgType through 10 for
   * RtnMsg.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("MsgType", "Content",
      "CreateDate", "Img", "InAppPath", "Subject", "Action", "ActionData", "WebViewUrl", "RtnCode",
      "RtnMsg")

  /**
   * Also used for Action and RtnCode.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "MsgType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "Content")

  /**
   * Also used for RtnMsg; with both fields a JSON null throws.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "CreateDate")

  /**
   * Cached reflective constructor, looked up on first need; volatile so other threads see the
   * stored reference.
   */
  @Volatile
  private var constructorRef: Constructor<ResGetNotifyMessageDetail>? = null

  override fun fromJson(reader: JsonReader): ResGetNotifyMessageDetail {
    // Bit 7 stays set while ActionData is absent, so its default applies
    var mask0 = -1
    var msgType: Int? = null
    var content: String? = null
    var createDate: String? = null
    var img: String? = null
    var inAppPath: String? = null
    var subject: String? = null
    var action: Int? = null
    var actionData: String? = null
    var webViewUrl: String? = null
    var RtnCode: Int? = null
    var RtnMsg: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> msgType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("MsgType",
            "MsgType", reader)
        1 -> content = nullableStringAdapter.fromJson(reader)
        2 -> createDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("CreateDate",
            "CreateDate", reader)
        3 -> img = nullableStringAdapter.fromJson(reader)
        4 -> inAppPath = nullableStringAdapter.fromJson(reader)
        5 -> subject = nullableStringAdapter.fromJson(reader)
        6 -> action = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Action", "Action",
            reader)
        7 -> {
          actionData = nullableStringAdapter.fromJson(reader)
          // Clearing bit 7 marks ActionData as given even when its value is JSON null, so an
          // explicit null overrides the default.
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> webViewUrl = nullableStringAdapter.fromJson(reader)
        9 -> RtnCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnCode",
            "RtnCode", reader)
        10 -> RtnMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnMsg",
            "RtnMsg", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result: ResGetNotifyMessageDetail
    // -129 is -1 with only bit 7 cleared, meaning ActionData was supplied; for example, an object
    // containing ActionData ends with mask0 = -129 and skips reflection.
    if (mask0 == -129) {
      result = ResGetNotifyMessageDetail(
          MsgType = msgType ?: throw Util.missingProperty("MsgType", "MsgType", reader),
          Content = content,
          CreateDate = createDate ?: throw Util.missingProperty("CreateDate", "CreateDate", reader),
          Img = img,
          InAppPath = inAppPath,
          Subject = subject,
          Action = action ?: throw Util.missingProperty("Action", "Action", reader),
          ActionData = actionData,
          WebViewUrl = webViewUrl
      )
    } else {
      // The lookup is not synchronized, so two threads may each resolve and store it. Its
      // parameters are the nine constructor types followed by an Int for the mask and the marker
      // type.
      val localConstructor: Constructor<ResGetNotifyMessageDetail> = this.constructorRef ?:
          ResGetNotifyMessageDetail::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // With bit 7 still set, the synthetic constructor ignores the null actionData and uses the
      // declared default; the trailing null fills the marker slot.
      result = localConstructor.newInstance(
          msgType ?: throw Util.missingProperty("MsgType", "MsgType", reader),
          content,
          createDate ?: throw Util.missingProperty("CreateDate", "CreateDate", reader),
          img,
          inAppPath,
          subject,
          action ?: throw Util.missingProperty("Action", "Action", reader),
          actionData,
          webViewUrl,
          mask0,
          null
      )
    }
    // A missing RtnCode or RtnMsg leaves whatever value construction assigned.
    return result.apply {
      this.RtnCode = RtnCode ?: this.RtnCode
      this.RtnMsg = RtnMsg ?: this.RtnMsg
    }
  }

  override fun toJson(writer: JsonWriter, value: ResGetNotifyMessageDetail?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("MsgType")
    intAdapter.toJson(writer, value.MsgType)
    writer.name("Content")
    nullableStringAdapter.toJson(writer, value.Content)
    writer.name("CreateDate")
    stringAdapter.toJson(writer, value.CreateDate)
    writer.name("Img")
    nullableStringAdapter.toJson(writer, value.Img)
    writer.name("InAppPath")
    nullableStringAdapter.toJson(writer, value.InAppPath)
    writer.name("Subject")
    nullableStringAdapter.toJson(writer, value.Subject)
    writer.name("Action")
    intAdapter.toJson(writer, value.Action)
    writer.name("ActionData")
    nullableStringAdapter.toJson(writer, value.ActionData)
    writer.name("WebViewUrl")
    nullableStringAdapter.toJson(writer, value.WebViewUrl)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ResGetNotifyMessageDetail").append(')') }
}
