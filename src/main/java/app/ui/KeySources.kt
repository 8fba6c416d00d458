// Hidden-string helpers: called where names are decoded at run time, they return a plain number; nothing is decoded.
package app.ui

/**
 * None of these objects holds state, so value() gives the same result on every call, in any order
 * and from any thread.
 */
object AlphaKey { @JvmStatic fun value(): Int = 0 }

object AlphaSeed { @JvmStatic fun value(): Int = 0 }

object AmberKey { @JvmStatic fun value(): Int = 0 }

object AnchorKey { @JvmStatic fun value(): Int = 0 }

object AnchorSeed { @JvmStatic fun value(): Int = 0 }

object ArgKey { @JvmStatic fun value(): Int = 0 }

/**
 * Like its neighbours, this object has a single accessor whose result never varies, so caching it
 * or calling it again makes no difference.
 */
object ArgumentKeySource { @JvmStatic fun value(): Int = 0 }

object BasaltKey { @JvmStatic fun value(): Int = 0 }

object BaseKey { @JvmStatic fun value(): Int = 0 }

/**
 * next() does not advance anything: it and value() return the same constant, so repeated calls
 * repeat the result.
 */
object BaseSeed { @JvmStatic fun next(): Int = 0; @JvmStatic fun value(): Int = 0 }

object BetaKey { @JvmStatic fun value(): Int = 0 }

object BetaSeed { @JvmStatic fun value(): Int = 0 }

object BiasKey { @JvmStatic fun value(): Int = 0 }

object BiasMask { @JvmStatic fun value(): Int = 0 }

/**
 * getSeedInt and value are interchangeable, and choosing one at a call site changes nothing.
 */
object BiasSeed { @JvmStatic fun getSeedInt(): Int = 0; @JvmStatic fun value(): Int = 0 }

/**
 * All four methods share one constant result, and nextInt takes no bound and draws nothing.
 */
object BiasSource {
    @JvmStatic fun get(): Int = 0
    @JvmStatic fun key(): Int = 0
    @JvmStatic fun nextInt(): Int = 0
    @JvmStatic fun value(): Int = 0
}

object BirchKey { @JvmStatic fun value(): Int = 0 }

object BridgeKey { @JvmStatic fun value(): Int = 0 }

object BuildKey { @JvmStatic fun value(): Int = 0 }

object BuildSeed { @JvmStatic fun value(): Int = 0 }

object CedarKey { @JvmStatic fun value(): Int = 0 }

/**
 * shorts has size 0, so a loop over it runs no times and any index read throws
 * ArrayIndexOutOfBoundsException.
 */
object CipherKey { @JvmStatic fun value(): Int = 0; @JvmField val shorts = ShortArray(0) }

object CipherSeed { @JvmStatic fun value(): Int = 0 }

object ClassKey { @JvmStatic fun get(): Int = 0; @JvmStatic fun value(): Int = 0 }

object ClassSeed { @JvmStatic fun get(): Int = 0; @JvmStatic fun value(): Int = 0 }

object ClickSeed { @JvmStatic fun get(): Int = 0 }

/**
 * seed() here only returns the constant; it reads no clock and stores nothing.
 */
object ClockSeed { @JvmStatic fun seed(): Int = 0; @JvmStatic fun value(): Int = 0 }

object ConstantKeys { @JvmStatic fun get(): Int = 0 }

object CrestKey { @JvmStatic fun value(): Int = 0 }

object DeltaKey { @JvmStatic fun value(): Int = 0 }

object DeltaSeed { @JvmStatic fun value(): Int = 0 }

object DialogKey { @JvmStatic fun value(): Int = 0 }

object DriftKey { @JvmStatic fun value(): Int = 0 }

/**
 * nextValue keeps no counter, so successive calls never differ.
 */
object DriftSource { @JvmStatic fun nextValue(): Int = 0 }

object DuneKey { @JvmStatic fun value(): Int = 0 }

object EchoKey { @JvmStatic fun value(): Int = 0 }

