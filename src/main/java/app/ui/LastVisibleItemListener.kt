/*
 * Reads the position of the last fully visible item on each scroll and, unless it equals the
 * sentinel, passes it to the owner's HomeAdapter. The class and method names are rebuilt character
 * by character from cursors and per-run values, then resolved through reflection. The method must
 * take one primitive int.
 */
package app.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.InvocationTargetException
import tw.com.eldevan.www.familymark.adapter.HomeAdapter

class LastVisibleItemListener(private val owner: BannerLoader) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager
        // The RecyclerView must use a LinearLayoutManager; otherwise this cast throws on every
        // scroll.
        val linearLayoutManager = layoutManager as LinearLayoutManager

        val ownerRef = owner
        val lastPos = linearLayoutManager.`findLastCompletelyVisibleItemPosition`()
        val i4 = (414936799.inv() and 0x1815c33b) or (404079419.inv() and 0x18bb6edf)
        // The right-hand side evaluates to -1 (RecyclerView.NO_POSITION)
        if (lastPos != ((((-11447781).inv() and i4)) or (i4.inv() and 0xaeade4.inv()))) {
            val promoLoader: HomeAdapter = ownerRef.promoLoader
            // The position is read again here, so the value passed on is the one reported at this
            // point, not lastPos.
            val k2 = linearLayoutManager.`findLastCompletelyVisibleItemPosition`()

            // Decode the target class name
            val classSeed = MersenneRandom.nextInt()
            val classMask = ((-900166331).inv() and 0x15df0050) or (366936144.inv() and 0xca588d45.toInt())
            val shortE = (SeedGenerator.nextInt() xor ((classSeed or classMask) and (classSeed.inv() or classMask.inv()))).toShort()
            val classCursor = StringCursor("")
            val classChars = IntArray("".length)
            var classIndex = 0
            while (classCursor.hasNext()) {
                val codePoint = classCursor.nextChar()
                val strategy = CodecStrategy.forCode(codePoint)
                val encoded = strategy.encode(codePoint)
                val x = classIndex.inv() and shortE.toInt()
                val y = shortE.toInt().inv() and classIndex
                // Each character is shifted by the XOR of its index and shortE, because the two
                // masked terms have no bits in common.
                classChars[classIndex] = strategy.decode(encoded - (x or y))
                classIndex++
            }
            val c: Class<*> = Class.forName(String(classChars, 0, classIndex))
            // The type list and argument list must stay aligned: one int parameter for the one
            // boxed position.
            val cs = arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
            val os = arrayOf<Any>(k2)

            // Decode the target method name
            val methodMask = NoiseSource.nextInt() xor 0x448136af
            val methodSeed = EntropySource.nextInt()
            val shortF = ((methodMask.inv() and methodSeed) or (methodSeed.inv() and methodMask)).toShort()
            val shortG = (EntropySource.nextInt() xor (((0x32fa39fb or 0x1eed0dbf) and (855259643.inv() or 518852031.inv())) xor 0xd3e8a9f5.toInt())).toShort()
            val methodCursor = StringCursor("")
            val methodChars = IntArray("".length)
            var methodIndex = 0
            while (methodCursor.hasNext()) {
                val codePoint = methodCursor.nextChar()
                val strategy = CodecStrategy.forCode(codePoint)
                val encoded = strategy.encode(codePoint)
                val q = shortF.toInt() and methodIndex
                val r = shortF.toInt() or methodIndex
                // Because (a and b) + (a or b) = a + b, each code is offset by methodIndex +
                // shortF + shortG.
                methodChars[methodIndex] = strategy.decode(q + r + encoded + shortG.toInt())
                methodIndex++
            }
            val method = c.getMethod(String(methodChars, 0, methodIndex), *cs)
            try {
                method.isAccessible = true
                method.invoke(promoLoader, *os)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        }
    }
}
