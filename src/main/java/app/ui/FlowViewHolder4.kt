/*
 * Defines a row holder that gets its item view from an ArticleHolder before the ViewHolder itself
 * is constructed. createItemView runs as the argument to the superclass constructor. It resolves a
 * class and a no-argument method by name at run time, invokes that method on the given factory and
 * returns the result as a ConstraintLayout.
 */
package app.ui

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

class FlowViewHolder4(
    internal val owner: ArticleAdapter?,
    private var factory: ArticleHolder
) : RecyclerView.ViewHolder(createItemView(factory)) {

    fun getFactory(): ArticleHolder {
        return factory
    }

    /**
     * Replacing the factory does not rebuild itemView, which stays the view taken from the factory
     * passed to the constructor.
     */
    fun setFactory(factory: ArticleHolder) {
        this.factory = factory
    }
}

// Reads the root view from the holder through a no-argument method resolved by reflection.
private fun createItemView(factory: ArticleHolder): View {
    val padValue = PadKey.value()
    val firstMask = (padValue or 0x99a5eacc.toInt()) and (padValue.inv() or (-1717179700).inv())
    val seedValue = SeedKey.value()
    val secondMask = (seedValue or 0x791b64df) and (seedValue.inv() or 2031838431.inv())
    val firstKey = TweakKey.value()
    val secondKey = TweakKey.value()
    val factoryClass = Class.forName(
        LabelDecoder.decodeStepped("", (firstMask xor firstKey).toShort(), (secondMask xor secondKey).toShort())
    )
    val parameterTypes = arrayOfNulls<Class<*>>(0)
    val arguments = arrayOfNulls<Any>(0)
    val nameKey = BiasKey.value() xor 0xbe433c39.toInt()
    val nameStepMask = ((-1560542014).inv() and 0x5d03d889) or (1560533129.inv() and 0xa2fc04c2.toInt())
    val nameBase = (PadKey.value() xor nameKey).toShort()
    val nameStep = PadKey.value()
    val method: Method = factoryClass.getMethod(
        TokenDecoder.decodeStepped("", nameBase, (nameStep xor nameStepMask).toShort()),
        *parameterTypes
    )
    val root = try {
        method.isAccessible = true
        // The factory must be an instance of the resolved class, or invoke throws
        // IllegalArgumentException.
        method.invoke(factory, *arguments)
    } catch (e: InvocationTargetException) {
        throw e.cause!!
    }
    // A null result, or one that is not a ConstraintLayout, fails this cast.
    return root as ConstraintLayout
}
