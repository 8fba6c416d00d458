/*
 * Builds each constant by mixing a number from one of the Key* providers with integer literals
 * through xor, and, or and inv, truncating the result to one or two 16-bit keys, and then turning
 * a source string into text with those keys. Some properties pass the keys to a method of a
 * decoder object. The rest walk the source by code point, shift each code through CharCodec and
 * build the String from the filled prefix of an IntArray. The properties initialize in declaration
 * order the first time the object is touched, so every provider's value() runs at that moment, and
 * an exception from any of them stops the whole object from loading.
 */
package app.ui

/**
 * String constants that are decoded once, when the object is initialized.
 */
object EncodedStrings {
    @JvmField
    val constantString01: String = run {
        val seed = KeyMask.value()
        // The form (a or b) and (a.inv() or c.inv()) equals a xor b bit by bit whenever b and c
        // are the same 32 bits, here written once in hex and once in decimal.
        val maskA = (seed or 0x86e49f74.toInt()) and (seed.inv() or (-2031837324).inv())
        // maskB uses no provider, so it is fixed, and only the two KeySalt reads make the second
        // key vary.
        val maskB = (0x35990ced or 0xca66e3c7.toInt()) and (899222765.inv() or (-899226681).inv())
        val saltA = KeySalt.value()
        // KeySalt.value() is read again for the second key instead of reusing saltA.
        val saltB = KeySalt.value()
        // toShort keeps only the low 16 bits: 0x0001_2345 becomes 0x2345, and 0x0000_8000 becomes
        // -32768. How the two keys are applied lies in StringDecoder.unscramble.
        StringDecoder.unscramble("", (maskA xor saltA).toShort(), (saltB xor maskB).toShort())
    }

    @JvmField
    val constantString02: String = run {
        val seed = KeyMask.value()
        // Two literals are xored first, so maskA is the KeyMask value xor one fixed pattern.
        val maskA = (0x439007cb xor 0xc5748488.toInt()) xor seed
        val base = 0x53bfc087 xor 0x6b5644d9
        // base is fixed, which makes maskB fixed as well, so only padB varies the second key.
        val maskB = (base or 0xc7163a51.toInt()) and (base.inv() or (-954844591).inv())
        val padA = KeyPad.value()
        val padB = KeyPad.value()
        TextDecoder.unscramble("", (padA xor maskA).toShort(), (padB xor maskB).toShort())
    }

    @JvmField
    val constantString03: String = run {
        // There is a single key: KeyBias xor a fixed pattern, reduced to 16 bits.
        CharDecoder.decode("", (KeyBias.value() xor (0x39f6bdf0 xor 0xc6091f17.toInt())).toShort())
    }

