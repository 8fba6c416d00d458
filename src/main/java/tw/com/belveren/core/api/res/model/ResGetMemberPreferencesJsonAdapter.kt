/*
 * Reads a JSON object into ResGetMemberPreferences, taking the preference options list plus the
 * RtnCode and RtnMsg status fields. The options list is passed to the constructor and may be null
 * or absent. The two status fields are set afterwards and keep their existing values when missing.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import tw.com.belveren.core.api.req.model.item.MemberPreferenceOption

class ResGetMemberPreferencesJsonAdapter(moshi: Moshi) : JsonAdapter<ResGetMemberPreferences>() {
    private val intAdapter: JsonAdapter<Int>
    private val nullableArrayListOfMemberPreferenceOptionAdapter: JsonAdapter<ArrayList<MemberPreferenceOption>?>
    private val options: JsonReader.Options
    private val stringAdapter: JsonAdapter<String>

    init {
        // Index order here matches the selectName branches below: 0 Options, 1 RtnCode, 2 RtnMsg.
        this.options = JsonReader.Options.of("Options", "RtnCode", "RtnMsg")
        this.nullableArrayListOfMemberPreferenceOptionAdapter = moshi.adapter(Types.newParameterizedType(ArrayList::class.java, MemberPreferenceOption::class.java), emptySet(), "Options")
        this.intAdapter = moshi.adapter(Int::class.java, emptySet(), "RtnCode")
        this.stringAdapter = moshi.adapter(String::class.java, emptySet(), "RtnMsg")
    }

    override fun toString(): String {
        return JniLib1708582744.cL(this, 1591) as String
    }

    override fun fromJson(reader: JsonReader): ResGetMemberPreferences {
        reader.beginObject()
        var rtnCode: Int? = null
        var rtnMsg: String? = null
        var preferenceOptions: ArrayList<MemberPreferenceOption>? = null
        while (reader.hasNext()) {
            val selectName = reader.selectName(this.options)
            if (selectName != -1) {
                if (selectName == 0) {
                    // An absent key and an explicit JSON null both end as a null list; a repeated
                    // key keeps the last value.
                    preferenceOptions = this.nullableArrayListOfMemberPreferenceOptionAdapter.fromJson(reader)
                } else if (selectName == 1) {
                    rtnCode = this.intAdapter.fromJson(reader)
                    // RtnCode may be omitted but not sent as null; a null here aborts the whole
                    // parse with a JsonDataException.
                    if (rtnCode == null) {
                        throw Util.unexpectedNull("RtnCode", "RtnCode", reader)
                    }
                } else if (selectName == 2) {
                    rtnMsg = this.stringAdapter.fromJson(reader)
                    if (rtnMsg == null) {
                        throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                    }
                }
            } else {
                // Unknown keys are skipped with their values so the reader is left at the next
                // name.
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        val responseGetMemberPreferences = ResGetMemberPreferences(preferenceOptions)
        // Falls back to the value the instance held when it was built, so a missing field leaves
        // that value in place.
        responseGetMemberPreferences.RtnCode = rtnCode ?: responseGetMemberPreferences.RtnCode
        responseGetMemberPreferences.RtnMsg = rtnMsg ?: responseGetMemberPreferences.RtnMsg
        return responseGetMemberPreferences
    }

    override fun toJson(writer: JsonWriter, value_: ResGetMemberPreferences?) {
        JniLib1708582744.cV(this, writer, value_, 1590)
    }
}
