/*
 * Single NamedCode instance whose code and label are computed from key sources.
 */
package app.ui

object DefaultTimeoutHolder : NamedCode(
    SaltSource.key() xor 0x207833a3,
    LabelDecoder.decode("", (OffsetSource.key() xor (0x5b8a68fb xor 0xa475dfe5.toInt())).toShort()))
