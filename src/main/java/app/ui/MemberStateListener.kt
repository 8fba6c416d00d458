/*
 * Relays member-account events to a HomeActivity7 by calling, through reflection, a method that
 * takes the argument false. The class of each target is named by a decoded string, and each target
 * takes one boolean. After registration completes, the method name is decoded by a local loop;
 * after unbind, an Avf helper decodes it. Both handlers ignore their event data and rethrow the
 * target's own exceptions unwrapped.
 */
package app.ui

import java.lang.reflect.InvocationTargetException
import tw.com.belveren.core.manager.OnRegisterCompletedEventData
import tw.com.belveren.core.manager.OnUnbindEventData
import tw.com.belveren.core.manager.BelveRenMemberAccountStateListener

class MemberStateListener(val handler: HomeActivity7) : BelveRenMemberAccountStateListener {


    override fun onRegisterCompleted(registerCompletedEventData: OnRegisterCompletedEventData) {
        val clazz = Class.forName(Avf.Gk("", (Tk.kk() xor (ZO.kk() xor 0x44812f9a)).toShort()))
        // Boolean::class.java is the primitive boolean type, so the target must declare a
        // primitive boolean parameter.
        val paramTypes = arrayOf<Class<*>>(Boolean::class.java)
        val args = arrayOf<Any>(false)

        // 解碼方法名稱
        val nameStep = (Tk.kk() xor ek.kk() xor 0xdf87b89d.toInt()).toShort()
        val nameKey = (Tk.kk() xor -18356).toShort()
        val nameCodes = IntArray("".length)
        val nameReader = lk("")
        var nameLength = 0
        // Each code point is raised by (index times step) xor key.
        while (nameReader.CK()) {
            val point = nameReader.TK()
            val glyph = UE.Lk(point)
            nameCodes[nameLength] = glyph.AQ(((nameLength * nameStep) xor nameKey.toInt()) + glyph.UQ(point))
            nameLength++
        }
        val method = clazz.getMethod(String(nameCodes, 0, nameLength), *paramTypes)
        val handler = this.handler

        try {
            method.isAccessible = true
            // The handler must be an instance of the looked-up class, or invoke throws
            // IllegalArgumentException.
            method.invoke(handler, *args)


        }
        catch (ex: InvocationTargetException)
        {
            throw ex.cause!!
        }
    }

    override fun onUnbind(unbindEventData: OnUnbindEventData) {
        val clazz = Class.forName(Ivf.qk("", (Qk.kk() xor vk.kk() xor 0x41bce49a).toShort()))
        val paramTypes = arrayOf<Class<*>>(Boolean::class.java)
        val args = arrayOf<Any>(false)
        val handler = this.handler

        // Uses the same call path as onRegisterCompleted, but the method name comes from Avf.Wk
        // with two keys.
        val method = clazz.getMethod(
            Avf.Wk("", (Tk.kk() xor -3775).toShort(), (Tk.kk() xor AO.kk() xor 0xb6e10d49.toInt()).toShort()),
            *paramTypes
        )

        try {
            method.isAccessible = true
            method.invoke(handler, *args)
        }
        catch (ex: InvocationTargetException)
        {
            throw ex.cause!!
        }
    }
}
