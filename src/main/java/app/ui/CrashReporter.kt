/*
 * Keeps one pending flag per report slot and turns set flags into non-fatal Firebase Crashlytics
 * reports. Any markFlag method sets one slot; each later reportFlaggedErrors call walks all slots
 * in ascending order, records a Throwable for every set slot in branches 0 to 18, then clears it.
 * The init block runs once, before any of these methods can act. It sizes the flag array from a
 * SeedSource key and builds the messages array through the decoder objects and decodeInline.
 * Marking the same slot several times before a report still yields one record, because a flag is
 * only a boolean.
 */
package app.ui

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * As a Kotlin object, the JVM creates this singleton on first access, so the init block below
 * finishes before any markFlag or report call touches flags.
 */
object CrashReporter {

    /**
     * Slot i is written true by its markFlag method and read and reset by reportFlaggedErrors; the
     * array itself is never replaced after init.
     */
    private val flags: Array<Boolean>

    // Decoded report messages; reportFlaggedErrors decodes its own copies and does not read these.
    private val messages: Array<String>

    /**
     * Every key source is queried here at class initialisation, so the values the sources return
     * at that moment fix the array length and the decoded messages.
     */
    init {
        val sizeKey = SeedSource.key()
        // The length comes from a key value, not a literal. Mark methods write indices as high as
        // 18, so the length must exceed 18 or those calls throw ArrayIndexOutOfBoundsException.
        val size = sizeKey xor (0x2cc4597b xor 0xb561e903.toInt())
        // All slots start false, so reportFlaggedErrors records nothing until some markFlag method
        // has run.
        flags = Array(size) { false }

        // Each message block is wrapped in run so its temporaries stay local. Keys are mixed with
        // constants and then narrowed with toShort, which keeps only the low 16 bits. For example,
        // 0x12345 becomes 0x2345, and 0x18000 becomes 0x8000, which reads as -32768 after toInt.
        val message0 = run {
            val key = SaltSource.key()
            // Both short arguments are built from SaltSource keys, one combined with a local copy
            // and one read fresh.
            PairDecoder.decode(
                "",
                (SaltSource.key() xor (((-1102904040).inv() and key) or (key.inv() and 0xbe430518.toInt()))).toShort(),
                (SaltSource.key() xor (((-1920591182).inv() and 0x7279b3e5) or ((1920578533).inv() and 0x8d861ab2.toInt()))).toShort()
            )
        }
        // The first short mixes a ShiftSource key, a MaskSource key and a constant. The second
        // mixes a ShiftSource key with another MaskSource-derived value, so this block reads
        // MaskSource and ShiftSource twice each.
        val message1 = run {
            val key = MaskSource.key()
            val mask = 0x6a6f0343 xor 0x4a1752ae
            val second = MaskSource.key() xor (0x3db7d59f xor 0x1dcf8521)
            val first = (ShiftSource.key() xor (key xor mask)).toShort()
            val shift = ShiftSource.key()
            ShortKeyDecoder.decodeStepped("", first, (shift xor second).toShort())
        }
        val message2 = run {
            val key = MaskSource.key()
            val mask = ((-544745700).inv() and key) or (key.inv() and 0xdf87d71c.toInt())
            val offset = OffsetSource.key()
            ShortKeyDecoder.decodeXor("", (offset xor mask).toShort())
        }
        val message3 = run {
            val mask = 0x6e613f98 xor 0x919ef68f.toInt()
            val key = (OffsetSource.key() xor mask).toShort().toInt()
            // Each output code is the decoded code plus twice the key plus the position. With key
            // 3 and code 100, position 0 gives 106 and position 1 gives 107.
            decodeInline("") { index, code -> key + key + index + code }
        }
        val message4 = run {
            val mask = MaskSource.key() xor (0x4ef8f23e xor 0x917f694c.toInt())
            val step = StepSource.key()
            ShiftDecoder.decodeForward("", (step xor mask).toShort())
        }
        val message5 = run {
            val mask = (0x29b56950 or 0xd64a89d4.toInt()) and ((699754832).inv() or (-699758124).inv())
            val key = (BiasSource.key() xor mask).toShort().toInt()
            // The key is xor'ed with the position before being added. With key 5 and position 1,
            // the added amount is 4, so code 100 becomes 104.
            decodeInline("") { index, code -> (key xor index) + code }
        }
        val message6 = run {
            val mask = 0x79aa8824 xor 0x1bdf5915
            val second = OffsetSource.key() xor 0x95081e75.toInt()
            val first = (SaltSource.key() xor (((-1651879944).inv() and mask) or (mask.inv() and 0x9d8a4ff8.toInt()))).toShort()
            val salt = SaltSource.key()
            ShortKeyDecoder.decodeOffset("", first, (salt xor second).toShort())
        }
        val message7 = run {
            val key = (PadSource.key() xor (((-1715854313).inv() and 0x6645fc2c) or ((1715862572).inv() and 0x99ba2417.toInt()))).toShort().toInt()
            // Three times the key plus the position is subtracted. With key 2, position 1 and code
            // 100, the result is 100 - 7 = 93.
            decodeInline("") { index, code -> code - (key + key + key + index) }
        }
        val message8 = run {
            val mask = 0x5f50ffdf xor 0x5f50d732
            val shift = ShiftSource.key()
            ShortKeyDecoder.decodeShift("", (shift xor mask).toShort())
        }
        val message9 = run {
            val step = StepSource.key()
            val mask = step xor (0x2f284dd9 xor 0x9456cc32.toInt())
            val shift = ShiftSource.key()
            MixDecoder.decodeMixed(
                "",
                (shift xor mask).toShort(),
                (ShiftSource.key() xor (0x5c9f1fd6 xor 0x79aed038 xor 0x2531f7da)).toShort()
            )
        }
        val message10 = run {
            val first = SeedSource.key() xor (0x48d5d6e xor 0x62d7611d)
            val key = MaskSource.key()
            val mask = (0xc7d2232 or 0xd3fab5cf.toInt()) and ((209527346).inv() or (-738544177).inv())
            RotateDecoder.decodeRotated(
                "",
                (OffsetSource.key() xor first).toShort(),
                (OffsetSource.key() xor (key xor mask)).toShort()
            )
        }
        val message11 = run {
            // The mask is built purely from constants, so only the MaskSource key varies the
            // result.
            val mask = ((1417865705).inv() and 0x54829c4d) or ((1417845837).inv() and 0x5482e9e9)
            val key = (MaskSource.key() xor mask).toShort().toInt()
            decodeInline("") { index, code ->
                val table = KeyTable.keys
                // The position wraps with a modulo, so strings longer than the table reuse its
                // entries from the start. The table must be non-empty, because index % 0 throws
                // ArithmeticException.
                val tableKey = table[index % table.size].toInt()
                ((key + key + index) xor tableKey) + code
            }
        }
        // The subtracted amount combines two BiasSource-derived shorts and the position. With
        // first 1, last 2, position 3 and code 100, the result is 100 - 4 - 2 = 94.
        val message12 = run {
            val base = 0x5a4b13f xor 0x5e1a6c22
            val mask = ((-1539242427).inv() and base) or (base.inv() and 0xa4410645.toInt())
            val key = MaskSource.key()
            val second = 0xf26b708 xor 0xd0a179da.toInt()
            val bias = BiasSource.key()
            val first = (bias xor mask).toShort().toInt()
            val last = (BiasSource.key() xor (key xor second)).toShort().toInt()
            decodeInline("") { index, code -> code - (first + index) - last }
        }
        val message13 = run {
            val key = MaskSource.key()
            val mask = key xor (0x690ae95d xor 0xb68d2797.toInt())
            val seed = SeedSource.key()
            MixDecoder.decodeSimple("", (seed xor mask).toShort())
        }
        val message14 = run {
            val key = PadSource.key()
            val mask = key xor ((0x79b42ef9 or 0xe75c64b1.toInt()) and ((2041851641).inv() or (-413375311).inv()))
            val seed = SeedSource.key()
            RotateDecoder.decodeIndexed("", (seed xor mask).toShort())
        }
        val message15 = run {
            val base = ((1476912615).inv() and 0x25701c1a) or ((628104218).inv() and 0x5807e5e7)
            val pad = PadSource.key()
            val mask = pad xor (0x3d0dbfcd xor 0xa3e5fb04.toInt())
            // first and factor feed the table-keyed transform below. first draws on one StepSource
            // key, and factor draws on another StepSource key xor'ed with a PadSource-derived
            // mask.
            val first = (StepSource.key() xor ((base or 0x82883721.toInt()) and (base.inv() or (-2105002207).inv()))).toShort().toInt()
            val step = StepSource.key()
            val factor = (step xor mask).toShort().toInt()
            decodeInline("") { index, code ->
                val table = KeyTable.keys
                val tableKey = table[index % table.size].toInt()
                // The table entry is xor'ed with a linear function of the position. With tableKey
                // 1, factor 2, first 3 and position 1, the value is 5 xor 1 = 4, so code 100
                // becomes 96.
                code - (tableKey xor (index * factor + first))
            }
        }
        val message16 = run {
            val mask = 0x2eb03de6 xor 0xd14ffa46.toInt()
            val step = StepSource.key()
            RotateDecoder.decodeMasked("", (step xor mask).toShort())
        }
        val message17 = run {
            val mask = 0x7828ae56 xor 0x30c31fe4 xor 0xb7147fa6.toInt()
            val base = ((1534736529).inv() and 0x1cb7d26d) or ((481809005).inv() and 0x5b7a3891)
            val pad = PadSource.key()
            val offset = (pad xor mask).toShort().toInt()
            val factor = (PadSource.key() xor (((-1204660384).inv() and base) or (base.inv() and 0xb8325760.toInt()))).toShort().toInt()
            // The position times factor is xor'ed with offset and subtracted. With factor 3,
            // offset 1 and position 2, the value is 6 xor 1 = 7, so code 100 becomes 93.
            decodeInline("") { index, code -> code - ((index * factor) xor offset) }
        }
        val message18 = run {
            val base = (0x785d148d or 0x5e9c840d) and ((2019366029).inv() or (1587315725).inv())
            val mask = (base or 0xd93e3983.toInt()) and (base.inv() or (-650233469).inv())
            val second = 0x3aea5cf7 xor 0x755b75a0
            val offset = OffsetSource.key()
            PairDecoder.decode(
                "",
                (offset xor mask).toShort(),
                (OffsetSource.key() xor ((second or 0xb04efeee.toInt()) and (second.inv() or (-1337000210).inv()))).toShort()
            )
        }
        // Array position n holds messageN, so the order here matches the block order above.
        messages = arrayOf(
            message0, message1, message2, message3, message4, message5, message6,
            message7, message8, message9, message10, message11, message12, message13,
            message14, message15, message16, message17, message18
        )
    }

