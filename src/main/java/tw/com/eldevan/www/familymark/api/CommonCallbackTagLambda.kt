/*
 * Returns a String computed on every call, never cached, from AssetExtractor.decodeString.
 */
package tw.com.eldevan.www.familymark.api

import app.ui.AssetExtractor
import app.ui.RandomSource

/** NewCommonCallback 的 TAG 延遲取值。 */
internal object CommonCallbackTagLambda : () -> String {
    override operator fun invoke(): String {
        val m = CommonCallback::class.java
        // The short argument XORs two fixed constants with RandomSource.nextSeed() and keeps only
        // the low 16 bits.
        return AssetExtractor.decodeString("", ((0x6b884ad1 xor 0x9477dd3c.toInt()) xor RandomSource.nextSeed()).toShort())
    }
}
