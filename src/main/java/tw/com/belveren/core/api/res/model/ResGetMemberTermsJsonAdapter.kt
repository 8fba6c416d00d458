/*
 * Reads a JSON object into ResGetMemberTerms. MemberTerms and MemberTermsVer are required strings:
 * an explicit null fails while reading, and a missing key fails after the object closes.
 * MultipleTerms may be null or absent and goes to the constructor as the third argument. RtnCode
 * and RtnMsg are set on the built instance only when present.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import tw.com.belveren.core.api.res.model.item.Term

class ResGetMemberTermsJsonAdapter(moshi: Moshi) : JsonAdapter<ResGetMemberTerms>() {
    private val intAdapter: JsonAdapter<Int>
    private val nullableArrayListOfTermAdapter: JsonAdapter<ArrayList<Term>?>
    private val options: JsonReader.Options
    private val stringAdapter: JsonAdapter<String>

    init {
        // selectName returns positions in this list, so 0 is MemberTerms, 1 MemberTermsVer, 2
        // MultipleTerms, 3 RtnCode and 4 RtnMsg.
        this.options = JsonReader.Options.of("MemberTerms", "MemberTermsVer", "MultipleTerms", "RtnCode", "RtnMsg")
        // One non-null String adapter serves MemberTerms, MemberTermsVer and RtnMsg, since all
        // three are plain strings.
        this.stringAdapter = moshi.adapter(String::class.java, emptySet(), "MemberTerms")
        this.nullableArrayListOfTermAdapter = moshi.adapter(Types.newParameterizedType(ArrayList::class.java, Term::class.java), emptySet(), "MultipleTerms")
        this.intAdapter = moshi.adapter(Int::class.java, emptySet(), "RtnCode")
    }

    override fun toString(): String {
        return JniLib1708582744.cL(this, 1593) as String
    }

    override fun fromJson(reader: JsonReader): ResGetMemberTerms {
        reader.beginObject()
        var rtnCode: Int? = null
        var memberTerms: String? = null
        var memberTermsVer: String? = null
        var rtnMsg: String? = null
        var multipleTerms: ArrayList<Term>? = null
        while (reader.hasNext()) {
            val selectName = reader.selectName(this.options)
            if (selectName != -1) {
                // The nesting tests the later indices first; index 1 and index 0 are handled in
                // the outer else branches further down.
                if (selectName != 0) {
                    if (selectName != 1) {
                        if (selectName == 2) {
                            // There is no null check here, so a JSON null and a missing
                            // MultipleTerms key both give a null list.
                            multipleTerms = this.nullableArrayListOfTermAdapter.fromJson(reader)
                        } else if (selectName == 3) {
                            rtnCode = this.intAdapter.fromJson(reader)
                            if (rtnCode == null) {
                                throw Util.unexpectedNull("RtnCode", "RtnCode", reader)
                            }
                        } else if (selectName == 4) {
                            rtnMsg = this.stringAdapter.fromJson(reader)
                            if (rtnMsg == null) {
                                throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                            }
                        }
                    } else {
                        memberTermsVer = this.stringAdapter.fromJson(reader)
                        if (memberTermsVer == null) {
                            throw Util.unexpectedNull("MemberTermsVer", "MemberTermsVer", reader)
                        }
                    }
                } else {
                    memberTerms = this.stringAdapter.fromJson(reader)
                    if (memberTerms == null) {
                        throw Util.unexpectedNull("MemberTerms", "MemberTerms", reader)
                    }
                }
            } else {
                // Unrecognized keys and their values are skipped.
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // These checks run after endObject, so the error reports a key that never appeared rather
        // than one sent as null.
        if (memberTerms == null) {
            throw Util.missingProperty("MemberTerms", "MemberTerms", reader)
        }
        if (memberTermsVer == null) {
            throw Util.missingProperty("MemberTermsVer", "MemberTermsVer", reader)
        }
        val responseGetMemberTerms = ResGetMemberTerms(memberTerms, memberTermsVer, multipleTerms)
        responseGetMemberTerms.RtnCode = rtnCode ?: responseGetMemberTerms.RtnCode
        // When RtnMsg was absent, the instance's own value is read back and assigned again, which
        // leaves it unchanged.
        if (rtnMsg == null) {
            rtnMsg = responseGetMemberTerms.RtnMsg
        }
        responseGetMemberTerms.RtnMsg = rtnMsg
        return responseGetMemberTerms
    }

    override fun toJson(writer: JsonWriter, value_: ResGetMemberTerms?) {
        JniLib1708582744.cV(this, writer, value_, 1592)
    }
}
