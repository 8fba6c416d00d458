/*
 * Builds a home screen whose binding, root view, title, analytics entries and icon-group list are
 * wired up at runtime through classes and members found by names that decodeText and the various
 * decoder objects compute from constants and `next()` draws. onCreate inflates HomeBinding through
 * a looked-up static method and attaches its root layout. It then sets the toolbar and title and
 * calls a looked-up no-argument method on this activity. onResume fills a Bundle with string
 * entries and hands an event name plus that Bundle to a two-parameter method on Utils.
 * invokeUnwrapped and newInstanceUnwrapped make every reflective call surface the callee's own
 * exception.
 */
package app.ui

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import retrofit2.Callback
import tw.com.eldevan.www.familymark.api.family.FamilyAPI
import tw.com.eldevan.www.familymark.api.family.response.newresponse.FamiPortIconGroup
import tw.com.eldevan.www.familymark.util.User
import tw.com.eldevan.www.familymark.util.Utils
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * Extends HomeActivity7. onCreate relies on super.onCreate having run before content is attached
 * and the toolbar is set up.
 */
class HomeActivity6 : HomeActivity7() {

    /**
     * Assigned only in onCreate. setupRecycler reads binding.recycler, so running it before
     * onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: HomeBinding

    /**
     * lazy runs invoke once on first access and caches the ProgressDialog. In invoke and
     * createDialog, plain `this` is this initializer object, and `this@HomeActivity6` is the
     * activity.
     */
    private val progressDialog: ProgressDialog by lazy(object : () -> ProgressDialog {
        // Resolves the dialog factory on this initializer reflectively.
        override fun invoke(): ProgressDialog {
            // The constant folds with the identity (x or c) and (x.inv() or c.inv()) = x xor c.
            // Many keys below use this shape. The decode key is two SeedSource draws xored with
            // that mask and cut to a Short.
            val ownerKey = SeedSource.next() xor ((0x3cd31c6 or 0x96c503fd.toInt()) and (63779270.inv() or (-1765473283).inv()))
            val ownerSeed = SeedSource.next()
            // Class.forName throws ClassNotFoundException if the decoded name names no loadable
            // class.
            val ownerClass = Class.forName(CryptoUtils.unmask("", (ownerKey xor ownerSeed).toShort()))
            val offsetKey = 0x7858ca32 xor 0x87a74065.toInt()
            val stepKey = ((-1618347011).inv() and 0x60764502) or (1618363650.inv() and 0x9f89fbfd.toInt())
            // toShort keeps the low 16 bits and toInt sign-extends them, so 0x0001ABCD becomes
            // 0xABCD, which is -21555. The offset uses the first draw and the step the second. If
            // SeedSource advances per call, swapping these lines changes both.
            val offset = (SeedSource.next() xor offsetKey).toShort().toInt()
            val step = (SeedSource.next() xor stepKey).toShort().toInt()
            // Each code point has subtracted from it a ShortTable entry, picked cyclically by
            // index % size, xored with index*step+offset. Strings longer than the table reuse its
            // entries.
            val methodName = decodeText("") { index, value ->
                value - (ShortTable.table[index % ShortTable.table.size].toInt() xor (index * step + offset))
            }
            // getMethod finds only public methods, including inherited ones. The lookup takes no
            // parameter types, and the receiver is the initializer object. A null or
            // non-ProgressDialog result fails the cast.
            return ownerClass.getMethod(methodName).invokeUnwrapped(this) as ProgressDialog
        }

        // Builds a spinner dialog owned by the activity, with a message decoded from a Short key.
        fun createDialog(): ProgressDialog {
            val messageMask = (302467708.inv() and 0x53f40819) or (1408501785.inv() and 0x12074a7c)
            val messageKey = ((-1106457088).inv() and messageMask) or (messageMask.inv() and 0xbe0cce00.toInt())
            val messageSeed = SeedSource.next()
            return ProgressDialog(this@HomeActivity6).apply {
                setMessage(TextDecoder.unmask("", (messageKey xor messageSeed).toShort()))
                // Non-cancelable, so the back key does not dismiss it and code must close it.
                setCancelable(false)
                setProgressStyle(ProgressDialog.STYLE_SPINNER)
            }
        }
    })

