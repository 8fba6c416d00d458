/*
 * Converts ResCheckFingerPrintPwd to and from JSON with Moshi. fromJson gathers four properties
 * and records in a bit mask whether AuthResultToken appeared. It then builds the object through
 * the plain constructor, or, when the token is absent, through a cached reflective constructor
 * that applies the token's default. RtnCode and RtnMsg are copied onto the result afterwards, and
 * toJson writes all four in a fixed order.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [ResCheckFingerPrintPwd]
 */
class ResCheckFingerPrintPwdJsonAdapter(moshi: Moshi): JsonAdapter<ResCheckFingerPrintPwd>(){
    /**
     * Indices 0 to 3 returned by selectName follow this order and must match the when branches.
     */
    private val options:JsonReader.Options = JsonReader.Options.of("SessionID","AuthResultToken","RtnCode","RtnMsg")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "SessionID")

    /**
     * No null check follows reads through this adapter, so a JSON null token is kept as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "AuthResultToken")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "RtnCode");

    /**
     * Caches the defaults-applying constructor. Volatile makes a lookup done on one thread visible
     * to others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ResCheckFingerPrintPwd>? = null
    override fun fromJson(reader: JsonReader): ResCheckFingerPrintPwd {
        var sessionID: String? = null;
        var authResultToken: String? = null;
        var rtnCode: Int? = null;
        var rtnMsg: String? = null;
        // Starts with every bit set; clearing bit 1 records that AuthResultToken was read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()){
            when(reader.selectName(options)){
                0-> {
                    sessionID = stringAdapter.fromJson(reader);
                    if(sessionID == null){
                        throw Util.unexpectedNull("SessionID","SessionID",reader)
                    }
                }
                1-> {
                    authResultToken = nullableStringAdapter.fromJson(reader);
                    // For example, -1 with bit 1 cleared becomes 0xFFFFFFFD, the value tested
                    // after the loop.
                    mask0 = mask0 and 2.inv()
                }
                2->{
                    rtnCode = intAdapter.fromJson(reader);
                    if(rtnCode == null){
                        throw Util.unexpectedNull("RtnCode", "RtnCode", reader)
                    }
                }
                3 -> {
                    rtnMsg = stringAdapter.fromJson(reader)
                    if (rtnMsg == null) {
                        throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                    }
                }
                -1->{
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var localConstructor: Constructor<ResCheckFingerPrintPwd>?
        val resCheckFingerPrintPwd: ResCheckFingerPrintPwd
        // True only when the token was present, so its value, even null, goes straight to the
        // constructor. Otherwise the default must be applied.
        if(mask0 == 0xFFFFFFFD.toInt()){
            resCheckFingerPrintPwd = ResCheckFingerPrintPwd(
                sessionID?: throw Util.missingProperty("SessionID","SessionID",reader), authResultToken
            )
        }else{
            localConstructor = constructorRef;
            if (localConstructor == null) {
                // The parameters are the two declared ones, then an Int mask, then the marker
                // type, which is the form of Kotlin constructor that fills in default arguments.
                localConstructor = ResCheckFingerPrintPwd::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = localConstructor
            }
            // mask0 is still -1 here, so bit 1 is set and the token's default replaces the null
            // passed for it.
            resCheckFingerPrintPwd = localConstructor!!.newInstance(
                sessionID ?: throw Util.missingProperty("SessionID","SessionID",reader),
                authResultToken,
                mask0,
                null
            )
        }
        // Copied after construction because these are not constructor parameters; if absent, the
        // existing values stay.
        resCheckFingerPrintPwd.RtnCode = rtnCode?:resCheckFingerPrintPwd.RtnCode
        resCheckFingerPrintPwd.RtnMsg = rtnMsg?:resCheckFingerPrintPwd.RtnMsg
        return resCheckFingerPrintPwd
    }

    override fun toJson(writer: JsonWriter, value: ResCheckFingerPrintPwd?) {
        // AuthResultToken is written through the nullable-typed adapter because the property
        // itself may be null.
        writer.beginObject()
        writer.name("SessionID")
        stringAdapter.toJson(writer, value!!.SessionID)
        writer.name("AuthResultToken")
        nullableStringAdapter.toJson(writer, value.AuthResultToken)
        writer.name("RtnCode")
        intAdapter.toJson(writer, value.RtnCode)
        writer.name("RtnMsg")
        stringAdapter.toJson(writer, value.RtnMsg)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ResCheckFingerPrintPwd)"
    }
}
