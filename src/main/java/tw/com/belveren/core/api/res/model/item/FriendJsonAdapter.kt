/*
 * Reads a Friend from a JSON object with Moshi. fromJson walks the object's keys, matches each one
 * by index against the nine names in options, and decodes its value with one of five delegate
 * adapters built once from the given Moshi. A required field that arrives as JSON null fails at
 * once, and one that never appears fails after the object closes. mask0 records only whether
 * IsFriend was seen. That decides between calling Friend's constructor directly and reflectively
 * calling its defaults constructor, which is looked up once and then cached in constructorRef.
 */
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
     * The order here is what selectName returns in fromJson: index 0 is FriendMID through index 8
     * for IsDelFriend, and -1 means a key not listed.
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

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "FriendMID"
    )

    /**
     * One instance serves FriendBelveRenAccount, FriendCName and FriendNickName, even though it is
     * requested under the FriendBelveRenAccount name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "FriendBelveRenAccount"
    )

    /**
     * Shared by FriendProPic and CellPhone, so a JSON null is kept as null rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "FriendProPic"
    )

    /**
     * Uses the boxed Int type so that FriendStatus and IsDelFriend can both hold null.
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
     * Volatile so that a constructor stored by one thread is seen by others; two first calls
     * running at once may each look it up and store it.
     */
    @Volatile
    private var constructorRef: Constructor<Friend>? = null
    override fun fromJson(reader: JsonReader): Friend {
        var friendMID: Long? = null
        var friendBelveRenAccount: String? = null
        var friendProPic: String? = null
        var friendCName: String? = null
        var friendNickName: String? = null
        var friendStatus: Int? = null
        var cellPhone: String? = null
        // Starts as false rather than null because the reflective path passes it to a primitive
        // boolean parameter, which cannot take null; in that path the mask makes Friend use its
        // own default instead.
        var isFriend: Boolean? = false
        var isDelFriend: Int? = null
        reader.beginObject()
        // Starts with every bit set, and each bit stands for a constructor parameter whose default
        // is still needed.
        var mask0 = -1
        while (reader.hasNext()) {
            // A key that appears twice is read twice, so the later value overwrites the earlier
            // one.
            when (reader.selectName(options)) {
                0 -> {
                    friendMID = longAdapter.fromJson(reader)
                    if (friendMID == null) {
                        throw Util.unexpectedNull(
                            "FriendMID",
                            "FriendMID",
                            reader
                        )
                    }
                }

                1 -> {
                    friendBelveRenAccount = stringAdapter.fromJson(reader)
                    if (friendBelveRenAccount == null) {
                        throw Util.unexpectedNull(
                            "FriendBelveRenAccount",
                            "FriendBelveRenAccount",
                            reader
                        )
                    }
                }

                2 -> friendProPic = nullableStringAdapter.fromJson(reader)
                3 -> {
                    friendCName = stringAdapter.fromJson(reader)
                    if (friendCName == null) {
                        throw Util.unexpectedNull(
                            "FriendCName",
                            "FriendCName",
                            reader
                        )
                    }
                }

                4 -> {
                    friendNickName = stringAdapter.fromJson(reader)
                    if (friendNickName == null) {
                        throw Util.unexpectedNull(
                            "FriendNickName",
                            "FriendNickName",
                            reader
                        )
                    }
                }

                5 -> friendStatus = nullableIntAdapter.fromJson(reader)
                6 -> cellPhone = nullableStringAdapter.fromJson(reader)
                7 -> {
                    isFriend = booleanAdapter.fromJson(reader)
                    if (isFriend == null) {
                        throw Util.unexpectedNull(
                            "IsFriend",
                            "IsFriend",
                            reader
                        )
                    }
                    // Clears bit 7 (0x80), which is IsFriend's position as the eighth constructor
                    // parameter, so -1 and 0xFFFFFF7F gives -129.
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }

                8 -> isDelFriend = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is skipped together with its value, so extra server fields do
                    // not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with IsFriend present the mask is -129 and the constructor is called directly;
        // with IsFriend absent it stays -1 and the defaults constructor runs.
        if (mask0 == 0xFFFFFF7F.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Friend(
                FriendMID = friendMID ?: throw Util.missingProperty(
                    "FriendMID", "FriendMID", reader
                ),
                FriendBelveRenAccount = friendBelveRenAccount ?: throw Util.missingProperty(
                    "FriendBelveRenAccount", "FriendBelveRenAccount", reader
                ),
                FriendProPic = friendProPic,
                FriendCName = friendCName ?: throw Util.missingProperty(
                    "FriendCName", "FriendCName", reader
                ),
                FriendNickName = friendNickName ?: throw Util.missingProperty(
                    "FriendNickName", "FriendNickName", reader
                ),
                FriendStatus = friendStatus,
                CellPhone = cellPhone,
                IsFriend = isFriend as Boolean,
                IsDelFriend = isDelFriend
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The signature is Friend's nine parameter types followed by the Int mask and the
                // marker type that Kotlin appends to a defaults constructor.
                localConstructor = Friend::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaObjectType, String::class.java,
                    Boolean::class.javaPrimitiveType, Int::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).apply { constructorRef = this }
            }
            // The arguments follow the same order as the parameter types above; the trailing null
            // fills the marker parameter, and mask0 tells the constructor which defaults to apply.
            return localConstructor.newInstance(
                friendMID ?: throw Util.missingProperty("FriendMID", "FriendMID", reader),
                friendBelveRenAccount ?: throw Util.missingProperty("FriendBelveRenAccount", "FriendBelveRenAccount", reader),
                friendProPic,
                friendCName ?: throw Util.missingProperty("FriendCName", "FriendCName", reader),
                friendNickName ?: throw Util.missingProperty("FriendNickName", "FriendNickName", reader),
                friendStatus,
                cellPhone,
                isFriend,
                isDelFriend,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Friend?) {
        JniLib1708582744.cV(this, writer, value, 1758)
    }
}
