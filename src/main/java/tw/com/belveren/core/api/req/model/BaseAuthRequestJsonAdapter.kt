/*
 * Converts BaseAuthRequest to and from JSON with Moshi, covering its four constructor properties
 * and the ten it inherits from BaseRequest. fromJson reads keys in any order into locals and
 * tracks the constructor arguments it has seen in a bit mask. It then builds the object through
 * either the primary constructor or a cached defaults-aware one, and copies in the inherited
 * values afterwards. toJson writes all fourteen keys in a fixed order.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import tw.com.belveren.core.api.res.model.Question

class BaseAuthRequestJsonAdapter(moshi: Moshi) : JsonAdapter<BaseAuthRequest>() {
    @Volatile
    private var constructorRef: Constructor<BaseAuthRequest>? = null

    /**
     * Key order fixes the indices selectName returns: 0 to 3 are the constructor properties and 4
     * to 13 the inherited ones, so fromJson's branches must follow any reordering.
     */
    private val options = JsonReader.Options.of(
        "Email",
        "QuestionID",
        "Answer",
        "QuestionList",
        "AppName",
        "DeviceInfo",
        "IsSimulator",
        "Language",
        "OS",
        "OSVersion",
        "SessionID",
        "Timestamp",
        "UUID",
        "Vers"
    )

    /**
     * Shared by every non-null string key, not only Email, on both the read and write paths.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "Email")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "QuestionID")

    private val arrayListOfQuestionAdapter = moshi.adapter<ArrayList<Question>>(
        Types.newParameterizedType(ArrayList::class.java, Question::class.java),
        emptySet(),
        "QuestionList"
    )
    /**
     * fromJson pairs the non-null Int and String adapters with unexpectedNull checks, while the
     * boxed Int and nullable String adapters serve OS and SessionID, the only keys that may hold
     * JSON null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "IsSimulator")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "OS")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "SessionID")

    override fun toString(): String = "GeneratedJsonAdapter(BaseAuthRequest)"

    /**
     * Skips unknown keys, keeps the last value of a repeated key, and throws through
     * Util.unexpectedNull when a non-nullable key is explicitly null.
     */
    override fun fromJson(reader: JsonReader): BaseAuthRequest {
        var appName: String? = null
        var deviceInfo: String? = null
        var isSimulator: Int? = null
        var language: String? = null
        var oS: Int? = null
        var oSVersion: String? = null
        var sessionId: String? = null
        var timestamp: String? = null
        var uUID: String? = null
        var vers: String? = null
        var email: String? = null
        // Starts at 0L, not null, so the defaults-aware constructor always gets a value it can
        // unbox into its primitive long parameter, even when the mask tells it to ignore that
        // value.
        var questionId: Long? = 0L
        var answer: String? = null
        var questionList: ArrayList<Question>? = null
        // A null local alone cannot tell an explicit JSON null from a missing key, so these record
        // whether OS and SessionID appeared.
        var oSSet = false
        var sessionIdSet = false
        // Each cleared bit marks a constructor argument that was read from JSON
        var flag = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Consumes the name and its whole value, including nested structures, so the
                    // reader stays aligned on the next key.
                    reader.skipName(); reader.skipValue(); continue
                }
                0 -> {
                    email = stringAdapter.fromJson(reader)
                    if (null == email) {
                        throw Util.unexpectedNull("Email", "Email", reader)
                    } else {
                        // Email clears bit value 1; QuestionID, Answer and QuestionList clear 2, 4
                        // and 8 the same way.
                        flag = flag and 1.inv(); continue
                    }
                }
                1 -> {
                    questionId = longAdapter.fromJson(reader)
                    if (null == questionId) {
                        throw Util.unexpectedNull("QuestionID", "QuestionID", reader)
                    } else {
                        flag = flag and 2.inv(); continue
                    }
                }
                2 -> {
                    answer = stringAdapter.fromJson(reader)
                    if (null == answer) {
                        throw Util.unexpectedNull("Answer", "Answer", reader)
                    } else {
                        flag = flag and 4.inv(); continue
                    }
                }
                3 -> {
                    questionList = arrayListOfQuestionAdapter.fromJson(reader)
                    if (null == questionList) {
                        throw Util.unexpectedNull("QuestionList", "QuestionList", reader)
                    } else {
                        flag = flag and 8.inv(); continue
                    }
                }
                4 -> {
                    appName = stringAdapter.fromJson(reader)
                    if (appName == null) {
                        throw Util.unexpectedNull("AppName", "AppName", reader)
                    }
                }
                5 -> {
                    deviceInfo = stringAdapter.fromJson(reader)
                    if (null == deviceInfo) {
                        throw Util.unexpectedNull("DeviceInfo", "DeviceInfo", reader)
                    }
                }
                6 -> {
                    isSimulator = intAdapter.fromJson(reader)
                    if (isSimulator == null) {
                        throw Util.unexpectedNull("IsSimulator", "IsSimulator", reader)
                    }
                }
                7 -> {
                    language = stringAdapter.fromJson(reader)
                    if (null == language) {
                        throw Util.unexpectedNull("Language", "Language", reader)
                    }
                }

                8 -> {
                    // There is no null check here: a JSON null is kept and, through oSSet, later
                    // overwrites OS.
                    oS = nullableIntAdapter.fromJson(reader)
                    oSSet = true
                }

                9 -> {
                    oSVersion = stringAdapter.fromJson(reader)
                    if (null == oSVersion) {
                        throw Util.unexpectedNull("OSVersion", "OSVersion", reader)
                    }
                }

                10 -> {
                    sessionId = nullableStringAdapter.fromJson(reader)
                    sessionIdSet = true
                }

                11 -> {
                    timestamp = stringAdapter.fromJson(reader)
                    if (null == timestamp) {
                        throw Util.unexpectedNull("Timestamp", "Timestamp", reader)
                    }
                }

                12 -> {
                    uUID = stringAdapter.fromJson(reader)
                    if (uUID == null) {
                        throw Util.unexpectedNull("UUID", "UUID", reader)
                    }
                }

                13 -> {
                    vers = stringAdapter.fromJson(reader)
                    if (null == vers) {
                        throw Util.unexpectedNull("Vers", "Vers", reader)
                    }
                }
            }
        }
        reader.endObject()
        // -16 is -1 with its low four bits cleared, so all four constructor keys were read. JSON
        // with only Email and Answer leaves flag at -6 and takes the else branch.
        if (flag == -16) {

            // Each branch above threw on null, so these !! assertions hold.
            return BaseAuthRequest(
                email!!,
                questionId!!,
                answer!!,
                questionList!!
            ).let {
                // Inherited properties are not constructor parameters, so they are set afterwards;
                // ?: keeps the existing value when a key was absent.
                it.AppName = appName ?: it.AppName
                it.DeviceInfo = deviceInfo ?: it.DeviceInfo
                it.IsSimulator = isSimulator ?: it.IsSimulator
                it.Language = language ?: it.Language
                // Only a key that was present, even with JSON null, replaces OS.
                if (oSSet) {
                    it.OS = oS
                }
                it.OSVersion = oSVersion ?: it.OSVersion
                if (sessionIdSet) {
                    it.SessionID = sessionId
                }
                it.Timestamp = timestamp ?: it.Timestamp
                it.UUID = uUID ?: it.UUID
                it.Vers = vers ?: it.Vers
                it
            }
        } else {
            // Here some constructor key was missing. Kotlin's defaults-aware constructor takes the
            // mask as an extra Int, and each set bit selects the declared default for that
            // argument. With flag -6, bits 2 and 8 are set, so QuestionID becomes 0L and
            // QuestionList an empty list.
            @Suppress("DEPRECATION")
            return Util.DEFAULT_CONSTRUCTOR_MARKER.let {
                var localConstructor = this.constructorRef
                if (localConstructor == null) {
                    // The parameter types must match that constructor exactly: the four property
                    // types, an Int mask, then the marker class. Any change to BaseAuthRequest's
                    // constructor needs the same change here.
                    localConstructor = BaseAuthRequest::class.java.getDeclaredConstructor(
                        *arrayOf(
                            String::class.java,
                            Long::class.javaPrimitiveType,
                            String::class.java,
                            ArrayList::class.java,
                            Int::class.java,
                            it
                        )
                    )!!.apply {
                        this@BaseAuthRequestJsonAdapter.constructorRef = this
                    }
                }
                // An absent String or list is passed as null; its mask bit makes the constructor
                // substitute the default. The trailing null fills the marker slot.
                localConstructor!!.newInstance(
                    email,
                    questionId,
                    answer,
                    questionList,
                    flag,
                    null
                ).let {
                    // This mirrors the copy in the direct branch, and the two must be kept in
                    // step.
                    it.AppName = appName ?: it.AppName
                    it.DeviceInfo = deviceInfo ?: it.DeviceInfo
                    it.IsSimulator = isSimulator ?: it.IsSimulator
                    it.Language = language ?: it.Language
                    if (oSSet) {
                        it.OS = oS
                    }
                    it.OSVersion = oSVersion ?: it.OSVersion
                    if (sessionIdSet) {
                        it.SessionID = sessionId
                    }
                    it.Timestamp = timestamp ?: it.Timestamp
                    it.UUID = uUID ?: it.UUID
                    it.Vers = vers ?: it.Vers
                    it
                }
            }
        }
    }

    /**
     * Writes the own properties and then the inherited ones, each under the key fromJson reads. A
     * null value throws instead of being written. Whether a null OS or SessionID appears in the
     * output depends on the writer's null settings.
     */
    override fun toJson(writer: JsonWriter, value: BaseAuthRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("Email")
            this.stringAdapter.toJson(writer, value.Email)
            writer.name("QuestionID")
            this.longAdapter.toJson(writer, value.QuestionID.toLong())
            writer.name("Answer")
            this.stringAdapter.toJson(writer, value.Answer)
            writer.name("QuestionList")
            this.arrayListOfQuestionAdapter.toJson(writer, value.QuestionList)
            writer.name("AppName")
            this.stringAdapter.toJson(writer, value.AppName)
            writer.name("DeviceInfo")
            this.stringAdapter.toJson(writer, value.DeviceInfo)
            writer.name("IsSimulator")
            this.intAdapter.toJson(writer, value.IsSimulator)
            writer.name("Language")
            this.stringAdapter.toJson(writer, value.Language)
            writer.name("OS")
            this.nullableIntAdapter.toJson(writer, value.OS)
            writer.name("OSVersion")
            this.stringAdapter.toJson(writer, value.OSVersion)
            writer.name("SessionID")
            this.nullableStringAdapter.toJson(writer, value.SessionID)
            writer.name("Timestamp")
            this.stringAdapter.toJson(writer, value.Timestamp)
            writer.name("UUID")
            this.stringAdapter.toJson(writer, value.UUID)
            writer.name("Vers")
            this.stringAdapter.toJson(writer, value.Vers)
            writer.endObject()
        }
    }
}
