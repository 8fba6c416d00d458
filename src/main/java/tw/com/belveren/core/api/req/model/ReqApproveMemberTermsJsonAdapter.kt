/*
 * Reads a JSON object into a ReqApproveMemberTerms, holding each value in a local until the object
 * ends. The four constructor values are tracked in mask0, which chooses between the plain
 * constructor and a cached reflective call to the Kotlin defaults constructor. The remaining
 * values are then assigned as properties on the built object. mask1 records whether OS or
 * SessionID appeared, so an explicit JSON null can be told apart from an absent key. Writing and
 * toString go through JniLib1708582744.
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
import tw.com.belveren.core.api.res.model.item.Term

class ReqApproveMemberTermsJsonAdapter(moshi: Moshi) : JsonAdapter<ReqApproveMemberTerms>() {
    @Volatile
    private var constructorRef: Constructor<ReqApproveMemberTerms>? = null
    /**
     * selectName returns an index into this list, so the when branches in fromJson depend on this
     * exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "MemberTermsVer", "TermsType", "MultipleTerms", "TermsMethod", "AppName",
        "DeviceInfo", "IsSimulator", "Language", "OS", "OSVersion", "SessionID",
        "Timestamp", "UUID", "Vers"
    )
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "MemberTermsVer"
    )
    private val nullableIntAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "TermsType"
    )
    private val nullableListOfNullableTermAdapter: JsonAdapter<List<Term>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Term::class.java), emptySet(), "MultipleTerms"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(), "TermsMethod"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "AppName"
    )

    override fun fromJson(reader: JsonReader): ReqApproveMemberTerms {
        var memberTermsVer: String? = null
        var termsType: Int? = null
        var multipleTerms: List<Term>? = null
        // Starts at 0 only so there is a value to pass; when the key is absent its mask bit stays
        // set and the defaults constructor ignores this argument.
        var termsMethod: Int? = 0
        var appName: String? = null
        var deviceInfo: String? = null
        var isSimulator: Int? = null
        var language: String? = null
        var os: Int? = null
        var osVersion: String? = null
        var sessionId: String? = null
        var timestamp: String? = null
        var uuid: String? = null
        var vers: String? = null
        // Bits 0 to 3 start set, and each is cleared when its constructor value is read: bit 0
        // MemberTermsVer, bit 1 TermsType, bit 2 MultipleTerms, bit 3 TermsMethod.
        var mask0 = -1
        var mask1 = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unmatched name, so the name and its whole
                    // value are skipped here, and unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    memberTermsVer = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01.inv()
                }
                1 -> {
                    termsType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02.inv()
                }
                2 -> {
                    multipleTerms = nullableListOfNullableTermAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04.inv()
                }
                3 -> {
                    termsMethod = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0x08.inv()
                    if (termsMethod == null) {
                        throw Util.unexpectedNull("TermsMethod", "TermsMethod", reader)
                    }
                }
                4 -> {
                    // Values from here on are not constructor parameters; a JSON null throws,
                    // while an absent key leaves the local null so the property keeps the value it
                    // was built with.
                    appName = stringAdapter.fromJson(reader)
                    if (appName == null) {
                        throw Util.unexpectedNull("AppName", "AppName", reader)
                    }
                }
                5 -> {
                    deviceInfo = stringAdapter.fromJson(reader)
                    if (deviceInfo == null) {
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
                    if (language == null) {
                        throw Util.unexpectedNull("Language", "Language", reader)
                    }
                }
                8 -> {
                    os = nullableIntAdapter.fromJson(reader)
                    // Sets bit 0 whether the OS value is a number or null, and branch 10 does the
                    // same with bit 1 for SessionID; the bit, not the value, decides the later
                    // assignment.
                    mask1 = mask1 or 0x1
                }
                9 -> {
                    osVersion = stringAdapter.fromJson(reader)
                    if (osVersion == null) {
                        throw Util.unexpectedNull("OSVersion", "OSVersion", reader)
                    }
                }
                10 -> {
                    sessionId = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 or 0x2
                }
                11 -> {
                    timestamp = stringAdapter.fromJson(reader)
                    if (timestamp == null) {
                        throw Util.unexpectedNull("Timestamp", "Timestamp", reader)
                    }
                }
                12 -> {
                    uuid = stringAdapter.fromJson(reader)
                    if (uuid == null) {
                        throw Util.unexpectedNull("UUID", "UUID", reader)
                    }
                }
                13 -> {
                    vers = stringAdapter.fromJson(reader)
                    if (vers == null) {
                        throw Util.unexpectedNull("Vers", "Vers", reader)
                    }
                }
            }
        }
        reader.endObject()
        val result: ReqApproveMemberTerms
        // -16 means all four constructor properties were read, so no defaults are needed
        if (mask0 == -16) {
            // termsMethod!! cannot fail here: bit 3 is cleared only in branch 3, and that branch
            // throws on null.
            result = ReqApproveMemberTerms(memberTermsVer, termsType, multipleTerms, termsMethod!!)
        } else {
            // Example: if only MemberTermsVer and TermsMethod were read, mask0 is -1 with bits 0
            // and 3 cleared, which is -10. The still-set bits 1 and 2 make the defaults
            // constructor use the declared defaults for TermsType and MultipleTerms. The
            // constructor is looked up once and cached in constructorRef.
            val localConstructor = this.constructorRef ?: ReqApproveMemberTerms::class.java.getDeclaredConstructor(
                String::class.java, Int::class.javaObjectType, List::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            result = localConstructor.newInstance(memberTermsVer, termsType, multipleTerms, termsMethod, mask0, null)
        }
        if (appName != null) result.AppName = appName
        if (deviceInfo != null) result.DeviceInfo = deviceInfo
        if (isSimulator != null) result.IsSimulator = isSimulator
        if (language != null) result.Language = language
        // An explicit JSON null for OS overwrites the property with null, while a missing OS key
        // leaves it untouched; SessionID below works the same way.
        if ((mask1 and 0x1) != 0) {
            result.OS = os
        }
        if (osVersion != null) result.OSVersion = osVersion
        if ((mask1 and 0x2) != 0) {
            result.SessionID = sessionId
        }
        if (timestamp != null) result.Timestamp = timestamp
        if (uuid != null) result.UUID = uuid
        if (vers != null) result.Vers = vers
        return result
    }

    override fun toJson(writer: JsonWriter, value_: ReqApproveMemberTerms?) = JniLib1708582744.cV(this,writer,value_,904)

    /**
     * The value from JniLib1708582744.cL is cast to String, so any other result fails with
     * ClassCastException.
     */
    override fun toString(): String = JniLib1708582744.cL(this,905) as String
}
