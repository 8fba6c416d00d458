/*
 * A RelativeLayout that shows a ViewPager banner with two arrow views and a counter, and builds
 * most of its collaborators by reflection. Class and method names come from cipher and decode
 * helpers keyed with seed values, are resolved with Class.forName, and run through the unwrapping
 * helpers at the end. The constructor inflates the views, tries to replace a private pager field
 * with a new scroller object, and creates and configures an auto-scroll controller. bindData
 * builds the adapter once and attaches the swipe and touch listeners. checkAutoScroll,
 * pauseAutoScroll, updatePosition and release act on the controller and adapter fields, and
 * release nulls both so later calls skip them.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Interpolator
import android.widget.RelativeLayout
import androidx.viewpager.widget.ViewPager
import kotlin.jvm.internal.Ref
import tw.com.eldevan.www.familymark.api.family.response.BannerData
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

class BannerView : RelativeLayout {
    companion object {
        /**
         * javaClass inside the companion object resolves to the companion's own class, so this is
         * that class's simple name.
         */
        private val TAG = javaClass.simpleName
        /**
         * Passed as the single Long argument to the controller setup call at the end of the
         * constructor.
         */
        private const val TIMEOUT_SECONDS = 3600L
        /**
         * Passed as the single Int argument to a method on the scroller object before that object
         * is stored in the pager.
         */
        private const val PAGE_DELAY_MS = 500

        /**
         * getBinding returns the pager adapter field, while getViewBinding returns the inflated
         * views; go by the return types, not the names.
         */
        @JvmStatic fun getBinding(view: BannerView): BannerPagerAdapter? = view.adapter
        @JvmStatic fun getViewBinding(view: BannerView): BannerViews = view.binding
        @JvmStatic fun getListener(view: BannerView): BannerTapListener? = view.listener
        @JvmStatic fun getLogTag(): String = TAG
    }

    private var listener: BannerTapListener? = null
    /**
     * Set by bindData only when its position is zero or more, and by updatePosition; shown
     * one-based in the counter.
     */
    private var currentPosition = 0
    /**
     * Created in the constructor and nulled by release; checkAutoScroll and pauseAutoScroll do
     * nothing while it is null.
     */
    private var controller: AutoScrollHandler? = null
    private var binding: BannerViews
    /**
     * Set on the first bindData call and reset by no shown code, so each instance binds data at
     * most once, even after release.
     */
    private var dataLoaded = false
    /**
     * Only stored and returned by the setter and getter; no other shown code reads it.
     */
    private var autoScroll: Boolean = false
    /**
     * Null until bindData receives a non-empty list, and null again after release; updatePosition
     * skips its adapter call while null.
     */
    private var adapter: BannerPagerAdapter? = null
    /**
     * Stays 0 until bindData gets banners; the arrow click handler changes pages only when it is
     * above 1.
     */
    private var itemCount: Int = 0
    /**
     * Holds the constructor's context; the inflater below uses View.getContext() instead, and
     * bindData passes this field to the adapter.
     */
    private var context: Context
    /**
     * True after bindData binds exactly one banner; checkAutoScroll then never makes its second
     * controller call.
     */
    private var singleItem: Boolean = false

    /**
     * Delegates with no attributes and a zero default style.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Order matters: binding must be assigned before the arrow listeners and the pager are
     * touched, and the controller is built from the pager the binding holds.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        this.context = context

        // the binding comes from a static factory that is looked up by reflection
        val inflater = LayoutInflater.from(getContext())
        val bindingClass = Class.forName(
            GammaCipher.rotate("", (0x0b48354f xor 0xf4b7b4e3.toInt() xor BetaSeed.value()).toShort())
        )
        // The array size is computed from seed values; it must hold the three slots filled below,
        // at index 0, index 1 and a computed index, matching the three inflate arguments.
        val inflateTypes = arrayOfNulls<Class<*>>(GammaSeed.value() xor 0x7e01fd5d xor 0x071a89ce)
        val firstTypeKey = ZetaSeed.value() xor 0x95081b79.toInt()
        val firstTypeMask = EpsilonSeed.value() xor 0x665a2b50
        inflateTypes[0] = Class.forName(
            BetaCipher.shift(
                "",
                (EtaSeed.value() xor firstTypeKey).toShort(),
                (EtaSeed.value() xor firstTypeMask).toShort()
            )
        )
        inflateTypes[1] = Class.forName(
            DeltaCipher.shift("", (EtaSeed.value() xor 0x71ae4946 xor 0x8e51bc00.toInt()).toShort())
        )
        // This computed index must equal the one used for the true argument in inflateArgs, so
        // each type lines up with its value.
        inflateTypes[DeltaSeed.value() xor 0x230e59c7 xor 0x62b2d7b2] = Boolean::class.javaPrimitiveType
        val inflateArgs = arrayOfNulls<Any>(ThetaSeed.value() xor 0x715e3511 xor 0x10499973)
        inflateArgs[0] = inflater
        inflateArgs[1] = this
        inflateArgs[DeltaSeed.value() xor 0x4169604d xor 0x00d5ee38] = true
        val inflateKey = (GammaSeed.value() xor 0x86e48bb3.toInt() xor DeltaSeed.value()).toShort().toInt()
        // Each decoded code point has the key xor its index subtracted from it.
        val inflateName = decode("") { code, index -> code - (inflateKey xor index) }
        // A null target means the resolved method is invoked statically; the result must be a
        // BannerViews or the cast throws.
        binding = bindingClass.getDeclaredMethod(inflateName, *inflateTypes)
            .invokeUnwrapped(null, *inflateArgs) as BannerViews

        // Reading clickListener here forces its lazy creation, so both arrows share one listener
        // instance.
        binding.leftArrow.setOnClickListener(clickListener)
        binding.rightArrow.setOnClickListener(clickListener)

        // replaces a private ViewPager field through reflection; a failure is only reported
        val fieldName = DeltaCipher.mirror("", (0x4e26e41c xor 0x4e26f602 xor AlphaSeed.value()).toShort())
        try {
            // getDeclaredField looks only at fields declared by ViewPager itself, not by its
            // superclasses or subclasses.
            val pagerField = ViewPager::class.java.getDeclaredField(fieldName)
            pagerField.isAccessible = true
            val pagerContext = binding.pager.context
            val interpolator: Interpolator = AccelerateInterpolator()
            val scrollerKey = (EtaSeed.value() xor 0x05c86931 xor 0xfa37c751.toInt()).toShort().toInt()
            // KeyTable is indexed with index modulo its size, so the table's values repeat for
            // names longer than the table.
            val scrollerClass = Class.forName(decode("") { code, index ->
                code - ((scrollerKey + index) xor KeyTable.table[index % KeyTable.table.size].toInt())
            })
            val scrollerTypes = arrayOfNulls<Class<*>>(2)
            val contextTypeKey =
                (AlphaSeed.value() xor 0x7c5029b8 xor 0x6580ed36 xor 0x19d0d89a).toShort().toInt()
            val contextTypeStep = (AlphaSeed.value() xor 0x1246731d xor 0x12461644).toShort().toInt()
            scrollerTypes[0] = Class.forName(decode("") { code, index ->
                code - (contextTypeKey xor index * contextTypeStep)
            })
            val interpolatorTypeKey =
                (GammaSeed.value() xor 0x33726dd1 xor 0x4462b9ce xor 0x7710be1b).toShort().toInt()
            val interpolatorTypeMask =
                (GammaSeed.value() xor 0x1e21737c xor 0x3092d77e xor 0x2eb3cfcb).toShort().toInt()
            scrollerTypes[1] = Class.forName(decode("") { code, index ->
                code - (interpolatorTypeKey + index) + interpolatorTypeMask
            })
            // The constructor types must match the two arguments passed here: the pager's context
            // and the AccelerateInterpolator.
            val scroller = scrollerClass.getConstructor(*scrollerTypes)
                .newInstanceUnwrapped(pagerContext, interpolator) as BannerScroller
            val scrollerMethodClass = Class.forName(
                BetaCipher.fold(
                    "",
                    (0x183593e2 xor 0x474b928b xor 0xa081b72c.toInt() xor DeltaSeed.value()).toShort(),
                    (DeltaSeed.value() xor 0x2b4950bc xor 0x4b405386 xor 0x9ff6daf1.toInt()).toShort()
                )
            )
            val methodKey = (ZetaSeed.value() xor 0x1269389d xor 0xed96c55b.toInt()).toShort().toInt()
            val methodName = decode("") { code, index -> code - (methodKey + index) }
            // getMethod finds only public methods, here one with a single primitive int parameter,
            // invoked on the new scroller.
            scrollerMethodClass.getMethod(methodName, Int::class.javaPrimitiveType)
                .invokeUnwrapped(scroller, PAGE_DELAY_MS)
            // The field is written only after every lookup and call above succeeds; any exception
            // leaves the pager's existing field value in place.
            pagerField.set(binding.pager, scroller)
        } catch (e: Exception) {
            // The exception's toString text, together with TAG, becomes the two arguments of a
            // static call on a resolved class.
            val message = e.toString()
            val reportKey = (0x61497a3d xor 0x9eb6ecaa.toInt() xor ThetaSeed.value()).toShort().toInt()
            val reportClass = Class.forName(decode("") { code, index -> code - (reportKey + reportKey + index) })
            val reportTypes = arrayOfNulls<Class<*>>(2)
            val tagTypeKey =
                (AlphaSeed.value() xor 0x25a73fbd xor 0x16991a33 xor 0x333e2712).toShort().toInt()
            reportTypes[0] = Class.forName(decode("") { code, index -> (tagTypeKey xor index) + code })
            reportTypes[1] = Class.forName(
                BetaCipher.shift(
                    "",
                    (0x74b56c8a xor 0x8b4a94a3.toInt() xor ZetaSeed.value()).toShort(),
                    (ZetaSeed.value() xor 0x5505a49b xor 0xaafa4de4.toInt()).toShort()
                )
            )
            val reportName =
                DeltaCipher.shift("", (DeltaSeed.value() xor 0x18384a13 xor 0xe7c7bb0b.toInt()).toShort())
            // A failure inside this handler is not caught and propagates out of the constructor.
            reportClass.getDeclaredMethod(reportName, *reportTypes).invokeUnwrapped(null, TAG, message)
        }

        val pager = binding.pager
        val controllerClass = Class.forName(
            GammaCipher.shift(
                "",
                (BetaSeed.value() xor 0x4453df42 xor 0xbbac29de.toInt()).toShort(),
                (BetaSeed.value() xor 0x4c932727 xor 0xb36cb37b.toInt()).toShort()
            )
        )
        val pagerTypeKey =
            (ZetaSeed.value() xor 0x0cb1eb7b xor 0x5143d5f3 xor 0xa20deea6.toInt()).toShort().toInt()
        val pagerTypeStep = (ZetaSeed.value() xor 0x44450896 xor 0xbbbafe75.toInt()).toShort().toInt()
        val pagerType = Class.forName(decode("") { code, index ->
            (KeyTable.table[index % KeyTable.table.size].toInt() xor
                    (pagerTypeKey + pagerTypeKey + index * pagerTypeStep)) + code
        })
        // The controller class must have a public constructor taking the resolved pager type; the
        // view's pager is its only argument.
        controller = controllerClass.getConstructor(pagerType).newInstanceUnwrapped(pager) as AutoScrollHandler
        // Captured as a non-null local so the setup call below needs no further null check.
        val createdController = controller!!
        val setupKey = (AlphaSeed.value() xor 0x12917033 xor 0x1291271f).toShort().toInt()
        val setupClass = Class.forName(decode("") { code, index ->
            ((setupKey + setupKey + index) xor KeyTable.table[index % KeyTable.table.size].toInt()) + code
        })
        val setupNameKey = (GammaSeed.value() xor 0x5fbfed83 xor 0x5fbfc319).toShort().toInt()
        val setupNameMask =
            (0x0d9923f9 xor 0x0a4fd793 xor 0x07d6e278 xor GammaSeed.value()).toShort().toInt()
        val setupName = decode("") { code, index -> code - (setupNameKey + index) - setupNameMask }
        // A public method with one primitive long parameter is invoked on the controller with
        // TIMEOUT_SECONDS.
        setupClass.getMethod(setupName, Long::class.javaPrimitiveType)
            .invokeUnwrapped(createdController, TIMEOUT_SECONDS)
    }

    fun setListener(listener: BannerTapListener) {
        this.listener = listener
    }

    fun setAutoScroll(autoScroll: Boolean) {
        this.autoScroll = autoScroll
    }

    fun isAutoScroll(): Boolean {
        return autoScroll
    }

    /**
     * On ACTION_UP one public no-argument method of a resolved class runs on this view; on
     * ACTION_DOWN and ACTION_MOVE another one runs. Other actions make no call, a null event
     * throws at the !!, and returning false leaves the pager's own touch handling intact.
     */
    private val touchListener by lazy {
        return@lazy object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                when (event!!.action) {
                    MotionEvent.ACTION_UP -> {
                        val targetClass = Class.forName(
                            BetaCipher.rotate(
                                "",
                                (0x6d33d4da xor 0x5bce6837 xor 0x36fdf6e8 xor GammaSeed.value()).toShort()
                            )
                        )
                        val nameMask = GammaSeed.value() xor 0x6a5a74b1 xor 0xecbebcb9.toInt()
                        val methodName = GammaCipher.shift(
                            "",
                            (BetaSeed.value() xor 0x18fbc7ab xor 0xe7046d0b.toInt()).toShort(),
                            (BetaSeed.value() xor nameMask).toShort()
                        )
                        // getMethod with no parameter types resolves a public no-argument method,
                        // invoked with this view as target.
                        targetClass.getMethod(methodName).invokeUnwrapped(this@BannerView)
                    }
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                        val targetClass = Class.forName(
                            DeltaCipher.rotate(
                                "",
                                (DeltaSeed.value() xor 0x3be9b50c xor 0xc416381f.toInt()).toShort(),
                                (DeltaSeed.value() xor 0x4e3b8a3a xor 0x2d5875dc xor 0x9c9c1e1e.toInt()).toShort()
                            )
                        )
                        val nameKey =
                            (EtaSeed.value() xor 0xbb7ef419.toInt() xor GammaSeed.value()).toShort().toInt()
                        val methodName = decode("") { code, index ->
                            ((nameKey + nameKey + index) xor KeyTable.table[index % KeyTable.table.size].toInt()) + code
                        }
                        targetClass.getMethod(methodName).invokeUnwrapped(this@BannerView)
                    }
                }
                return false
            }
        }
    }

    private val swipeListener by lazy {
        // A mutable int holder starting at -1; it is passed by reference, so the listener can read
        // and update the same value across callbacks.
        val lastPosition = Ref.IntRef()
        lastPosition.element = -1
        val classKeyMask = ZetaSeed.value() xor 0x195148a3 xor 0x8c596696.toInt()
        val classStepMask = DeltaSeed.value() xor 0xbe435e41.toInt()
        val classKey = (DeltaSeed.value() xor classKeyMask).toShort().toInt()
        val classStep = (DeltaSeed.value() xor classStepMask).toShort().toInt()
        // Each decoded code point has index times classStep, xored with classKey, subtracted from
        // it.
        val listenerClass = Class.forName(decode("") { code, index -> code - (index * classStep xor classKey) })
        val listenerTypes = arrayOfNulls<Class<*>>(2)
        val ownerTypeKey = ZetaSeed.value() xor 0x29478a6e xor 0xbc4f8f01.toInt()
        val ownerTypeMask = DeltaSeed.value() xor 0xbe43597e.toInt()
        listenerTypes[0] = Class.forName(
            AlphaCipher.fold(
                "",
                (EtaSeed.value() xor ownerTypeKey).toShort(),
                (EtaSeed.value() xor ownerTypeMask).toShort()
            )
        )
        val refTypeMask = 0x4f0bbe22 xor 0x35d2cbdf xor 0x8526fbb2.toInt()
        val refOffsetMask = AlphaSeed.value() xor 0xdf8789a9.toInt()
        val refShift = (EpsilonSeed.value() xor refTypeMask).toShort().toInt()
        val refOffset = (EpsilonSeed.value() xor refOffsetMask).toShort().toInt()
        listenerTypes[1] = Class.forName(decode("") { code, index -> refShift + index + code - refOffset })
        // The listener's constructor receives this view and the shared holder, and the result must
        // be a BannerPageChangeListener.
        listenerClass.getConstructor(*listenerTypes)
            .newInstanceUnwrapped(this@BannerView, lastPosition) as BannerPageChangeListener
    }

    /**
     * This one object is cast to BannerItemCallback here and to OnBannerItemListener in bindData,
     * so it must implement both.
     */
    private val pageListener by lazy {
        val classKey = (EtaSeed.value() xor 0x458597fb xor 0xba7a5cc9.toInt()).toShort().toInt()
        val callbackClass = Class.forName(decode("") { code, index -> classKey + index + code })
        val ownerKey = (ZetaSeed.value() xor 0x020f05ad xor 0x48031323 xor 0xb5f3ccd3.toInt()).toShort().toInt()
        val ownerType = Class.forName(decode("") { code, index -> ownerKey + ownerKey + ownerKey + index + code })
        callbackClass.getConstructor(ownerType).newInstanceUnwrapped(this@BannerView) as BannerItemCallback
    }

    /**
     * Each click runs a no-argument method on this view, may move the pager, then runs a second
     * no-argument method on this view.
     */
    private val clickListener by lazy {
        return@lazy View.OnClickListener { v ->
            val beforeKeyMask = BetaSeed.value() xor 0x611f35b1 xor 0xd7fe41bc.toInt()
            val beforeKey = (EtaSeed.value() xor beforeKeyMask).toShort().toInt()
            val beforeClass = Class.forName(decode("") { code, index -> (index xor beforeKey) + code })
            val beforeNameMask = DeltaSeed.value() xor 0xbe430ad0.toInt()
            val beforeName = BetaCipher.shift(
                "",
                (DeltaSeed.value() xor beforeNameMask).toShort(),
                (DeltaSeed.value() xor 0x3b2d0f3a xor 0xc4d2809f.toInt()).toShort()
            )
            beforeClass.getMethod(beforeName).invokeUnwrapped(this@BannerView)

            // With one banner, or before bindData has stored a count, only the two surrounding
            // calls run and the page stays put.
            if (itemCount > 1) {
                // The two constant ids send the pager to item 0 or item 2, the neighbours of item
                // 1 that bindData selects; other ids leave the page unchanged.
                if (v.id == 0x7f0a052f) {
                    binding.pager.currentItem = 0
                } else if (v.id == 0x7f0a0530) {
                    binding.pager.currentItem = 2
                }
            }

            val afterKey =
                (ZetaSeed.value() xor 0x1d842df4 xor 0x4c79617b xor 0xae02f6ae.toInt()).toShort().toInt()
            val afterClass = Class.forName(decode("") { code, index ->
                code - (afterKey + afterKey + afterKey + index)
            })
            val afterNameKey =
                (BetaSeed.value() xor 0x12abe1b0 xor 0x771a7e70 xor 0x9a4e1ecf.toInt()).toShort().toInt()
            val afterName = decode("") { code, index -> code - (afterNameKey xor index) }
            afterClass.getMethod(afterName).invokeUnwrapped(this@BannerView)
        }
    }

    /**
     * Runs only on its first call; position goes to the adapter unchanged and to currentPosition
     * only when it is not negative.
     */
    fun bindData(banners: List<BannerData>?, position: Int) {
        if (dataLoaded) return
        dataLoaded = true

        // Example: position -1 leaves currentPosition at its previous value, often 0, while the
        // adapter still receives -1.
        if (position >= 0) {
            currentPosition = position
        }

        // One computed visibility value is used in every empty-list and single-banner branch
        // below, for the pager, both arrows and the counter.
        val emptyVisibility = DeltaSeed.value() xor 0x41bc8e73
        // For a null or empty list only these visibilities change; itemCount stays 0, no adapter
        // is built, and because dataLoaded is already true a later call with data returns at once.
        if (banners.isNullOrEmpty()) {
            binding.pager.visibility = emptyVisibility
            binding.leftArrow.visibility = emptyVisibility
            binding.rightArrow.visibility = emptyVisibility
        } else {
            binding.pager.visibility = VISIBLE
            // Only a single banner changes the arrows; with two or more, their visibility is left
            // as it was.
            if (banners.size == 1) {
                binding.leftArrow.visibility = emptyVisibility
                binding.rightArrow.visibility = emptyVisibility
            }
        }

        if (!banners.isNullOrEmpty()) {
            itemCount = banners.size
            val adapterContext = context
            val itemListener = pageListener as OnBannerItemListener
            val adapterClass = Class.forName(
                DeltaCipher.rotate(
                    "",
                    (ThetaSeed.value() xor 0x30375f7b xor 0x3405b97d xor 0xfbcd0f58.toInt()).toShort(),
                    (ThetaSeed.value() xor 0x062b1e81 xor 0xf9d4875f.toInt()).toShort()
                )
            )
            val adapterTypes = arrayOfNulls<Class<*>>(4)
            adapterTypes[0] = Class.forName(
                EpsilonCipher.rotate(
                    "",
                    (ThetaSeed.value() xor 0x441907c0 xor 0x13bb5572 xor 0xa85dbcd1.toInt()).toShort()
                )
            )
            val listenerTypeMask = 0x20373463 xor 0x62ef306a xor 0xbd27c6a0.toInt()
            adapterTypes[1] = Class.forName(
                AlphaCipher.shift(
                    "",
                    (ThetaSeed.value() xor listenerTypeMask).toShort(),
                    (ThetaSeed.value() xor 0x606ac9ce xor 0x9f950c39.toInt()).toShort()
                )
            )
            val listTypeKey = (BetaSeed.value() xor 0x1a5b7a75 xor 0xe5a4ea16.toInt()).toShort().toInt()
            adapterTypes[2] = Class.forName(decode("") { code, index -> listTypeKey + index + code })
            adapterTypes[3] = Int::class.javaPrimitiveType
            // The adapter constructor takes context, item listener, banner list and position, in
            // that order.
            adapter = adapterClass.getConstructor(*adapterTypes)
                .newInstanceUnwrapped(adapterContext, itemListener, banners, position) as BannerPagerAdapter

            binding.pager.adapter = adapter
            // The swipe and touch listeners are attached before currentItem is set to 1, so the
            // move to item 1 happens with them in place.
            binding.pager.addOnPageChangeListener(swipeListener)
            binding.pager.setOnTouchListener(touchListener)
            binding.pager.currentItem = 1

            if (banners.size > 1) {
                singleItem = false
                binding.counter.visibility = View.VISIBLE
                val separatorKey =
                    (ThetaSeed.value() xor 0x3f46cd71 xor 0xc0b924e5.toInt()).toShort().toInt()
                val separator = decode("") { code, index -> code - (separatorKey + index) }
                // Example: currentPosition 2 and itemCount 5 give "3", then the decoded separator,
                // then "5".
                binding.counter.text = "${currentPosition + 1}$separator$itemCount"
                val targetKey = (0x10a1eb04 xor 0xef5e1cdd.toInt() xor EtaSeed.value()).toShort().toInt()
                val targetClass = Class.forName(decode("") { code, index -> targetKey + targetKey + index + code })
                val methodName =
                    EpsilonCipher.shift("", (0x722bcef3 xor 0x8dd45043.toInt() xor ThetaSeed.value()).toShort())
                // A public no-argument method is invoked with this view as target when there are
                // two or more banners.
                targetClass.getMethod(methodName).invokeUnwrapped(this)
            } else {
                binding.counter.visibility = emptyVisibility
                singleItem = true
                val targetClass = Class.forName(
                    AlphaCipher.fold(
                        "",
                        (0x10f3b5c9 xor 0xef0c44c5.toInt() xor DeltaSeed.value()).toShort(),
                        (DeltaSeed.value() xor 0x4d5367ce xor 0x4e8e00e6 xor 0xfc2288dc.toInt()).toShort()
                    )
                )
                val nameKey =
                    (GammaSeed.value() xor 0x2529111c xor 0x135ecc98 xor 0x36778e37).toShort().toInt()
                val nameOffset = (GammaSeed.value() xor 0x37155fb1 xor 0x371520e8).toShort().toInt()
                val methodName = decode("") { code, index -> nameKey + index + code - nameOffset }
                // The single-banner case invokes a different no-argument method on this view after
                // hiding the counter.
                targetClass.getMethod(methodName).invokeUnwrapped(this)
            }
        }
    }

    /**
     * Sets the pager's visibility to a value computed from a seed; the arrows and counter are not
     * touched.
     */
    fun showPager() {
        binding.pager.visibility = GammaSeed.value() xor 0x791b7494
    }

    /**
     * currentPosition is updated even when no adapter exists; the adapter call only happens after
     * bindData has built one and before release clears it.
     */
    fun updatePosition(position: Int) {
        currentPosition = position
        val currentAdapter = adapter
        if (currentAdapter != null) {
            val pager = binding.pager
            val classKeyMask = AlphaSeed.value() xor 0xdf87d60d.toInt()
            val classMask = 0x14ac3bdf xor 0x92489527.toInt() xor GammaSeed.value()
            val adapterClass = Class.forName(
                BetaCipher.shift(
                    "",
                    (DeltaSeed.value() xor classKeyMask).toShort(),
                    (DeltaSeed.value() xor classMask).toShort()
                )
            )
            val types = arrayOfNulls<Class<*>>(2)
            types[0] = Int::class.javaPrimitiveType
            val pagerTypeMask = BetaSeed.value() xor 0x2017cb1c xor 0x96f693ff.toInt()
            types[1] = Class.forName(DeltaCipher.shift("", (DeltaSeed.value() xor pagerTypeMask).toShort()))
            // The array size is computed; its slots 0 and 1 carry the position and the pager,
            // matching the int and pager parameter types.
            val args = arrayOfNulls<Any>(EpsilonSeed.value() xor 0x04e646ee xor 0x9d43f687.toInt())
            args[0] = position
            args[1] = pager
            val nameKey =
                (EpsilonSeed.value() xor 0x4b3348f8 xor 0x253ec192 xor 0x91f20051.toInt()).toShort().toInt()
            val methodName = decode("") { code, index -> code - (nameKey xor index) }
            // The resolved public method takes the position and the pager and is invoked on the
            // current adapter.
            adapterClass.getMethod(methodName, *types).invokeUnwrapped(currentAdapter, *args)
        }
    }

    /**
     * Asks the controller for a Boolean state; only when that answer is false and more than one
     * banner is bound does it make a second no-argument call on the controller. With no controller
     * nothing happens.
     */
    fun checkAutoScroll() {
        var reportedFalse = false
        controller?.let {
            val classMask = DeltaSeed.value() xor 0x4d6bd9cb xor 0xf328d0e9.toInt()
            val stateClass = Class.forName(EpsilonCipher.fold("", (EpsilonSeed.value() xor classMask).toShort()))
            val stateName = EpsilonCipher.shift("", (AlphaSeed.value() xor 0x4835736c xor 0x4835725d).toShort())
            if (!(stateClass.getMethod(stateName).invokeUnwrapped(it) as Boolean)) reportedFalse = true
        }

        if (reportedFalse && !singleItem) {
            // reportedFalse can only be set inside the let block above, where controller was
            // non-null.
            val target = controller!!
            val classKey =
                (0x3076e739 xor 0x091c70d6 xor 0x396ac7e0 xor GammaSeed.value()).toShort().toInt()
            val targetClass = Class.forName(decode("") { code, index -> (classKey xor index) + code })
            val methodName = BetaCipher.shift(
                "",
                (AlphaSeed.value() xor 0x09beda98 xor 0x6742f55b xor 0x6efc4b4d).toShort(),
                (0x6166c2ad xor 0x6166ec98 xor AlphaSeed.value()).toShort()
            )
            targetClass.getMethod(methodName).invokeUnwrapped(target)
        }
    }

    /**
     * With a controller present, one public no-argument method of a resolved class is invoked on
     * it; otherwise nothing happens.
     */
    fun pauseAutoScroll() {
        controller?.let {
            val seed = EtaSeed.value()
            val firstKey = (AlphaSeed.value() xor seed xor 0x1da38582 xor 0xa6dd3aa2.toInt()).toShort()
            val targetClass = Class.forName(
                BetaCipher.fold(
                    "",
                    firstKey,
                    (0x09a5b015 xor 0x0916ff97 xor 0x00b30b66 xor AlphaSeed.value()).toShort()
                )
            )
            val methodName = BetaCipher.mirror(
                "",
                (DeltaSeed.value() xor 0x577523a0 xor 0x6b145c9a xor 0xc39ee882.toInt()).toShort()
            )
            targetClass.getMethod(methodName).invokeUnwrapped(it)
        }
    }

    /**
     * First invokes a no-argument method on this view, then one on the adapter and one on the
     * controller, nulling each field after its call. A second release repeats only the first call,
     * since both fields are then null.
     */
    fun release() {
        val ownClass = Class.forName(
            GammaCipher.fold("", (0x2b956730 xor 0xd46ad8a1.toInt() xor BetaSeed.value()).toShort())
        )
        val ownKeyMask = EpsilonSeed.value() xor 0x665a148e
        val ownKey = (ZetaSeed.value() xor ownKeyMask).toShort().toInt()
        val ownName = decode("") { code, index -> ownKey + ownKey + ownKey + index + code }
        ownClass.getMethod(ownName).invokeUnwrapped(this)

        adapter?.let {
            val adapterClass = Class.forName(
                AlphaCipher.rotate(
                    "",
                    (0x740b48ab xor 0x1c9eb4e7 xor 0x6895f4b7 xor GammaSeed.value()).toShort(),
                    (0x429d3a21 xor 0x429d608a xor GammaSeed.value()).toShort()
                )
            )
            val adapterMethod = DeltaCipher.fold(
                "",
                (ZetaSeed.value() xor 0x6abe0fd2 xor 0x64467141 xor 0xf107db0d.toInt()).toShort()
            )
            adapterClass.getMethod(adapterMethod).invokeUnwrapped(it)
        }
        adapter = null

        controller?.let {
            val classKey = (0x79fceb9d xor 0x86033c2d.toInt() xor ThetaSeed.value()).toShort().toInt()
            val classStep = (ThetaSeed.value() xor 0x167f8b00 xor 0xe9801974.toInt()).toShort().toInt()
            val controllerClass = Class.forName(decode("") { code, index -> code - (index * classStep xor classKey) })
            val controllerMethod = AlphaCipher.fold(
                "",
                (0x0f906453 xor 0xf06fcfb6.toInt() xor DeltaSeed.value()).toShort(),
                (DeltaSeed.value() xor 0x4e285032 xor 0xb1d7a632.toInt()).toShort()
            )
            controllerClass.getMethod(controllerMethod).invokeUnwrapped(it)
        }
        controller = null
    }

    /**
     * Returns the last value stored by bindData or updatePosition, or 0 if neither has set it.
     */
    fun getCurrentPosition(): Int {
        return currentPosition
    }
}

