/*
 * Builds string fields inside one singleton object. Each field combines run-time key values with
 * fixed integer masks and cuts the result to a 16-bit key. That key, with a source string, either
 * goes to one of the decoder helpers or drives an inline loop that shifts each code point by an
 * amount depending on the key and the position. All fields are set in declaration order when the
 * object is first touched, so every key source is read at that moment. Two fields reuse earlier
 * ones.
 */
package app.ui

// Masked string constants, decoded once when the object is first used; every key is
// rebuilt at run time from the key sources, and the loops decode code point by code point.
object StringConstants3 {
    @JvmField
    val publicText1: String = run {
        val mask = 0x5ccf98d0 xor 0x5ccfed17
        // XOR with the same mask undoes itself. toShort keeps only the low 16 bits, so 0x12345678
        // becomes 0x5678.
        AlphaDecoder.decode("", (AlphaKey.value() xor mask).toShort())
    }

    @JvmField
    val publicText2: String = run {
        val betaKey = BetaKey.value()
        // toShort().toInt() sign-extends, so key falls in -32768..32767. For example, 0x0001FFFF
        // ends up as -1.
        val key = (AlphaKey.value() xor (betaKey xor 0x491e9c1f)).toShort().toInt()
        // The array is sized by UTF-16 length, which is never less than the code point count,
        // because a surrogate pair is two chars but only one code point.
        val decoded = IntArray("".length)
        val codePoints = CodePointIterator("")
        var index = 0
        while (codePoints.hasNext()) {
            val codePoint = codePoints.nextCodePoint()
            // CharCodec.of is asked for each code point rather than once per string, so every code
            // point goes through the codec returned for it.
            val codec = CharCodec.of(codePoint)
            val value = codec.toValue(codePoint)
            // The shift depends on position. With key 5 at index 3, 3 xor 5 = 6 is added to the
            // value before it is turned back into a code point.
            decoded[index] = codec.toCodePoint((index xor key) + value)
            index++
        }
        // The count passed is index, not the array size, so slots left unused by surrogate pairs
        // are dropped.
        String(decoded, 0, index)
    }

    @JvmField
    val publicText3: String = run {
        val first = AlphaKey.value() xor 0xdf87b790.toInt()
        val second = GammaKey.value() xor 0x44810503
        val betaKeyFirst = BetaKey.value()
        // BetaKey is read twice, and each result is paired with one masked value, so the two
        // shorts passed below come from separate calls.
        val betaKeySecond = BetaKey.value()
        // This overload takes two 16-bit keys, and argument order matters: the first is built from
        // AlphaKey and the second from GammaKey.
        BetaDecoder.decode("", (first xor betaKeyFirst).toShort(), (second xor betaKeySecond).toShort())
    }

    @JvmField
    val publicText4: String = run {
        val mask = BetaKey.value() xor 0xb6e116e4.toInt()
        GammaDecoder.decode("", (DeltaKey.value() xor mask).toShort())
    }

    @JvmField
    val publicText5: String = run {
        val mask = 0x47dfea1f xor 0x536cef05
        // The inner expression folds two constants into one mask before the XOR with AlphaKey.
        // reveal is a different BetaDecoder entry point from the decode used above.
        BetaDecoder.reveal("", (AlphaKey.value() xor (mask xor 0x14b37c17)).toShort())
    }

    @JvmField
    val publicText6: String = run {
        val epsilonKey = EpsilonKey.value()
        val mask = 0x18076a62 xor 0x7e5d27ba
        // Both keys derive from BetaKey. The first uses constant masks only, while the second also
        // mixes in EpsilonKey.
        DeltaDecoder.decode(
            "",
            (BetaKey.value() xor (0x7d967961 xor 0x8269b315.toInt())).toShort(),
            (BetaKey.value() xor (mask xor epsilonKey)).toShort()
        )
    }

    val text1: String = run {
        val mask = EpsilonKey.value() xor 0x665a42e9
        val first = (ThetaKey.value() xor ((0x571023b5 xor 0x72fb648d) xor 0xda14dbb5.toInt())).toShort()
        // ThetaKey is read for both arguments, so a change in that source alters both keys.
        GammaDecoder.reveal("", first, (ThetaKey.value() xor mask).toShort())
    }

    val text2: String = run {
        val epsilonKey = EpsilonKey.value()
        AlphaDecoder.reveal("", (ZetaKey.value() xor (epsilonKey xor 0x665a1ca7)).toShort())
    }

