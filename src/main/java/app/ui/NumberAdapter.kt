/*
 * Shows a fixed list of string resource ids, one per row. The init block fills items with ids
 * whose slot indices and values are computed from key objects and masks, and getItemCount reports
 * that array's length. onCreateViewHolder inflates row_item and builds the holder by reflection:
 * it finds a class and a one-argument constructor from computed names and passes the inflated
 * view. onBindViewHolder finds a TextView by a computed id and sets its text from the id stored at
 * that position.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException

class NumberAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Id строковых ресурсов: размер массива, позиции и значения вычисляются из ключей во время выполнения
    private val items: Array<Int?>

    init {
        val sizeKey = AmberKey.value()
        // The array length is computed from AmberKey; every slot written below must fall inside
        // it, or the write throws ArrayIndexOutOfBoundsException.
        val values = arrayOfNulls<Int>((2031842458.inv() and sizeKey) or (sizeKey.inv() and 0x791b749a))

        val firstKey = AmberKey.value()
        val firstMask = (0x491c4aeb or 0x4f143f53) and (1226590955.inv() or 1326726995.inv())
        // Slots 0 and 1 are fixed, but the later slot indices are computed, so which row shows
        // which string depends on the key values.
        values[0] = firstKey xor firstMask

        val secondKey = AmberKey.value()
        values[1] = (101217722.inv() and secondKey) or (secondKey.inv() and 0x60875ba)

        val thirdValue = (245803803.inv() and 0x71b5aa30) or (1907730992.inv() and 0xea6ab1b)
        val thirdKey = BirchKey.value()
        values[(544748451.inv() and thirdKey) or (thirdKey.inv() and 0x207833a3)] = thirdValue

        // This slot index and its value are built only from literals, with no key object involved.
        values[((758152408.inv() and 0x200b8543) or (537625923.inv() and 0x2d307cd8)) xor 0xd3bf998] =
            0x1813cc97 xor 0x570d91a7 xor 0x300d5c1c

        val fifthKey = CedarKey.value()
        val fifthMask = (0x2fe6f318 or 0x19eb3084) and (803664664.inv() or 434843780.inv())
        val fifthValue = fifthKey xor fifthMask
        val fifthIndexKey = DuneKey.value()
        values[(fifthIndexKey or 0x6117ac65) and (fifthIndexKey.inv() or 1628941413.inv())] = fifthValue

        val sixthKey = EmberKey.value()
        val sixthMask = (0x2356f3e2 or 0x1df97cbb) and (592901090.inv() or 502889659.inv())
        values[((1545372354.inv() and 0x58ef9d89) or (1492098441.inv() and 0x5c1c82c2)) xor 0x4f31f4e] =
            sixthKey xor sixthMask

        val seventhValue = FernKey.value() xor ((0x554794f1 or 0x40a32380) and (1430754545.inv() or 1084433280.inv()))
        val seventhMask = (334107644.inv() and 0x42ccd1f) or (70044959.inv() and 0x13ea13fc)
        values[(398909157.inv() and seventhMask) or (seventhMask.inv() and 0x17c6dee5)] = seventhValue

        val eighthKey = AmberKey.value()
        val eighthMask = (1676870516.inv() and 0x65fb76d4) or (1710978772.inv() and 0x63f30374)
        val eighthValue = eighthMask xor eighthKey
        values[BirchKey.value() xor ((408008966.inv() and 0x38298aa0) or (942246560.inv() and 0x1851b906))] = eighthValue

        val ninthMask = (0x224f87e2 or 0x6f5a57d5) and (575637474.inv() or 1868191701.inv())
        val ninthValue = (ninthMask or 0x3206d106) and (ninthMask.inv() or 839307526.inv())
        val ninthKey = DuneKey.value()
        values[ninthKey xor (0x67559977 xor 0x642351e)] = ninthValue

        val tenthMask = (0x607e05c1 or 0x5148f43d) and (1618871745.inv() or 1363735613.inv())
        val tenthValue = (1311109333.inv() and tenthMask) or (tenthMask.inv() and 0x4e25f0d5)
        values[EmberKey.value() xor ((4452068.inv() and 0x41ff609a) or (1107255450.inv() and 0x43eee4))] = tenthValue

        // Any slot left unset stays null and fails at the !! in onBindViewHolder.
        items = values
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_item, parent, false)
        // Класс ViewHolder и тип параметра его конструктора декодируются во время выполнения
        val classKey = GlenKey.value() xor (0x7a3f9303 xor 0xe39a2756.toInt())
        val amberKey = AmberKey.value()
        val holderClass = Class.forName(TextDecoder.decodeName("", (classKey xor amberKey).toShort()))
        val cedarKey = CedarKey.value()
        val shiftMask = (0x3253db99 or 0x7b4d4a1b) and (844356505.inv() or 2068662811.inv())
        val shift = (BirchKey.value() xor (cedarKey xor shiftMask)).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = GlyphCodec.of(codePoint)
            val ordinal = codec.ordinalOf(codePoint)
            // Each ordinal is raised by its index xor shift before being mapped back to a code
            // point.
            codes[index] = codec.codePointOf((index xor shift.toInt()) + ordinal)
            index++
        }
        val parameterTypes = arrayOf<Class<*>>(Class.forName(String(codes, 0, index)))
        val arguments = arrayOf<Any>(view)
        // getConstructor finds only public constructors, so the holder class needs a public one
        // that takes the decoded parameter type.
        val constructor: Constructor<*> = holderClass.getConstructor(*parameterTypes)
        val holder = try {
            constructor.isAccessible = true
            constructor.newInstance(*arguments)
        } catch (e: InvocationTargetException) {
            // Rethrows the constructor's own exception instead of the reflective wrapper.
            throw e.cause!!
        }
        // The cast throws ClassCastException if the loaded class is not a RecyclerView.ViewHolder.
        return holder as RecyclerView.ViewHolder
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The view id is FernKey xored with a constant, so it must match an id inside row_item, or
        // findViewById returns null.
        val textView = holder.itemView.findViewById<TextView>(FernKey.value() xor 0x15fdbd59)
        // setText with an Int treats it as a string resource id, so each item must name an
        // existing string resource.
        textView.setText(items[position]!!)
    }
}
