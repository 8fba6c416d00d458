/*
 * Holds one layout element's source state, view type, optional tag, text and enabled flag.
 * createCopy builds an instance by resolving a class and its five constructor parameter types from
 * names rebuilt at runtime, then invoking that constructor reflectively.
 */
package app.ui

import java.lang.reflect.InvocationTargetException

/**
 * レイアウト中の要素のデータクラス。
 */
data class ViewItem(
        val source: BaseState3,
        val viewType: Int,
        val tag: Int?,
        val text: String,
        val enabled: Boolean = false
) {
    /**
     * Uses DefaultState as the source and the default enabled value of false.
     */
    constructor(viewType: Int, tag: Int?, text: String) :
            this(DefaultState, viewType, tag, text)


    // 実行時にクラス名を復号し、リフレクション経由でコンストラクタを呼び出して新しいインスタンスを作る
    fun createCopy(source: BaseState3, viewType: Int, tag: Int?, text: String, enabled: Boolean): ViewItem {
        val vc = run {
            // Both keys come from the same SeedSource value masked differently, then cut to 16
            // bits.
            val base = (SeedSource.value() xor 0xffffe036.toInt()).toShort()
            val step = (SeedSource.value() xor 0xffffed34.toInt()).toShort()
            val codes = IntArray("".length)
            val cursor = StringCursor("")
            var count = 0
            while (cursor.hasNext()) {
                val code = cursor.next()
                val glyph = GlyphMap.forCode(code)
                // Since xor binds looser than multiplication, index 2 with step 3 adds base xor 6
                // to the character's decoded value.
                codes[count] = glyph.encode((base.toInt() xor count * step) + glyph.decode(code))
                count++
            }
            String(codes, 0, count)
        }
        return try {
            // Only public constructors are found, and the parameter types must match the
            // newInstance argument order exactly.
            Class.forName(vc).getConstructor(*run {
                val vd = arrayOfNulls<Class<*>>(5)
                vd[0] = Class.forName(TextDecoder.decode("", (SeedSource.value() xor 0xffff8085.toInt()).toShort()))
                // Matches the non-null viewType; javaPrimitiveType is non-null for Int, so the
                // assertion always passes.
                vd[1] = Int::class.javaPrimitiveType!!
                vd[2] = Class.forName(run {
                    val key = (MaskSource.value() xor 0x5bb7).toShort()
                    val codes = IntArray("".length)
                    val cursor = StringCursor("")
                    var count = 0
                    while (cursor.hasNext()) {
                        val code = cursor.next()
                        val glyph = GlyphMap.forCode(code)
                        // Each character loses its index xor key, so index 0 subtracts the key
                        // itself.
                        codes[count] = glyph.encode(glyph.decode(code) - (key.toInt() xor count))
                        count++
                    }
                    String(codes, 0, count)
                })
                vd[3] = Class.forName(run {
                    // start mixes OffsetSource and ShiftSource, while offset depends on
                    // ShiftSource alone.
                    val mask = OffsetSource.value() xor 0x95080ba4.toInt()
                    val start = (ShiftSource.value() xor mask).toShort()
                    val offset = (ShiftSource.value() xor 0xffffc763.toInt()).toShort()
                    val codes = IntArray("".length)
                    val cursor = StringCursor("")
                    var count = 0
                    while (cursor.hasNext()) {
                        val code = cursor.next()
                        val glyph = GlyphMap.forCode(code)
                        // Index 0 adds start plus offset, and each later index adds one more.
                        codes[count] = glyph.encode(start + count + glyph.decode(code) + offset)
                        count++
                    }
                    String(codes, 0, count)
                })
                vd[4] = Boolean::class.javaPrimitiveType!!
                vd
            }).apply {
                // Lets the reflective call go through even where normal access checks would block
                // it.
                isAccessible = true
            }.newInstance(
                    source,
                    viewType,
                    tag,
                    text,
                    enabled
            ) as ViewItem
        } catch (e: InvocationTargetException) {
            // Rethrows the constructor's own exception instead of the reflection wrapper; lookup
            // failures propagate unchanged.
            throw e.cause!!
        }
    }

}
