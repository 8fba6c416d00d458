package tw.com.belveren.core.api.res.model.item

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FriendJsonAdapter(moshi: Moshi) : JsonAdapter<Friend>() {
    /**
     * selectName returns indices in this order, so index 7 is IsFriend. That must match IsFriend's
     * constructor position, which mask bit 7 stands for.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "FriendMID",
        "FriendBelveRenAccount",
        "FriendProPic",
        "FriendCName",
        "FriendNickName",
        "FriendStatus",
        "CellPhone",
        "IsFriend",
        "IsDelFriend"
    )

    /**
     * Primitive long, so a JSON null for FriendMID is rejected below instead of being stored.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "FriendMID"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "FriendBelveRenAccount"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "FriendProPic"
    )

    /**
     * Boxed Int, so FriendStatus and IsDelFriend accept JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(),
        "FriendStatus"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "IsFriend"
    )

    override fun toString(): String =
        JniLib1708582744.cL(this, 1759) as String

    /**
     * Cached after the first reflective lookup. Concurrent callers may each look it up, but each
     * stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Friend>? = null
    override fun fromJson(reader: JsonReader): Friend {
        var result0: Long? = null
        var result1: String? = null
        var result2: String? = null
        var result3: String? = null
        var result4: String? = null
        var result5: Int? = null
        var result6: String? = null
        // Placeholder only. If IsFriend is absent, bit 7 stays set and the constructor substitutes
        // its declared default.
        var result7: Boolean? = false
        var result8: Int? = null
        reader.beginObject()
        // One bit per parameter, all set at first. A set bit means "use the default". Only
        // IsFriend has a default, so bit 7 is the only bit ever cleared.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    result0 = longAdapter.fromJson(reader)
                    if (result0 == null) {
                        // A present but null key is rejected here. An absent key is rejected later
                        // by missingProperty.
                        throw Util.unexpectedNull(
                            "FriendMID",
                            "FriendMID",
                            reader
                        )
                    }
                }

                1 -> {
                    result1 = stringAdapter.fromJson(reader)
                    if (result1 == null) {
                        throw Util.unexpectedNull(
                            "FriendBelveRenAccount",
                            "FriendBelveRenAccount",
                            reader
                        )
                    }
                }

                2 -> result2 = nullableStringAdapter.fromJson(reader)
                3 -> {
                    result3 = stringAdapter.fromJson(reader)
                    if (result3 == null) {
                        throw Util.unexpectedNull(
                            "FriendCName",
                            "FriendCName",
                            reader
                        )
                    }
                }

                4 -> {
                    result4 = stringAdapter.fromJson(reader)
                    if (result4 == null) {
                        throw Util.unexpectedNull(
                            "FriendNickName",
                            "FriendNickName",
                            reader
                        )
                    }
                }

                5 -> result5 = nullableIntAdapter.fromJson(reader)
                6 -> result6 = nullableStringAdapter.fromJson(reader)
                7 -> {
                    result7 = booleanAdapter.fromJson(reader)
                    if (result7 == null) {
                        throw Util.unexpectedNull(
                            "IsFriend",
                            "IsFriend",
                            reader
                        )
                    }
                    // Clears bit 7 (0x80), so -1 becomes 0xFFFFFF7F.
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }

                8 -> result8 = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped with their values, so extra fields don't fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xFFFFFF7F only when IsFriend was read, so every argument is known and
        // no default is needed.
        if (mask0 == 0xFFFFFF7F.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Friend(
                FriendMID = result0 ?: throw Util.missingProperty(
                    "FriendMID", "FriendMID", reader
                ),
                FriendBelveRenAccount = result1 ?: throw Util.missingProperty(
                    "FriendBelveRenAccount", "FriendBelveRenAccount", reader
                ),
                FriendProPic = result2,
                FriendCName = result3 ?: throw Util.missingProperty(
                    "FriendCName", "FriendCName", reader
                ),
                FriendNickName = result4 ?: throw Util.missingProperty(
                    "FriendNickName", "FriendNickName", reader
                ),
                FriendStatus = result5,
                CellPhone = result6,
                IsFriend = result7 as Boolean,
                IsDelFriend = result8
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // Kotlin's synthetic defaults constructor takes the nine properties, then the Int
                // mask, then a marker argument passed as null.
                localConstructor = Friend::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaObjectType, String::class.java,
                    Boolean::class.javaPrimitiveType, Int::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).apply { constructorRef = this }
            }
            return localConstructor.newInstance(
                result0 ?: throw Util.missingProperty("FriendMID", "FriendMID", reader),
                result1 ?: throw Util.missingProperty("FriendBelveRenAccount", "FriendBelveRenAccount", reader),
                result2,
                result3 ?: throw Util.missingProperty("FriendCName", "FriendCName", reader),
                result4 ?: throw Util.missingProperty("FriendNickName", "FriendNickName", reader),
                result5,
                result6,
                result7,
                result8,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Friend?) {
        JniLib1708582744.cV(this, writer, value, 1758)
    }
}
