/*
 * Converts between JSON and BindAclBank with Moshi. fromJson walks the object's keys once and
 * matches each against a fixed name table. It decodes each value through per-type adapters built
 * in the constructor and keeps the result in a local nullable. After the object closes, it checks
 * that every required field was seen and builds the record. Writing and toString are handed to
 * native routines, and the options and adapters are created once per instance and reused on every
 * call.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BindAclBankJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BindAclBank>() {

    /**
     * The key order here fixes the index selectName returns: AccountID is 0 and IsMaintain is 8.
     * The when branches in fromJson depend on this order, so adding or reordering names means
     * updating both.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "AccountID",
            "BankType",
            "BankCode",
            "BankName",
            "BankShortName",
            "AccountLast5No",
            "IsDelete",
            "HandlingCharge",
            "IsMaintain"
        )

    /**
     * The name passed last only labels lookup errors. Long::class.java is the primitive long type.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.java,
            emptySet(),
            "AccountID"
        )

    /**
     * javaObjectType asks for the boxed Integer, so a JSON null can decode to null, which BankType
     * allows.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "BankType"
        )

    /**
     * This one String adapter serves all four required string fields, although only BankCode is
     * named here.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "BankCode"
        )

    /**
     * Shared by IsDelete and IsMaintain. Both are nullable, so a JSON null simply leaves them
     * null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "IsDelete"
        )

    /**
     * Unlike nullableIntAdapter, this uses the primitive int type, matching the non-null
     * HandlingCharge.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "HandlingCharge"
        )

    override fun fromJson(reader: JsonReader): BindAclBank? {
        // Every field starts as null, so after the loop a null required field means its key never
        // appeared. A repeated key overwrites the earlier value.
        var AccountID: Long? = null
        var BankType: Int? = null
        var BankCode: String? = null
        var BankName: String? = null
        var BankShortName: String? = null
        var AccountLast5No: String? = null
        var IsDelete: Boolean? = null
        var HandlingCharge: Int? = null
        var IsMaintain: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its whole value, so extra fields in
                    // the input don't stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    AccountID = longAdapter.fromJson(reader)
                    // A required field given as JSON null fails right here with unexpectedNull,
                    // rather than later as a missing property.
                    if (AccountID == null) {
                        throw Util.unexpectedNull(
                            "AccountID",
                            "AccountID",
                            reader
                        )
                    }
                }

                1 -> {
                    // BankType, IsDelete and IsMaintain may stay null. They are never checked
                    // after the loop.
                    BankType = nullableIntAdapter.fromJson(reader)
                }

                2 -> {
                    BankCode = stringAdapter.fromJson(reader)
                    if (BankCode == null) {
                        throw Util.unexpectedNull(
                            "BankCode",
                            "BankCode",
                            reader
                        )
                    }
                }

                3 -> {
                    BankName = stringAdapter.fromJson(reader)
                    if (BankName == null) {
                        throw Util.unexpectedNull(
                            "BankName",
                            "BankName",
                            reader
                        )
                    }
                }

                4 -> {
                    BankShortName = stringAdapter.fromJson(reader)
                    if (BankShortName == null) {
                        throw Util.unexpectedNull(
                            "BankShortName",
                            "BankShortName",
                            reader
                        )
                    }
                }

                5 -> {
                    AccountLast5No = stringAdapter.fromJson(reader)
                    if (AccountLast5No == null) {
                        throw Util.unexpectedNull(
                            "AccountLast5No",
                            "AccountLast5No",
                            reader
                        )
                    }
                }

                6 -> {
                    IsDelete = nullableBooleanAdapter.fromJson(reader)
                }

                7 -> {
                    HandlingCharge = intAdapter.fromJson(reader)
                    if (HandlingCharge == null) {
                        throw Util.unexpectedNull(
                            "HandlingCharge",
                            "HandlingCharge",
                            reader
                        )
                    }
                }

                8 -> {
                    IsMaintain = nullableBooleanAdapter.fromJson(reader)
                }
            }
        }
        // endObject consumes the closing brace. Only then do the checks below report required keys
        // that never appeared.
        reader.endObject()
        // Checks run in this order, so the first missing field is the one reported. For example,
        // {"AccountID":5,"BankCode":"x"} passes here and at BankCode, then fails at BankName.
        if (AccountID == null) {
            throw Util.missingProperty(
                "AccountID",
                "AccountID",
                reader
            )
        }
        if (BankCode == null) {
            throw Util.missingProperty(
                "BankCode",
                "BankCode",
                reader
            )
        }
        if (BankName == null) {
            throw Util.missingProperty(
                "BankName",
                "BankName",
                reader
            )
        }
        if (BankShortName == null) {
            throw Util.missingProperty(
                "BankShortName",
                "BankShortName",
                reader
            )
        }
        if (AccountLast5No == null) {
            throw Util.missingProperty(
                "AccountLast5No",
                "AccountLast5No",
                reader
            )
        }
        if (HandlingCharge == null) {
            throw Util.missingProperty(
                "HandlingCharge",
                "HandlingCharge",
                reader
            )
        }
        // The checks above smart-cast all six required locals to non-null. Constructing sets the
        // four string properties through their initializers, so the native setters are not called
        // here.
        return BindAclBank(
            AccountID = AccountID,
            BankType = BankType,
            BankCode = BankCode,
            BankName = BankName,
            BankShortName = BankShortName,
            AccountLast5No = AccountLast5No,
            IsDelete = IsDelete,
            HandlingCharge = HandlingCharge,
            IsMaintain = IsMaintain
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: BindAclBank?
    ) {
        // Writing is handed entirely to a native routine that gets this adapter, the writer and
        // the value.
        JniLib1708582744.cV(this, writer, value, 1409)
    }

    /**
     * The text comes from a native call whose result is cast to String.
     */
    override fun toString(): String =
        JniLib1708582744.cL(this, 1410) as String
}