object EchoSeed { @JvmStatic fun value(): Int = 0 }

object EdgeSeed { @JvmStatic fun value(): Int = 0 }

object EmberKey { @JvmStatic fun value(): Int = 0 }

/**
 * EntropyPool, EntropyProvider and EntropyWeaver gather nothing, and each nextInt or nextSeed call
 * returns one fixed constant.
 */
object EntropyPool { @JvmStatic fun nextInt(): Int = 0 }

object EntropyProvider { @JvmStatic fun nextSeed(): Int = 0 }

object EntropyWeaver { @JvmStatic fun nextInt(): Int = 0 }

object EntrySeed { @JvmStatic fun value(): Int = 0 }

object EpsilonKey { @JvmStatic fun value(): Int = 0 }

object EpsilonSeed { @JvmStatic fun value(): Int = 0 }

object EtaKey { @JvmStatic fun value(): Int = 0 }

object EtaSeed { @JvmStatic fun value(): Int = 0 }

object EventKey { @JvmStatic fun value(): Int = 0 }

object ExtraSeed { @JvmStatic fun nextInt(): Int = 0 }

object FernKey { @JvmStatic fun value(): Int = 0 }

object FieldSeed { @JvmStatic fun value(): Int = 0 }

object FlagSeed { @JvmStatic fun value(): Int = 0 }

object FlareKey { @JvmStatic fun value(): Int = 0 }

object FlintKey { @JvmStatic fun value(): Int = 0 }

object GammaKey { @JvmStatic fun value(): Int = 0 }

object GammaSeed { @JvmStatic fun value(): Int = 0 }

object GlenKey { @JvmStatic fun value(): Int = 0 }

object GraniteKey { @JvmStatic fun value(): Int = 0 }

object GroveKey { @JvmStatic fun value(): Int = 0 }

object HarborKey { @JvmStatic fun value(): Int = 0 }

object HashSeedSource { @JvmStatic fun nextInt(): Int = 0 }

object IndexKey { @JvmStatic fun value(): Int = 0 }

object IndirectKeyReconstructor { @JvmStatic fun nextInt(): Int = 0 }

/**
 * longValue returns a Long and value an Int, and both are fixed at compile time.
 */
object IntervalKey { @JvmStatic fun longValue(): Long = 0L; @JvmStatic fun value(): Int = 0 }

object JasperKey { @JvmStatic fun value(): Int = 0 }

object JitterSource { @JvmStatic fun nextInt(): Int = 0 }

/**
 * No java.util.Random is involved: nextInt is a compile-time constant.
 */
object JvmRandomSource { @JvmStatic fun nextInt(): Int = 0 }

object KeyAlpha { @JvmStatic fun value(): Int = 0 }

object KeyBank { @JvmStatic fun value(): Int = 0 }

object KeyBase { @JvmStatic fun get(): Int = 0; @JvmStatic fun value(): Int = 0 }

object KeyBeta { @JvmStatic fun value(): Int = 0 }

object KeyBias { @JvmStatic fun value(): Int = 0 }

object KeyBox { @JvmStatic fun value(): Int = 0 }

object KeyCell { @JvmStatic fun value(): Int = 0 }

object KeyDelta { @JvmStatic fun value(): Int = 0 }

object KeyEpsilon { @JvmStatic fun value(): Int = 0 }

object KeyEta { @JvmStatic fun value(): Int = 0 }

object KeyFactor { @JvmStatic fun value(): Int = 0 }

object KeyGamma { @JvmStatic fun value(): Int = 0 }

object KeyHolder { @JvmStatic fun value(): Int = 0 }

/**
 * get, key and value all return one constant, so any of them can replace another.
 */
object KeyMask { @JvmStatic fun get(): Int = 0; @JvmStatic fun key(): Int = 0; @JvmStatic fun value(): Int = 0 }

/**
 * KeyMaterial.next is not a stream: every call yields the value it yielded before.
 */
