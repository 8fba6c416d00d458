/*
 * Selects a camera preview size and a preview fps range. The two companion functions build a class
 * name, parameter types and a method name from encoded strings and seed values, then invoke the
 * declared method they find on a given instance through reflection, rethrowing the target's own
 * exception. The private size search gets a size list through CameraHelper and keeps sizes inside
 * a width band whose aspect ratio is nearest the requested one, preferring the wider of near-ties.
 * If no size qualifies, it falls back to a fixed target. The fps search takes the supported range
 * whose ends are together nearest 30 fps.
 */
package app.ui

import android.hardware.Camera
import com.google.android.gms.common.images.Size
import java.lang.reflect.InvocationTargetException

/**
 * The private constructor keeps instances from being created outside the class, so the companion
 * functions need an existing instance as the receiver of their reflective calls.
 */
class CameraPreviewSelector private constructor() {

    companion object {

        // Resolves the private size selector by its encoded name and calls it reflectively.
        @Throws(Throwable::class)
        fun choosePreviewSize(selector: CameraPreviewSelector, camera: Camera, f: Float): SizePair? {
            // The class-name key is a fixed mask XOR the next BaseSeed value, because (~a and b)
            // or (~b and a) is a plain XOR, so the decoded name depends on the seed state at call
            // time.
            val classMask = ((0x39b51bdf or 0x677b92df) and (968170463.inv() or 1736151775.inv())) xor 0xa1315382.toInt()
            val classSeed = BaseSeed.next()
            val hostClass = Class.forName(TextDecoder.decode("", ((classMask.inv() and classSeed) or (classSeed.inv() and classMask)).toShort()))
            // Needs room for the two slots filled below, the decoded type at index 0 and primitive
            // float at index 1, or those stores throw ArrayIndexOutOfBoundsException.
            val paramTypes = arrayOfNulls<Class<*>>(0x6bd3d832 xor 0x6bd3d830)
            val typeMask = (0x74bed3d6 or 0x74bec502) and (1958663126.inv() or 1958659330.inv())
            val typeSeed = KeySeed.next()
            // (a or b) and (~a or ~b) is another XOR form, and the Short conversion keeps only the
            // low 16 bits of the key.
            val typeKey = ((typeSeed or typeMask) and (typeSeed.inv() or typeMask.inv())).toShort()
            // Holds one output code per source character, so the decoded name is never longer than
            // the encoded one.
            val typeChars = IntArray("".length)
            val typeCursor = StringCursor("")
            var typeLength = 0
            while (typeCursor.hasNext()) {
                val code = typeCursor.nextChar()
                val codec = CodecStrategy.forCode(code)
                var carry = codec.encode(code)
                // The key for this position is the index XOR typeKey, so the same source character
                // decodes differently at different positions; for example, index 3 with key 0x10
                // gives 0x13 before the encoded value is added.
                var sum = (typeLength.inv() and typeKey.toInt()) or (typeKey.toInt().inv() and typeLength)
                // Bitwise addition: sum += carry
                while (carry != 0) {
                    val partial = sum xor carry
                    carry = (sum and carry) shl 1
                    sum = partial
                }
                // The same codec that encoded the source character turns the sum back into a
                // character code.
                typeChars[typeLength] = codec.decode(sum)
                // This carry loop adds 1 to typeLength, which then serves both as the count
                // written and as the next index.
                var step = 1
                while (step != 0) {
                    val next = typeLength xor step
                    step = (typeLength and step) shl 1
                    typeLength = next
                }
            }
            // Only the first typeLength codes form the name, and Class.forName throws
            // ClassNotFoundException if no loadable class has that name.
            paramTypes[0] = Class.forName(String(typeChars, 0, typeLength))
            // This is primitive float, so the lookup matches a float parameter, and invoke unboxes
            // the Float stored in args.
            paramTypes[1] = java.lang.Float.TYPE
            // The length comes from SeedSource.next() XOR a constant, so it depends on seed state,
            // and invoke throws IllegalArgumentException unless it equals the method's parameter
            // count.
            val args = arrayOfNulls<Any>(SeedSource.next() xor (0x432336f xor 0x458ebd1a))
            args[0] = camera
            args[1] = f
            val nameSeed = SeedSource.next()
            val nameMask = (1248973513.inv() and 0x6b91e61f) or (1804723743.inv() and 0x4a71d2c9)
            val nameKey = ((-568331698).inv() and nameMask) or (nameMask.inv() and 0xde1ff24e.toInt())
            // The first decoding key is a ShiftSeed value XOR (nameSeed XOR a constant), narrowed
            // to Short.
            val nameFirst = (ShiftSeed.next() xor (((-1102882934).inv() and nameSeed) or (nameSeed.inv() and 0xbe43578a.toInt()))).toShort()
            val nameSecondSeed = ShiftSeed.next()
            // getDeclaredMethod finds private methods of hostClass itself but not inherited ones,
            // and a wrong name or parameter list throws NoSuchMethodException.
            val method = hostClass.getDeclaredMethod(
                NameDecoder.decodePair("", nameFirst, ((nameKey.inv() and nameSecondSeed) or (nameSecondSeed.inv() and nameKey)).toShort()),
                *paramTypes
            )
            val result = try {
                // Lets invoke call the method even when it is private.
                method.isAccessible = true
                method.invoke(selector, *args)
            } catch (e: InvocationTargetException) {
                // Reflection wraps anything the target throws, so rethrowing the cause gives
                // callers the original exception; a null cause would raise NullPointerException
                // here instead.
                throw e.cause!!
            }
            // A null result passes through the cast, while any value that is not a SizePair throws
            // ClassCastException.
            return result as SizePair?
        }

        // Resolves the private fps range selector by its encoded name and calls it reflectively.
        @Throws(Throwable::class)
        fun getPreviewFpsRange(selector: CameraPreviewSelector, camera: Camera): IntArray? {
            // The offset and shift keys come from separate KeySeed calls, so the order of those
            // calls decides which seed value each key gets.
            val classOffset = (KeySeed.next() xor ((66905638.inv() and 0x3fcf353) or (66909011.inv() and 0x3fce626))).toShort()
            val classShift = (KeySeed.next() xor (((138292679.inv() and 0x7a8599b3) or (2055575987.inv() and 0x83e2dc7)) xor 0x72bbc2ed)).toShort()
            val classChars = IntArray("".length)
            val classCursor = StringCursor("")
            var classLength = 0
            while (classCursor.hasNext()) {
                val code = classCursor.nextChar()
                val codec = CodecStrategy.forCode(code)
                var carry = codec.encode(code)
                // The position key is classOffset plus the index, the carry loop adds the encoded
                // character, and classShift is subtracted afterwards.
                var sum = classOffset + classLength
                while (carry != 0) {
                    val partial = sum xor carry
                    carry = (sum and carry) shl 1
                    sum = partial
                }
                classChars[classLength] = codec.decode(sum - classShift)
                var step = 1
                while (step != 0) {
                    val next = classLength xor step
                    step = (classLength and step) shl 1
                    classLength = next
                }
            }
            val hostClass = Class.forName(String(classChars, 0, classLength))
            // A single parameter type is decoded with a SaltSeed-derived key, and the camera in
            // args must match it.
            val paramTypes = arrayOf<Class<*>?>(
                Class.forName(NameDecoder.decode("", (SaltSeed.next() xor (0x44b51f10 xor 0x4235d30 xor 0x409601e7)).toShort()))
            )
            val args = arrayOf<Any?>(camera)
            val nameMask = (26709258.inv() and 0x4fb069a2) or (1336961442.inv() and 0x1978d0a)
            val nameKey = ((-1311227082).inv() and nameMask) or (nameMask.inv() and 0xb1d84336.toInt())
            val nameSeed = MixSeed.next()
            // Another XOR form, narrowed to Short.
            val nameShift = ((nameSeed or nameKey) and (nameSeed.inv() or nameKey.inv())).toShort()
            val nameChars = IntArray("".length)
            val nameCursor = StringCursor("")
            var nameLength = 0
            while (nameCursor.hasNext()) {
                val code = nameCursor.nextChar()
                val codec = CodecStrategy.forCode(code)
                var carry = codec.encode(code)
                // (a and a) + (a or a) equals a + a, so doubled is twice nameShift; for example, 5
                // gives 10.
                val doubled = (nameShift.toInt() and nameShift.toInt()) + (nameShift.toInt() or nameShift.toInt())
                // (a and b) + (a or b) equals a + b, giving doubled plus the index before the
                // carry loop adds the encoded value.
                var sum = (doubled and nameLength) + (doubled or nameLength)
                while (carry != 0) {
                    val partial = sum xor carry
                    carry = (sum and carry) shl 1
                    sum = partial
                }
                nameChars[nameLength] = codec.decode(sum)
                var step = 1
                while (step != 0) {
                    val next = nameLength xor step
                    step = (nameLength and step) shl 1
                    nameLength = next
                }
            }
            // The lookup is on the decoded class, so the selector must be an instance of that
            // class or invoke throws IllegalArgumentException.
            val method = hostClass.getDeclaredMethod(String(nameChars, 0, nameLength), *paramTypes)
            val result = try {
                method.isAccessible = true
                method.invoke(selector, *args)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            // A null result passes through, while anything that is not an IntArray throws
            // ClassCastException.
            return result as IntArray?
        }
    }

    @Throws(Throwable::class)
    private fun findBestPreviewSize(camera: Camera, f: Float): SizePair? {
        // CameraHelper is used as an object value so it can be the receiver of the reflective call
        // below.
        val cameraHelper = CameraHelper
        val classMask = TwistSeed.next() xor 0x95083c64.toInt()
        val classSeed = SeedSource.next()
        // The helper class name is decoded with a TwistSeed-derived mask XOR a SeedSource value.
        val helperClass = Class.forName(SymbolDecoder.decode("", ((classMask.inv() and classSeed) or (classSeed.inv() and classMask)).toShort()))
        val paramTypes = arrayOfNulls<Class<*>>(1)
        val typeKey = (ShiftSeed.next() xor (((-1837252525).inv() and 0x6d8256af) or (1837258415.inv() and 0x927dc053.toInt()))).toShort()
        val typeChars = IntArray("".length)
        val typeCursor = StringCursor("")
        var typeLength = 0
        while (typeCursor.hasNext()) {
            val code = typeCursor.nextChar()
            val codec = CodecStrategy.forCode(code)
            // Subtracts (typeKey XOR index) from the encoded value, since (a or b) and (~a or ~b)
            // is XOR.
            typeChars[typeLength] = codec.decode(codec.encode(code) - ((typeKey.toInt() or typeLength) and (typeKey.toInt().inv() or typeLength.inv())))
            // (l and 1) + (l or 1) equals l + 1, which advances the index.
            typeLength = (typeLength and 1) + (typeLength or 1)
        }
        paramTypes[0] = Class.forName(String(typeChars, 0, typeLength))
        val args = arrayOf<Any?>(camera)
        val firstMask = 0x2bce96c6 xor 0xd4311867.toInt()
        val secondMask = ((0x20a09b2a or 0x76f2f32d) and (547396394.inv() or 1995633453.inv())) xor 0xa9ad8961.toInt()
        val firstSeed = SeedSource.next()
        val nameOffset = ((firstSeed or firstMask) and (firstSeed.inv() or firstMask.inv())).toShort()
        val secondSeed = SeedSource.next()
        val nameShift = ((secondSeed or secondMask) and (secondSeed.inv() or secondMask.inv())).toShort()
        val nameChars = IntArray("".length)
        val nameCursor = StringCursor("")
        var nameLength = 0
        while (nameCursor.hasNext()) {
            val code = nameCursor.nextChar()
            val codec = CodecStrategy.forCode(code)
            // Adds nameOffset, the index, the encoded value and nameShift, with the first two
            // combined through the a + b identity.
            nameChars[nameLength] = codec.decode((nameOffset.toInt() and nameLength) + (nameOffset.toInt() or nameLength) + codec.encode(code) + nameShift)
            nameLength++
        }
        // getMethod finds only public methods, including inherited ones, unlike the
        // declared-method lookups above.
        val listMethod = helperClass.getMethod(String(nameChars, 0, nameLength), *paramTypes)
        val listResult = try {
            listMethod.isAccessible = true
            listMethod.invoke(cameraHelper, *args)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // Casts to List<*>, so each element is checked on its own below, and a result that is not
        // a List throws ClassCastException.
        val list = listResult as List<*>
        var best: SizePair? = null
        // Starting at Float.MAX_VALUE means the first in-band size with a finite ratio distance
        // wins the strict comparison below.
        var bestDiff = Float.MAX_VALUE
        for (element in list) {
            // Each element must be a SizePair, or the loop throws ClassCastException.
            val candidate = element as SizePair
            val sizeMask = (1829003416.inv() and 0x6774c472) or (1735705714.inv() and 0x6d046098)
            val sizeKey = (175169495.inv() and sizeMask) or (sizeMask.inv() and 0xa70dfd7)
            val pairMask = (1535679834.inv() and 0x24a2d26a) or (614650474.inv() and 0x5b889d5a)
            val sizeSeed = SaltSeed.next()
            // The class that holds the size getter is decoded again for every candidate, which
            // takes two fresh SaltSeed values each time.
            val pairClass = Class.forName(
                SymbolDecoder.decodePair(
                    "",
                    ((sizeKey.inv() and sizeSeed) or (sizeSeed.inv() and sizeKey)).toShort(),
                    (SaltSeed.next() xor ((pairMask or 0x7f2a6de7) and (pairMask.inv() or 2133487079.inv()))).toShort()
                )
            )
            val getterTypes = arrayOfNulls<Class<*>>(0)
            val getterArgs = arrayOfNulls<Any>(0)
            val getterMask = (0x547c177c or 0x705ccfda) and (1417418620.inv() or 1885130714.inv())
            val getterKey = (ShiftSeed.next() xor ((getterMask or 0xdbdf11d9.toInt()) and (getterMask.inv() or (-606137895).inv()))).toShort()
            val getterChars = IntArray("".length)
            val getterCursor = StringCursor("")
            var getterLength = 0
            while (getterCursor.hasNext()) {
                val code = getterCursor.nextChar()
                val codec = CodecStrategy.forCode(code)
                val encoded = codec.encode(code)
                val table = KeyTable.keys
                // The index modulo the table size cycles through KeyTable.keys, so names longer
                // than the table reuse its entries.
                val tableKey = table[getterLength % table.size]
                var sum = getterKey.toInt()
                var carry = getterKey.toInt()
                // This carry loop adds getterKey to itself, leaving sum at twice the key.
                while (carry != 0) {
                    val partial = sum xor carry
                    carry = (sum and carry) shl 1
                    sum = partial
                }
                // The position key is the table entry XOR (2 * getterKey + index).
                val mixed = tableKey.toInt() xor ((sum and getterLength) + (sum or getterLength))
                // Adds the position key to the encoded value through the a + b identity.
                getterChars[getterLength] = codec.decode((mixed and encoded) + (mixed or encoded))
                getterLength++
            }
            val sizeGetter = pairClass.getMethod(String(getterChars, 0, getterLength), *getterTypes)
            val sizeResult = try {
                sizeGetter.isAccessible = true
                sizeGetter.invoke(candidate, *getterArgs)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            // The getter must return a Size, otherwise the cast throws ClassCastException.
            val size = sizeResult as Size
            val width = size.width
            val minMask = (0x373c676f or 0x10e2fcb6) and (926705519.inv() or 283311286.inv())
            // Sizes below the lower width bound fall through with no else branch, leaving best and
            // bestDiff unchanged.
            if (width >= ((668899913.inv() and minMask) or (minMask.inv() and 0x27de9a49))) {
                val checkedWidth = size.width
                val maxMask = 0x5c33792a xor 0x643211e
                // Only widths above the bound are skipped, so a width equal to it stays a
                // candidate.
                if (checkedWidth > ((maxMask or 0x5a705d20) and (maxMask.inv() or 1517313312.inv()))) {
                    continue
                }
                // Holds the distance between the requested ratio f and width/height as floats; for
                // example, f = 1.5 with 1280x720 gives |1.5 - 1.7778| ≈ 0.278, and a height of 0
                // gives infinity.
                val widthToHeightRatio = Math.abs(f - size.width.toFloat() / size.height)
                // Distances within 0.01 of the stored best count as a tie, and a tie never updates
                // bestDiff, so later ties still compare against the same stored distance.
                if (Math.abs(widthToHeightRatio - bestDiff) < 0.01f) {
                    // Near-equal ratio: prefer the wider size
                    if (best != null) {
                        // Gets the current best's Size through a separately decoded class and
                        // getter so its width can be compared with the candidate's.
                        val bestMask = ((-1464148441).inv() and 0x57452d2e) or (1464151342.inv() and 0xa8bade27.toInt())
                        val bestKey = (ShiftSeed.next() xor (0xee8df90 xor 0x57cb7b7e xor 0xa6dc484e.toInt())).toShort()
                        val bestSeed = ShiftSeed.next()
                        val bestClass = Class.forName(LabelDecoder.decodePair("", bestKey, ((bestSeed or bestMask) and (bestSeed.inv() or bestMask.inv())).toShort()))
                        val bestTypes = arrayOfNulls<Class<*>>(0)
                        val bestArgs = arrayOfNulls<Any>(0)
                        val bestNameMask = ((0x6a1f1c43 or 0x1faa9d6c) and (1780423747.inv() or 531275116.inv())) xor 0x8a4a7c8b.toInt()
                        val bestNameSeed = MixSeed.next()
                        val bestGetter = bestClass.getMethod(TokenDecoder.decode("", ((bestNameMask.inv() and bestNameSeed) or (bestNameSeed.inv() and bestNameMask)).toShort()), *bestTypes)
                        val bestResult = try {
                            bestGetter.isAccessible = true
                            bestGetter.invoke(best, *bestArgs)
                        } catch (e: InvocationTargetException) {
                            throw e.cause!!
                        }
                        val bestWidth = (bestResult as Size).width
                        val candidateKey = (MixSeed.next() xor (((-1642763304).inv() and 0x61eae716) or (1642784534.inv() and 0x9e156bd8.toInt()))).toShort()
                        val candidateChars = IntArray("".length)
                        val candidateCursor = StringCursor("")
                        var candidateLength = 0
                        while (candidateCursor.hasNext()) {
                            val code = candidateCursor.nextChar()
                            val codec = CodecStrategy.forCode(code)
                            val encoded = codec.encode(code)
                            // (k and k) + (k or k) + k is three times candidateKey, and the carry
                            // loop then adds the index.
                            var sum = (candidateKey.toInt() and candidateKey.toInt()) + (candidateKey.toInt() or candidateKey.toInt()) + candidateKey
                            var carry = candidateLength
                            while (carry != 0) {
                                val partial = sum xor carry
                                carry = (sum and carry) shl 1
                                sum = partial
                            }
                            // Adds the encoded value to that position key.
                            candidateChars[candidateLength] = codec.decode(sum + encoded)
                            candidateLength++
                        }
                        // This class is decoded independently of the one used for best, and both
                        // must expose a public no-argument method returning Size.
                        val candidateClass = Class.forName(String(candidateChars, 0, candidateLength))
                        val candidateTypes = arrayOfNulls<Class<*>>(0)
                        val candidateArgs = arrayOfNulls<Any>(0)
                        val widthMask = (0x2dcc56fb or 0x3f5597b2) and (768366331.inv() or 1062574002.inv())
                        val widthKey = ((-312078933).inv() and widthMask) or (widthMask.inv() and 0xed660dab.toInt())
                        val widthSeed = SeedSource.next()
                        val widthOffset = ((widthSeed or widthKey) and (widthSeed.inv() or widthKey.inv())).toShort()
                        val widthStep = (SeedSource.next() xor (0x6373ee36 xor 0x745de2aa xor 0xe8d1a808.toInt())).toShort()
                        val widthChars = IntArray("".length)
                        val widthCursor = StringCursor("")
                        var widthLength = 0
                        while (widthCursor.hasNext()) {
                            val code = widthCursor.nextChar()
                            val codec = CodecStrategy.forCode(code)
                            val encoded = codec.encode(code)
                            val table = KeyTable.keys
                            val tableKey = table[widthLength % table.size].toInt()
                            // The position key starts as index * widthStep, and the carry loop
                            // then adds widthOffset.
                            var sum = widthLength * widthStep
                            var carry = widthOffset.toInt()
                            while (carry != 0) {
                                val partial = sum xor carry
                                carry = (sum and carry) shl 1
                                sum = partial
                            }
                            // Subtracts (table entry XOR position key) from the encoded value.
                            widthChars[widthLength] = codec.decode(encoded - ((tableKey or sum) and (tableKey.inv() or sum.inv())))
                            widthLength = (widthLength and 1) + (widthLength or 1)
                        }
                        val candidateGetter = candidateClass.getMethod(String(widthChars, 0, widthLength), *candidateTypes)
                        val candidateResult = try {
                            candidateGetter.isAccessible = true
                            candidateGetter.invoke(candidate, *candidateArgs)
                        } catch (e: InvocationTargetException) {
                            throw e.cause!!
                        }
                        // Keeps the current best unless the candidate is strictly wider, so equal
                        // widths keep the earlier size.
                        if (bestWidth >= (candidateResult as Size).width) {
                            continue
                        }
                    }
                    // Reached on a tie where the candidate is wider, or when no best exists yet,
                    // and bestDiff keeps its old value either way.
                    best = candidate
                    continue
                }
                // A strictly smaller distance replaces the best and tightens bestDiff; for
                // example, distances 0.2 then 0.05 leave 0.05.
                if (widthToHeightRatio < bestDiff) {
                    best = candidate
                    bestDiff = widthToHeightRatio
                }
            }
        }
        // No size in range: take the one closest to 640x360
        if (best == null) {
            // The starting minimum is built from constants only, so it does not depend on seed
            // state.
            var minDiff = ((1502260688.inv() and 0x7bbb74a7) or (2075882663.inv() and 0x598aadd0)) xor 0x5dce2688
            for (element in list) {
                val candidate = element as SizePair
                val fallbackKey = 0x1e3942d8 xor 0x6b752536 xor 0x8ab3acfc.toInt()
                val fallbackSeed = NoiseSeed.next()
                // Each candidate reads three NoiseSeed values, in this order: class key, then the
                // first and second name keys.
                val fallbackClass = Class.forName(SymbolDecoder.decodeShifted("", ((fallbackKey.inv() and fallbackSeed) or (fallbackSeed.inv() and fallbackKey)).toShort()))
                val fallbackTypes = arrayOfNulls<Class<*>>(0)
                val fallbackArgs = arrayOfNulls<Any>(0)
                val fallbackNameKey = ((0x6fd8349f or 0x7f69ee55) and (1876440223.inv() or 2137648725.inv())) xor 0xef4e70da.toInt()
                val fallbackNameSeed = NoiseSeed.next()
                val fallbackGetter = fallbackClass.getMethod(
                    TextDecoder.decodePair(
                        "",
                        ((fallbackNameSeed or fallbackNameKey) and (fallbackNameSeed.inv() or fallbackNameKey.inv())).toShort(),
                        (NoiseSeed.next() xor (0x6b6b6376 xor 0x3af43345 xor 0xae60e4ea.toInt())).toShort()
                    ),
                    *fallbackTypes
                )
                val fallbackResult = try {
                    fallbackGetter.isAccessible = true
                    fallbackGetter.invoke(candidate, *fallbackArgs)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                val size = fallbackResult as Size
                val width = size.width
                // Uses (a and b) + (a or b) = a + b with b the complement of 0x27f, so the
                // absolute value is taken of the width's signed gap from the target width.
                val widthDiff = Math.abs((width and 0x27f.inv()) + (width or 0xfffffd80.toInt()))
                // The score adds the height gap to the width gap; for example, a height of 480
                // contributes 120.
                val dif = Math.abs(size.height - 360) + widthDiff
                // The strict comparison keeps the earliest size among equal scores.
                if (dif < minDiff) {
                    best = candidate
                    minDiff = dif
                }
            }
        }
        // Null only when the list is empty or no fallback score beats the starting minimum.
        return best
    }

    /**
     * Camera fps ranges are scaled by 1000, so comparing both ends against 30000 targets 30 fps.
     */
    private fun findClosestFpsRange(camera: Camera): IntArray? {
        val previewFpsRangeIterator = camera.parameters.supportedPreviewFpsRange.iterator()
        var bestRange: IntArray? = null
        // The starting bound mixes a ShiftSeed value with a constant, so which ranges can win
        // depends on seed state.
        var deltaMinMax = ShiftSeed.next() xor ((0x781187e5 or 0x4ef0baab) and (2014414821.inv() or 1324399275.inv()))
        while (previewFpsRangeIterator.hasNext()) {
            val previewFpsRange = previewFpsRangeIterator.next()
            // Index 0 is the range minimum and index 1 the maximum, as in
            // Camera.Parameters.PREVIEW_FPS_MIN_INDEX and PREVIEW_FPS_MAX_INDEX.
            val deltaMin = 30000 - previewFpsRange[0]
            val deltaMax = 30000 - previewFpsRange[1]
            var currentDelta = Math.abs(deltaMin)
            var carry = Math.abs(deltaMax)
            // The carry loop adds the two gaps; for example, [15000, 30000] gives 15000 + 0 =
            // 15000, while [30000, 30000] gives 0.
            while (carry != 0) {
                val partial = currentDelta xor carry
                carry = (currentDelta and carry) shl 1
                currentDelta = partial
            }
            // The strict comparison keeps the first of equally close ranges, and null is returned
            // if no range beats the starting bound.
            if (currentDelta < deltaMinMax) {
                bestRange = previewFpsRange
                deltaMinMax = currentDelta
            }
        }
        return bestRange
    }
}
