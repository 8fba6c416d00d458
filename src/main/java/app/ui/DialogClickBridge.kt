/*
 * Handles clicks from a common dialog: the negative button dismisses the dialog, and one other
 * event code, computed at runtime from SaltSource, builds a BridgeLogoutListener and hands it to
 * User. On that second path every class name and method name is produced by a per-character
 * decoder keyed from random-source calls, then resolved with Class.forName or getMethod. The
 * listener's constructor receives the host BannerLoader, its bridge type and the clicked dialog,
 * and the finished listener is passed into a method invoked reflectively on User. Any other event
 * value falls through the when and does nothing.
 */
package app.ui

import android.app.Dialog
import android.content.DialogInterface
import tw.com.eldevan.www.familymark.util.User
import java.lang.reflect.InvocationTargetException

/**
 * Keeps the BannerLoader and BridgeType it was built with so they can be passed, together with the
 * dialog, into the reflectively constructed listener.
 */
class DialogClickBridge internal constructor(
    private val host: BannerLoader,
    private val bridgeType: BannerLoader.BridgeType
) : CommonDialogListener {
    override fun onCommonDialogClick(event: Int, dialog: Dialog) {
        when (event) {
            DialogInterface.BUTTON_NEGATIVE -> dialog.dismiss()
            // This event code is not a literal: it is SaltSource.nextInt() XORed with a fixed
            // mask, evaluated on each click that is not BUTTON_NEGATIVE, so it matches only when
            // that call yields the expected value.
            SaltSource.nextInt() xor 0xb6e13d4e.toInt() -> {
                // Builds the logout listener reflectively and registers it with User.
                val handlerClassName = "".let { s ->
                    val mixed = (0x27ccb5ef or 0x69819d2e) and (667727343.inv() or 1770102062.inv())
                    val mask = (1313695933.inv() and mixed) or (mixed.inv() and 0x4e4d68bd)
                    val nonce = MersenneRandom.nextInt()
                    // The key is the XOR of MersenneRandom.nextInt() and a constant-derived mask,
                    // since (a or b) and (a.inv() or b.inv()) equals a xor b, truncated to Short.
                    val k = ((nonce or mask) and (nonce.inv() or mask.inv())).toShort()
                    val chars = IntArray(s.length)
                    var idx = 0
                    StringCursor(s).let { cursor ->
                        while (cursor.hasNext()) {
                            val ch = cursor.nextChar()
                            val codec = CodecStrategy.forCode(ch)
                            val decoded = codec.encode(ch)
                            // Each character is mapped through its CodecStrategy, reduced by the
                            // XOR of a ShortTable entry (cycled by idx modulo the table size) and
                            // the key plus the position, then mapped back.
                            val key = ShortTable.values[idx % ShortTable.values.size]
                            val shifted = k + idx
                            chars[idx] = codec.decode(decoded - ((key.toInt() or shifted) and (key.toInt().inv() or shifted.inv())))
                            idx++
                        }
                    }
                    String(chars, 0, idx)
                }
                val handlerClass = Class.forName(handlerClassName)
                // The array length is MersenneRandom.nextInt() XORed with a constant, so it is
                // fixed at runtime; slots 0, 1 and typeIndex are filled below.
                val argTypes = arrayOfNulls<Class<*>>(MersenneRandom.nextInt().let { n -> (544748450.inv() and n) or (n.inv() and 0x207833a2) })
                val maskSeed = MaskSource.nextInt()
                val argTypeA = AppUtils.decodeWithKeys(
                    "",
                    (EntropySource.nextInt() xor (0x463b54fd xor 0xb9c4a7d7.toInt())).toShort(),
                    (EntropySource.nextInt() xor ((1717204214.inv() and maskSeed) or (maskSeed.inv() and 0x665a74f6))).toShort()
                )
                argTypes[0] = Class.forName(argTypeA)
                val midMask = (0x452187d3 or 0xbade4dda.toInt()) and (1159825363.inv() or (-1159836198).inv())
                val midKey = RandomSource2.nextInt() xor (0x7b7eb42d xor 0xc53d8ce6.toInt())
                val midSeed = RandomSource2.nextInt()
                val argTypeMid = KeyedDecoder.decode(
                    "",
                    ((midMask.inv() and midSeed) or (midSeed.inv() and midMask)).toShort(),
                    (RandomSource2.nextInt() xor midKey).toShort()
                )
                argTypes[1] = Class.forName(argTypeMid)
                // typeIndex, like the args slot for the dialog, is computed rather than literal;
                // it must fall inside argTypes and match where the dialog is stored in args.
                val typeIndex = SeedSource.getSeedInt() xor 0xbb7e9a20.toInt()
                val argTypeB = "".let { s ->
                    val base = 0x26f6c056 xor 0x26f6f31d
                    val seed = NoiseSource.nextInt()
                    val c = ((base.inv() and seed) or (seed.inv() and base)).toShort()
                    val d = (NoiseSource.nextInt() xor (0x19c4a0d3 xor 0x19c4e73a)).toShort()
                    val chars = IntArray(s.length)
                    var idx = 0
                    StringCursor(s).let { cursor ->
                        while (cursor.hasNext()) {
                            val ch = cursor.nextChar()
                            val codec = CodecStrategy.forCode(ch)
                            val encoded = codec.encode(ch)
                            // This decoder adds the key c and the position and subtracts the
                            // second key d, with no table lookup.
                            chars[idx] = codec.decode(c + idx + encoded - d)
                            idx++
                        }
                    }
                    String(chars, 0, idx)
                }
                argTypes[typeIndex] = Class.forName(argTypeB)
                // Argument order mirrors argTypes: host, then bridgeType, then the dialog at a
                // computed index.
                val args = arrayOfNulls<Any>(SeedSource.getSeedInt().let { n -> (n or 0xbb7e9a21.toInt()) and (n.inv() or (-1149330911).inv()) }).apply {
                    this[0] = host
                    this[1] = bridgeType
                    this[EntropySource.nextInt().let { n ->
                        val mask = 0x2a129226 xor 0x4b053e45
                        (n or mask) and (n.inv() or mask.inv())
                    }] = dialog
                }
                val constructor = handlerClass.getDeclaredConstructor(*argTypes)
                val loader = try {
                    constructor.isAccessible = true
                    constructor.newInstance(*args)
                } catch (ex: InvocationTargetException) {
                    // Rethrows the constructor's own exception instead of the reflective wrapper;
                    // if there is no cause, the !! raises NullPointerException.
                    throw ex.cause!!
                }
                // The new instance must implement BridgeLogoutListener or this cast throws
                // ClassCastException.
                val listener = loader as BridgeLogoutListener
                val targetMethodClassName = "".let { s ->
                    val k = (MersenneRandom.nextInt() xor ((812732064.inv() and 0x307156c0) or (812734144.inv() and 0x30714ea0))).toShort()
                    val chars = IntArray(s.length)
                    var idx = 0
                    StringCursor(s).let { cursor ->
                        while (cursor.hasNext()) {
                            val ch = cursor.nextChar()
                            val codec = CodecStrategy.forCode(ch)
                            val d = codec.encode(ch)
                            // Subtracts the key plus the position from each encoded character.
                            chars[idx] = codec.decode(d - (k + idx))
                            idx++
                        }
                    }
                    String(chars, 0, idx)
                }
                val targetMethodClass = Class.forName(targetMethodClassName)
                val paramTypeNames = arrayOfNulls<Class<*>>(1)
                val pClassName = "".let { s ->
                    val k = (SeedGenerator.nextInt() xor ((0x69ad70ce or 0x9652afda.toInt()) and (1772974286.inv() or (-1772965926).inv()))).toShort()
                    val chars = IntArray(s.length)
                    var idx = 0
                    StringCursor(s).let { cursor ->
                        while (cursor.hasNext()) {
                            val ch = cursor.nextChar()
                            val codec = CodecStrategy.forCode(ch)
                            val enc = codec.encode(ch)
                            // This decoder adds twice the key and the position to each encoded
                            // character.
                            val doubled = k + k
                            chars[idx] = codec.decode(doubled + idx + enc)
                            idx++
                        }
                    }
                    String(chars, 0, idx)
                }
                paramTypeNames[0] = Class.forName(pClassName)
                val methodParams = arrayOf<Any?>(listener)
                // getMethod finds only public methods, inherited ones included, whose single
                // parameter type matches the decoded class.
                val method = targetMethodClass.getMethod(
                    AppUtils.decodeShifted(
                        "",
                        (NoiseSource.nextInt() xor ((1306856820.inv() and 0x4de56640) or (1306879552.inv() and 0x4de50d74))).toShort()
                    ),
                    *paramTypeNames.requireNoNulls()
                )
                try {
                    method.isAccessible = true
                    // User is the receiver and the listener the only argument; failures are
                    // unwrapped as for the constructor.
                    method.invoke(User, *methodParams)
                } catch (ex: InvocationTargetException) {
                    throw ex.cause!!
                }
            }
        }
    }
}