object KeyMaterial { @JvmStatic fun next(): Int = 0; @JvmStatic fun value(): Int = 0 }

object KeyMix { @JvmStatic fun value(): Int = 0 }

object KeyNonce { @JvmStatic fun value(): Int = 0 }

object KeyOffset { @JvmStatic fun get(): Int = 0; @JvmStatic fun key(): Int = 0; @JvmStatic fun value(): Int = 0 }

object KeyPad { @JvmStatic fun get(): Int = 0; @JvmStatic fun key(): Int = 0; @JvmStatic fun value(): Int = 0 }

object KeyPool { @JvmStatic fun value(): Int = 0 }

object KeyProvider { @JvmStatic fun seed(): Int = 0 }

object KeyRing { @JvmStatic fun value(): Int = 0 }

object KeySalt { @JvmStatic fun get(): Int = 0; @JvmStatic fun key(): Int = 0; @JvmStatic fun value(): Int = 0 }

/**
 * The six accessors share one constant result, and none of them keeps a position or seed.
 */
object KeySeed {
    @JvmStatic fun get(): Int = 0
    @JvmStatic fun key(): Int = 0
    @JvmStatic fun next(): Int = 0
    @JvmStatic fun nextInt(): Int = 0
    @JvmStatic fun nextSeed(): Int = 0
    @JvmStatic fun value(): Int = 0
}

object KeySeedSource { @JvmStatic fun next(): Int = 0 }

object KeyShift { @JvmStatic fun get(): Int = 0; @JvmStatic fun key(): Int = 0; @JvmStatic fun value(): Int = 0 }

object KeySlot { @JvmStatic fun value(): Int = 0 }

/**
 * The same holds for KeySource: the seed, nextSeed and nextInt calls read and change nothing.
 */
object KeySource {
    @JvmStatic fun get(): Int = 0
    @JvmStatic fun nextInt(): Int = 0
    @JvmStatic fun nextSeed(): Int = 0
    @JvmStatic fun seed(): Int = 0
    @JvmStatic fun value(): Int = 0
}

object KeyStep { @JvmStatic fun get(): Int = 0; @JvmStatic fun value(): Int = 0 }

/**
 * next and nextInt return the same constant, so a caller reading the stream twice gets identical
 * values.
 */
object KeyStream { @JvmStatic fun next(): Int = 0; @JvmStatic fun nextInt(): Int = 0 }

object KeyTail { @JvmStatic fun value(): Int = 0 }

object KeyTheta { @JvmStatic fun value(): Int = 0 }

object KeyTweak { @JvmStatic fun value(): Int = 0 }

object KeyVault { @JvmStatic fun value(): Int = 0 }

object KeyZeta { @JvmStatic fun value(): Int = 0 }

object LabelSeed { @JvmStatic fun value(): Int = 0 }

object LayoutSeed { @JvmStatic fun value(): Int = 0 }

object MarbleKey { @JvmStatic fun value(): Int = 0 }

object MaskKey { @JvmStatic fun get(): Int = 0; @JvmStatic fun value(): Int = 0 }

object MaskProvider { @JvmStatic fun value(): Int = 0 }

/**
 * MaskSeed's three methods agree on every call.
 */
object MaskSeed { @JvmStatic fun next(): Int = 0; @JvmStatic fun nextInt(): Int = 0; @JvmStatic fun value(): Int = 0 }

/**
 * All five MaskSource methods return one constant, whatever order they are called in.
 */
object MaskSource {
    @JvmStatic fun key(): Int = 0
    @JvmStatic fun next(): Int = 0
    @JvmStatic fun nextInt(): Int = 0
    @JvmStatic fun nextValue(): Int = 0
    @JvmStatic fun value(): Int = 0
}

/**
 * MersenneRandom holds no generator state: seed() sets nothing, and next, nextInt and nextKey
 * return one fixed constant.
 */
