/*
 * Restores an icon-editing screen to its starting state. The activity holds the content it opened
 * with, a working copy of it and an IconState. onResetClick runs these steps in order: it rewrites
 * the title and the reset text, shows loading, sets the state back to DefaultIconState and
 * rebuilds the working copy from the original through a reflective copy method. It then hands the
 * state and the original content to the adapters of both lists through further reflective calls,
 * whose class and method names are decoded at run time. contentViews and both list adapters must
 * be set before a reset.
 */
package app.ui

import android.view.View
import java.lang.reflect.InvocationTargetException
import tw.com.eldevan.www.familymark.api.family.response.newresponse.IconContent

class IconEditActivity : BlankNavViewBinder(), ProductPresentationCallback, AdClickHandler {
    /**
     * lateinit: a reset before this is assigned throws UninitializedPropertyAccessException, since
     * both lists' adapters are read through it.
     */
    private lateinit var contentViews: ContentViews
    /**
     * Working copy; each reset replaces it with a copy of originalIconContent, or with null when
     * that is null.
     */
    private var currentIconContent: IconContent? = null
    /**
     * Every reset sets this back to DefaultIconState before the adapters read it.
     */
    private var iconState: IconState = DefaultIconState
    /**
     * A reset reads this but never changes it, and this content, not the working copy, is what
     * both adapters receive.
     */
    private var originalIconContent: IconContent? = null