    val text3: String = run {
        val firstMask = 0x497a1e1 xor 0xfb6847cb.toInt()
        val secondMask = (0x1cc8527f xor 0x160b84df) xor 0xf53c3014.toInt()
        val first = (firstMask xor GammaKey.value()).toShort().toInt()
        val second = (secondMask xor GammaKey.value()).toShort().toInt()
        val decoded = IntArray("".length)
        val codePoints = CodePointIterator("")
        var index = 0
        while (codePoints.hasNext()) {
            val codePoint = codePoints.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            val value = codec.toValue(codePoint)
            // The loop subtracts first + index and then second. With first 2 and second 1 at index
            // 4, a value of 10 becomes 10 - 6 - 1 = 3. Int arithmetic wraps silently on overflow.
            decoded[index] = codec.toCodePoint(value - (first + index) - second)
            index++
        }
        String(decoded, 0, index)
    }

    val text4: String = run {
        val mask = BetaKey.value() xor 0x491e9f8b
        DeltaDecoder.reveal("", (mask xor EtaKey.value()).toShort())
    }

    val text5: String = run {
        val mask = ZetaKey.value() xor (0x4f19889c xor 0xda11abc3.toInt())
        val key = (mask xor EpsilonKey.value()).toShort().toInt()
        val decoded = IntArray("".length)
        val codePoints = CodePointIterator("")
        var index = 0
        while (codePoints.hasNext()) {
            val codePoint = codePoints.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            val value = codec.toValue(codePoint)
            // key is added three times plus the position, so key 2 at index 1 adds 7.
            decoded[index] = codec.toCodePoint(key + key + key + index + value)
            index++
        }
        String(decoded, 0, index)
    }

    val text6: String = run {
        val offsetMask = (0x6a9b0fb2 xor 0x22d3a30c) xor 0xb7b71d54.toInt()
        val betaKey = BetaKey.value()
        val factorMask = 0x1268579c xor 0xa4896bb9.toInt()
        // offset and factor both come from ZetaKey, and factor is also mixed with a BetaKey read.
        val offset = (ZetaKey.value() xor offsetMask).toShort().toInt()
        val factor = (ZetaKey.value() xor (betaKey xor factorMask)).toShort().toInt()
        val decoded = IntArray("".length)
        val codePoints = CodePointIterator("")
        var index = 0
        while (codePoints.hasNext()) {
            val codePoint = codePoints.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            val value = codec.toValue(codePoint)
            // The table is fetched on every pass. index % table.size cycles through it, so with
            // size 4, index 5 uses entry 1. A table of size zero would throw ArithmeticException
            // here.
            val table = KeyTable.values
            val tableValue = table[index % table.size].toInt()
            // The table entry is XORed with the linear term index * factor + offset before being
            // subtracted. With factor 3 and offset 1 at index 2, that term is 7.
            decoded[index] = codec.toCodePoint(value - (tableValue xor (index * factor + offset)))
            index++
        }
        String(decoded, 0, index)
    }

    val text7: String = run {
        val zetaKey = ZetaKey.value()
        val mask = 0x59b1550f xor 0x3346a407
        GammaDecoder.unmask("", (EtaKey.value() xor (zetaKey xor mask)).toShort())
    }

    val text8: String = run {
        val firstMask = (0x5074f942 xor 0xa9dd0d5) xor 0x5ae95fd4
        val secondMask = BetaKey.value() xor 0x491e92e1
        val alphaKeyFirst = AlphaKey.value()
        val alphaKeySecond = AlphaKey.value()
        AlphaDecoder.unmask("", (alphaKeyFirst xor firstMask).toShort(), (secondMask xor alphaKeySecond).toShort())
    }

    val text9: String = run {
        val firstMask = 0x76651f71 xor 0x76651a1b
        val secondMask = 0x31b49e4 xor 0x31b3648
        val first = (firstMask xor AlphaKey.value()).toShort().toInt()
        val second = (AlphaKey.value() xor secondMask).toShort().toInt()
        val decoded = IntArray("".length)
        val codePoints = CodePointIterator("")
        var index = 0
        while (codePoints.hasNext()) {
            val codePoint = codePoints.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            // This is the same order of steps as text3's loop, except that second is added back
            // instead of subtracted.
            val value = codec.toValue(codePoint) - (first + index)
            decoded[index] = codec.toCodePoint(value + second)
            index++
        }
        String(decoded, 0, index)
    }

    val text10: String = run {
        val firstMask = 0x77797f69 xor 0x88869673.toInt()
        val secondMask = ThetaKey.value() xor (0x2c37371a xor 0xb2df3921.toInt())
        val thetaKey = ThetaKey.value()
        BetaDecoder.unmask("", (thetaKey xor firstMask).toShort(), (ThetaKey.value() xor secondMask).toShort())
    }