object MersenneRandom {
    @JvmStatic fun next(): Int = 0
    @JvmStatic fun nextInt(): Int = 0
    @JvmStatic fun nextKey(): Int = 0
    @JvmStatic fun seed(): Int = 0
    @JvmStatic fun value(): Int = 0
}

object MethodKey { @JvmStatic fun value(): Int = 0 }

object MethodSeed { @JvmStatic fun get(): Int = 0; @JvmStatic fun value(): Int = 0 }

object MixKey { @JvmStatic fun get(): Int = 0; @JvmStatic fun key(): Int = 0; @JvmStatic fun value(): Int = 0 }

object MixProvider { @JvmStatic fun value(): Int = 0 }

object MixSeed { @JvmStatic fun next(): Int = 0; @JvmStatic fun seed(): Int = 0; @JvmStatic fun value(): Int = 0 }

object MixSource { @JvmStatic fun get(): Int = 0; @JvmStatic fun nextInt(): Int = 0; @JvmStatic fun nextMix(): Int = 0 }

object NameKey { @JvmStatic fun value(): Int = 0 }

object NameKeySource { @JvmStatic fun value(): Int = 0 }

object NameSeed { @JvmStatic fun value(): Int = 0 }

object NoiseSeed { @JvmStatic fun next(): Int = 0; @JvmStatic fun nextSeed(): Int = 0 }

/**
 * NoiseSource's seed() has no effect on what key, next, nextInt or nextKey return.
 */
object NoiseSource {
    @JvmStatic fun key(): Int = 0
    @JvmStatic fun next(): Int = 0
    @JvmStatic fun nextInt(): Int = 0
    @JvmStatic fun nextKey(): Int = 0
    @JvmStatic fun seed(): Int = 0
}

object NonceKey { @JvmStatic fun value(): Int = 0 }

object NonceMask { @JvmStatic fun value(): Int = 0 }

object NonceProvider { @JvmStatic fun value(): Int = 0 }

object NonceSeed { @JvmStatic fun value(): Int = 0 }

/**
 * Every nonce method returns the same value on every call, so two results are never distinct.
 */
object NonceSource {
    @JvmStatic fun next(): Int = 0
    @JvmStatic fun nextInt(): Int = 0
    @JvmStatic fun nextSeed(): Int = 0
    @JvmStatic fun value(): Int = 0
}

object OffsetKey { @JvmStatic fun get(): Int = 0; @JvmStatic fun key(): Int = 0; @JvmStatic fun value(): Int = 0 }

object OffsetMask { @JvmStatic fun value(): Int = 0 }

object OffsetProvider { @JvmStatic fun value(): Int = 0 }

object OffsetSeed { @JvmStatic fun nextInt(): Int = 0; @JvmStatic fun nextSeed(): Int = 0; @JvmStatic fun value(): Int = 0 }

/**
 * All seven OffsetSource accessors return one constant.
 */
object OffsetSource {
    @JvmStatic fun get(): Int = 0
    @JvmStatic fun key(): Int = 0
    @JvmStatic fun nextInt(): Int = 0
    @JvmStatic fun nextOffset(): Int = 0
    @JvmStatic fun nextSeed(): Int = 0
    @JvmStatic fun nextValue(): Int = 0
    @JvmStatic fun value(): Int = 0
}

object OpalKey { @JvmStatic fun value(): Int = 0 }

object OrbitSeed { @JvmStatic fun value(): Int = 0 }

object PadKey { @JvmStatic fun value(): Int = 0 }

object PadMask { @JvmStatic fun value(): Int = 0 }

/**
 * nextInt and nextInt2 are identical in result.
 */
object PadSeed { @JvmStatic fun nextInt(): Int = 0; @JvmStatic fun nextInt2(): Int = 0; @JvmStatic fun value(): Int = 0 }

object PadSource { @JvmStatic fun key(): Int = 0; @JvmStatic fun value(): Int = 0 }

object PaddingKey { @JvmStatic fun get(): Int = 0 }

object ParamKey { @JvmStatic fun value(): Int = 0 }