    @JvmStatic
    fun markFlagZero() {
        flags[0] = true
    }

    @JvmStatic
    fun markFlagOne() {
        flags[1] = true
    }

    @JvmStatic
    fun markFlagTwo() {
        flags[2] = true
    }

    @JvmStatic
    fun markFlagThree() {
        flags[3] = true
    }

    @JvmStatic
    fun markFlagFour() {
        flags[4] = true
    }

    /**
     * Here the index is computed at call time from a MaskSource key xor a constant. The slot
     * written therefore depends on the key value at that moment, and a result outside the array
     * throws.
     */
    @JvmStatic
    fun markFlagFive() {
        flags[MaskSource.key() xor 0x207833a4] = true
    }

    @JvmStatic
    fun markFlagSix() {
        flags[MaskSource.key() xor 0x207833a7] = true
    }

    @JvmStatic
    fun markFlagSeven() {
        flags[MaskSource.key() xor 0x207833a6] = true
    }

    /**
     * Same call-time index scheme as the MaskSource-based marks, but keyed on OffsetSource.
     */
    @JvmStatic
    fun markFlagEight() {
        flags[OffsetSource.key() xor 0x6af7b656] = true
    }

    @JvmStatic
    fun markFlagNine() {
        flags[SeedSource.key() xor 0x99a5b062.toInt()] = true
    }

