/*
 * Builds a RecyclerView view holder whose item view is the binding's root, fetched by reflection:
 * the binding class and its root getter are resolved from decoded names before the superclass
 * constructor runs.
 */
package app.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.InvocationTargetException

class MemberViewHolder @Throws(Throwable::class) constructor(
    internal val owner: GroupIconAdapter,
    var data: ItemBinding6,
): RecyclerView.ViewHolder(run {
        val key = (KeySource.nextInt() xor 3393).toShort()
        val codes = IntArray("".length)
        val cursor = CharCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val code = cursor.next()
            val mapper = CharMapper.forChar(code)
            val value = mapper.toIndex(code)
            // Each character's index is lowered by key plus its position before being mapped back.
            codes[index] = mapper.fromIndex(value - (key + index))
            index++
        }
        val bindingClass = Class.forName(String(codes, 0, index))
        val rootGetter = bindingClass.getMethod(StringDecoder.decodeShifted("",
            (SeedGenerator.nextInt() xor -25530).toShort()))
        val root: Any?
        try {
            rootGetter.isAccessible = true
            root = rootGetter.invoke(data)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        /**
         * A root of any other type throws ClassCastException; reassigning data later does not
         * change the item view fixed here.
         */
        root as ConstraintLayout
})
