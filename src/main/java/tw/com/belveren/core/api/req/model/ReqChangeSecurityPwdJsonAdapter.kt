/*
 * Moshi adapter that reads a ReqChangeSecurityPwd from a JSON object, covering both its own
 * constructor fields and the BaseRequest fields it inherits. fromJson gathers each recognised name
 * into a local variable. It then builds the object through either the plain constructor or a
 * cached reflective default-argument constructor, chosen by a bitmask that records whether
 * AppToken arrived. Inherited fields are assigned afterwards, so absent ones keep whatever the
 * constructor left. Writing and toString are handed to JniLib1708582744 calls.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReqChangeSecurityPwdJsonAdapter(moshi: Moshi) : JsonAdapter<ReqChangeSecurityPwd>() {
	/**
	 * Names are matched by position: selectName returns the index in this list, and the when
	 * branches in fromJson use those indexes as case labels, so this order must stay in step with
	 * them.
	 */
	private val options: JsonReader.Options =
		JsonReader.Options.of("NewSecPwd", "ConfirmSecPwd", "SetPwdType", "AppToken", 
			"AppName", "DeviceInfo", "IsSimulator", "Language", "OS", "OSVersion", "SessionID", 
			"Timestamp", "UUID", "Vers")
	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), 
			"NewSecPwd")
	private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, 
			emptySet(), "SetPwdType")
	private val nullableStringAdapter: JsonAdapter<String?> = 
			moshi.adapter(String::class.java, emptySet(), "AppToken")
	/**
	 * A separate nullable adapter for OS lets an explicit JSON null be stored rather than
	 * rejected.
	 */
	private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
			emptySet(), "OS")
	@Volatile
	private var constructorRef: Constructor<ReqChangeSecurityPwd>? = null
	override fun fromJson(reader: JsonReader): ReqChangeSecurityPwd {
		var newSecPwd: String? = null
		var confirmSecPwd: String? = null
		var setPwdType: Int? = null
		var appToken: String? = null
		var appName: String? = null
		var deviceInfo: String? = null
		var isSimulator: Int? = null
		var language: String? = null
		var os: Int? = null
		var osVersion: String? = null
		var sessionID: String? = null
		var timestamp: String? = null
		var uUID: String? = null
		var sessionIDSet = false
		var vers: String? = null
		var osSet = false
		// Bit 3 (value 8) stands for the fourth constructor parameter, AppToken; while that bit is
		// set, the synthetic constructor uses the parameter's default.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// Required fields reject a JSON null here with unexpectedNull; a missing key is
				// only caught after the loop, by missingProperty.
				0 -> newSecPwd = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("NewSecPwd", "NewSecPwd",
						reader)
				1 -> confirmSecPwd = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ConfirmSecPwd", 
						"ConfirmSecPwd", reader)
				2 -> setPwdType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("SetPwdType", "SetPwdType",
						reader)
				3 -> {
				  appToken = nullableStringAdapter.fromJson(reader)
				  // Clearing bit 3 turns -1 into -9, marking AppToken as supplied even when its
				  // JSON value is null.
				  mask0 = mask0 and (8.inv())
				}
				4 -> appName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("AppName", "AppName",
						reader)
				5 -> deviceInfo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("DeviceInfo", "DeviceInfo", 
						reader)
				6 -> isSimulator = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("IsSimulator", "IsSimulator",
						reader)
				7 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Language", "Language", reader)
				8 -> { 
					os = nullableIntAdapter.fromJson(reader)
					// osSet separates an explicit null from an absent key, so only a present key
					// overwrites OS.
					osSet = true
				}
				9 -> osVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("OSVersion", "OSVersion",
						reader)
				10 -> { 
					sessionID = nullableStringAdapter.fromJson(reader)
					sessionIDSet = true
				}
				11 -> timestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Timestamp", "Timestamp", 
						reader)
				12 -> uUID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("UUID", "UUID", reader)
				13 -> vers = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Vers", "Vers", reader)
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		var result: ReqChangeSecurityPwd
		// A value of -9 means AppToken was present, so every parameter is known and the ordinary
		// constructor is enough.
		if (mask0 == -9) {
			result = ReqChangeSecurityPwd(
				newSecPwd ?: throw Util.missingProperty("NewSecPwd", "NewSecPwd", reader), 
				confirmSecPwd ?: throw Util.missingProperty("ConfirmSecPwd", "ConfirmSecPwd", reader), 
				setPwdType ?: throw Util.missingProperty("SetPwdType", "SetPwdType", reader), 
				appToken
			)
		} else {
			var localConstructor: Constructor<ReqChangeSecurityPwd>? = constructorRef
			if (localConstructor == null) {
				localConstructor = ReqChangeSecurityPwd::class.java.getDeclaredConstructor(String::class.java, String::class.java, 
						Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
						Util.DEFAULT_CONSTRUCTOR_MARKER)
				constructorRef = localConstructor
			}
			result = localConstructor.newInstance(
				newSecPwd ?: throw Util.missingProperty("NewSecPwd", "NewSecPwd", reader), 
				confirmSecPwd ?: throw Util.missingProperty("ConfirmSecPwd", "ConfirmSecPwd", reader), 
				setPwdType ?: throw Util.missingProperty("SetPwdType", "SetPwdType", reader), 
				appToken, 
				mask0, 
				null 
			)
		}
		// Absent inherited fields fall back to what the constructed object already holds.
		result.AppName = appName ?: result.AppName
		result.DeviceInfo = deviceInfo ?: result.DeviceInfo
		result.IsSimulator = isSimulator ?: result.IsSimulator
		result.Language = language ?: result.Language
		if (osSet) {
			result.OS = os
		}
		result.OSVersion = osVersion ?: result.OSVersion
		if (sessionIDSet) {
			result.SessionID = sessionID
		}
		result.Timestamp = timestamp ?: result.Timestamp
		result.UUID = uUID ?: result.UUID
		result.Vers = vers ?: result.Vers
		return result
	}

	override fun toJson(writer: JsonWriter, value: ReqChangeSecurityPwd?) {
		JniLib1708582744.cV(this, writer, value, 956)
	}

	override fun toString(): String {
		return JniLib1708582744.cL(this, 957) as String
	}
}
