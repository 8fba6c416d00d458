/*
 * Handles clicks from a common dialog owned by a PinShortcutAdapter. For one matching event, it
 * reads an Activity from the adapter through reflection and calls a Utils method with that
 * Activity and a decoded target. If the call returns true, it asks the Activity's PackageManager
 * for an Intent for the target and starts it when one exists; otherwise it builds an Intent from a
 * decoded action and a parsed Uri and hands it to another reflectively found method. Every class
 * and method name is rebuilt at run time, either by a decoder object or by a local loop that
 * shifts each character code by a key and its index. The dialog is dismissed for every event,
 * whether or not that flow ran.
 */
package app.ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import java.lang.reflect.InvocationTargetException
import tw.com.eldevan.www.familymark.util.Utils

/**
 * Keeps only the adapter reference and no other state, so each click recomputes every key and name
 * from scratch and repeats each reflective lookup.
 */
class DialogClickHandler9(private val host: PinShortcutAdapter) : CommonDialogListener {
	/**
	 * Runs the whole branch synchronously on the caller's thread, and any exception from a
	 * reflective call escapes before dismiss() is reached.
	 */
	override fun onCommonDialogClick(event: Int, dialog: Dialog) {
		// Only an event equal to this derived value runs the branch; every other event falls
		// through to dismiss() alone.
		if (event == (SaltSource.key() xor 0x950849a1.toInt())) {
			val targetMask = ShiftSource.key() xor 0xb6e1434b.toInt()
			val targetSeedMask = ((-1400123813).inv() and 0x5374635f) or (1400136543.inv() and 0xac8bce5b.toInt())
			val targetKey = (MaskSource.key() xor targetMask).toShort()
			val targetSeed = MaskSource.key()
			// The decoded target is passed both to the Utils check and, later, to the
			// PackageManager lookup, so it is computed once here.
			val target = StringDecoder.decodeWithKeys("", targetKey, ((targetSeedMask.inv() and targetSeed) or (targetSeed.inv() and targetSeedMask)).toShort())
			val utils = Utils
			val owner = this.host
			val hostClassMask = 0x57ce7486 xor 0x57ce29a9
			val hostClassSeed = PadSource.key()
			// The expression (s or m) and (s.inv() or m.inv()) equals s xor m. Its other form,
			// (m.inv() and s) or (s.inv() and m), is also XOR, and these two forms derive the keys
			// throughout this method.
			val hostClass = Class.forName(StringDecoder.decode("", ((hostClassSeed or hostClassMask) and (hostClassSeed.inv() or hostClassMask.inv())).toShort()))
			val noParams = arrayOfNulls<Class<*>>(0)
			val noArgs = arrayOfNulls<Any>(0)
			val getterMask = 0x5922ad17 xor 0xa6dd15a9.toInt()
			val getterSeed = ShiftSource.key()
			val getterKey = ((getterSeed or getterMask) and (getterSeed.inv() or getterMask.inv())).toShort().toInt()
			// One output code is produced per input character, so a buffer the length of the input
			// is always large enough.
			val getterChars = IntArray("".length)
			val getterCursor = CharCursor("")
			var getterLength = 0
			while (getterCursor.hasNext()) {
				val ch = getterCursor.next()
				val codec = CharCodec.forChar(ch)
				val code = codec.decode(ch)
				// Since (k and k) + (k or k) is 2k, shift is twice the key plus the character's
				// index; for example, key 3 at index 2 gives 8.
				val shift = (getterKey and getterKey) + (getterKey or getterKey) + getterLength
				// (a and b) + (a or b) equals a + b, so this adds shift to the code: with shift 8,
				// code 100 becomes 108, and CharCodec turns it back into a character.
				getterChars[getterLength] = codec.encode((shift and code) + (shift or code))
				getterLength++
			}
			// getMethod with an empty parameter array matches only a public no-argument method and
			// throws NoSuchMethodException if the decoded name has none.
			val getter = hostClass.getMethod(String(getterChars, 0, getterLength), *noParams)
			val activity = try {
				getter.isAccessible = true
				getter.invoke(owner, *noArgs)
			} catch (e: InvocationTargetException) {
				// Rethrowing the cause lets the getter's own exception reach the caller unwrapped;
				// a null cause would instead raise a NullPointerException from !!.
				throw e.cause!!
			}
			// The getter's result must be an Activity, or this cast throws ClassCastException; it
			// is then used as the Context argument.
			val context: Context = activity as Activity
			val utilsClassMask = (0x508923d3 or 0xaf76cb0b.toInt()) and (1351164883.inv() or (-1351169269).inv())
			val utilsClassSeed = BiasSource.key()
			val utilsClassKey = ((utilsClassSeed or utilsClassMask) and (utilsClassSeed.inv() or utilsClassMask.inv())).toShort().toInt()
			val utilsClassChars = IntArray("".length)
			val utilsClassCursor = CharCursor("")
			var utilsClassLength = 0
			while (utilsClassCursor.hasNext()) {
				val ch = utilsClassCursor.next()
				val codec = CharCodec.forChar(ch)
				val code = codec.decode(ch)
				// The shift again starts at twice the key, and the carry loop below adds the index
				// without using +.
				var shift = (utilsClassKey and utilsClassKey) + (utilsClassKey or utilsClassKey)
				var carry = utilsClassLength
				// Bitwise addition of the index to the shift
				while (carry != 0) {
					val sum = shift xor carry
					carry = (shift and carry) shl 1
					shift = sum
				}
				// The code drops by twice the key plus the index; for example, key 5 at index 3
				// subtracts 13.
				utilsClassChars[utilsClassLength] = codec.encode(code - shift)
				utilsClassLength++
			}
			val utilsClass = Class.forName(String(utilsClassChars, 0, utilsClassLength))
			// The array must have room for indices 0 and 1, which are filled below with the
			// parameter types for the context and the target.
			val checkParams = arrayOfNulls<Class<*>>(0x725a2131 xor 0x725a2133)
			val contextTypeMask = ((-497630436).inv() and 0x1da93526) or (497628454.inv() and 0xe256c31c.toInt())
			val contextTypeSeed = TweakSource.key()
			checkParams[0] = Class.forName(CharDecoder.decode("", ((contextTypeMask.inv() and contextTypeSeed) or (contextTypeSeed.inv() and contextTypeMask)).toShort()))
			val stringTypeKey = (ShiftSource.key() xor (0x1dddf5b4 xor 0xe222015e.toInt())).toShort().toInt()
			val stringTypeStep = (ShiftSource.key() xor ((0x56bf1496 or 0xa9408611.toInt()) and (1455363222.inv() or (-1455389167).inv()))).toShort().toInt()
			val stringTypeChars = IntArray("".length)
			val stringTypeCursor = CharCursor("")
			var stringTypeLength = 0
			while (stringTypeCursor.hasNext()) {
				val ch = stringTypeCursor.next()
				val codec = CharCodec.forChar(ch)
				val code = codec.decode(ch)
				val step = stringTypeLength * stringTypeStep
				// Adds (index times step) XOR key to the code; for example, step 2 and key 1 at
				// index 3 give 6 xor 1 = 7 added.
				stringTypeChars[stringTypeLength] = codec.encode(((step or stringTypeKey) and (step.inv() or stringTypeKey.inv())) + code)
				stringTypeLength++
			}
			checkParams[1] = Class.forName(String(stringTypeChars, 0, stringTypeLength))
			val checkArgs = arrayOfNulls<Any>(0x7e776b5c xor 0x7e776b5e)
			checkArgs[0] = context
			checkArgs[1] = target
			val checkNameBase = 0x19721e03 xor 0x3fb09ec6
			val checkNameMask = (checkNameBase or 0xd93d75e6.toInt()) and (checkNameBase.inv() or (-650283546).inv())
			val checkNameSeed = BiasSource.key()
			// The method is matched by decoded name and both parameter types, so those types must
			// match the declaration exactly.
			val check = utilsClass.getMethod(NameDecoder.decode("", ((checkNameMask.inv() and checkNameSeed) or (checkNameSeed.inv() and checkNameMask)).toShort()), *checkParams)
			val checkResult = try {
				check.isAccessible = true
				// The Utils value is the receiver; for a static method, Method.invoke ignores the
				// receiver.
				check.invoke(utils, *checkArgs)
			} catch (e: InvocationTargetException) {
				throw e.cause!!
			}
			// A null or non-Boolean result makes this cast throw; true selects the launch branch,
			// and false selects the Uri branch.
			if (checkResult as Boolean) {
				// Re-reads the same adapter so the owner class and getter can be resolved again
				// for this branch.
				val installedOwner = this.host
				val ownerClassBase = (0x660ba6bd or 0x3cd1cf29) and (1712039613.inv() or 1020383017.inv())
				val ownerClassMask = ((-1524260932).inv() and ownerClassBase) or (ownerClassBase.inv() and 0xa5259fbc.toInt())
				val ownerClassSeed = SaltSource.key()
				val ownerClassKey = ((ownerClassMask.inv() and ownerClassSeed) or (ownerClassSeed.inv() and ownerClassMask)).toShort().toInt()
				val ownerClassChars = IntArray("".length)
				val ownerClassCursor = CharCursor("")
				var ownerClassLength = 0
				while (ownerClassCursor.hasNext()) {
					val ch = ownerClassCursor.next()
					val codec = CharCodec.forChar(ch)
					// Subtracts key XOR index from each code; for example, key 6 at index 3
					// subtracts 5.
					ownerClassChars[ownerClassLength] = codec.encode(codec.decode(ch) - ((ownerClassKey or ownerClassLength) and (ownerClassKey.inv() or ownerClassLength.inv())))
					ownerClassLength++
				}
				val ownerClass = Class.forName(String(ownerClassChars, 0, ownerClassLength))
				val ownerParams = arrayOfNulls<Class<*>>(0)
				val ownerArgs = arrayOfNulls<Any>(0)
				val ownerGetterMask = 0x3c223b82 xor 0xc3dd99cc.toInt()
				val ownerGetterBase = (0x38d6821 or 0x78d0f3aa) and (59598881.inv() or 2026959786.inv())
				val ownerGetterSeed = SaltSource.key()
				// This decoder takes two keys, both derived from SaltSource with separate masks.
				val ownerGetter = ownerClass.getMethod(CharDecoder.decodeWithKeys("", ((ownerGetterSeed or ownerGetterMask) and (ownerGetterSeed.inv() or ownerGetterMask.inv())).toShort(),
					(SaltSource.key() xor (((-2069752523).inv() and ownerGetterBase) or (ownerGetterBase.inv() and 0x84a21535.toInt()))).toShort()), *ownerParams)
				val ownerActivity = try {
					ownerGetter.isAccessible = true
					ownerGetter.invoke(installedOwner, *ownerArgs)
				} catch (e: InvocationTargetException) {
					throw e.cause!!
				}
				// The PackageManager comes from the Activity that the getter returned, so the
				// earlier cast rules apply here too.
				val packageManager: PackageManager = (ownerActivity as Activity).packageManager
				val pmClassBase = (400446829.inv() and 0x5c11818d) or (1544651149.inv() and 0x17de556d)
				val pmClassMask = (pmClassBase or 0xb4304e91.toInt()) and (pmClassBase.inv() or (-1271902575).inv())
				val pmClassStepBase = (838000419.inv() and 0x12a99f4e) or (313106254.inv() and 0x31f2df23)
				val pmClassStepMask = (pmClassStepBase or 0xdca4ce00.toInt()) and (pmClassStepBase.inv() or (-593179136).inv())
				val pmClassSeed = MaskSource.key()
				val pmClassStepSeed = MaskSource.key()
				// The class is resolved separately so its method can be found by name, while the
				// call itself still targets the PackageManager instance.
				val pmClass = Class.forName(NameDecoder.decodeWithKeys("",
					((pmClassSeed or pmClassMask) and (pmClassSeed.inv() or pmClassMask.inv())).toShort(), ((pmClassStepMask.inv() and pmClassStepSeed) or (pmClassStepSeed.inv() and pmClassStepMask)).toShort()))
				val lookupParams = arrayOfNulls<Class<*>>(1)
				val lookupTypeMask = 0x78111420 xor 0x78112bfd
				val lookupTypeSeed = PadSource.key()
				lookupParams[0] = Class.forName(SymbolDecoder.decode("",
					((lookupTypeSeed or lookupTypeMask) and (lookupTypeSeed.inv() or lookupTypeMask.inv())).toShort()))
				// The lookup's single argument is the same target used by the earlier check.
				val lookupArgs = arrayOf<Any?>(target)
				val lookupBase = (924491545.inv() and 0x309b6338) or (815489848.inv() and 0x371a9f19)
				val lookupMask = (lookupBase or 0x7819310) and (lookupBase.inv() or 125932304.inv())
				val lookupStepBase = (0x7f66c0d6 or 0x2d0328a5) and (2137440470.inv() or 755181733.inv())
				val lookupStepMask = (1382408012.inv() and lookupStepBase) or (lookupStepBase.inv() and 0x5265df4c)
				val lookupSeed = SeedSource.key()
				val lookupKey = ((lookupSeed or lookupMask) and (lookupSeed.inv() or lookupMask.inv())).toShort().toInt()
				val lookupStepSeed = SeedSource.key()
				val lookupStep = ((lookupStepMask.inv() and lookupStepSeed) or (lookupStepSeed.inv() and lookupStepMask)).toShort().toInt()
				val lookupChars = IntArray("".length)
				val lookupCursor = CharCursor("")
				var lookupLength = 0
				while (lookupCursor.hasNext()) {
					val ch = lookupCursor.next()
					val codec = CharCodec.forChar(ch)
					val code = codec.decode(ch)
					// The shift starts at the key, and the carry loop adds the index bitwise.
					var shift = lookupKey
					var carry = lookupLength
					while (carry != 0) {
						val sum = shift xor carry
						carry = (shift and carry) shl 1
						shift = sum
					}
					// The step is subtracted after the key-plus-index shift; for example, key 4
					// and step 2 at index 1 subtract 7.
					lookupChars[lookupLength] = codec.encode(code - shift - lookupStep)
					// (i and 1) + (i or 1) equals i + 1, so this just moves to the next index.
					lookupLength = (lookupLength and 1) + (lookupLength or 1)
				}
				val lookup = pmClass.getMethod(String(lookupChars, 0, lookupLength), *lookupParams)
				val lookupResult = try {
					lookup.isAccessible = true
					lookup.invoke(packageManager, *lookupArgs)
				} catch (e: InvocationTargetException) {
					throw e.cause!!
				}
				// A null result means there is nothing to start, and the method goes straight to
				// dismiss().
				val intent = lookupResult as Intent?
				if (intent != null) {
					val launchOwner = this.host
					val launchUtils = Utils
					val launchOwnerKey = (SeedSource.key() xor ((960447159.inv() and 0x393f178a) or (960436106.inv() and 0x393f42b7))).toShort().toInt()
					val launchOwnerChars = IntArray("".length)
					val launchOwnerCursor = CharCursor("")
					var launchOwnerLength = 0
					while (launchOwnerCursor.hasNext()) {
						val ch = launchOwnerCursor.next()
						val codec = CharCodec.forChar(ch)
						var code = codec.decode(ch)
						// The two carry loops add the index and then the code to the key, so the
						// result is key + index + code as a wrapping 32-bit Int; for example, key
						// 2 at index 1 with code 100 gives 103.
						var sum = launchOwnerKey
						var carry = launchOwnerLength
						while (carry != 0) {
							val next = sum xor carry
							carry = (sum and carry) shl 1
							sum = next
						}
						while (code != 0) {
							val next = sum xor code
							code = (sum and code) shl 1
							sum = next
						}
						launchOwnerChars[launchOwnerLength] = codec.encode(sum)
						var increment = 1
						// Adds one to the length bitwise, and this serves as the loop's only index
						// step.
						while (increment != 0) {
							val next = launchOwnerLength xor increment
							increment = (launchOwnerLength and increment) shl 1
							launchOwnerLength = next
						}
					}
					val launchOwnerClass = Class.forName(String(launchOwnerChars, 0, launchOwnerLength))
					val launchOwnerParams = arrayOfNulls<Class<*>>(0)
					val launchOwnerArgs = arrayOfNulls<Any>(0)
					val launchGetterMask = (0x5c0212c6 or 0xa3fde660.toInt()) and (1543639750.inv() or (-1543641504).inv())
					val launchGetterSeed = OffsetSource.key()
					val launchGetter = launchOwnerClass.getMethod(NameDecoder.decodeMasked("", ((launchGetterMask.inv() and launchGetterSeed) or (launchGetterSeed.inv() and launchGetterMask)).toShort()), *launchOwnerParams)
					val launchActivity = try {
						launchGetter.isAccessible = true
						launchGetter.invoke(launchOwner, *launchOwnerArgs)
					} catch (e: InvocationTargetException) {
						throw e.cause!!
					}
					val launchContext: Context = launchActivity as Activity
					val launcherClassBase = (1798629263.inv() and 0x400bd7c9) or (1074517961.inv() and 0x6b34e78f)
					val launcherClassMask = (launcherClassBase or 0xd4c0abd2.toInt()) and (launcherClassBase.inv() or (-725570606).inv())
					val launcherClassStepMask = ((0x69cbb2c1 or 0x3df9ea78) and (1774957249.inv() or 1039788664.inv())) xor 0xabcde298.toInt()
					val launcherClassSeed = TweakSource.key()
					val launcherClassStepSeed = TweakSource.key()
					val launcherClass = Class.forName(TextDecoder.decodePair("",
						((launcherClassMask.inv() and launcherClassSeed) or (launcherClassSeed.inv() and launcherClassMask)).toShort(), ((launcherClassStepSeed or launcherClassStepMask) and (launcherClassStepSeed.inv() or launcherClassStepMask.inv())).toShort()))
					val launchParamCount = (0xa774d15 or 0x529599f9) and (175590677.inv() or 1385535993.inv())
					// The array size is derived, and it must cover indices 0 and 1, which hold the
					// context type and the Intent type.
					val launchTypes = arrayOfNulls<Class<*>>((1491260654.inv() and launchParamCount) or (launchParamCount.inv() and 0x58e2d4ee))
					val launchContextKey = (SeedSource.key() xor (0x14193487 xor 0x141910bc)).toShort().toInt()
					val launchContextChars = IntArray("".length)
					val launchContextCursor = CharCursor("")
					var launchContextLength = 0
					while (launchContextCursor.hasNext()) {
						val ch = launchContextCursor.next()
						val codec = CharCodec.forChar(ch)
						val code = codec.decode(ch)
						val table = KeyTable.key
						// The table is indexed modulo its size, so its keys repeat for longer
						// input; an empty table would make % throw ArithmeticException.
						val tableKey = table[launchContextLength % table.size].toInt()
						val step = launchContextKey + launchContextLength
						// Subtracts tableKey XOR (key + index); for example, tableKey 3, key 4 and
						// index 1 give 3 xor 5 = 6 subtracted.
						launchContextChars[launchContextLength] = codec.encode(code - ((tableKey or step) and (tableKey.inv() or step.inv())))
						launchContextLength = (launchContextLength and 1) + (launchContextLength or 1)
					}
					launchTypes[0] = Class.forName(String(launchContextChars, 0, launchContextLength))
					val launchIntentKeyMask = 0x8851371 xor 0xf77a92b2.toInt()
					val launchIntentStepBase = 0x36d0163a xor 0x2f08008b
					val launchIntentStepMask = (launchIntentStepBase or 0xe627db5c.toInt()) and (launchIntentStepBase.inv() or (-433595556).inv())
					val launchIntentKeySeed = OffsetSource.key()
					val launchIntentKey = ((launchIntentKeyMask.inv() and launchIntentKeySeed) or (launchIntentKeySeed.inv() and launchIntentKeyMask)).toShort().toInt()
					val launchIntentStepSeed = OffsetSource.key()
					val launchIntentStep = ((launchIntentStepMask.inv() and launchIntentStepSeed) or (launchIntentStepSeed.inv() and launchIntentStepMask)).toShort().toInt()
					val launchIntentChars = IntArray("".length)
					val launchIntentCursor = CharCursor("")
					var launchIntentLength = 0
					while (launchIntentCursor.hasNext()) {
						val ch = launchIntentCursor.next()
						val codec = CharCodec.forChar(ch)
						val code = codec.decode(ch)
						val step = launchIntentLength * launchIntentStep
						// Subtracts key XOR (index times step); for example, key 1 and step 2 at
						// index 2 give 1 xor 4 = 5.
						launchIntentChars[launchIntentLength] = codec.encode(code - ((launchIntentKey.inv() and step) or (step.inv() and launchIntentKey)))
						var increment = 1
						while (increment != 0) {
							val next = launchIntentLength xor increment
							increment = (launchIntentLength and increment) shl 1
							launchIntentLength = next
						}
					}
					launchTypes[1] = Class.forName(String(launchIntentChars, 0, launchIntentLength))
					// The argument array must match launchTypes in length and order: the context
					// first, then the Intent.
					val launchArgs = arrayOfNulls<Any>((1958081733.inv() and 0x74b5f4c7) or (1958081735.inv() and 0x74b5f4c5))
					launchArgs[0] = launchContext
					launchArgs[1] = intent
					val launchNameBase = (333060874.inv() and 0x4a620ed6) or (1247940310.inv() and 0x13da1b0a)
					val launchNameKey = (MaskSource.key()
						xor (((637509159.inv() and 0x6b57fb1c) or (1800928028.inv() and 0x25ff9e27)) xor 0xb157afd6.toInt())).toShort().toInt()
					val launchNameStep = (MaskSource.key() xor ((launchNameBase or 0xa647c6d0.toInt()) and (launchNameBase.inv() or (-1505245488).inv()))).toShort().toInt()
					val launchNameChars = IntArray("".length)
					val launchNameCursor = CharCursor("")
					var launchNameLength = 0
					while (launchNameCursor.hasNext()) {
						val ch = launchNameCursor.next()
						val codec = CharCodec.forChar(ch)
						// Each code loses key + index and gains the step; for example, key 3, step
						// 1 and index 2 net a drop of 4.
						launchNameChars[launchNameLength] = codec.encode(codec.decode(ch) - ((launchNameKey and launchNameLength) + (launchNameKey or launchNameLength)) + launchNameStep)
						launchNameLength++
					}
					val launch = launcherClass.getMethod(String(launchNameChars, 0, launchNameLength), *launchTypes)
					try {
						launch.isAccessible = true
						// The found Intent is passed along with the Activity's context, and the
						// return value is discarded.
						launch.invoke(launchUtils, *launchArgs)
					} catch (e: InvocationTargetException) {
						throw e.cause!!
					}
				}
			} else {
				// This branch runs when the check returned false and builds its own Intent instead
				// of asking the PackageManager.
				val browseUtils = Utils
				val browseOwner = this.host
				val ownerClassBase = ((1920518591.inv() and 0x1535f60) or (22241120.inv() and 0x7278c9bf)) xor 0x8cd41b9f.toInt()
				val ownerClassStepBase = 0x71190401 xor 0x448a66ce
				val ownerClassSeed = TweakSource.key()
				val ownerClassKey = ((ownerClassBase.inv() and ownerClassSeed) or (ownerClassSeed.inv() and ownerClassBase)).toShort().toInt()
				val ownerClassStep = (TweakSource.key() xor (((-898828046).inv() and ownerClassStepBase) or (ownerClassStepBase.inv() and 0xca6cf8f2.toInt()))).toShort().toInt()
				val ownerClassChars = IntArray("".length)
				val ownerClassCursor = CharCursor("")
				var ownerClassLength = 0
				while (ownerClassCursor.hasNext()) {
					val ch = ownerClassCursor.next()
					val codec = CharCodec.forChar(ch)
					val code = codec.decode(ch)
					// The shift is the key plus the index, and the next line adds it to the code
					// and then subtracts the step, giving code + key + index − step.
					val shift = ownerClassKey + ownerClassLength
					ownerClassChars[ownerClassLength] = codec.encode((shift and code) + (shift or code) - ownerClassStep)
					ownerClassLength++
				}
				val ownerClass = Class.forName(String(ownerClassChars, 0, ownerClassLength))
				val ownerParams = arrayOfNulls<Class<*>>(0)
				val ownerArgs = arrayOfNulls<Any>(0)
				val ownerGetterBase = (1414835755.inv() and 0x41a5e7c0) or (1101391808.inv() and 0x5454ae2b)
				val ownerGetterMask = ((-368126735).inv() and ownerGetterBase) or (ownerGetterBase.inv() and 0xea0ed4f1.toInt())
				val ownerGetterSeed = ShiftSource.key()
				val ownerGetterKey = ((ownerGetterSeed or ownerGetterMask) and (ownerGetterSeed.inv() or ownerGetterMask.inv())).toShort().toInt()
				val ownerGetterChars = IntArray("".length)
				val ownerGetterCursor = CharCursor("")
				var ownerGetterLength = 0
				while (ownerGetterCursor.hasNext()) {
					val ch = ownerGetterCursor.next()
					val codec = CharCodec.forChar(ch)
					val code = codec.decode(ch)
					var shift = ownerGetterKey
					var carry = ownerGetterLength
					while (carry != 0) {
						val sum = shift xor carry
						carry = (shift and carry) shl 1
						shift = sum
					}
					// The result is code − (key + index); for example, key 2 at index 4 subtracts
					// 6.
					ownerGetterChars[ownerGetterLength] = codec.encode(code - shift)
					ownerGetterLength++
				}
				val ownerGetter = ownerClass.getMethod(String(ownerGetterChars, 0, ownerGetterLength), *ownerParams)
				val ownerActivity = try {
					ownerGetter.isAccessible = true
					ownerGetter.invoke(browseOwner, *ownerArgs)
				} catch (e: InvocationTargetException) {
					throw e.cause!!
				}
				val browseContext: Context = ownerActivity as Activity
				val uriBase = 0x382afec8 xor 0xb197e61
				val uriMask = (uriBase or 0x3333b031) and (uriBase.inv() or 859025457.inv())
				val uriSeed = SeedSource.key()
				val uriKey = ((uriMask.inv() and uriSeed) or (uriSeed.inv() and uriMask)).toShort().toInt()
				val uriChars = IntArray("".length)
				val uriCursor = CharCursor("")
				var uriLength = 0
				while (uriCursor.hasNext()) {
					val ch = uriCursor.next()
					val codec = CharCodec.forChar(ch)
					var code = codec.decode(ch)
					// Adding the key to itself through the carry loop doubles it.
					var doubled = uriKey
					var carry = uriKey
					while (carry != 0) {
						val next = doubled xor carry
						carry = (doubled and carry) shl 1
						doubled = next
					}
					// Adds the index to the doubled key, and the loop below then adds the code, so
					// each output is 2·key + index + code.
					var sum = (doubled and uriLength) + (doubled or uriLength)
					while (code != 0) {
						val next = sum xor code
						code = (sum and code) shl 1
						sum = next
					}
					uriChars[uriLength] = codec.encode(sum)
					uriLength++
				}
				// Uri.parse does not validate, so any decoded text becomes a Uri.
				val uri = Uri.parse(String(uriChars, 0, uriLength))
				val actionMask = ((-385965611).inv() and 0x17017d31) or (385973553.inv() and 0xe8fea1d5.toInt())
				val actionSeed = MaskSource.key()
				val actionKey = ((actionMask.inv() and actionSeed) or (actionSeed.inv() and actionMask)).toShort().toInt()
				val actionChars = IntArray("".length)
				val actionCursor = CharCursor("")
				var actionLength = 0
				while (actionCursor.hasNext()) {
					val ch = actionCursor.next()
					val codec = CharCodec.forChar(ch)
					val code = codec.decode(ch)
					// Twice the key, to which the carry loop adds the index before it is
					// subtracted from the code.
					var shift = (actionKey and actionKey) + (actionKey or actionKey)
					var carry = actionLength
					while (carry != 0) {
						val sum = shift xor carry
						carry = (shift and carry) shl 1
						shift = sum
					}
					actionChars[actionLength] = codec.encode(code - shift)
					var increment = 1
					while (increment != 0) {
						val next = actionLength xor increment
						increment = (actionLength and increment) shl 1
						actionLength = next
					}
				}
				val action = String(actionChars, 0, actionLength)
				// Builds the Intent from the decoded action and the parsed Uri using the standard
				// (action, uri) constructor.
				val intent = Intent(action, uri)
				val openerClass = Class.forName(CharDecoder.decode("",
					(OffsetSource.key() xor (0x2d100dbc xor 0xd2eff97d.toInt())).toShort()))
				// The derived size must cover the two parameter types assigned at indices 0 and 1.
				val openTypes = arrayOfNulls<Class<*>>(((0x462870db or 0x6ebf81f3) and (1177055451.inv() or 1858044403.inv())) xor 0x2897f12a)
				val openContextMask = 0x3cca32d3 xor 0x3cca364f
				val openContextStepMask = (0x27f0b753 or 0x27f0f39b) and (670086995.inv() or 670102427.inv())
				val openContextSeed = SeedSource.key()
				val openContextStepSeed = SeedSource.key()
				// This decoder takes two keys, both drawn from SeedSource through different masks.
				openTypes[0] = Class.forName(StringDecoder.decodeShifted("",
					((openContextMask.inv() and openContextSeed) or (openContextSeed.inv() and openContextMask)).toShort(), ((openContextStepMask.inv() and openContextStepSeed) or (openContextStepSeed.inv() and openContextStepMask)).toShort()))
				val openIntentBase = (0x16db3117 or 0x7a7a9125) and (383463703.inv() or 2054852901.inv())
				val openIntentMask = (openIntentBase or 0x6ca18779) and (openIntentBase.inv() or 1822525305.inv())
				val openIntentSeed = SeedSource.key()
				openTypes[1] = Class.forName(NameDecoder.decode("",
					((openIntentMask.inv() and openIntentSeed) or (openIntentSeed.inv() and openIntentMask)).toShort()))
				// The derived size must hold the context and the Intent, in the same order as
				// openTypes.
				val openArgs = arrayOfNulls<Any>((0x466a68e3 or 0x466a68e1) and (1181378787.inv() or 1181378785.inv()))
				openArgs[0] = browseContext
				openArgs[1] = intent
				val openNameMask = (947102366.inv() and 0x38738e39) or (947097145.inv() and 0x3873a29e)
				val openNameSeed = PadSource.key()
				val open = openerClass.getMethod(StringDecoder.decodeMasked("", ((openNameMask.inv() and openNameSeed) or (openNameSeed.inv() and openNameMask)).toShort()), *openTypes)
				try {
					open.isAccessible = true
					// The receiver is again the Utils value, and the return value is ignored.
					open.invoke(browseUtils, *openArgs)
				} catch (e: InvocationTargetException) {
					throw e.cause!!
				}
			}
		}
		// Runs for every event, but only after the branch above completes without throwing.
		dialog.dismiss()
	}
}
