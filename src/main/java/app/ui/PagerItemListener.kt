/*
 * Handles item click, long click, enable toggling and refresh for the ViewPager2 list in
 * ListFragment2. Most callbacks load a class by a name rebuilt at runtime, look up a method,
 * invoke it on the host fragment and rethrow the target's own exception. onItemClick gets an
 * ArticleFeed from the host and passes it the position. onItemLongClick needs a true flag from the
 * host and the pager showing that position; it then reads an Int from the MediaContent there and
 * calls a fragment method with position, that value and true. setEnabledState picks one of two
 * host methods, and onRefresh moves the pager forward one page without reflection.
 */
package app.ui

import androidx.viewpager2.widget.ViewPager2
import java.lang.reflect.InvocationTargetException
import tw.com.eldevan.www.familymark.api.family.response.newresponse.MediaContent

class PagerItemListener(internal val host: ListFragment2) : Pager2Listener {

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    override fun onItemClick(position: Int) {
        val hostKey = RandomSource.nextInt() xor 0x791b301e
        // shift combines two nextInt results through hostKey, so both draws affect every character
        // below.
        val shift = (RandomSource.nextInt() xor hostKey).toShort()

        // Decode the class name using the shared key table
        val classNameChars = IntArray("".length)
        val classCursor = StringCursor("")
        var classIndex = 0
        while (classCursor.hasNext()) {
            val codePoint = classCursor.next()
            val codec = CharCodec.forCodePoint(codePoint)
            val table = KeyTable.values
            // The mask cycles through KeyTable by index modulo its size, xored with twice the
            // shift plus the index. For example, shift 1, index 3 and table entry 8 give 8 xor 5 =
            // 13.
            val mask = table[classIndex % table.size].toInt() xor (shift + shift + classIndex)
            // The mask is added to the codec value here, while the loops in onItemLongClick
            // subtract theirs.
            classNameChars[classIndex] = codec.encode(mask + codec.decode(codePoint))
            classIndex++
        }

        // Obfuscated reflection load
        val handlerClass = Class.forName(String(classNameChars, 0, classIndex))

        val nameMask = SaltSource.nextInt() xor 0x665a7caf
        val method = handlerClass.getMethod(
            DualKeyDecoder.reveal(
                "",
                (SaltSource.nextInt() xor 0xffffb140.toInt()).toShort(),
                (SaltSource.nextInt() xor nameMask).toShort()
            )
        )

        // Obfuscated invocation
        val result = try {
            method.isAccessible = true
            // A no-argument method is invoked with the host fragment as receiver; whatever it
            // returns is the feed candidate.
            method.invoke(host)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // A nullable cast: a null result skips the feed call, but a non-null object of another
        // type throws ClassCastException.
        val feed = result as ArticleFeed?

        if (feed != null) {
            // Obfuscated reflection load
            val feedClass = Class.forName(
                TextDecoder.decode("", (0xffffa954.toInt() xor SeedSource.nextInt()).toShort())
            )

            // Int::class.javaPrimitiveType is int.class, so the target must declare a primitive
            // int parameter; the boxed position is unboxed by invoke.
            val parameterTypes = arrayOf<Class<*>?>(
                Int::class.javaPrimitiveType,
            )

            val feedMethod = feedClass.getMethod(
                StringDecoder.decode("", (SaltSource.nextInt() xor 0xffffed81.toInt()).toShort()),
                *parameterTypes
            )

            // Obfuscated invocation
            try {
                feedMethod.isAccessible = true
                // The pager position is passed unchanged to the feed.
                feedMethod.invoke(feed, position)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        }
    }

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    override fun onItemLongClick(position: Int) {
        val classKey = RandomSource.nextInt() xor 0x86e4fb7e.toInt()
        // classKey and classMask are each xored with a further SaltSource value before becoming
        // the two decoder keys.
        val classMask = MaskSource.nextInt() xor 0xdf87d573.toInt()

        // Obfuscated reflection load
        val handlerClass = Class.forName(
            KeyedDecoder.decode(
                "",
                (SaltSource.nextInt() xor classKey).toShort(),
                (SaltSource.nextInt() xor classMask).toShort()
            )
        )

        val nameKey = EntropySource.nextInt() xor 0x9ee83f37.toInt()
        val shift = (nameKey xor EntropySource.nextInt()).toShort()

        // Decode the method name character by character
        val methodNameChars = IntArray("".length)
        val methodCursor = StringCursor("")
        var methodIndex = 0
        while (methodCursor.hasNext()) {
            val codePoint = methodCursor.next()
            val codec = CharCodec.forCodePoint(codePoint)
            // Subtracts shift plus the index from each codec value. For example, shift 2 at index
            // 4 takes 6 off.
            methodNameChars[methodIndex] = codec.encode(codec.decode(codePoint) - (shift + methodIndex))
            methodIndex++
        }

        val method = handlerClass.getMethod(String(methodNameChars, 0, methodIndex))

        // Obfuscated invocation
        val result = try {
            method.isAccessible = true
            // The result must be a non-null Boolean; the cast below throws on null or any other
            // type.
            method.invoke(host)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }

        // The cast is evaluated first. If the host returns false, the pager position is never
        // read. The long click acts only when the pressed position is the page now shown.
        if (result as Boolean && ListFragment2.getBinding(host).listView.currentItem == position) {
            val fragment = host
            // position must be a valid index into the media list, and the element must be a
            // MediaContent, or this line throws.
            val content = ListFragment2.getMediaList(fragment)[position] as MediaContent

            // Obfuscated reflection load
            val contentKey = SaltSource.nextInt() xor 0xffffeab1.toInt()
            val contentClass = Class.forName(SymbolDecoder.decode("", contentKey.toShort()))

            val contentShift = (SeedSource.nextInt() xor 0xffffc1d3.toInt()).toShort()
            val getterNameChars = IntArray("".length)
            val getterCursor = StringCursor("")
            var getterIndex = 0
            while (getterCursor.hasNext()) {
                val codePoint = getterCursor.next()
                val codec = CharCodec.forCodePoint(codePoint)
                getterNameChars[getterIndex] =
                    codec.encode(codec.decode(codePoint) - (contentShift + contentShift + getterIndex))
                getterIndex++
            }

            val contentGetter = contentClass.getMethod(String(getterNameChars, 0, getterIndex))

            // Obfuscated invocation
            val contentResult = try {
                contentGetter.isAccessible = true
                contentGetter.invoke(content)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            // A null getter result becomes -1, so the fragment method always gets an int.
            val contentValue = contentResult as Int?
            val value = contentValue ?: -1

            // Obfuscated reflection load
            val fragmentKey = EntropySource.nextInt() xor 0xffffba73.toInt()
            val fragmentClass = Class.forName(TextDecoder.reveal("", fragmentKey.toShort()))

            val parameterTypes = arrayOf<Class<*>?>(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType
            )
            // The order must match parameterTypes: position, the content value, then true. The
            // boolean is fixed at true on this path.
            val arguments = arrayOf<Any?>(position, value, true)

            val offset = (SaltSource.nextInt() xor 0xffff93df.toInt()).toShort()
            val step = (0xffffa1ce.toInt() xor SaltSource.nextInt()).toShort()
            val targetNameChars = IntArray("".length)
            val targetCursor = StringCursor("")
            var targetIndex = 0
            while (targetCursor.hasNext()) {
                val codePoint = targetCursor.next()
                val codec = CharCodec.forCodePoint(codePoint)
                // The mask is the index times step, xored with offset. For example, step 3, offset
                // 1 and index 2 give 6 xor 1 = 7, which is added.
                val mask = (targetIndex * step) xor offset.toInt()
                targetNameChars[targetIndex] = codec.encode(mask + codec.decode(codePoint))
                targetIndex++
            }

            val fragmentMethod = fragmentClass.getMethod(
                String(targetNameChars, 0, targetIndex), *parameterTypes
            )

            // Obfuscated invocation
            try {
                fragmentMethod.isAccessible = true
                // The spread passes the three elements as separate arguments instead of one array.
                fragmentMethod.invoke(fragment, *arguments)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        }
    }

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    override fun setEnabledState(enabled: Boolean) {
        // The flag chooses between two different classes and no-argument methods; both are invoked
        // on the host.
        if (enabled) {
            val shiftKey = MaskSource.nextInt() xor 0xdf87fe76.toInt()
            val shift = (shiftKey xor EntropySource.nextInt()).toShort()
            val step = (0xffffd3b9.toInt() xor EntropySource.nextInt()).toShort()

            // Decode the class name using the shared key table
            val classNameChars = IntArray("".length)
            val classCursor = StringCursor("")
            var classIndex = 0
            while (classCursor.hasNext()) {
                val codePoint = classCursor.next()
                val codec = CharCodec.forCodePoint(codePoint)
                val table = KeyTable.values
                val tableValue = table[classIndex % table.size]
                // Mask is index times step plus shift, xored with the table entry and then
                // subtracted. For example, index 1, step 2, shift 1 and table value 6 give 6 xor 3
                // = 5.
                val mask = classIndex * step + shift
                classNameChars[classIndex] = codec.encode(codec.decode(codePoint) - (tableValue.toInt() xor mask))
                classIndex++
            }

            // Obfuscated reflection load
            val handlerClass = Class.forName(String(classNameChars, 0, classIndex))

            val method = handlerClass.getMethod(
                StringDecoder.reveal("", (0xffff960f.toInt() xor SeedGenerator.nextInt()).toShort())
            )

            // Obfuscated invocation
            try {
                method.isAccessible = true
                method.invoke(host)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        } else {
            val classSeed = NoiseSource.nextInt()
            // classKey mixes three values: a NoiseSource draw, a constant and a RandomSource draw.
            val classKey = (RandomSource.nextInt() xor (0x491ec4b3 xor classSeed)).toShort()

            // Obfuscated reflection load
            val handlerClass = Class.forName(
                SymbolDecoder.reveal("", classKey, (RandomSource.nextInt() xor 0x1d8f).toShort())
            )

            val nameKey = SaltSource.nextInt() xor 0x665a49b1
            val nameMask = RandomSource.nextInt() xor 0x86e4fe85.toInt()
            // Both decoder keys are further xored with KeyStream values, so four draws shape the
            // method name.
            val method = handlerClass.getMethod(
                DualKeyDecoder.unmask(
                    "",
                    (nameKey xor KeyStream.nextInt()).toShort(),
                    (nameMask xor KeyStream.nextInt()).toShort()
                )
            )

            // Obfuscated invocation
            try {
                method.isAccessible = true
                method.invoke(host)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        }
    }

    override fun onRefresh() {
        // With 5 items, lastIndex is 4. From item 2 the pager moves to 3, but on item 4 nothing
        // happens.
        if (ListFragment2.getBinding(host).listView.currentItem != ListFragment2.getMediaList(host).lastIndex) {
            val pager: ViewPager2 = ListFragment2.getBinding(host).listView
            val currentItem = ListFragment2.getBinding(host).listView.currentItem
            // The true argument asks ViewPager2 for a smooth scroll, not a jump.
            pager.setCurrentItem(currentItem + 1, true)
        }
    }
}