    /**
     * Order matters: the binding is created, its root is attached, then the toolbar and title are
     * set, and only then does the looked-up request method run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Captured as the single argument of the static inflate method invoked below.
        val inflater = layoutInflater

        val bindingSeed = RandomSource.next()
        // -1102884262 is 0xbe43525a as an Int, so this reduces to bindingSeed xor 0xbe43525a.
        val bindingKey = (bindingSeed or 0xbe43525a.toInt()) and (bindingSeed.inv() or (-1102884262).inv())
        val bindingShift = (NoiseSource.next() xor bindingKey).toShort().toInt()
        // Each code point is reduced by shift+index. With shift 3, the values 100 and 101 both
        // become 97.
        val bindingClass = Class.forName(decodeText("") { index, value -> value - (bindingShift + index) })

        val inflaterMask = 0xac4a27b xor 0x26e4c1bf
        val inflaterKey = (inflaterMask or 0xd3dfb367.toInt()) and (inflaterMask.inv() or (-740314265).inv())
        val inflaterShift = (inflaterKey xor SeedGenerator.next()).toShort().toInt()
        // A one-element type array. getDeclaredMethod matches parameter types exactly, so the
        // target must take exactly this one type.
        val parameterTypes = arrayOf<Class<*>>(
            Class.forName(decodeText("") { index, value -> inflaterShift + inflaterShift + index + value })
        )

        val inflateKey = ((270138873.inv() and 0x23ea31af) or (602550703.inv() and 0x1019fdf9)) xor 0xcc0c366e.toInt()
        val inflateSeed = SeedGenerator.next()
        // getDeclaredMethod searches only the class's own methods, not inherited ones. It throws
        // NoSuchMethodException when nothing matches.
        val inflateMethod = bindingClass.getDeclaredMethod(
            NameDecoder.unmask("", (inflateKey xor inflateSeed).toShort()),
            *parameterTypes
        )
        // The null receiver works only for a static method. An instance method would throw
        // NullPointerException here.
        binding = inflateMethod.invokeUnwrapped(null, inflater) as HomeBinding

        val rootOwnerKey = 0x5c00af24 xor 0xa3ff6221.toInt()
        val rootOwner = Class.forName(CryptoUtils.unscramble("", (EntropySource.next() xor rootOwnerKey).toShort()))
        val rootMask = (0x117b2d8b or 0xee84c885.toInt()) and (293285259.inv() or (-293287803).inv())
        val rootShift = (rootMask xor SeedSource.next()).toShort().toInt()
        val rootMethod = rootOwner.getMethod(decodeText("") { index, value -> value - (rootShift xor index) })
        // A no-argument public method on the binding. Its result must be a ConstraintLayout or the
        // cast fails.
        val layout = rootMethod.invokeUnwrapped(binding) as ConstraintLayout

        attachContent(layout)
        initToolbar()
        val titleMask = 0x69f619bc xor 0x26ef7f76
        // Both arguments are Int constants built by bitwise folding. Changing any operand changes
        // the string resource looked up, and an unknown id makes getString throw
        // Resources.NotFoundException.
        setPageTitle(
            getString((titleMask or 0x300a6dd1) and (titleMask.inv() or 805989841.inv())),
            (0xd7cda2d or 0x727ada12) and (226286125.inv() or 1920653842.inv())
        )

        // Starts the icon group request through a reflectively resolved method.
        val requestBaseKey = ((547564639.inv() and 0x532e5180) or (1395544448.inv() and 0x20a32c5f)) xor 0x738d6550
        val requestStepKey = (0x3ef6faf5 or 0x3ef6aafa) and (1056373493.inv() or 1056353018.inv())
        // Base and step take two consecutive SaltSource draws in this order.
        val requestBase = (requestBaseKey xor SaltSource.next()).toShort().toInt()
        val requestStep = (SaltSource.next() xor requestStepKey).toShort().toInt()
        val requestOwner = Class.forName(decodeText("") { index, value ->
            (ShortTable.table[index % ShortTable.table.size].toInt() xor (requestBase + requestBase + index * requestStep)) + value
        })
        val requestMask = 0x5a978a5a xor 0x58a7c168
        val requestKey = (requestMask or 0xfdcf94a2.toInt()) and (requestMask.inv() or (-36727646).inv())
        // A declared no-argument method, so a private member of the looked-up class can be
        // reached.
        val requestMethod = requestOwner.getDeclaredMethod(
            NameDecoder.unscramble("", (requestKey xor EntropySource.next()).toShort())
        )
        // Runs on this activity during onCreate. Any exception it throws escapes onCreate
        // unwrapped.
        requestMethod.invokeUnwrapped(this)
    }

    /**
     * Each resume rebuilds a fresh Bundle with four putString calls, then hands it to the logging
     * call on Utils. When two decoded keys are equal, the later putString replaces the earlier
     * value.
     */
    override fun onResume() {
        super.onResume()
        // Utils is the receiver for the final two-argument call.
        val utils = Utils
        val bundle = Bundle()

        val screenKeyMask = ((-775776342).inv() and 0x2e3d52ef) or (775770863.inv() and 0xd1c297aa.toInt())
        val screenKeyStepMask = NoiseSource.next() xor 0xb6e1326a.toInt()
        val screenKeySeed = MersenneRandom.next()
        // unwrap takes two Short keys, each combining a mask with a MersenneRandom draw.
        val screenKey = KeyDecoder.unwrap(
            "",
            (screenKeyMask xor screenKeySeed).toShort(),
            (MersenneRandom.next() xor screenKeyStepMask).toShort()
        )
        val screenSeed = SeedGenerator.next()
        val screenMask = screenSeed xor (0x547ac11b xor 0x3220b0e1)
        val screenShift = (MersenneRandom.next() xor screenMask).toShort().toInt()
        val screenName = decodeText("") { index, value -> screenShift + index + value }
        bundle.putString(screenKey, screenName)

        val classKeyMask = (0x20886863 or 0x20881375) and (545810531.inv() or 545788789.inv())
        val classKeyShift = (KeyStream.next() xor classKeyMask).toShort().toInt()
        bundle.putString(
            decodeText("") { index, value -> classKeyShift + classKeyShift + classKeyShift + index + value },
            screenName
        )

        val eventBaseKey = (0x323c353d or 0xcdc3d617.toInt()) and (842806589.inv() or (-842803689).inv())
        val eventSeed = SaltSource.next()
        val eventStepKey = (eventSeed or 0xdf878b29.toInt()) and (eventSeed.inv() or (-544765143).inv())
        val eventBase = (eventBaseKey xor SeedSource.next()).toShort().toInt()
        val eventStep = (SeedSource.next() xor eventStepKey).toShort().toInt()
        val eventKey = decodeText("") { index, value ->
            value - (ShortTable.table[index % ShortTable.table.size].toInt() xor (index * eventStep + eventBase))
        }
        val eventValueKey = EntropySource.next() xor ((1012388355.inv() and 0x5d403066) or (1564487782.inv() and 0x3c57d203))
        // The value is decoded by CryptoUtils.unshift from a key mixing a constant with an
        // EntropySource draw and a SaltSource draw.
        bundle.putString(eventKey, CryptoUtils.unshift("", (SaltSource.next() xor eventValueKey).toShort()))

        // User is the receiver of the looked-up no-argument getter below.
        val user = User
        val userClassMask = (1808787241.inv() and 0x206c931f) or (543986463.inv() and 0x6bcfe729)
        val userClassKey = (userClassMask or 0xb45c8bd1.toInt()) and (userClassMask.inv() or (-1269003311).inv())
        val userClassSeed = NoiseSource.next()
        val userClassBase = (userClassKey xor SeedGenerator.next()).toShort().toInt()
        val userClassStep = (SeedGenerator.next() xor
                ((userClassSeed or 0xb6e1719a.toInt()) and (userClassSeed.inv() or (-1226739302).inv()))).toShort().toInt()
        // Each code point is reduced by (index*step) xor base, so the adjustment varies per
        // position.
        val userClass = Class.forName(decodeText("") { index, value -> value - ((index * userClassStep) xor userClassBase) })
        val userMethodKey = MersenneRandom.next() xor (0x9a20da9 xor 0x4d237581)
        val userMethodStepKey = 0x3421862a xor 0xcbde4eb7.toInt()
        val userMethodBase = (RandomSource.next() xor userMethodKey).toShort()
        val userMethodSeed = RandomSource.next()
        val userMethod = userClass.getMethod(
            KeyDecoder.unpair("", userMethodBase, (userMethodStepKey xor userMethodSeed).toShort())
        )
        // The cast to String? tolerates null, and Bundle.putString accepts a null value.
        val userValue = userMethod.invokeUnwrapped(user) as String?
        val userKeyMask = 0x7d1401bc xor 0x5a982dfa
        val userKeyStepKey = (0x331310ea or 0xccecb6e6.toInt()) and (856887530.inv() or (-856901914).inv())
        val userKeyBase = (SeedGenerator.next() xor
                ((userKeyMask or 0xd873e116.toInt()) and (userKeyMask.inv() or (-663494378).inv()))).toShort()
        val userKeySeed = SeedGenerator.next()
        bundle.putString(StringUnmasker.unwrap("", userKeyBase, (userKeyStepKey xor userKeySeed).toShort()), userValue)

        val eventNameMask = (1895316666.inv() and 0x66bd6c51) or (1723690065.inv() and 0x70f83cba)
        val eventNameKey = (eventNameMask or 0xe9badc0e.toInt()) and (eventNameMask.inv() or (-373629938).inv())
        // The first argument of the logging call, decoded independently of the Bundle keys.
        val eventName = StringUnmasker.unmask("", (SeedGenerator.next() xor eventNameKey).toShort())
        val logOwnerShift = ((0x47d24ca xor 0xfb82c189.toInt()) xor EntropySource.next()).toShort().toInt()
        val logOwner = Class.forName(decodeText("") { index, value -> logOwnerShift + logOwnerShift + index + value })
        val logTypesMask = (172872610.inv() and 0x7e7fc746) or (2122303302.inv() and 0xa4dd3a2)
        val logTypes = arrayOfNulls<Class<*>>((logTypesMask or 0x743214e6) and (logTypesMask.inv() or 1949439206.inv()))
        val firstTypeMask = (315066469.inv() and 0x2f85a332) or (797287218.inv() and 0x12c78865)
        logTypes[0] = Class.forName(
            NameDecoder.unmask(
                "",
                (SaltSource.next() xor ((1027751664.inv() and firstTypeMask) or (firstTypeMask.inv() and 0x3d423ef0))).toShort()
            )
        )
        val secondTypeMask = 0x35967235 xor 0x15665399
        val secondTypeKey = (secondTypeMask or 0x20f02d4d) and (secondTypeMask.inv() or 552611149.inv())
        logTypes[1] = Class.forName(TextDecoder.unscramble("", (secondTypeKey xor SaltSource.next()).toShort()))
        // This folds to 0x440bf32 xor 0x440bf30 = 2, matching the two parameter types.
        val logArguments = arrayOfNulls<Any>((0x440bf32 or 0x440bf30) and (71352114.inv() or 71352112.inv()))
        logArguments[0] = eventName
        logArguments[1] = bundle
        val logBaseKey = (756932939.inv() and 0x2d1d899d) or (756910493.inv() and 0x2d1de14b)
        val logStepKey = ((1862148079.inv() and 0x45db2100) or (1171988736.inv() and 0x6efe1fef)) xor 0x2b255b11
        val logBase = (logBaseKey xor KeyStream.next()).toShort().toInt()
        val logStep = (KeyStream.next() xor logStepKey).toShort().toInt()
        // getMethod needs a public method whose parameter types equal logTypes in order.
        val logMethod = logOwner.getMethod(
            decodeText("") { index, value -> ((index * logStep) xor logBase) + value },
            *logTypes
        )
        // The arguments are spread in the same order as logTypes: event name, then Bundle.
        logMethod.invokeUnwrapped(utils, *logArguments)
    }