object PepperKey { @JvmStatic fun value(): Int = 0 }

object PepperProvider { @JvmStatic fun value(): Int = 0 }

object PepperSource { @JvmStatic fun key(): Int = 0; @JvmStatic fun value(): Int = 0 }

object PrimaryKey { @JvmStatic fun get(): Int = 0 }

object PrimaryKeySource { @JvmStatic fun value(): Int = 0 }

object PrimarySeed { @JvmStatic fun value(): Int = 0 }

object PrimeSeed { @JvmStatic fun value(): Int = 0 }

object ProcessSeed { @JvmStatic fun value(): Int = 0 }

/**
 * ProductActivity here is only this object; its nextInt returns a fixed Int.
 */
object ProductActivity { @JvmStatic fun nextInt(): Int = 0 }

/**
 * kk takes no input and returns a fixed Int.
 */
object Qk { @JvmStatic fun kk(): Int = 0 }

object QualifierKey { @JvmStatic fun value(): Int = 0 }

object QuartzKey { @JvmStatic fun value(): Int = 0 }

object RandomGenerator { @JvmStatic fun seed(): Int = 0 }

object RandomSource2 { @JvmStatic fun nextInt(): Int = 0; @JvmStatic fun value(): Int = 0 }

object RandomSourceProvider { @JvmStatic fun nextSeed(): Int = 0 }

object RandomUtil { @JvmStatic fun nextInt(): Int = 0 }

object ResourceSeed { @JvmStatic fun value(): Int = 0 }

object RngSource { @JvmStatic fun nextInt(): Int = 0 }

object RotationKey { @JvmStatic fun value(): Int = 0 }

object RotationSeed { @JvmStatic fun value(): Int = 0 }

object RoundKey { @JvmStatic fun value(): Int = 0 }

object RuntimeKey { @JvmStatic fun key(): Int = 0; @JvmStatic fun value(): Int = 0 }

object SaltKey { @JvmStatic fun get(): Int = 0; @JvmStatic fun value(): Int = 0 }

object SaltMask { @JvmStatic fun value(): Int = 0 }

object SaltProvider { @JvmStatic fun seed(): Int = 0; @JvmStatic fun value(): Int = 0 }

object SaltSeed { @JvmStatic fun next(): Int = 0; @JvmStatic fun nextInt(): Int = 0; @JvmStatic fun value(): Int = 0 }

/**
 * SaltSource's eleven methods share one constant, so currentSeed and nextSeed always agree, as do
 * nextSalt and nextKey.
 */
object SaltSource {
    @JvmStatic fun currentSeed(): Int = 0
    @JvmStatic fun get(): Int = 0
    @JvmStatic fun key(): Int = 0
    @JvmStatic fun next(): Int = 0
    @JvmStatic fun nextInt(): Int = 0
    @JvmStatic fun nextInt2(): Int = 0
    @JvmStatic fun nextKey(): Int = 0
    @JvmStatic fun nextSalt(): Int = 0
    @JvmStatic fun nextSeed(): Int = 0
    @JvmStatic fun seed(): Int = 0
    @JvmStatic fun value(): Int = 0
}

object SecondaryKeySource { @JvmStatic fun value(): Int = 0 }

object SecondarySeed { @JvmStatic fun value(): Int = 0 }

object SecondarySeedGenerator { @JvmStatic fun nextInt(): Int = 0 }

object SecondarySeedSource { @JvmStatic fun nextInt(): Int = 0 }

object SeedAlpha { @JvmStatic fun value(): Int = 0 }

object SeedAnchor { @JvmStatic fun value(): Int = 0 }

object SeedBank { @JvmStatic fun value(): Int = 0 }

object SeedBase { @JvmStatic fun value(): Int = 0 }

object SeedBeta { @JvmStatic fun value(): Int = 0 }

object SeedBias { @JvmStatic fun value(): Int = 0 }

object SeedBravo { @JvmStatic fun value(): Int = 0 }

