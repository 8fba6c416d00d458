package app.ui

import android.app.Dialog
import android.content.Intent
import android.net.Uri

import java.lang.reflect.InvocationTargetException

/**
 * Обработчик кликов по диалогу.
 * Открывает переданный URL через Intent.
 * @param activity Активность для запуска Intent.
 * @param url URL для открытия.
 */
internal class DialogClickHandler7(
    private val activity: AuthPayloadEncoder,
    private val url: String,
) : CommonDialogListener {
    /**
     * Обрабатывает клик по кнопке диалога.
     * Закрывает диалог; для нужной кнопки запускает Intent с URL.
     * Если запуск не удался, текст исключения передаётся в метод,
     * найденный через рефлексию.
     * @param event Код нажатой кнопки.
     * @param dialog Экземпляр диалога.
     */
    override fun onCommonDialogClick(
        event: Int,
        dialog: Dialog,
    ) {
        dialog.dismiss()
        if (event == (ClickSeed.get() xor 0x448165DD)) {
            // Действие Intent хранится в закодированном виде
            val actionSeed = (ClickSeed.get() xor -27514).toShort()
            val actionStep = (ClickSeed.get() xor -12625).toShort()
            val actionChars = IntArray("".length)
            val actionReader = CodePointReader("")
            var actionLength = 0
            while (actionReader.hasMore()) {
                val codePoint = actionReader.nextCodePoint()
                val mapper = CharMapper.forCodePoint(codePoint)
                val index = mapper.toIndex(codePoint)
                val shifts = ShiftTable.keys
                val shift = shifts[actionLength % shifts.size].toInt()
                val offset = actionLength * actionStep + actionSeed
                actionChars[actionLength] = mapper.fromIndex(index - (shift xor offset))
                actionLength++
            }
            val action = String(actionChars, 0, actionLength)
            try {
                activity.startActivity(Intent(action, Uri.parse(url)))
            } catch (e: Exception) {
                val label: String = LabelSource.get()
                val err = e.toString()
                val clazz = Class.forName(
                    SeededDecoder.decode(
                        "",
                        (ClassSeed.get() xor 17989).toShort(),
                        (ClassSeed.get() xor 2811).toShort(),
                    ),
                )
                val params = arrayOfNulls<Class<*>>(2)

                val firstBase = (TypeSeed.get() xor -30557).toShort()
                val firstShift = (TypeSeed.get() xor -1197).toShort()
                val firstChars = IntArray("".length)
                val firstReader = CodePointReader("")
                var firstLength = 0
                while (firstReader.hasMore()) {
                    val codePoint = firstReader.nextCodePoint()
                    val mapper = CharMapper.forCodePoint(codePoint)
                    firstChars[firstLength] =
                        mapper.fromIndex(mapper.toIndex(codePoint) - (firstBase + firstLength) + firstShift)
                    firstLength++
                }
                params[0] = Class.forName(String(firstChars, 0, firstLength))

                val secondBase = (TypeSeed.get() xor -20923).toShort()
                val secondShift = (TypeSeed.get() xor -9970).toShort()
                val secondChars = IntArray("".length)
                val secondReader = CodePointReader("")
                var secondLength = 0
                while (secondReader.hasMore()) {
                    val codePoint = secondReader.nextCodePoint()
                    val mapper = CharMapper.forCodePoint(codePoint)
                    val index = mapper.toIndex(codePoint)
                    secondChars[secondLength] = mapper.fromIndex(secondBase + secondLength + index - secondShift)
                    secondLength++
                }
                params[1] = Class.forName(String(secondChars, 0, secondLength))

                val args = arrayOfNulls<Any>(2)
                args[0] = label
                args[1] = err

                val nameShift = (MethodSeed.get() xor 31977).toShort()
                val nameChars = IntArray("".length)
                val nameReader = CodePointReader("")
                var nameLength = 0
                while (nameReader.hasMore()) {
                    val codePoint = nameReader.nextCodePoint()
                    val mapper = CharMapper.forCodePoint(codePoint)
                    nameChars[nameLength] = mapper.fromIndex(mapper.toIndex(codePoint) - (nameShift + nameLength))
                    nameLength++
                }
                val m = clazz.getDeclaredMethod(String(nameChars, 0, nameLength), *params)
                try {
                    m.isAccessible = true
                    m.invoke(null, *args)
                } catch (ite: InvocationTargetException) {
                    throw ite.cause!!
                }
            }
        }
    }

}
