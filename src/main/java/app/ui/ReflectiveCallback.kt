/*
 * Acts as a singleton no-argument function. When invoked, it loads a class and a no-argument
 * method by names rebuilt from keyed strings and calls that method on this object. invoke_2 has an
 * empty body.
 */
package app.ui

import java.lang.reflect.InvocationTargetException
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

object ReflectiveCallback : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val mask1 = (0x2d2c3f9b or 0xd2d3a672.toInt()) and (757874587.inv() or (-757881230).inv())
        val mask2 = (0x170f9e92 or 0x96b292) and (386899602.inv() or 9876114.inv())
        val mask3 = ((-395909799).inv() and mask2) or (mask2.inv() and 0xe866e559.toInt())
        val seed1 = RandomSource.nextSeed()
        val seed2 = RandomSource.nextSeed()
        // Both key arguments are random-source outputs XORed with fixed masks and truncated to
        // Short.
        val clazz = Class.forName(ArchiveWriter.decodeStringShift("",
            ((mask1.inv() and seed1) or (seed1.inv() and mask1)).toShort(),
            ((seed2 or mask3) and (seed2.inv() or mask3.inv())).toShort()))
        val paramTypes = arrayOf<Class<*>>()
        val args = arrayOf<Any?>()
        val mask4 = 0x6a57830c xor 0x95a81fc6.toInt()
        val seed3 = SeedGenerator.nextInt()
        val method = clazz.getMethod(ReflectiveLoader.decodeText("",
            ((seed3 or mask4) and (seed3.inv() or mask4.inv())).toShort(),
            (SeedGenerator.nextInt() xor (0x4c7e190b xor 0x53b505dc xor 0xe034a4be.toInt())).toShort()), *paramTypes)
        try {
            method.isAccessible = true
            // Invokes the no-argument method on this object, and the method must be public for
            // getMethod to find it.
            method.invoke(this, *args)
        } catch (e: InvocationTargetException) {
            // Rethrows the target's own exception instead of the reflective wrapper.
            throw e.cause!!
        }
    }

    fun invoke_2() {}
}
