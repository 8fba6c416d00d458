// Hidden-string helpers: called where names are decoded at run time, they return their input as it is (TextSource and LabelSource, which take none, an empty string); nothing is decoded.
package codec

object KeyedDecoder {
    @JvmStatic fun decode(s: String, k1: Short, k2: Short): String = s
}

object StringDecoder {
    @JvmStatic fun decode(s: String): String = s
    @JvmStatic fun decode(s: String, k1: Short): String = s
    @JvmStatic fun reveal(s: String, k1: Short): String = s
}

object TextDecoder {
    @JvmStatic fun decode(s: String, k1: Short): String = s
    @JvmStatic fun reveal(s: String, k1: Short): String = s
}
