/*
 * Enigma carries a fixed set of key strings as one Parcelable value, written to a Parcel field by
 * field in declaration order and restored through the nested Creator exposed as CREATOR. toString
 * places a separator before each key and one after the last key, building every separator at call
 * time from an empty input and a short key derived from sources such as SeedSource, RandomSource
 * and KeySource. The Creator does not call the constructor itself: createFromParcel and newArray
 * look up a class and a method by decoded names, invoke that method with reflection and cast its
 * result. newArray_2 is a direct allocation path that needs no lookup.
 */
package tw.com.eldevan.www.familymark.api.family.response.newresponse

import android.os.Parcel
import android.os.Parcelable
import web.CharCodec
import app.ui.EntropySource
import web.KeyDecoder
import web.KeySource
import web.MaskSource
import web.NoiseSource
import web.PairDecoder
import app.ui.RandomSource
import web.SaltSource
import app.ui.SeedGenerator
import app.ui.SeedSource
import web.ShiftDecoder
import app.ui.ShortTable
import app.ui.StringCursor
import web.StringDecoder
import web.TextDecoder
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import web.ClassNameCodec
import web.SeedSource as WebSeedSource
import web.StringCodec
import app.ui.CodecStrategy
import app.ui.CryptoUtils
import app.ui.MersenneRandom

/**
 * writeToParcel writes these fields in constructor order and the Creator reads them back. All are non-null
 * Strings, so every value must be present before an instance is built or restored.
 */