    val text11: String = run {
        val mask = 0x4c888d59 xor 0x4c88c753
        BetaDecoder.restore("", (mask xor EtaKey.value()).toShort())
    }

    val text12: String = run {
        val mask = 0xe0405ed xor 0xf1fbcb76.toInt()
        val key = (mask xor ThetaKey.value()).toShort().toInt()
        val decoded = IntArray("".length)
        val codePoints = CodePointIterator("")
        var index = 0
        while (codePoints.hasNext()) {
            val codePoint = codePoints.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            // Same scheme as text5, but key is added twice instead of three times.
            decoded[index] = codec.toCodePoint(key + key + index + codec.toValue(codePoint))
            index++
        }
        String(decoded, 0, index)
    }

    /**
     * This copies text11 and relies on text11 being initialized first, which its earlier
     * declaration guarantees.
     */
    val text13: String = text11

    val text14: String = run {
        val mask = EtaKey.value() xor (0x495eb93 xor 0x82715a80.toInt())
        val key = (mask xor ZetaKey.value()).toShort().toInt()
        val decoded = IntArray("".length)
        val codePoints = CodePointIterator("")
        var index = 0
        while (codePoints.hasNext()) {
            val codePoint = codePoints.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            // Runs in the opposite direction from text12's loop: key + key + index is subtracted
            // rather than added.
            decoded[index] = codec.toCodePoint(codec.toValue(codePoint) - (key + key + index))
            index++
        }
        String(decoded, 0, index)
    }

    val text15: String = run {
        val mask = EtaKey.value() xor (0x4c2d4850 xor 0xcac9efd4.toInt())
        val key = (mask xor BetaKey.value()).toShort().toInt()
        val decoded = IntArray("".length)
        val codePoints = CodePointIterator("")
        var index = 0
        while (codePoints.hasNext()) {
            val codePoint = codePoints.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            // Uses the same position-XOR shift as publicText2, with the key built from EtaKey and
            // BetaKey.
            decoded[index] = codec.toCodePoint((key xor index) + codec.toValue(codePoint))
            index++
        }
        String(decoded, 0, index)
    }

    val text16: String = run {
        val firstMask = AlphaKey.value() xor 0x20786ac7
        val thetaKey = ThetaKey.value()
        val secondMask = 0x2fc3a6fa xor 0x4ed434e5
        val etaKey = EtaKey.value()
        // etaKey is read once for the first argument. EtaKey is read again for the second
        // argument, which also folds in ThetaKey.
        BetaDecoder.decode(
            "",
            (etaKey xor firstMask).toShort(),
            (EtaKey.value() xor (thetaKey xor secondMask)).toShort()
        )
    }

    val text17: String = run {
        val betaKey = BetaKey.value()
        GammaDecoder.decode("", (ZetaKey.value() xor (betaKey xor 0xb6e10e70.toInt())).toShort())
    }

    val text18: String = run {
        val mask = 0x795ec357 xor 0x86a16884.toInt()
        BetaDecoder.reveal("", (mask xor GammaKey.value()).toShort())
    }

    val text19: String = run {
        val firstMask = ThetaKey.value() xor (0x841327c xor 0x96a94308.toInt())
        val secondMask = 0x1afcbc1f xor 0xe5034f26.toInt()
        val first = (firstMask xor DeltaKey.value()).toShort().toInt()
        val second = (secondMask xor DeltaKey.value()).toShort().toInt()
        val decoded = IntArray("".length)
        val codePoints = CodePointIterator("")
        var index = 0
        while (codePoints.hasNext()) {
            val codePoint = codePoints.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            // Both keys and the position are added. With first 1 and second 2 at index 0, a value
            // of 5 becomes 8.
            decoded[index] = codec.toCodePoint(first + index + codec.toValue(codePoint) + second)
            index++
        }
        String(decoded, 0, index)
    }

    val text20: String = run {
        val offsetMask = DeltaKey.value() xor 0x41bcec92
        val factorMask = (0x7bb69f8d xor 0x274e6f98) xor 0x5cf8f7fb
        val offset = (offsetMask xor EtaKey.value()).toShort().toInt()
        val factor = (EtaKey.value() xor factorMask).toShort().toInt()
        val decoded = IntArray("".length)
        val codePoints = CodePointIterator("")
        var index = 0
        while (codePoints.hasNext()) {
            val codePoint = codePoints.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            val value = codec.toValue(codePoint)
            val table = KeyTable.values
            // Unlike text6, offset is doubled and the XOR result is added rather than subtracted.
            val shift = table[index % table.size].toInt() xor (offset + offset + index * factor)
            decoded[index] = codec.toCodePoint(shift + value)
            index++
        }
        String(decoded, 0, index)
    }

