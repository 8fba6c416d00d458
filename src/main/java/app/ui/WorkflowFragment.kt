/*
 * Hosts a camera-driven workflow screen as a Fragment. It inflates its layout, builds a
 * CameraPreview around the layout's overlay view, and requests a permission through
 * requestPermissions when a reflected check returns false. It also drives the ResultHolder, the
 * presenter and the content view through classes and methods resolved by name at runtime. Nearly
 * every step loads a class with Class.forName, looks up a method, makes it accessible and invokes
 * it, rethrowing the target's own exception when the call fails. The presenter field is the state
 * shared across the lifecycle: onViewCreated creates it, startWorkflow and retryWorkflow use it,
 * and onDestroy or an IOException during retryWorkflow releases it.
 */
package app.ui

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import java.io.IOException
import java.lang.reflect.InvocationTargetException

/**
 * Takes the workflow and frame callbacks through its constructor and keeps them for its lifetime;
 * T ties the ResultHolder and the FrameAnalyzer to the same result type.
 */
class WorkflowFragment<T>(
    private val workflow: ResultHolder<T>,
    private val callbacks: FrameAnalyzer<T>
) : Fragment() {
    /**
     * Set from R.id.rootView in onViewCreated; retryWorkflow and finishWorkflow skip their view
     * steps while it is null.
     */
    private var rootView: ContentView? = null
    /**
     * Receives the overlay view only after the presenter has been built from it, so it stays null
     * if that construction throws.
     */
    private var hostView: CanvasOverlayView? = null
    /**
     * Created reflectively in onViewCreated; startWorkflow and retryWorkflow act on it only when
     * non-null, and onDestroy and the IOException path of retryWorkflow clear it.
     */
    private var presenter: CameraPreview? = null

    /**
     * Public, and reset to NOT_STARTED by onPause and startWorkflow; it stays null until one of
     * those runs.
     */
    var workflowState: ResultHolder.WorkflowState? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_workflow, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view.findViewById(R.id.rootView)
        // The view id is computed at runtime as the XOR of a key value with a constant.
        val previewView: CanvasOverlayView = view.findViewById(KeyEpsilon.value() xor 0x15fdb787)
        try {
            // toShort keeps only the low 16 bits of the XOR result, so the key is a 16-bit value;
            // for example 0x0001ABCD becomes 0xABCD, which as a Short is -21555.
            val typeKey = (KeyEpsilon.value() xor 0xffffef9a.toInt()).toShort()
            val paramMask = KeyGamma.value() xor 0x20780a6a
            val paramKey = (KeyAlpha.value() xor paramMask).toShort()
            // Looks up a one-argument constructor whose parameter type is also loaded by name,
            // then calls it with the overlay view; the result must be a CameraPreview or the cast
            // throws ClassCastException.
            presenter = Class.forName(
                StringUnmasker.decode("", typeKey)
            ).getConstructor(
                Class.forName(TextDecoder.decode("", paramKey))
            ).apply { isAccessible = true }.newInstance(previewView) as CameraPreview
            hostView = previewView
        } catch (throwable: Throwable) {
            // InvocationTargetException is unwrapped so callers see the constructor's own
            // exception; lookup failures such as ClassNotFoundException or NoSuchMethodException
            // pass through unchanged. The same pattern follows every reflective call below.
            throw (if (throwable is InvocationTargetException) throwable.cause!! else throwable)
        }
    }

    override fun onResume() {
        super.onResume()
        // Assigned exactly once inside the try; the catch always throws, so the value is
        // definitely set at the if below.
        val hasCameraPermission: Boolean
        try {
            val nameMask = KeyBeta.value() xor 0x665a7137
            val nameKey = (KeyZeta.value() xor nameMask).toShort().toInt()
            // getDeclaredMethod finds methods declared on the loaded class itself, including
            // private ones, and isAccessible lets them be invoked; the Boolean cast fails if the
            // method returns anything else.
            hasCameraPermission = Class.forName(
                TextUnmasker.decodePair(
                    "",
                    (KeyDelta.value() xor 0xffff9158.toInt()).toShort(),
                    (KeyDelta.value() xor 0xffff8db2.toInt()).toShort()
                )
            ).getDeclaredMethod(
                decodeString("") { -(3 * nameKey + it) },
            ).apply { isAccessible = true }.invoke(this) as Boolean
        } catch (throwable: Throwable) {
            throw (if (throwable is InvocationTargetException) throwable.cause!! else throwable)
        }
        if (hasCameraPermission) {
            try {
                val typeKey = (KeyAlpha.value() xor 0x35d5).toShort().toInt()
                val nameBase = (KeyTheta.value() xor 0xffffa8a2.toInt()).toShort().toInt()
                val nameShift = (KeyTheta.value() xor 0xffffbda1.toInt()).toShort().toInt()
                Class.forName(
                    decodeString("") { -(typeKey xor it) }
                ).getDeclaredMethod(
                    decodeString("") { nameBase + it + nameShift },
                ).apply { isAccessible = true }.invoke(this)
            } catch (throwable: Throwable) {
                throw (if (throwable is InvocationTargetException) throwable.cause!! else throwable)
            }
        } else {
            // A single permission name is requested with CODE_SECONDARY; the answer arrives in
            // onRequestPermissionsResult.
            requestPermissions(
                arrayOf(
                    TextDecoder.decodePair(
                        "",
                        (KeyTheta.value() xor 0xffffa237.toInt()).toShort(),
                        (KeyTheta.value() xor 0xffffba9d.toInt()).toShort()
                    )
                ),
                CODE_SECONDARY
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        // The expected request code is derived at runtime rather than read from the companion
        // constants.
        if (requestCode == (KeyEpsilon.value() xor 0x6af7a367)) {
            // An empty grantResults array, which an interrupted request yields, is treated as a
            // denial and falls through to setResult.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    Class.forName(
                        StringDecoder.unmask("", (KeyZeta.value() xor 0xffffa541.toInt()).toShort())
                    ).getDeclaredMethod(
                        StringDecoder.decode("", (KeyEta.value() xor 0xffffcc58.toInt()).toShort()),
                    ).apply { isAccessible = true }.invoke(this)
                } catch (throwable: Throwable) {
                    throw (if (throwable is InvocationTargetException) throwable.cause!! else throwable)
                }
                return
            }
            // Sets the host activity's result code to a computed value but does not finish the
            // activity.
            requireActivity().setResult(KeyBeta.value() xor 0x99a5a551.toInt())
            return
        }
        val messageMask = KeyGamma.value() xor 0x20784377
        val messageKey = (KeyAlpha.value() xor messageMask).toShort().toInt()
        // Any request code other than the computed one ends in an IOException whose message is
        // decoded with messageKey XOR each position.
        throw IOException(decodeString("") { messageKey xor it })
    }

    override fun onPause() {
        super.onPause()
        // The state is reset before the reflective call, so it reads NOT_STARTED even if that call
        // throws.
        workflowState = ResultHolder.WorkflowState.NOT_STARTED
        try {
            val typeBase = (KeyZeta.value() xor 0xffff8482.toInt()).toShort().toInt()
            val typeStep = (KeyZeta.value() xor 0xffff826d.toInt()).toShort().toInt()
            val nameMask = KeyAlpha.value() xor 0x86e4a894.toInt()
            val nameBase = (KeyEpsilon.value() xor nameMask).toShort().toInt()
            val nameShift = (KeyEpsilon.value() xor 0xffffbf88.toInt()).toShort().toInt()
            // getMethod, unlike getDeclaredMethod, finds only public methods, including inherited
            // ones.
            Class.forName(
                decodeString("") { -((it * typeStep) xor typeBase) }
            ).getMethod(
                decodeString("") { nameShift - (nameBase + it) },
            ).apply { isAccessible = true }.invoke(this)
        } catch (throwable: Throwable) {
            throw (if (throwable is InvocationTargetException) throwable.cause!! else throwable)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Copied to a local so the null check smart-casts; if the reflective release call throws,
        // the field stays set because the assignment below is skipped.
        val presenter = this.presenter
        if (presenter != null) {
            try {
                val typeMask = KeyAlpha.value() xor 0x86e48b03.toInt()
                val typeBase = (KeyTheta.value() xor 0xffffa725.toInt()).toShort().toInt()
                val typeStep = (KeyTheta.value() xor typeMask).toShort().toInt()
                // Each character's offset mixes the shift-table entry at its position modulo the
                // table size with a linear term; with a table of 4 entries, position 5 uses entry
                // 1.
                val table = KeyTable.shifts
                Class.forName(
                    decodeString("") { -(table[it % table.size].toInt() xor (it * typeStep + typeBase)) }
                ).getMethod(
                    TextDecoder.unscramble("", (KeyEpsilon.value() xor 0xffffbb0b.toInt()).toShort()),
                ).apply { isAccessible = true }.invoke(presenter)
            } catch (throwable: Throwable) {
                throw (if (throwable is InvocationTargetException) throwable.cause!! else throwable)
            }
        }
        this.presenter = null
    }

    /**
     * Returns true only when checkSelfPermission reports PERMISSION_GRANTED for the decoded
     * permission name; denial or any other result gives false.
     */
    private fun hasPermission(): Boolean {
        return (ContextCompat.checkSelfPermission(
            requireContext(),
            StringUnmasker.unscramble("", (KeyGamma.value() xor 0x6243).toShort())
        ) == PackageManager.PERMISSION_GRANTED
                )
    }

    /**
     * Runs three steps in order: a no-argument call on the workflow, a call on the presenter with
     * the callbacks, and a call on the workflow passing DETECTING. An exception in any step stops
     * the later ones.
     */
    private fun startWorkflow() {
        try {
            val typeMask = KeyAlpha.value() xor 0x86e4b98f.toInt()
            val typeShift = (KeyZeta.value() xor 0xffff882b.toInt()).toShort().toInt()
            val typeStep = (KeyZeta.value() xor typeMask).toShort().toInt()
            Class.forName(
                decodeString("") { (it * typeStep) xor typeShift }
            ).getMethod(
                TextDecoder.unmask("", (KeyDelta.value() xor 0xffff9a17.toInt()).toShort()),
            ).apply { isAccessible = true }.invoke(workflow)
        } catch (throwable: Throwable) {
            throw (if (throwable is InvocationTargetException) throwable.cause!! else throwable)
        }
        workflowState = ResultHolder.WorkflowState.NOT_STARTED
        val presenter = this.presenter
        if (presenter != null) {
            // Throws ClassCastException if the callbacks object does not also implement
            // StreamHandler.
            val handler = callbacks as StreamHandler
            try {
                val nameBase = (KeyTheta.value() xor 0xfffff18e.toInt()).toShort().toInt()
                val nameStep = (KeyTheta.value() xor 0xffff9838.toInt()).toShort().toInt()
                val table = KeyTable.shifts
                Class.forName(
                    TextUnmasker.unscramble("", (KeyTheta.value() xor 0xffffb9b2.toInt()).toShort())
                ).getMethod(
                    decodeString("") {
                        // nameBase is added twice, so with nameBase 10 and nameStep 3 the
                        // character at position 2 XORs its table entry with 26.
                        table[it % table.size].toInt() xor (nameBase + nameBase + it * nameStep)
                    },
                    Class.forName(
                        StringUnmasker.decodePair(
                            "",
                            (KeyTheta.value() xor 0xffffa2cb.toInt()).toShort(),
                            (KeyTheta.value() xor 0xffffbfbd.toInt()).toShort()
                        )
                    )
                ).apply { isAccessible = true }.invoke(presenter, handler)
            } catch (throwable: Throwable) {
                throw (if (throwable is InvocationTargetException) throwable.cause!! else throwable)
            }
        }
        try {
            val stateBase = (KeyTheta.value() xor 0xffff845b.toInt()).toShort().toInt()
            val stateShift = (KeyTheta.value() xor 0xfffff8cc.toInt()).toShort().toInt()
            val nameShift = (KeyZeta.value() xor 0xffffd70a.toInt()).toShort().toInt()
            // The parameter type is loaded by name so the lookup matches the declared signature;
            // the field above stays NOT_STARTED while DETECTING is passed here.
            Class.forName(
                StringDecoder.unscramble("", (KeyEta.value() xor 0xffff94d5.toInt()).toShort())
            ).getMethod(
                decodeString("") { nameShift + it },
                Class.forName(decodeString("") { -(stateBase + it) - stateShift })
            ).apply { isAccessible = true }.invoke(workflow, ResultHolder.WorkflowState.DETECTING)
        } catch (throwable: Throwable) {
            throw (if (throwable is InvocationTargetException) throwable.cause!! else throwable)
        }
    }

    /**
     * Does nothing without a presenter or when the workflow's Boolean query returns true;
     * otherwise it calls the workflow again and hands the presenter to the content view.
     */
    fun retryWorkflow() {
        val currentWorkflow = workflow
        val presenter = this.presenter ?: return
        val prepared: Boolean
        try {
            val typeMask = KeyEta.value() xor 0xb6e17389.toInt()
            val typeShift = (KeyEta.value() xor 0xffff8179.toInt()).toShort().toInt()
            val typeStep = (KeyEta.value() xor typeMask).toShort().toInt()
            val nameMask = KeyEta.value() xor 0xb6e170c6.toInt()
            val nameBase = (KeyEpsilon.value() xor nameMask).toShort().toInt()
            val table = KeyTable.shifts
            prepared = Class.forName(
                decodeString("") { -(table[it % table.size].toInt() xor (it * typeStep + typeShift)) }
            ).getMethod(
                decodeString("") { -((nameBase + it) xor table[it % table.size].toInt()) },
            ).apply { isAccessible = true }.invoke(currentWorkflow) as Boolean
        } catch (throwable: Throwable) {
            throw (if (throwable is InvocationTargetException) throwable.cause!! else throwable)
        }
        // A true result from the query ends the retry with no further calls.
        if (prepared) return
        try {
            val workflowType = Class.forName(
                StringDecoder.decodePair(
                    "",
                    (KeyDelta.value() xor 0xffff973c.toInt()).toShort(),
                    (KeyDelta.value() xor 0xffffda8e.toInt()).toShort()
                )
            )
            val nameShift = (KeyEpsilon.value() xor 0xfffff091.toInt()).toShort().toInt()
            val nameBase = (KeyEpsilon.value() xor 0xffff84d3.toInt()).toShort().toInt()
            // The nested rethrow matters: an IOException cause escapes this inner catch and
            // reaches the outer IOException handler below.
            try {
                workflowType.getMethod(
                    decodeString("") { nameBase - (nameShift + it) },
                ).apply { isAccessible = true }.invoke(currentWorkflow)
            } catch (throwable: Throwable) {
                throw (if (throwable is InvocationTargetException) throwable.cause!! else throwable)
            }
            // Without a root view the retry stops here and the presenter is kept.
            val contentView = rootView ?: return
            val paramShift = (KeyTheta.value() xor 0xffffd87d.toInt()).toShort().toInt()
            // attachKey is added twice to each position in the name lookup below, so with
            // attachKey 7 the character at position 3 is shifted by 17.
            val attachKey = (KeyAlpha.value() xor 0x13d1).toShort().toInt()
            try {
                Class.forName(
                    TextUnmasker.unscramblePair(
                        "",
                        (KeyDelta.value() xor 0xffffe2f9.toInt()).toShort(),
                        (KeyDelta.value() xor 0xffffc289.toInt()).toShort()
                    )
                ).getMethod(
                    decodeString("") { attachKey + attachKey + it },
                    Class.forName(decodeString("") { -(paramShift + it) })
                ).apply { isAccessible = true }.invoke(contentView, presenter)
            } catch (throwable: Throwable) {
                throw (if (throwable is InvocationTargetException) throwable.cause!! else throwable)
            }
        } catch (error: IOException) {
            // These two decoded values are not used.
            StringDecoder.decode("", (KeyAlpha.value() xor 0x17c1).toShort())
            StringUnmasker.unscramble("", (KeyDelta.value() xor 0xffff8bfc.toInt()).toShort())
            // This handler runs only for an IOException rethrown from the steps above; it makes a
            // no-argument call on the presenter and then drops it.
            val typeShift = (KeyEta.value() xor 0xffff9221.toInt()).toShort().toInt()
            val typeStep = (KeyEta.value() xor 0xffffacff.toInt()).toShort().toInt()
            val nameShift = (KeyAlpha.value() xor 0x37b2).toShort().toInt()
            try {
                Class.forName(
                    decodeString("") { typeShift xor (it * typeStep) }
                ).getMethod(
                    decodeString("") { -(3 * nameShift + it) },
                ).apply { isAccessible = true }.invoke(presenter)
            } catch (throwable: Throwable) {
                throw (if (throwable is InvocationTargetException) throwable.cause!! else throwable)
            }
            // Cleared only after the call succeeds; if that call throws, the presenter stays set.
            this.presenter = null
        }
    }

    /**
     * Goes on to call the workflow and then the content view only when the workflow's Boolean
     * query returns true; a false result does nothing.
     */
    fun finishWorkflow() {
        val currentWorkflow = workflow
        val prepared: Boolean
        try {
            val nameMask = KeyEta.value() xor 0xb6e12d15.toInt()
            val offsetMask = KeyDelta.value() xor 0xbe437bc8.toInt()
            val nameShift = (KeyDelta.value() xor nameMask).toShort().toInt()
            val nameOffset = (KeyDelta.value() xor offsetMask).toShort().toInt()
            prepared = Class.forName(
                TextUnmasker.unscramble("", (KeyTheta.value() xor 0xffffdbf9.toInt()).toShort())
            ).getMethod(
                decodeString("") { nameShift + it + nameOffset },
            ).apply { isAccessible = true }.invoke(currentWorkflow) as Boolean
        } catch (throwable: Throwable) {
            throw (if (throwable is InvocationTargetException) throwable.cause!! else throwable)
        }
        if (prepared) {
            try {
                val typeBase = (KeyEta.value() xor 0xfffff9bb.toInt()).toShort().toInt()
                val typeStep = (KeyEta.value() xor 0xffffc93f.toInt()).toShort().toInt()
                val nameBase = (KeyEpsilon.value() xor 0xffff8c1b.toInt()).toShort().toInt()
                val table = KeyTable.shifts
                Class.forName(
                    decodeString("") {
                        // typeBase counts twice; with typeBase 4 and typeStep 2, the character at
                        // position 3 XORs its table entry with 14.
                        table[it % table.size].toInt() xor (typeBase + typeBase + it * typeStep)
                    }
                ).getMethod(
                    decodeString("") { table[it % table.size].toInt() xor (nameBase + nameBase + it) },
                ).apply { isAccessible = true }.invoke(currentWorkflow)
            } catch (throwable: Throwable) {
                throw (if (throwable is InvocationTargetException) throwable.cause!! else throwable)
            }
            val contentView = rootView
            // A missing root view skips only this last step; the workflow call above has already
            // run.
            if (contentView != null) {
                try {
                    val typeShift = (KeyGamma.value() xor 0x08f1).toShort().toInt()
                    val typeOffset = (KeyGamma.value() xor 0x1b99).toShort().toInt()
                    Class.forName(
                        decodeString("") { -(typeShift + it) - typeOffset }
                    ).getMethod(
                        StringUnmasker.decode("", (KeyEpsilon.value() xor 0xffff95d7.toInt()).toShort()),
                    ).apply { isAccessible = true }.invoke(contentView)
                } catch (throwable: Throwable) {
                    throw (if (throwable is InvocationTargetException) throwable.cause!! else throwable)
                }
            }
        }
    }

    companion object {
        /**
         * Fixed request codes; onResume passes CODE_SECONDARY to requestPermissions.
         */
        const val CODE_PRIMARY = 5434
        const val CODE_SECONDARY = 5433

        /**
         * Computed once when the companion is initialized; since shift minus base is constant,
         * every character is shifted by that constant plus its position.
         */
        private val tagA: String = run {
            val shift = (KeyAlpha.value() xor 0x2da1).toShort().toInt()
            val base = (KeyAlpha.value() xor 0x2406).toShort().toInt()
            decodeString("") { shift + it - base }
        }

        @JvmField
        val tagB: String = run {
            val mask = KeyBeta.value() xor 0x99a5ffdb.toInt()
            val key = (KeyAlpha.value() xor mask).toShort().toInt()
            decodeString("") { -(key + it) }
        }
    }
}

/**
 * Rebuilds an obfuscated string: every code point is mapped through its [CharCodec]
 * and shifted by an offset that depends on the character's position.
 */
private fun decodeString(encoded: String, offset: (Int) -> Int): String {
    // Sized by the UTF-16 length as an upper bound; only the first index entries are used when the
    // result is built.
    val codes = IntArray(encoded.length)
    val cursor = CharCursor(encoded)
    var index = 0
    while (cursor.hasNext()) {
        val ch = cursor.next()
        val codec = CharCodec.forChar(ch)
        // The offset depends only on position; for an offset lambda of 5 plus the position, the
        // first character's code gains 5 and the third gains 7, before fromCode maps it back.
        codes[index] = codec.fromCode(codec.toCode(ch) + offset(index))
        index++
    }
    // The String(int[], offset, count) constructor treats the entries as code points and throws
    // IllegalArgumentException if one is invalid.
    return String(codes, 0, index)
}
