/*
 * Each step resolves a class and method by name with Class.forName and getMethod or
 * getDeclaredMethod, then calls it through Method.invoke, rethrowing the cause of any
 * InvocationTargetException. The host BindCardActivity is the shared state: its static accessors
 * supply the progress dialog and card view, and its onBindCardResult receives the parsed result.
 * The string read from the Enigma that Utils returns is the first decrypt argument, so it is
 * fetched before the body is decrypted. Only an Exception inside the success path reaches the
 * error logging and dismissal.
 */
package app.ui

import android.app.Dialog
import com.google.gson.Gson
import java.lang.reflect.InvocationTargetException
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import tw.com.eldevan.www.familymark.api.family.response.newresponse.Enigma
import tw.com.eldevan.www.familymark.api.pay.response.GetBindCardResp
import tw.com.eldevan.www.familymark.util.Cryptography
import tw.com.eldevan.www.familymark.util.Utils

/**
 * Handles the bind-card response:
 * - On response: decrypts the body, parses [GetBindCardResp] and hands it to the host;
 *   on any error, logs it and dismisses the progress dialog
 * - On failure: logs the error, shows the message and dismisses both dialogs
 *
 * Class, method and log texts are stored encoded and decoded at run time.
 */
class GetBindCardCallback(
    private val host: BindCardActivity
) : Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // tag is decoded once and reused by both the success log and the error log of this method.
        val tagMask = AlphaKey.value() xor 0x950831e2.toInt()
        val tag = TextDecoder.decode("", (BetaKey.value() xor tagMask).toShort())

        // The message loop adds (position xor key) to each index: key 5 at position 2 adds 7, so
        // 10 becomes 17.
        val messageKey = (EpsilonKey.value() xor 0x6651).toShort().toInt()
        val messageCodes = IntArray("".length)
        val messageReader = CodePointReader("")
        var messageCount = 0
        while (messageReader.hasNext()) {
            val cp = messageReader.next()
            val table = CharTable.of(cp)
            messageCodes[messageCount] = table.fromIndex((messageCount xor messageKey) + table.toIndex(cp))
            messageCount++
        }
        val logMessage = String(messageCodes, 0, messageCount)
        // The log class name is decoded before the try, so a failure in this decoder leaves
        // onResponse without reaching the error path.
        val logClassName = TextDecoder.decodePair(
            "",
            (AlphaKey.value() xor 0xfffff410.toInt()).toShort(),
            (AlphaKey.value() xor 0xfffffa4a.toInt()).toShort()
        )

        // The try's value is the caught exception; a normal pass returns before it is used. Causes
        // rethrown inside the try also land here when they are Exceptions, while an Error is not
        // caught and leaves the method.
        val error = try {
            val logClass = Class.forName(logClassName)
            val logParams = arrayOfNulls<Class<*>>(2)
            logParams[0] = Class.forName(SymbolDecoder.decode("", (ZetaKey.value() xor 0x6f13).toShort()))
            logParams[1] = Class.forName(
                TextDecoder.decodeSingle("", (GammaKey.value() xor 0xffffa1b0.toInt()).toShort())
            )
            val logArgs = arrayOfNulls<Any>(2)
            logArgs[0] = tag
            logArgs[1] = logMessage
            val logNameKey = (BetaKey.value() xor 0xffffacf4.toInt()).toShort()
            val logMethodName = LabelDecoder.decodePair(
                "",
                logNameKey,
                (BetaKey.value() xor 0xffffa64c.toInt()).toShort()
            )
            // getDeclaredMethod only finds methods declared on that exact class, and invoke gets a
            // null receiver, so the logging method must be static.
            val logMethod = logClass.getDeclaredMethod(logMethodName, *logParams)
            try {
                logMethod.isAccessible = true
                logMethod.invoke(null, *logArgs)
            } catch (ite: InvocationTargetException) {
                throw ite.cause!!
            }

            val target = host
            val gson = Gson()
            val cryptography = Cryptography
            val utils = Utils

            // Name of the class that provides the Enigma instance
            val utilsOffset = (GammaKey.value() xor 0xffff8551.toInt()).toShort().toInt()
            val utilsStep = (GammaKey.value() xor 0xffffcf3a.toInt()).toShort().toInt()
            val utilsCodes = IntArray("".length)
            val utilsReader = CodePointReader("")
            var utilsCount = 0
            while (utilsReader.hasNext()) {
                val cp = utilsReader.next()
                val table = CharTable.of(cp)
                // Each index gains table entry xor (2 × offset + position × step), the table
                // cycling by position; offset 1, step 2 and a four-entry table at position 5 use
                // entry 1 xor 12.
                val mask = KeyTable.values[utilsCount % KeyTable.values.size].toInt()
                val shift = mask xor (utilsOffset + utilsOffset + utilsCount * utilsStep)
                utilsCodes[utilsCount] = table.fromIndex(shift + table.toIndex(cp))
                utilsCount++
            }
            val utilsClass = Class.forName(String(utilsCodes, 0, utilsCount))
            val enigmaGetterName = NameDecoder.decodeSingle("", (AlphaKey.value() xor 0xffffbff6.toInt()).toShort())
            // A no-argument getter called on the Utils instance; a result that is not an Enigma
            // throws ClassCastException, which leads to the error path.
            val enigmaGetter = utilsClass.getMethod(enigmaGetterName)
            val enigmaResult = try {
                enigmaGetter.isAccessible = true
                enigmaGetter.invoke(utils)
            } catch (ite: InvocationTargetException) {
                throw ite.cause!!
            }
            val enigma = enigmaResult as Enigma?

            val enigmaValue: String
            // Without an Enigma the decrypt call gets an empty string as its first argument
            // instead of failing here.
            if (enigma == null) {
                enigmaValue = ""
            } else {
                val enigmaKey = EtaKey.value()
                val enigmaClassName = KeyDecoder.decodePair(
                    "",
                    (enigmaKey xor 0xffffc2c0.toInt()).toShort(),
                    (EtaKey.value() xor 0xffffdc5d.toInt()).toShort()
                )
                val enigmaClass = Class.forName(enigmaClassName)
                val valueKey = (GammaKey.value() xor 0xffffa83c.toInt()).toShort().toInt()
                val valueCodes = IntArray("".length)
                val valueReader = CodePointReader("")
                var valueCount = 0
                while (valueReader.hasNext()) {
                    val cp = valueReader.next()
                    val table = CharTable.of(cp)
                    // Adds key + position to each index: key 4 at position 3 turns 10 into 17.
                    valueCodes[valueCount] = table.fromIndex(valueKey + valueCount + table.toIndex(cp))
                    valueCount++
                }
                val valueGetter = enigmaClass.getMethod(String(valueCodes, 0, valueCount))
                val valueResult = try {
                    valueGetter.isAccessible = true
                    valueGetter.invoke(enigma)
                } catch (ite: InvocationTargetException) {
                    throw ite.cause!!
                }
                // A null getter result falls back to an empty string as well.
                enigmaValue = (valueResult as String?) ?: ""
            }

            // In Retrofit body() is null for a non-2xx status, which yields empty text here;
            // string() reads the whole body into memory, and a body can be read only once.
            val responseText = response.body()?.string() ?: ""

            val cryptoClass = Class.forName(
                SymbolDecoder.decodeSingle("", (ThetaKey.value() xor 0xffffb264.toInt()).toShort())
            )
            // Parameter types and arguments line up by position: the Enigma string first, then the
            // response text.
            val decryptParams = arrayOfNulls<Class<*>>(2)
            val firstParamKey = (AlphaKey.value() xor 0xffff9de2.toInt()).toShort()
            val secondParamKey = AlphaKey.value()
            decryptParams[0] = Class.forName(
                KeyDecoder.decodeDouble("", firstParamKey, (secondParamKey xor 0xffff95b4.toInt()).toShort())
            )
            decryptParams[1] = Class.forName(
                SymbolDecoder.decodeMasked("", (DeltaKey.value() xor 0xffffeff0.toInt()).toShort())
            )
            val decryptArgs = arrayOfNulls<Any>(2)
            decryptArgs[0] = enigmaValue
            decryptArgs[1] = responseText

            val decryptOffset = (GammaKey.value() xor 0xffffa1ff.toInt()).toShort().toInt()
            val decryptStep = (GammaKey.value() xor 0xffff97e2.toInt()).toShort().toInt()
            val decryptCodes = IntArray("".length)
            val decryptReader = CodePointReader("")
            var decryptCount = 0
            while (decryptReader.hasNext()) {
                val cp = decryptReader.next()
                val table = CharTable.of(cp)
                decryptCodes[decryptCount] =
                    table.fromIndex(table.toIndex(cp) - ((decryptCount * decryptStep) xor decryptOffset))
                decryptCount++
            }
            val decryptMethod = cryptoClass.getMethod(String(decryptCodes, 0, decryptCount), *decryptParams)
            val decrypted = try {
                decryptMethod.isAccessible = true
                // The receiver is the Cryptography instance; the result is read as a String? and
                // handed to Gson.
                decryptMethod.invoke(cryptography, *decryptArgs)
            } catch (ite: InvocationTargetException) {
                throw ite.cause!!
            }
            // Malformed JSON makes Gson throw JsonSyntaxException, an Exception, so it leads to
            // the error path.
            val bindCardResp: GetBindCardResp = gson.fromJson(decrypted as String?, GetBindCardResp::class.java)
            BindCardActivity.onBindCardResult(target, bindCardResp)
            // This return is what keeps the error path from running after a successful result.
            return
        } catch (e: Exception) {
            // The caught exception becomes error, and its toString text is appended to the decoded
            // prefix below.
            e
        }

        // Nothing from here on is caught, so an exception in any later step leaves onResponse and
        // skips the steps after it.
        val errorKey = (ZetaKey.value() xor 0x118d).toShort()
        val errorSecondKey = ZetaKey.value()
        val errorText = TextDecoder.decodeDouble("", errorKey, (errorSecondKey xor 0x7351).toShort()) + error

        val errorLogKey = ZetaKey.value()
        // The error log is resolved like the success log: a static method found with
        // getDeclaredMethod and called with a null receiver, taking the tag and the error text.
        val errorLogClass = Class.forName(TextDecoder.decode("", (errorLogKey xor 0x6156).toShort()))
        val errorLogParams = arrayOfNulls<Class<*>>(2)
        val errorParamKey = ZetaKey.value()
        errorLogParams[0] = Class.forName(NameDecoder.decodeMasked("", (errorParamKey xor 0x34f3).toShort()))
        val errorShift = (EpsilonKey.value() xor 0x225a).toShort().toInt()
        val errorCodes = IntArray("".length)
        val errorReader = CodePointReader("")
        var errorCount = 0
        while (errorReader.hasNext()) {
            val cp = errorReader.next()
            val table = CharTable.of(cp)
            // Subtracts 2 × shift + position: shift 3 at position 4 turns index 20 into 10.
            errorCodes[errorCount] = table.fromIndex(table.toIndex(cp) - (errorShift + errorShift + errorCount))
            errorCount++
        }
        errorLogParams[1] = Class.forName(String(errorCodes, 0, errorCount))
        val errorLogArgs = arrayOfNulls<Any>(2)
        errorLogArgs[0] = tag
        errorLogArgs[1] = errorText
        val errorNameKey = EpsilonKey.value()
        val errorLogMethod = errorLogClass.getDeclaredMethod(
            LabelDecoder.decode("", (errorNameKey xor 0x401e).toShort()),
            *errorLogParams
        )
        try {
            errorLogMethod.isAccessible = true
            errorLogMethod.invoke(null, *errorLogArgs)
        } catch (ite: InvocationTargetException) {
            throw ite.cause!!
        }

        // Dismisses the progress dialog through Utils
        val utils = Utils
        val activity = host
        // The dialog comes from the host's static accessor; the cast to Dialog? lets null through
        // as a null argument.
        val dialog = BindCardActivity.getProgressDialog(host) as Dialog?
        val dismissOffset = (EpsilonKey.value() xor 0x1f32).toShort().toInt()
        val dismissStep = (EpsilonKey.value() xor 0x272).toShort().toInt()
        val dismissCodes = IntArray("".length)
        val dismissReader = CodePointReader("")
        var dismissCount = 0
        while (dismissReader.hasNext()) {
            val cp = dismissReader.next()
            val table = CharTable.of(cp)
            // Adds (position × step) xor offset, the inverse form of the decrypt-name loop.
            dismissCodes[dismissCount] =
                table.fromIndex(((dismissCount * dismissStep) xor dismissOffset) + table.toIndex(cp))
            dismissCount++
        }
        val dismissClass = Class.forName(String(dismissCodes, 0, dismissCount))
        val dismissParams = arrayOfNulls<Class<*>>(2)
        dismissParams[0] = Class.forName(
            SymbolDecoder.decode("", (GammaKey.value() xor 0xffffcce9.toInt()).toShort())
        )
        val dialogKey = (EtaKey.value() xor 0xffffdd9a.toInt()).toShort().toInt()
        val dialogCodes = IntArray("".length)
        val dialogReader = CodePointReader("")
        var dialogCount = 0
        while (dialogReader.hasNext()) {
            val cp = dialogReader.next()
            val table = CharTable.of(cp)
            // Subtracts key xor position; key 6 at position 3 takes 5 off the index.
            dialogCodes[dialogCount] = table.fromIndex(table.toIndex(cp) - (dialogKey xor dialogCount))
            dialogCount++
        }
        dismissParams[1] = Class.forName(String(dialogCodes, 0, dialogCount))
        // Arguments are the activity then the dialog, matching the two parameter types just
        // loaded.
        val dismissArgs = arrayOfNulls<Any>(2)
        dismissArgs[0] = activity
        dismissArgs[1] = dialog
        val dismissNameKey = (DeltaKey.value() xor 0xffffa954.toInt()).toShort()
        val dismissSecondKey = DeltaKey.value()
        val dismissMethod = dismissClass.getMethod(
            LabelDecoder.decodePair("", dismissNameKey, (dismissSecondKey xor 0xffffa92c.toInt()).toShort()),
            *dismissParams
        )
        try {
            dismissMethod.isAccessible = true
            dismissMethod.invoke(utils, *dismissArgs)
        } catch (ite: InvocationTargetException) {
            throw ite.cause!!
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        // message may be null: the log line below then contains the text null, while the card view
        // gets an empty string.
        val message = t.message
        val prefixMask = ZetaKey.value() xor 0xdf87b0dc.toInt()
        val prefixKey = (DeltaKey.value() xor prefixMask).toShort().toInt()
        val prefixCodes = IntArray("".length)
        val prefixReader = CodePointReader("")
        var prefixCount = 0
        while (prefixReader.hasNext()) {
            val cp = prefixReader.next()
            val table = CharTable.of(cp)
            // Adds 2 × key + position to each index: key 3 at position 1 adds 7.
            prefixCodes[prefixCount] = table.fromIndex(prefixKey + prefixKey + prefixCount + table.toIndex(cp))
            prefixCount++
        }
        val logMessage = StringBuilder().append(String(prefixCodes, 0, prefixCount)).append(message).toString()
        val logTag = NameDecoder.decode("", (EtaKey.value() xor 0xffffacff.toInt()).toShort())

        val logClassKey = (BetaKey.value() xor 0xffffd158.toInt()).toShort().toInt()
        val logClassCodes = IntArray("".length)
        val logClassReader = CodePointReader("")
        var logClassCount = 0
        while (logClassReader.hasNext()) {
            val cp = logClassReader.next()
            val table = CharTable.of(cp)
            // Adds key xor position: key 6 at position 3 adds 5.
            logClassCodes[logClassCount] = table.fromIndex((logClassKey xor logClassCount) + table.toIndex(cp))
            logClassCount++
        }
        val logClass = Class.forName(String(logClassCodes, 0, logClassCount))
        val logParams = arrayOfNulls<Class<*>>(2)
        val stepMask = EtaKey.value() xor 0x44817dec
        val paramOffset = (BetaKey.value() xor 0xffff85ee.toInt()).toShort().toInt()
        // stepMask mixes EtaKey in, so paramStep depends on both BetaKey and EtaKey.
        val paramStep = (BetaKey.value() xor stepMask).toShort().toInt()
        val paramCodes = IntArray("".length)
        val paramReader = CodePointReader("")
        var paramCount = 0
        while (paramReader.hasNext()) {
            val cp = paramReader.next()
            val table = CharTable.of(cp)
            // Adds (position × step) xor offset; step 2 and offset 1 at position 3 add 7.
            paramCodes[paramCount] = table.fromIndex(((paramCount * paramStep) xor paramOffset) + table.toIndex(cp))
            paramCount++
        }
        logParams[0] = Class.forName(String(paramCodes, 0, paramCount))
        val secondParamMask = GammaKey.value() xor 0x9ee85445.toInt()
        logParams[1] = Class.forName(SymbolDecoder.decode("", (BetaKey.value() xor secondParamMask).toShort()))
        val logArgs = arrayOfNulls<Any>(2)
        logArgs[0] = logTag
        logArgs[1] = logMessage
        val logNameKey = (AlphaKey.value() xor 0xffffebc2.toInt()).toShort().toInt()
        val logNameCodes = IntArray("".length)
        val logNameReader = CodePointReader("")
        var logNameCount = 0
        while (logNameReader.hasNext()) {
            val cp = logNameReader.next()
            val table = CharTable.of(cp)
            // Subtracts key xor position from each index.
            logNameCodes[logNameCount] = table.fromIndex(table.toIndex(cp) - (logNameKey xor logNameCount))
            logNameCount++
        }
        // Static method found with getDeclaredMethod and called with a null receiver; logging runs
        // first, so a failure here skips the view update and both dismissals.
        val logMethod = logClass.getDeclaredMethod(String(logNameCodes, 0, logNameCount), *logParams)
        try {
            logMethod.isAccessible = true
            logMethod.invoke(null, *logArgs)
        } catch (ite: InvocationTargetException) {
            throw ite.cause!!
        }

        // Shows the error message on the card view
        val cardView = BindCardActivity.getCardView(host)
        val displayMessage = t.message ?: ""
        // getDimension returns the dimension resource converted to pixels as a Float; it becomes
        // the second argument of the view call.
        val dimension = host.resources.getDimension(0x7f0705cc)
        val viewOffset = (ZetaKey.value() xor 0x2eb5).toShort().toInt()
        val viewShift = (ZetaKey.value() xor 0x138c).toShort().toInt()
        val viewCodes = IntArray("".length)
        val viewReader = CodePointReader("")
        var viewCount = 0
        while (viewReader.hasNext()) {
            val cp = viewReader.next()
            val table = CharTable.of(cp)
            // Adds offset + position + shift to each index.
            viewCodes[viewCount] = table.fromIndex(viewOffset + viewCount + table.toIndex(cp) + viewShift)
            viewCount++
        }
        val viewClass = Class.forName(String(viewCodes, 0, viewCount))
        val viewParams = arrayOfNulls<Class<*>>(2)
        val viewFirstKey = ThetaKey.value()
        val viewSecondKey = ThetaKey.value()
        viewParams[0] = Class.forName(
            SymbolDecoder.decodePair(
                "",
                (viewFirstKey xor 0xffffa033.toInt()).toShort(),
                (viewSecondKey xor 0xffffd0bb.toInt()).toShort()
            )
        )
        // The method takes a primitive float, so the lookup uses the primitive type, and invoke
        // unboxes the Float argument.
        viewParams[1] = Float::class.javaPrimitiveType
        val viewArgs = arrayOfNulls<Any>(2)
        viewArgs[0] = displayMessage
        viewArgs[1] = dimension
        val viewNameKey = (BetaKey.value() xor 0xfffffa26.toInt()).toShort().toInt()
        val viewNameCodes = IntArray("".length)
        val viewNameReader = CodePointReader("")
        var viewNameCount = 0
        while (viewNameReader.hasNext()) {
            val cp = viewNameReader.next()
            val table = CharTable.of(cp)
            val mask = KeyTable.values[viewNameCount % KeyTable.values.size].toInt()
            // Adds table entry xor (2 × key + position), the same scheme as the class name loop in
            // onResponse.
            val shift = mask xor (viewNameKey + viewNameKey + viewNameCount)
            viewNameCodes[viewNameCount] = table.fromIndex(shift + table.toIndex(cp))
            viewNameCount++
        }
        val viewMethod = viewClass.getMethod(String(viewNameCodes, 0, viewNameCount), *viewParams)
        try {
            viewMethod.isAccessible = true
            // Invoked on the card view with the message and dimension; a failure here stops before
            // either dismissal.
            viewMethod.invoke(cardView, *viewArgs)
        } catch (ite: InvocationTargetException) {
            throw ite.cause!!
        }

        // Dismisses the progress dialog through Utils
        val utils = Utils
        val activity = host
        // Same accessor and cast as in onResponse, so a null progress dialog is passed on as null.
        val dialog = BindCardActivity.getProgressDialog(host) as Dialog?
        val dismissOffset = (EtaKey.value() xor 0xffffce62.toInt()).toShort().toInt()
        val dismissShift = (EtaKey.value() xor 0xffff94f4.toInt()).toShort().toInt()
        val dismissCodes = IntArray("".length)
        val dismissReader = CodePointReader("")
        var dismissCount = 0
        while (dismissReader.hasNext()) {
            val cp = dismissReader.next()
            val table = CharTable.of(cp)
            dismissCodes[dismissCount] =
                table.fromIndex(table.toIndex(cp) - (dismissOffset + dismissCount) - dismissShift)
            dismissCount++
        }
        val dismissClass = Class.forName(String(dismissCodes, 0, dismissCount))
        val dismissParams = arrayOfNulls<Class<*>>(2)
        val activityKey = (EpsilonKey.value() xor 0x3a5f).toShort().toInt()
        val activityCodes = IntArray("".length)
        val activityReader = CodePointReader("")
        var activityCount = 0
        while (activityReader.hasNext()) {
            val cp = activityReader.next()
            val table = CharTable.of(cp)
            // Adds key + position to each index.
            activityCodes[activityCount] = table.fromIndex(activityKey + activityCount + table.toIndex(cp))
            activityCount++
        }
        dismissParams[0] = Class.forName(String(activityCodes, 0, activityCount))
        dismissParams[1] = Class.forName(
            SymbolDecoder.decodeSingle("", (BetaKey.value() xor 0xffff937c.toInt()).toShort())
        )
        val dismissArgs = arrayOfNulls<Any>(2)
        dismissArgs[0] = activity
        dismissArgs[1] = dialog
        val dismissNameOffset = (ZetaKey.value() xor 0x42d).toShort().toInt()
        val dismissNameStep = (ZetaKey.value() xor 0x615d).toShort().toInt()
        val dismissNameCodes = IntArray("".length)
        val dismissNameReader = CodePointReader("")
        var dismissNameCount = 0
        while (dismissNameReader.hasNext()) {
            val cp = dismissNameReader.next()
            val table = CharTable.of(cp)
            val mask = KeyTable.values[dismissNameCount % KeyTable.values.size].toInt()
            val shift = dismissNameCount * dismissNameStep + dismissNameOffset
            // Subtracts table entry xor (position × step + offset): step 2, offset 1 at position 3
            // give entry xor 7.
            dismissNameCodes[dismissNameCount] = table.fromIndex(table.toIndex(cp) - (mask xor shift))
            dismissNameCount++
        }
        val dismissMethod = dismissClass.getMethod(String(dismissNameCodes, 0, dismissNameCount), *dismissParams)
        try {
            dismissMethod.isAccessible = true
            dismissMethod.invoke(utils, *dismissArgs)
        } catch (ite: InvocationTargetException) {
            throw ite.cause!!
        }

        // Dismisses the card view dialog through Utils
        val cardUtils = Utils
        val cardActivity = host
        // The card view is cast to Dialog here, so a value that is not a Dialog throws
        // ClassCastException before this dismissal.
        val cardDialog = BindCardActivity.getCardView(host) as Dialog?
        val cardKey = (DeltaKey.value() xor 0xfffff841.toInt()).toShort().toInt()
        val cardCodes = IntArray("".length)
        val cardReader = CodePointReader("")
        var cardCount = 0
        while (cardReader.hasNext()) {
            val cp = cardReader.next()
            val table = CharTable.of(cp)
            val mask = KeyTable.values[cardCount % KeyTable.values.size].toInt()
            // Subtracts (key + position) xor table entry from each index.
            cardCodes[cardCount] = table.fromIndex(table.toIndex(cp) - ((cardKey + cardCount) xor mask))
            cardCount++
        }
        val cardClass = Class.forName(String(cardCodes, 0, cardCount))
        val cardParams = arrayOfNulls<Class<*>>(2)
        val cardFirstKey = AlphaKey.value()
        val cardSecondKey = AlphaKey.value()
        cardParams[0] = Class.forName(
            NameDecoder.decodePair(
                "",
                (cardFirstKey xor 0xfffff81b.toInt()).toShort(),
                (cardSecondKey xor 0xffffc422.toInt()).toShort()
            )
        )
        val cardThirdKey = EtaKey.value()
        val cardFourthKey = EtaKey.value()
        cardParams[1] = Class.forName(
            KeyDecoder.decodeMixed(
                "",
                (cardThirdKey xor 0xffffb732.toInt()).toShort(),
                (cardFourthKey xor 0xffffc389.toInt()).toShort()
            )
        )
        // Arguments are the activity then the card dialog, matching the two parameter types loaded
        // above.
        val cardArgs = arrayOfNulls<Any>(2)
        cardArgs[0] = cardActivity
        cardArgs[1] = cardDialog
        val cardNameFirstKey = ThetaKey.value()
        val cardNameSecondKey = ThetaKey.value()
        val cardMethod = cardClass.getMethod(
            TextDecoder.decodeDouble(
                "",
                (cardNameFirstKey xor 0xffffc77c.toInt()).toShort(),
                (cardNameSecondKey xor 0xffffd6fd.toInt()).toShort()
            ),
            *cardParams
        )
        try {
            cardMethod.isAccessible = true
            // This is the last step of onFailure and runs only if every earlier reflected call
            // succeeded.
            cardMethod.invoke(cardUtils, *cardArgs)
        } catch (ite: InvocationTargetException) {
            throw ite.cause!!
        }
    }
}
