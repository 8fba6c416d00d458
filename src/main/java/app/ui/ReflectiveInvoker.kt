package app.ui

import java.lang.reflect.InvocationTargetException

/**
 * Forwards each action to the adapter's listener by reflectively calling a no-argument
 * method whose class and method names are decoded at runtime.
 */
class ReflectiveInvoker internal constructor(internal val source: DealsAdapter) : RedirectActions {

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    override fun invokeActionLy() {
        source.listener?.let { listener ->
            val seed = KeySeed.nextInt() xor 0x41bca490
            val entropy = EntropySource.nextInt()
            val shift = (seed xor MersenneRandom.nextInt()).toShort().toInt()
            val offset = (MersenneRandom.nextInt() xor (entropy xor 0x6117b012)).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var n = 0
            while (reader.hasNext()) {
                val cp = reader.next()
                val codec = CharCodec.forCodePoint(cp)
                val value = codec.toValue(cp) - (shift + n)
                codes[n] = codec.fromValue(value + offset)
                n++
            }
            val c = Class.forName(String(codes, 0, n))
            val p = emptyArray<Class<*>>()
            val a = emptyArray<Any>()
            val methodKey = EntropySource.nextInt() xor 0x9EE877F7.toInt()
            c.getMethod(StringDecoder.decodeWithKeys("", (-16797 xor MaskSource.nextInt()).toShort(), (MaskSource.nextInt() xor methodKey).toShort()), *p).let {
                try {
                    it.isAccessible = true
                    it.invoke(listener, *a)
                }
                catch (ite: InvocationTargetException) {
                    throw ite.cause!!
                }
            }
        }
    }

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    override fun invokeActionXy() {
        source.listener?.let { listener ->
            val classKey = SaltSource.nextInt() xor 0x86E4AB7C.toInt()
            val c = Class.forName(StringDecoder.decode("", (classKey xor MaskSource.nextInt()).toShort()))
            val p = emptyArray<Class<*>>()
            val a = emptyArray<Any>()
            val mask = RandomSource.nextInt() xor 0xB6E132B4.toInt()
            val shift = (mask xor SeedGenerator.nextInt()).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var n = 0
            while (reader.hasNext()) {
                val cp = reader.next()
                val codec = CharCodec.forCodePoint(cp)
                val value = codec.toValue(cp)
                codes[n] = codec.fromValue(shift + shift + n + value)
                n++
            }
            c.getMethod(String(codes, 0, n), *p).let {
                try {
                    it.isAccessible = true
                    it.invoke(listener, *a)
                }
                catch (ite: InvocationTargetException) {
                    throw ite.cause!!
                }
            }
        }
    }

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    override fun invokeActionUa2() {
        source.listener?.let { listener ->
            val c = Class.forName(StringDecoder.unmask("", (-27085 xor EntropySource.nextInt()).toShort()))
            val p = emptyArray<Class<*>>()
            val a = emptyArray<Any>()
            val first = (SeedSource.nextInt() xor -24793).toShort()
            c.getMethod(TextDecoder.decodeWithKeys("", first, (-23845 xor SeedSource.nextInt()).toShort()), *p).let {
                try {
                    it.isAccessible = true
                    it.invoke(listener, *a)
                }
                catch (ite: InvocationTargetException) {
                    throw ite.cause!!
                }
            }
        }
    }

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    override fun invokeActionGy() {
        source.listener?.let { listener ->
            val seed = KeySeed.nextInt() xor 0xBE435494.toInt()
            val shift = (SeedSource.nextInt() xor seed).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var n = 0
            while (reader.hasNext()) {
                val cp = reader.next()
                val codec = CharCodec.forCodePoint(cp)
                val value = codec.toValue(cp)
                codes[n] = codec.fromValue(value - (shift + shift + n))
                n++
            }
            val c = Class.forName(String(codes, 0, n))
            val p = emptyArray<Class<*>>()
            val a = emptyArray<Any>()
            c.getMethod(TextDecoder.decode("", (EntropySource.nextInt() xor -12449).toShort()), *p).let {
                try {
                    it.isAccessible = true
                    it.invoke(listener, *a)
                }
                catch (ite: InvocationTargetException) {
                    throw ite.cause!!
                }
            }
        }
    }

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    override fun invokeActionJy() {
        source.listener?.let { listener ->
            val mask = RandomSource.nextInt() xor 0xB6E11D2A.toInt()
            val c = Class.forName(NameDecoder.decode("", (mask xor SeedGenerator.nextInt()).toShort()))
            val p = emptyArray<Class<*>>()
            val a = emptyArray<Any>()
            val seed = MaskSource.nextInt() xor 0x665a510f
            val shift = (seed xor RandomSource.nextInt()).toShort().toInt()
            val step = (RandomSource.nextInt() xor -15163).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var n = 0
            while (reader.hasNext()) {
                val cp = reader.next()
                val codec = CharCodec.forCodePoint(cp)
                val value = codec.toValue(cp)
                val product = n * step
                codes[n] = codec.fromValue(value - (shift xor product))
                n++
            }
            c.getMethod(String(codes, 0, n), *p).let {
                try {
                    it.isAccessible = true
                    it.invoke(listener, *a)
                }
                catch (ite: InvocationTargetException) {
                    throw ite.cause!!
                }
            }
        }
    }

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    override fun invokeActionJV() {
        source.listener?.let { listener ->
            val c = Class.forName(StringDecoder.decode("", (-27262 xor MaskSource.nextInt()).toShort()))
            val p = emptyArray<Class<*>>()
            val a = emptyArray<Any>()
            c.getMethod(SymbolDecoder.decode("", (SeedSource.nextInt() xor -9854).toShort()), *p).let {
                try {
                    it.isAccessible = true
                    it.invoke(listener, *a)
                }
                catch (ite: InvocationTargetException) {
                    throw ite.cause!!
                }
            }
        }
    }

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    override fun invokeActionUa() {
        source.listener?.let { listener ->
            val seed = SeedSource.nextInt() xor 0x44810678
            val shift = (SeedGenerator.nextInt() xor seed).toShort().toInt()
            val step = (SeedGenerator.nextInt() xor -32618).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var n = 0
            while (reader.hasNext()) {
                val cp = reader.next()
                val codec = CharCodec.forCodePoint(cp)
                val value = codec.toValue(cp)
                val keys = KeyTable.keys
                val key = keys[n % keys.size].toInt()
                val mixed = shift + shift + n * step
                codes[n] = codec.fromValue((mixed xor key) + value)
                n++
            }
            val c = Class.forName(String(codes, 0, n))
            val p = emptyArray<Class<*>>()
            val a = emptyArray<Any>()
            val mask = KeySeed.nextInt() xor 0x41BCBBC4
            val nameShift = (MersenneRandom.nextInt() xor mask).toShort().toInt()
            val nameCodes = IntArray("".length)
            val nameReader = CodePointReader("")
            var m = 0
            while (nameReader.hasNext()) {
                val cp = nameReader.next()
                val codec = CharCodec.forCodePoint(cp)
                val value = codec.toValue(cp)
                val keys = KeyTable.keys
                val key = keys[m % keys.size].toInt()
                val mixed = key xor (nameShift + nameShift + m)
                nameCodes[m] = codec.fromValue(mixed + value)
                m++
            }
            c.getMethod(String(nameCodes, 0, m), *p).let {
                try {
                    it.isAccessible = true
                    it.invoke(listener, *a)
                }
                catch (ite: InvocationTargetException) {
                    throw ite.cause!!
                }
            }
        }
    }

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    override fun invokeActionXV() {
        source.listener?.let { listener ->
            val seed = EntropySource.nextInt() xor 0x6117CE6B
            val c = Class.forName(SymbolDecoder.unmask("", (SaltSource.nextInt() xor seed).toShort()))
            val p = emptyArray<Class<*>>()
            val a = emptyArray<Any>()
            val mask = RandomSource.nextInt() xor 0xB6E14811.toInt()
            val shift = (mask xor MaskSource.nextInt()).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var n = 0
            while (reader.hasNext()) {
                val cp = reader.next()
                val codec = CharCodec.forCodePoint(cp)
                codes[n] = codec.fromValue((shift xor n) + codec.toValue(cp))
                n++
            }
            c.getMethod(String(codes, 0, n), *p).let {
                try {
                    it.isAccessible = true
                    it.invoke(listener, *a)
                }
                catch (ite: InvocationTargetException) {
                    throw ite.cause!!
                }
            }
        }
    }

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    override fun invokeActionZy() {
        source.listener?.let { listener ->
            val c = Class.forName(NameDecoder.unmask("", (SaltSource.nextInt() xor 6966).toShort()))
            val p = emptyArray<Class<*>>()
            val a = emptyArray<Any>()
            val first = SaltSource.nextInt() xor 0x86E4B15E.toInt()
            val second = MaskSource.nextInt() xor 0x665A7CDB
            val shift = (first xor SeedGenerator.nextInt()).toShort().toInt()
            val step = (second xor SeedGenerator.nextInt()).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var n = 0
            while (reader.hasNext()) {
                val cp = reader.next()
                val codec = CharCodec.forCodePoint(cp)
                val value = codec.toValue(cp)
                val keys = KeyTable.keys
                codes[n] = codec.fromValue(value - (keys[n % keys.size].toInt() xor (n * step + shift)))
                n++
            }
            c.getMethod(String(codes, 0, n), *p).let {
                try {
                    it.isAccessible = true
                    it.invoke(listener, *a)
                }
                catch (ite: InvocationTargetException) {
                    throw ite.cause!!
                }
            }
        }
    }

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    override fun invokeActionKp() {
        source.listener?.let { listener ->
            val entropy = EntropySource.nextInt()
            val mask = SeedSource.nextInt() xor 0x448157BD
            val shift = (KeySeed.nextInt() xor (entropy xor 0x9EE85271.toInt())).toShort().toInt()
            val offset = (mask xor KeySeed.nextInt()).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var n = 0
            while (reader.hasNext()) {
                val cp = reader.next()
                val codec = CharCodec.forCodePoint(cp)
                val value = codec.toValue(cp)
                codes[n] = codec.fromValue(value - (shift + n) - offset)
                n++
            }
            val c = Class.forName(String(codes, 0, n))
            val p = emptyArray<Class<*>>()
            val a = emptyArray<Any>()
            c.getMethod(TextDecoder.unmask("", (MaskSource.nextInt() xor -24918).toShort()), *p).let {
                try {
                    it.isAccessible = true
                    it.invoke(listener, *a)
                }
                catch (ite: InvocationTargetException) {
                    throw ite.cause!!
                }
            }
        }
    }

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    override fun invokeActionOa() {
        source.listener?.let { listener ->
            val first = EntropySource.nextInt()
            val second = EntropySource.nextInt()
            val c = Class.forName(StringDecoder.unmaskWithKeys("", (first xor -11089).toShort(), (second xor -14945).toShort()))
            val p = emptyArray<Class<*>>()
            val a = emptyArray<Any>()
            val mask = EntropySource.nextInt() xor 0x9EE85C93.toInt()
            c.getMethod(NameDecoder.unscramble("", (mask xor SeedSource.nextInt()).toShort()), *p).let {
                try {
                    it.isAccessible = true
                    it.invoke(listener, *a)
                }
                catch (ite: InvocationTargetException) {
                    throw ite.cause!!
                }
            }
        }
    }
}
