/*
 * Builds one home-screen row that holds a horizontal list of flows, choosing and creating the
 * list's adapter from the view type when the holder is constructed. The construction also sets the
 * title and subtitle, attaches a click handler to the adapter and sets a click listener on the
 * action view. Class and member names are rebuilt at run time by decodeCodePoints or decoder
 * helpers, then looked up and called by reflection through invokeUnwrapped and
 * newInstanceUnwrapped, which rethrow the called code's own exception. The adapter field is shared
 * state: init fills it, and bindFlows later casts it and passes it the items, so bindFlows must be
 * given a view type that leads to the same adapter kind chosen at construction.
 */
package app.ui

import android.content.Context
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

import tw.com.eldevan.www.familymark.api.family.response.newresponse.BusinessFlow
import tw.com.eldevan.www.familymark.adapter.HomeAdapter

/**
 * The super constructor receives buildRoot(binding), so the root is looked up before any init
 * block or property initializer of this class runs; buildRoot may use only the binding. Reflective
 * failures escape unwrapped, hence the Throwable declaration.
 */
class FlowViewHolder2 @Throws(Throwable::class) constructor(
    @JvmField internal val host: HomeAdapter,
    private val binding: ParentHolder,
    viewType: Int
) : RecyclerView.ViewHolder(buildRoot(binding)) {

    /**
     * Exposes the binding to code that receives this holder, such as the click handlers built in
     * init, which take this holder as their first constructor argument.
     */
    fun getBinding(): ParentHolder = binding

    /**
     * The helpers live in the companion so that buildRoot can be called in the super-constructor
     * argument, where no instance exists yet.
     */
    companion object {

        /**
         * Both branches take the same steps with different keys: resolve the host's class, call a
         * no-argument getter on the host to get a FlowActionListener, and, if that is not null,
         * call a no-argument method on it. A null listener means nothing happens.
         */
        @JvmStatic
        private fun onPrimaryAction(viewType: Int, host: HomeAdapter, view: View) {
            // The salt is read once; XORed with constants it gives only the value that selects the
            // branch.
            val salt = SaltKey.value()
            if (viewType == (salt xor (0x58515f3d xor 0x214a2bab))) {

                // Both keys are cut to 16 bits by asShort and then used as plain Ints in the
                // per-character rule.
                val ownerKey = asShort(SeedKey.value() xor (0x6e6e3825 xor 0x668f0304 xor 0xf71e8669.toInt()))
                val ownerOffset = asShort(SeedKey.value() xor (0x54f56b96 xor 0x56915837 xor 0xfd9bc4a9.toInt()))
                // Class.forName throws ClassNotFoundException if the decoded name does not exist;
                // for each character, the rule subtracts ownerKey plus the index and then the
                // offset.
                val hostClass = Class.forName(decodeCodePoints("") { index, code ->
                    code - (ownerKey + index) - ownerOffset
                })
                val getterKey = PadKey.value() xor (0x1dfee75a xor 0xab1fd0ad.toInt())
                // getMethod finds only public methods, inherited ones included, and here only one
                // with no parameters.
                val listenerGetter = hostClass.getMethod(NameDecoder.decode("", (getterKey xor TweakKey.value()).toShort()))
                // A null result skips the action; a non-null object that is not a
                // FlowActionListener throws ClassCastException here.
                val contactListener = invokeUnwrapped(listenerGetter, host) as FlowActionListener?
                if (contactListener != null) {
                    val listenerKey = asShort(PadKey.value() xor (0x3f888d4f xor 0xc0771255.toInt()))
                    val listenerClass = Class.forName(decodeCodePoints("") { index, code ->
                        listenerKey + listenerKey + listenerKey + index + code
                    })
                    val actionKey = asShort(PepperKey.value() xor (0x0dac4b2c xor 0x0126412e xor 0x0c8a5cc8))
                    val actionStep = asShort(PepperKey.value() xor (0x2c9d8e73 xor 0x42f3280e xor 0x6e6e90c4))
                    // The shift for each character mixes a key-table entry with a step that grows
                    // with the index, so equal characters at different positions decode
                    // differently.
                    val action = listenerClass.getMethod(decodeCodePoints("") { index, code ->
                        code - (tableAt(index) xor (index * actionStep + actionKey))
                    })
                    // The action's return value is discarded; an exception it throws reaches the
                    // caller unwrapped.
                    invokeUnwrapped(action, contactListener)
                }
            } else {

                // This branch takes the same steps as the one above, keyed from NonceKey and the
                // key table.
                val ownerKey = asShort(NonceKey.value() xor (0x2e88c23d xor 0xd1776444.toInt()))
                val hostClass = Class.forName(decodeCodePoints("") { index, code ->
                    code - (tableAt(index) xor (ownerKey + index))
                })
                val getterKey = asShort(PadKey.value() xor (0x5fba8c14 xor 0x1e7dd321 xor 0xbe389971.toInt()))
                val getterStep = asShort(PadKey.value() xor (0x3ad077ae xor 0xc52fedf4.toInt()))
                val listenerGetter = hostClass.getMethod(decodeCodePoints("") { index, code ->
                    code - ((index * getterStep) xor getterKey)
                })
                val contactListener = invokeUnwrapped(listenerGetter, host) as FlowActionListener?
                if (contactListener != null) {
                    // These keys are built from literals alone and are only combined with NonceKey
                    // inside the call, then narrowed by toShort to the decoder's Short parameters.
                    val classKey = 0x6d2e63a0 xor 0x78767311 xor 0xeaa7f276.toInt()
                    val classStep = 0x4da7d277 xor 0xb2586875.toInt()
                    val listenerClass = Class.forName(StringDecoder.decode("",
                        (classKey xor NonceKey.value()).toShort(),
                        (NonceKey.value() xor classStep).toShort()))
                    val actionKey = 0x02053bd0 xor 0x3e6e46f4 xor 0x3c6b68d2
                    val actionStep = 0x70e33b4c xor 0x70e37970
                    val action = listenerClass.getMethod(TokenDecoder.unshuffle("",
                        (actionKey xor PepperKey.value()).toShort(),
                        (PepperKey.value() xor actionStep).toShort()))
                    invokeUnwrapped(action, contactListener)
                }
            }
        }

        @JvmStatic
        private fun onSecondaryAction(viewType: Int, host: HomeAdapter, view: View) {
            // Unlike onPrimaryAction, the branch is chosen by a plain comparison with 9.
            if (viewType == 9) {

                val maskMix = MaskKey.value() xor 0xbb7eb122.toInt()
                val ownerKey = asShort(PepperKey.value() xor maskMix)
                val hostClass = Class.forName(decodeCodePoints("") { index, code ->
                    ownerKey + ownerKey + index + code
                })
                val getterKey = asShort(TweakKey.value() xor (0x515987df xor 0xaea62fa9.toInt()))
                val listenerGetter = hostClass.getMethod(decodeCodePoints("") { index, code ->
                    code - (getterKey + getterKey + index)
                })
                val contactListener = invokeUnwrapped(listenerGetter, host) as FlowActionListener?
                if (contactListener != null) {
                    // A single 16-bit key is enough for this decoder; the other decoders here take
                    // a key and a step.
                    val listenerClass = Class.forName(NameDecoder.unmask("",
                        (SaltKey.value() xor (0x26bdd4af xor 0x26bd95ea)).toShort()))
                    val action = listenerClass.getMethod(TokenDecoder.unscramble("",
                        (MaskKey.value() xor (0x59066213 xor 0xa6f9f2df.toInt())).toShort(),
                        (MaskKey.value() xor (0x217e3516 xor 0x37936176 xor 0xe912c86c.toInt())).toShort()))
                    invokeUnwrapped(action, contactListener)
                }
            } else {

                val ownerKey = asShort(SeedKey.value() xor (0x5af53e1a xor 0x4dd5f815 xor 0xe8df68f6.toInt()))
                val hostClass = Class.forName(decodeCodePoints("") { index, code ->
                    code - (ownerKey + ownerKey + ownerKey + index)
                })
                // The getter name is revealed with one key taken from MaskKey; the getter is then
                // called on the host exactly as in the first branch.
                val listenerGetter = hostClass.getMethod(TokenDecoder.reveal("",
                    (MaskKey.value() xor (0x35480e2b xor 0xcab7bdd4.toInt())).toShort()))
                val contactListener = invokeUnwrapped(listenerGetter, host) as FlowActionListener?
                if (contactListener != null) {
                    val listenerKey = asShort(MaskKey.value() xor (0x346ba9c9 xor 0x74b3a4f6 xor 0xbf27ce53.toInt()))
                    val listenerOffset = asShort(MaskKey.value() xor (0x62f62e76 xor 0x08bec1ef xor 0x95b77f75.toInt()))
                    val listenerClass = Class.forName(decodeCodePoints("") { index, code ->
                        listenerKey + index + code + listenerOffset
                    })
                    val actionKey = (NonceKey.value() xor (0x397229b1 xor 0x0fbae359 xor 0xc9377805.toInt())).toShort()
                    val actionStep = (NonceKey.value() xor (0x22d09fa9 xor 0xdd2f2071.toInt())).toShort()
                    val action = listenerClass.getMethod(TextDecoder.unscramble("", actionKey, actionStep))
                    invokeUnwrapped(action, contactListener)
                }
            }
        }

        // The item view is the binding's root, looked up through its accessor.
        private fun buildRoot(binding: ParentHolder): View {
            // Resolves the holder's class and a no-argument getter, and calls the getter on the
            // binding.
            val pepper = PepperKey.value()
            val classKey = asShort(NonceKey.value() xor (0x0b62fd66 xor 0x24dd163c xor 0xd04044ec.toInt()))
            val classStep = asShort(NonceKey.value() xor (pepper xor 0xdf878f74.toInt()))
            val holderClass = Class.forName(decodeCodePoints("") { index, code ->
                code - (tableAt(index) xor (index * classStep + classKey))
            })
            val saltMix = SaltKey.value() xor (0x55e21f21 xor 0xd306fede.toInt())
            val nameKey = asShort(saltMix xor NonceKey.value())
            val rootGetter = holderClass.getMethod(decodeCodePoints("") { index, code ->
                code - ((nameKey + index) xor tableAt(index))
            })
            // The result must be a ConstraintLayout, or the cast throws and no holder is created.
            return invokeUnwrapped(rootGetter, binding) as ConstraintLayout
        }

        /**
         * Keeps the low 16 bits and sign-extends them, for example 0x18000 becomes -32768 and
         * 0x12345 becomes 0x2345.
         */
        private fun asShort(value: Int): Int = value.toShort().toInt()

        /**
         * The index wraps around the table, so with a table of 8 entries index 10 reads entry 2;
         * an empty table would make the remainder throw ArithmeticException.
         */
        private fun tableAt(index: Int): Int = KeyTable.table[index % KeyTable.table.size].toInt()

        // Rebuilds a string from its encoded code points, shifting each one by the given rule.
        private fun decodeCodePoints(encoded: String, mix: (index: Int, code: Int) -> Int): String {
            // The array is sized by the UTF-16 length, which is never less than the number of
            // items the reader can yield, so it cannot overflow.
            val codes = IntArray(encoded.length)
            val reader = CodePointReader(encoded)
            // index counts decoded items and is also the position passed to the mix rule, starting
            // at 0.
            var index = 0
            while (reader.hasNext()) {
                val point = reader.next()
                // The codec is chosen per point, so the same codec turns the point into the number
                // the rule works on and turns the result back.
                val codec = CharCodec.of(point)
                codes[index] = codec.encode(mix(index, codec.decode(point)))
                index++
            }
            // Only the filled part is used; if the reader yields fewer items than the length, for
            // example 3 items from a length of 4, the entry at index 3 is ignored.
            return String(codes, 0, index)
        }

        /**
         * setAccessible lets non-public methods be called. An InvocationTargetException is
         * replaced by its cause, so callers see the called method's own exception; a null cause
         * makes the !! throw NullPointerException instead. Lookup and access errors are not
         * wrapped and pass through as they are.
         */
        private fun invokeUnwrapped(method: Method, target: Any?, vararg args: Any?): Any? {
            try {
                method.isAccessible = true
                return method.invoke(target, *args)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        }

        /**
         * Same unwrapping as invokeUnwrapped, for constructors: the constructor's own exception
         * reaches the caller.
         */
        private fun newInstanceUnwrapped(constructor: Constructor<*>, vararg args: Any?): Any? {
            try {
                constructor.isAccessible = true
                return constructor.newInstance(*args)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        }
    }

    /**
     * This declaration must stay above the init block: initializers run in textual order, so if it
     * stood below, its null would overwrite the adapter that init stores.
     */
    private var adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>? = null

    /**
     * Only the field changes; binding.flowList keeps the adapter it was given in init, while
     * bindFlows will use the new field value.
     */
    fun setAdapter(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>?) {
        this.adapter = adapter
    }

    fun getAdapter(): RecyclerView.Adapter<out RecyclerView.ViewHolder>? = adapter

    /**
     * View types 6 and 7 get a BusinessFlowAdapter, 9 and 10 get a BusinessFlowAdapter2, and every
     * other type gets none.
     */
    init {
        val created: RecyclerView.Adapter<out RecyclerView.ViewHolder>?
        if (viewType != 6 && viewType != 7) {
            if (viewType != 9 && viewType != 10) {
                // With no adapter, the list below gets a null adapter, and no text or click
                // listeners are set, because the later branch does nothing for these types.
                created = null
            } else {
                val classKey = asShort(PepperKey.value() xor (0x4de551af xor 0x5c2d2dd3 xor 0x11c868b2))
                val classStep = asShort(PepperKey.value() xor (0x71c6963f xor 0x71c683bb))
                val adapterClass = Class.forName(decodeCodePoints("") { index, code ->
                    code - (classKey xor (index * classStep))
                })
                // getConstructor needs a public no-argument constructor; the cast throws if the
                // loaded class is not a BusinessFlowAdapter2.
                val flowAdapter = newInstanceUnwrapped(adapterClass.getConstructor()) as BusinessFlowAdapter2
                // The flag is true for 9 and false for 10; it is the only difference between the
                // two types in the adapter.
                val firstType = viewType == 9
                val setterOwner = Class.forName(StringDecoder.decode("",
                    (NonceKey.value() xor (0x59a08b84 xor 0x376092d5 xor 0x913fc667.toInt())).toShort(),
                    (NonceKey.value() xor (0x3685b80e xor 0x4c3fddc5 xor 0x8545b576.toInt())).toShort()))
                val flagKey = asShort(SeedKey.value() xor (0x6101424f xor 0x06e2748c xor 0x981cc8d0.toInt()))
                val flagOffset = asShort(SeedKey.value() xor (0x30345766 xor 0xcfcba4a7.toInt()))
                // javaPrimitiveType makes the lookup match a primitive boolean parameter, not a
                // boxed Boolean.
                val flagSetter = setterOwner.getMethod(decodeCodePoints("") { index, code ->
                    flagKey + index + code - flagOffset
                }, Boolean::class.javaPrimitiveType)
                // The setter's class must be one that flowAdapter is an instance of, or invoke
                // throws IllegalArgumentException.
                invokeUnwrapped(flagSetter, flowAdapter, firstType)
                created = flowAdapter as RecyclerView.Adapter<out RecyclerView.ViewHolder>
            }
        } else {
            val classKey = asShort((0x5924d08f xor 0xa6db5090.toInt()) xor TweakKey.value())
            val adapterClass = Class.forName(decodeCodePoints("") { index, code ->
                code - (classKey + index)
            })
            val flowAdapter = newInstanceUnwrapped(adapterClass.getConstructor()) as BusinessFlowAdapter
            // The flag is true for 6 and false for 7, passed the same way as for the other adapter
            // kind.
            val firstType = viewType == 6
            val ownerKey = asShort(SaltKey.value() xor (0x22f64cd4 xor 0x3fff8963 xor 0x1d09d8ed))
            val setterOwner = Class.forName(decodeCodePoints("") { index, code ->
                ownerKey + ownerKey + index + code
            })
            val flagKey = asShort(MaskKey.value() xor (0x490d60a4 xor 0x5e0bed5d xor 0xe8f93f6d.toInt()))
            val flagSetter = setterOwner.getMethod(decodeCodePoints("") { index, code ->
                code - (flagKey + flagKey + index)
            }, Boolean::class.javaPrimitiveType)
            invokeUnwrapped(flagSetter, flowAdapter, firstType)
            created = flowAdapter as RecyclerView.Adapter<out RecyclerView.ViewHolder>
        }
        // created is assigned on every path above, so the field always holds the adapter kind that
        // matches viewType, or null.
        this.adapter = created

        val flowList = binding.flowList
        val rootClassKey = asShort((0x6e831e8c xor 0x917cb0b4.toInt()) xor NonceKey.value())
        val rootClass = Class.forName(decodeCodePoints("") { index, code ->
            (rootClassKey xor index) + code
        })
        val rootKey = 0x5d227471 xor 0xa2dde96b.toInt()
        val rootOffset = asShort(NonceKey.value() xor (0x7b442d80 xor 0x4136871a xor 0xc58d28d0.toInt()))
        val rootStep = asShort(NonceKey.value() xor rootKey)
        val rootGetter = rootClass.getMethod(decodeCodePoints("") { index, code ->
            ((index * rootStep) xor rootOffset) + code
        })
        // The context comes from the same root view that buildRoot returned, reached again through
        // its getter.
        val context: Context = (invokeUnwrapped(rootGetter, binding) as ConstraintLayout).context
        // A horizontal, non-reversed layout makes the flows scroll sideways inside the row.
        flowList.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        // The field, not the local, is attached, so both hold the same adapter after construction.
        binding.flowList.adapter = this.adapter
        // This asks the list's ancestors not to intercept touch events; Android clears the request
        // when a new gesture starts.
        binding.flowList.requestDisallowInterceptTouchEvent(true)

        if (viewType != 6 && viewType != 7) {
            if (viewType == 9 || viewType == 10) {
                // Type 9 and type 10 decode their titles with different decoders and keys.
                binding.titleText.text = if (viewType == 9) {
                    TextDecoder.decode("", (SeedKey.value() xor (0x4caef081 xor 0xb3516c15.toInt())).toShort())
                } else {
                    val titleKey = asShort(TweakKey.value() xor (0x688df87e xor 0x977236fe.toInt()))
                    decodeCodePoints("") { index, code -> code - (titleKey xor index) }
                }
                binding.subtitleText.text = if (viewType == 9) {
                    val subtitleKey = asShort(SeedKey.value() xor (0x30c5e858 xor 0x29974fe5 xor 0xe6ad7cad.toInt()))
                    val subtitleOffset = asShort(SeedKey.value() xor (0x43955d61 xor 0xbc6ae0e8.toInt()))
                    decodeCodePoints("") { index, code -> subtitleKey + index + code + subtitleOffset }
                } else {
                    val subtitleKey = asShort(PepperKey.value() xor (0x4b05d44a xor 0x207ab8cf xor 0x6b7f73e1))
                    val subtitleStep = asShort(PepperKey.value() xor (0x13dd3eb9 xor 0x4ea55878 xor 0x5d785974))
                    decodeCodePoints("") { index, code ->
                        ((subtitleKey + subtitleKey + index * subtitleStep) xor tableAt(index)) + code
                    }
                }

                // This cast matches the adapter that init created for 9 and 10.
                val flowAdapter = this.adapter as BusinessFlowAdapter2
                val handlerClass = Class.forName(StringDecoder.unmask("",
                    (TweakKey.value() xor (0x6fb22124 xor 0x030cafea xor 0x9341098c.toInt())).toShort(),
                    (TweakKey.value() xor (0x717e27e1 xor 0x8e81a4cc.toInt())).toShort()))
                // The handler's constructor is found by two parameter types, and it is then called
                // with this holder and the host in that order.
                val handlerTypes = arrayOfNulls<Class<*>>(2)
                handlerTypes[0] = Class.forName(NameDecoder.decode("",
                    (PadKey.value() xor (0x59a30010 xor 0xa65cafaf.toInt())).toShort()))
                handlerTypes[1] = Class.forName(TextDecoder.unmask("",
                    (OffsetKey.value() xor (0x1f594cb4 xor 0xe0a68802.toInt())).toShort()))
                val handlerArgs = arrayOfNulls<Any>(2)
                handlerArgs[0] = this
                handlerArgs[1] = host
                // The new handler must be both a FlowItemClickHandler and a FlowItemListener, or
                // one of the casts throws.
                val handler = (newInstanceUnwrapped(handlerClass.getDeclaredConstructor(*handlerTypes), *handlerArgs)
                        as FlowItemClickHandler) as FlowItemListener
                val listenerOwner = Class.forName(StringDecoder.unscramble("",
                    (SeedKey.value() xor (0x33926fa3 xor 0xcc6ddf26.toInt())).toShort(),
                    (SeedKey.value() xor (0x6cd68fae xor 0x932919ee.toInt())).toShort()))
                val listenerTypes = arrayOfNulls<Class<*>>(1)
                val listenerTypeKey = asShort(MaskKey.value() xor (0x059e645c xor 0xfa61ae2c.toInt()))
                listenerTypes[0] = Class.forName(decodeCodePoints("") { index, code ->
                    code - ((listenerTypeKey + index) xor tableAt(index))
                })
                val setterKey = asShort(NonceKey.value() xor (0x7ffe5fd4 xor 0x6c7ac975 xor 0xec7b2b88.toInt()))
                val setterStep = asShort(NonceKey.value() xor (0x794e96db xor 0x53f707d4 xor 0xd5460b01.toInt()))
                // The setter takes one parameter of the decoded type and is called on the adapter
                // with the handler.
                val listenerSetter = listenerOwner.getMethod(decodeCodePoints("") { index, code ->
                    code - (setterKey xor (index * setterStep))
                }, *listenerTypes)
                invokeUnwrapped(listenerSetter, flowAdapter, handler)

                // On every click the owner class and method are looked up again; nothing is cached
                // between clicks.
                binding.actionView.setOnClickListener { view ->
                    val ownerSeed = OffsetKey.value() xor 0x9ee82719.toInt()
                    val ownerKey = asShort(PadKey.value() xor ownerSeed)
                    val ownerStep = asShort(PadKey.value() xor (0x3b8f4701 xor 0x4de8cd1d xor 0x89984a92.toInt()))
                    val ownerClass = Class.forName(decodeCodePoints("") { index, code ->
                        ((ownerKey + ownerKey + index * ownerStep) xor tableAt(index)) + code
                    })
                    // The array size is derived from PepperKey and must come out as three, since
                    // slots 0 to 2 are filled and three arguments are passed.
                    val actionTypes = arrayOfNulls<Class<*>>(PepperKey.value() xor 0x207833a2)
                    actionTypes[0] = Int::class.javaPrimitiveType
                    val hostTypeKey = NonceKey.value() xor (0x58c489fc xor 0x3e9ef110)
                    actionTypes[1] = Class.forName(LabelDecoder.decode("", (hostTypeKey xor PadKey.value()).toShort()))
                    val typeSeed = TweakKey.value()
                    val typeStep = TweakKey.value() xor 0x950851b1.toInt()
                    actionTypes[2] = Class.forName(StringDecoder.unmask("",
                        (MaskKey.value() xor (typeSeed xor 0x95082538.toInt())).toShort(),
                        (MaskKey.value() xor typeStep).toShort()))
                    val actionArgs = arrayOfNulls<Any>(3)
                    actionArgs[0] = viewType
                    actionArgs[1] = host
                    actionArgs[2] = view
                    val actionKey = asShort(MaskKey.value() xor (0x12047d37 xor 0x0763614b xor 0xea989893.toInt()))
                    // getDeclaredMethod finds only methods declared on the owner class itself,
                    // private ones included, with exactly the parameters int, host type and view
                    // type.
                    val action = ownerClass.getDeclaredMethod(decodeCodePoints("") { index, code ->
                        actionKey + index + code
                    }, *actionTypes)
                    // The null target means the method is static; it receives the row's view type,
                    // the host and the clicked view.
                    invokeUnwrapped(action, null, *actionArgs)
                }
            }
        } else {
            // Types 6 and 7 take the same steps as 9 and 10, but with the other adapter kind and
            // handler class.
            binding.titleText.text = if (viewType == 6) {
                val titleKey = asShort(SeedKey.value() xor (0x432dfc55 xor 0x703b41d0 xor 0xcce916f4.toInt()))
                val titleOffset = asShort(SeedKey.value() xor (0x55f6949f xor 0xaa096290.toInt()))
                decodeCodePoints("") { index, code -> code - (titleKey + index) + titleOffset }
            } else {
                val titleKey = asShort(PadKey.value() xor (0x5537df43 xor 0xaac8463c.toInt()))
                val titleOffset = asShort(PadKey.value() xor (0x274f836a xor 0x58a8edd7 xor 0x80188890.toInt()))
                decodeCodePoints("") { index, code -> titleKey + index + code - titleOffset }
            }
            binding.subtitleText.text = if (viewType == 6) {
                TokenDecoder.decode("", (OffsetKey.value() xor (0x0355ecc5 xor 0x4d8afbe9 xor 0xb1209937.toInt())).toShort())
            } else {
                LabelDecoder.unmask("", (OffsetKey.value() xor (0x0da65e86 xor 0x16633b88 xor 0xe43aec3e.toInt())).toShort())
            }

            // This cast matches the BusinessFlowAdapter that init created for 6 and 7.
            val flowAdapter = this.adapter as BusinessFlowAdapter
            val handlerClass = Class.forName(NameDecoder.unmask("",
                (NonceKey.value() xor (0x1d4ac214 xor 0x76044cb9 xor 0x94b148ac.toInt())).toShort()))
            val handlerTypes = arrayOfNulls<Class<*>>(2)
            val holderTypeKey = asShort(PepperKey.value() xor (0x731160f4 xor 0x32c2ce24 xor 0x41d3b085))
            val holderTypeStep = asShort(PepperKey.value() xor (0x2e5e74ea xor 0x2abe27fa xor 0x04e0756b))
            handlerTypes[0] = Class.forName(decodeCodePoints("") { index, code ->
                ((index * holderTypeStep) xor holderTypeKey) + code
            })
            val hostTypeKey = asShort(NonceKey.value() xor (0x1ebcbb23 xor 0x0bb79acc xor 0xeaf4a767.toInt()))
            handlerTypes[1] = Class.forName(decodeCodePoints("") { index, code ->
                code - (hostTypeKey + hostTypeKey + hostTypeKey + index)
            })
            val handlerArgs = arrayOfNulls<Any>(2)
            handlerArgs[0] = this
            handlerArgs[1] = host
            // The handler is built from this holder and the host, in the order of the two
            // parameter types above.
            val handler = newInstanceUnwrapped(handlerClass.getDeclaredConstructor(*handlerTypes), *handlerArgs)
                    as BusinessItemClickHandler
            val listenerOwnerKey = asShort(NonceKey.value() xor (0x0f6ae8d4 xor 0x62c24d9d xor 0x92573f3d.toInt()))
            val listenerOwner = Class.forName(decodeCodePoints("") { index, code ->
                code - (index xor listenerOwnerKey)
            })
            val listenerTypes = arrayOfNulls<Class<*>>(1)
            val listenerTypeKey = asShort(SeedKey.value() xor (0x41a7b213 xor 0x03d66919 xor 0xbd8e1822.toInt()))
            val listenerTypeOffset = asShort(SeedKey.value() xor (0x6554d2f4 xor 0x9aab5923.toInt()))
            listenerTypes[0] = Class.forName(decodeCodePoints("") { index, code ->
                listenerTypeKey + index + code + listenerTypeOffset
            })
            val setterKey = asShort(SaltKey.value() xor (0x65f0db44 xor 0x3a1b88bd xor 0x5feb09b0))
            val setterStep = asShort(SaltKey.value() xor (0x77f55a4c xor 0x77f502ac))
            val listenerSetter = listenerOwner.getMethod(decodeCodePoints("") { index, code ->
                (tableAt(index) xor (setterKey + setterKey + index * setterStep)) + code
            }, *listenerTypes)
            // The handler is given to the adapter through the one-parameter setter, as in the
            // other branch.
            invokeUnwrapped(listenerSetter, flowAdapter, handler)

            binding.actionView.setOnClickListener { view ->
                val ownerKey = MaskKey.value() xor (0x5d4b87dd xor 0xe6351e61.toInt())
                val ownerSeed = SaltKey.value()
                val ownerStep = 0x13023eb7 xor 0x6a195ff9
                val ownerClass = Class.forName(TokenDecoder.unscramble("",
                    (ownerKey xor SaltKey.value()).toShort(),
                    (SaltKey.value() xor (ownerStep xor ownerSeed)).toShort()))
                // Here the size is fixed at three, but the argument array below takes its size
                // from PepperKey and must also be three.
                val actionTypes = arrayOfNulls<Class<*>>(3)
                actionTypes[0] = Int::class.javaPrimitiveType
                actionTypes[1] = Class.forName(TextDecoder.decode("",
                    (TweakKey.value() xor (0x65e552d7 xor 0x9a1af9e7.toInt())).toShort()))
                // viewIndex is derived from SeedKey and must come out as 2, the one slot not yet
                // filled, or the lookup gets a null type.
                val viewIndex = SeedKey.value() xor (0x56a6f3cc xor 0x171a7db9)
                val saltMix = SaltKey.value() xor 0x86e4e110.toInt()
                val viewTypeKey = asShort(TweakKey.value() xor saltMix)
                actionTypes[viewIndex] = Class.forName(decodeCodePoints("") { index, code ->
                    code - (viewTypeKey xor index)
                })
                val actionArgs = arrayOfNulls<Any>(PepperKey.value() xor 0x207833a2)
                actionArgs[0] = viewType
                actionArgs[1] = host
                actionArgs[2] = view
                val nameKey = (PadKey.value() xor (0x42f12834 xor 0xbd0ed565.toInt())).toShort()
                val nameStep = (PadKey.value() xor (0x07506757 xor 0xf8afd09a.toInt())).toShort()
                val action = ownerClass.getDeclaredMethod(NameDecoder.unscramble("", nameKey, nameStep), *actionTypes)
                // As in the other listener, a static declared method is called with the view type,
                // the host and the clicked view.
                invokeUnwrapped(action, null, *actionArgs)
            }
        }
    }

    /**
     * Passes the items to the adapter made in init through a one-parameter method found by
     * reflection. A view type that matches neither branch returns without doing anything.
     */
    @Throws(Throwable::class)
    fun bindFlows(items: List<BusinessFlow>, viewType: Int) {

        // Control reaches the BusinessFlowAdapter path at the end of this method only when
        // viewType equals this derived value or 7; other values either take the inner branch or
        // return.
        if (viewType != (TweakKey.value() xor 0x6af7b658)) {
            if (viewType != 7) {
                if (viewType != (TweakKey.value() xor (0x17373978 xor 0x7dc08f2f)) &&
                    viewType != (MaskKey.value() xor 0xbb7e9a28.toInt())
                ) {
                    return
                }
                // This throws if adapter is null or is the other kind, for example on a holder
                // built with type 6.
                val flowAdapter = adapter as BusinessFlowAdapter2
                val ownerKey = PepperKey.value() xor (0x42a9354a xor 0x9d2ea957.toInt())
                val ownerClass = Class.forName(NameDecoder.decode("", (SeedKey.value() xor ownerKey).toShort()))
                val itemTypes = arrayOfNulls<Class<*>>(1)
                itemTypes[0] = Class.forName(TextDecoder.unmask("",
                    (NonceKey.value() xor (0x54bffbeb xor 0x29556305 xor 0x82154ef1.toInt())).toShort()))
                val addKeySeed = PadKey.value()
                val addStepSeed = PadKey.value()
                // The method name is unscrambled with two keys, both taken from PadKey, and the
                // lookup matches the single item type.
                val submit = ownerClass.getMethod(StringDecoder.unscramble("",
                    (addStepSeed xor (0x295808aa xor 0x5b8cc758 xor 0x8d2b0825.toInt())).toShort(),
                    (PadKey.value() xor (addKeySeed xor 0xb6e15bcb.toInt())).toShort()), *itemTypes)
                // The whole list is passed as one argument.
                invokeUnwrapped(submit, flowAdapter, items)
                return
            }
        }

        // This throws if adapter is null or is a BusinessFlowAdapter2, so the holder must have
        // been built with type 6 or 7.
        val flowAdapter = adapter as BusinessFlowAdapter
        val ownerMix = MaskKey.value() xor (0x2de4d2f4 xor 0x969a7b40.toInt())
        val ownerStepMix = SaltKey.value() xor 0x791b7efe
        val ownerKey = asShort(SaltKey.value() xor ownerMix)
        val ownerStep = asShort(SaltKey.value() xor ownerStepMix)
        val ownerClass = Class.forName(decodeCodePoints("") { index, code ->
            code - (ownerKey xor (index * ownerStep))
        })
        val itemTypes = arrayOfNulls<Class<*>>(1)
        itemTypes[0] = Class.forName(StringDecoder.decode("",
            (PadKey.value() xor (0x4e516029 xor 0x1218968c xor 0xa3b65449.toInt())).toShort(),
            (PadKey.value() xor (0x312ee133 xor 0xced10110.toInt())).toShort()))
        val nameKey = asShort(OffsetKey.value() xor (0x03e53635 xor 0x404ba358 xor 0xbc511d40.toInt()))
        val nameOffset = asShort(OffsetKey.value() xor (0x70534ac5 xor 0x8faca172.toInt()))
        // The method name is rebuilt by adding nameKey and the index to each character and
        // subtracting nameOffset.
        val add = ownerClass.getMethod(decodeCodePoints("") { index, code ->
            nameKey + index + code - nameOffset
        }, *itemTypes)
        // The items go to the adapter as one argument; whatever the method returns is discarded.
        invokeUnwrapped(add, flowAdapter, items)
    }
}