    companion object Companion {
        private const val DEFAULT_MODE = 2

        /**
         * Private to the companion, so the activity comes in as a parameter and every field is
         * reached through it.
         */
        private fun onResetClick(activity: IconEditActivity, view: View) {
            val titleKeyBase = (0x3d269075 or 0x2abaeb08) and (1025937525.inv() or 716892936.inv())
            // Both keys are bit mixes of literals alone; only the MaskSource value mixed in on the
            // next line is read at run time.
            val titleKey = (titleKeyBase or 0xe863edfb.toInt()) and (titleKeyBase.inv() or (-396104197).inv())
            // toShort keeps only the low 16 bits of the XOR before decoding, so for example
            // 0x12345678 becomes 0x5678.
            activity.binding.titleText.text = StringDecoder.decode("", (MaskSource.value() xor titleKey).toShort())
            // The visibility is computed from SaltSource.value(), so that value must XOR to one of
            // View.VISIBLE, INVISIBLE or GONE.
            activity.binding.resetText.visibility = SaltSource.value() xor 0x491ec2b9
            activity.showLoading()
            // This must come before primaryState and secondaryState are read, because they pass
            // this value to the adapters.
            activity.iconState = DefaultIconState

            // Restore the working copy from the original content; a failed copy closes the screen
            try {
                val original = activity.originalIconContent
                val copy: IconContent?
                if (original == null) {
                    // A null original skips all reflection and leaves the working copy null.
                    copy = null
                } else {
                    val classKey = ((828766158.inv() and 0x79095e78) or (2030657144.inv() and 0x3165f7ce)) xor 0xb7936989.toInt()
                    // A ClassNotFoundException from Class.forName is not caught by the
                    // CloneNotSupportedException handler, so it leaves onResetClick.
                    val copyClass = Class.forName(NameDecoder.decode("", (MaskSource.value() xor classKey).toShort()))
                    val copyMethodName = run {
                        val keyBase = (0x27775d50 or 0x730be580) and (662134096.inv() or 1930159488.inv())
                        // first and second each fold SaltSource.value() into a constant and keep
                        // the low 16 bits as a signed Int.
                        val first = (SaltSource.value() xor ((0x6c3e8a9d or 0x93c12698.toInt()) and (1816038045.inv() or (-1816058216).inv()))).toShort().toInt()
                        val second = (SaltSource.value() xor (((-1417461564).inv() and keyBase) or (keyBase.inv() and 0xab8340c4.toInt()))).toShort().toInt()
                        val codes = IntArray("".length)
                        val cursor = CharCursor("")
                        var index = 0
                        while (cursor.hasNext()) {
                            val ch = cursor.next()
                            val codec = CharCodec.forChar(ch)
                            // Each character is shifted by first + second + its index, so one
                            // character gives different codes at different positions;
                            // String(codes, 0, index) joins the codes as code points.
                            codes[index] = codec.encode(first + index + codec.decode(ch) + second)
                            index++
                        }
                        String(codes, 0, index)
                    }
                    // getMethod with no parameter types finds only a public no-argument method,
                    // inherited ones included, and throws NoSuchMethodException otherwise.
                    val copyMethod = copyClass.getMethod(copyMethodName)
                    val result = try {
                        copyMethod.isAccessible = true
                        copyMethod.invoke(original)
                    } catch (e: InvocationTargetException) {
                        // Unwrapping rethrows the copy method's own exception, so a
                        // CloneNotSupportedException from it reaches the handler below rather than
                        // staying wrapped.
                        throw e.cause!!
                    }
                    // A result of another type throws ClassCastException, which the handler does
                    // not catch.
                    copy = result as IconContent?
                }
                // Reached only when the copy succeeds; on failure the previous working copy stays.
                activity.currentIconContent = copy
            } catch (e: CloneNotSupportedException) {
                // finish() does not return from this method, so the adapter calls below still run
                // after a failed copy.
                activity.finish()
            }

            // Hand the reset state and the original content to the first list's adapter
            val primaryAdapter = activity.contentViews.primaryList.adapter as PrimaryIconAdapter
            // The cast above throws if primaryList has no adapter or one of another type.
            val primaryState = activity.iconState
            val primaryContent = activity.originalIconContent
            val primaryClass = Class.forName(run {
                val first = (405863023.inv() and 0x1830b6c3) or (405845699.inv() and 0x1830fa6f)
                val second = ((0x4ac0e931 or 0x3703a825) and (1254156593.inv() or 922986533.inv())) xor 0x7dc32bfb
                val offset = (TweakSource.value() xor first).toShort().toInt()
                val shift = (TweakSource.value() xor second).toShort().toInt()
                val codes = IntArray("".length)
                val cursor = CharCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val ch = cursor.next()
                    val codec = CharCodec.forChar(ch)
                    // Each character code is lowered by offset + index + shift, with offset and
                    // shift both taken from TweakSource.value().
                    codes[index] = codec.encode(codec.decode(ch) - (offset + index) - shift)
                    index++
                }
                String(codes, 0, index)
            })
            val typeCountBase = (0x689953b4 or 0x74c24daa) and (1754878900.inv() or 1958890922.inv())
            // The size is a bit mix of literals; slots 0 and 1 are filled, so it must be at least
            // two.
            val primaryTypes = arrayOfNulls<Class<*>>((typeCountBase or 0x1c5b1e1c) and (typeCountBase.inv() or 475733532.inv()))
            primaryTypes[0] = Class.forName(run {
                val keyBase = 0x43ada9a1 xor 0x29cefe12
                val key = (SaltSource.value() xor (((-1784880681).inv() and keyBase) or (keyBase.inv() and 0x959ce1d7.toInt()))).toShort().toInt()
                val codes = IntArray("".length)
                val cursor = CharCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val ch = cursor.next()
                    val codec = CharCodec.forChar(ch)
                    // The key comes from SaltSource.value(), and codes rise by the key plus the
                    // character's index.
                    codes[index] = codec.encode(key + index + codec.decode(ch))
                    index++
                }
                String(codes, 0, index)
            })
            primaryTypes[1] = Class.forName(run {
                val keyBase = (0x542667e2 or 0xabd9f7f2.toInt()) and (1411803106.inv() or (-1411778574).inv())
                val key = (SaltSource.value() xor keyBase).toShort().toInt()
                val codes = IntArray("".length)
                val cursor = CharCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val ch = cursor.next()
                    val codec = CharCodec.forChar(ch)
                    // Here the key is added three times: with a key of 2, the character at index 1
                    // rises by 7.
                    codes[index] = codec.encode(key + key + key + index + codec.decode(ch))
                    index++
                }
                String(codes, 0, index)
            })
            val argCountBase = (1416395923.inv() and 0x75555f0e) or (1968529166.inv() and 0x546c7c93)
            // Both arguments are set, and invoke throws IllegalArgumentException unless their
            // count equals the method's parameter count.
            val primaryArgs = arrayOfNulls<Any>((557392799.inv() and argCountBase) or (argCountBase.inv() and 0x2139239f))
            primaryArgs[0] = primaryState
            primaryArgs[1] = primaryContent
            val primaryMethodName = run {
                val first = ((0x3aa4db58 or 0x5c9f7def) and (983882584.inv() or 1553956335.inv())) xor 0x99c461bb.toInt()
                val second = 0x4336e76f xor 0xbcc91da6.toInt()
                val offset = (ShiftSource.value() xor first).toShort().toInt()
                val step = (ShiftSource.value() xor second).toShort().toInt()
                val codes = IntArray("".length)
                val cursor = CharCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val ch = cursor.next()
                    val codec = CharCodec.forChar(ch)
                    val table = KeyTable.values
                    // KeyTable.values is read cyclically, so with four entries index 5 uses entry
                    // 1; an empty table would make % throw.
                    val mask = table[index % table.size].toInt()
                    val shift = index * step + offset
                    // Each code is lowered by (index * step + offset) xor mask, so the amount
                    // differs at every position.
                    codes[index] = codec.encode(codec.decode(ch) - (shift xor mask))
                    index++
                }
                String(codes, 0, index)
            }
            // getMethod matches these parameter types exactly and finds only public methods.
            val primaryMethod = primaryClass.getMethod(primaryMethodName, *primaryTypes)
            try {
                primaryMethod.isAccessible = true
                // The adapter receives the state and then the original content, in the order of
                // primaryTypes.
                primaryMethod.invoke(primaryAdapter, *primaryArgs)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }

            // Hand the same state and content to the second list's adapter
            val secondaryAdapter = activity.contentViews.secondaryList.adapter as SecondaryIconAdapter
            // The cast above has the same rule as for primaryList; iconState is unchanged since
            // the first call, so both adapters get the same pair.
            val secondaryState = activity.iconState
            val secondaryContent = activity.originalIconContent
            val secondaryClass = Class.forName(run {
                val keyBase = 0x693c5019 xor 0x2b8569b1
                val first = (keyBase or 0x42b95231) and (keyBase.inv() or 1119441457.inv())
                val second = (2101937604.inv() and 0x7d493045) or (2101948485.inv() and 0x7d4905c4)
                val offset = (TweakSource.value() xor first).toShort().toInt()
                val step = (TweakSource.value() xor second).toShort().toInt()
                val codes = IntArray("".length)
                val cursor = CharCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val ch = cursor.next()
                    val codec = CharCodec.forChar(ch)
                    // The amount subtracted is (index * step) xor offset, so it does not grow
                    // evenly with the index.
                    codes[index] = codec.encode(codec.decode(ch) - ((index * step) xor offset))
                    index++
                }
                String(codes, 0, index)
            })
            val secondaryTypes = arrayOfNulls<Class<*>>(0x6a2c9657 xor 0x72f18785 xor 0x18dd11d0)
            secondaryTypes[0] = Class.forName(run {
                val keyBase = 0x4f3a91fe xor 0x7fc979a6
                val second = ((-821271963).inv() and keyBase) or (keyBase.inv() and 0xcf0c6265.toInt())
                val offset = (PadSource.value() xor ((0x27b0a737 or 0xd84f3362.toInt()) and (665888567.inv() or (-665898142).inv()))).toShort().toInt()
                val shift = (PadSource.value() xor second).toShort().toInt()
                val codes = IntArray("".length)
                val cursor = CharCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val ch = cursor.next()
                    val codec = CharCodec.forChar(ch)
                    // Here offset + index is subtracted and shift is added back.
                    codes[index] = codec.encode(codec.decode(ch) - (offset + index) + shift)
                    index++
                }
                String(codes, 0, index)
            })
            secondaryTypes[1] = Class.forName(run {
                val first = ((83641921.inv() and 0x7251c49f) or (1917961375.inv() and 0x4fc4641)) xor 0x76ade3f5
                val second = ((0x66a861e3 or 0x482ef99e) and (1722311139.inv() or 1211038110.inv())) xor 0x2e86c85a
                val offset = (TweakSource.value() xor first).toShort().toInt()
                val shift = (TweakSource.value() xor second).toShort().toInt()
                val codes = IntArray("".length)
                val cursor = CharCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val ch = cursor.next()
                    val codec = CharCodec.forChar(ch)
                    // The opposite of the previous type name: offset + index is added and shift
                    // subtracted.
                    codes[index] = codec.encode(offset + index + codec.decode(ch) - shift)
                    index++
                }
                String(codes, 0, index)
            })
            val secondaryArgCountBase = 0x185ccd98 xor 0x632f1010
            val secondaryArgs = arrayOfNulls<Any>((2071190922.inv() and secondaryArgCountBase) or (secondaryArgCountBase.inv() and 0x7b73dd8a))
            secondaryArgs[0] = secondaryState
            secondaryArgs[1] = secondaryContent
            val secondaryMethodName = run {
                val offset = (OffsetSource.value() xor ((1726233403.inv() and 0x66e416b6) or (1726224054.inv() and 0x66e43b3b))).toShort().toInt()
                val codes = IntArray("".length)
                val cursor = CharCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val ch = cursor.next()
                    val codec = CharCodec.forChar(ch)
                    // A single offset from OffsetSource.value(), plus the index, is subtracted
                    // from each code.
                    codes[index] = codec.encode(codec.decode(ch) - (offset + index))
                    index++
                }
                String(codes, 0, index)
            }
            val secondaryMethod = secondaryClass.getMethod(secondaryMethodName, *secondaryTypes)
            try {
                secondaryMethod.isAccessible = true
                secondaryMethod.invoke(secondaryAdapter, *secondaryArgs)
                // This return ends the reset; the second adapter call is its last step.
                return
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        }
    }
}
