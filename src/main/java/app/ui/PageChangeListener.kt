/*
 * Passes ViewPager scroll events from a BannerView to its binding and to the view itself, calling
 * every target method by reflection. onPageScrolled sends the current position to the binding
 * while scrolling and again when settled. Using the shared previousPosition ref, it then notifies
 * the binding once per newly settled position and hands it the view binding's ViewPager.
 * Exceptions on that path are caught and logged. onPageScrollStateChanged calls one no-argument
 * BannerView method when the pager goes idle, and another on dragging or on a second, computed
 * state. Class and method names are built at run time by decoder calls or code-point loops before
 * each lookup.
 */
package app.ui

import androidx.viewpager.widget.ViewPager
import java.lang.reflect.InvocationTargetException
import kotlin.jvm.internal.Ref

// Listener para monitorar mudanças de página no ViewPager
class PageChangeListener(
    private val bannerView: BannerView, // Referência à BannerView principal
    private val previousPosition: Ref.IntRef // Referência para a posição anterior (permite alterar o valor dentro do listener)
) : ViewPager.OnPageChangeListener {

    /**
     * Runs for every scroll frame. While positionOffsetPixels is non-zero it only reports the
     * position and returns. At zero offset it reports the position again, then runs the change and
     * ViewPager steps. A missing binding makes the scrolling and pager steps return early, but
     * only skips the settled and change calls.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // The outer try covers every reflective step below. A failed lookup, a bad argument, or a
        // cause rethrown from a target method lands in the logging catch instead of leaving the
        // callback. Throwables that are not Exceptions still propagate.
        try {
            // Atualiza a posição anterior na primeira rolagem
            if (previousPosition.element == -1) {
                // -1 means no position has been seen yet. If the first frame arrives at position
                // 2, 2 is stored, so settling on 2 is not treated as a page change.
                previousPosition.element = position
            }
            // A non-zero pixel offset means the pager sits between two pages; position is the
            // index of the left one.
            if (positionOffsetPixels != 0) {
                // Durante a rolagem, repassa a posição ao binding
                val scrollingBinding = BannerView.getBinding(bannerView) ?: return
                val scrollingTypeName = KeyedStringDecoder.decodeTypeName(
                    "",
                    (NonceSource.value() xor (0x43934072 xor 0xbc6cfcd6.toInt())).toShort(),
                    (NonceSource.value() xor (0x793f6c38 xor 0x6c3e1fc3 xor 0xeafeb30f.toInt())).toShort()
                )
                val scrollingClass = Class.forName(scrollingTypeName)
                val scrollingNameKey = 0x12c6ab2d xor 0x492ccb9e xor 0xa415cc94.toInt()
                val scrollingNameOffset = 0x5feb453 xor 0x322ba3a3 xor 0xc82abad2.toInt()
                val scrollingMethodName = StringUnscrambler.unscramble(
                    "",
                    (KeySource.value() xor scrollingNameKey).toShort(),
                    (KeySource.value() xor scrollingNameOffset).toShort()
                )
                // The lookup asks for exactly one primitive int parameter. A target declared with
                // a boxed Integer would not match, and getMethod would throw
                // NoSuchMethodException.
                val scrollingMethod = scrollingClass.getMethod(scrollingMethodName, Int::class.javaPrimitiveType)
                try {
                    // Setting isAccessible lets invoke proceed even when the declaring class
                    // itself is not public.
                    scrollingMethod.isAccessible = true
                    scrollingMethod.invoke(scrollingBinding, position)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                // Returning here skips the settled, change and pager steps until a frame arrives
                // with zero offset.
                return
            }

            // Rolagem parada: repassa a posição ao binding
            val settledBinding = BannerView.getBinding(bannerView)
            if (settledBinding != null) {
                val settledShift = (PadSource.value() xor (0xbfae03 xor 0xff40703c.toInt())).toShort()
                val settledTypeName = IntArray("".length)
                val settledReader = CodePointReader("")
                var settledLength = 0
                // Each code point is lowered by settledShift plus its index to build the class
                // name.
                while (settledReader.hasNext()) {
                    val codePoint = settledReader.next()
                    val codec = CharCodec.forCodePoint(codePoint)
                    settledTypeName[settledLength] =
                        codec.fromCode(codec.toCode(codePoint) - (settledShift + settledLength))
                    settledLength++
                }
                val settledClass = Class.forName(String(settledTypeName, 0, settledLength))
                val settledMethodName = StringDecoder.decodeMemberName(
                    "",
                    (PadSource.value() xor (0x5779a16b xor 0xa8860ed8.toInt())).toShort()
                )
                val settledMethod = settledClass.getMethod(settledMethodName, Int::class.javaPrimitiveType)
                try {
                    settledMethod.isAccessible = true
                    settledMethod.invoke(settledBinding, position)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
            }

            // Settling again on the stored page ends here. So the change notification and the
            // ViewPager hand-off run only when the settled position differs from the last one.
            if (previousPosition.element == position) {
                return
            }
            // This is updated before the notification, so previousPosition moves on even if the
            // call below fails and is only logged.
            previousPosition.element = position

            // A página mudou: notifica o binding
            val changedBinding = BannerView.getBinding(bannerView)
            if (changedBinding != null) {
                val changedClass = Class.forName(
                    StringDecoder.decodeTypeName(
                        "",
                        (NonceSource.value() xor (0x4fb42a15 xor 0xb04b88df.toInt())).toShort()
                    )
                )
                val changedShift = ((0x327bb647 xor 0xcd845f45.toInt()) xor MaskSource.value()).toShort()
                val changedMethodName = IntArray("".length)
                val changedReader = CodePointReader("")
                var changedLength = 0
                while (changedReader.hasNext()) {
                    val codePoint = changedReader.next()
                    val codec = CharCodec.forCodePoint(codePoint)
                    // The key is the shift XOR the index, added to the code point. For example, a
                    // shift of 5 at index 3 adds 6.
                    val key = changedShift.toInt() xor changedLength
                    changedMethodName[changedLength] = codec.fromCode(key + codec.toCode(codePoint))
                    changedLength++
                }
                val changedMethod = changedClass.getMethod(String(changedMethodName, 0, changedLength))
                try {
                    changedMethod.isAccessible = true
                    changedMethod.invoke(changedBinding)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
            }

            // Entrega o ViewPager ao binding
            val pagerBinding = BannerView.getBinding(bannerView) ?: return
            // The view binding is not null-checked. Only the controller binding returned by
            // getBinding can stop this step.
            val viewPager = BannerView.getViewBinding(bannerView).viewPager
            val pagerClass = Class.forName(
                NameDecoder.decodeTypeName(
                    "",
                    (MaskSource.value() xor (0x6049f959 xor 0x9fb662a9.toInt())).toShort()
                )
            )
            val pagerType = Class.forName(
                StringUnscrambler.unscrambleWithKey(
                    "",
                    (MaskSource.value() xor (0x18d0bc92 xor 0x471c4967 xor 0xa0332e72.toInt())).toShort()
                )
            )
            val pagerStart = (KeySource.value() xor (0x7dfc5efd xor 0x1b72cb2d xor 0x9971557d.toInt())).toShort()
            val pagerOffset = (KeySource.value() xor (0x71191641 xor 0x4fd8cb03 xor 0xc13e7781.toInt())).toShort()
            val pagerMethodName = IntArray("".length)
            val pagerReader = CodePointReader("")
            var pagerLength = 0
            while (pagerReader.hasNext()) {
                val codePoint = pagerReader.next()
                val codec = CharCodec.forCodePoint(codePoint)
                pagerMethodName[pagerLength] =
                    codec.fromCode(pagerStart + pagerLength + codec.toCode(codePoint) + pagerOffset)
                pagerLength++
            }
            // The method takes one parameter of pagerType. The ViewPager must be assignable to
            // that type, or invoke throws IllegalArgumentException, which the outer catch logs.
            val pagerMethod = pagerClass.getMethod(String(pagerMethodName, 0, pagerLength), pagerType)
            try {
                pagerMethod.isAccessible = true
                pagerMethod.invoke(pagerBinding, viewPager)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        } catch (e: Exception) {
            // Registra a falha com a tag da BannerView
            val tag = BannerView.getLogTag()
            val message = e.toString()
            val loggerShift = (SaltSource.value() xor (0x71a96528 xor 0x8e56984e.toInt())).toShort()
            val loggerTypeName = IntArray("".length)
            val loggerReader = CodePointReader("")
            var loggerLength = 0
            while (loggerReader.hasNext()) {
                val codePoint = loggerReader.next()
                val codec = CharCodec.forCodePoint(codePoint)
                // The key table repeats. With 4 keys, index 5 uses keys[1]. An empty table would
                // make the modulo throw ArithmeticException.
                val tableKey = KeyTable.keys[loggerLength % KeyTable.keys.size]
                // The table key is XORed with twice loggerShift plus the index, and the result is
                // added to the code point.
                val key = tableKey.toInt() xor (loggerShift + loggerShift + loggerLength)
                loggerTypeName[loggerLength] = codec.fromCode(key + codec.toCode(codePoint))
                loggerLength++
            }
            val loggerClass = Class.forName(String(loggerTypeName, 0, loggerLength))
            val tagTypeShift = (ShiftSource.value() xor (0x45bd7bd8 xor 0x77d77048 xor 0x326a311e)).toShort()
            val tagTypeOffset = ((0x26cdab8f xor 0x26cda2b7) xor ShiftSource.value()).toShort()
            val tagTypeName = IntArray("".length)
            val tagTypeReader = CodePointReader("")
            var tagTypeLength = 0
            while (tagTypeReader.hasNext()) {
                val codePoint = tagTypeReader.next()
                val codec = CharCodec.forCodePoint(codePoint)
                tagTypeName[tagTypeLength] =
                    codec.fromCode(codec.toCode(codePoint) - (tagTypeShift + tagTypeLength) - tagTypeOffset)
                tagTypeLength++
            }
            val tagType = Class.forName(String(tagTypeName, 0, tagTypeLength))
            val messageType = Class.forName(
                TypeNameDecoder.decode(
                    "",
                    (NonceSource.value() xor (0x5e52607f xor 0xa1adbda6.toInt())).toShort()
                )
            )
            // getDeclaredMethod also finds non-public methods, but only those declared on
            // loggerClass itself. Invoking with a null receiver works only if the method is
            // static.
            val logMethod = loggerClass.getDeclaredMethod(
                NameDecoder.decode(
                    "",
                    (SaltSource.value() xor (0x78e1c64b xor 0x20fe942 xor 0x8511ea35.toInt())).toShort()
                ),
                tagType,
                messageType
            )
            try {
                logMethod.isAccessible = true
                logMethod.invoke(null, tag, message)
            } catch (invocationError: InvocationTargetException) {
                throw invocationError.cause!!
            }
        }
    }

    /**
     * Does nothing. Page changes are detected in onPageScrolled by comparing against
     * previousPosition.
     */
    override fun onPageSelected(position: Int) {
        // Não implementado - ação quando uma página é selecionada
    }

    /**
     * Only IDLE and the two states of the second branch call into bannerView; other states are
     * ignored. There is no catch here, so lookup failures and rethrown causes propagate to the
     * ViewPager that dispatched the event.
     */
    override fun onPageScrollStateChanged(state: Int) {
        when (state) {
            ViewPager.SCROLL_STATE_IDLE -> {
                // Quando a rolagem termina
                val idleSeed = SaltSource.value() xor 0x9ee839cc.toInt()
                val idleShift = (SaltSource.value() xor idleSeed).toShort()
                val idleTypeName = IntArray("".length)
                val idleTypeReader = CodePointReader("")
                var idleTypeLength = 0
                while (idleTypeReader.hasNext()) {
                    val codePoint = idleTypeReader.next()
                    val codec = CharCodec.forCodePoint(codePoint)
                    val tableKey = KeyTable.keys[idleTypeLength % KeyTable.keys.size]
                    idleTypeName[idleTypeLength] =
                        codec.fromCode(codec.toCode(codePoint) - (tableKey.toInt() xor (idleShift + idleTypeLength)))
                    idleTypeLength++
                }
                val idleClass = Class.forName(String(idleTypeName, 0, idleTypeLength))
                val idleStep = ShiftSource.value() xor (0x3eab325b xor 0xb84fd24b.toInt())
                val idleStart = (MaskSource.value() xor (0x1e83e563 xor 0x39c19890 xor 0xd8bd8ba9.toInt())).toShort()
                val idleMultiplier = (MaskSource.value() xor idleStep).toShort()
                val idleMethodName = IntArray("".length)
                val idleMethodReader = CodePointReader("")
                var idleMethodLength = 0
                while (idleMethodReader.hasNext()) {
                    val codePoint = idleMethodReader.next()
                    val codec = CharCodec.forCodePoint(codePoint)
                    // The index times idleMultiplier is XORed with idleStart. For example, start
                    // 4, multiplier 3 and index 2 give 4 xor 6 = 2, which is subtracted.
                    val product = idleMethodLength * idleMultiplier
                    idleMethodName[idleMethodLength] =
                        codec.fromCode(codec.toCode(codePoint) - (idleStart.toInt() xor product))
                    idleMethodLength++
                }
                val idleMethod = idleClass.getMethod(String(idleMethodName, 0, idleMethodLength))
                try {
                    idleMethod.isAccessible = true
                    // Unlike the onPageScrolled calls, this method is invoked on bannerView
                    // itself, not on its binding.
                    idleMethod.invoke(bannerView)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
            }
            // The second label is computed when the branch is checked, not fixed at compile time.
            // Since when tests branches in order, a value equal to SCROLL_STATE_IDLE would take
            // the first branch.
            ViewPager.SCROLL_STATE_DRAGGING, NonceSource.value() xor 0xbb7e9a20.toInt() -> {
                // Quando a rolagem está em andamento
                val typeKey = OffsetSource.value() xor (0xc10b48b xor 0xbaf1b53f.toInt())
                val activeClass = Class.forName(NameDecoder.decode("", (typeKey xor MaskSource.value()).toShort()))
                val activeNameKey = NonceSource.value() xor 0xbb7ea3e4.toInt()
                val activeMethodName = KeyedStringDecoder.decode(
                    "",
                    (ShiftSource.value() xor (0x36b1e4f9 xor 0x3c2cc122 xor 0xa9d3eea)).toShort(),
                    (ShiftSource.value() xor activeNameKey).toShort()
                )
                val activeMethod = activeClass.getMethod(activeMethodName)
                try {
                    activeMethod.isAccessible = true
                    // Like the idle branch, this calls a no-argument method on bannerView, and a
                    // cause thrown inside it is rethrown unwrapped.
                    activeMethod.invoke(bannerView)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
            }
        }
    }
}