    /**
     * Shows a dialog through a Utils method, then builds a Retrofit Callback whose constructor
     * receives this activity, and passes it to a FamilyAPI method. The request result arrives
     * later through that callback, not as a return value.
     */
    private fun requestIconGroups() {
        val utils = Utils
        val activity: Activity = this

        val getterOwnerSeed = SaltSource.next()
        val getterOwnerKey = (getterOwnerSeed or 0xdf87c324.toInt()) and (getterOwnerSeed.inv() or (-544750812).inv())
        val getterOwner = Class.forName(NameDecoder.unmask("", (getterOwnerKey xor NoiseSource.next()).toShort()))
        val getterKey = NoiseSource.next() xor ((2059697841.inv() and 0x33da9a64) or (869964388.inv() and 0x7ac47eb1))
        val getter = getterOwner.getDeclaredMethod(TextDecoder.unscramble("", (KeyStream.next() xor getterKey).toShort()))
        // A nullable result is allowed and widened to Dialog, so showArguments[1] may hold null.
        val dialog: Dialog? = getter.invokeUnwrapped(this) as ProgressDialog?

        val showOwnerMask = (1259236718.inv() and 0x65afbd77) or (1706016119.inv() and 0x4b0e6d6e)
        val showOwnerKey = (showOwnerMask or 0x2ea18b71) and (showOwnerMask.inv() or 782338929.inv())
        val showBase = (KeyStream.next() xor showOwnerKey).toShort().toInt()
        val showStep = (KeyStream.next() xor (0x4f8f5141 xor 0x4f8f13aa)).toShort().toInt()
        val showOwner = Class.forName(decodeText("") { index, value -> (showBase xor (index * showStep)) + value })
        val showTypesMask = 0x1b9b3b80 xor 0x5e44408f
        // Folds to 0x45df7b0f xor 0x45df7b0d = 2 slots, for the activity type and the dialog type.
        val showTypes = arrayOfNulls<Class<*>>((showTypesMask or 0x45df7b0d) and (showTypesMask.inv() or 1172273933.inv()))
        val activityTypeKey = ((0x17e610c1 or 0x4888fc9b) and (400953537.inv() or 1216937115.inv())) xor 0xa0914937.toInt()
        showTypes[0] = Class.forName(CryptoUtils.unscramble("", (activityTypeKey xor SeedSource.next()).toShort()))
        val dialogTypeMask = (0x1f8a24cc or 0x2e066fe2) and (529147084.inv() or 772173794.inv())
        val dialogTypeKey = (dialogTypeMask or 0xce73d9ba.toInt()) and (dialogTypeMask.inv() or (-831268422).inv())
        val dialogTypeShift = (MersenneRandom.next() xor dialogTypeKey).toShort().toInt()
        // Each code point is reduced by index xor dialogTypeShift.
        showTypes[1] = Class.forName(decodeText("") { index, value -> value - (index xor dialogTypeShift) })
        val showArgumentsMask = 0x18f9e2be xor 0x40442084
        // Folds to 0x58bdc23a xor 0x58bdc238 = 2 arguments, in the same order as showTypes.
        val showArguments = arrayOfNulls<Any>((showArgumentsMask or 0x58bdc238) and (showArgumentsMask.inv() or 1488831032.inv()))
        showArguments[0] = activity
        showArguments[1] = dialog
        val showNameBaseKey = ((-1286821040).inv() and 0x4cb33c4c) or (1286814796.inv() and 0xb34cab50.toInt())
        val showNameStepMask = (2070895671.inv() and 0x22e4e3a0) or (585425824.inv() and 0x7b6f5c37)
        val showNameStepKey = (showNameStepMask or 0xa6745a63.toInt()) and (showNameStepMask.inv() or (-1502324125).inv())
        val showNameSeed = SeedSource.next()
        val showNameStepSeed = SeedSource.next()
        val showMethod = showOwner.getMethod(
            TextDecoder.unwrap("", (showNameBaseKey xor showNameSeed).toShort(), (showNameStepSeed xor showNameStepKey).toShort()),
            *showTypes
        )
        // Called on the Utils object, with the activity first and the possibly null dialog second.
        showMethod.invokeUnwrapped(utils, *showArguments)

        val api = FamilyAPI
        val callbackMask = 0x2e5f9880 xor 0x1e29aed7
        val callbackBaseKey = (callbackMask or 0x30766d34) and (callbackMask.inv() or 813067572.inv())
        val callbackStepKey = (2005363785.inv() and 0x7787781d) or (2005366813.inv() and 0x77876c49)
        val callbackSeed = SaltSource.next()
        val callbackStepSeed = SaltSource.next()
        val callbackClass = Class.forName(
            CryptoUtils.unwrap("", (callbackBaseKey xor callbackSeed).toShort(), (callbackStepSeed xor callbackStepKey).toShort())
        )
        val ownerTypeKey = (0x6f6cc92f or 0x9093753a.toInt()) and (1869400367.inv() or (-1869384390).inv())
        val ownerType = Class.forName(NameDecoder.unscramble("", (SeedSource.next() xor ownerTypeKey).toShort()))
        // The constructor must take exactly one parameter of ownerType. Passing this activity
        // needs HomeActivity6 to be assignable to it, or newInstance throws
        // IllegalArgumentException.
        val callbackConstructor = callbackClass.getDeclaredConstructor(ownerType)
        // The instance must implement retrofit2.Callback, or the cast fails.
        val callback = callbackConstructor.newInstanceUnwrapped(this) as Callback<*>

        val apiBaseKey = ((0x507ae03a or 0x746354c9) and (1350230074.inv() or 1952666825.inv())) xor 0x24199833
        val apiOffsetKey = ((0x6837a9cf or 0x4c543615) and (1748478415.inv() or 1280587285.inv())) xor 0x2463bf5c
        val apiBase = (apiBaseKey xor KeyStream.next()).toShort().toInt()
        val apiOffset = (KeyStream.next() xor apiOffsetKey).toShort().toInt()
        // Each code point has apiBase+index and then apiOffset subtracted from it.
        val apiClass = Class.forName(decodeText("") { index, value -> value - (apiBase + index) - apiOffset })
        val callbackTypeShift = (EntropySource.next() xor (0x44bb1c87 xor 0xbb449df1.toInt())).toShort().toInt()
        val callbackType = Class.forName(decodeText("") { index, value -> callbackTypeShift + index + value })
        val apiMethodKey = 0x1bc0635f xor 0x374a871d xor 0xd3755904.toInt()
        val apiMethodShift = (EntropySource.next() xor apiMethodKey).toShort().toInt()
        val apiMethod = apiClass.getMethod(
            decodeText("") { index, value -> apiMethodShift + apiMethodShift + apiMethodShift + index + value },
            callbackType
        )
        // Invoked on the FamilyAPI object with the callback as its single argument.
        apiMethod.invokeUnwrapped(api, callback)
    }