    val text21: String = run {
        val mask = (0xab75e9e xor 0x7316718f) xor 0x865e812c.toInt()
        AlphaDecoder.reveal("", (mask xor GammaKey.value()).toShort())
    }

    val text22: String = run {
        val firstMask = BetaKey.value() xor (0x68d26f04 xor 0xde332607.toInt())
        val secondMask = (0x57ad9aeb xor 0x77b73f8) xor 0xaf290e99.toInt()
        val betaKeyFirst = BetaKey.value()
        val betaKeySecond = BetaKey.value()
        // Two separate BetaKey reads feed the two EpsilonDecoder keys, mirroring the pattern in
        // publicText3.
        EpsilonDecoder.decode("", (firstMask xor betaKeyFirst).toShort(), (secondMask xor betaKeySecond).toShort())
    }

    val text23: String = run {
        val key = (BetaKey.value() xor (0x7cbbecc7 xor 0x834436b1.toInt())).toShort().toInt()
        val decoded = IntArray("".length)
        val codePoints = CodePointIterator("")
        var index = 0
        while (codePoints.hasNext()) {
            val codePoint = codePoints.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            decoded[index] = codec.toCodePoint(key + index + codec.toValue(codePoint))
            index++
        }
        String(decoded, 0, index)
    }

    val text24: String = run {
        val gammaKey = GammaKey.value()
        GammaDecoder.restore("", (AlphaKey.value() xor (gammaKey xor 0xbb7ebf47.toInt())).toShort())
    }

    val text25: String = run {
        val firstMask = 0x59e65207 xor 0xa619fdff.toInt()
        val secondMask = 0x704b35b2 xor 0x46e804f1
        val epsilonKey = EpsilonKey.value()
        EpsilonDecoder.reveal(
            "",
            (epsilonKey xor firstMask).toShort(),
            (EpsilonKey.value() xor (secondMask xor 0xc95cc672.toInt())).toShort()
        )
    }

    /**
     * Written without a run block because a single expression produces the value.
     */
    val text26: String = GammaDecoder.unmask(
        "",
        (EpsilonKey.value() xor (0x15761df xor 0xfea8b40f.toInt())).toShort()
    )

    val text27: String = run {
        val firstMask = (0x21d4e5f8 xor 0x77daca4a) xor 0xa9f1a6fe.toInt()
        val secondMask = ZetaKey.value() xor (0x1388d79 xor 0x9430f13d.toInt())
        val mask = (firstMask xor DeltaKey.value()).toShort().toInt()
        val factor = (DeltaKey.value() xor secondMask).toShort().toInt()
        val decoded = IntArray("".length)
        val codePoints = CodePointIterator("")
        var index = 0
        while (codePoints.hasNext()) {
            val codePoint = codePoints.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            val value = codec.toValue(codePoint)
            // Only the product index * factor is XORed with mask, and no table is used, so at
            // index 0 the shift is just mask.
            decoded[index] = codec.toCodePoint(value - (mask xor (index * factor)))
            index++
        }
        String(decoded, 0, index)
    }

    val text28: String = run {
        // firstMask already contains one EpsilonKey read and is XORed with another below, so the
        // first key depends on two separate reads of the same source.
        val firstMask = EpsilonKey.value() xor (0xfe7682f xor 0x69bd3c9e)
        EpsilonDecoder.unmask(
            "",
            (firstMask xor EpsilonKey.value()).toShort(),
            (EpsilonKey.value() xor (0x2097f20a xor 0xdf6841f2.toInt())).toShort()
        )
    }

    /**
     * Reuses text16, which is declared earlier and so is already set when this runs.
     */
    val text29: String = text16

    val text30: String = run {
        val firstMask = 0x30a632f4 xor 0x30a63421
        val secondMask = (0x2087da61 xor 0x69cdfa20) xor 0x494a1af4
        val etaKeyFirst = EtaKey.value()
        val etaKeySecond = EtaKey.value()
        BetaDecoder.unmask("", (firstMask xor etaKeyFirst).toShort(), (secondMask xor etaKeySecond).toShort())
    }

    val text31: String = run {
        val mask = GammaKey.value() xor 0x448136c2
        // The key mixes GammaKey and EpsilonKey and goes through restore, the one-key entry point
        // that text11 also uses.
        BetaDecoder.restore("", (mask xor EpsilonKey.value()).toShort())
    }
}