data class Enigma(
    // 條碼來源金鑰
    val barcodeSourceKey: String,
    val fixedVector: String,
    val fixedMemberFactionsKey: String,
    val sourceKey: String,
    val bindSourceKey: String,
    // 智能客服來源金鑰
    val intelligentCustomerServiceSourceKey: String,
    // 記帳機來源金鑰
    val bookkeepingSourceKey: String,
    // 我的口袋來源金鑰
    val myPocketSourceKey: String,
    val memberEditKey: String,
    // 處理GoodSeller+來源金鑰
    val goodSellerPlusSourceKey: String,
    // 集點來源金鑰
    val stampSourceKey: String,
    val friendlyMapKey: String,
    val familyPlusKey: String,
    // 支付來源金鑰
    val paySourceKey: String,
    //  pay token金鑰
    val payTokenKey: String,
    //  支付交易來源金鑰
    val payTransactionSourceKey: String,
    //  支付app來源金鑰
    val paySdkAppKey: String,
    //  Bridge來源金鑰
    val bridgeKey: String,
    val familyGoKey: String,
    // e7
    val e7FeatureKey: String,
    val vieactKey: String,
    // 紅包活動
    val redEnvelopeKey: String,
    // famiBiometric
    val famiBiometricKey: String
) : Parcelable {

    // Appends every key after a separator that is decoded at runtime.
    override fun toString(): String {
        // 條碼來源金鑰
        val barcodeSourceKey = this.barcodeSourceKey
        // Each local has the same name as its property and later appends read the local. Because
        // every property is a val, each copy holds the same value as its field.
        val fixedVector = this.fixedVector
        val fixedMemberFactionsKey = this.fixedMemberFactionsKey
        val sourceKey = this.sourceKey
        val bindSourceKey = this.bindSourceKey
        // 智能客服來源金鑰
        val intelligentCustomerServiceSourceKey = this.intelligentCustomerServiceSourceKey
        // 記帳機來源金鑰
        val bookkeepingSourceKey = this.bookkeepingSourceKey
        // 我的口袋來源金鑰
        val myPocketSourceKey = this.myPocketSourceKey
        val memberEditKey = this.memberEditKey
        // 處理GoodSeller+來源金鑰
        val goodSellerPlusSourceKey = this.goodSellerPlusSourceKey
        // 集點來源金鑰
        val stampSourceKey = this.stampSourceKey
        val friendlyMapKey = this.friendlyMapKey
        val familyPlusKey = this.familyPlusKey
        // 支付來源金鑰
        val paySourceKey = this.paySourceKey
        //  pay token金鑰
        val payTokenKey = this.payTokenKey
        // 支付交易來源金鑰
        val payTransactionSourceKey = this.payTransactionSourceKey
        // 支付app來源金鑰
        val paySdkAppKey = this.paySdkAppKey
        // bridge來源金鑰
        val bridgeKey = this.bridgeKey
        val familyGoKey = this.familyGoKey
        //  e7金鑰
        val e7FeatureKey = this.e7FeatureKey
        val vieactKey = this.vieactKey
        // 紅包活動
        val redEnvelopeKey = this.redEnvelopeKey
        // famiBiometric
        val famiBiometricKey = this.famiBiometricKey
        // Each append pair below adds a decoded separator and then its key, so the output
        // alternates separator and key. The final separator is appended after famiBiometricKey
        // when the method returns.
        val builder = StringBuilder()
        builder.append(
                run {
                    // Both masks combine a constant with a seed or with each other. toShort keeps
                    // only the low 16 bits, so 0x12345678.toShort() is 0x5678 (22136). The Short
                    // is widened back to Int when used in arithmetic, which keeps the sign of bit
                    // 15.
                    val mask = SeedSource.seed() xor 0xbe432fc7.toInt()
                    val shiftMask = (0x4b1b2a7 xor 0xabbbb1a) xor 0xf1f5cb2a.toInt()
                    val offset = (RandomSource.seed() xor mask).toShort()
                    val shift = (RandomSource.seed() xor shiftMask).toShort()
                    // Decoding gives one output value for each input char, so an array the size of
                    // the input is enough. index counts the filled slots and String(decoded, 0,
                    // index) builds the result from those code points. That constructor throws
                    // IllegalArgumentException if any value is not a valid code point.
                    val decoded = IntArray("".length)
                    val cursor = StringCursor("")
                    var index = 0
                    while (cursor.hasNext()) {
                        val c = cursor.next()
                        val codec = CharCodec.of(c)
                        // The value added to each char grows by one per position. For example,
                        // with offset 5, shift 2 and toValue(c) 100, index 0 gives fromValue(103)
                        // and index 1 gives fromValue(104). CharCodec.of is called for every char,
                        // so adjacent chars may use different codecs.
                        decoded[index] = codec.fromValue(offset + index + codec.toValue(c) - shift)
                        index++
                    }
                    String(decoded, 0, index)
                }
        ).append(barcodeSourceKey)
        builder.append(
                run {
                    val mask = EntropySource.seed() xor 0x44810a7f
                    // This separator comes from TextDecoder with one Short key. The key is the
                    // EntropySource seed xor a constant xor the SeedGenerator seed, so all three
                    // values affect the result.
                    TextDecoder.decode("", (mask xor SeedGenerator.seed()).toShort())
                }
        ).append(fixedVector)
        builder.append(
                run {
                    val mask = SeedGenerator.seed() xor (0x129d26c2 xor 0x87951dc4.toInt())
                    val offset = (NoiseSource.seed() xor mask).toShort()
                    val decoded = IntArray("".length)
                    val cursor = StringCursor("")
                    var index = 0
                    while (cursor.hasNext()) {
                        val c = cursor.next()
                        val codec = CharCodec.of(c)
                        // The offset is added twice, so the shift is 2*offset + index. For
                        // example, with offset 3, index 2 and toValue(c) 70, the result is
                        // fromValue(78).
                        decoded[index] = codec.fromValue(offset + offset + index + codec.toValue(c))
                        index++
                    }
                    String(decoded, 0, index)
                }
        ).append(fixedMemberFactionsKey)
        builder.append(
                run {
                    val mask = 0x38fb448e xor 0xc704a9d4.toInt()
                    // This separator is decoded by StringDecoder.decode with a key taken from
                    // SeedGenerator and a constant mask.
                    StringDecoder.decode("", (SeedGenerator.seed() xor mask).toShort())
                }
        ).append(sourceKey)
        builder.append(
                run {
                    val mask = RandomSource.seed() xor (0x4f784fde xor 0xf99956f6.toInt())
                    val offset = (mask xor SeedGenerator.seed()).toShort()
                    val decoded = IntArray("".length)
                    val cursor = StringCursor("")
                    var index = 0
                    while (cursor.hasNext()) {
                        val c = cursor.next()
                        val codec = CharCodec.of(c)
                        // The added amount is index xor offset, so it does not rise steadily. With
                        // offset 6, index 0 adds 6, index 1 adds 7 and index 2 adds 4.
                        decoded[index] = codec.fromValue((index xor offset.toInt()) + codec.toValue(c))
                        index++
                    }
                    String(decoded, 0, index)
                }
        ).append(bindSourceKey)
        builder.append(
                run {
                    val offsetMask = (0x74d33aaf xor 0x1649a96b) xor 0x9d65000e.toInt()
                    val stepMask = 0x56aa3b46 xor 0xa955a1f4.toInt()
                    val offset = (EntropySource.seed() xor offsetMask).toShort()
                    val step = (stepMask xor EntropySource.seed()).toShort()
                    val decoded = IntArray("".length)
                    val cursor = StringCursor("")
                    var index = 0
                    while (cursor.hasNext()) {
                        val c = cursor.next()
                        val codec = CharCodec.of(c)
                        // Infix xor binds looser than *, so this is (index*step) xor offset plus
                        // the char value. With step 3 and offset 5, index 0 adds 5, index 1 adds 3
                        // xor 5 = 6 and index 2 adds 6 xor 5 = 3.
                        decoded[index] = codec.fromValue((index * step xor offset.toInt()) + codec.toValue(c))
                        index++
                    }
                    String(decoded, 0, index)
                }
        ).append(intelligentCustomerServiceSourceKey)
        builder.append(
                run {
                    val offset = (SaltSource.seed() xor (0x6b239b46 xor 0x6b23b26c)).toShort()
                    val decoded = IntArray("".length)
                    val cursor = StringCursor("")
                    var index = 0
                    while (cursor.hasNext()) {
                        val c = cursor.next()
                        val codec = CharCodec.of(c)
                        // This loop subtracts 3*offset + index instead of adding it. For example,
                        // with offset 2, index 1 and toValue(c) 50, the result is fromValue(43).
                        decoded[index] = codec.fromValue(codec.toValue(c) - (offset + offset + offset + index))
                        index++
                    }
                    String(decoded, 0, index)
                }
        ).append(bookkeepingSourceKey)
        builder.append(
                run {
                    val mask = (0x63b088f9 xor 0xddf38fe0.toInt()) xor SeedSource.seed()
                    // The key for TextDecoder.decodeMasked mixes the SeedSource and NoiseSource
                    // seeds with a constant.
                    TextDecoder.decodeMasked("", (NoiseSource.seed() xor mask).toShort())
                }
        ).append(myPocketSourceKey)
        builder.append(
                run {
                    val offsetMask = 0x5ebf4a70 xor 0xa1408d68.toInt()
                    // The RandomSource seed is read once and only feeds shift. MaskSource.seed()
                    // is called separately for offset and shift, so the two use whatever values
                    // those two calls return.
                    val seed = RandomSource.seed()
                    val shiftMask = 0x77f4dedc xor 0xc115e065.toInt()
                    val offset = (offsetMask xor MaskSource.seed()).toShort()
                    val shift = (MaskSource.seed() xor (seed xor shiftMask)).toShort()
                    val decoded = IntArray("".length)
                    val cursor = StringCursor("")
                    var index = 0
                    while (cursor.hasNext()) {
                        val c = cursor.next()
                        val codec = CharCodec.of(c)
                        // Both offset and shift are added along with the position. With offset 1,
                        // shift 4, index 3 and toValue(c) 60, the result is fromValue(68).
                        decoded[index] = codec.fromValue(offset + index + codec.toValue(c) + shift)
                        index++
                    }
                    String(decoded, 0, index)
                }
        ).append(memberEditKey)
        builder.append(
                run {
                    val mask = RandomSource.seed() xor (0x5393fce5 xor 0x1a8d5f18)
                    // KeyDecoder.decodePair takes two Short keys, both derived from separate
                    // SaltSource.seed() calls, with the first also mixed with the RandomSource
                    // seed.
                    KeyDecoder.decodePair(
                            "",
                            (SaltSource.seed() xor mask).toShort(),
                            (SaltSource.seed() xor (0x7c517ec4 xor 0x7c517db2)).toShort()
                    )
                }
        ).append(goodSellerPlusSourceKey)
        builder.append(
                run {
                    val mask = KeySource.seed() xor (0xd0e0659 xor 0x74150ffd)
                    // The stampSourceKey separator uses StringDecoder.decodeMasked with a key
                    // mixing the KeySource and SaltSource seeds.
                    StringDecoder.decodeMasked("", (mask xor SaltSource.seed()).toShort())
                }
        ).append(stampSourceKey)
        builder.append(
                run {
                    val mask = EntropySource.seed() xor (0x2fb26b22 xor 0x94ccd236.toInt())
                    // PairDecoder.decode receives two keys from two KeySource.seed() calls. Only
                    // the first key also includes the EntropySource seed.
                    PairDecoder.decode(
                            "",
                            (mask xor KeySource.seed()).toShort(),
                            (KeySource.seed() xor (0x38cd647e xor 0x38cd5d48)).toShort()
                    )
                }
        ).append(friendlyMapKey)
        builder.append(
                run {
                    val mask = (0x599c6fdf xor 0x346abcd7) xor 0x9209612d.toInt()
                    // ShiftDecoder.decode receives one key made from the SeedSource seed and a
                    // constant.
                    ShiftDecoder.decode("", (SeedSource.seed() xor mask).toShort())
                }
        ).append(familyPlusKey)
        builder.append(
                run {
                    val mask = SaltSource.seed() xor 0xdf87aa44.toInt()
                    val offset = (MaskSource.seed() xor mask).toShort()
                    val decoded = IntArray("".length)
                    val cursor = StringCursor("")
                    var index = 0
                    while (cursor.hasNext()) {
                        val c = cursor.next()
                        val codec = CharCodec.of(c)
                        // Like the bookkeeping separator but adding, so the shift is 3*offset +
                        // index. With offset 2 and index 0, each value is raised by 6.
                        decoded[index] = codec.fromValue(offset + offset + offset + index + codec.toValue(c))
                        index++
                    }
                    String(decoded, 0, index)
                }
        ).append(paySourceKey)
        builder.append(
                run {
                    val shiftMask = 0x30f84604 xor 0x1f75326c
                    val stepMask = 0x2c6ba454 xor 0x2c6b8bbb
                    val shift = (KeySource.seed() xor (shiftMask xor 0x2f8d4fa7)).toShort()
                    val step = (stepMask xor KeySource.seed()).toShort()
                    val decoded = IntArray("".length)
                    val cursor = StringCursor("")
                    var index = 0
                    while (cursor.hasNext()) {
                        val c = cursor.next()
                        val codec = CharCodec.of(c)
                        // ShortTable.values is indexed by index % size, so the entries repeat in a
                        // cycle. For example, with four entries, index 5 reads entry 1. The table
                        // must be non-empty whenever the input has chars, because Int % 0 throws
                        // ArithmeticException.
                        val table = ShortTable.values
                        val tableValue = table[index % table.size]
                        // The subtracted amount is ((index*step + shift) xor table entry). With
                        // step 2, shift 1, entry 3 and index 1, it is 3 xor 3 = 0, so the char
                        // passes through unchanged.
                        decoded[index] = codec.fromValue(codec.toValue(c) - ((index * step + shift) xor tableValue.toInt()))
                        index++
                    }
                    String(decoded, 0, index)
                }
        ).append(payTokenKey)
        builder.append(
                run {
                    val mask = (0x12535412 xor 0xac102ee8.toInt()) xor SeedSource.seed()
                    // KeyDecoder.decode gets its key from the MaskSource and SeedSource seeds and
                    // a constant.
                    KeyDecoder.decode("", (MaskSource.seed() xor mask).toShort())
                }
        ).append(payTransactionSourceKey)
        builder.append(
                run {
                    val offsetMask = 0xd067558 xor 0xf2f9a4f6.toInt()
                    // stepMask already contains one MaskSource seed. offset and step each read
                    // RandomSource.seed() in a separate call.
                    val stepMask = (0x384986fa xor 0x5e13d6ca) xor MaskSource.seed()
                    val offset = (RandomSource.seed() xor offsetMask).toShort()
                    val step = (RandomSource.seed() xor stepMask).toShort()
                    val decoded = IntArray("".length)
                    val cursor = StringCursor("")
                    var index = 0
                    while (cursor.hasNext()) {
                        val c = cursor.next()
                        val codec = CharCodec.of(c)
                        // The subtracted amount is (index*step) xor offset. With step 4 and offset
                        // 1, index 0 removes 1 and index 2 removes 9.
                        decoded[index] = codec.fromValue(codec.toValue(c) - (index * step xor offset.toInt()))
                        index++
                    }
                    String(decoded, 0, index)
                }
        ).append(paySdkAppKey)
        builder.append(
                run {
                    val mask = EntropySource.seed() xor (0x7731ace9 xor 0x33b0dd2c)
                    // PairDecoder.decodeMixed receives two keys built from two SeedSource.seed()
                    // calls. Only the first key includes the EntropySource seed.
                    PairDecoder.decodeMixed(
                            "",
                            (SeedSource.seed() xor mask).toShort(),
                            (SeedSource.seed() xor (0x635936ee xor 0x9ca6889b.toInt())).toShort()
                    )
                }
        ).append(bridgeKey)
        builder.append(
                run {
                    val mask = (0x722ee108 xor 0x7ee1a2c0) xor 0xf3309636.toInt()
                    val seed = MaskSource.seed()
                    // The MaskSource seed is read once before the call and feeds only the second
                    // key. The first key uses a constant mask and its own SeedSource read.
                    TextDecoder.decodePair(
                            "",
                            (mask xor SeedSource.seed()).toShort(),
                            (SeedSource.seed() xor (seed xor 0x665a2462)).toShort()
                    )
                }
        ).append(familyGoKey)
        builder.append(
                run {
                    val mask = (0x3872499f xor 0xa69a79da.toInt()) xor NoiseSource.seed()
                    val offset = (mask xor SeedSource.seed()).toShort()
                    val decoded = IntArray("".length)
                    val cursor = StringCursor("")
                    var index = 0
                    while (cursor.hasNext()) {
                        val c = cursor.next()
                        val codec = CharCodec.of(c)
                        // The shift is offset + index, removed from each char. With offset 10,
                        // index 0 and toValue(c) 80, the result is fromValue(70).
                        decoded[index] = codec.fromValue(codec.toValue(c) - (offset + index))
                        index++
                    }
                    String(decoded, 0, index)
                }
        ).append(e7FeatureKey)
        builder.append(
                run {
                    val mask = MaskSource.seed() xor 0x665a29a2
                    // StringDecoder.decodeShifted receives a key from the MaskSource and
                    // SeedSource seeds.
                    StringDecoder.decodeShifted("", (mask xor SeedSource.seed()).toShort())
                }
        ).append(vieactKey)
        builder.append(
                run {
                    val offset = ((0x590f829e xor 0x590fadfb) xor KeySource.seed()).toShort()
                    val decoded = IntArray("".length)
                    val cursor = StringCursor("")
                    var index = 0
                    while (cursor.hasNext()) {
                        val c = cursor.next()
                        val codec = CharCodec.of(c)
                        // The shift here is 2*offset + index. With offset 3 and index 4, ten is
                        // removed from the char value.
                        decoded[index] = codec.fromValue(codec.toValue(c) - (offset + offset + index))
                        index++
                    }
                    String(decoded, 0, index)
                }
        ).append(redEnvelopeKey)
        builder.append(
                run {
                    val mask = SeedSource.seed() xor 0xbe435e9c.toInt()
                    // SeedSource.seed() is read twice. If both calls return the same value, the
                    // two reads cancel under xor and offset depends only on the constant.
                    val offset = (mask xor SeedSource.seed()).toShort()
                    val decoded = IntArray("".length)
                    val cursor = StringCursor("")
                    var index = 0
                    while (cursor.hasNext()) {
                        val c = cursor.next()
                        val codec = CharCodec.of(c)
                        // The added amount is offset xor index. With offset 8, index 0 adds 8 and
                        // index 1 adds 9.
                        decoded[index] = codec.fromValue((offset.toInt() xor index) + codec.toValue(c))
                        index++
                    }
                    String(decoded, 0, index)
                }
        ).append(famiBiometricKey)

        return builder.append(
                run {
                    // offsetMask xors three constants together. offset and step each come from
                    // their own RandomSource.seed() call.
                    val offsetMask = 0x55021f51 xor 0x3ee6e167 xor 0x941b2a0a.toInt()
                    val offset = (offsetMask xor RandomSource.seed()).toShort()
                    val step = (RandomSource.seed() xor ((0xffcf2e4 xor 0x4238a9f6) xor 0xb23ba9c4.toInt())).toShort()
                    val decoded = IntArray("".length)
                    val cursor = StringCursor("")
                    var index = 0
                    while (cursor.hasNext()) {
                        val c = cursor.next()
                        val codec = CharCodec.of(c)
                        decoded[index] = codec.fromValue((index * step xor offset.toInt()) + codec.toValue(c))
                        index++
                    }
                    String(decoded, 0, index)
                }
        ).toString()
    }

    /**
     * A return value of 0 reports that the Parcel contents include no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The 23 strings are written in constructor order, and whatever restores an Enigma must read
     * them in this same order. All the fields are Strings, so swapping two writes would not fail
     * but would silently swap values. flags is not used.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(barcodeSourceKey)
        parcel.writeString(fixedVector)
        parcel.writeString(fixedMemberFactionsKey)
        parcel.writeString(sourceKey)
        parcel.writeString(bindSourceKey)
        parcel.writeString(intelligentCustomerServiceSourceKey)
        parcel.writeString(bookkeepingSourceKey)
        parcel.writeString(myPocketSourceKey)
        parcel.writeString(memberEditKey)
        parcel.writeString(goodSellerPlusSourceKey)
        parcel.writeString(stampSourceKey)
        parcel.writeString(friendlyMapKey)
        parcel.writeString(familyPlusKey)
        parcel.writeString(paySourceKey)
        parcel.writeString(payTokenKey)
        parcel.writeString(payTransactionSourceKey)
        parcel.writeString(paySdkAppKey)
        parcel.writeString(bridgeKey)
        parcel.writeString(familyGoKey)
        parcel.writeString(e7FeatureKey)
        parcel.writeString(vieactKey)
        parcel.writeString(redEnvelopeKey)
        parcel.writeString(famiBiometricKey)
    }

    /**
     * Both Creator methods that Parcel uses work through reflection rather than calling
     * constructors or array allocation directly.
     */
    class Creator : Parcelable.Creator<Enigma> {
        // Looks up the factory class and method by encoded names and invokes it on this creator.
        override fun createFromParcel(parcel: Parcel): Enigma {
            // The form (a or b) and (a.inv() or b.inv()) equals a xor b. classKeyMask is classMask
            // xor 0x8b6bc73f, written as a bit select.
            val classMask = (0x1c763c5e or 0x68e26bcd) and (477510750.inv() or 1759669197.inv())
            val classKeyMask = ((-1955870913).inv() and classMask) or (classMask.inv() and 0x8b6bc73f.toInt())
            // A single EntropySource.nextKey() value is used, combined with classKeyMask by the
            // same xor pattern.
            val entropy = EntropySource.nextKey()
            // Class.forName throws ClassNotFoundException if the decoded name does not resolve to
            // a loadable class.
            val targetClass = Class.forName(
                ClassNameCodec.decode(
                    "",
                    ((entropy or classKeyMask) and (entropy.inv() or classKeyMask.inv())).toShort()
                )
            )
            // The target method is looked up by exact signature: one parameter whose type is
            // itself loaded from a decoded name.
            val paramTypes = arrayOfNulls<Class<*>>(1)
            val randomKey = RandomSource.nextKey()
            val paramMask = (randomKey or 0xb6e14760.toInt()) and (randomKey.inv() or (-1226750112).inv())
            val seedKey = WebSeedSource.nextKey()
            paramTypes[0] = Class.forName(
                StringCodec.decodeTypeName("", ((seedKey or paramMask) and (seedKey.inv() or paramMask.inv())).toShort())
            )
            // The parcel is passed as the single argument, matching the one-entry paramTypes
            // array.
            val args = arrayOf<Any?>(parcel)
            val methodMask = SeedGenerator.nextKey() xor
                ((0x7aa62203 or 0xfc42a70c.toInt()) and (2057708035.inv() or (-62740724).inv()))
            // getMethod finds only public methods, including inherited ones, and throws
            // NoSuchMethodException when the name and parameter type do not match.
            val method: Method = targetClass.getMethod(
                StringCodec.decodeMethodName("", (NoiseSource.nextKey() xor methodMask).toShort()),
                *paramTypes
            )
            val result: Any?
            try {
                method.isAccessible = true
                // The creator is passed as the receiver. A static target ignores it, while an
                // instance target must belong to a class this creator extends, otherwise invoke
                // throws IllegalArgumentException.
                result = method.invoke(this, *args)
            } catch (e: InvocationTargetException) {
                // The reflection wrapper is removed so callers see the target's own exception. If
                // the wrapper has no cause, !! throws NullPointerException instead.
                throw e.cause!!
            }
            // The cast throws ClassCastException if the invoked method returns anything other than
            // an Enigma, including null.
            return result as Enigma
        }

        /**
         * The suppression covers the generic cast of the reflective result to Array<Enigma?>.
         */
        @Suppress("UNCHECKED_CAST")
        override fun newArray(size: Int): Array<Enigma?> {
            return try {
                // firstKey and secondKey each use the xor identity on two constants. Two
                // successive MersenneRandom.nextInt() calls follow, so swapping those calls would
                // swap which value becomes shift and which becomes extraShift.
                val firstKey = (0x2ab85b6d or 0x2ab85cff) and (716725101.inv() or 716725503.inv())
                val secondKey = (0x77da2a54 or 0x77da1b37) and (2010786388.inv() or 2010782519.inv())
                val firstSeed = MersenneRandom.nextInt()
                val shift = ((firstSeed or firstKey) and (firstSeed.inv() or firstKey.inv())).toShort()
                val secondSeed = MersenneRandom.nextInt()
                val extraShift = ((secondSeed or secondKey) and (secondSeed.inv() or secondKey.inv())).toShort()
                val restored = IntArray("".length)
                var index = 0
                // Decode the name of the class whose method is called below
                run {
                    val iterator = StringCursor("")
                    while (iterator.hasNext()) {
                        val unit = iterator.nextChar()
                        val codec = CodecStrategy.forCode(unit)
                        val encoded = codec.encode(unit)
                        // Each char is restored as decode(encode(unit) - (shift + index) -
                        // extraShift). With shift 4, extraShift 1, index 2 and encoded 90, the
                        // result is decode(83).
                        restored[index] = codec.decode(encoded - (shift + index) - extraShift)
                        index++
                    }
                }
                val clazz = Class.forName(String(restored, 0, index))
                // The lookup matches a method taking a single primitive int. size is boxed into
                // the argument array and unboxed by invoke.
                val types = arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                val invocation = arrayOf<Any?>(size)
                // The method name comes from CryptoUtils.decryptStringC, with its key taken from a
                // RandomSource.nextSeed() value xor fixed masks.
                val method = clazz.getMethod(
                    CryptoUtils.decryptStringC(
                        "",
                        (RandomSource.nextSeed() xor (((1153993181.inv() and 0x61541d60) or (1632902496.inv() and 0x44c889dd)) xor 0xda630e8b.toInt())).toShort(),
                    ),
                    *types,
                )
                try {
                    method.isAccessible = true
                    // invoke runs the method with size and the result is cast to an Enigma array.
                    // A result of any other array type makes the cast throw ClassCastException.
                    method.invoke(this, *invocation) as Array<Enigma?>
                } catch (exception: InvocationTargetException) {
                    // As in createFromParcel, the target's own exception is rethrown instead of
                    // the reflection wrapper.
                    throw exception.cause!!
                }
            } catch (throwable: Throwable) {
                throw throwable
            }
        }

        /**
         * This allocates directly: an array of length size with every slot null. A negative size
         * throws NegativeArraySizeException.
         */
        fun newArray_2(size: Int): Array<Enigma?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Enigma> = Creator()
    }
}