    /**
     * Needs binding to be set. It installs a vertical LinearLayoutManager, creates an adapter
     * through its public no-argument constructor, feeds it the list through a looked-up setter,
     * then attaches it.
     */
    private fun setupRecycler(list: List<FamiPortIconGroup>) {
        binding.recycler.layoutManager = LinearLayoutManager(this)
        val recycler = binding.recycler

        val adapterMask = ((-1737829036).inv() and 0x67956af9) or (1737845497.inv() and 0x986ad554.toInt())
        val adapterShift = (adapterMask xor SeedGenerator.next()).toShort().toInt()
        val adapterClass = Class.forName(decodeText("") { index, value ->
            value - ((adapterShift + index) xor ShortTable.table[index % ShortTable.table.size].toInt())
        })
        // getConstructor needs a public no-argument constructor, or NoSuchMethodException is
        // thrown.
        val adapter = adapterClass.getConstructor().newInstanceUnwrapped()

        val itemsOwnerKey = 0x12b94baa xor 0xed469262.toInt()
        val itemsOwnerStepMask = 0x77ee2859 xor 0x5fbfc27d
        val itemsOwnerStepKey = ((-676439805).inv() and itemsOwnerStepMask) or (itemsOwnerStepMask.inv() and 0xd7ae5903.toInt())
        val itemsOwnerSeed = RandomSource.next()
        val itemsOwnerStepSeed = RandomSource.next()
        // The setter's declaring class is looked up separately from the adapter class, so it may
        // be a supertype of the adapter.
        val itemsOwner = Class.forName(
            NameDecoder.unwrap("", (itemsOwnerKey xor itemsOwnerSeed).toShort(), (itemsOwnerStepSeed xor itemsOwnerStepKey).toShort())
        )
        val listTypeMask = (1240778507.inv() and 0x756e3395) or (1970156437.inv() and 0x49f4c70b)
        val listTypeKey = ((-1016775716).inv() and listTypeMask) or (listTypeMask.inv() and 0xc3653bdc.toInt())
        val listTypeStepKey = ((167618005.inv() and 0x2eb3891e) or (783517982.inv() and 0x9fda5d5)) xor 0xd8b19770.toInt()
        val listTypeSeed = SeedGenerator.next()
        val listTypeStepSeed = SeedGenerator.next()
        val listType = Class.forName(
            KeyDecoder.unpair("", (listTypeKey xor listTypeSeed).toShort(), (listTypeStepKey xor listTypeStepSeed).toShort())
        )
        val listSetterMask = (224733351.inv() and 0xe26553) or (14837075.inv() and 0xd6528a7)
        val listSetterKey = (listSetterMask or 0xd871a93) and (listSetterMask.inv() or 226957971.inv())
        val listSetterStepKey = (188552855.inv() and 0xb3d6741) or (188573505.inv() and 0xb3d1697)
        val listSetterSeed = KeyStream.next()
        val listSetterStepSeed = KeyStream.next()
        val listSetter = itemsOwner.getMethod(
            StringUnmasker.unwrap("", (listSetterSeed xor listSetterKey).toShort(), (listSetterStepKey xor listSetterStepSeed).toShort()),
            listType
        )
        // Items are set before the adapter is attached, so the first layout already sees them.
        listSetter.invokeUnwrapped(adapter, list)

        // A ClassCastException is thrown if the created object is not a RecyclerView.Adapter.
        recycler.adapter = adapter as RecyclerView.Adapter<*>
    }

