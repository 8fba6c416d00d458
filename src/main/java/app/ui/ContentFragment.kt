package app.ui

import android.app.ProgressDialog
import android.content.Context
import java.lang.reflect.InvocationTargetException
import tw.com.eldevan.www.familymark.api.family.response.newresponse.IconContent

class ContentFragment : HomeActivity7(), IconButtonBinder, IconButtonHandler {
    private lateinit var binding11: BindingRoot
    private lateinit var iconContent2: IconContent
    private var callback: PrivateConstructorBase = DefaultCallback
    private var iconContent: IconContent

    init {
        // The initial content comes from a companion method that is looked up by its encoded name.
        val companion = IconContent.Companion
        val classSeed = (0x6e2abc8c xor 0x4bf6093a) xor 0x25dce7d7
        val classKey = RuntimeKey.value()
        val companionClass = Class.forName(TextDecoder.decode("", (classKey xor classSeed).toShort()))
        val firstSeed = BuildKey.value() xor 0x791b2d17
        val sessionKey = SessionKey.value()
        val secondSeed = (0x628770d6 xor 0x2b99d236) xor sessionKey
        val firstKey = BuildKey.value()
        val secondKey = BuildKey.value()
        val method = companionClass.getMethod(
            KeyedDecoder.decode("", (firstSeed xor firstKey).toShort(), (secondKey xor secondSeed).toShort())
        )
        val result = try {
            method.isAccessible = true
            method.invoke(companion)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        iconContent = result as IconContent
    }

    private val progressDialog: Lazy<ProgressDialog> = lazy {
        val dialog = ProgressDialog(this)
        val messageSeed = (0x23148d4c xor 0x5ca1cce6) xor 0x804af893.toInt()
        val messageKey = DialogKey.value()
        dialog.setMessage(MessageDecoder.decode("", (messageSeed xor messageKey).toShort()) as CharSequence)
        dialog.setCancelable(false)
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        dialog
    }

    private val apiLazy: Lazy<ConfirmDialog> = lazy {
        val context: Context = this
        val activity = this

        // Listener class, built with this activity.
        val listenerSeed = VersionKey.value() xor 0x41bcd3dc
        val listenerKey = (listenerSeed xor BuildKey.value()).toShort().toInt()
        val listenerNameCodes = IntArray("".length)
        val listenerNameReader = CodePointReader("")
        var listenerNameLength = 0
        while (listenerNameReader.hasNext()) {
            val codePoint = listenerNameReader.next()
            val mapper = CharMapper.forCodePoint(codePoint)
            val index = mapper.toIndex(codePoint)
            listenerNameCodes[listenerNameLength] =
                mapper.fromIndex(listenerKey + listenerKey + listenerKey + listenerNameLength + index)
            listenerNameLength++
        }
        val listenerClass = Class.forName(String(listenerNameCodes, 0, listenerNameLength))

        val activitySession = SessionKey.value()
        val activityShift =
            (RuntimeKey.value() xor ((0x62784710 xor 0x2b66f483) xor activitySession)).toShort().toInt()
        val activityStep = ((0x32391c9f xor 0x3239553c) xor RuntimeKey.value()).toShort().toInt()
        val activityNameCodes = IntArray("".length)
        val activityNameReader = CodePointReader("")
        var activityNameLength = 0
        while (activityNameReader.hasNext()) {
            val codePoint = activityNameReader.next()
            val mapper = CharMapper.forCodePoint(codePoint)
            val index = mapper.toIndex(codePoint)
            val tableKey = KeyTable.values[activityNameLength % KeyTable.values.size].toInt()
            val step = activityNameLength * activityStep
            activityNameCodes[activityNameLength] = mapper.fromIndex(index - (tableKey xor (step + activityShift)))
            activityNameLength++
        }
        val activityClass = Class.forName(String(activityNameCodes, 0, activityNameLength))
        val listenerConstructor = listenerClass.getConstructor(activityClass)
        val listenerResult = try {
            listenerConstructor.isAccessible = true
            listenerConstructor.newInstance(activity)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        val listener = listenerResult as CommonDialogListener

        // Dialog class, built with the context and the listener.
        val dialogSeed = (0x5097f370 xor 0x6afda0d7) xor 0xc595f9c4.toInt()
        val dialogKey = SessionKey.value()
        val dialogClass = Class.forName(OffsetDecoder.decode("", (dialogKey xor dialogSeed).toShort()))
        val contextSeed = 0x4635ff91 xor 0xb9ca5567.toInt()
        val contextShift = (SessionKey.value() xor (0x7669f081 xor 0x899628af.toInt())).toShort()
        val contextKey = SessionKey.value()
        val contextType = Class.forName(
            TextDecoder.decodePair("", contextShift, (contextSeed xor contextKey).toShort())
        )
        val listenerSeedType = (0x37280247 xor 0x743cc1f5) xor 0x43148a9f
        val listenerShift = (RuntimeKey.value() xor (0x7911c8f1 xor 0x7911968c)).toShort()
        val listenerTypeKey = RuntimeKey.value()
        val listenerType = Class.forName(
            KeyedDecoder.decodeAlt("", listenerShift, (listenerTypeKey xor listenerSeedType).toShort())
        )
        val dialogConstructor = dialogClass.getConstructor(contextType, listenerType)
        val dialogResult = try {
            dialogConstructor.isAccessible = true
            dialogConstructor.newInstance(context, listener)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        val dialog = dialogResult as ConfirmDialog

        // Hand the dialog its text from the string resource.
        val text: String = getString(0x7f13029e)
        val textTargetSeed = (0x2ee61eac xor 0x381bdb93) xor 0xe90209a8.toInt()
        val textTargetKey = MethodKey.value()
        val textTargetClass = Class.forName(ShiftDecoder.decode("", (textTargetKey xor textTargetSeed).toShort()))
        val textType = Class.forName(
            TextDecoder.decodeAlt("", (BuildKey.value() xor (0x1029b07b xor 0x1029e7de)).toShort())
        )
        val textNameKey =
            (VersionKey.value() xor ((0x5fa50253 xor 0x61848f8a) xor 0xc1de4a66.toInt())).toShort().toInt()
        val textNameCodes = IntArray("".length)
        val textNameReader = CodePointReader("")
        var textNameLength = 0
        while (textNameReader.hasNext()) {
            val codePoint = textNameReader.next()
            val mapper = CharMapper.forCodePoint(codePoint)
            val index = mapper.toIndex(codePoint)
            textNameCodes[textNameLength] = mapper.fromIndex(index - (textNameKey + textNameKey + textNameLength))
            textNameLength++
        }
        val textSetter = textTargetClass.getMethod(String(textNameCodes, 0, textNameLength), textType)
        try {
            textSetter.isAccessible = true
            textSetter.invoke(dialog, text)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        dialog
    }

    companion object {
        private const val DEFAULT_MODE = 2
    }
}
