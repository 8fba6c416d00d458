/*
 * Builds a horizontally scrolling page strip inside a ConstraintLayout. Construction inflates a
 * binding and makes this view the host of its scroll view. It then sets a horizontal
 * LinearLayoutManager, adds an item decoration with zero padding and side gaps, and installs the
 * list adapter. The adapter is created lazily with a callback that holds this view, and later
 * calls fetch it again through a reflected getter to pass it page lists or a title. Class and
 * method names are computed from keyed code-point loops, and every reflective call unwraps
 * InvocationTargetException so the callee's own exception propagates.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.InvocationTargetException

class PagerLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), PagerHost {

    // Class and member names are decoded at runtime and reached through reflection.
    private val page by lazy {
        // Each code point is mapped through the GlyphCodec chosen for it, lowered by twice the key
        // plus its index, and re-encoded. For example, with key 3 the code point at index 2 drops
        // by 3+3+2 = 8. The codes array is sized to the input, so the string is built from the
        // filled prefix only.
        val adapterClassName = run {
            // The key is narrowed to Short, but Short plus Short yields Int in Kotlin, so the sums
            // below do not wrap at 16 bits.
            val key = (KeyMask.value() xor 0xffffee62.toInt()).toShort()
            val reader = CodePointReader("")
            val codes = IntArray("".length)
            var length = 0
            while (reader.hasNext()) {
                val c = reader.next()
                val codec = GlyphCodec.forCodePoint(c)
                codes[length] = codec.encode(codec.decode(c) - (key + key + length))
                length++
            }
            String(codes, 0, length)
        }
        // getConstructor only finds a public no-argument constructor; a missing one throws
        // NoSuchMethodException before any instance exists.
        val adapterConstructor = Class.forName(adapterClassName).getConstructor()
        val adapter = try {
            adapterConstructor.isAccessible = true
            adapterConstructor.newInstance() as SelectableListAdapter
        } catch (e: InvocationTargetException) {
            // Rethrowing the cause hides the reflection wrapper, so callers see the exception the
            // constructor itself threw.
            throw e.cause!!
        }

        val callbackClass = Class.forName(StringFolder.fold("", (KeyBase.value() xor 0xffffb454.toInt()).toShort()))
        val hostType = Class.forName(
            StringShifter.shiftPair(
                "",
                (KeyTweak.value() xor 0xffff801c.toInt()).toShort(),
                (KeyTweak.value() xor 0xffffeb2f.toInt()).toShort()
            )
        )
        // The single constructor parameter is typed by hostType, and passing this layout gives the
        // callback a reference back to the view.
        val callbackConstructor = callbackClass.getConstructor(hostType)
        val callback = try {
            callbackConstructor.isAccessible = true
            callbackConstructor.newInstance(this@PagerLayout) as PageAdapterCallback
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }

        val ownerClass = Class.forName(run {
            val key = (KeyOffset.value() xor 0x7869).toShort()
            val reader = CodePointReader("")
            val codes = IntArray("".length)
            var length = 0
            while (reader.hasNext()) {
                val c = reader.next()
                val codec = GlyphCodec.forCodePoint(c)
                // Here the subtracted amount is three times the key plus the index.
                codes[length] = codec.encode(codec.decode(c) - (key + key + key + length))
                length++
            }
            String(codes, 0, length)
        })
        val callbackType = Class.forName(run {
            val key = (KeyBias.value() xor 0xbcf).toShort()
            val reader = CodePointReader("")
            val codes = IntArray("".length)
            var length = 0
            while (reader.hasNext()) {
                val c = reader.next()
                val codec = GlyphCodec.forCodePoint(c)
                // The index is XORed into the key rather than added. For example, key 5 at index 3
                // subtracts 5 xor 3 = 6.
                codes[length] = codec.encode(codec.decode(c) - (key.toInt() xor length))
                length++
            }
            String(codes, 0, length)
        })
        val setter = ownerClass.getMethod(
            StringFolder.foldPair(
                "",
                (KeyBase.value() xor 0xffffd662.toInt()).toShort(),
                (KeyBase.value() xor 0xfffff628.toInt()).toShort()
            ),
            callbackType
        )
        // The callback is installed before the adapter is returned, so whoever first reads the
        // lazy value gets an already-wired adapter.
        try {
            setter.isAccessible = true
            setter.invoke(adapter, callback)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // Kotlin's default lazy is synchronized and computes once. If any step above throws, the
        // value stays uncomputed and the next access runs the whole block again.
        adapter
    }
    /**
     * Assigned exactly once in init, from the reflected static inflate call.
     */
    private val binding: PageBinding

    /**
     * The receiver of scroll positions. It stays null until set, and while null the scroll
     * callback does nothing.
     */
    internal var listener: PositionListener? = null

    init {
        val inflater = LayoutInflater.from(context)
        val bindingMask = KeyBase.value() xor 0x9ee803d1.toInt()
        val clazz = Class.forName(
            StringRotator.rotate(
                "",
                (KeyTweak.value() xor bindingMask).toShort(),
                (KeyTweak.value() xor 0xffffcba2.toInt()).toShort()
            )
        )
        // The three parameter types must line up with inflateArgs: inflater, parent view and
        // attach flag. With attach true, the inflated views become children of this layout.
        val inflateTypes = arrayOfNulls<Class<*>>(3)
        inflateTypes[0] = Class.forName(run {
            val key = (KeyTweak.value() xor (KeyBase.value() xor 0x9ee841d8.toInt())).toShort()
            val reader = CodePointReader("")
            val codes = IntArray("".length)
            var length = 0
            while (reader.hasNext()) {
                val c = reader.next()
                val codec = GlyphCodec.forCodePoint(c)
                codes[length] = codec.encode(key + length + codec.decode(c))
                length++
            }
            String(codes, 0, length)
        })
        val parentMask = KeySalt.value() xor 0x665a05b0
        inflateTypes[1] = Class.forName(StringScrambler.scramble("", (KeyShift.value() xor parentMask).toShort()))
        // Slots 0 and 1 take literal indices, while this slot's index comes from KeyTweak. It must
        // land on the remaining slot, or getDeclaredMethod cannot match a signature with a null
        // type.
        inflateTypes[KeyTweak.value() xor 0x41bc8e75] = Boolean::class.java
        // The size is computed from KeyPad, and indices 0 to 2 are written next, so it must be at
        // least three.
        val inflateArgs = arrayOfNulls<Any>(KeyPad.value() xor 0xbb7e9a21.toInt())
        inflateArgs[0] = inflater
        inflateArgs[1] = this
        inflateArgs[2] = true
        val inflateName = run {
            val offset = (KeyBias.value() xor 0x5c73).toShort()
            val step = (KeyBias.value() xor 0x158).toShort()
            val reader = CodePointReader("")
            val codes = IntArray("".length)
            var length = 0
            while (reader.hasNext()) {
                val c = reader.next()
                val codec = GlyphCodec.forCodePoint(c)
                // Table entries are used in turn by index: with a four-entry table, index 5 uses
                // entry 1. The subtracted amount is (index times step plus offset) XORed with that
                // entry.
                val table = ShiftTable.values
                val shift = table[length % table.size]
                val mixed = length * step + offset
                codes[length] = codec.encode(codec.decode(c) - (mixed xor shift.toInt()))
                length++
            }
            String(codes, 0, length)
        }
        // getDeclaredMethod also finds non-public methods but not inherited ones. It is invoked
        // with a null receiver, so the method has to be static.
        val inflate = clazz.getDeclaredMethod(inflateName, *inflateTypes)
        binding = try {
            inflate.isAccessible = true
            inflate.invoke(null, *inflateArgs) as PageBinding
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }

        // The class resolved here owns a setter that takes a host-typed argument; it is invoked on
        // binding.scrollView with this layout.
        val scrollKey = (KeyShift.value() xor 0xffffa079.toInt()).toShort()
        val scrollClass = Class.forName(
            StringMixer.mixPair("", scrollKey, (KeyShift.value() xor 0xffffcbe8.toInt()).toShort())
        )
        val hostType = Class.forName(run {
            val offset = (KeyOffset.value() xor 0x885).toShort()
            val shift = (KeyOffset.value() xor 0x6a7b).toShort()
            val reader = CodePointReader("")
            val codes = IntArray("".length)
            var length = 0
            while (reader.hasNext()) {
                val c = reader.next()
                val codec = GlyphCodec.forCodePoint(c)
                // Each code point is lowered by offset plus index and then raised by shift.
                codes[length] = codec.encode(codec.decode(c) - (offset + length) + shift)
                length++
            }
            String(codes, 0, length)
        })
        val hostSetterName = run {
            val offset = (KeyShift.value() xor 0xffffb0ae.toInt()).toShort()
            val shift = (KeyShift.value() xor 0xffffe91b.toInt()).toShort()
            val reader = CodePointReader("")
            val codes = IntArray("".length)
            var length = 0
            while (reader.hasNext()) {
                val c = reader.next()
                val codec = GlyphCodec.forCodePoint(c)
                // Each code point is raised by offset plus index and then lowered by shift.
                codes[length] = codec.encode(offset + length + codec.decode(c) - shift)
                length++
            }
            String(codes, 0, length)
        }
        val hostSetter = scrollClass.getMethod(hostSetterName, hostType)
        try {
            hostSetter.isAccessible = true
            hostSetter.invoke(binding.scrollView, this)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }

        // The horizontal orientation makes the RecyclerView lay out pages side by side rather than
        // stacked.
        binding.recyclerView.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }

        // The decoration is created through a public no-argument constructor and configured by two
        // reflected setters before it is attached.
        val decorationConstructor = Class.forName(StringShifter.shift("", (KeyOffset.value() xor 0x45bb).toShort()))
            .getConstructor()
        val decoration = try {
            decorationConstructor.isAccessible = true
            decorationConstructor.newInstance()
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        val paddingClass = Class.forName(StringMixer.mix("", (KeySalt.value() xor 0xffffeab3.toInt()).toShort()))
        val paddingName = run {
            val key = (KeyMask.value() xor 0xffffc4c1.toInt()).toShort()
            val reader = CodePointReader("")
            val codes = IntArray("".length)
            var length = 0
            while (reader.hasNext()) {
                val c = reader.next()
                val codec = GlyphCodec.forCodePoint(c)
                codes[length] = codec.encode(codec.decode(c) - (key + key + length))
                length++
            }
            String(codes, 0, length)
        }
        val paddingSetter = paddingClass.getMethod(paddingName, Int::class.java)
        try {
            paddingSetter.isAccessible = true
            // The single-Int setter is called with 0.
            paddingSetter.invoke(decoration, 0)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }

        // Both values read the same dimension, so the first and third arguments of the four-Int
        // setter are equal, and the second and fourth are zero.
        val gap = resources.getDimensionPixelSize(R.dimen.long_gap)
        val gapEnd = resources.getDimensionPixelSize(R.dimen.long_gap)
        val marginClass = Class.forName(StringFolder.fold("", (KeyPad.value() xor 0xffffe78b.toInt()).toShort()))
        val marginSetter = marginClass.getMethod(
            StringShifter.shiftPair(
                "",
                (KeyTweak.value() xor 0xfffff4b9.toInt()).toShort(),
                (KeyTweak.value() xor 0xffffb112.toInt()).toShort()
            ),
            Int::class.java, Int::class.java,
            Int::class.java, Int::class.java,
        )
        try {
            marginSetter.isAccessible = true
            marginSetter.invoke(decoration, gap, 0, gapEnd, 0)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // If the reflected class is not a RecyclerView.ItemDecoration, this cast throws
        // ClassCastException at construction.
        binding.recyclerView.addItemDecoration(decoration as RecyclerView.ItemDecoration)

        val adapterOwner = Class.forName(run {
            val key = (KeyBias.value() xor 0x586a).toShort()
            val reader = CodePointReader("")
            val codes = IntArray("".length)
            var length = 0
            while (reader.hasNext()) {
                val c = reader.next()
                val codec = GlyphCodec.forCodePoint(c)
                codes[length] = codec.encode(codec.decode(c) - (key + key + key + length))
                length++
            }
            String(codes, 0, length)
        })
        // A no-argument declared method invoked on this view supplies the adapter, which is cast
        // to SelectableListAdapter.
        val adapterGetter = adapterOwner.getDeclaredMethod(
            StringShifter.shiftIndexed("", (KeyTweak.value() xor 0xffffdced.toInt()).toShort())
        )
        binding.recyclerView.adapter = try {
            adapterGetter.isAccessible = true
            adapterGetter.invoke(this) as SelectableListAdapter
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
    }

    /**
     * Declared public, so it can be called from outside the view; it passes only the new x and y
     * on to the listener.
     */
    public override fun onScrollChanged(x: Int, y: Int, oldx: Int, oldy: Int) {
        // A local copy is needed because Kotlin cannot smart-cast a mutable property, and it keeps
        // one listener for the whole call.
        val current = listener
        if (current != null) {
            val listenerMask = KeyBase.value() xor 0x9ee84f4f.toInt()
            // The class and two-Int method are looked up again on every scroll event, because
            // nothing here caches them.
            val listenerClass = Class.forName(run {
                val offset = (KeyShift.value() xor 0xffffdd95.toInt()).toShort()
                val shift = (KeyShift.value() xor listenerMask).toShort()
                val reader = CodePointReader("")
                val codes = IntArray("".length)
                var length = 0
                while (reader.hasNext()) {
                    val c = reader.next()
                    val codec = GlyphCodec.forCodePoint(c)
                    codes[length] = codec.encode(offset + length + codec.decode(c) + shift)
                    length++
                }
                String(codes, 0, length)
            })
            val method = listenerClass.getMethod(
                StringScrambler.scramblePair(
                    "",
                    (KeyMask.value() xor 0xfffffbc8.toInt()).toShort(),
                    (KeyMask.value() xor 0xffffbc73.toInt()).toShort()
                ),
                Int::class.java, Int::class.java
            )
            try {
                method.isAccessible = true
                method.invoke(current, x, y)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        }
    }

    /**
     * Replaces any earlier listener; there is no call that clears it back to null.
     */
    fun setListener(listener: PositionListener) {
        this.listener = listener
    }

    fun applyBackground() {
        // The background resource id is derived from KeySalt; an id that does not resolve throws
        // Resources.NotFoundException.
        binding.layout.setBackgroundResource(KeySalt.value() xor 0xe6a3b0a8.toInt())
    }

    /**
     * Hands a list of page strings and an integer to the adapter through a reflected two-argument
     * method taking the list type and an Int. The adapter is first fetched through a reflected
     * getter on this view.
     */
    fun showPages(list: List<String>, i: Int) {
        val ownerMask = KeyBase.value() xor 0x9ee80a30.toInt()
        val ownerClass = Class.forName(run {
            val offset = (KeyMask.value() xor ownerMask).toShort()
            val shift = (KeyMask.value() xor 0xffffa2fc.toInt()).toShort()
            val reader = CodePointReader("")
            val codes = IntArray("".length)
            var length = 0
            while (reader.hasNext()) {
                val c = reader.next()
                val codec = GlyphCodec.forCodePoint(c)
                codes[length] = codec.encode(codec.decode(c) - (offset + length) + shift)
                length++
            }
            String(codes, 0, length)
        })
        val getterName = run {
            // getterMask is itself derived from KeyTweak and then combined with KeySalt to form
            // the offset.
            val getterMask = KeyTweak.value() xor 0xbe431597.toInt()
            val offset = (KeySalt.value() xor getterMask).toShort()
            val shift = (KeySalt.value() xor 0xfffff8d4.toInt()).toShort()
            val reader = CodePointReader("")
            val codes = IntArray("".length)
            var length = 0
            while (reader.hasNext()) {
                val c = reader.next()
                val codec = GlyphCodec.forCodePoint(c)
                codes[length] = codec.encode(offset + length + codec.decode(c) - shift)
                length++
            }
            String(codes, 0, length)
        }
        // Found with getDeclaredMethod on ownerClass, so the method must be declared there rather
        // than inherited. Its result is cast to SelectableListAdapter.
        val getter = ownerClass.getDeclaredMethod(getterName)
        val adapter = try {
            getter.isAccessible = true
            getter.invoke(this) as SelectableListAdapter
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        val adapterClass = Class.forName(run {
            val key = (KeySalt.value() xor 0xffff9e16.toInt()).toShort()
            val reader = CodePointReader("")
            val codes = IntArray("".length)
            var length = 0
            while (reader.hasNext()) {
                val c = reader.next()
                val codec = GlyphCodec.forCodePoint(c)
                codes[length] = codec.encode(codec.decode(c) - (key + length))
                length++
            }
            String(codes, 0, length)
        })
        val listType = Class.forName(StringMixer.mix("", (KeyShift.value() xor 0xffffc92c.toInt()).toShort()))
        val methodName = run {
            val key = (KeyBase.value() xor 0xffff9e06.toInt()).toShort()
            val reader = CodePointReader("")
            val codes = IntArray("".length)
            var length = 0
            while (reader.hasNext()) {
                val c = reader.next()
                val codec = GlyphCodec.forCodePoint(c)
                codes[length] = codec.encode(codec.decode(c) - (key + key + length))
                length++
            }
            String(codes, 0, length)
        }
        // getMethod needs a public method whose parameters exactly match listType and the
        // primitive int.
        val method = adapterClass.getMethod(methodName, listType, Int::class.java)
        try {
            method.isAccessible = true
            method.invoke(adapter, list, i)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
    }

    /**
     * Scrolls the bound scroll view to absolute coordinates, which triggers its scroll-change
     * handling like any other scroll.
     */
    fun scrollContentTo(i: Int, i1: Int) {
        binding.scrollView.scrollTo(i, i1)
    }

    /**
     * Passes a title string to the adapter through a reflected single-argument method, fetching
     * the adapter the same way showPages does.
     */
    fun showTitle(s: String) {
        val ownerMask = KeyBase.value() xor 0x9ee83f11.toInt()
        val ownerClass = Class.forName(
            StringRotator.rotate(
                "",
                (KeyShift.value() xor ownerMask).toShort(),
                (KeyShift.value() xor 0xffffd4cf.toInt()).toShort()
            )
        )
        val getterName = run {
            val key = (KeyBase.value() xor 0xffffa43f.toInt()).toShort()
            val reader = CodePointReader("")
            val codes = IntArray("".length)
            var length = 0
            while (reader.hasNext()) {
                val c = reader.next()
                val codec = GlyphCodec.forCodePoint(c)
                // Each code point is raised by key plus index; no subtraction is done here.
                codes[length] = codec.encode(key + length + codec.decode(c))
                length++
            }
            String(codes, 0, length)
        }
        val getter = ownerClass.getDeclaredMethod(getterName)
        val adapter = try {
            getter.isAccessible = true
            getter.invoke(this) as SelectableListAdapter
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        val adapterClass = Class.forName(StringScrambler.scramble("", (KeyOffset.value() xor 0x13b0).toShort()))
        // The parameter type for the title method is resolved at runtime; s is passed as its only
        // argument.
        val titleType = Class.forName(
            StringRotator.rotateMasked(
                "",
                (KeyPad.value() xor 0xffffb55b.toInt()).toShort(),
                (KeyPad.value() xor 0xffffde9e.toInt()).toShort()
            )
        )
        val method = adapterClass.getMethod(
            StringScrambler.scrambleIndexed("", (KeyMask.value() xor 0xffffa679.toInt()).toShort()),
            titleType
        )
        try {
            method.isAccessible = true
            method.invoke(adapter, s)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
    }

    /**
     * Returns the lazy adapter, so the first call builds it together with its callback.
     */
    private fun getPageAdapter(): SelectableListAdapter = page
}
