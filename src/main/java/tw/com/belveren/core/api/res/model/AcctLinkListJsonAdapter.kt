/*
 * Turns a JSON object into an AcctLinkList. fromJson reads keys in any order, matches each against
 * the options table, and sends the value through one of six adapters built from the constructor's
 * Moshi. Values collect in nullable locals. After the object closes, the eight required properties
 * must all have appeared or missingProperty is thrown. PaymentType, IsDefaultACL, DisableDesc and
 * DisableTagName stay null when absent. toJson and toString delegate to JniLib1708582744.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AcctLinkListJsonAdapter(
        moshi: Moshi
) : JsonAdapter<AcctLinkList>() {
    /**
     * A name's position in this list is its branch number in fromJson. Inserting or reordering a
     * name means renumbering every when branch to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("PaymentType", "PayID",
            "AccountID", "BankCode", "BankName", "BankShortName", "AccountLast5No", "LinkAccount","IsDisable", "IsDefaultACL", "DisableDesc", "DisableTagName")

    /**
     * The boxed Int type lets a JSON null come back as null, whereas the primitive intAdapter
     * below is paired with an unexpectedNull check.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "PaymentType")

    /**
     * All six required String keys share this adapter. The "PayID" argument does not limit it to
     * that key.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "PayID")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "AccountID")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "IsDisable")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "IsDefaultACL")

    /**
     * DisableTagName reuses this adapter, so a JSON null is accepted for both keys.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "DisableDesc")

    override fun fromJson(reader: JsonReader): AcctLinkList {
        var PaymentType: Int? = null
        var PayID: String? = null
        var AccountID: Long? = null
        var BankCode: String? = null
        var BankName: String? = null
        var BankShortName: String? = null
        var AccountLast5No: String? = null
        var LinkAccount: String? = null
        var IsDisable: Int? = null
        var IsDefaultACL: Boolean? = null
        var DisableDesc: String? = null
        var DisableTagName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The four optional keys take a JSON null as it comes. If a key repeats, the later
                // value overwrites the earlier one.
                0 -> {
                    PaymentType = nullableIntAdapter.fromJson(reader)
                }
                // An explicit null, such as "PayID": null, throws unexpectedNull here. A PayID key
                // that is absent altogether is caught after the loop instead.
                1 -> PayID = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("PayID", "PayID", reader)
                2 -> AccountID = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("AccountID", "AccountID", reader)
                3 -> BankCode = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("BankCode", "BankCode", reader)
                4 -> BankName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("BankName", "BankName", reader)
                5 -> BankShortName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("BankShortName", "BankShortName", reader)
                6 -> AccountLast5No = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("AccountLast5No", "AccountLast5No", reader)
                7 -> LinkAccount = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("LinkAccount", "LinkAccount", reader)
                // IsDisable goes through the primitive adapter, so a JSON null for it throws here
                // rather than reaching the constructor.
                8 -> IsDisable = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("IsDisable", "IsDisable", reader)
                9 -> {
                    IsDefaultACL = nullableBooleanAdapter.fromJson(reader)
                }
                10 -> {
                    DisableDesc = nullableStringAdapter.fromJson(reader)
                }
                11 -> {
                    DisableTagName = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // An unrecognised key is skipped as a name plus a value, so the next hasNext
                    // and selectName start at a key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
                reader.endObject()

        // Named arguments pair each local with its constructor parameter. For example,
        // {"AccountID":123} arrives as 123L. An object that lacks LinkAccount but has every other
        // required key throws missingProperty for LinkAccount.
        return AcctLinkList(
                PaymentType = PaymentType,
                PayID = PayID ?: throw Util.missingProperty("PayID", "PayID", reader),
                AccountID = AccountID ?: throw Util.missingProperty("AccountID", "AccountID", reader),
                BankCode = BankCode ?: throw Util.missingProperty("BankCode", "BankCode", reader),
                BankName = BankName ?: throw Util.missingProperty("BankName", "BankName", reader),
                BankShortName = BankShortName ?: throw Util.missingProperty("BankShortName", "BankShortName", reader),
                AccountLast5No = AccountLast5No ?: throw Util.missingProperty("AccountLast5No", "AccountLast5No", reader),
                LinkAccount = LinkAccount ?: throw Util.missingProperty("LinkAccount", "LinkAccount", reader),
                IsDisable = IsDisable ?: throw Util.missingProperty("IsDisable", "IsDisable", reader),
                IsDefaultACL = IsDefaultACL,
                DisableDesc = DisableDesc,
                DisableTagName = DisableTagName
        )
    }

    override fun toJson(writer: JsonWriter, value: AcctLinkList?) {
        JniLib1708582744.cV(this, writer, value, 1392)
    }

    override fun toString(): String = JniLib1708582744.cL(this, 1393) as String
}
