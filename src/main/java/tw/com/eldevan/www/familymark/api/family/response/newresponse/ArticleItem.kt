/*
 * ArticleItem is a Parcelable pair of an optional Category and an optional ArticleContent. Most of
 * its members do their work by reflection: they rebuild class and method names at runtime from
 * keys mixed out of the SaltSource, NoiseSource, SeedSource and similar value providers, then run
 * the resolved members through callMethod or construct. writeToParcel writes one presence flag per
 * field, category first, and createFromParcelDirect reads them back in the same order. Where a
 * field is null, only its flag is written.
 */
package tw.com.eldevan.www.familymark.api.family.response.newresponse

import android.os.Parcel
import android.os.Parcelable
import web.CharCodec
import app.ui.EntropySource
import web.KeySource
import web.LabelDecoder
import web.MaskSource
import web.NameDecoder
import web.NoiseSource
import app.ui.RandomSource
import web.SaltSource
import app.ui.SeedSource
import app.ui.ShortTable
import app.ui.StringCursor
import web.StringDecoder
import web.SymbolDecoder
import web.TextDecoder
import web.TokenSource
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * 單一文章項目
 */
data class ArticleItem(
    val category: Category?,
    val article: ArticleContent?,
) : Parcelable {

    /**
     * For each of category and article, writes an int flag (0 for null, 1 for present). When the
     * field is present, it then passes the parcel and flags to a method resolved by reflection on
     * that field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag lets the reader tell a null field from a present one before it reads any data
        // that follows.
        if (category == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            val classKey = SaltSource.value() xor (0x782401b1 xor 0xc35abebc.toInt())
            val stepKey = (0x7d177f55 xor 0x220c334) xor 0x7f3784ea
            // toShort().toInt() keeps only the low 16 bits and sign-extends them. For example,
            // 0x1FFFF becomes -1 and 0x00007 becomes 7, so shift and step always fall in
            // -32768..32767.
            val shift = (NoiseSource.value() xor classKey).toShort().toInt()
            val step = (NoiseSource.value() xor stepKey).toShort().toInt()
            val owner = Class.forName(decodeName("") { value, index ->
                val table = ShortTable.table
                // Each code point is offset by a ShortTable entry picked cyclically by index,
                // xored with a linear term in index. With step 2 and shift 3, index 4 uses table[4
                // % size] xor 11.
                value - (table[index % table.size].toInt() xor (index * step + shift))
            })
            val types = arrayOfNulls<Class<*>>((0x28aa2ab4 xor 0x6b443677) xor 0x43ee1cc1)
            val parcelTypeKey = RandomSource.value() xor 0xbe436a4b.toInt()
            types[0] = Class.forName(
                LabelDecoder.unmask("", (EntropySource.value() xor parcelTypeKey).toShort())
            )
            // The second parameter is the primitive int, matching the flags value put in args[1].
            types[1] = Integer.TYPE
            val args = arrayOfNulls<Any>(TokenSource.value() xor 0x99a5b069.toInt())
            args[0] = parcel
            args[1] = flags
            val nameKey = MaskSource.value() xor 0xb6e15119.toInt()
            val nameStepKey = 0x1f95b2c3 xor 0xe06a2898.toInt()
            val nameShift = (EntropySource.value() xor nameKey).toShort().toInt()
            val nameStep = (EntropySource.value() xor nameStepKey).toShort().toInt()
            val method = owner.getMethod(
                decodeName("") { value, index -> value - (index * nameStep xor nameShift) },
                *types
            )
            // The category itself is the receiver, so its own resolved method writes its data
            // straight after the flag of 1.
            callMethod(method, category, args)
        }
        if (article == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            val shiftKey = (0x4b13a757 xor 0x36140c7c) xor 0x82f83b29.toInt()
            val offsetKey = 0x15203ea xor 0xfeadc4a3.toInt()
            val shift = (SeedSource.value() xor shiftKey).toShort().toInt()
            val offset = (SeedSource.value() xor offsetKey).toShort().toInt()
            // This name transform uses only a running index offset, shift + index, corrected by
            // offset, with no table lookup.
            val owner = Class.forName(decodeName("") { value, index -> value - (shift + index) + offset })
            val types = arrayOfNulls<Class<*>>((0x44c947d0 xor 0x27749e5d) xor 0x63bdd98f)
            val typeKey = (0x193e6b88 xor 0x54525add) xor 0xb293defa.toInt()
            val typeShift = (SeedSource.value() xor (0x56b5240c xor 0xa94af4e9.toInt())).toShort().toInt()
            val typeOffset = (SeedSource.value() xor typeKey).toShort().toInt()
            types[0] = Class.forName(decodeName("") { value, index -> typeShift + index + value - typeOffset })
            types[1] = Integer.TYPE
            val args = arrayOfNulls<Any>(0x2b6679d0 xor 0x2b6679d2)
            args[0] = parcel
            args[1] = flags
            val nameShift =
                (NoiseSource.value() xor ((0x36997ab4 xor 0x7b5188fe) xor 0x4dc8eacb)).toShort().toInt()
            val method = owner.getMethod(
                decodeName("") { value, index -> value - (nameShift + index) },
                *types
            )
            // The article's data follows its flag, so it is written after all of the category's
            // data. The reader relies on that order.
            callMethod(method, article, args)
        }
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each field's hash comes from a no-argument method resolved on that field, and a null field
     * counts as 0.
     */
    override fun hashCode(): Int {
        val categoryHash = if (category == null) {
            0
        } else {
            val shift = (KeySource.value() xor ((0x3cbe8a1b xor 0x369de241) xor 0xa235477)).toShort().toInt()
            // The shift is applied three times, plus the index, to each code point.
            val owner = Class.forName(decodeName("") { value, index -> value - (shift + shift + shift + index) })
            val nameKey = MaskSource.value() xor (0x2d629d3f xor 0x9b83cc7c.toInt())
            val method = owner.getMethod(TextDecoder.decode("", (nameKey xor EntropySource.value()).toShort()))
            // The result of the reflective call is cast to Int, so the resolved method must return
            // an int.
            callMethod(method, category, arrayOf()) as Int
        }
        var articleHash = 0
        if (article != null) {
            val offsetKey = (0x2ce5824a xor 0x1b1ed533) xor 0xc804f10e.toInt()
            val shift = (SaltSource.value() xor (0x366ae304 xor 0xc9952aab.toInt())).toShort().toInt()
            val offset = (SaltSource.value() xor offsetKey).toShort().toInt()
            val owner = Class.forName(decodeName("") { value, index -> shift + index + value + offset })
            val nameKey = (0x609db318 xor 0x6deae57) xor 0x66435d9b
            val first = (NoiseSource.value() xor nameKey).toShort()
            val second = (NoiseSource.value() xor ((0x6dde3e0b xor 0xf1bb019) xor 0x62c581e5)).toShort()
            val method = owner.getMethod(LabelDecoder.decode("", first, second))
            articleHash = callMethod(method, article, arrayOf()) as Int
        }
        // The usual 31-multiplier combination. A category hash of 2 and an article hash of 5 give
        // 2 * 31 + 5 = 67, and two null fields give 0.
        return categoryHash * 31 + articleHash
    }

    /**
     * Joins a decoded prefix, the category text, a decoded separator, the article text and a
     * decoded suffix.
     */
    override fun toString(): String {
        val prefix = SymbolDecoder.decode("", (KeySource.value() xor (0x1252c5b xor 0x1257547)).toShort())
        // A null category produces the text "null", because Kotlin's toString on a nullable
        // receiver accepts null.
        val categoryText = category.toString()
        val separatorKey = 0x404ab9c1 xor 0x32ef2736 xor 0x8d5a7534.toInt()
        val first = (TokenSource.value() xor (0x13c2837e xor 0xec3d5bc6.toInt())).toShort()
        val separator = NameDecoder.decode("", first, (TokenSource.value() xor separatorKey).toShort())
        val articleText = article.toString()
        val suffix = StringDecoder.decode("", (NoiseSource.value() xor (0x354115d2 xor 0x35415e76)).toShort())
        return prefix + categoryText + separator + articleText + suffix
    }

    /**
     * Framework-facing creator. Its overrides dispatch by reflection, and the Direct methods do
     * the same work without reflection.
     */
    class Creator : Parcelable.Creator<ArticleItem> {
        /**
         * Resolves a class and a one-parameter method, then invokes that method on this creator
         * with the parcel. The result must be an ArticleItem, or the cast throws.
         */
        override fun createFromParcel(parcel: Parcel): ArticleItem {
            val shift = (NoiseSource.value() xor (0x5998437 xor 0x5998f9d)).toShort().toInt()
            val offset = (NoiseSource.value() xor (0x17277aca xor 0x17270a42)).toShort().toInt()
            val owner = Class.forName(decodeName("") { value, index -> shift + index + value + offset })
            val types = arrayOfNulls<Class<*>>(1)
            val classKey = SaltSource.value() xor (0x31204a37 xor 0x75a103d2)
            val stepKey = RandomSource.value() xor (0x2f8fc5d3 xor 0x91ccd4a8.toInt())
            val first = (classKey xor TokenSource.value()).toShort()
            val second = (stepKey xor TokenSource.value()).toShort()
            types[0] = Class.forName(LabelDecoder.decode("", first, second))
            val args = arrayOf<Any?>(parcel)
            val nameShift = (MaskSource.value() xor 0xb6e11c7b.toInt() xor EntropySource.value()).toShort().toInt()
            val method = owner.getMethod(decodeName("") { value, index ->
                val table = ShortTable.table
                (table[index % table.size].toInt() xor (nameShift + nameShift + index)) + value
            }, *types)
            return callMethod(method, this, args) as ArticleItem
        }

        fun createFromParcelDirect(parcel: Parcel): ArticleItem {
            // The reads mirror writeToParcel: a category flag and its data, then an article flag
            // and its data. Reading them in any other order would misalign the parcel.
            val category = if (parcel.readInt() == 0) null else Category.CREATOR.createFromParcel(
                parcel
            )
            val article =
                if (parcel.readInt() == 0) null else ArticleContent.CREATOR.createFromParcel(
                    parcel
                )
            val shift = (SeedSource.value() xor (0x16a915d7 xor 0xe956d8e4.toInt())).toShort().toInt()
            val owner = Class.forName(decodeName("") { value, index -> shift + index + value })
            // Indexes 0 and 1 receive the constructor parameter types, in the same order as args.
            val types = arrayOfNulls<Class<*>>(SeedSource.value() xor 0x6af7b65c)
            val categoryKey = TokenSource.value() xor 0x99a5a72d.toInt()
            val categoryShift = (KeySource.value() xor categoryKey).toShort().toInt()
            types[0] = Class.forName(decodeName("") { value, index ->
                categoryShift + categoryShift + categoryShift + index + value
            })
            val articleKey = TokenSource.value() xor (0x6527142d xor 0x37d4dc2)
            val maskValue = MaskSource.value()
            val articleShift = (RandomSource.value() xor articleKey).toShort().toInt()
            val articleStep = (RandomSource.value() xor (maskValue xor 0xb6e1050e.toInt())).toShort().toInt()
            types[1] = Class.forName(decodeName("") { value, index ->
                val table = ShortTable.table
                // This uses the same table-and-linear-term transform as the category class name in
                // writeToParcel, with its own step and shift.
                value - (table[index % table.size].toInt() xor (index * articleStep + articleShift))
            })
            val args = arrayOfNulls<Any>(RandomSource.value() xor 0x41bc8e75)
            args[0] = category
            args[1] = article
            // getConstructor finds only public constructors whose parameter types match types
            // exactly. construct then builds the item from the category and article read above.
            val constructor = owner.getConstructor(*types)
            return construct(constructor, args) as ArticleItem
        }

        @Suppress("UNCHECKED_CAST")
        override fun newArray(size: Int): Array<ArticleItem?> {
            val shift = (EntropySource.value() xor (0x78e746d9 xor 0x8718ccfa.toInt())).toShort().toInt()
            val owner = Class.forName(decodeName("") { value, index ->
                val table = ShortTable.table
                value - (table[index % table.size].toInt() xor (shift + index))
            })
            val types = arrayOf<Class<*>?>(Integer.TYPE)
            val args = arrayOf<Any?>(size)
            val firstKey = SeedSource.value() xor 0x6af783a3
            val secondKey = RandomSource.value() xor 0x41bcaf72
            val first = (firstKey xor NoiseSource.value()).toShort()
            val second = (NoiseSource.value() xor secondKey).toShort()
            val method = owner.getMethod(SymbolDecoder.unscramble("", first, second), *types)
            return callMethod(method, this, args) as Array<ArticleItem?>
        }

        fun newArrayDirect(size: Int): Array<ArticleItem?> {
            // Builds an array of the requested size with every slot null.
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleItem> = Creator()
    }
}

/**
 * Rebuilds a name code point by code point; [transform] maps each decoded value and its index
 * to the value that is encoded back.
 */
private inline fun decodeName(encoded: String, transform: (value: Int, index: Int) -> Int): String {
    // The array is sized to the string's char count. The cursor must therefore yield no more items
    // than that, or the store at codePoints[index] overflows.
    val codePoints = IntArray(encoded.length)
    val cursor = StringCursor(encoded)
    var index = 0
    while (cursor.hasNext()) {
        val ch = cursor.next()
        // Each item picks its own codec, which decodes it to an int. transform adjusts that int
        // using the item's position, and the same codec encodes the result back.
        val codec = CharCodec.forChar(ch)
        codePoints[index] = codec.encode(transform(codec.decode(ch), index))
        index++
    }
    // Only the first index entries are used, so unused trailing slots never reach the string.
    return String(codePoints, 0, index)
}

/**
 * Turns off access checks before invoking, so the reflective call can reach members that are not
 * public.
 */
private fun callMethod(method: Method, receiver: Any, args: Array<Any?>): Any? {
    try {
        method.isAccessible = true
        return method.invoke(receiver, *args)
    } catch (e: InvocationTargetException) {
        // Rethrows the exception raised inside the invoked method itself, so callers see that
        // exception rather than the reflection wrapper.
        throw e.cause!!
    }
}

/**
 * Constructor counterpart of callMethod. It enables access, creates the instance, and unwraps
 * InvocationTargetException the same way.
 */
private fun construct(constructor: Constructor<*>, args: Array<Any?>): Any? {
    try {
        constructor.isAccessible = true
        return constructor.newInstance(*args)
    } catch (e: InvocationTargetException) {
        throw e.cause!!
    }
}
