package tw.com.eldevan.www.familymark.api.family.response.newresponse

import android.os.Parcelable
import java.lang.reflect.InvocationTargetException
import app.ui.CodecStrategy
import app.ui.CryptoUtils
import app.ui.MersenneRandom
import app.ui.RandomSource
import app.ui.StringCursor

class Enigma : Parcelable {

    class Creator : Parcelable.Creator<Enigma?> {
        @Suppress("UNCHECKED_CAST")
        override fun newArray(size: Int): Array<Enigma?> {
            return try {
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
                        restored[index] = codec.decode(encoded - (shift + index) - extraShift)
                        index++
                    }
                }
                val clazz = Class.forName(String(restored, 0, index))
                val types = arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                val invocation = arrayOf<Any?>(size)
                val method = clazz.getMethod(
                    CryptoUtils.decryptStringC(
                        "",
                        (RandomSource.nextSeed() xor (((1153993181.inv() and 0x61541d60) or (1632902496.inv() and 0x44c889dd)) xor 0xda630e8b.toInt())).toShort(),
                    ),
                    *types,
                )
                try {
                    method.isAccessible = true
                    method.invoke(this, *invocation) as Array<Enigma?>
                } catch (exception: InvocationTargetException) {
                    throw exception.cause!!
                }
            } catch (throwable: Throwable) {
                throw throwable
            }
        }

        fun newArray_2(size: Int): Array<Enigma?> {
            return arrayOfNulls(size)
        }
    }
}
