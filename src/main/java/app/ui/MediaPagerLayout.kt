/*
 * Shows a list of MediaContent pages in an inflated pager with a size counter, and drives a slide
 * timer whose interval comes from a settings lookup. setItems stores the list, gives it and an
 * item listener to the adapter, and wires the adapter, page-change callback and touch listener
 * onto the pager. setActive and updateItemState then use the stored list and the pager position to
 * update neighbouring pages and to start or stop the timer. Most classes and methods are reached
 * by reflection under names built at run time, and InvocationTargetException is unwrapped so the
 * original exception propagates. The list, the active flag and the binding are state shared by all
 * of these paths.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import java.lang.reflect.InvocationTargetException
import tw.com.eldevan.www.familymark.api.family.response.newresponse.MediaContent
import tw.com.eldevan.www.familymark.util.Utils

class MediaPagerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Static accessors for code outside this class that needs the private binding or the current
     * list; getMediaList returns the same list object last passed to setItems, or an empty list
     * before any call.
     */
    companion object {
        @JvmStatic fun getBinding(layout: MediaPagerLayout): MediaPagerBinding = layout.binding
        @JvmStatic fun getMediaList(layout: MediaPagerLayout): List<MediaContent> = layout.mediaList
    }

    var listener: ArticleFeed? = null

    /**
     * Assigned only at the end of setActive, after the per-page and timer work. resumeSlideshow,
     * setItems and updateItemState check it, so timer starts, many-page setup and holder updates
     * requested while inactive are skipped.
     */
    private var active = false

    /**
     * Read-only view of the active flag; writes go through setActive, which also drives the
     * per-page calls and the timer.
     */
    val isActive: Boolean
        get() = active

    private val hostContext: Context = context

    // Slide interval in milliseconds, read from the app settings; 0 falls back to 5000
    private val intervalMs: Long = run {
        // Receiver for the reflected settings call below; if the method found is an instance
        // method, Utils must be an instance of the class resolved into utilsClass, otherwise
        // invoke throws IllegalArgumentException.
        val utils = Utils
        // Second argument of the settings call, an Int combined from a constant and a key value;
        // it is boxed into args next to the key text.
        val code: Int = (0x2bfcd17b xor 0x410b6720) xor KeyGamma.value()
        // First argument, the settings key text. KeyDelta.value() appears twice and cancels under
        // xor, so the 16-bit value passed to the decoder depends only on the constant part,
        // whatever KeyDelta returns.
        val settingKey = NameDecoder.reveal("",
            (KeyDelta.value() xor (KeyDelta.value() xor (0x01b0a4a5 xor 0x78ab9faa))).toShort())
        // Class.forName throws ClassNotFoundException if the built name does not resolve, and
        // because this runs inside a property initialiser that aborts construction of the view.
        val utilsClass = Class.forName(LabelDecoder.unscramble("",
            (KeyBeta.value() xor (KeyGamma.value() xor 0x950825bb.toInt())).toShort(),
            ((0x44fea832 xor 0xbb0153d9.toInt()) xor KeyBeta.value()).toShort()))
        // Builds the first parameter type's name one code point at a time: start and step are
        // narrowed to 16 bits, and the code point at position n is shifted by (start + start + n *
        // step) xor mask, where mask cycles through ShortTable.values.
        val firstType = Class.forName(run {
            val start = (KeyBeta.value() xor (KeyAlpha.value() xor 0xb6e13574.toInt())).toShort().toInt()
            val step = (KeyBeta.value() xor (KeyEpsilon.value() xor 0xbe43741d.toInt())).toShort().toInt()
            // The cursor yields the literal's code points one at a time, and
            // CodecStrategy.forCodePoint picks a codec for each, so neighbouring points may go
            // through different codecs.
            val cursor = StringCursor("")
            val codes = IntArray("".length)
            var n = 0
            while (cursor.hasNext()) {
                val point = cursor.next()
                val codec = CodecStrategy.forCodePoint(point)
                val mask = ShortTable.values[n % ShortTable.values.size].toInt()
                // Worked example: with start 3, step 2 and a table entry of 1, position n = 2 gets
                // the shift (3 + 3 + 4) xor 1 = 11, which is added to the codec's value for that
                // point before the codec turns the sum back into a code point. The index n %
                // ShortTable.values.size wraps, so with four entries position 5 reuses entry 1.
                codes[n] = codec.encode(((start + start + n * step) xor mask) + codec.decode(point))
                n++
            }
            // codes is sized to the literal's char count, which is at least its code-point count,
            // so only the first n entries are filled and only those become the string.
            String(codes, 0, n)
        })
        // The order firstType then secondType must match the order of settingKey and code in args,
        // because getMethod matches parameter types and invoke passes arguments by position.
        val secondType = Class.forName(SymbolDecoder.reveal("",
            (KeyZeta.value() xor (0x7b89950f xor 0x8476553e.toInt())).toShort()))
        val types = arrayOf<Class<*>>(firstType, secondType)
        val args = arrayOf<Any?>(settingKey, code)
        val methodName = TokenDecoder.unscramble("",
            (KeyEta.value() xor (KeyEpsilon.value() xor 0x41bc8d6f)).toShort(),
            (KeyEta.value() xor ((0x6189f88e xor 0x28971b29) xor KeyAlpha.value())).toShort())
        // getMethod finds only public methods, inherited ones included, whose parameter types
        // equal firstType and secondType exactly; with no match it throws NoSuchMethodException
        // during construction.
        val method = utilsClass.getMethod(methodName, *types)
        val result = try {
            // Access checks are switched off before each reflective call, so a public member
            // declared in a non-public class can still be invoked.
            method.isAccessible = true
            method.invoke(utils, *args)
        } catch (e: InvocationTargetException) {
            // invoke wraps whatever the target throws in InvocationTargetException; rethrowing the
            // cause lets callers see the original exception type, and the !! turns a missing cause
            // into a NullPointerException.
            throw e.cause!!
        }
        // The result is turned to text and parsed, so any returned object whose string form is a
        // whole number works; a null result fails at !!, and non-numeric text throws
        // NumberFormatException while the view is being built.
        val value = result!!.toString().toLong()
        // A non-zero value is taken as seconds: a stored 3 becomes 3000 ms, while 0 becomes the
        // 5000 ms default as it stands rather than being multiplied.
        if (value == 0L) 5000L else value * 1000L
    }

    private val TAG: String = javaClass.simpleName

    /**
     * Starts empty and is replaced, not copied, by setItems. The touch listener and setActive
     * index it with pager positions, so it must stay the same list the adapter was given.
     */
    private var mediaList: List<MediaContent> = emptyList()

    /**
     * Adapter built through the public no-argument constructor of a class whose name is built
     * below; the instance is cast to MediaContentAdapter, so any other class fails here with
     * ClassCastException during construction.
     */
    private val adapter: MediaContentAdapter = run {
        val adapterClass = Class.forName(run {
            // Only the low 16 bits of the combined key survive toShort, and the value is
            // sign-extended back to Int before use as a shift.
            val key = ((0x0ddb530b xor 0xf224a0ba.toInt()) xor KeyGamma.value()).toShort().toInt()
            val cursor = StringCursor("")
            val codes = IntArray("".length)
            var n = 0
            while (cursor.hasNext()) {
                val point = cursor.next()
                val codec = CodecStrategy.forCodePoint(point)
                // The shift here is key + n: with key 4 the code point at position 0 moves by 4,
                // the next by 5, and so on.
                codes[n] = codec.encode(key + n + codec.decode(point))
                n++
            }
            String(codes, 0, n)
        })
        // getConstructor finds only a public constructor with no parameters; without one it throws
        // NoSuchMethodException.
        val constructor = adapterClass.getConstructor()
        val instance = try {
            constructor.isAccessible = true
            constructor.newInstance()
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        instance as MediaContentAdapter
    }

    /**
     * Slide timer created through a declared constructor that takes an owner of the type resolved
     * below and a long; this layout is passed as the owner and the interval is the millisecond
     * value computed above.
     */
    private val slideTimer: AutoScrollTimer = run {
        // intervalMs is declared earlier, so it already holds its value here; declared below this
        // property, it would still hold the JVM default 0 when read.
        val interval = intervalMs
        val timerClass = Class.forName(TextDecoder.unmask("",
            (KeyEpsilon.value() xor ((0x1793a278 xor 0x014e11fe) xor 0xe922697c.toInt())).toShort()))
        // Builds the owner parameter type's name; the layout passed in args must be an instance of
        // that type or newInstance throws IllegalArgumentException.
        val ownerType = Class.forName(run {
            val start = ((0x288153f9 xor 0x0f14309c xor 0xd86ac745.toInt()) xor KeyAlpha.value()).toShort().toInt()
            val step = (KeyAlpha.value() xor (0x154ae3f2 xor 0x0d6455ea xor 0xe7d15649.toInt())).toShort().toInt()
            val cursor = StringCursor("")
            val codes = IntArray("".length)
            var n = 0
            while (cursor.hasNext()) {
                val point = cursor.next()
                val codec = CodecStrategy.forCodePoint(point)
                val mask = ShortTable.values[n % ShortTable.values.size].toInt()
                // This loop subtracts its shift, (n * step + start) xor mask, instead of adding
                // it: start 2, step 3 and mask 0 give shifts 2, 5 and 8 for positions 0 to 2.
                codes[n] = codec.encode(codec.decode(point) - ((n * step + start) xor mask))
                n++
            }
            String(codes, 0, n)
        })
        // Long::class.java is the primitive long class, so the constructor must declare a
        // primitive long parameter, not java.lang.Long, for the lookup to match.
        val types = arrayOf<Class<*>>(ownerType, Long::class.java)
        val args = arrayOf<Any?>(this, interval)
        // getDeclaredConstructor also finds non-public constructors, which is why accessibility is
        // forced on before newInstance.
        val constructor = timerClass.getDeclaredConstructor(*types)
        val instance = try {
            constructor.isAccessible = true
            constructor.newInstance(*args)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        instance as AutoScrollTimer
    }

    /**
     * Touch listener for the pager, built on first access. Every path returns false, so the event
     * is never consumed and the pager's own touch handling still runs after the reflected calls.
     */
    private val touchListener: View.OnTouchListener by lazy {
        View.OnTouchListener { _, event ->
            val action = event!!.action
            // Routing: ACTION_UP handles the current page and returns, ACTION_DOWN and ACTION_MOVE
            // both reach the shared call at the end, and any other action, such as cancel, returns
            // false with no call at all.
            if (action != MotionEvent.ACTION_DOWN) {
                if (action == MotionEvent.ACTION_UP) {
                    // ViewPager2 keeps its pages in an internal RecyclerView as its first child,
                    // which is how the bound holder for the current item is found; the holder is
                    // null when that position is not laid out, and then only performClick runs.
                    val pager = binding.pager
                    val recyclerView = pager[0] as RecyclerView
                    val holder = recyclerView.findViewHolderForAdapterPosition(binding.pager.currentItem)
                    if (holder != null) {
                        // Requires the pager's current item to be a valid index of mediaList,
                        // which holds as long as the list given to the adapter is the one stored
                        // here.
                        val content = mediaList[binding.pager.currentItem]
                        val contentClass = Class.forName(run {
                            // start and offset are narrowed separately; in the loop both are
                            // subtracted, so the net shift at position n is start + n + offset.
                            val start = (KeyEta.value() xor (0x71ef7f8d xor 0x2caff8bc xor 0x5d408899)).toShort().toInt()
                            val offset = (KeyEta.value() xor (KeyEpsilon.value() xor 0x41bca475)).toShort().toInt()
                            val cursor = StringCursor("")
                            val codes = IntArray("".length)
                            var n = 0
                            while (cursor.hasNext()) {
                                val point = cursor.next()
                                val codec = CodecStrategy.forCodePoint(point)
                                // Example: start 5 and offset 1 take 6 off the code point at
                                // position 0 and 7 off the one at position 1.
                                codes[n] = codec.encode(codec.decode(point) - (start + n) - offset)
                                n++
                            }
                            String(codes, 0, n)
                        })
                        // The content's type is read through a public no-argument method; the
                        // result is cast to Int?, so a null type is accepted and leads to no
                        // type-specific call.
                        val typeMethod = contentClass.getMethod(LabelDecoder.unmask("",
                            (((0x36945818 xor 0x189a1ae1) xor 0xd1f1d17e.toInt()) xor KeyBeta.value()).toShort()))
                        val typeResult = try {
                            typeMethod.isAccessible = true
                            typeMethod.invoke(content)
                        } catch (e: InvocationTargetException) {
                            throw e.cause!!
                        }
                        // Type branches: 0 calls one routine on this layout, 1 treats the holder
                        // as a MediaViewHolder, 2 as a WebPageHolder; null or any other value
                        // skips straight to performClick.
                        val type = typeResult as Int?
                        if (type == null || type != 0) {
                            if (type == null || type != 1) {
                                if (type != null && type == 2) {
                                    // For type 2 the holder must be a WebPageHolder or the cast
                                    // throws ClassCastException; a Boolean read from it picks
                                    // which of two no-argument routines of this layout is called.
                                    val viewHolder = holder as WebPageHolder
                                    val holderClass = Class.forName(SymbolDecoder.unmask("",
                                        ((0x60593a43 xor 0x79a18c4b xor 0xe607062a.toInt()) xor KeyTheta.value()).toShort()))
                                    val stateName = run {
                                        // The holder's state method name uses the shift key xor n,
                                        // added to each code point.
                                        val key = (KeyEpsilon.value() xor ((0x186cdc64 xor 0x06886e7d) xor 0xe11b6ff4.toInt())).toShort().toInt()
                                        val cursor = StringCursor("")
                                        val codes = IntArray("".length)
                                        var n = 0
                                        while (cursor.hasNext()) {
                                            val point = cursor.next()
                                            val codec = CodecStrategy.forCodePoint(point)
                                            // Example: key 8 gives shifts 8, 9, 10 and 11 for
                                            // positions 0 to 3, then 12 at position 4, because xor
                                            // with small n changes only the low bits.
                                            codes[n] = codec.encode((key xor n) + codec.decode(point))
                                            n++
                                        }
                                        String(codes, 0, n)
                                    }
                                    val stateMethod = holderClass.getMethod(stateName)
                                    val state = try {
                                        stateMethod.isAccessible = true
                                        stateMethod.invoke(viewHolder)
                                    } catch (e: InvocationTargetException) {
                                        throw e.cause!!
                                    }
                                    // A true state and a false state each call a different
                                    // no-argument method found on a class resolved by name; the
                                    // cast to Boolean throws if the method returns anything else,
                                    // and a null result fails the cast too.
                                    if (state as Boolean) {
                                        val ownerClass = Class.forName(NameDecoder.unscramble("",
                                            (KeyAlpha.value() xor ((0x5c2b6974 xor 0x5ef83f2f) xor 0xfd2ceb56.toInt())).toShort(),
                                            (KeyAlpha.value() xor ((0x0ed5def1 xor 0x2748466d) xor 0xd6623d3a.toInt())).toShort()))
                                        val ownerMethod = ownerClass.getMethod(TextDecoder.reveal("",
                                            ((0x3e854c9c xor 0x62e75ad5 xor 0xa39dbda1.toInt()) xor KeyEpsilon.value()).toShort()))
                                        try {
                                            ownerMethod.isAccessible = true
                                            ownerMethod.invoke(this@MediaPagerLayout)
                                        } catch (e: InvocationTargetException) {
                                            throw e.cause!!
                                        }
                                    } else {
                                        val ownerClass = Class.forName(NameDecoder.reveal("",
                                            (((0x31dbfe5d xor 0x66a03f74) xor 0xa88452b0.toInt()) xor KeyBeta.value()).toShort()))
                                        val ownerMethod = ownerClass.getMethod(LabelDecoder.unscramble("",
                                            (KeyBeta.value() xor (0x7fde89fd xor 0x80213b5f.toInt())).toShort(),
                                            (KeyBeta.value() xor (0x1d50844f xor 0xe2af3436.toInt())).toShort()))
                                        try {
                                            ownerMethod.isAccessible = true
                                            ownerMethod.invoke(this@MediaPagerLayout)
                                        } catch (e: InvocationTargetException) {
                                            throw e.cause!!
                                        }
                                    }
                                }
                            } else {
                                // For type 1 the same choice is made from a MediaViewHolder: a
                                // Boolean read from the holder selects one of two routines invoked
                                // on this layout.
                                val viewHolder = holder as MediaViewHolder
                                val holderClass = Class.forName(run {
                                    val key = (KeyEta.value() xor ((0x687550ce xor 0x60525e02) xor 0x08274bcf)).toShort().toInt()
                                    val cursor = StringCursor("")
                                    val codes = IntArray("".length)
                                    var n = 0
                                    while (cursor.hasNext()) {
                                        val point = cursor.next()
                                        val codec = CodecStrategy.forCodePoint(point)
                                        val mask = ShortTable.values[n % ShortTable.values.size].toInt()
                                        // The subtracted shift is (key + n) xor mask, with mask
                                        // taken from ShortTable.values by position modulo the
                                        // table size.
                                        codes[n] = codec.encode(codec.decode(point) - ((key + n) xor mask))
                                        n++
                                    }
                                    String(codes, 0, n)
                                })
                                val stateName = run {
                                    val start = (KeyZeta.value() xor (0x03cffe36 xor 0xfc303091.toInt())).toShort().toInt()
                                    val step = ((0x41dcc877 xor 0x4b6e0b5a xor 0xf54d075d.toInt()) xor KeyZeta.value()).toShort().toInt()
                                    val cursor = StringCursor("")
                                    val codes = IntArray("".length)
                                    var n = 0
                                    while (cursor.hasNext()) {
                                        val point = cursor.next()
                                        val codec = CodecStrategy.forCodePoint(point)
                                        // start xor (n * step): with start 6 and step 1, positions
                                        // 0, 1 and 2 get 6, 7 and 4, so the shift can drop as n
                                        // grows.
                                        codes[n] = codec.encode(codec.decode(point) - (start xor (n * step)))
                                        n++
                                    }
                                    String(codes, 0, n)
                                }
                                val stateMethod = holderClass.getMethod(stateName)
                                val state = try {
                                    stateMethod.isAccessible = true
                                    stateMethod.invoke(viewHolder)
                                } catch (e: InvocationTargetException) {
                                    throw e.cause!!
                                }
                                if (state as Boolean) {
                                    val ownerClass = Class.forName(run {
                                        // Class name built with start and offset from KeyEpsilon
                                        // and constants, each narrowed to 16 bits.
                                        val start = ((0x754c7b0f xor 0x8ab38f1e.toInt()) xor KeyEpsilon.value()).toShort().toInt()
                                        val offset = (KeyEpsilon.value() xor ((0x2cad45f7 xor 0x766fc341) xor 0xa53d61de.toInt())).toShort().toInt()
                                        val cursor = StringCursor("")
                                        val codes = IntArray("".length)
                                        var n = 0
                                        while (cursor.hasNext()) {
                                            val point = cursor.next()
                                            val codec = CodecStrategy.forCodePoint(point)
                                            // Subtracts start + n and then adds offset back, so
                                            // the net change is minus (start + n - offset); start
                                            // 9 and offset 4 take 5 off position 0.
                                            codes[n] = codec.encode(codec.decode(point) - (start + n) + offset)
                                            n++
                                        }
                                        String(codes, 0, n)
                                    })
                                    val ownerName = run {
                                        val start = ((0x0b02f532 xor 0xf4fd3bdf.toInt()) xor KeyAlpha.value()).toShort().toInt()
                                        val offset = (KeyAlpha.value() xor (0x48ec8a02 xor 0xb7136718.toInt())).toShort().toInt()
                                        val cursor = StringCursor("")
                                        val codes = IntArray("".length)
                                        var n = 0
                                        while (cursor.hasNext()) {
                                            val point = cursor.next()
                                            val codec = CodecStrategy.forCodePoint(point)
                                            // Here start + n - offset is added, the same form as
                                            // the class-name loop above with the opposite sign;
                                            // start 9 and offset 4 would add 5 at position 0.
                                            codes[n] = codec.encode(start + n + codec.decode(point) - offset)
                                            n++
                                        }
                                        String(codes, 0, n)
                                    }
                                    val ownerMethod = ownerClass.getMethod(ownerName)
                                    try {
                                        ownerMethod.isAccessible = true
                                        ownerMethod.invoke(this@MediaPagerLayout)
                                    } catch (e: InvocationTargetException) {
                                        throw e.cause!!
                                    }
                                } else {
                                    val ownerClass = Class.forName(run {
                                        // Two constants are xored before KeyEta joins them; the
                                        // result is narrowed to 16 bits and used in a plain
                                        // subtracted key + n shift.
                                        val key = ((0x7d4ce5a4 xor 0x7d4cc5b6) xor KeyEta.value()).toShort().toInt()
                                        val cursor = StringCursor("")
                                        val codes = IntArray("".length)
                                        var n = 0
                                        while (cursor.hasNext()) {
                                            val point = cursor.next()
                                            val codec = CodecStrategy.forCodePoint(point)
                                            codes[n] = codec.encode(codec.decode(point) - (key + n))
                                            n++
                                        }
                                        String(codes, 0, n)
                                    })
                                    val ownerMethod = ownerClass.getMethod(SymbolDecoder.unwrap("",
                                        (KeyEpsilon.value() xor (0x4d574eb2 xor 0xb2a8c3de.toInt())).toShort()))
                                    try {
                                        ownerMethod.isAccessible = true
                                        ownerMethod.invoke(this@MediaPagerLayout)
                                    } catch (e: InvocationTargetException) {
                                        throw e.cause!!
                                    }
                                }
                            }
                        } else {
                            // Type 0 needs no holder or holder state: one no-argument routine is
                            // called on this layout directly.
                            val ownerClass = Class.forName(TextDecoder.unmask("",
                                (KeyDelta.value() xor (0x5b09311a xor 0x5b0935e0)).toShort()))
                            val ownerMethod = ownerClass.getMethod(TokenDecoder.unshuffle("",
                                (KeyEta.value() xor (0x45921983 xor 0x459212e2)).toShort(),
                                (KeyEta.value() xor ((0x045beb5e xor 0x053f19cf) xor 0x01649e52)).toShort()))
                            try {
                                ownerMethod.isAccessible = true
                                ownerMethod.invoke(this@MediaPagerLayout)
                            } catch (e: InvocationTargetException) {
                                throw e.cause!!
                            }
                        }
                    }
                    // performClick is called on this layout after every ACTION_UP, whether or not
                    // a holder was found, so its click handling and accessibility click event
                    // still fire.
                    performClick()
                    return@OnTouchListener false
                }
                // Past this point only DOWN and MOVE remain; every one of them, not just the
                // first, calls the routine below, so it runs many times during one drag.
                if (action != MotionEvent.ACTION_MOVE) {
                    return@OnTouchListener false
                }
            }
            // Finger down or moving on the pager
            val ownerClass = Class.forName(TextDecoder.unscramble("",
                (KeyZeta.value() xor (0x55bc4afe xor 0xaa438db8.toInt())).toShort(),
                (KeyZeta.value() xor ((0x3aaae8c5 xor 0x0bee126c) xor 0xcebb6cee.toInt())).toShort()))
            // The routine's name uses the added shift ((key + key + n) xor mask), where key
            // combines KeyAlpha, KeyZeta and a constant before being narrowed to 16 bits.
            val ownerName = run {
                val key = ((KeyAlpha.value() xor (0x2e72c989 xor 0x9893e4d8.toInt())) xor KeyZeta.value()).toShort().toInt()
                val cursor = StringCursor("")
                val codes = IntArray("".length)
                var n = 0
                while (cursor.hasNext()) {
                    val point = cursor.next()
                    val codec = CodecStrategy.forCodePoint(point)
                    val mask = ShortTable.values[n % ShortTable.values.size].toInt()
                    codes[n] = codec.encode(((key + key + n) xor mask) + codec.decode(point))
                    n++
                }
                String(codes, 0, n)
            }
            // getMethod with no parameter types, so the routine must be public and take no
            // arguments.
            val ownerMethod = ownerClass.getMethod(ownerName)
            try {
                ownerMethod.isAccessible = true
                ownerMethod.invoke(this@MediaPagerLayout)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            false
        }
    }

    /**
     * Page-change callback built through a public constructor taking one argument of a type
     * resolved by name, with this layout as that argument. Being lazy, repeated reads return the
     * same instance.
     */
    private val pageChangeCallback: PageChangeCallback by lazy {
        val callbackClass = Class.forName(NameDecoder.unmask("",
            (KeyEta.value() xor ((0x582d5a22 xor 0x631767a7) xor 0x3b3a3c32)).toShort()))
        // The constructor's single parameter type must be a type this layout is an instance of, or
        // newInstance throws IllegalArgumentException.
        val types = arrayOf<Class<*>>(Class.forName(SymbolDecoder.unwrap("",
            (KeyTheta.value() xor (0x2d020d5a xor 0xd2fdf4b1.toInt())).toShort())))
        val args = arrayOf<Any?>(this)
        val constructor = callbackClass.getConstructor(*types)
        val instance = try {
            constructor.isAccessible = true
            constructor.newInstance(*args)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        instance as PageChangeCallback
    }

    /**
     * Item listener built like the callback, with this layout as its only constructor argument;
     * setItems casts the listener it obtains to both PagerItemListener and ItemActionListener, so
     * the built class must implement both.
     */
    private val holderListener: PagerItemListener by lazy {
        val listenerClass = Class.forName(run {
            // KeyEta.value() appears twice and cancels under xor, so key is the constant part
            // alone, narrowed to 16 bits, whatever KeyEta returns.
            val key = (KeyEta.value() xor ((0x20d07074 xor 0x00a81d98) xor KeyEta.value())).toShort().toInt()
            val cursor = StringCursor("")
            val codes = IntArray("".length)
            var n = 0
            while (cursor.hasNext()) {
                val point = cursor.next()
                val codec = CodecStrategy.forCodePoint(point)
                val mask = ShortTable.values[n % ShortTable.values.size].toInt()
                // Subtracts mask xor (key + n); xor is commutative, so this is the same (key + n)
                // xor mask shift used in other loops.
                codes[n] = codec.encode(codec.decode(point) - (mask xor (key + n)))
                n++
            }
            String(codes, 0, n)
        })
        // ownerKey feeds only the second 16-bit value for the parameter type's name below, where
        // KeyEta is xored in as well.
        val ownerKey = KeyGamma.value() xor (0x11a6b2ba xor 0x7b513cd5)
        val types = arrayOf<Class<*>>(Class.forName(SymbolDecoder.unscramble("",
            (KeyEta.value() xor (0x0f9e0e85 xor 0x0f9e5209)).toShort(),
            (KeyEta.value() xor ownerKey).toShort())))
        val args = arrayOf<Any?>(this)
        val constructor = listenerClass.getConstructor(*types)
        val instance = try {
            constructor.isAccessible = true
            constructor.newInstance(*args)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        instance as PagerItemListener
    }

    /**
     * Binding produced by a static method on a class resolved by name. It is declared after the
     * other eager properties, so nothing initialised above it can reach the inflated views during
     * construction.
     */
    private val binding: MediaPagerBinding = run {
        val inflater = LayoutInflater.from(this.context)
        val parent: ViewGroup = this
        val bindingClass = Class.forName(run {
            // Class name built with the shift ShortTable entry xor (key + n), subtracted from each
            // code point.
            val key = ((0x131ee087 xor 0xece148e9.toInt()) xor KeyZeta.value()).toShort().toInt()
            val cursor = StringCursor("")
            val codes = IntArray("".length)
            var n = 0
            while (cursor.hasNext()) {
                val point = cursor.next()
                val codec = CodecStrategy.forCodePoint(point)
                codes[n] = codec.encode(codec.decode(point) - (ShortTable.values[n % ShortTable.values.size].toInt() xor (key + n)))
                n++
            }
            String(codes, 0, n)
        })
        val types = arrayOf<Class<*>>(
            Class.forName(SymbolDecoder.unscramble("",
                (KeyTheta.value() xor ((0x0e58608a xor 0x03bc916f) xor 0xf21b6f83.toInt())).toShort(),
                (KeyTheta.value() xor (0x02ef0da4 xor 0xfd108622.toInt())).toShort())),
            Class.forName(TokenDecoder.untangle("",
                (((0x1e10248a xor 0x40ad9ee1) xor 0x5ebde2b3) xor KeyDelta.value()).toShort(),
                (KeyDelta.value() xor (0x4220af23 xor 0x57e84610 xor 0x15c8e677)).toShort())),
            Boolean::class.java
        )
        // Arguments are an inflater from this view's context, this layout as parent and true, so
        // the inflated views are attached to this layout as well as returned.
        val args = arrayOf<Any?>(inflater, parent, true)
        val inflateName = run {
            // The inflate method's name uses the added net shift start + n - offset.
            val start = ((0x1644950b xor 0xe9bb0a45.toInt()) xor KeyZeta.value()).toShort().toInt()
            val offset = (KeyZeta.value() xor (0x58e64226 xor 0xa719b5df.toInt())).toShort().toInt()
            val cursor = StringCursor("")
            val codes = IntArray("".length)
            var n = 0
            while (cursor.hasNext()) {
                val point = cursor.next()
                val codec = CodecStrategy.forCodePoint(point)
                codes[n] = codec.encode(start + n + codec.decode(point) - offset)
                n++
            }
            String(codes, 0, n)
        }
        // getDeclaredMethod also finds non-public methods but not inherited ones; invoke gets null
        // as its receiver, so the method must be static or invoke throws NullPointerException.
        val inflateMethod = bindingClass.getDeclaredMethod(inflateName, *types)
        val result = try {
            inflateMethod.isAccessible = true
            inflateMethod.invoke(null, *args)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        result as MediaPagerBinding
    }

    /**
     * Marks the page at the pager's current position active or inactive. For a non-empty list it
     * calls one method, reflectively on this layout, for the previous, current and next positions
     * with their content types; only the current one gets the requested flag, the neighbours get
     * false. Then an inactive request calls a stop routine and an active one starts slideTimer,
     * and the flag is stored last.
     */
    fun setActive(active: Boolean) {
        val items: Collection<MediaContent> = mediaList
        if (!items.isEmpty()) {
            var currentItem = binding.pager.currentItem
            val previousItem = currentItem - 1
            val noType = -1
            // Example: with three items and current item 0, previousItem is -1 and is skipped,
            // position 0 gets the flag and position 1 gets false; with current item 2, positions 1
            // and 2 are handled and position 3 is skipped below because it is past lastIndex 2.
            if (previousItem >= 0) {
                val content = mediaList[previousItem]
                val contentClass = Class.forName(run {
                    val key = ((0x5e6b278f xor 0x5e6b4383) xor KeyEta.value()).toShort().toInt()
                    val cursor = StringCursor("")
                    val codes = IntArray("".length)
                    var n = 0
                    while (cursor.hasNext()) {
                        val point = cursor.next()
                        val codec = CodecStrategy.forCodePoint(point)
                        // The added shift is 3 * key + n: key 2 gives 6, 7 and 8 for positions 0
                        // to 2.
                        codes[n] = codec.encode(key + key + key + n + codec.decode(point))
                        n++
                    }
                    String(codes, 0, n)
                })
                val zetaKey = KeyZeta.value()
                val thetaKey = KeyTheta.value() xor 0xbb7ed48f.toInt()
                // The type method's name comes from a decoder given two 16-bit values built from
                // KeyDelta, KeyZeta and KeyTheta.
                val typeMethod = contentClass.getMethod(TokenDecoder.unshuffle("",
                    (KeyDelta.value() xor (zetaKey xor 0x99a5dd9f.toInt())).toShort(),
                    (thetaKey xor KeyDelta.value()).toShort()))
                val typeResult = try {
                    typeMethod.isAccessible = true
                    typeMethod.invoke(content)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                // A null type is passed on as -1, the same value noType holds, so the receiving
                // method always gets a plain int.
                val type = typeResult as Int?
                val previousType = type ?: -1
                val ownerClass = Class.forName(TextDecoder.unwrap("",
                    ((0x29ceb0dd xor 0xd6316b8a.toInt()) xor KeyGamma.value()).toShort()))
                // Parameter types are primitive int, int and boolean, so the reflected method must
                // declare primitives in that order; args hold the position, the type and false,
                // and invoke unboxes them.
                val types = arrayOf<Class<*>>(Int::class.java, Int::class.java, Boolean::class.java)
                val args = arrayOf<Any?>(previousItem, previousType, false)
                val stateName = run {
                    // start and step both combine KeyGamma with constants; the loop subtracts
                    // start xor (n * step) from each code point.
                    val start = (KeyGamma.value() xor ((0x25ee8511 xor 0x41452ef9) xor 0x9b5437d6.toInt())).toShort().toInt()
                    val step = (KeyGamma.value() xor ((0x2e2345e7 xor 0x04255668) xor 0xd5f9f3a5.toInt())).toShort().toInt()
                    val cursor = StringCursor("")
                    val codes = IntArray("".length)
                    var n = 0
                    while (cursor.hasNext()) {
                        val point = cursor.next()
                        val codec = CodecStrategy.forCodePoint(point)
                        codes[n] = codec.encode(codec.decode(point) - (start xor (n * step)))
                        n++
                    }
                    String(codes, 0, n)
                }
                val stateMethod = ownerClass.getMethod(stateName, *types)
                try {
                    stateMethod.isAccessible = true
                    // The receiver is this layout, while the method belongs to a class resolved by
                    // name, so that class must be one this layout is an instance of or invoke
                    // throws IllegalArgumentException.
                    stateMethod.invoke(this, *args)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
            }
            // Unlike the neighbours, the current position is read without a bounds check, so the
            // pager's current item must be a valid index of mediaList whenever the list is
            // non-empty.
            val content = mediaList[currentItem]
            val contentClass = Class.forName(run {
                val start = (((0x67504348 xor 0x49250ff2) xor 0xd18aff8c.toInt()) xor KeyAlpha.value()).toShort().toInt()
                val offset = (KeyAlpha.value() xor (0x778ada50 xor 0x88752ec0.toInt())).toShort().toInt()
                val cursor = StringCursor("")
                val codes = IntArray("".length)
                var n = 0
                while (cursor.hasNext()) {
                    val point = cursor.next()
                    val codec = CodecStrategy.forCodePoint(point)
                    codes[n] = codec.encode(codec.decode(point) - (start + n) + offset)
                    n++
                }
                String(codes, 0, n)
            })
            val typeName = run {
                val start = (KeyBeta.value() xor ((0x24d9a742 xor 0x4d615cea) xor 0x96472eb3.toInt())).toShort().toInt()
                val offset = (KeyBeta.value() xor ((0x21759e8a xor 0x52caa633) xor 0x8c40dce8.toInt())).toShort().toInt()
                val cursor = StringCursor("")
                val codes = IntArray("".length)
                var n = 0
                while (cursor.hasNext()) {
                    val point = cursor.next()
                    val codec = CodecStrategy.forCodePoint(point)
                    codes[n] = codec.encode(start + n + codec.decode(point) - offset)
                    n++
                }
                String(codes, 0, n)
            }
            val typeMethod = contentClass.getMethod(typeName)
            val typeResult = try {
                typeMethod.isAccessible = true
                typeMethod.invoke(content)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            val type = typeResult as Int?
            val currentType: Int = type ?: -1
            val ownerClass = Class.forName(run {
                val key = (KeyZeta.value() xor ((0x3c9e6447 xor 0x05eafcea) xor 0xc68b0638.toInt())).toShort().toInt()
                val cursor = StringCursor("")
                val codes = IntArray("".length)
                var n = 0
                while (cursor.hasNext()) {
                    val point = cursor.next()
                    val codec = CodecStrategy.forCodePoint(point)
                    codes[n] = codec.encode(codec.decode(point) - (key + n))
                    n++
                }
                String(codes, 0, n)
            })
            val types = arrayOf<Class<*>>(Int::class.java, Int::class.java, Boolean::class.java)
            // The current page is the only one given the caller's value, so one call tells at most
            // one page that it is active.
            val args = arrayOf<Any?>(currentItem, currentType, active)
            val stateName = run {
                val key = (((0x7b10f3a8 xor 0x64b4ab7b) xor 0x1fa43198) xor KeyDelta.value()).toShort().toInt()
                val cursor = StringCursor("")
                val codes = IntArray("".length)
                var n = 0
                while (cursor.hasNext()) {
                    val point = cursor.next()
                    val codec = CodecStrategy.forCodePoint(point)
                    // The added shift is 2 * key + n: key 5 gives 10, 11 and 12 for positions 0 to
                    // 2.
                    codes[n] = codec.encode(key + key + n + codec.decode(point))
                    n++
                }
                String(codes, 0, n)
            }
            val stateMethod = ownerClass.getMethod(stateName, *types)
            try {
                stateMethod.isAccessible = true
                stateMethod.invoke(this, *args)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            // currentItem now names the next position; the lastIndex check skips the call when the
            // current page is the last one.
            currentItem += 1
            if (currentItem <= mediaList.lastIndex) {
                val nextContent = mediaList[currentItem]
                val nextClass = Class.forName(SymbolDecoder.unmask("",
                    (KeyBeta.value() xor (0x045bc3ba xor 0xfba427b3.toInt())).toShort()))
                val nextTypeName = run {
                    val key = (KeyEta.value() xor (0x73d81275 xor 0x73d87807)).toShort().toInt()
                    val cursor = StringCursor("")
                    val codes = IntArray("".length)
                    var n = 0
                    while (cursor.hasNext()) {
                        val point = cursor.next()
                        val codec = CodecStrategy.forCodePoint(point)
                        codes[n] = codec.encode((key xor n) + codec.decode(point))
                        n++
                    }
                    String(codes, 0, n)
                }
                val nextTypeMethod = nextClass.getMethod(nextTypeName)
                val nextTypeResult = try {
                    nextTypeMethod.isAccessible = true
                    nextTypeMethod.invoke(nextContent)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                // As for the other positions, a null type becomes -1, here through noType.
                val nextType = nextTypeResult as Int?
                val followingType = nextType ?: noType
                val nextOwnerClass = Class.forName(NameDecoder.unscramble("",
                    (KeyTheta.value() xor (0x20e91954 xor 0x53d7d4c7 xor 0x8cc16757.toInt())).toShort(),
                    (KeyTheta.value() xor (0x0329bc9c xor 0xfcd67a00.toInt())).toShort()))
                val nextTypes = arrayOf<Class<*>>(Int::class.java, Int::class.java, Boolean::class.java)
                val nextArgs = arrayOf<Any?>(currentItem, followingType, false)
                val nextStateName = run {
                    val key = (KeyZeta.value() xor (0x307111ba xor 0xcf8e8cff.toInt())).toShort().toInt()
                    val cursor = StringCursor("")
                    val codes = IntArray("".length)
                    var n = 0
                    while (cursor.hasNext()) {
                        val point = cursor.next()
                        val codec = CodecStrategy.forCodePoint(point)
                        // Subtracted shift 3 * key + n, the opposite direction from the added 3 *
                        // key + n loop used for the previous item's content class.
                        codes[n] = codec.encode(codec.decode(point) - (key + key + key + n))
                        n++
                    }
                    String(codes, 0, n)
                }
                val nextStateMethod = nextOwnerClass.getMethod(nextStateName, *nextTypes)
                try {
                    nextStateMethod.isAccessible = true
                    nextStateMethod.invoke(this, *nextArgs)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
            }
        }
        // The timer side runs after the per-page calls and also for an empty list, so setActive on
        // an empty pager still stops or starts the timer.
        if (!active) {
            val ownerClass = Class.forName(run {
                val key = (KeyEpsilon.value() xor ((0x20a97382 xor 0x550473ab) xor 0x8a528666.toInt())).toShort().toInt()
                val cursor = StringCursor("")
                val codes = IntArray("".length)
                var n = 0
                while (cursor.hasNext()) {
                    val point = cursor.next()
                    val codec = CodecStrategy.forCodePoint(point)
                    // Subtracted shift key xor n, applied to each code point of the stop routine's
                    // class name.
                    codes[n] = codec.encode(codec.decode(point) - (key xor n))
                    n++
                }
                String(codes, 0, n)
            })
            val stopName = run {
                val start = ((((0x6d77c68a xor 0x3af1f965) xor 0xa879fe98.toInt())) xor KeyBeta.value()).toShort().toInt()
                val offset = (((0x6de4d4c9 xor 0x0d9cbfa4) xor 0x9f87ecd1.toInt()) xor KeyBeta.value()).toShort().toInt()
                val cursor = StringCursor("")
                val codes = IntArray("".length)
                var n = 0
                while (cursor.hasNext()) {
                    val point = cursor.next()
                    val codec = CodecStrategy.forCodePoint(point)
                    // Both start and offset are added here, so each position gets start + offset +
                    // n: start 1 and offset 2 give 3, 4 and 5.
                    codes[n] = codec.encode(start + n + codec.decode(point) + offset)
                    n++
                }
                String(codes, 0, n)
            }
            val stopMethod = ownerClass.getMethod(stopName)
            try {
                stopMethod.isAccessible = true
                stopMethod.invoke(this)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        } else {
            // The timer is started whenever active is true here, unlike resumeSlideshow, which
            // checks the stored flag first.
            slideTimer.start()
        }
        // Stored after all calls, so an exception from any reflective step above leaves the
        // previous flag in place.
        this.active = active
    }

    /**
     * Starts the timer only when the layout was last set active, so calling it after
     * setActive(false) does nothing.
     */
    fun resumeSlideshow() {
        if (active) {
            slideTimer.start()
        }
    }

    /**
     * Cancels the timer without touching the active flag, so a later resumeSlideshow can start it
     * again if the layout is still marked active.
     */
    fun pauseSlideshow() {
        slideTimer.cancel()
    }

    /**
     * Replaces the shown list. An empty list hides both the pager and the counter; otherwise the
     * list and an item listener go to the adapter, the adapter is attached, the page-change
     * callback and touch listener are installed, a single-page routine or, when active, a
     * many-page routine runs, and the counter shows a prefix and the item count.
     */
    fun setItems(items: List<MediaContent>) {
        mediaList = items
        // Keeps one page on each side of the current one laid out, so
        // findViewHolderForAdapterPosition can return holders for the neighbouring positions as
        // well.
        binding.pager.offscreenPageLimit = 1
        val collection: Collection<MediaContent> = items
        val empty = collection.isEmpty()
        // Visibility used for hiding, computed from KeyDelta and constants; it is assigned to both
        // the pager and the counter when the list is empty.
        val hiddenVisibility = KeyDelta.value() xor (0x4977e20a xor 0x306c969e)
        if (empty) {
            binding.pager.visibility = hiddenVisibility
            binding.counter.visibility = hiddenVisibility
        } else {
            // Only the pager is made visible here; the counter is made visible further down, after
            // the adapter and listeners are in place.
            binding.pager.visibility = View.VISIBLE
            val pager = binding.pager
            val pagerAdapter = this.adapter
            val adapterClass = Class.forName(run {
                // The adapter class name uses the subtracted shift (n * step + start) xor mask,
                // with mask cycling through ShortTable.values.
                val start = (KeyZeta.value() xor ((0x49aab161 xor 0x67964963) xor 0xd1c3069b.toInt())).toShort().toInt()
                val step = (((0x714ea911 xor 0x6f37aa29) xor 0xe18694c9.toInt()) xor KeyZeta.value()).toShort().toInt()
                val cursor = StringCursor("")
                val codes = IntArray("".length)
                var n = 0
                while (cursor.hasNext()) {
                    val point = cursor.next()
                    val codec = CodecStrategy.forCodePoint(point)
                    val mask = ShortTable.values[n % ShortTable.values.size].toInt()
                    codes[n] = codec.encode(codec.decode(point) - ((n * step + start) xor mask))
                    n++
                }
                String(codes, 0, n)
            })
            val listType = Class.forName(run {
                val key = (KeyTheta.value() xor (0x23c8415e xor 0xdc37e226.toInt())).toShort().toInt()
                val cursor = StringCursor("")
                val codes = IntArray("".length)
                var n = 0
                while (cursor.hasNext()) {
                    val point = cursor.next()
                    val codec = CodecStrategy.forCodePoint(point)
                    val mask = ShortTable.values[n % ShortTable.values.size].toInt()
                    codes[n] = codec.encode(codec.decode(point) - (mask xor (key + n)))
                    n++
                }
                String(codes, 0, n)
            })
            // The whole list object is the single argument; the setter is found with getMethod, so
            // its one parameter must be exactly the resolved list type.
            val listArgs = arrayOf<Any?>(items)
            val setListName = run {
                val start = (KeyBeta.value() xor (0x7ce4f562 xor 0x831b739f.toInt())).toShort().toInt()
                val step = (KeyBeta.value() xor ((0x291e1c98 xor 0x508431f7) xor 0x8665bb8e.toInt())).toShort().toInt()
                val cursor = StringCursor("")
                val codes = IntArray("".length)
                var n = 0
                while (cursor.hasNext()) {
                    val point = cursor.next()
                    val codec = CodecStrategy.forCodePoint(point)
                    // (n * step) xor start is subtracted; the step is what makes the shift differ
                    // from one position to the next.
                    codes[n] = codec.encode(codec.decode(point) - ((n * step) xor start))
                    n++
                }
                String(codes, 0, n)
            }
            val setListMethod = adapterClass.getMethod(setListName, listType)
            try {
                setListMethod.isAccessible = true
                setListMethod.invoke(pagerAdapter, *listArgs)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            val layoutClass = Class.forName(run {
                val start = (KeyDelta.value() xor (0x30906795 xor 0x309069e3)).toShort().toInt()
                val offset = ((0x0ec4259e xor 0x0ec44634) xor KeyDelta.value()).toShort().toInt()
                val cursor = StringCursor("")
                val codes = IntArray("".length)
                var n = 0
                while (cursor.hasNext()) {
                    val point = cursor.next()
                    val codec = CodecStrategy.forCodePoint(point)
                    // Subtracts start + n and adds offset back, so the net change is minus (start
                    // + n - offset).
                    codes[n] = codec.encode(codec.decode(point) - (start + n) + offset)
                    n++
                }
                String(codes, 0, n)
            })
            val listenerGetterName = run {
                val start = (KeyEpsilon.value() xor ((0x1102ed1b xor 0x4e4a1ecb) xor 0xa0b72d4c.toInt())).toShort().toInt()
                val offset = (KeyEpsilon.value() xor (0x3fef598a xor 0xc0108d20.toInt())).toShort().toInt()
                val cursor = StringCursor("")
                val codes = IntArray("".length)
                var n = 0
                while (cursor.hasNext()) {
                    val point = cursor.next()
                    val codec = CodecStrategy.forCodePoint(point)
                    codes[n] = codec.encode(start + n + codec.decode(point) - offset)
                    n++
                }
                String(codes, 0, n)
            }
            val listenerGetter = layoutClass.getDeclaredMethod(listenerGetterName)
            val listenerResult = try {
                listenerGetter.isAccessible = true
                listenerGetter.invoke(this)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            // The listener comes from a declared no-argument method invoked on this layout and
            // must be both a PagerItemListener and an ItemActionListener, or one of the casts
            // throws ClassCastException.
            val itemListener = (listenerResult as PagerItemListener) as ItemActionListener
            val adapterOwner = Class.forName(NameDecoder.unmask("",
                ((0x51ffa980 xor 0x0fe74f3a xor 0xa1e72631.toInt()) xor KeyBeta.value()).toShort()))
            val listenerType = Class.forName(run {
                val key = (KeyAlpha.value() xor ((0x024ab42a xor 0x21417c3e) xor 0xdcf46125.toInt())).toShort().toInt()
                val cursor = StringCursor("")
                val codes = IntArray("".length)
                var n = 0
                while (cursor.hasNext()) {
                    val point = cursor.next()
                    val codec = CodecStrategy.forCodePoint(point)
                    // The added shift 2 * key + n builds the listener parameter type's name.
                    codes[n] = codec.encode(key + key + n + codec.decode(point))
                    n++
                }
                String(codes, 0, n)
            })
            val listenerArgs = arrayOf<Any?>(itemListener)
            // The adapter's listener setter takes one parameter of the resolved listener type and
            // is called before the adapter is attached to the pager.
            val setListenerMethod = adapterOwner.getMethod(SymbolDecoder.unmask("",
                (KeyZeta.value() xor (0x6619ad17 xor 0x99e67ed2.toInt())).toShort()), listenerType)
            try {
                setListenerMethod.isAccessible = true
                setListenerMethod.invoke(pagerAdapter, *listenerArgs)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            pager.adapter = pagerAdapter
            val callbackPager = binding.pager
            val callbackOwner = Class.forName(LabelDecoder.reveal("",
                (KeyEta.value() xor (0x61897a11 xor 0x61894bf9)).toShort()))
            val callbackGetter = callbackOwner.getDeclaredMethod(NameDecoder.unscramble("",
                (KeyTheta.value() xor ((0x4fc12408 xor 0x011d247e) xor 0xb123e002.toInt())).toShort(),
                (((0x55fbeb25 xor 0x2d013bec) xor 0x87057a43.toInt()) xor KeyTheta.value()).toShort()))
            val callbackResult = try {
                callbackGetter.isAccessible = true
                callbackGetter.invoke(this)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            // Unregistering first keeps a repeated setItems call from leaving the same callback
            // registered twice; on the first call the removal finds nothing to remove.
            callbackPager.unregisterOnPageChangeCallback(callbackResult as PageChangeCallback)
            callbackPager.registerOnPageChangeCallback(callbackResult)
            val touchPager = binding.pager
            val touchOwner = Class.forName(run {
                val key = ((0x36d0985e xor 0xc92f119e.toInt()) xor KeyBeta.value()).toShort().toInt()
                val cursor = StringCursor("")
                val codes = IntArray("".length)
                var n = 0
                while (cursor.hasNext()) {
                    val point = cursor.next()
                    val codec = CodecStrategy.forCodePoint(point)
                    // Subtracted shift 3 * key + n, the same form as the next item's state method
                    // name in setActive.
                    codes[n] = codec.encode(codec.decode(point) - (key + key + key + n))
                    n++
                }
                String(codes, 0, n)
            })
            val touchGetter = touchOwner.getDeclaredMethod(NameDecoder.reveal("",
                ((0x74f0dbde xor 0x8b0f4c1c.toInt()) xor KeyAlpha.value()).toShort()))
            val touchResult = try {
                touchGetter.isAccessible = true
                touchGetter.invoke(this)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            // The listener comes from a declared no-argument method of this layout; a later
            // setItems call replaces it, since a View holds a single touch listener.
            touchPager.setOnTouchListener(touchResult as View.OnTouchListener)
            // Example: a one-item list takes the single-page branch whatever the flag; a
            // three-item list runs the other routine only when the layout is already active, and
            // otherwise neither routine runs.
            if (items.size <= 1) {
                val ownerClass = Class.forName(run {
                    val start = ((0x0b86234e xor 0x76137327 xor 0x826ab575.toInt()) xor KeyGamma.value()).toShort().toInt()
                    val offset = ((0x5ddda89c xor 0xa22206c1.toInt()) xor KeyGamma.value()).toShort().toInt()
                    val cursor = StringCursor("")
                    val codes = IntArray("".length)
                    var n = 0
                    while (cursor.hasNext()) {
                        val point = cursor.next()
                        val codec = CodecStrategy.forCodePoint(point)
                        // Like the stop routine's class name, both start and offset are added,
                        // giving start + offset + n per position.
                        codes[n] = codec.encode(start + n + codec.decode(point) + offset)
                        n++
                    }
                    String(codes, 0, n)
                })
                val singleName = run {
                    val start = (KeyZeta.value() xor (0x704774d3 xor 0x8fb8b4a5.toInt())).toShort().toInt()
                    // inv() flips every bit of its constant before it joins the xor chain; the
                    // step is then narrowed to 16 bits like the start.
                    val step = (((0x1b91ef00 xor 0x1b08f761) xor 0x99284f.inv()) xor KeyZeta.value()).toShort().toInt()
                    val cursor = StringCursor("")
                    val codes = IntArray("".length)
                    var n = 0
                    while (cursor.hasNext()) {
                        val point = cursor.next()
                        val codec = CodecStrategy.forCodePoint(point)
                        val mask = ShortTable.values[n % ShortTable.values.size].toInt()
                        // The same added shift form as the settings call's first parameter type:
                        // ((start + start + n * step) xor mask).
                        codes[n] = codec.encode(((start + start + n * step) xor mask) + codec.decode(point))
                        n++
                    }
                    String(codes, 0, n)
                }
                val singleMethod = ownerClass.getMethod(singleName)
                try {
                    singleMethod.isAccessible = true
                    singleMethod.invoke(this)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
            } else if (active) {
                val ownerClass = Class.forName(run {
                    val key = (((0x7715f68a xor 0x6a7f96a3) xor 0xe295a3a1.toInt()) xor KeyGamma.value()).toShort().toInt()
                    val cursor = StringCursor("")
                    val codes = IntArray("".length)
                    var n = 0
                    while (cursor.hasNext()) {
                        val point = cursor.next()
                        val codec = CodecStrategy.forCodePoint(point)
                        val mask = ShortTable.values[n % ShortTable.values.size].toInt()
                        // The added shift ((key + key + n) xor mask) builds the class that
                        // declares the many-page routine.
                        codes[n] = codec.encode(((key + key + n) xor mask) + codec.decode(point))
                        n++
                    }
                    String(codes, 0, n)
                })
                val multiMethod = ownerClass.getMethod(TokenDecoder.unscramble("",
                    ((0x70504547 xor 0x8faff9b0.toInt()) xor KeyZeta.value()).toShort(),
                    (KeyZeta.value() xor (0x3112c06a xor 0xceed5038.toInt())).toShort()))
                try {
                    multiMethod.isAccessible = true
                    multiMethod.invoke(this)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
            }
            if (!collection.isEmpty()) {
                binding.counter.visibility = View.VISIBLE
                val counter = binding.counter
                val size = items.size
                val builder = StringBuilder()
                val prefix = run {
                    val key = (KeyEpsilon.value() xor (0x22e3478a xor 0xdd1cb874.toInt())).toShort().toInt()
                    val cursor = StringCursor("")
                    val codes = IntArray("".length)
                    var n = 0
                    while (cursor.hasNext()) {
                        val point = cursor.next()
                        val codec = CodecStrategy.forCodePoint(point)
                        // The counter prefix uses the added shift key + n; the item count is
                        // appended after it.
                        codes[n] = codec.encode(key + n + codec.decode(point))
                        n++
                    }
                    String(codes, 0, n)
                }
                // The text is the prefix followed by the total item count, so a list of 4 shows
                // the prefix and then 4.
                counter.text = builder.append(prefix).append(size).toString()
            } else {
                binding.counter.visibility = hiddenVisibility
            }
        }
    }

    /**
     * Updates the bound holder at position while the layout is active. For type 2 the holder's
     * overlay is shown when readed is true and made INVISIBLE, keeping its space, when false, then
     * a no-argument method is called on the holder; for type 1 the holder's player view is asked
     * for its player with a new callback. Other types, an inactive layout or a position with no
     * bound holder change nothing.
     */
    fun updateItemState(position: Int, type: Int, readed: Boolean) {
        if (active) {
            val pager = binding.pager
            // Same lookup as in the touch listener: the pager's first child is its RecyclerView,
            // and positions outside the laid-out pages give a null holder.
            val recyclerView = pager[0] as RecyclerView
            val holder = recyclerView.findViewHolderForAdapterPosition(position)
            if (holder != null) {
                if (type != 1) {
                    if (type == 2) {
                        val viewHolder = holder as WebPageHolder
                        if (readed) {
                            val holderClass = Class.forName(run {
                                // The holder class name uses the added shift key xor n.
                                val key = ((0x1a7a222e xor 0xe5859a1e.toInt()) xor KeyGamma.value()).toShort().toInt()
                                val cursor = StringCursor("")
                                val codes = IntArray("".length)
                                var n = 0
                                while (cursor.hasNext()) {
                                    val point = cursor.next()
                                    val codec = CodecStrategy.forCodePoint(point)
                                    codes[n] = codec.encode((key xor n) + codec.decode(point))
                                    n++
                                }
                                String(codes, 0, n)
                            })
                            val bindingName = run {
                                val start = (((0x2258d4e4 xor 0x65e4dddc) xor 0xb843ac43.toInt()) xor KeyBeta.value()).toShort().toInt()
                                val step = (((0x174d52ee xor 0x101afc53) xor 0xf8a859cd.toInt()) xor KeyBeta.value()).toShort().toInt()
                                val cursor = StringCursor("")
                                val codes = IntArray("".length)
                                var n = 0
                                while (cursor.hasNext()) {
                                    val point = cursor.next()
                                    val codec = CodecStrategy.forCodePoint(point)
                                    // Added shift (n * step) xor start for the binding getter's
                                    // name.
                                    codes[n] = codec.encode(((n * step) xor start) + codec.decode(point))
                                    n++
                                }
                                String(codes, 0, n)
                            }
                            // The holder's binding is read through a public no-argument method and
                            // cast to ArticleItemBinding, so the WebPageHolder must hold that
                            // binding type.
                            val bindingMethod = holderClass.getMethod(bindingName)
                            val itemBinding = try {
                                bindingMethod.isAccessible = true
                                bindingMethod.invoke(viewHolder)
                            } catch (e: InvocationTargetException) {
                                throw e.cause!!
                            }
                            (itemBinding as ArticleItemBinding).overlay.visibility = View.VISIBLE
                        } else {
                            val holderClass = Class.forName(TextDecoder.reveal("",
                                (KeyBeta.value() xor ((0x07887aa6 xor 0x6534be1b) xor 0x9d4326ea.toInt())).toShort()))
                            val bindingName = run {
                                val key = (KeyAlpha.value() xor ((0x55557bfc xor 0x4266768e) xor 0xe8ccbf0b.toInt())).toShort().toInt()
                                val cursor = StringCursor("")
                                val codes = IntArray("".length)
                                var n = 0
                                while (cursor.hasNext()) {
                                    val point = cursor.next()
                                    val codec = CodecStrategy.forCodePoint(point)
                                    // Subtracted shift n xor key, the same value as key xor n.
                                    codes[n] = codec.encode(codec.decode(point) - (n xor key))
                                    n++
                                }
                                String(codes, 0, n)
                            }
                            val bindingMethod = holderClass.getMethod(bindingName)
                            val itemBinding = try {
                                bindingMethod.isAccessible = true
                                bindingMethod.invoke(viewHolder)
                            } catch (e: InvocationTargetException) {
                                throw e.cause!!
                            }
                            (itemBinding as ArticleItemBinding).overlay.visibility = View.INVISIBLE
                        }
                        // Runs after either overlay branch, so the no-argument method called on
                        // the holder sees the overlay visibility already updated.
                        val holderClass = Class.forName(run {
                            val start = ((0x3237d596 xor 0xcdc8611d.toInt()) xor KeyTheta.value()).toShort().toInt()
                            val offset = (KeyTheta.value() xor ((0x45325980 xor 0x7ec8df47) xor 0xc4052a05.toInt())).toShort().toInt()
                            val cursor = StringCursor("")
                            val codes = IntArray("".length)
                            var n = 0
                            while (cursor.hasNext()) {
                                val point = cursor.next()
                                val codec = CodecStrategy.forCodePoint(point)
                                codes[n] = codec.encode(start + n + codec.decode(point) + offset)
                                n++
                            }
                            String(codes, 0, n)
                        })
                        val refreshMethod = holderClass.getMethod(TextDecoder.unscramble("",
                            (KeyDelta.value() xor ((0x6cb25fa9 xor 0x1fd041f3) xor 0x73621799)).toShort(),
                            ((0x32d16b52 xor 0x32d158aa) xor KeyDelta.value()).toShort()))
                        try {
                            refreshMethod.isAccessible = true
                            refreshMethod.invoke(viewHolder)
                        } catch (e: InvocationTargetException) {
                            throw e.cause!!
                        }
                    }
                } else {
                    // For type 1 the holder must be a MediaViewHolder; its binding is read
                    // reflectively and cast to PlayerBinding to reach playerView.
                    val viewHolder = holder as MediaViewHolder
                    val holderClass = Class.forName(run {
                        val key = (KeyBeta.value() xor (0x640c5065 xor 0x9bf38532.toInt())).toShort().toInt()
                        val cursor = StringCursor("")
                        val codes = IntArray("".length)
                        var n = 0
                        while (cursor.hasNext()) {
                            val point = cursor.next()
                            val codec = CodecStrategy.forCodePoint(point)
                            val mask = ShortTable.values[n % ShortTable.values.size].toInt()
                            // The added shift ((key + key + n) xor mask) builds the
                            // MediaViewHolder-side class name.
                            codes[n] = codec.encode(((key + key + n) xor mask) + codec.decode(point))
                            n++
                        }
                        String(codes, 0, n)
                    })
                    val bindingName = run {
                        val start = ((KeyTheta.value() xor (0x5728458f xor 0x13a9472f)) xor KeyGamma.value()).toShort().toInt()
                        val offset = ((0x1fc3bf0d xor 0xe03c5fa2.toInt()) xor KeyGamma.value()).toShort().toInt()
                        val cursor = StringCursor("")
                        val codes = IntArray("".length)
                        var n = 0
                        while (cursor.hasNext()) {
                            val point = cursor.next()
                            val codec = CodecStrategy.forCodePoint(point)
                            // Subtracts start + n and then offset, so each code point loses start
                            // + offset + n in total.
                            codes[n] = codec.encode(codec.decode(point) - (start + n) - offset)
                            n++
                        }
                        String(codes, 0, n)
                    }
                    val bindingMethod = holderClass.getMethod(bindingName)
                    val itemBinding = try {
                        bindingMethod.isAccessible = true
                        bindingMethod.invoke(viewHolder)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                    val playerView = (itemBinding as PlayerBinding).playerView
                    val callbackClass = Class.forName(LabelDecoder.unmask("",
                        (KeyBeta.value() xor (0x5535fffe xor 0xaaca24b0.toInt())).toShort()))
                    // The callback is made through its declared no-argument constructor, so every
                    // call creates a new instance, and it must implement YouTubePlayerCallback for
                    // the cast below.
                    val constructor = callbackClass.getDeclaredConstructor()
                    val callback = try {
                        constructor.isAccessible = true
                        constructor.newInstance()
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                    // The library hands the player to this callback when the view's player is
                    // ready, so whatever the callback does happens at that point rather than
                    // inside this call.
                    playerView.getYouTubePlayerWhenReady(callback as YouTubePlayerCallback)
                }
            }
        }
    }
}
