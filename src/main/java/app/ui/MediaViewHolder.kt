/*
 * Binds one media item to a list row and, for items of one media type, wires the row up for touch,
 * zoom and player callbacks. The row's root view is fetched reflectively when the holder is built,
 * and it is fixed from then on. bind reads the item's type through a reflectively found getter and
 * compares it with DefaultTabView's state code. On a match, it attaches a touch listener, makes
 * the player view zoomable, and registers a zoom-layout creator and a player listener. Both are
 * built reflectively from class and member names decoded at run time. zoomCreator and
 * playerCallbacks keep the previous bind's listeners so a rebind swaps them rather than stacking
 * them.
 */
package app.ui

import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.aghajari.zoomhelper.ZoomHelper
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import java.lang.reflect.InvocationTargetException
import tw.com.eldevan.www.familymark.api.family.response.newresponse.MediaContent

/**
 * The view passed to the superclass is resolved once, during construction, so later assigning a
 * new binding does not change itemView.
 */
class MediaViewHolder(var binding: PlayerItemBinding) :
    RecyclerView.ViewHolder(createContainer(binding)) {

    /**
     * The JvmName annotations give Java callers the accessor names isMuted and setMuted.
     */
    var muted: Boolean = false
        @JvmName("isMuted")
        get
        @JvmName("setMuted")
        set

    /**
     * The zoom-layout creator registered on the shared ZoomHelper instance by the last matching
     * bind, kept so the next bind can unregister it first.
     */
    private var zoomCreator: ZoomHelper.OnZoomLayoutCreatorListener? = null

    /**
     * The listener added to this row's player view by the last matching bind; kept for the same
     * swap-on-rebind reason as zoomCreator.
     */
    private var playerCallbacks: YouTubePlayerListener? = null

    /**
     * Does nothing for null content or for a type other than the state code; in those cases
     * listeners from an earlier matching bind stay attached.
     */
    fun bind(position: Int, mediaContent: MediaContent?, itemActionListener: ItemActionListener?) {
        if (mediaContent != null) {
            // The pattern (a or b) and (a.inv() or b.inv()), and its twin (a.inv() and b) or
            // (b.inv() and a), both equal a xor b; every key below comes from seed-source values
            // XORed with constant masks, then cut to Short.
            val contentMask1 = 0x274e100b xor 0x6089a369
            val contentMask2 = (contentMask1 or 0xb8385d25.toInt()) and (contentMask1.inv() or (-1204265691).inv())
            val contentSeed1 = MersenneRandom.nextInt()
            val contentMask3 = ((-393275289).inv() and 0x3708f9d7) or (923335127.inv() and 0xe88f1867.toInt())
            val contentSeed2 = RandomSource.nextSeed()
            val contentOffset = ((contentMask2.inv() and contentSeed2) or (contentSeed2.inv() and contentMask2)).toShort()
            val contentShift = (RandomSource.nextSeed() xor ((contentSeed1 or contentMask3) and (contentSeed1.inv() or contentMask3.inv()))).toShort()
            // Each code point is encoded by a codec picked for that code point, shifted down by
            // offset plus index plus shift, and decoded back into a character of the class name.
            val contentCodes = IntArray("".length)
            val contentCursor = StringCursor("")
            var contentIndex = 0
            while (contentCursor.hasNext()) {
                val codePoint = contentCursor.nextChar()
                val codec: CodecStrategy = CodecStrategy.forCode(codePoint)
                contentCodes[contentIndex] = codec.decode(codec.encode(codePoint) - (contentOffset + contentIndex) - contentShift)
                // (i and 1) + (i or 1) equals i + 1, since (a and b) + (a or b) is always a + b;
                // for i = 2 this is 0 + 3 = 3.
                contentIndex = (contentIndex and 1) + (contentIndex or 1)
            }
            // contentIndex now counts the characters written, so only that prefix of the array
            // forms the name.
            val contentClass = Class.forName(String(contentCodes, 0, contentIndex))
            val getterParameterTypes = arrayOfNulls<Class<*>>(0)
            val getterArguments = arrayOfNulls<Any>(0)
            val getterSeed = SeedGenerator.nextInt()
            // getMethod takes no parameter types here and finds only public methods, including
            // inherited ones.
            val getter = contentClass.getMethod(
                NameDecoder.decryptStringC(
                    "",
                    (SeedGenerator.nextInt() xor (((-1794608358).inv() and getterSeed) or (getterSeed.inv() and 0x9508731a.toInt()))).toShort()
                ),
                *getterParameterTypes
            )
            val methodInvoke: Any?
            try {
                getter.isAccessible = true
                methodInvoke = getter.invoke(mediaContent, *getterArguments)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            // A null result skips all wiring, while a non-Integer result throws
            // ClassCastException.
            val mediaType = methodInvoke as Int?
            val stateCode = DefaultTabView.Companion.getStateCode()
            if (mediaType != null && mediaType == stateCode) {
                // Each touch repeats the name decoding and the reflective lookup, and the listener
                // returns whatever Boolean the looked-up handler returns.
                binding.contentView.setOnTouchListener { touchedView, motionEvent ->
                    val ownerMask = 0x5346761f xor 0xacb9e41c.toInt()
                    val ownerSeed = EntropySource.nextInt()
                    val ownerKey = ((ownerMask.inv() and ownerSeed) or (ownerSeed.inv() and ownerMask)).toShort()
                    val ownerCodes = IntArray("".length)
                    val ownerCursor = StringCursor("")
                    var ownerIndex = 0
                    while (ownerCursor.hasNext()) {
                        val codePoint = ownerCursor.nextChar()
                        val codec: CodecStrategy = CodecStrategy.forCode(codePoint)
                        val encoded = codec.encode(codePoint)
                        // adds the index to the key with carries
                        var sum = ownerKey.toInt()
                        var carry = ownerIndex
                        while (carry != 0) {
                            val partial = sum xor carry
                            carry = (sum and carry) shl 1
                            sum = partial
                        }
                        ownerCodes[ownerIndex] = codec.decode(encoded - sum)
                        // The same carry loop adds 1 to ownerIndex.
                        var increment = 1
                        while (increment != 0) {
                            val partial = ownerIndex xor increment
                            increment = (ownerIndex and increment) shl 1
                            ownerIndex = partial
                        }
                    }
                    val handlerOwnerClass = Class.forName(String(ownerCodes, 0, ownerIndex))
                    val typeCountSeed = SaltSource.nextInt()
                    // The array length comes from a seed XORed with a mask; slots 0, 1 and two
                    // computed indices are filled below, and they must match the target method's
                    // parameter order.
                    val handlerParameterTypes = arrayOfNulls<Class<*>>((typeCountSeed or 0x791b7494) and (typeCountSeed.inv() or 2031842452.inv()))
                    val listenerTypeMask = 0xe50ed97 xor 0xf1af515a.toInt()
                    val listenerTypeSeed = SeedSource.getSeedInt()
                    handlerParameterTypes[0] = Class.forName(
                        TypeNameDecoder.decodeVariant("", ((listenerTypeSeed or listenerTypeMask) and (listenerTypeSeed.inv() or listenerTypeMask.inv())).toShort())
                    )
                    // javaPrimitiveType yields the primitive int class, so the lookup matches an
                    // int parameter rather than Integer.
                    handlerParameterTypes[1] = Int::class.javaPrimitiveType
                    val viewTypeSeed = SeedSource.getSeedInt()
                    val viewIndexMask = 0x142e7198 xor 0x7539ddfb
                    val viewTypeMask = 0x398f067a xor 0x2b47475b
                    // The slot index is the XOR of a seed and a mask; if it falls outside the
                    // array, an ArrayIndexOutOfBoundsException is thrown.
                    handlerParameterTypes[(viewIndexMask.inv() and viewTypeSeed) or (viewTypeSeed.inv() and viewIndexMask)] = Class.forName(
                        TypeNameDecoder.decode(
                            "",
                            (RandomSource.nextSeed() xor ((viewTypeMask or 0xed37d883.toInt()) and (viewTypeMask.inv() or (-315107197).inv()))).toShort()
                        )
                    )
                    val eventTypeMask = 0x4fc48f13 xor 0xb03b4e5e.toInt()
                    val eventTypeSeed = EntropySource.nextInt()
                    handlerParameterTypes[0xec77ca7 xor 0x2012278f xor 0x2ed55b2b] = Class.forName(
                        NameDecoder.decodeAlternate("", ((eventTypeMask.inv() and eventTypeSeed) or (eventTypeSeed.inv() and eventTypeMask)).toShort())
                    )
                    val argumentCountSeed = EntropySource.nextInt()
                    val handlerArguments = arrayOfNulls<Any>(((-1149330906).inv() and argumentCountSeed) or (argumentCountSeed.inv() and 0xbb7e9a26.toInt()))
                    // The arguments are listener, position, view and event; each must sit at the
                    // same index as its type in handlerParameterTypes, or invoke throws
                    // IllegalArgumentException.
                    handlerArguments[0] = itemActionListener
                    handlerArguments[1] = position
                    handlerArguments[EntropySource.nextInt() xor 0xbb7e9a20.toInt()] = touchedView
                    val eventIndexMask = (0x32622702 or 0x6b880c5f) and (845293314.inv() or 1804078175.inv())
                    handlerArguments[(eventIndexMask or 0x59ea2b5e) and (eventIndexMask.inv() or 1508518750.inv())] = motionEvent
                    val nameMask1 = SaltSource.nextInt() xor ((0x417c071e or 0xc798b05b.toInt()) and (1098647326.inv() or (-946294693).inv()))
                    val nameMask2 = ((-1191980573).inv() and 0x470c5c59) or (1191992409.inv() and 0xb8f3d1e3.toInt())
                    val nameSeed1 = SeedSource.getSeedInt()
                    val nameKey = ((nameMask1.inv() and nameSeed1) or (nameSeed1.inv() and nameMask1)).toShort()
                    val nameSeed2 = SeedSource.getSeedInt()
                    val nameStep = ((nameMask2.inv() and nameSeed2) or (nameSeed2.inv() and nameMask2)).toShort()
                    val nameCodes = IntArray("".length)
                    val nameCursor = StringCursor("")
                    var nameIndex = 0
                    while (nameCursor.hasNext()) {
                        val codePoint = nameCursor.nextChar()
                        val codec: CodecStrategy = CodecStrategy.forCode(codePoint)
                        val encoded = codec.encode(codePoint)
                        // key is stepped XOR nameKey, and (key and encoded) + (key or encoded)
                        // equals key + encoded; for key 2 and encoded 5, this is 0 + 7 = 7.
                        val stepped = nameIndex * nameStep
                        val key = (stepped or nameKey.toInt()) and (stepped.inv() or nameKey.toInt().inv())
                        nameCodes[nameIndex] = codec.decode((key and encoded) + (key or encoded))
                        nameIndex = (nameIndex and 1) + (nameIndex or 1)
                    }
                    // getDeclaredMethod finds non-public methods but only those declared directly
                    // on that class, not inherited ones.
                    val touchHandler = handlerOwnerClass.getDeclaredMethod(String(nameCodes, 0, nameIndex), *handlerParameterTypes)
                    val handled: Any?
                    try {
                        touchHandler.isAccessible = true
                        // A null receiver means the handler must be static, since an instance
                        // method would fail with a NullPointerException.
                        handled = touchHandler.invoke(null, *handlerArguments)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                    // This value is the touch listener's result; false lets the view go on to its
                    // own touch handling.
                    handled as Boolean
                }
                val youTubePlayerView: YouTubePlayerView = binding.youTubePlayerView
                // The player view is registered as zoomable on every matching bind.
                ZoomHelper.addZoomableView(youTubePlayerView)
                val instance = ZoomHelper.getInstance()
                val creatorMask = (0x43a42237 or 0xbc5bbb77.toInt()) and (1134830135.inv() or (-1134838921).inv())
                val creatorShift = (RandomSource.nextSeed() xor ((0x6f51e376 or 0x90ae235d.toInt()) and (1867637622.inv() or (-1867635875).inv()))).toShort()
                val creatorSeed = RandomSource.nextSeed()
                val creatorStep = ((creatorMask.inv() and creatorSeed) or (creatorSeed.inv() and creatorMask)).toShort()
                val creatorCodes = IntArray("".length)
                val creatorCursor = StringCursor("")
                var creatorIndex = 0
                while (creatorCursor.hasNext()) {
                    val codePoint = creatorCursor.nextChar()
                    val codec: CodecStrategy = CodecStrategy.forCode(codePoint)
                    val encoded = codec.encode(codePoint)
                    // The table value is chosen cyclically by index modulo the table size.
                    val table = ShortTable.values
                    val tableValue = table[creatorIndex % table.size].toInt()
                    // The carry loop below adds creatorShift to creatorIndex times creatorStep,
                    // and the decoded code is the encoded value minus that sum XORed with the
                    // table value.
                    var sum = creatorIndex * creatorStep
                    var carry = creatorShift.toInt()
                    while (carry != 0) {
                        val partial = sum xor carry
                        carry = (sum and carry) shl 1
                        sum = partial
                    }
                    creatorCodes[creatorIndex] = codec.decode(encoded - ((sum.inv() and tableValue) or (tableValue.inv() and sum)))
                    var increment = 1
                    while (increment != 0) {
                        val partial = creatorIndex xor increment
                        increment = (creatorIndex and increment) shl 1
                        creatorIndex = partial
                    }
                }
                val zoomCreatorClass = Class.forName(String(creatorCodes, 0, creatorIndex))
                val creatorTypeMask = 0x55561cdc xor 0x8295b56
                // The constructor's parameter types are filled in order: the decoded holder type,
                // a decoded listener type, and a primitive int at a computed index.
                val creatorParameterTypes = arrayOfNulls<Class<*>>((creatorTypeMask or 0x5d7f4789) and (creatorTypeMask.inv() or 1568622473.inv()))
                val holderMask = (0x1e486d45 or 0xe1b78824.toInt()) and (508063045.inv() or (-508065756).inv())
                val holderSeed = SeedSource.getSeedInt()
                val holderKey = ((holderSeed or holderMask) and (holderSeed.inv() or holderMask.inv())).toShort()
                val holderCodes = IntArray("".length)
                val holderCursor = StringCursor("")
                var holderIndex = 0
                while (holderCursor.hasNext()) {
                    val codePoint = holderCursor.nextChar()
                    val codec: CodecStrategy = CodecStrategy.forCode(codePoint)
                    val encoded = codec.encode(codePoint)
                    val table = ShortTable.values
                    holderCodes[holderIndex] = codec.decode(
                        encoded - (table[holderIndex % table.size].toInt() xor ((holderKey.toInt() and holderIndex) + (holderKey.toInt() or holderIndex)))
                    )
                    var increment = 1
                    while (increment != 0) {
                        val partial = holderIndex xor increment
                        increment = (holderIndex and increment) shl 1
                        holderIndex = partial
                    }
                }
                creatorParameterTypes[0] = Class.forName(String(holderCodes, 0, holderIndex))
                val listenerMask1 = 0xa8c5a17 xor 0xf573df25.toInt()
                val listenerMask2 = (306629703.inv() and 0x318043f2) or (830489586.inv() and 0x1246cc47)
                val listenerMask3 = ((-600231637).inv() and listenerMask2) or (listenerMask2.inv() and 0xdc39312b.toInt())
                val listenerSeed1 = SeedProvider.nextSeedValue()
                val listenerSeed2 = SeedProvider.nextSeedValue()
                creatorParameterTypes[1] = Class.forName(
                    TypeNameDecoder.decodeWithKeys(
                        "",
                        ((listenerMask1.inv() and listenerSeed1) or (listenerSeed1.inv() and listenerMask1)).toShort(),
                        ((listenerSeed2 or listenerMask3) and (listenerSeed2.inv() or listenerMask3.inv())).toShort()
                    )
                )
                val positionIndexMask = 0x67c20500 xor 0x7b908afe
                // The index for the int parameter is again a seed-free XOR of constants, so it is
                // fixed for every bind.
                creatorParameterTypes[(positionIndexMask or 0x1c528ffc) and (positionIndexMask.inv() or 475172860.inv())] = Int::class.javaPrimitiveType
                val creatorArgumentMask = (0x258ecc6 or 0xa6e8649) and (39382214.inv() or 175015497.inv())
                val creatorArguments = arrayOfNulls<Any>((137783948.inv() and creatorArgumentMask) or (creatorArgumentMask.inv() and 0x8366a8c))
                // The constructor receives this holder, the action listener and the position, in
                // the order matching creatorParameterTypes.
                creatorArguments[0] = this
                creatorArguments[1] = itemActionListener
                val creatorPositionMask = (0x33c8b0fb or 0x30edf7dd) and (868790523.inv() or 820901853.inv())
                creatorArguments[(52774692.inv() and creatorPositionMask) or (creatorPositionMask.inv() and 0x3254724)] = position
                // getDeclaredConstructor with isAccessible set allows a non-public constructor to
                // be called.
                val creatorConstructor = zoomCreatorClass.getDeclaredConstructor(*creatorParameterTypes)
                val creator: Any?
                try {
                    creatorConstructor.isAccessible = true
                    creator = creatorConstructor.newInstance(*creatorArguments)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                // Removing the old creator first keeps one creator per holder on the shared
                // ZoomHelper instance across rebinds.
                zoomCreator?.let { instance.removeOnZoomLayoutCreatorListener(it) }
                zoomCreator = creator as ZoomHelper.OnZoomLayoutCreatorListener
                instance.addOnZoomLayoutCreatorListener(creator)
                // Background playback is turned off, and the fullscreen and YouTube buttons are
                // hidden on every matching bind.
                youTubePlayerView.enableBackgroundPlayback(false)
                youTubePlayerView.getPlayerUiController().showFullscreenButton(false)
                youTubePlayerView.getPlayerUiController().showYouTubeButton(false)
                val playerListenerMask1 = (0x139fab97 or 0xec605257.toInt()) and (329231255.inv() or (-329231785).inv())
                val playerListenerMask2 = 0x46df6d97 xor 0xb920cd28.toInt()
                val playerListenerSeed1 = SeedSource.getSeedInt()
                val playerListenerSeed2 = SeedSource.getSeedInt()
                val playerListenerClass = Class.forName(
                    ClassNameDecoder.decodeWithKeys(
                        "",
                        ((playerListenerSeed1 or playerListenerMask1) and (playerListenerSeed1.inv() or playerListenerMask1.inv())).toShort(),
                        ((playerListenerMask2.inv() and playerListenerSeed2) or (playerListenerSeed2.inv() and playerListenerMask2)).toShort()
                    )
                )
                // The XOR pattern on two constants sets this array's length; four slots are filled
                // below.
                val playerParameterTypes = arrayOfNulls<Class<*>>((0x18e0036d or 0x18e00369) and (417334125.inv() or 417334121.inv()))
                val contentTypeMask1 = 0x1e332a8 xor 0xfe1cf678.toInt()
                val contentTypeMask2 = 0x745d81b5 xor 0x63158d8f xor 0xe8b7838b.toInt()
                val contentTypeSeed1 = EntropySource.nextInt()
                val contentTypeSeed2 = EntropySource.nextInt()
                playerParameterTypes[0] = Class.forName(
                    StringDecoder.decodeWithKeys(
                        "",
                        ((contentTypeSeed1 or contentTypeMask1) and (contentTypeSeed1.inv() or contentTypeMask1.inv())).toShort(),
                        ((contentTypeSeed2 or contentTypeMask2) and (contentTypeSeed2.inv() or contentTypeMask2.inv())).toShort()
                    )
                )
                val actionTypeMask = 0x7f5a44fd xor 0x80a5a6c9.toInt()
                val actionTypeSeed = SeedProvider.nextSeedValue()
                playerParameterTypes[1] = Class.forName(
                    StringDecoder.decodeShifted("", ((actionTypeMask.inv() and actionTypeSeed) or (actionTypeSeed.inv() and actionTypeMask)).toShort())
                )
                playerParameterTypes[0x4d8e0466 xor 0x21fa40f7 xor 0x6c744493] = Int::class.javaPrimitiveType
                val holderTypeIndex = 0x4e299775 xor 0x6ffc1c94 xor 0x21d58be2
                val holderTypeMask1 = (0x3e6eb748 or 0x7fce3e27) and (1047443272.inv() or 2144222759.inv())
                val holderTypeMask2 = ((-1101062940).inv() and holderTypeMask1) or (holderTypeMask1.inv() and 0xbe5f1ce4.toInt())
                val holderTypeSeed = SeedGenerator.nextInt()
                val holderTypeKey = ((holderTypeMask2.inv() and holderTypeSeed) or (holderTypeSeed.inv() and holderTypeMask2)).toShort()
                val holderTypeCodes = IntArray("".length)
                val holderTypeCursor = StringCursor("")
                var holderTypeIndexCount = 0
                while (holderTypeCursor.hasNext()) {
                    val codePoint = holderTypeCursor.nextChar()
                    val codec: CodecStrategy = CodecStrategy.forCode(codePoint)
                    val encoded = codec.encode(codePoint)
                    // doubles the key with carries
                    var doubled = holderTypeKey.toInt()
                    var carry = holderTypeKey.toInt()
                    while (carry != 0) {
                        val partial = doubled xor carry
                        carry = (doubled and carry) shl 1
                        doubled = partial
                    }
                    holderTypeCodes[holderTypeIndexCount] = codec.decode(
                        (doubled and holderTypeIndexCount) + (doubled or holderTypeIndexCount) + encoded
                    )
                    holderTypeIndexCount = (holderTypeIndexCount and 1) + (holderTypeIndexCount or 1)
                }
                playerParameterTypes[holderTypeIndex] = Class.forName(String(holderTypeCodes, 0, holderTypeIndexCount))
                val playerArgumentMask = (0x4d01adc0 or 0x3f8b4fd4) and (1291955648.inv() or 1066094548.inv())
                val playerArguments = arrayOfNulls<Any>((1921704464.inv() and playerArgumentMask) or (playerArgumentMask.inv() and 0x728ae210))
                // The arguments are content, action listener, position and holder; they must line
                // up with the types in playerParameterTypes slot by slot.
                playerArguments[0] = mediaContent
                playerArguments[1] = itemActionListener
                playerArguments[0x3fa37d23 xor 0x3fa37d21] = position
                playerArguments[((0x362e2782 or 0x1c934677) and (908994434.inv() or 479413879.inv())) xor 0x2abd61f6] = this
                val playerConstructor = playerListenerClass.getDeclaredConstructor(*playerParameterTypes)
                val playerListener: Any?
                try {
                    playerConstructor.isAccessible = true
                    playerListener = playerConstructor.newInstance(*playerArguments)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                // The previous listener is detached from the same view before the new one is
                // added, so one player listener per holder stays attached.
                playerCallbacks?.let { youTubePlayerView.removeYouTubePlayerListener(it) }
                playerCallbacks = playerListener as YouTubePlayerListener
                youTubePlayerView.addYouTubePlayerListener(playerListener)
            }
        }
    }

    companion object {

        // Looks up the item's container view reflectively
        private fun createContainer(itemBinding: PlayerItemBinding): View {
            // This runs as the superclass constructor argument before the instance exists, which
            // is why it lives in the companion and uses only its parameter.
            val classSeed1 = RandomSource.nextSeed()
            val classMask = ((-1226748837).inv() and classSeed1) or (classSeed1.inv() and 0xb6e14c5b.toInt())
            val classSeed2 = EntropySource.nextInt()
            val bindingClass = Class.forName(
                StringDecoder.decode("", ((classSeed2 or classMask) and (classSeed2.inv() or classMask.inv())).toShort())
            )
            val parameterTypes = arrayOfNulls<Class<*>>(0)
            val arguments = arrayOfNulls<Any>(0)
            val nameSeed = SaltSource.nextInt()
            val firstMask = (nameSeed or 0x86e4ce27.toInt()) and (nameSeed.inv() or (-2031825369).inv())
            val secondMask = 0x441510ca xor 0xbbeae8dd.toInt()
            val firstSeed = SeedGenerator.nextInt()
            val secondSeed = SeedGenerator.nextInt()
            // The decoded name is looked up as a public no-argument method on the decoded binding
            // class.
            val getter = bindingClass.getMethod(
                NameDecoder.decodeWithKeys(
                    "",
                    ((firstMask.inv() and firstSeed) or (firstSeed.inv() and firstMask)).toShort(),
                    ((secondMask.inv() and secondSeed) or (secondSeed.inv() and secondMask)).toShort()
                ),
                *parameterTypes
            )
            val container: Any?
            try {
                getter.isAccessible = true
                // The getter is invoked on the binding passed to the constructor.
                container = getter.invoke(itemBinding, *arguments)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            // A result that is not a ConstraintLayout throws ClassCastException and the holder is
            // not created.
            return container as ConstraintLayout
        }

        /**
         * JvmStatic also emits this as a static method of MediaViewHolder, which a reflective call
         * with a null receiver can reach.
         */
        @JvmStatic
        private fun handleTouch(itemActionListener: ItemActionListener?, position: Int, v: View, event: MotionEvent): Boolean {
            // With a null listener the reflective call is skipped, but performClick and the false
            // result still happen.
            if (itemActionListener != null) {
                val baseMask = SeedProvider.nextSeedValue() xor 0xbe4305bc.toInt()
                val stepSeed = SeedProvider.nextSeedValue()
                val base = (RandomSource.nextSeed() xor baseMask).toShort()
                val step = (RandomSource.nextSeed() xor (((-1102900832).inv() and stepSeed) or (stepSeed.inv() and 0xbe4311a0.toInt()))).toShort()
                val ownerCodes = IntArray("".length)
                val ownerCursor = StringCursor("")
                var ownerIndex = 0
                while (ownerCursor.hasNext()) {
                    val codePoint = ownerCursor.nextChar()
                    val codec: CodecStrategy = CodecStrategy.forCode(codePoint)
                    val encoded = codec.encode(codePoint)
                    val table = ShortTable.values
                    val tableValue = table[ownerIndex % table.size].toInt()
                    // The sum starts at twice base, and the carry loop adds ownerIndex times step;
                    // the code is then (sum XOR table value) plus the encoded value.
                    var sum = base + base
                    var carry = ownerIndex * step
                    while (carry != 0) {
                        val partial = sum xor carry
                        carry = (sum and carry) shl 1
                        sum = partial
                    }
                    ownerCodes[ownerIndex] = codec.decode(((sum.inv() and tableValue) or (tableValue.inv() and sum)) + encoded)
                    ownerIndex++
                }
                val listenerClass = Class.forName(String(ownerCodes, 0, ownerIndex))
                // The looked-up method takes one primitive int, and the position is boxed to
                // match.
                val parameterTypes = arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                val arguments = arrayOf<Any?>(position)
                val nameMask = SeedGenerator.nextInt() xor ((0x7d40d0f3 or 0x17b70a7c) and (2101399795.inv() or 397871740.inv()))
                val nameSeed = SaltSource.nextInt()
                val nameKey = ((nameMask.inv() and nameSeed) or (nameSeed.inv() and nameMask)).toShort()
                val nameCodes = IntArray("".length)
                val nameCursor = StringCursor("")
                var nameIndex = 0
                while (nameCursor.hasNext()) {
                    val codePoint = nameCursor.nextChar()
                    val codec: CodecStrategy = CodecStrategy.forCode(codePoint)
                    val encoded = codec.encode(codePoint)
                    val table = ShortTable.values
                    val key = nameKey.toInt()
                    nameCodes[nameIndex] = codec.decode(
                        (table[nameIndex % table.size].toInt() xor ((key and key) + (key or key) + nameIndex)) + encoded
                    )
                    var increment = 1
                    while (increment != 0) {
                        val partial = nameIndex xor increment
                        increment = (nameIndex and increment) shl 1
                        nameIndex = partial
                    }
                }
                // getMethod finds a public method, inherited or declared, with one int parameter
                // on the decoded class.
                val method = listenerClass.getMethod(String(nameCodes, 0, nameIndex), *parameterTypes)
                try {
                    method.isAccessible = true
                    // The method's return value is ignored; only its side effect on the listener
                    // matters.
                    method.invoke(itemActionListener, *arguments)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
            }
            // performClick fires the view's click handling, and returning false leaves the event
            // unconsumed for the view's own touch processing.
            v.performClick()
            return false
        }
    }
}