    /**
     * The literal-index marks always hit the same slot, unlike the key-derived ones around them.
     */
    @JvmStatic
    fun markFlagTen() {
        flags[10] = true
    }

    @JvmStatic
    fun markFlagEleven() {
        flags[11] = true
    }

    /**
     * The index comes from a SaltSource key at call time.
     */
    @JvmStatic
    fun markFlagTwelve() {
        flags[SaltSource.key() xor 0x41bc8e7b] = true
    }

    @JvmStatic
    fun markFlagThirteen() {
        flags[SeedSource.key() xor 0x99a5b066.toInt()] = true
    }

    @JvmStatic
    fun markFlagFourteen() {
        flags[ShiftSource.key() xor 0x791b749e] = true
    }

    @JvmStatic
    fun markFlagFifteen() {
        flags[SaltSource.key() xor 0x41bc8e78] = true
    }

    /**
     * The constant here is itself an xor of two literals before being applied to the OffsetSource
     * key.
     */
    @JvmStatic
    fun markFlagSixteen() {
        flags[OffsetSource.key() xor (0x5b523268 xor 0x31a58426)] = true
    }

    @JvmStatic
    fun markFlagSeventeen() {
        flags[17] = true
    }

    @JvmStatic
    fun markFlagEighteen() {
        flags[18] = true
    }