    @JvmField
    val constantString04: String = run {
        val tweak = KeyTweak.value()
        // (k.inv() and t) or (t.inv() and j) equals t xor k whenever k and j hold the same bits,
        // so mask is the tweak mixed with one pattern.
        val mask = ((-1628939510).inv() and tweak) or (tweak.inv() and 0x9ee85b0a.toInt())
        val salt = KeySalt.value()
        // toShort().toInt() sign-extends the low 16 bits back to Int, so shift always lies in
        // -32768..32767.
        val shift = (mask xor salt).toShort().toInt()
        // bias takes a second, separate KeySalt read and is also kept to 16 signed bits.
        val bias = (KeySalt.value() xor ((0x56d1ca4 or 0xfa92d934.toInt()) and (91036836.inv() or (-91039436).inv()))).toShort().toInt()
        // The array is sized by the source's char count, which is never less than its code-point
        // count, because a surrogate pair is two chars but one code point.
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val ch = reader.next()
            // The codec is chosen per code point, and the same codec turns the point into a code
            // and the adjusted code back into a point.
            val codec = CharCodec.of(ch)
            // Subtracting the position index makes equal source characters decode differently at
            // each place: with shift 3 and bias 1, code 100 at index 2 becomes 100 - 5 - 1 = 94.
            codes[index] = codec.fromCode(codec.toCode(ch) - (shift + index) - bias)
            index++
        }
        // Only the first index slots are used, so slots left over from surrogate pairs are
        // dropped.
        String(codes, 0, index)
    }

    @JvmField
    val constantString05: String = run {
        val mask = KeyPad.value() xor ((0x48457ffd or 0xfea4051e.toInt()) and (1212514301.inv() or (-22805218).inv()))
        // mask is the KeyPad value xor a fixed pattern, and shift then mixes in KeySalt.
        val shift = (KeySalt.value() xor mask).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val ch = reader.next()
            val codec = CharCodec.of(ch)
            // The shift and index are added here: with shift 5, code 65 at index 0 becomes 70.
            codes[index] = codec.fromCode(shift + index + codec.toCode(ch))
            index++
        }
        String(codes, 0, index)
    }

    @JvmField
    val constantString06: String = run {
        val seed = KeyShift.value()
        val mask = ((-2104933889).inv() and 0x5d0ecb43) or (1561250627.inv() and 0x828941ff.toInt())
        // shift combines two providers, KeyTweak and KeyShift, with a fixed mask.
        val shift = (KeyTweak.value() xor (seed xor mask)).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val ch = reader.next()
            val codec = CharCodec.of(ch)
            val code = codec.toCode(ch)
            // offset is three times shift and does not depend on index: with shift 2, code 10 at
            // index 1 becomes 6 + 1 + 10 = 17.
            val offset = shift + shift + shift
            codes[index] = codec.fromCode(offset + index + code)
            index++
        }
        String(codes, 0, index)
    }

    @JvmField
    val constantString07: String = run {
        // seedA and seedB are separate KeyShift reads, one feeding each key.
        val seedA = KeyShift.value()
        val maskA = ((-544762427).inv() and seedA) or (seedA.inv() and 0xdf8795c5.toInt())
        val seedB = KeyShift.value()
        val maskB = 0x596ba35b xor 0x86ec3419.toInt()
        val tweak = KeyTweak.value()
        // The second key reads KeyTweak a second time, rather than reusing tweak.
        LiteralDecoder.unscramble("", (maskA xor tweak).toShort(), (KeyTweak.value() xor (seedB xor maskB)).toShort())
    }

    @JvmField
    val constantString08: String = run {
        val base = 0x1d7efe43 xor 0x2949e309
        // base and mask are built from literals only, so nonce is the single varying input.
        val mask = (base or 0xcbc8b8c5.toInt()) and (base.inv() or (-876037947).inv())
        val nonce = KeyNonce.value()
        TextDecoder.decode("", (mask xor nonce).toShort())
    }

    @JvmField
    val constantString09: String = run {
        val maskA = KeyShift.value() xor (((-691140910).inv() and 0x949d5f7) or (155833847.inv() and 0xd6ce06d2.toInt()))
        val maskB = (0x5aa7f050 or 0xa55805a6.toInt()) and (1520955472.inv() or (-1520958042).inv())
        val nonceA = KeyNonce.value()
        // shift and step come from two separate KeyNonce reads, each reduced to 16 signed bits.
        val shift = (nonceA xor maskA).toShort().toInt()
        val nonceB = KeyNonce.value()
        val step = (maskB xor nonceB).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val ch = reader.next()
            val codec = CharCodec.of(ch)
            // The step scales with position before the xor: with step 3 and shift 5, code 100 at
            // index 2 loses (6 xor 5) = 3 and becomes 97.
            codes[index] = codec.fromCode(codec.toCode(ch) - ((index * step) xor shift))
            index++
        }
        String(codes, 0, index)
    }

    @JvmField
    val constantString10: String = run {
        val maskA = KeyMaterial.value() xor 0x6af7b8f4
        val maskB = KeySalt.value() xor 0x99a5a515.toInt()
        // shift mixes KeyMask with KeyMaterial, and bias mixes a second KeyMask read with KeySalt.
        val shift = (KeyMask.value() xor maskA).toShort().toInt()
        val seed = KeyMask.value()
        val bias = (seed xor maskB).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val ch = reader.next()
            val codec = CharCodec.of(ch)
            // The shift and index are subtracted and the bias is added back: with shift 4 and bias
            // 1, code 50 at index 0 becomes 47.
            val code = codec.toCode(ch) - (shift + index)
            codes[index] = codec.fromCode(code + bias)
            index++
        }
        String(codes, 0, index)
    }

    @JvmField
    val constantString11: String = run {
        val biasA = KeyBias.value()
        val biasB = KeyBias.value()
        // maskB comes from the second KeyBias read, while keyA mixes the first read with KeyShift.
        val maskB = (1102873406.inv() and biasB) or (biasB.inv() and 0x41bc833e)
        val keyA = (KeyShift.value() xor ((1102881875.inv() and biasA) or (biasA.inv() and 0x41bca453))).toShort()
        val shiftB = KeyShift.value()
        // keyA is already a Short, and only the second key is truncated here.
        SymbolDecoder.unscramble("", keyA, (maskB xor shiftB).toShort())
    }

    @JvmField
    val constantString12: String = run {
        val mask = KeyNonce.value() xor ((1955040128.inv() and 0x300696b5) or (805738165.inv() and 0x74878b80))
        val material = KeyMaterial.value()
        // The single key mixes KeyMaterial with KeyNonce and a fixed pattern.
        SymbolDecoder.decode("", (material xor mask).toShort())
    }

    @JvmField
    val constantString13: String = run {
        val tweak = KeyTweak.value()
        // base is fixed, so shift depends on KeyTweak and KeyPad only.
        val base = (0x37bc38c2 or 0xa95415b9.toInt()) and (935082178.inv() or (-1454107207).inv())
        val mask = tweak xor base
        val pad = KeyPad.value()
        val shift = (mask xor pad).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val ch = reader.next()
            val codec = CharCodec.of(ch)
            val code = codec.toCode(ch)
            // offset adds shift twice plus the position: with shift 1, code 20 at index 3 becomes
            // 25.
            val offset = shift + shift + index
            codes[index] = codec.fromCode(offset + code)
            index++
        }
        String(codes, 0, index)
    }

    @JvmField
    val constantString14: String = run {
        // mask uses literals only, so KeyBias alone varies the key passed to CharDecoder.reveal.
        val mask = ((1194312481.inv() and 0x5e3551bc) or (1580552636.inv() and 0x472fc321)) xor 0xe6e54ff5.toInt()
        val bias = KeyBias.value()
        CharDecoder.reveal("", (mask xor bias).toShort())
    }

    @JvmField
    val constantString15: String = run {
        // The key is KeyShift xor a fixed pattern, folded into one expression.
        StringDecoder.decode("", (KeyShift.value() xor ((710866088.inv() and 0x2a5e8223) or (710836771.inv() and 0x2a5ef4a8))).toShort())
    }

    @JvmField
    val constantString16: String = run {
        val base = (1737958263.inv() and 0x58c070b0) or (1489006768.inv() and 0x67972377)
        // The two keys come from two separate KeyNonce reads, each xored with its own fixed
        // pattern.
        SymbolDecoder.unmask(
            "",
            (KeyNonce.value() xor (0x5423f240 xor 0xabdc44b6.toInt())).toShort(),
            (KeyNonce.value() xor ((base or 0xc0a894c4.toInt()) and (base.inv() or (-1062693692).inv()))).toShort()
        )
    }

    @JvmField
    val constantString17: String = run {
        val base = (1297842144.inv() and 0x391fc920) or (958384416.inv() and 0x4d5b7fe0)
        // base and mask involve no provider, so KeyPad is the only varying input to shift.
        val mask = ((-1950662619).inv() and base) or (base.inv() and 0x8bbb4025.toInt())
        val pad = KeyPad.value()
        val shift = (pad xor mask).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val ch = reader.next()
            val codec = CharCodec.of(ch)
            val code = codec.toCode(ch)
            val offset = shift + shift + shift + index
            // offset is three times shift plus index, subtracted: with shift 2, code 30 at index 1
            // becomes 30 - 7 = 23.
            codes[index] = codec.fromCode(code - offset)
            index++
        }
        String(codes, 0, index)
    }

    @JvmField
    val constantString18: String = run {
        val mask = ((1504572138.inv() and 0x283cb29) or (42191657.inv() and 0x59adf2ea)) xor 0xa4d1a63b.toInt()
        val salt = KeySalt.value()
        // The key is the KeySalt value xor a mask built from literals.
        SymbolDecoder.reveal("", (salt xor mask).toShort())
    }

    @JvmField
    val constantString19: String = run {
        val mask = KeyBias.value() xor (((-2062113948).inv() and 0x3b55833c) or (995459900.inv() and 0x8516a364.toInt()))
        val nonce = KeyNonce.value()
        val shift = (nonce xor mask).toShort().toInt()
        // bias takes a second KeyNonce read with its own fixed pattern.
        val bias = (KeyNonce.value() xor ((0x35ab9534 or 0xca54020d.toInt()) and (900437300.inv() or (-900464115).inv()))).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val ch = reader.next()
            val codec = CharCodec.of(ch)
            val code = codec.toCode(ch)
            val offset = shift + index + code
            // Everything is added: with shift 1 and bias 2, code 40 at index 0 becomes 43.
            codes[index] = codec.fromCode(offset + bias)
            index++
        }
        String(codes, 0, index)
    }

    @JvmField
    val constantString20: String = run {
        val maskA = ((-1904766423).inv() and 0x718836c2) or (1904752322.inv() and 0x8e779229.toInt())
        val maskB = KeyNonce.value() xor (0x4c4ffb42 xor 0x8cedd7e)
        val materialA = KeyMaterial.value()
        val shift = (maskA xor materialA).toShort().toInt()
        val materialB = KeyMaterial.value()
        // step comes from a second KeyMaterial read mixed with the KeyNonce-based maskB.
        val step = (maskB xor materialB).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val ch = reader.next()
            val codec = CharCodec.of(ch)
            val code = codec.toCode(ch)
            // KeyTable.keys is fetched on each pass, and index % table.size cycles through its
            // entries. An empty table makes % throw ArithmeticException.
            val table = KeyTable.keys
            val key = table[index % table.size].toInt()
            val offset = shift + shift + index * step
            // The table key is xored with 2*shift + index*step before being added: with shift 1,
            // step 2 and key 5, code 60 at index 1 gets (4 xor 5) = 1 and becomes 61.
            codes[index] = codec.fromCode((offset xor key) + code)
            index++
        }
        String(codes, 0, index)
    }

    @JvmField
    val constantString21: String = run {
        val mask = KeyMask.value() xor ((1335804494.inv() and 0x3685d5c0) or (914740672.inv() and 0x4f9ec24e))
        val seed = KeyMask.value()
        // Both operands read KeyMask. If value() returns the same number both times, those reads
        // cancel and the key reduces to the fixed pattern's low 16 bits.
        CharDecoder.decode("", (mask xor seed).toShort())
    }

    @JvmField
    val constantString22: String = run {
        val maskA = KeyMask.value() xor (0x201dbed2 xor 0xa6f96e8d.toInt())
        val maskB = KeyBias.value() xor ((0x293b090 or 0xbcd08ddd.toInt()) and (43233424.inv() or (-1127182883).inv()))
        val shift = (KeyPad.value() xor maskA).toShort().toInt()
        val pad = KeyPad.value()
        // bias mixes a second KeyPad read with a KeyBias-based mask.
        val bias = (maskB xor pad).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val ch = reader.next()
            val codec = CharCodec.of(ch)
            val code = codec.toCode(ch)
            val offset = shift + index
            // The position-dependent offset and the bias are both subtracted from the code.
            codes[index] = codec.fromCode(code - offset - bias)
            index++
        }
        String(codes, 0, index)
    }

    @JvmField
    val constantString23: String = run {
        val tweak = KeyTweak.value()
        // mask is the tweak mixed with one pattern, and the key then folds in KeyMaterial.
        val mask = ((-1628947547).inv() and tweak) or (tweak.inv() and 0x9ee83ba5.toInt())
        val material = KeyMaterial.value()
        StringDecoder.reveal("", (material xor mask).toShort())
    }

    @JvmField
    val constantString24: String = run {
        val material = KeyMaterial.value()
        // shift mixes KeyPad with KeyMaterial through the and/or form, and no other provider is
        // involved.
        val shift = (KeyPad.value() xor ((material or 0x950848f3.toInt()) and (material.inv() or (-1794619149).inv()))).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val ch = reader.next()
            val codec = CharCodec.of(ch)
            val code = codec.toCode(ch)
            val offset = shift + shift
            // This adds 3*shift + index to the code, the same sum as constantString06 but with a
            // differently derived shift.
            codes[index] = codec.fromCode(offset + shift + index + code)
            index++
        }
        String(codes, 0, index)
    }

    @JvmField
    val constantString25: String = run {
        val maskA = (0x43138a43 or 0xbcec4a29.toInt()) and (1125354051.inv() or (-1125365207).inv())
        val tweakA = KeyTweak.value()
        // KeyTweak is read three times here: once for maskB, once for shift and once for step.
        val maskB = (tweakA or 0x9ee80337.toInt()) and (tweakA.inv() or (-1628961993).inv())
        val tweakB = KeyTweak.value()
        val shift = (tweakB xor maskA).toShort().toInt()
        val tweakC = KeyTweak.value()
        val step = (tweakC xor maskB).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val ch = reader.next()
            val codec = CharCodec.of(ch)
            val code = codec.toCode(ch)
            val table = KeyTable.keys
            val key = table[index % table.size].toInt()
            val offset = index * step
            // The table key is xored with index*step + shift and the result subtracted: with step
            // 2, shift 1 and key 3, code 70 at index 2 loses (5 xor 3) = 6 and becomes 64.
            codes[index] = codec.fromCode(code - (key xor (offset + shift)))
            index++
        }
        String(codes, 0, index)
    }

    @JvmField
    val constantString26: String = run {
        val seed = KeyShift.value()
        val mask = (seed or 0xdf87acf4.toInt()) and (seed.inv() or (-544756492).inv())
        val pad = KeyPad.value()
        val shift = (mask xor pad).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val ch = reader.next()
            val codec = CharCodec.of(ch)
            val code = codec.toCode(ch)
            val table = KeyTable.keys
            // Unlike constantString25, there is no step: the table key is xored with shift + index
            // before subtraction.
            codes[index] = codec.fromCode(code - (table[index % table.size].toInt() xor (shift + index)))
            index++
        }
        String(codes, 0, index)
    }

    @JvmField
    val constantString27: String = run {
        val nonce = KeyNonce.value()
        val base = (0x67263edc or 0xdc588e67.toInt()) and (1730559708.inv() or (-598176153).inv())
        val maskA = nonce xor base
        // maskB is three literals xored together, so the second key varies only through shiftB.
        val maskB = 0x6120b511 xor 0x5d7c810f xor 0x3c5c5825
        val shiftA = KeyShift.value()
        val shiftB = KeyShift.value()
        CharDecoder.unscramble("", (maskA xor shiftA).toShort(), (maskB xor shiftB).toShort())
    }

    @JvmField
    val constantString28: String = run {
        // The arithmetic matches constantString10, but shift and bias draw on KeyShift and two
        // KeyNonce reads.
        val mask = KeyShift.value() xor ((0x4a823b25 or 0x950594c4.toInt()) and (1250048805.inv() or (-1794796348).inv()))
        val shift = (KeyNonce.value() xor mask).toShort().toInt()
        val bias = (KeyNonce.value() xor ((0x32fe155f or 0xcd01e84a.toInt()) and (855512415.inv() or (-855513014).inv()))).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val ch = reader.next()
            val codec = CharCodec.of(ch)
            val code = codec.toCode(ch) - (shift + index)
            codes[index] = codec.fromCode(code + bias)
            index++
        }
        String(codes, 0, index)
    }

    @JvmField
    val constantString29: String = run {
        val tweak = KeyTweak.value()
        // base is fixed, so maskA is the tweak xor one pattern, and maskB is fully constant.
        val base = 0x61fc81d2 xor 0xff14c716.toInt()
        val maskA = tweak xor base
        val maskB = ((-444277485).inv() and 0x1a7b3069) or (444280937.inv() and 0xe584dd13.toInt())
        val biasA = KeyBias.value()
        val biasB = KeyBias.value()
        SymbolDecoder.unscramble("", (maskA xor biasA).toShort(), (maskB xor biasB).toShort())
    }

    @JvmField
    val constantString30: String = run {
        // The key is KeyNonce xor a constant nested expression.
        SymbolDecoder.decode(
            "",
            (KeyNonce.value() xor (((0xd3485bc or 0x39a31dd1) and (221545916.inv() or 966991313.inv())) xor 0xcb687ddb.toInt())).toShort()
        )
    }

    @JvmField
    val constantString31: String = run {
        val mask = 0x42645d58 xor 0xbd9bb379.toInt()
        val pad = KeyPad.value()
        // mask is fixed, and KeyPad supplies the only varying bits for CharDecoder.restore.
        CharDecoder.restore("", (mask xor pad).toShort())
    }

    @JvmField
    val constantString32: String = run {
        val nonce = KeyNonce.value()
        // shift mixes KeyShift with a KeyNonce-based mask.
        val shift = (KeyShift.value() xor (((-1149337203).inv() and nonce) or (nonce.inv() and 0xbb7e818d.toInt()))).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val ch = reader.next()
            val codec = CharCodec.of(ch)
            val code = codec.toCode(ch)
            val offset = shift + shift
            // This subtracts 2*shift + index, the mirror of constantString13's addition.
            codes[index] = codec.fromCode(code - (offset + index))
            index++
        }
        String(codes, 0, index)
    }

    @JvmField
    val constantString33: String = run {
        val base = (1657883815.inv() and 0x221a47fd) or (572147709.inv() and 0x62d14ca7)
        // base and mask come from literals only, and KeyShift is the single varying input.
        val mask = (base or 0x40cb7f89) and (base.inv() or 1087078281.inv())
        val seed = KeyShift.value()
        StringDecoder.decode("", (mask xor seed).toShort())
    }

    @JvmField
    val constantString34: String = run {
        val saltA = KeySalt.value()
        // maskA and maskB each come from their own KeySalt read, and each key then folds in its
        // own KeyShift read.
        val maskA = ((-1717196382).inv() and saltA) or (saltA.inv() and 0x99a5a9a2.toInt())
        val saltB = KeySalt.value()
        val maskB = (saltB or 0x99a5c1ae.toInt()) and (saltB.inv() or (-1717190226).inv())
        val shiftA = KeyShift.value()
        val shiftB = KeyShift.value()
        SymbolDecoder.unmask("", (maskA xor shiftA).toShort(), (shiftB xor maskB).toShort())
    }

    @JvmField
    val constantString35: String = run {
        val mask = KeyMaterial.value() xor 0x95081308.toInt()
        // One key combines KeyMaterial, KeyNonce and a literal.
        TextDecoder.reveal("", (KeyNonce.value() xor mask).toShort())
    }

    @JvmField
    val constantString36: String = run {
        val mask = 0x1223f777 xor 0x1223fe1e
        val seed = KeyMask.value()
        val shift = (mask xor seed).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val ch = reader.next()
            val codec = CharCodec.of(ch)
            // shift xor index, not a sum, is subtracted: with shift 6, code 50 at index 3 loses 5
            // and becomes 45.
            codes[index] = codec.fromCode(codec.toCode(ch) - (shift xor index))
            index++
        }
        String(codes, 0, index)
    }

    @JvmField
    val constantString37: String = run {
        val mask = (0x7f59aaff or 0x7f59d396) and (2136582911.inv() or 2136593302.inv())
        val nonce = KeyNonce.value()
        val seed = KeyShift.value()
        StringDecoder.unscramble(
            "",
            (seed xor mask).toShort(),
            (KeyShift.value() xor ((nonce or 0xbb7ed085.toInt()) and (nonce.inv() or (-1149316987).inv()))).toShort()
        )
    }

    @JvmField
    val constantString38: String = run {
        val base = (0x4e053c03 or 0x42812e45) and (1308965891.inv() or 1115762245.inv())
        val maskA = ((-210001393).inv() and base) or (base.inv() and 0xf37ba20f.toInt())
        val tweak = KeyTweak.value()
        val maskB = (0x40f2bb0c or 0xde1ae7b5.toInt()) and (1089649420.inv() or (-568662091).inv())
        val salt = KeySalt.value()
        val shift = (maskA xor salt).toShort().toInt()
        // step mixes a second KeySalt read with KeyTweak, while shift uses the first KeySalt read.
        val step = (KeySalt.value() xor (maskB xor tweak)).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val ch = reader.next()
            val codec = CharCodec.of(ch)
            val code = codec.toCode(ch)
            val table = KeyTable.keys
            val key = table[index % table.size].toInt()
            val offset = shift + shift + index * step
            // The formula is the same as constantString20, with keys drawn from KeySalt and
            // KeyTweak.
            codes[index] = codec.fromCode((offset xor key) + code)
            index++
        }
        String(codes, 0, index)
    }

    @JvmField
    val constantString39: String = run {
        val pad = KeyPad.value()
        val shift = (KeyShift.value() xor ((pad or 0x491ef2f1) and (pad.inv() or 1226765041.inv()))).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val ch = reader.next()
            val codec = CharCodec.of(ch)
            val code = codec.toCode(ch)
            val table = KeyTable.keys
            val key = table[index % table.size].toInt()
            val offset = shift + shift + index
            // The table key is xored with 2*shift + index and the result added to the code.
            codes[index] = codec.fromCode((key xor offset) + code)
            index++
        }
        String(codes, 0, index)
    }

    @JvmField
    val constantString40: String = run {
        val maskA = KeyPad.value() xor 0xb6e17b45.toInt()
        val maskB = ((-874880316).inv() and 0x3425cd93) or (874892691.inv() and 0xcbda62c4.toInt())
        val keyA = (KeySalt.value() xor maskA).toShort()
        val salt = KeySalt.value()
        // keyA and the second key come from two separate KeySalt reads with different masks.
        LiteralDecoder.unmask("", keyA, (salt xor maskB).toShort())
    }

    @JvmField
    val constantString41: String = run {
        val shift = (KeyNonce.value() xor (0x27071145 xor 0xd8f8ef69.toInt())).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val ch = reader.next()
            val codec = CharCodec.of(ch)
            // The code point gets shift + index added, with shift taken from a single KeyNonce
            // read.
            codes[index] = codec.fromCode(shift + index + codec.toCode(ch))
            index++
        }
        String(codes, 0, index)
    }

    @JvmField
    val constantString42: String = run {
        val mask = KeyNonce.value() xor 0x448100af
        val tweak = KeyTweak.value()
        // The key mixes KeyNonce, KeyTweak and a literal for TextDecoder.restore.
        TextDecoder.restore("", (mask xor tweak).toShort())
    }

    @JvmField
    val constantString43: String = run {
        val maskA = 0x5fdedd20 xor 0x5fde8482
        val maskB = KeyMaterial.value() xor (0x3288a5f5 xor 0x587f26b2)
        val seed = KeyShift.value()
        // Each key reads KeyShift separately, and the second also folds in KeyMaterial.
        LiteralDecoder.unscramble("", (maskA xor seed).toShort(), (KeyShift.value() xor maskB).toShort())
    }

    @JvmField
    val constantString44: String = run {
        val base = (0x15a73f46 or 0x10314d0b) and (363282246.inv() or 271666443.inv())
        val mask = ((-93718929).inv() and base) or (base.inv() and 0xfa69f66f.toInt())
        val salt = KeySalt.value()
        // mask is literal-only, so the key varies only with KeySalt.
        TextDecoder.decode("", (mask xor salt).toShort())
    }

    @JvmField
    val constantString45: String = run {
        val mask = KeyShift.value() xor 0x20787606
        // This is one of three KeyShift reads in this property, each feeding part of the two keys.
        val keyA = (KeyShift.value() xor (((0x2c1656a5 or 0x1974152e) and (739661477.inv() or 427037998.inv())) xor 0x35620e46)).toShort()
        val seed = KeyShift.value()
        CharDecoder.unscramble("", keyA, (mask xor seed).toShort())
    }

    @JvmField
    val constantString46: String = run {
        // Both keys read KeySalt inline, each with its own fixed pattern.
        LiteralDecoder.untangle(
            "",
            (KeySalt.value() xor (0x68295700 xor 0x97d6c705.toInt())).toShort(),
            (KeySalt.value() xor ((0x1e13012 or 0xfe1ee1e0.toInt()) and (31535122.inv() or (-31530528).inv()))).toShort()
        )
    }

    @JvmField
    val constantString47: String = run {
        val seedA = KeyMask.value()
        val base = (76382471.inv() and 0x7d96fb01) or (2107046657.inv() and 0x48d8107)
        val maskA = base xor seedA
        val maskB = KeyShift.value() xor ((1327426797.inv() and 0x6f66bcba) or (1869003962.inv() and 0x4f1eeced))
        val seedB = KeyMask.value()
        // KeyMask is read three times here: once for maskA, once for the first key and once for
        // the second key.
        SymbolDecoder.unscramble("", (seedB xor maskA).toShort(), (KeyMask.value() xor maskB).toShort())
    }

    @JvmField
    val constantString48: String = run {
        val mask = KeyMask.value() xor ((8893795.inv() and 0x799ced4a) or (2040327498.inv() and 0x87b563))
        val seed = KeyMask.value()
        // Both terms come from KeyMask, so shift reduces to a fixed pattern only when the two
        // reads agree.
        val shift = (mask xor seed).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val ch = reader.next()
            val codec = CharCodec.of(ch)
            // The code point loses shift + index: with shift 2, code 40 at index 3 becomes 35.
            codes[index] = codec.fromCode(codec.toCode(ch) - (shift + index))
            index++
        }
        String(codes, 0, index)
    }

    @JvmField
    val constantString49: String = run {
        val mask = (122329740.inv() and 0x74aa0b3) or (122331315.inv() and 0x74a9a8c)
        val seed = KeyShift.value()
        // mask is fixed, so shift follows KeyShift alone.
        val shift = (seed xor mask).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val ch = reader.next()
            val codec = CharCodec.of(ch)
            val code = codec.toCode(ch)
            val offset = shift + shift + index
            // The code gets 2*shift + index added.
            codes[index] = codec.fromCode(offset + code)
            index++
        }
        String(codes, 0, index)
    }

    @JvmField
    val constantString50: String = run {
        val mask = KeyBias.value() xor ((0x847c5e4 or 0xb604fc9c.toInt()) and (138921444.inv() or (-1241187172).inv()))
        val bias = KeyBias.value()
        val shift = (mask xor bias).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val ch = reader.next()
            val codec = CharCodec.of(ch)
            val code = codec.toCode(ch)
            val offset = shift + shift + index
            // This mirrors constantString49 by subtracting the same offset, with shift built from
            // two KeyBias reads.
            codes[index] = codec.fromCode(code - offset)
            index++
        }
        String(codes, 0, index)
    }

    @JvmField
    val constantString51: String = run {
        val base = (0x5b63b0c7 or 0x351dc29e) and (1533259975.inv() or 891142814.inv())
        val mask = (1853782309.inv() and base) or (base.inv() and 0x6e7e7925)
        val seed = KeyShift.value()
        StringDecoder.decode("", (mask xor seed).toShort())
    }

    @JvmField
    val constantString52: String = run {
        val mask = ((0x65b7d5a1 or 0x1f35f59d) and (1706546593.inv() or 523629981.inv())) xor 0x857dec8e.toInt()
        val tweak = KeyTweak.value()
        // Both keys read KeyTweak separately, each with a fixed mask.
        SymbolDecoder.unmask(
            "",
            (tweak xor mask).toShort(),
            (KeyTweak.value() xor (((-1799859633).inv() and 0x6b47b0c7) or (1799860423.inv() and 0x94b8524f.toInt()))).toShort()
        )
    }

    @JvmField
    val constantString53: String = run {
        val mask = KeyTweak.value() xor ((0x754da577 or 0xeba5a46a.toInt()) and (1968022903.inv() or (-341466006).inv()))
        val material = KeyMaterial.value()
        // The key mixes KeyTweak, KeyMaterial and a literal.
        TextDecoder.reveal("", (mask xor material).toShort())
    }

    @JvmField
    val constantString54: String = run {
        val nonceA = KeyNonce.value()
        val mask = (1149319086.inv() and nonceA) or (nonceA.inv() and 0x448137ae)
        val nonceB = KeyNonce.value()
        val shift = (mask xor nonceB).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val ch = reader.next()
            val codec = CharCodec.of(ch)
            // The arithmetic matches constantString36, with shift built from two KeyNonce reads.
            codes[index] = codec.fromCode(codec.toCode(ch) - (shift xor index))
            index++
        }
        String(codes, 0, index)
    }

    @JvmField
    val constantString55: String = run {
        val tweak = KeyTweak.value()
        val mask = (1628949903.inv() and tweak) or (tweak.inv() and 0x6117cd8f)
        val seed = KeyMask.value()
        val shift = (mask xor seed).toShort().toInt()
        val bias = (KeyMask.value() xor ((0x5671f8 or 0x56688e) and (5665272.inv() or 5662862.inv()))).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val ch = reader.next()
            val codec = CharCodec.of(ch)
            val code = codec.toCode(ch)
            val offset = shift + index + code
            // The code gets shift, index and bias added, with both shift and bias derived from
            // KeyMask reads.
            codes[index] = codec.fromCode(offset + bias)
            index++
        }
        String(codes, 0, index)
    }

    @JvmField
    val constantString56: String = run {
        val mask = 0x2b466abd xor 0x2b467314
        val material = KeyMaterial.value()
        val seed = KeyMask.value()
        val shift = (mask xor seed).toShort().toInt()
        val step = (KeyMask.value() xor ((material or 0x6af7fc65) and (material.inv() or 1794636901.inv()))).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val ch = reader.next()
            val codec = CharCodec.of(ch)
            val code = codec.toCode(ch)
            val table = KeyTable.keys
            val key = table[index % table.size].toInt()
            // This is the table-key formula of constantString20, with step from KeyMask and
            // KeyMaterial.
            val offset = shift + shift + index * step
            codes[index] = codec.fromCode((key xor offset) + code)
            index++
        }
        String(codes, 0, index)
    }

    @JvmField
    val constantString57: String = run {
        val pad = KeyPad.value()
        val base = (0x46b4e5fa or 0xf055e0d3.toInt()) and (1186260474.inv() or (-262807341).inv())
        val mask = pad xor base
        val salt = KeySalt.value()
        // mask is the pad xor a fixed base, and the key adds KeySalt.
        CharDecoder.decode("", (salt xor mask).toShort())
    }

    @JvmField
    val constantString58: String = run {
        val seed = KeyMask.value()
        val maskA = (0x43520e0a xor 0xc5b69689.toInt()) xor seed
        val base = 0x1b07c136 xor 0x37236fc9
        val maskB = ((-740621610).inv() and base) or (base.inv() and 0xd3db02d6.toInt())
        val biasA = KeyBias.value()
        val biasB = KeyBias.value()
        // Each key xors a separate KeyBias read with its own mask.
        LiteralDecoder.unmask("", (biasA xor maskA).toShort(), (biasB xor maskB).toShort())
    }

    @JvmField
    val constantString59: String = run {
        val seed = KeyShift.value()
        val mask = (0xf3f6d98 or 0x2f4706f9) and (255815064.inv() or 793183993.inv())
        // The key combines three providers: KeyMask, KeyShift and a fixed mask.
        StringDecoder.reveal("", (KeyMask.value() xor (seed xor mask)).toShort())
    }

    @JvmField
    val constantString60: String = run {
        val saltA = KeySalt.value()
        val mask = (saltA or 0x665a6a16) and (saltA.inv() or 1717201430.inv())
        val saltB = KeySalt.value()
        // The two KeySalt reads cancel only if value() repeats, in which case the key is the
        // mask's literal part.
        TextDecoder.restore("", (mask xor saltB).toShort())
    }

    @JvmField
    val constantString61: String = run {
        val base = (1714030818.inv() and 0x402d8218) or (1076724248.inv() and 0x662a08e2)
        val pad = KeyPad.value()
        val padMask = ((-135717456).inv() and 0x410866a3) or (1091069603.inv() and 0xf7e91db0.toInt())
        val maskB = padMask xor pad
        // keyA comes from KeyTweak and a fixed base, while the second key mixes another KeyTweak
        // read with KeyPad.
        val keyA = (KeyTweak.value() xor ((base or 0xd9f81090.toInt()) and (base.inv() or (-638054256).inv()))).toShort()
        val tweak = KeyTweak.value()
        LiteralDecoder.unscramble("", keyA, (tweak xor maskB).toShort())
    }

    @JvmField
    val constantString62: String = run {
        val salt = KeySalt.value()
        val mask = (0x6891cfe7 xor 0xf13476b4.toInt()) xor salt
        val seed = KeyMask.value()
        // The key combines KeySalt, KeyMask and two xored literals.
        TextDecoder.decode("", (mask xor seed).toShort())
    }

    @JvmField
    val constantString63: String = run {
        val maskA = KeySalt.value() xor 0x665a57cb
        val maskB = 0x62fe7023 xor 0x9d01e88e.toInt()
        val padA = KeyPad.value()
        val padB = KeyPad.value()
        // Each key takes its own KeyPad read, and maskB is fixed.
        CharDecoder.unscramble("", (padA xor maskA).toShort(), (padB xor maskB).toShort())
    }

    @JvmField
    val constantString64: String = run {
        val base = 0x36da602 xor 0x71a8190f
        val maskA = (1925577650.inv() and base) or (base.inv() and 0x72c5fbb2)
        val maskB = KeyMaterial.value() xor ((0x217bdea9 or 0x4b8c0b32) and (561766057.inv() or 1267469106.inv()))
        val seedA = KeyMask.value()
        val seedB = KeyMask.value()
        // The first key depends on KeyMask only, and the second also folds in KeyMaterial.
        LiteralDecoder.untangle("", (seedA xor maskA).toShort(), (maskB xor seedB).toShort())
    }
}