// Rebuilds a string code point by code point; the rule maps each decoded value and its index to the output value.
private inline fun decode(encoded: String, shift: (code: Int, index: Int) -> Int): String {
    // encoded.length counts UTF-16 units, which is never fewer than the code points read, so index
    // stays in bounds. Example: three code points including one surrogate pair give length 4, and
    // only the first 3 slots are used.
    val points = IntArray(encoded.length)
    val reader = CodePointReader(encoded)
    var index = 0
    while (reader.hasNext()) {
        val point = reader.next()
        // The codec chosen for each point decodes it before the rule runs and re-encodes the
        // rule's result, so each point keeps its own codec.
        val codec = GlyphCodec.of(point)
        points[index] = codec.encode(shift(codec.decode(point), index))
        index++
    }
    return String(points, 0, index)
}

// Invokes the method and rethrows the original exception instead of the reflection wrapper.
private fun Method.invokeUnwrapped(target: Any?, vararg args: Any?): Any? {
    try {
        // Making the method accessible lets private or declared-only members, such as those found
        // with getDeclaredMethod, be invoked.
        isAccessible = true
        return invoke(target, *args)
    } catch (e: InvocationTargetException) {
        // Rethrows the target's own exception, so callers see its real type; other reflection
        // failures such as IllegalAccessException pass through unchanged.
        throw e.cause!!
    }
}

// Creates the instance and rethrows the original exception instead of the reflection wrapper.
private fun Constructor<*>.newInstanceUnwrapped(vararg args: Any?): Any {
    try {
        isAccessible = true
        // Same unwrapping as invokeUnwrapped; errors raised outside the constructor body, such as
        // InstantiationException, propagate unchanged.
        return newInstance(*args)
    } catch (e: InvocationTargetException) {
        throw e.cause!!
    }
}