    // Records one exception per set flag, decoding its message on the spot, then clears the flag.
    @JvmStatic
    fun reportFlaggedErrors() {
        // forEachIndexed visits slots from 0 upward, so reports are recorded in slot order within
        // one call.
        flags.forEachIndexed { index, flagged ->
            if (flagged) {
                // Each branch derives its own keys and decoder call, so a message is rebuilt on
                // every report rather than taken from messages. Indices above 18 fall to the empty
                // else and are only cleared.
                when (index) {
                    0 -> {
                        // recordException logs a non-fatal entry; the Throwable is built here, so
                        // its stack trace points into this method.
                        val crash = FirebaseCrashlytics.getInstance()
                        val pad = PadSource.key()
                        val mask = ((-1628936805).inv() and pad) or (pad.inv() and 0x9ee8659b.toInt())
                        val step = StepSource.key()
                        val first = (step xor mask).toShort().toInt()
                        val last = (StepSource.key() xor ((0x6b0c5bb or 0xf94f3044.toInt()) and ((112248251).inv() or (-112250812).inv()))).toShort().toInt()
                        // With first 4, last 1 and position 0, code 100 becomes 103. Each later
                        // position adds one more.
                        val message = decodeInline("") { position, code -> first + position + code - last }
                        crash.recordException(Throwable(message))
                    }
                    1 -> {
                        val crash = FirebaseCrashlytics.getInstance()
                        val first = 0x7af2343a xor 0x7af22977
                        val shift = ShiftSource.key()
                        val second = (shift or 0x791b606a) and (shift.inv() or (2031837290).inv())
                        val mask = MaskSource.key()
                        val maskAgain = MaskSource.key()
                        // Both shorts come from MaskSource keys, each xor'ed with a different
                        // derived value.
                        val message = PairDecoder.decode("", (mask xor first).toShort(), (maskAgain xor second).toShort())
                        crash.recordException(Throwable(message))
                    }
                    2 -> {
                        val crash = FirebaseCrashlytics.getInstance()
                        val first = BiasSource.key() xor (((-1909238855).inv() and 0x38d2271f) or ((953296671).inv() and 0x8e3353b9.toInt()))
                        val salt = SaltSource.key()
                        // decodeWithBase takes two shorts, both derived from SaltSource keys mixed
                        // with BiasSource or constant values.
                        val message = ShiftDecoder.decodeWithBase(
                            "",
                            (salt xor first).toShort(),
                            (SaltSource.key() xor (0x6540b418 xor 0x9abf2583.toInt())).toShort()
                        )
                        crash.recordException(Throwable(message))
                    }
                    3 -> {
                        val crash = FirebaseCrashlytics.getInstance()
                        val mask = (0x7939e4d1 or 0x86c65d51.toInt()) and ((2033837265).inv() or (-2033820335).inv())
                        val seed = SeedSource.key()
                        val message = RotateDecoder.decodeMasked("", (seed xor mask).toShort())
                        crash.recordException(Throwable(message))
                    }
                    4 -> {
                        val crash = FirebaseCrashlytics.getInstance()
                        val shift = ShiftSource.key()
                        val base = ((-188694004).inv() and 0x72245d36) or ((1914985782).inv() and 0xf4c0c20c.toInt())
                        // mask depends on a ShiftSource key and later combines with a SaltSource
                        // key to form factor.
                        val mask = shift xor base
                        val offset = (SaltSource.key() xor (0xecea8da xor 0xf1310170.toInt())).toShort().toInt()
                        val salt = SaltSource.key()
                        val factor = (salt xor mask).toShort().toInt()
                        val message = decodeInline("") { position, code ->
                            val table = KeyTable.keys
                            val tableKey = table[position % table.size].toInt()
                            // This uses the same table-keyed form as message15, with offset in
                            // place of first. With tableKey 0, factor 1, offset 2 and position 3,
                            // code 100 becomes 95.
                            code - (tableKey xor (position * factor + offset))
                        }
                        crash.recordException(Throwable(message))
                    }
                    5 -> {
                        val crash = FirebaseCrashlytics.getInstance()
                        val mask = 0x48fed248 xor 0x5831c1b8 xor 0x10cf0c7c
                        val shift = ShiftSource.key()
                        val message = RotateDecoder.decodeIndexed("", (shift xor mask).toShort())
                        crash.recordException(Throwable(message))
                    }
                    6 -> {
                        val crash = FirebaseCrashlytics.getInstance()
                        val shift = ShiftSource.key()
                        val mask = (shift or 0x86e4948d.toInt()) and (shift.inv() or (-2031840115).inv())
                        val seed = SeedSource.key()
                        val message = MixDecoder.decodeSimple("", (seed xor mask).toShort())
                        crash.recordException(Throwable(message))
                    }
                    7 -> {
                        val crash = FirebaseCrashlytics.getInstance()
                        val step = StepSource.key()
                        val first = step xor (0x5ae1c564 xor 0x1e60fad9)
                        // second is computed from constants only, while first varies with a
                        // StepSource key; both are then xor'ed with BiasSource keys.
                        val second = ((0x7ae09a73 or 0x481f072f) and ((2061539955).inv() or (1209993007).inv())) xor 0xcd006189.toInt()
                        val bias = BiasSource.key()
                        val biasAgain = BiasSource.key()
                        val message = PairDecoder.decodeAlternate("", (bias xor first).toShort(), (biasAgain xor second).toShort())
                        crash.recordException(Throwable(message))
                    }
                    8 -> {
                        val crash = FirebaseCrashlytics.getInstance()
                        val mask = ((-1187850449).inv() and 0x46cd32e2) or ((1187853026).inv() and 0xb932d72f.toInt())
                        val seed = SeedSource.key()
                        val message = ShiftDecoder.decodeBackward("", (seed xor mask).toShort())
                        crash.recordException(Throwable(message))
                    }
                    9 -> {
                        val crash = FirebaseCrashlytics.getInstance()
                        val mask = ((0x36a93acf or 0x3e4f4226) and ((917060303).inv() or (1045381670).inv())) xor 0xf719963f.toInt()
                        val first = (SaltSource.key() xor (((-1185685287).inv() and 0x46ac1a54) or ((1185684052).inv() and 0xb953e0d9.toInt()))).toShort()
                        val salt = SaltSource.key()
                        // The first short is built inline from a SaltSource key; the second reuses
                        // salt with a constant mask.
                        val message = RotateDecoder.decodeRotated("", first, (salt xor mask).toShort())
                        crash.recordException(Throwable(message))
                    }
                    10 -> {
                        val crash = FirebaseCrashlytics.getInstance()
                        val first = (ShiftSource.key() xor (0x605a9eab xor 0x605a8d93)).toShort().toInt()
                        val last = (ShiftSource.key() xor ((0x9688b11 or 0x968f0fe) and ((157846289).inv() or (157872382).inv()))).toShort().toInt()
                        // Both derived values are added, not subtracted. With first 1, last 2 and
                        // position 0, code 100 becomes 103.
                        val message = decodeInline("") { position, code -> first + position + code + last }
                        crash.recordException(Throwable(message))
                    }
                    11 -> {
                        val crash = FirebaseCrashlytics.getInstance()
                        val shift = ShiftSource.key()
                        val mask = (shift or 0x791b7c36) and (shift.inv() or (2031844406).inv())
                        val maskKey = MaskSource.key()
                        val key = (maskKey xor mask).toShort().toInt()
                        // The key xor the position is subtracted. With key 6 and position 1, code
                        // 100 becomes 100 - 7 = 93.
                        val message = decodeInline("") { position, code -> code - (key xor position) }
                        crash.recordException(Throwable(message))
                    }
                    12 -> {
                        val crash = FirebaseCrashlytics.getInstance()
                        val offset = OffsetSource.key()
                        val mask = (0x5438a709 or 0xc130c2d6.toInt()) and ((1412998921).inv() or (-1053769002).inv())
                        // The short key mixes BiasSource and OffsetSource keys with a constant
                        // mask.
                        val message = RotateDecoder.decodeKeyed("", (BiasSource.key() xor (offset xor mask)).toShort())
                        crash.recordException(Throwable(message))
                    }
                    13 -> {
                        val crash = FirebaseCrashlytics.getInstance()
                        val message = ShortKeyDecoder.decodeOffset(
                            "",
                            (SaltSource.key() xor (((-262342917).inv() and 0xfa373f3) or ((262370291).inv() and 0xf05cf6fb.toInt()))).toShort(),
                            (SaltSource.key() xor (((-34452391).inv() and 0x20de227) or ((34464295).inv() and 0xfdf24c59.toInt()))).toShort()
                        )
                        crash.recordException(Throwable(message))
                    }
                    14 -> {
                        val crash = FirebaseCrashlytics.getInstance()
                        val mask = ((0x2c53351a or 0x27c03828) and ((743650586).inv() or (666908712).inv())) xor 0xf46c81b4.toInt()
                        val step = StepSource.key()
                        val key = (step xor mask).toShort().toInt()
                        // This is the mirror of the message5 form. With key 5 and position 1, code
                        // 100 becomes 104.
                        val message = decodeInline("") { position, code -> (position xor key) + code }
                        crash.recordException(Throwable(message))
                    }
                    15 -> {
                        val crash = FirebaseCrashlytics.getInstance()
                        val mask = StepSource.key() xor 0x44811afa
                        val message = ShiftDecoder.decodeForward("", (PadSource.key() xor mask).toShort())
                        crash.recordException(Throwable(message))
                    }
                    16 -> {
                        val crash = FirebaseCrashlytics.getInstance()
                        val base = 0x543aafa2 xor 0x2d04b4
                        val key = (MaskSource.key() xor ((base or 0x5417ab12) and (base.inv() or (1410837266).inv()))).toShort().toInt()
                        // This is the same form as message3, with the key derived from a
                        // MaskSource key.
                        val message = decodeInline("") { position, code -> key + key + position + code }
                        crash.recordException(Throwable(message))
                    }
                    17 -> {
                        val crash = FirebaseCrashlytics.getInstance()
                        val step = StepSource.key()
                        val mask = ((1149326390).inv() and step) or (step.inv() and 0x44815436)
                        val salt = SaltSource.key()
                        val message = ShortKeyDecoder.decodeXor("", (salt xor mask).toShort())
                        crash.recordException(Throwable(message))
                    }
                    18 -> {
                        val crash = FirebaseCrashlytics.getInstance()
                        val base = 0x18468de6 xor 0x3c569c15
                        val mask = ((-605030141).inv() and base) or (base.inv() and 0xdbeff903.toInt())
                        val first = (PadSource.key() xor (0x2b55771e xor 0xd4aaf27a.toInt())).toShort().toInt()
                        val pad = PadSource.key()
                        val last = (pad xor mask).toShort().toInt()
                        // This is the same form as branch 0, with both values taken from PadSource
                        // keys.
                        val message = decodeInline("") { position, code -> first + position + code - last }
                        crash.recordException(Throwable(message))
                    }
                    else -> {}
                }
                // Clearing happens only after recordException returns. If a branch throws, this
                // flag and every later set flag stay true, and the next call retries them.
                flags[index] = false
            }
        }
    }

    // Decodes an obfuscated string code point by code point; transform maps (position, decoded code) to the output code.
    private inline fun decodeInline(encoded: String, transform: (index: Int, code: Int) -> Int): String {
        // The buffer is sized by UTF-16 length, which is at least the code point count because a
        // code point takes one or two chars. Only the first index entries are used. An empty input
        // yields an empty string.
        val codePoints = IntArray(encoded.length)
        // The reader walks whole code points, so the positions passed to transform count code
        // points, not chars.
        val reader = CodePointReader(encoded)
        var index = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            // A codec is chosen per code point. toCode maps the point into the working value that
            // transform changes, and fromCode maps the result back before storing.
            val codec = CharCodec.of(codePoint)
            val code = codec.toCode(codePoint)
            codePoints[index] = codec.fromCode(transform(index, code))
            index++
        }
        // Trailing unused slots are excluded by passing index as the count.
        return String(codePoints, 0, index)
    }
}
