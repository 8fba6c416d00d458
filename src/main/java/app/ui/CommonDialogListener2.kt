/*
 * Forwards a common-dialog click to a method looked up by reflection and invoked on Utils, passing
 * the host as an Activity and the clicked dialog. The target class, both parameter types and the
 * method name are rebuilt from encoded strings each time a click arrives. The event code is not
 * passed on.
 */
package app.ui

import android.app.Activity
import android.app.Dialog
import java.lang.reflect.InvocationTargetException
import tw.com.eldevan.www.familymark.util.Utils

/**
 * At run time the host must also be an Activity, or the cast below throws ClassCastException.
 */
class CommonDialogListener2(val host: BannerLoader) : CommonDialogListener {

    override fun onCommonDialogClick(event: Int, dialog: Dialog) {
        val paramTypes = arrayOfNulls<Class<*>>(2)
        paramTypes[0] = Class.forName(Avf.ck("", (ZO.kk() xor (zk.kk() xor 0x665a0799)).toShort()))
        paramTypes[1] = Class.forName(tvf.Ik("", (vk.kk() xor -6830).toShort()))
        // Slots 0 and 1 are written next, so the computed size must be at least 2.
        val args = arrayOfNulls<Any>(Qk.kk() xor 0x791b7492)
        args[0] = host as Activity
        args[1] = dialog

        val clazz = Class.forName(
            Qvf.ek("", (ZO.kk() xor (ZO.kk() xor 0x4481113e)).toShort(), (ZO.kk() xor -27644).toShort())
        )

        // 解碼方法名稱
        val nameKey = (ek.kk() xor (eO.kk() xor 0x6117c10b)).toShort()
        val nameStep = (ek.kk() xor (Qk.kk() xor 0x791b0f04)).toShort()
        val nameCodes = IntArray("".length)
        val nameReader = lk("")
        var nameLength = 0
        // Each code point is lowered by (index times step plus key) xor a mask taken in turn from
        // aO.kk; index 2 uses aO.kk[2 % size].
        while (nameReader.CK()) {
            val point = nameReader.TK()
            val glyph = UE.Lk(point)
            val mask = aO.kk[nameLength % aO.kk.size]
            val shift = nameLength * nameStep + nameKey
            nameCodes[nameLength] = glyph.AQ(glyph.UQ(point) - (shift xor mask.toInt()))
            nameLength++
        }
        // getMethod finds only public methods, inherited ones included, whose parameters match
        // paramTypes exactly.
        val method = clazz.getMethod(String(nameCodes, 0, nameLength), *paramTypes)

        try {
            method.isAccessible = true
            method.invoke(Utils, *args)
        }
        catch (ex: InvocationTargetException)
        {
            // Rethrows the exception raised inside the target, so callers see it instead of the
            // reflection wrapper.
            throw ex.cause!!
        }
    }
}
