/*
 * Shows stores in two RecyclerViews, a horizontal grid and a vertical list, and narrows the list
 * by keywords. Almost every class, method and parameter type is found through Class.forName,
 * getMethod or getDeclaredMethod with names built from seeds and literals, then called with
 * invoke. onCreate inflates the binding, installs the root and toolbar, sets the title, runs two
 * no-argument setup methods and passes three intent extras to a three-argument method. The two
 * adapters are built lazily and register this activity with themselves. onNamesLoaded gives the
 * list adapter either every store or a keyword-filtered subset, and handleStore opens
 * StoreMapActivity for one store.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.InvocationTargetException
import tw.com.eldevan.www.familymark.api.family.response.Store
import tw.com.eldevan.www.familymark.util.Utils

// Class and member names used below are decoded at runtime and resolved through reflection.
class StoreListActivity : BaseActivity2(), StringListListener, StoreHandler {

    companion object {
        @JvmField
        val storeNameKey: String = run {
            // The mask already holds one SeedSource.seed() result and the next line xors in
            // another, so the two cancel only when both calls return the same value.
            val mask = SeedSource.seed() xor (0x6a562678 xor 0xf4be0575.toInt())
            // toShort keeps only the low 16 bits, so the decoder always receives a value between
            // -32768 and 32767.
            AppUtils.decodeOffset("", (SeedSource.seed() xor mask).toShort())
        }

        @JvmField
        val storeIdKey: String = run {
            // This mask contains no seed, so the short passed on follows whatever
            // EntropySource.seed() returns.
            val mask = 0x58815b01 xor 0x3ede22ea xor 0x99a09186.toInt()
            AppUtils.decodeShifted("", (EntropySource.seed() xor mask).toShort())
        }

        @JvmField
        val storeAddressKey: String = run {
            val mask = 0x57742699 xor 0x57746f03
            CryptoUtils.decryptString("", (RandomSource.seed() xor mask).toShort())
        }

        @JvmField
        val decodedTitle: String = run {
            val first = 0x8bf1725 xor 0xf7408b5a.toInt()
            val second = KeySource.seed() xor (0x5948eefa xor 0x86cf0cf1.toInt())
            // toShort().toInt() sign-extends the low 16 bits, so a value of 0x00018000 becomes
            // -32768 rather than 98304.
            val base = (first xor MersenneRandom.seed()).toShort().toInt()
            val step = (MersenneRandom.seed() xor second).toShort().toInt()
            // codes is sized to the input length, and index counts the slots actually written, so
            // only those slots become the result string.
            val codes = IntArray("".length)
            val cursor = StringCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val ch = cursor.next()
                // The codec is chosen from each character itself, so different characters can be
                // converted to and from ints by different schemes within one string.
                val codec = CodecStrategy.forChar(ch)
                codes[index] = codec.fromCode((index * step xor base) + codec.toCode(ch))
                index++
            }
            // String(int[], offset, count) treats the entries as Unicode code points and throws
            // IllegalArgumentException if any entry is not a valid code point.
            String(codes, 0, index)
        }
    }

    /**
     * Assigned once in onCreate from the reflectively called inflate method. setupGridList and
     * setupLinearList read its RecyclerViews, so they work only after that assignment.
     */
    private lateinit var binding: ActivityBinding
    /**
     * Read by onNamesLoaded for both the full and the filtered list. Because it is lateinit,
     * reading it before any assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var stores: List<Store>

    /**
     * Built on first access through getGridAdapter. Kotlin's default lazy is synchronized, so
     * construction and registration run once even if several threads ask at the same time.
     */
    private val gridAdapterLazy: Lazy<StoreGridAdapter> = lazy {
        val classKey = KeySource.seed() xor (0x176d2f9 xor 0xdef114a9.toInt())
        val adapterClass = Class.forName(
            AppUtils.decodePair(
                "",
                (classKey xor EntropySource.seed()).toShort(),
                (EntropySource.seed() xor (0x7cedb95f xor 0x8312018b.toInt())).toShort()
            )
        )
        // getConstructor finds only a public no-argument constructor and throws
        // NoSuchMethodException otherwise.
        val constructor = adapterClass.getConstructor()
        val created = try {
            constructor.isAccessible = true
            constructor.newInstance()
        } catch (e: InvocationTargetException) {
            // Rethrowing the cause surfaces the exception the constructor itself raised instead of
            // the reflection wrapper. The !! turns a missing cause into a NullPointerException.
            // Every invoke in this class unwraps exceptions the same way.
            throw e.cause!!
        }
        // The cast throws ClassCastException if the class found by name is not a StoreGridAdapter.
        val gridAdapter = created as StoreGridAdapter
        val setterClass = Class.forName(
            StringDecoder.decodeTwin(
                "",
                (SeedGenerator.seed() xor (0x39cead5f xor 0xc6313759.toInt())).toShort(),
                (SeedGenerator.seed() xor (0x18c67023 xor 0xe73986d1.toInt())).toShort()
            )
        )
        val typeFirst = (KeySource.seed() xor (0x33f7e826 xor 0x402ae18c.toInt() xor 0x73dd2fe6)).toShort()
        val typeSecond = ((0x2cf7fe5c xor 0x2cf7b8fd) xor KeySource.seed()).toShort()
        val listenerType = Class.forName(TextDecoder.decodeWithStep("", typeFirst, typeSecond))
        // getMethod searches public methods, including inherited ones, by name and by exactly one
        // parameter of the listener type found above.
        val setter = setterClass.getMethod(
            TextDecoder.decode("", (NoiseSource.seed() xor (0x3a5b49ec xor 0xc5a4d2a6.toInt())).toShort()),
            listenerType
        )
        try {
            setter.isAccessible = true
            // Passing the activity itself as the argument registers it on the new adapter, so
            // callbacks from that adapter reach this object.
            setter.invoke(gridAdapter, this@StoreListActivity)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // The lambda returns the adapter only after registration, so every reader of the lazy
        // value gets an adapter already wired to this activity.
        gridAdapter
    }

    private val listAdapterLazy: Lazy<StoreListAdapter> = lazy {
        val classMask = KeySource.seed() xor (0x6fa82f59 xor 0x4fd0617a)
        // classMask carries one KeySource.seed() result and this line xors in another, so the seed
        // cancels out when both calls agree.
        val classKey = (classMask xor KeySource.seed()).toShort().toInt()
        val adapterClass = Class.forName(run {
            val codes = IntArray("".length)
            val cursor = StringCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val ch = cursor.next()
                val codec = CodecStrategy.forChar(ch)
                val table = ShortTable.data
                // Table entries are reused in a cycle: with a 4-entry table, index 5 reads entry
                // 1. The shift is ((2 * classKey + index) xor entry).
                val entry = table[index % table.size].toInt()
                codes[index] = codec.fromCode(((classKey + classKey + index) xor entry) + codec.toCode(ch))
                index++
            }
            String(codes, 0, index)
        })
        val constructor = adapterClass.getConstructor()
        val created = try {
            constructor.isAccessible = true
            constructor.newInstance()
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        val listAdapter = created as StoreListAdapter
        val setterFirst = (MersenneRandom.seed() xor (0x1e817412 xor 0xe17e883e.toInt())).toShort().toInt()
        val setterSecond = (MersenneRandom.seed() xor (0x21a4ee77 xor 0xde5b710b.toInt())).toShort().toInt()
        val setterClass = Class.forName(run {
            val codes = IntArray("".length)
            val cursor = StringCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val ch = cursor.next()
                val codec = CodecStrategy.forChar(ch)
                // The shift is subtracted here. With setterFirst 10, setterSecond 2 and index 3, a
                // code of 100 becomes 100 - 13 - 2 = 85.
                codes[index] = codec.fromCode(codec.toCode(ch) - (setterFirst + index) - setterSecond)
                index++
            }
            String(codes, 0, index)
        })
        val typeKey = ((0x2da365d7 xor 0x4533bc90 xor 0x976f378e.toInt()) xor SeedSource.seed()).toShort().toInt()
        val handlerType = Class.forName(run {
            val codes = IntArray("".length)
            val cursor = StringCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val ch = cursor.next()
                val codec = CodecStrategy.forChar(ch)
                // The shift grows by one per position: index 0 adds typeKey, index 1 adds typeKey
                // + 1.
                codes[index] = codec.fromCode(typeKey + index + codec.toCode(ch))
                index++
            }
            String(codes, 0, index)
        })
        val setter = setterClass.getMethod(
            SymbolDecoder.decodeChar("", (SeedSource.seed() xor (0x5868076a xor 0xa797f428.toInt())).toShort()),
            handlerType
        )
        try {
            setter.isAccessible = true
            // Registers the activity on the list adapter in the same way as on the grid adapter.
            setter.invoke(listAdapter, this@StoreListActivity)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        listAdapter
    }

    private fun getGridAdapter(): StoreGridAdapter {
        // Reading value forces the lazy block, so the first call constructs and wires the adapter
        // and later calls return that same instance.
        return gridAdapterLazy.value
    }

    private fun getListAdapter(): StoreListAdapter {
        // Same lazy behaviour as the grid getter, applied to the list adapter.
        return listAdapterLazy.value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Android requires this super call, and it comes before any view or toolbar work.
        super.onCreate(savedInstanceState)
        val inflater: LayoutInflater = layoutInflater
        val bindingClass = Class.forName(
            TextDecoder.decode(
                "",
                (SeedSource.seed() xor (0x737ef36a xor 0x788407ef xor 0xf4053172.toInt())).toShort()
            )
        )
        val inflaterMask = EntropySource.seed() xor 0x99a5fde4.toInt()
        val inflaterKey = (inflaterMask xor KeySource.seed()).toShort().toInt()
        val inflaterType = Class.forName(run {
            val codes = IntArray("".length)
            val cursor = StringCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val ch = cursor.next()
                val codec = CodecStrategy.forChar(ch)
                codes[index] = codec.fromCode(inflaterKey + inflaterKey + index + codec.toCode(ch))
                index++
            }
            String(codes, 0, index)
        })
        // getDeclaredMethod looks only at methods declared on the binding class itself, public or
        // not, and never at inherited ones. The single parameter must exactly match the resolved
        // inflater type.
        val inflateMethod = bindingClass.getDeclaredMethod(
            AppUtils.decodeShifted(
                "",
                (RandomSource.seed() xor (0x1cc6624c xor 0x26339a2f xor 0x3af5d978)).toShort()
            ),
            inflaterType
        )
        val inflated = try {
            inflateMethod.isAccessible = true
            // Invoking with a null receiver treats the method as static. If the matched method
            // were an instance method, invoke would throw NullPointerException.
            inflateMethod.invoke(null, inflater)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // Must happen before the root getter runs below and before either list setup, since both
        // read binding.
        binding = inflated as ActivityBinding

        val rootOwnerClass = Class.forName(
            SymbolDecoder.decodeName(
                "",
                (KeySource.seed() xor (0x4e2f566c xor 0x2fbc3220 xor 0x61934ba6)).toShort()
            )
        )
        val rootKey = (SaltSource.seed() xor (0x1cc1f81c xor 0x57658d6 xor 0xe648569a.toInt())).toShort().toInt()
        // The name is built by subtracting (index xor rootKey) from each code. With rootKey 6, the
        // character at index 3 loses 5.
        val rootGetter = rootOwnerClass.getMethod(run {
            val codes = IntArray("".length)
            val cursor = StringCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val ch = cursor.next()
                val codec = CodecStrategy.forChar(ch)
                codes[index] = codec.fromCode(codec.toCode(ch) - (index xor rootKey))
                index++
            }
            String(codes, 0, index)
        })
        val root = try {
            rootGetter.isAccessible = true
            rootGetter.invoke(binding)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // The root has to be a ConstraintLayout or this cast throws. It then becomes the
        // activity's content through setContentLayout.
        val layout = root as ConstraintLayout
        setContentLayout(layout)

        // The toolbar binding comes from getController(), and its root view is fetched through a
        // reflective getter just as the activity root was.
        val toolbarBinding = getController().toolbar
        val toolbarFirst = (NoiseSource.seed() xor (0xa1dbf01 xor 0xdb2eb30 xor 0xf850c6e1.toInt())).toShort().toInt()
        val toolbarStep = ((0x46d18bfd xor 0x2e8bec4c xor 0x97a5e212.toInt()) xor NoiseSource.seed()).toShort().toInt()
        val toolbarClass = Class.forName(run {
            val codes = IntArray("".length)
            val cursor = StringCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val ch = cursor.next()
                val codec = CodecStrategy.forChar(ch)
                val table = ShortTable.data
                val entry = table[index % table.size].toInt()
                // The shift mixes a doubled key, a per-index step and a cycling table entry: ((2 *
                // toolbarFirst + index * toolbarStep) xor entry).
                codes[index] = codec.fromCode(
                    ((toolbarFirst + toolbarFirst + index * toolbarStep) xor entry) + codec.toCode(ch)
                )
                index++
            }
            String(codes, 0, index)
        })
        val toolbarKey = (EntropySource.seed() xor (0x50ee547 xor 0x6d62bc12 xor 0x979391d9.toInt())).toShort().toInt()
        val toolbarRootGetter = toolbarClass.getMethod(run {
            val codes = IntArray("".length)
            val cursor = StringCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val ch = cursor.next()
                val codec = CodecStrategy.forChar(ch)
                val table = ShortTable.data
                val entry = table[index % table.size].toInt()
                codes[index] = codec.fromCode((entry xor (toolbarKey + toolbarKey + index)) + codec.toCode(ch))
                index++
            }
            String(codes, 0, index)
        })
        val toolbarRoot = try {
            toolbarRootGetter.isAccessible = true
            toolbarRootGetter.invoke(toolbarBinding)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        val toolbarLayout = toolbarRoot as ConstraintLayout
        // The toolbar root is handed to setupToolbarView before initToolbar is called.
        setupToolbarView(toolbarLayout)
        initToolbar()

        // Both !! operators make a missing intent, or one without extras, crash with
        // NullPointerException.
        val extras = intent!!.extras!!
        // getString without a default returns null for a missing key. StringBuilder.append then
        // writes the four letters null into the title.
        val s = extras.getString(
            CryptoUtils.decryptKey("", ((0x3fc9ef13 xor 0x3fc9ccbd) xor RandomSource.seed()).toShort())
        )
        // The resource id is computed from constants. An id with no string resource makes
        // getString throw Resources.NotFoundException.
        val string = getString(0x9142f21 xor 0xec4074c xor 0x78c321df)
        val stringBuilder = StringBuilder()
            .append(string)
        val separatorKey = (SeedSource.seed() xor (0x4d210f71 xor 0x78fdcbc2 xor 0xca232bd9.toInt())).toShort().toInt()
        val separator = run {
            val codes = IntArray("".length)
            val cursor = StringCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val ch = cursor.next()
                val codec = CodecStrategy.forChar(ch)
                // The shift is three times separatorKey plus the index.
                codes[index] = codec.fromCode(separatorKey + separatorKey + separatorKey + index + codec.toCode(ch))
                index++
            }
            String(codes, 0, index)
        }
        // The title is the resource text, then the separator, then the extra read above, in that
        // order.
        setToolbarTitle(stringBuilder.append(separator).append(s).toString())

        val firstSetupClass = Class.forName(
            StringDecoder.decodeDual(
                "",
                ((0x7117e0fb xor 0x71178dca) xor RandomSource.seed()).toShort(),
                (RandomSource.seed() xor (0x255b5ab8 xor 0x1b12845e xor 0x3e49b0fc)).toShort()
            )
        )
        // The method must be declared on the resolved class and take no arguments. Invoking it on
        // this throws IllegalArgumentException unless this activity is an instance of that class.
        val firstSetup = firstSetupClass.getDeclaredMethod(
            SymbolDecoder.decodeText("", (SeedGenerator.seed() xor (0x727b78c0 xor 0x8d84cf79.toInt())).toShort())
        )
        try {
            firstSetup.isAccessible = true
            // An exception from this first setup stops onCreate before the second setup and the
            // extras handling.
            firstSetup.invoke(this)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }

        val secondFirst = ((0x44136c7a xor 0x44131921) xor KeySource.seed()).toShort().toInt()
        val secondStep = (KeySource.seed() xor (0x56d1994c xor 0x56d1a8ca)).toShort().toInt()
        val secondSetupClass = Class.forName(run {
            val codes = IntArray("".length)
            val cursor = StringCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val ch = cursor.next()
                val codec = CodecStrategy.forChar(ch)
                // xor binds looser than multiplication, so the shift is secondFirst xor (index *
                // secondStep). With secondFirst 1 and secondStep 2, index 3 subtracts 1 xor 6 = 7.
                codes[index] = codec.fromCode(codec.toCode(ch) - (secondFirst xor index * secondStep))
                index++
            }
            String(codes, 0, index)
        })
        val secondNameFirst = (RandomSource.seed() xor (0x14782497 xor 0x34dcde35 xor 0x20a48fb6)).toShort()
        val secondSetup = secondSetupClass.getDeclaredMethod(
            StringDecoder.decodeTwin(
                "",
                secondNameFirst,
                (RandomSource.seed() xor (0x5827b5ad xor 0x5827950f)).toShort()
            )
        )
        try {
            secondSetup.isAccessible = true
            // Runs only after the first setup returned normally, and before the extras are read.
            secondSetup.invoke(this)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }

        val extras1 = intent!!.extras!!
        val titleFirst = (NoiseSource.seed() xor (0x1847ce8b xor 0x4b0ce250 xor 0xacb4b5b8.toInt())).toShort()
        val titleSecond = (NoiseSource.seed() xor (0x70210ee6 xor 0x10f7e1a5 xor 0x9f2961ad.toInt())).toShort()
        // With a default, Bundle.getString returns "" when the key is missing or mapped to null.
        // So title, message and keyword are never null when passed on.
        val title: String = extras1.getString(TextDecoder.decodeWithStep("", titleFirst, titleSecond), "")
        val extras2 = intent!!.extras!!
        val message: String = extras2.getString(
            AppUtils.decodeOffset(
                "",
                (MersenneRandom.seed() xor (0x396a32af xor 0x1775afdf xor 0xd1e03280.toInt())).toShort()
            ),
            ""
        )
        val extras3 = intent!!.extras!!
        val keyword: String = extras3.getString(
            CryptoUtils.decryptString(
                "",
                (KeySource.seed() xor (0x429cb247 xor 0x3a0bbf17 xor 0x78970048)).toShort()
            ),
            ""
        )

        // A computed name together with three parameter types, each resolved at runtime, selects
        // exactly one declared method. Any mismatch throws NoSuchMethodException.
        val handlerClass = Class.forName(
            SymbolDecoder.decodeName("", (RandomSource.seed() xor (0x3c4d7383 xor 0x3c4d56bc)).toShort())
        )
        val firstType = Class.forName(
            TextDecoder.decodeSimple(
                "",
                (SaltSource.seed() xor (0x541af0d2 xor 0x125d5dac xor 0xb9b80b69.toInt())).toShort()
            )
        )
        val typeFirst = ((0x2f7ab71b xor 0x5d0e643e xor 0x8d8b7dcf.toInt()) xor SaltSource.seed()).toShort().toInt()
        val typeSecond = (SaltSource.seed() xor (0x117330ea xor 0x791102a7 xor 0x979dbd6b.toInt())).toShort().toInt()
        val secondType = Class.forName(run {
            val codes = IntArray("".length)
            val cursor = StringCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val ch = cursor.next()
                val codec = CodecStrategy.forChar(ch)
                // The shift is typeFirst + typeSecond + index, added to each code.
                codes[index] = codec.fromCode(typeFirst + index + codec.toCode(ch) + typeSecond)
                index++
            }
            String(codes, 0, index)
        })
        val thirdType = Class.forName(
            SymbolDecoder.decodeRange(
                "",
                (NoiseSource.seed() xor (0x6b2df316 xor 0x55e8077c xor 0xc13a676a.toInt())).toShort(),
                ((0x7f22c667 xor 0x80dd57fa.toInt()) xor NoiseSource.seed()).toShort()
            )
        )
        val handlerKey = (EntropySource.seed() xor (0x7061b893 xor 0x17c17ed2 xor 0x985f48da.toInt())).toShort().toInt()
        val handler = handlerClass.getDeclaredMethod(run {
            val codes = IntArray("".length)
            val cursor = StringCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val ch = cursor.next()
                val codec = CodecStrategy.forChar(ch)
                val table = ShortTable.data
                val entry = table[index % table.size].toInt()
                // The shift has the same shape as the list adapter class name: ((2 * handlerKey +
                // index) xor entry).
                codes[index] = codec.fromCode(((handlerKey + handlerKey + index) xor entry) + codec.toCode(ch))
                index++
            }
            String(codes, 0, index)
        }, firstType, secondType, thirdType)
        try {
            handler.isAccessible = true
            // The arguments are passed positionally as title, message, keyword, so their order
            // must match the three parameter types above.
            handler.invoke(this, title, message, keyword)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
    }

    /**
     * A null list means no filter and restores every store. Any non-null list, even an empty one,
     * goes through the filter, and an empty one keeps every store.
     */
    override fun onNamesLoaded(keywords: List<String>?) {
        if (keywords == null) {
            val ownerClass = Class.forName(
                CryptoUtils.decryptKey(
                    "",
                    ((NoiseSource.seed() xor 0xbe434741.toInt()) xor SeedGenerator.seed()).toShort()
                )
            )
            val getterMask = SeedSource.seed() xor 0x9ee81b17.toInt()
            val getterKey = (NoiseSource.seed() xor getterMask).toShort().toInt()
            // The getter is a no-argument method declared on the resolved class and invoked on
            // this. Its result must be a StoreListAdapter.
            val adapterGetter = ownerClass.getDeclaredMethod(run {
                val codes = IntArray("".length)
                val cursor = StringCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val ch = cursor.next()
                    val codec = CodecStrategy.forChar(ch)
                    codes[index] = codec.fromCode(getterKey + getterKey + getterKey + index + codec.toCode(ch))
                    index++
                }
                String(codes, 0, index)
            })
            val adapter = try {
                adapterGetter.isAccessible = true
                adapterGetter.invoke(this)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            val listAdapter = adapter as StoreListAdapter
            // The full stores list is passed as is to the adapter's setter.
            val allStores = stores
            val adapterClass = Class.forName(
                StringDecoder.decodeDual(
                    "",
                    (SeedSource.seed() xor (0x32967170 xor 0x46ee4c26 xor 0x8b878a1f.toInt())).toShort(),
                    (SeedSource.seed() xor (0x47651bd9 xor 0xb89aa0fa.toInt())).toShort()
                )
            )
            val typeKey = (MersenneRandom.seed() xor (0x4ff1094c xor 0xb00ed387.toInt())).toShort().toInt()
            val listType = Class.forName(run {
                val codes = IntArray("".length)
                val cursor = StringCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val ch = cursor.next()
                    val codec = CodecStrategy.forChar(ch)
                    val table = ShortTable.data
                    val entry = table[index % table.size].toInt()
                    // Each code loses (entry xor (typeKey + index)), with entries cycling through
                    // ShortTable.data.
                    codes[index] = codec.fromCode(codec.toCode(ch) - (entry xor (typeKey + index)))
                    index++
                }
                String(codes, 0, index)
            })
            val setterFirst = (SeedSource.seed() xor (0x1d3cb52f xor 0x78d93623 xor 0x9a1a2539.toInt())).toShort().toInt()
            val setterStep = (SeedSource.seed() xor (0x59c4efbf xor 0xa63b6f27.toInt())).toShort().toInt()
            // The setter takes one parameter of the resolved list type. Since it is found with
            // getMethod, it must be public.
            val setter = adapterClass.getMethod(run {
                val codes = IntArray("".length)
                val cursor = StringCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val ch = cursor.next()
                    val codec = CodecStrategy.forChar(ch)
                    codes[index] = codec.fromCode(codec.toCode(ch) - (setterFirst xor index * setterStep))
                    index++
                }
                String(codes, 0, index)
            }, listType)
            try {
                setter.isAccessible = true
                setter.invoke(listAdapter, allStores)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        } else {
            // Collects matches in the order they appear in stores, so the filtered list keeps the
            // original order.
            val filtered = ArrayList<Store>()
            val len = stores.size

            // A store survives only if every keyword equals, ignoring case, at least one part of
            // its name split by the delimiter.
            for (i in 0 until len) {
                var matched = true
                // matched is reset to true for each store. If keywords is empty this loop never
                // runs, and the store is kept.
                for (keyword in keywords) {
                    val store = stores[i]
                    val classFirst = (EntropySource.seed() xor (0x61594f5c xor 0x1e8dbac3 xor 0x802b2d90.toInt())).toShort().toInt()
                    val classSecond = (EntropySource.seed() xor (0x70bce3b5 xor 0x6cac4ace xor 0xe3ef26b9.toInt())).toShort().toInt()
                    // The class, the name getter and the delimiter are resolved again on every
                    // pass of this inner loop, once per store and keyword pair.
                    val storeClass = Class.forName(run {
                        val codes = IntArray("".length)
                        val cursor = StringCursor("")
                        var index = 0
                        while (cursor.hasNext()) {
                            val ch = cursor.next()
                            val codec = CodecStrategy.forChar(ch)
                            codes[index] = codec.fromCode(codec.toCode(ch) - (classFirst + index) + classSecond)
                            index++
                        }
                        String(codes, 0, index)
                    })
                    val nameGetter = storeClass.getMethod(
                        TextDecoder.decodeWithStep(
                            "",
                            ((0x16207d94 xor 0x37d99676 xor 0xde062b1e.toInt()) xor SeedGenerator.seed()).toShort(),
                            (SeedGenerator.seed() xor (0x79a57b82 xor 0x865a932f.toInt())).toShort()
                        )
                    )
                    val storeName = try {
                        nameGetter.isAccessible = true
                        nameGetter.invoke(store)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    } as String
                    val delimiterKey = ((0x791dc4a9 xor 0x86e207d1.toInt()) xor SeedGenerator.seed()).toShort().toInt()
                    val delimiter = run {
                        val codes = IntArray("".length)
                        val cursor = StringCursor("")
                        var index = 0
                        while (cursor.hasNext()) {
                            val ch = cursor.next()
                            val codec = CodecStrategy.forChar(ch)
                            codes[index] = codec.fromCode(codec.toCode(ch) - (delimiterKey + index))
                            index++
                        }
                        String(codes, 0, index)
                    }
                    // With parts North and Gate and keywords north and east: north matches North,
                    // east matches neither part, matched ends false and the store is dropped.
                    for (part in storeName.split(delimiter)) {
                        // This compares whole parts, not substrings, so the keyword nor does not
                        // match the part North. Each part overwrites matched, so only a hit
                        // followed by break leaves it true.
                        matched = part.equals(keyword, ignoreCase = true)
                        if (matched) {
                            break
                        }
                    }

                    // One keyword with no matching part rejects the store, so the remaining
                    // keywords are not checked.
                    if (!matched) {
                        break
                    }
                }

                if (matched) {
                    filtered.add(stores[i])
                }
            }

            val ownerKey = (SaltSource.seed() xor (0x31f6edd7 xor 0x2151aef1 xor 0xef58ade0.toInt())).toShort().toInt()
            val ownerClass = Class.forName(run {
                val codes = IntArray("".length)
                val cursor = StringCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val ch = cursor.next()
                    val codec = CodecStrategy.forChar(ch)
                    codes[index] = codec.fromCode(ownerKey + ownerKey + index + codec.toCode(ch))
                    index++
                }
                String(codes, 0, index)
            })
            // The list adapter is fetched the same way as in the null branch: a declared
            // no-argument getter invoked on this.
            val adapterGetter = ownerClass.getDeclaredMethod(
                AppUtils.decodeShifted(
                    "",
                    (MersenneRandom.seed() xor (0x2fb9afa8 xor 0x654db5b9 xor 0xb50bb9cf.toInt())).toShort()
                )
            )
            val adapter = try {
                adapterGetter.isAccessible = true
                adapterGetter.invoke(this)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            val listAdapter = adapter as StoreListAdapter
            val adapterClass = Class.forName(
                CryptoUtils.decryptString(
                    "",
                    (SeedSource.seed() xor (0x1853b95e xor 0x31f07e7a xor 0xd65c3260.toInt())).toShort()
                )
            )
            val listType = Class.forName(
                TextDecoder.decodeStepped(
                    "",
                    (SaltSource.seed() xor (0x4504a037 xor 0x2150853f xor 0x9babe17c.toInt())).toShort(),
                    ((0x48f67c24 xor 0x663a87d5 xor 0xd1336a67.toInt()) xor SaltSource.seed()).toShort()
                )
            )
            val setterKey = ((0x219737ab xor 0xde688e8e.toInt()) xor SeedSource.seed()).toShort().toInt()
            val setter = adapterClass.getMethod(run {
                val codes = IntArray("".length)
                val cursor = StringCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val ch = cursor.next()
                    val codec = CodecStrategy.forChar(ch)
                    // The shift is three times setterKey plus the index, subtracted from each
                    // code.
                    codes[index] = codec.fromCode(codec.toCode(ch) - (setterKey + setterKey + setterKey + index))
                    index++
                }
                String(codes, 0, index)
            }, listType)
            try {
                setter.isAccessible = true
                // Only the adapter receives the filtered list; stores itself is unchanged, so a
                // later null call can restore everything.
                setter.invoke(listAdapter, filtered)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        }
    }

    /**
     * Opens StoreMapActivity for the chosen store by calling a method on Utils with a Context and
     * an Intent, instead of calling startActivity directly.
     */
    override fun handleStore(store: Store) {
        val storeKey = TextDecoder.decodeSimple(
            "",
            (SeedSource.seed() xor (0x73b5b8d8 xor 0x1972885 xor 0x8ddd2c2a.toInt())).toShort()
        )
        val context: Context = this
        val storeIntent = Intent(context, StoreMapActivity::class.java)
        // The cast to Parcelable selects the Parcelable putExtra overload. It throws
        // ClassCastException if the Store instance is not Parcelable.
        storeIntent.putExtra(storeKey, store as Parcelable)
        // utils holds the Utils object and is passed as the invoke receiver. Method.invoke ignores
        // the receiver for static methods, so the call works whether the resolved method is static
        // or an instance member.
        val utils = Utils
        val first = ((0x653581b2 xor 0x65359cc2) xor RandomSource.seed()).toShort().toInt()
        val second = ((0x4776f850 xor 0x67cbafac xor 0x20bd0b49) xor RandomSource.seed()).toShort().toInt()
        val utilsClass = Class.forName(run {
            val codes = IntArray("".length)
            val cursor = StringCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val ch = cursor.next()
                val codec = CodecStrategy.forChar(ch)
                // The shift is first + second + index, added to each code.
                codes[index] = codec.fromCode(first + index + codec.toCode(ch) + second)
                index++
            }
            String(codes, 0, index)
        })
        val saltMask = SaltSource.seed() xor (0x76fa31ca xor 0x3fe4e936)
        val contextFirst = (RandomSource.seed() xor saltMask).toShort()
        val contextType = Class.forName(
            SymbolDecoder.decodeRange(
                "",
                contextFirst,
                ((0x76a8d03e xor 0x418a520 xor 0x72b019c4) xor RandomSource.seed()).toShort()
            )
        )
        val intentType = Class.forName(
            AppUtils.decodeSingle(
                "",
                (SeedSource.seed() xor (0x20bab5ac xor 0x6c77e7c2 xor 0xb332afcf.toInt())).toShort()
            )
        )
        // getMethod matches parameter types exactly, so the two resolved types must be the ones
        // the method declares, or NoSuchMethodException is thrown.
        val starter = utilsClass.getMethod(
            StringDecoder.decodeMixed(
                "",
                ((0x1fa3e8be xor 0xe05c0fa4.toInt()) xor SaltSource.seed()).toShort(),
                (SaltSource.seed() xor (0x4cc80981 xor 0xb3379e68.toInt())).toShort()
            ),
            contextType,
            intentType
        )
        try {
            starter.isAccessible = true
            starter.invoke(utils, context, storeIntent)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
    }

    private fun setupGridList() {
        // The span count is computed at runtime from a seed. GridLayoutManager throws
        // IllegalArgumentException if it is below 1.
        val layoutManager = GridLayoutManager(
            this,
            SeedGenerator.seed() xor (0x248efe9a xor 0x4e7948c6)
        )

        // With horizontal orientation the spans become rows and the grid scrolls sideways.
        layoutManager.orientation = RecyclerView.HORIZONTAL
        binding.gridList.layoutManager = layoutManager
        val gridList: RecyclerView = binding.gridList
        val ownerKey = ((NoiseSource.seed() xor 0xbe437869.toInt()) xor EntropySource.seed()).toShort().toInt()
        val ownerClass = Class.forName(run {
            val codes = IntArray("".length)
            val cursor = StringCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val ch = cursor.next()
                val codec = CodecStrategy.forChar(ch)
                // Each code loses (index xor ownerKey). With ownerKey 4, index 1 subtracts 5.
                codes[index] = codec.fromCode(codec.toCode(ch) - (index xor ownerKey))
                index++
            }
            String(codes, 0, index)
        })
        val secondMask = MersenneRandom.seed() xor 0x44812003
        val getterFirst = ((0x1c8c3894 xor 0x126b8b8d xor 0xf11822c0.toInt()) xor EntropySource.seed()).toShort().toInt()
        val getterSecond = (EntropySource.seed() xor secondMask).toShort().toInt()
        val adapterGetter = ownerClass.getDeclaredMethod(run {
            val codes = IntArray("".length)
            val cursor = StringCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val ch = cursor.next()
                val codec = CodecStrategy.forChar(ch)
                // The shift is getterFirst + getterSecond + index, added to each code.
                codes[index] = codec.fromCode(getterFirst + index + codec.toCode(ch) + getterSecond)
                index++
            }
            String(codes, 0, index)
        })
        val adapter = try {
            adapterGetter.isAccessible = true
            adapterGetter.invoke(this)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // The cast requires a StoreGridAdapter; the grid shows whatever the declared getter
        // returns.
        gridList.adapter = adapter as StoreGridAdapter
    }

    private fun setupLinearList() {
        val layoutManager = LinearLayoutManager(this)

        // Vertical orientation makes this the scrolling list, in contrast to the horizontal grid.
        layoutManager.orientation = RecyclerView.VERTICAL

        binding.linearList.layoutManager = layoutManager
        val decorationClass = Class.forName(
            AppUtils.decodeSingle(
                "",
                ((SaltSource.seed() xor (0x4a740db7 xor 0x36a8c22)) xor RandomSource.seed()).toShort()
            )
        )
        // A public no-argument constructor is required, as with the adapters.
        val decorationConstructor = decorationClass.getConstructor()
        val created = try {
            decorationConstructor.isAccessible = true
            decorationConstructor.newInstance()
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        val zp146 = created as GridDividerDecoration
        val intOwnerFirst = (NoiseSource.seed() xor (0x24b6ae5c xor 0xdb495710.toInt())).toShort().toInt()
        val intOwnerSecond = (NoiseSource.seed() xor (0x4b794d0f xor 0xb486ceef.toInt())).toShort().toInt()
        val intSetterClass = Class.forName(run {
            val codes = IntArray("".length)
            val cursor = StringCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val ch = cursor.next()
                val codec = CodecStrategy.forChar(ch)
                // Each code loses setterFirst-style terms: (intOwnerFirst + index) and then
                // intOwnerSecond.
                codes[index] = codec.fromCode(codec.toCode(ch) - (intOwnerFirst + index) - intOwnerSecond)
                index++
            }
            String(codes, 0, index)
        })
        val intSetterKey = (MersenneRandom.seed() xor (0x7b3c3f52 xor 0x127d9dfe xor 0x96be3209.toInt())).toShort().toInt()
        val intSetter = intSetterClass.getMethod(run {
            val codes = IntArray("".length)
            val cursor = StringCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val ch = cursor.next()
                val codec = CodecStrategy.forChar(ch)
                codes[index] = codec.fromCode(intSetterKey + index + codec.toCode(ch))
                index++
            }
            String(codes, 0, index)
        }, Int::class.javaPrimitiveType)
        try {
            intSetter.isAccessible = true
            // The boxed 1 is unboxed by invoke to fit the primitive int parameter.
            intSetter.invoke(zp146, 1)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }

        // The drawable id is computed from constants, and a null theme loads it without theme
        // attributes. An unknown id throws Resources.NotFoundException.
        val drawable: Drawable = resources.getDrawable(0x1ab63a23 xor 0x65be3f1c, null)
        val drawableSetterClass = Class.forName(
            StringDecoder.decodeDual(
                "",
                (SaltSource.seed() xor (0x5cdd1a55 xor 0xa322c8e8.toInt())).toShort(),
                ((0x701d011b xor 0x8fe287a1.toInt()) xor SaltSource.seed()).toShort()
            )
        )
        val drawableType = Class.forName(
            SymbolDecoder.decodeText("", ((0x71009879 xor 0x71009c14) xor KeySource.seed()).toShort())
        )
        val drawableFirst = (EntropySource.seed() xor (0x5093e317 xor 0xaf6c6b7e.toInt())).toShort().toInt()
        val drawableStep = (EntropySource.seed() xor (0x1c08a23a xor 0x3949e5 xor 0xe3ce2253.toInt())).toShort().toInt()
        val drawableSetter = drawableSetterClass.getMethod(run {
            val codes = IntArray("".length)
            val cursor = StringCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val ch = cursor.next()
                val codec = CodecStrategy.forChar(ch)
                // Each code loses (index * drawableStep) xor drawableFirst. With drawableStep 2
                // and drawableFirst 1, index 2 subtracts 4 xor 1 = 5.
                codes[index] = codec.fromCode(codec.toCode(ch) - (index * drawableStep xor drawableFirst))
                index++
            }
            String(codes, 0, index)
        }, drawableType)
        try {
            drawableSetter.isAccessible = true
            // The decoration gets its drawable after the int setter and before it is attached to
            // the list.
            drawableSetter.invoke(zp146, drawable)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }

        // The decoration is fully configured before it is added, so the list's first draw already
        // uses both settings.
        binding.linearList.addItemDecoration(zp146)
        val linearList: RecyclerView = binding.linearList
        val ownerClass = Class.forName(
            StringDecoder.decodeTwin(
                "",
                (RandomSource.seed() xor (0x745d8ba4 xor 0x1f3ba7c5 xor 0x6b665ebd)).toShort(),
                (RandomSource.seed() xor (0x46a6b021 xor 0x46a6dcad)).toShort()
            )
        )
        val getterFirst = (RandomSource.seed() xor (0x693889fb xor 0x5394d9bb xor 0x3aac10bd)).toShort().toInt()
        val getterSecond = ((0x56235f85 xor 0x5623775a) xor RandomSource.seed()).toShort().toInt()
        val adapterGetter = ownerClass.getDeclaredMethod(run {
            val codes = IntArray("".length)
            val cursor = StringCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val ch = cursor.next()
                val codec = CodecStrategy.forChar(ch)
                // Unlike the grid getter, getterSecond is subtracted here: the shift is
                // getterFirst + index - getterSecond.
                codes[index] = codec.fromCode(getterFirst + index + codec.toCode(ch) - getterSecond)
                index++
            }
            String(codes, 0, index)
        })
        val adapter = try {
            adapterGetter.isAccessible = true
            adapterGetter.invoke(this)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // The cast requires a StoreListAdapter; the linear list shows whatever the declared getter
        // returns.
        linearList.adapter = adapter as StoreListAdapter
    }

    private fun handleEmptyEvent(title: String, message: String, keyword: String) {
    }
}