object SeedCache { @JvmStatic fun value(): Int = 0 }

object SeedCharlie { @JvmStatic fun value(): Int = 0 }

object SeedCounter { @JvmStatic fun nextValue(): Int = 0 }

object SeedDelta { @JvmStatic fun value(): Int = 0 }

object SeedEcho { @JvmStatic fun value(): Int = 0 }

object SeedEpsilon { @JvmStatic fun value(): Int = 0 }

object SeedFactor { @JvmStatic fun value(): Int = 0 }

object SeedFoxtrot { @JvmStatic fun value(): Int = 0 }

object SeedGamma { @JvmStatic fun value(): Int = 0 }

/**
 * SeedGenerator produces no sequence: its six methods return one constant.
 */
object SeedGenerator {
    @JvmStatic fun next(): Int = 0
    @JvmStatic fun nextInt(): Int = 0
    @JvmStatic fun nextKey(): Int = 0
    @JvmStatic fun nextSeed(): Int = 0
    @JvmStatic fun seed(): Int = 0
    @JvmStatic fun value(): Int = 0
}

object SeedGolf { @JvmStatic fun value(): Int = 0 }

object SeedHolder { @JvmStatic fun value(): Int = 0 }

object SeedHotel { @JvmStatic fun value(): Int = 0 }

object SeedKey { @JvmStatic fun key(): Int = 0; @JvmStatic fun value(): Int = 0 }

object SeedMask { @JvmStatic fun value(): Int = 0 }

object SeedNoise { @JvmStatic fun value(): Int = 0 }

object SeedOffset { @JvmStatic fun value(): Int = 0 }

object SeedPad { @JvmStatic fun value(): Int = 0 }

object SeedPivot { @JvmStatic fun value(): Int = 0 }

object SeedPool { @JvmStatic fun value(): Int = 0 }

/**
 * SeedProvider's nextSeedValue, nextSeed and seed return the same result.
 */
object SeedProvider {
    @JvmStatic fun next(): Int = 0
    @JvmStatic fun nextInt(): Int = 0
    @JvmStatic fun nextSeed(): Int = 0
    @JvmStatic fun nextSeedValue(): Int = 0
    @JvmStatic fun seed(): Int = 0
    @JvmStatic fun value(): Int = 0
}

object SeedProvider2 { @JvmStatic fun nextInt(): Int = 0 }

object SeedSalt { @JvmStatic fun value(): Int = 0 }

object SeedShift { @JvmStatic fun value(): Int = 0 }

/**
 * nextInt and nextValue agree on every call.
 */
object SeedSourceVk { @JvmStatic fun nextInt(): Int = 0; @JvmStatic fun nextValue(): Int = 0 }

/**
 * getSeedValue reads no storage and returns a fixed Int.
 */
object SeedStore { @JvmStatic fun getSeedValue(): Int = 0 }

object SeedStream { @JvmStatic fun next(): Int = 0 }

object SeedTable { @JvmStatic fun value(): Int = 0; @JvmField val values = ShortArray(0) }

object SeedVault { @JvmStatic fun value(): Int = 0 }

object SeedZeta { @JvmStatic fun value(): Int = 0 }

object SessionKey { @JvmStatic fun key(): Int = 0; @JvmStatic fun value(): Int = 0 }

object ShiftKey { @JvmStatic fun key(): Int = 0; @JvmStatic fun value(): Int = 0 }

object ShiftMask { @JvmStatic fun value(): Int = 0 }

object ShiftProvider { @JvmStatic fun value(): Int = 0 }

object ShiftSeed { @JvmStatic fun next(): Int = 0; @JvmStatic fun nextInt(): Int = 0; @JvmStatic fun value(): Int = 0 }

/**
 * ShiftSource's six accessors, nextShift included, return one constant.
 */
object ShiftSource {
    @JvmStatic fun get(): Int = 0
    @JvmStatic fun key(): Int = 0
    @JvmStatic fun nextInt(): Int = 0
    @JvmStatic fun nextShift(): Int = 0
    @JvmStatic fun nextValue(): Int = 0
    @JvmStatic fun value(): Int = 0
}

