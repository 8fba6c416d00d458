/*
 * A singleton BaseError whose first argument is a name decoded from seed values once, when the
 * object is first initialized.
 */
package app.ui

object PlainDialog : BaseError(decodeClassName(), null) {
}
private fun decodeClassName(): String {
    val seed = KeySeed.next()
    val mask = ((-544744158).inv() and seed) or (seed.inv() and 0xdf87dd22.toInt())
    val twist = TwistSeed.next()
    val key = ((mask.inv() and twist) or (twist.inv() and mask)).toShort()
    val chars = IntArray("".length)
    val cursor = StringCursor("")
    var length = 0
    while (cursor.hasNext()) {
        val code = cursor.nextChar()
        val codec = CodecStrategy.forCode(code)
        // Subtracts (index XOR key) from each encoded character, where the key combines KeySeed
        // and TwistSeed values.
        chars[length] = codec.decode(codec.encode(code) - ((length.inv() and key.toInt()) or (key.toInt().inv() and length)))
        length++
    }
    return String(chars, 0, length)
}