    companion object {
        /**
         * Static entry point that runs a declared one-parameter method, looked up on a decoded
         * class, on the given activity with the list. getDeclaredMethod plus isAccessible allow
         * that method to be private.
         */
        @JvmStatic
        fun setItems(activity: HomeActivity6, list: List<FamiPortIconGroup>) {
            val ownerKey = ((-365623379).inv() and 0x15caf63f) or (365622847.inv() and 0xea3507ad.toInt())
            val ownerStepSeed = EntropySource.next()
            val ownerStepKey = (0x50e35b89 xor 0xce0b2544.toInt()) xor ownerStepSeed
            val ownerSeed = MersenneRandom.next()
            val ownerStepShift = MersenneRandom.next()
            val owner = Class.forName(
                StringUnmasker.unwrap("", (ownerKey xor ownerSeed).toShort(), (ownerStepKey xor ownerStepShift).toShort())
            )

            // Folds to 0x47c2fc17 xor 0x57f27c48 before the second fold with 0xefcf6ec4.
            val listTypeMask = 0x47c2fc17 xor 0x57f27c48
            val listTypeKey = (listTypeMask or 0xefcf6ec4.toInt()) and (listTypeMask.inv() or (-271618364).inv())
            val listTypeShift = (SeedGenerator.next() xor listTypeKey).toShort().toInt()
            val listType = Class.forName(decodeText("") { index, value -> value - (listTypeShift + index) })

            val methodSeed = SeedSource.next()
            val methodKey = methodSeed xor ((0x71d0099f or 0xe4d879e4.toInt()) and (1909459359.inv() or (-455575068).inv()))
            val methodShift = (methodKey xor MersenneRandom.next()).toShort().toInt()
            val method = owner.getDeclaredMethod(
                decodeText("") { index, value -> methodShift + methodShift + index + value },
                listType
            )
            // The list must be an instance of listType for invoke to accept it.
            method.invokeUnwrapped(activity, list)
        }

        /**
         * Static entry point that returns the result of a declared no-argument getter on the
         * activity. The nullable cast lets it return null.
         */
        @JvmStatic
        fun buildProgressDialog(activity: HomeActivity6): ProgressDialog? {
            val ownerSeed = EntropySource.next()
            val ownerMask = ((-1942028357).inv() and 0x12d683a9) or (316048297.inv() and 0x8c3effbb.toInt())
            val ownerBase = (RandomSource.next() xor (ownerMask xor ownerSeed)).toShort().toInt()
            val ownerStep = (RandomSource.next() xor
                    ((0x6380be55 or 0x9c7f488c.toInt()) and (1669381717.inv() or (-1669379956).inv()))).toShort().toInt()
            // Each code point is reduced by (index*ownerStep) xor ownerBase.
            val owner = Class.forName(decodeText("") { index, value -> value - ((index * ownerStep) xor ownerBase) })

            val getterSeed = SeedGenerator.next()
            val getterMask = (0x7a01985f or 0x1c5bc9cf) and (2046924895.inv() or 475777487.inv())
            val getterOffsetMask = 0x53d0ac9d xor 0x3dc1eb97
            val getterOffsetKey = (getterOffsetMask or 0x91eeffd3.toInt()) and (getterOffsetMask.inv() or (-1846607917).inv())
            val getterBase = (RandomSource.next() xor (getterSeed xor getterMask)).toShort().toInt()
            val getterOffset = (getterOffsetKey xor RandomSource.next()).toShort().toInt()
            val getter = owner.getDeclaredMethod(
                decodeText("") { index, value -> value - (getterBase + index) + getterOffset }
            )
            return getter.invokeUnwrapped(activity) as ProgressDialog?
        }
    }
}

