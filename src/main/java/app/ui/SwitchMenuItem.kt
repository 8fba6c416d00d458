/*
 * Gives a menu item an on/off flag and a Boolean callback, held in private mutable fields that the
 * getters and setters read and replace directly. newCopy builds a new instance by reflection: it
 * rebuilds a class name and a parameter type name one character at a time from key-derived
 * offsets, looks up a public constructor whose first parameter is a primitive boolean and whose
 * second is that type, and invokes it with the flag and the listener. equals and hashCode use only
 * these two fields. toString joins a rebuilt prefix, the flag, a decoded separator, the listener
 * and a rebuilt suffix.
 */
package app.ui

class SwitchMenuItem(enabled: Boolean = false, switchMethod: (Boolean) -> Unit = {}) : MenuItem2() {
    private var enabled: Boolean = enabled
    private var switchListener: (Boolean) -> Unit = switchMethod

    // Calls the primary constructor first to set the flag and listener, then assigns the name,
    // image and method inherited from MenuItem2.
    constructor(name: String, image: Int, enabled: Boolean, method: () -> Unit, switchMethod: (Boolean) -> Unit) : this(enabled, switchMethod) {
        this.name = name
        this.image = image
        this.method = method
    }

    fun getEnabled(): Boolean {
        return enabled
    }
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
    fun setSwitchListener(listener: (Boolean) -> Unit) {
        this.switchListener = listener
    }

    fun getSwitchListener(): (Boolean) -> Unit {
        return switchListener
    }

    @Throws(Throwable::class)
    fun newCopy(enabled: Boolean = this.enabled, switchListener: (Boolean) -> Unit = this.switchListener): SwitchMenuItem {
        // The target type and its listener parameter type are decoded at runtime and the copy is created reflectively
        val classKey = RuntimeKey.key() xor 0x665A503C
        val classShift = (RuntimeKey.key() xor classKey).toShort()
        val classChars = IntArray("".length)
        val classReader = CodePointReader("")
        var classLength = 0
        // For each code point, the codec turns it into a value. The value is reduced by
        // (classShift + index) xor a KeyTable entry, chosen cyclically by index modulo the table
        // size, and then turned back into a character.
        while (classReader.hasNext()) {
            val codePoint = classReader.next()
            val codec = CharCodec.of(codePoint)
            val value = codec.toValue(codePoint)
            val table = KeyTable.values
            val tableKey = table[classLength % table.size]
            val offset = classShift + classLength
            classChars[classLength] = codec.fromValue(value - (offset xor tableKey.toInt()))
            classLength++
        }
        // Class.forName throws if the rebuilt name does not resolve, which the @Throws annotation
        // declares to callers.
        val aClass = Class.forName(String(classChars, 0, classLength))
        val parameterTypes = arrayOfNulls<Class<*>>(RuntimeKey.key() xor 0x99A5B069.toInt())
        // A primitive boolean is needed because a Kotlin non-null Boolean constructor parameter
        // compiles to the primitive type, and getConstructor matches types exactly.
        parameterTypes[0] = Boolean::class.javaPrimitiveType
        val typeShift = (SeedKey.key() xor -5332).toShort()
        val typeStep = (SeedKey.key() xor -32740).toShort()
        val typeChars = IntArray("".length)
        val typeReader = CodePointReader("")
        var typeLength = 0
        while (typeReader.hasNext()) {
            val codePoint = typeReader.next()
            val codec = CharCodec.of(codePoint)
            val value = codec.toValue(codePoint)
            // Here the offset is index times typeStep, xored with typeShift, so it changes with
            // each position.
            val step = typeLength * typeStep
            typeChars[typeLength] = codec.fromValue(value - (step xor typeShift.toInt()))
            typeLength++
        }
        parameterTypes[1] = Class.forName(String(typeChars, 0, typeLength))
        val arguments = arrayOf(enabled, switchListener)
        // getConstructor finds only public constructors and throws NoSuchMethodException when none
        // match.
        val constructor = aClass.getConstructor(*parameterTypes)
        try {
            constructor.setAccessible(true)
            val newInstance = constructor.newInstance(*arguments)
            return newInstance as SwitchMenuItem
        } catch (e: java.lang.reflect.InvocationTargetException) {
            // Rethrows the constructor's own exception instead of the reflective wrapper. The !!
            // throws a NullPointerException if the wrapper has no cause.
            throw e.cause!!
        }
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    // The same reference returns true at once. Otherwise the type, the flag and the listener must
    // all match, and the listener is compared with equals on the function object.
    override fun equals(other: Any?): Boolean {
        if (this !==other) {
            if (other !is SwitchMenuItem) {
                return false
            }
            if (this.enabled != other.enabled) {
                return false
            }
            if (this.switchListener != other.switchListener) {
                return false
            }
        }
        return true
    }

    // Matches equals by hashing the same two fields. For example, enabled true with a listener
    // hash of 7 gives 1 * 31 + 7 = 38.
    override fun hashCode(): Int {
        val enabledHash = if (enabled) 1 else 0
        val listener = switchListener
        val result = enabledHash * 31
        return result + listener.hashCode()
    }

    override fun toString(): String {
        val enabled = this.enabled
        val switchListener = this.switchListener
        val builder = StringBuilder()
        val prefixShift = (OffsetKey.key() xor 0x6D16).toShort()
        val prefixBase = (OffsetKey.key() xor 0x34EC).toShort()
        val prefixChars = IntArray("".length)
        val prefixReader = CodePointReader("")
        var prefixLength = 0
        while (prefixReader.hasNext()) {
            val codePoint = prefixReader.next()
            val codec = CharCodec.of(codePoint)
            val value = codec.toValue(codePoint)
            // Each prefix character is value + prefixShift + index - prefixBase.
            prefixChars[prefixLength] = codec.fromValue(prefixShift + prefixLength + value - prefixBase)
            prefixLength++
        }
        val builderWithEnabled = builder.append(String(prefixChars, 0, prefixLength)).append(enabled)
        val separatorKey = RuntimeKey.key() xor 0x665A5966
        val builderWithListener = builderWithEnabled
            .append(StringDecoder.decode("", (MixKey.key() xor separatorKey).toShort()))
            .append(switchListener)
        val suffixKey = ShiftKey.key() xor 0x9EE82E5F.toInt()
        val suffixShift = (SessionKey.key() xor suffixKey).toShort()
        val suffixChars = IntArray("".length)
        val suffixReader = CodePointReader("")
        var suffixLength = 0
        while (suffixReader.hasNext()) {
            val codePoint = suffixReader.next()
            val codec = CharCodec.of(codePoint)
            val value = codec.toValue(codePoint)
            // Adds suffixShift twice, plus the index, to each value.
            suffixChars[suffixLength] = codec.fromValue(suffixShift + suffixShift + suffixLength + value)
            suffixLength++
        }
        return builderWithListener.append(String(suffixChars, 0, suffixLength)).toString()
    }

    // Returns the same field as getSwitchListener.
    fun getListener(): (Boolean) -> Unit {
        return switchListener
    }
}