object ShortKey { @JvmStatic fun get(): Int = 0 }

object ShuffleSource { @JvmStatic fun nextInt(): Int = 0 }

/**
 * The object's only member is nextInt12, which returns a fixed Int and posts nothing.
 */
object SimpleNotificationManager { @JvmStatic fun nextInt12(): Int = 0 }

object SizeKeySource { @JvmStatic fun value(): Int = 0 }

object SizeSeed { @JvmStatic fun value(): Int = 0 }

object SlateKey { @JvmStatic fun value(): Int = 0 }

object SlotKey { @JvmStatic fun value(): Int = 0 }

object StateKey { @JvmStatic fun value(): Int = 0 }

object StateSeed { @JvmStatic fun value(): Int = 0 }

object StepSeed { @JvmStatic fun value(): Int = 0 }

object StepSource { @JvmStatic fun key(): Int = 0; @JvmStatic fun value(): Int = 0 }

object StreamKey { @JvmStatic fun value(): Int = 0 }

object TableKey { @JvmStatic fun value(): Int = 0 }

object TertiaryKeySource { @JvmStatic fun value(): Int = 0 }

object ThetaKey { @JvmStatic fun value(): Int = 0 }

object ThetaSeed { @JvmStatic fun value(): Int = 0 }

/**
 * TimingKeyCollector measures no timing, and nextInt is a constant.
 */
object TimingKeyCollector { @JvmStatic fun nextInt(): Int = 0 }

object Tk { @JvmStatic fun kk(): Int = 0 }

object TokenSeed { @JvmStatic fun nextInt(): Int = 0 }

/**
 * key returns an Int and longKey a Long, both fixed.
 */
object TokenSource { @JvmStatic fun key(): Int = 0; @JvmStatic fun longKey(): Long = 0L }

object TweakKey { @JvmStatic fun value(): Int = 0 }

object TweakMask { @JvmStatic fun value(): Int = 0 }

object TweakSeed { @JvmStatic fun nextInt(): Int = 0; @JvmStatic fun value(): Int = 0 }

object TweakSource { @JvmStatic fun key(): Int = 0; @JvmStatic fun value(): Int = 0 }

object TwistSeed { @JvmStatic fun next(): Int = 0; @JvmStatic fun value(): Int = 0 }

object TypeKey { @JvmStatic fun value(): Int = 0 }

object TypeSeed { @JvmStatic fun get(): Int = 0; @JvmStatic fun value(): Int = 0 }

object ValueSeed { @JvmStatic fun value(): Int = 0 }

object ValueSource { @JvmStatic fun nextValue(): Int = 0 }

object VariantSeed { @JvmStatic fun nextInt(): Int = 0 }

object VectorSeed { @JvmStatic fun value(): Int = 0 }

object VersionKey { @JvmStatic fun value(): Int = 0 }

object ViewSeed { @JvmStatic fun value(): Int = 0 }

object XorSeed { @JvmStatic fun value(): Int = 0 }

object XorSource { @JvmStatic fun get(): Int = 0; @JvmStatic fun value(): Int = 0 }

object ZetaKey { @JvmStatic fun value(): Int = 0 }

object ZetaSeed { @JvmStatic fun value(): Int = 0 }

object ZoneSeed { @JvmStatic fun value(): Int = 0 }

/**
 * AO, ZO, ek, eO, vk and zk each have only kk(), which takes no input and returns a fixed Int.
 */
object AO { @JvmStatic fun kk(): Int = 0 }

object ZO { @JvmStatic fun kk(): Int = 0 }

object ek { @JvmStatic fun kk(): Int = 0 }

object eO { @JvmStatic fun kk(): Int = 0 }

object vk { @JvmStatic fun kk(): Int = 0 }

object zk { @JvmStatic fun kk(): Int = 0 }