// Decodes an obfuscated string code point by code point with the given shift.
private inline fun decodeText(encoded: String, transform: (index: Int, value: Int) -> Int): String {
    // Sized by UTF-16 length, which is never less than the number of code points, so surrogate
    // pairs leave unused tail slots.
    val codePoints = IntArray(encoded.length)
    val cursor = StringCursor(encoded)
    var index = 0
    // StringCursor steps through the text one character unit per next().
    while (cursor.hasNext()) {
        val ch = cursor.next()
        val codec = CodecStrategy.forChar(ch)
        // The transform receives the position and the decoded value, and its result is re-encoded
        // by the same codec. With value 100, index 1 and the transform value-(3+index), the result
        // is 96.
        codePoints[index] = codec.encode(transform(index, codec.decode(ch)))
        index++
    }
    // Only the first `index` entries are used, dropping any unused tail slots.
    return String(codePoints, 0, index)
}

// Invokes the method and rethrows the exception raised inside it.
private fun Method.invokeUnwrapped(target: Any?, vararg args: Any?): Any? {
    try {
        // Setting isAccessible lets private members found by getDeclaredMethod be invoked.
        isAccessible = true
        return invoke(target, *args)
    } catch (e: InvocationTargetException) {
        // Rethrows the callee's own exception so callers see it directly. IllegalAccessException
        // and IllegalArgumentException pass through unchanged, and a null cause makes `!!` throw
        // NullPointerException.
        throw e.cause!!
    }
}

// Creates an instance and rethrows the exception raised inside the constructor.
private fun Constructor<*>.newInstanceUnwrapped(vararg args: Any?): Any {
    try {
        // Lets non-public constructors be used.
        isAccessible = true
        return newInstance(*args)
    } catch (e: InvocationTargetException) {
        // Rethrows the constructor's own exception. InstantiationException and
        // IllegalArgumentException pass through unchanged.
        throw e.cause!!
    }
}
