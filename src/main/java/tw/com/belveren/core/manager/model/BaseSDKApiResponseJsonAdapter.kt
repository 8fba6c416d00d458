/*
 * Moshi JsonAdapter that builds a BaseSDKApiResponse from one pass over a JSON object. Names are
 * matched against options, and the values go into local copies of the three fields. errorCode and
 * sdkStatusCode must be present and non-null, while data may be absent or null. mask0 then picks
 * between the primary constructor and a cached reflective constructor that applies defaults.
 */
package tw.com.belveren.core.manager.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BaseSDKApiResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BaseSDKApiResponse>() {
    /**
     * The indexes 0, 1 and 2 that selectName returns follow this order, and the when branches in
     * fromJson rely on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("errorCode",
        "sdkStatusCode", "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "errorCode")

    private val nullableMutableMapOfStringNullableAnyAdapter:
            JsonAdapter<MutableMap<String, *>?> =
        moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
            Types.subtypeOf(Any::class.java)), emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<BaseSDKApiResponse>? = null

    override fun toString(): String = JniLib1708582744.cL(this, 3508) as String

    override fun fromJson(reader: JsonReader): BaseSDKApiResponse {
        var errorCode: Int? = null
        var sdkStatusCode: Int? = null
        var data: MutableMap<String, *>? = null
        // Bit 2 is cleared once "data" has been read, so the primary constructor can be used
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> errorCode = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("errorCode", "errorCode", reader)
                1 -> sdkStatusCode = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sdkStatusCode", "sdkStatusCode", reader)
                2 -> {
                    data = nullableMutableMapOfStringNullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing the 4 bit turns -1 into -5, so this path runs only when data appeared, even as
        // null, e.g. {"errorCode":0,"sdkStatusCode":1,"data":null}.
        if (mask0 == -5) {
            return BaseSDKApiResponse(
                errorCode ?: throw Util.missingProperty("errorCode", "errorCode", reader),
                sdkStatusCode ?: throw Util.missingProperty("sdkStatusCode", "sdkStatusCode", reader),
                data
            )
        }
        val localConstructor: Constructor<BaseSDKApiResponse> = this.constructorRef
            ?: BaseSDKApiResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, MutableMap::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // This path is reached when data was absent: mask0 stays -1, so the constructor applies
        // data's default of null, and the trailing null fills the marker parameter.
        return localConstructor.newInstance(
            errorCode ?: throw Util.missingProperty("errorCode", "errorCode", reader),
            sdkStatusCode ?: throw Util.missingProperty("sdkStatusCode", "sdkStatusCode", reader),
            data,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: BaseSDKApiResponse?) {
        JniLib1708582744.cV(this, writer, value, 3507)
    }

}
