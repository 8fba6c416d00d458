/*
 * Reads a ReqCheckQA from a JSON object with Moshi. fromJson walks the object, maps each name
 * through options to a slot, and decodes it with one of the shared per-type adapters. It then
 * builds the object through one of two constructors, depending on whether QuestionList appeared,
 * and copies the remaining fields onto it. Writing and toString hand the adapter and a number to
 * JniLib1708582744. The only mutable state kept between calls is the cached constructor.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

import tw.com.belveren.core.api.res.model.Question

/**
 * moshi is only used while the adapter fields are initialized; the adapter does not keep it.
 */
class ReqCheckQAJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReqCheckQA>() {
    /**
     * Caches the synthetic default-argument constructor found by reflection; volatile so other
     * threads see it once set, and a race merely repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ReqCheckQA>? = null

    /**
     * The index of each name here is the value selectName returns, so this order must match the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Idno",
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
        "Vers")

    /**
     * One String adapter serves every non-null string field; the field name passed here is the one
     * Moshi uses in error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "Idno")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "QuestionID")

    private val arrayListOfQuestionAdapter: JsonAdapter<java.util.ArrayList<Question>> =
        moshi.adapter(Types.newParameterizedType(java.util.ArrayList::class.java, Question::class.java),
            emptySet(), "QuestionList")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "IsSimulator")

    /**
     * Uses the boxed Int type, so a JSON null decodes to null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "OS")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "SessionID")

    /**
     * Names may arrive in any order, and a repeated name overwrites the earlier value. Idno,
     * QuestionID and Answer must be present, and a JSON null in any non-nullable field throws.
     */
    override fun fromJson(reader: JsonReader): ReqCheckQA? {
        var idno: String? = null
        var questionID: Long? = null
        var answer: String? = null
        var questionList: java.util.ArrayList<Question>? = null
        var appName: String? = null
        var deviceInfo: String? = null
        var isSimulator: Int? = null
        var language: String? = null
        var os: Int? = null
        var osVersion: String? = null
        var sessionID: String? = null
        var timestamp: String? = null
        var uuid: String? = null
        var vers: String? = null
        // These flags tell an absent OS or SessionID apart from an explicit null, since both leave
        // the variable null.
        var osSet = false
        var sessionIDSet = false
        // Bit 3 is cleared once QuestionList has been read
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown names are dropped along with their whole value, nested or not.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    idno = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("Idno",
                            "Idno",
                            reader)
                }
                1 -> {
                    questionID = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("QuestionID",
                            "QuestionID",
                            reader)
                }
                2 -> {
                    answer = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("Answer",
                            "Answer",
                            reader)
                }
                3 -> {
                    questionList = this.arrayListOfQuestionAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("QuestionList",
                            "QuestionList",
                            reader)
                    // 0xfffffff7 is -1 with bit 3 cleared, which is -9; QuestionList is the fourth
                    // constructor parameter, at index 3.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    appName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("AppName",
                            "AppName",
                            reader)
                }
                5 -> {
                    deviceInfo = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("DeviceInfo",
                            "DeviceInfo",
                            reader)
                }
                6 -> {
                    isSimulator = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("IsSimulator",
                            "IsSimulator",
                            reader)
                }
                7 -> {
                    language = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("Language",
                            "Language",
                            reader)
                }
                8 -> {
                    os = this.nullableIntAdapter.fromJson(reader)
                    osSet = true
                }
                9 -> {
                    osVersion = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("OSVersion",
                            "OSVersion",
                            reader)
                }
                10 -> {
                    sessionID = this.nullableStringAdapter.fromJson(reader)
                    sessionIDSet = true
                }
                11 -> {
                    timestamp = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("Timestamp",
                            "Timestamp",
                            reader)
                }
                12 -> {
                    uuid = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("UUID",
                            "UUID",
                            reader)
                }
                13 -> {
                    vers = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("Vers",
                            "Vers",
                            reader)
                }
            }
        }

        reader.endObject()
        val result: ReqCheckQA
        // This is equal only when QuestionList was read, so all four arguments are supplied and
        // the plain constructor is used. The cast cannot fail here, because a null QuestionList
        // would already have thrown.
        if (mask0 == 0xfffffff7.toInt()) {
            // Arguments are checked in order, so when several are missing the error names the
            // first: Idno before QuestionID before Answer.
            result = ReqCheckQA(idno
                ?: throw Util.missingProperty("Idno",
                    "Idno",
                    reader), questionID
                ?: throw Util.missingProperty("QuestionID",
                    "QuestionID",
                    reader), answer
                ?: throw Util.missingProperty("Answer",
                    "Answer",
                    reader), questionList as java.util.ArrayList<Question>)
        } else {
            // QuestionList was absent: use the synthetic constructor so its default value applies
            val localConstructor: Constructor<ReqCheckQA> = this.constructorRef
                ?: ReqCheckQA::class.java.getDeclaredConstructor(String::class.java,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    java.util.ArrayList::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Example: if QuestionList is absent, mask0 stays -1, so bit 3 is set and Kotlin's
            // default for QuestionList replaces the null passed here. The trailing null fills the
            // marker parameter.
            result = localConstructor.newInstance(idno
                ?: throw Util.missingProperty("Idno",
                    "Idno",
                    reader), questionID
                ?: throw Util.missingProperty("QuestionID",
                    "QuestionID",
                    reader), answer
                ?: throw Util.missingProperty("Answer",
                    "Answer",
                    reader), questionList,
                mask0,
                null)
        }
        // Body properties are set after construction; for the non-null ones, an absent value keeps
        // whatever the constructor left.
        return result.apply {
            this.AppName = appName ?: this.AppName
            this.DeviceInfo = deviceInfo ?: this.DeviceInfo
            this.IsSimulator = isSimulator ?: this.IsSimulator
            this.Language = language ?: this.Language
            // Assigned whenever OS appeared, so an explicit JSON null clears it while a missing
            // key keeps the default.
            if (osSet) {
                this.OS = os
            }

            this.OSVersion = osVersion ?: this.OSVersion
            if (sessionIDSet) {
                this.SessionID = sessionID
            }

            this.Timestamp = timestamp ?: this.Timestamp
            this.UUID = uuid ?: this.UUID
            this.Vers = vers ?: this.Vers
        }
    }

    override fun toJson(writer: JsonWriter, value: ReqCheckQA?) {
        // Writing is not done in this class; the adapter, writer, value and 1021 are passed to
        // JniLib1708582744.cV.
        JniLib1708582744.cV(this,
            writer,
            value,
            1021)
    }

    override fun toString(): String {
        val description = JniLib1708582744.cL(this,
            1022)
        // The cast throws ClassCastException if the call returns anything other than a String.
        return description as String
    }
}
