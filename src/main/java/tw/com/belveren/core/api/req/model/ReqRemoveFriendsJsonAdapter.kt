/*
 * Reads a JSON object into a ReqRemoveFriends for Moshi. Each key found by selectName is decoded
 * by the matching long, int or string delegate and kept in a local. After endObject, FriendMID
 * goes to the constructor, and the other values are copied onto the BaseRequest properties. OS and
 * SessionID use presence flags because they may be null. toJson handles the opposite direction.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqRemoveFriendsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReqRemoveFriends>() {
  /**
   * Positions here are the branch numbers in fromJson (0 is FriendMID, 7 is SessionID); the names
   * and the branches must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("FriendMID", "AppName",
      "DeviceInfo", "IsSimulator", "Language", "OS", "OSVersion", "SessionID", "Timestamp", "UUID",
      "Vers")

  /**
   * Backed by primitive long, so a JSON null for FriendMID comes back as null and is turned into
   * an error in fromJson.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "FriendMID")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "AppName")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "IsSimulator")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "OS")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "SessionID")

  override fun toString(): String = JniLib1708582744.cL(this, 1242) as String

  override fun fromJson(reader: JsonReader): ReqRemoveFriends {
    var friendMID: Long? = null
    var appName: String? = null
    var deviceInfo: String? = null
    var isSimulator: Int? = null
    var language: String? = null
    var os: Int? = null
    // This flag separates "key sent as null" from "key not sent", because os alone is null in both
    // cases.
    var isOSSet = false
    var osVersion: String? = null
    var sessionID: String? = null
    var isSessionIDSet = false
    var timestamp: String? = null
    var uuid: String? = null
    var vers: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // FriendMID must be a non-null number; for {"FriendMID":null} this throws a
          // JsonDataException naming the field and path.
          friendMID = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("FriendMID",
              "FriendMID", reader)
        }
        1 -> {
          appName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("AppName", "AppName",
              reader)
        }
        2 -> {
          deviceInfo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("DeviceInfo",
              "DeviceInfo", reader)
        }
        3 -> {
          isSimulator = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("IsSimulator",
              "IsSimulator", reader)
        }
        4 -> {
          language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Language",
              "Language", reader)
        }
        5 -> {
          // The nullable adapter lets an explicit null through, so the result's OS can be reset to
          // null, not only to a number.
          os = nullableIntAdapter.fromJson(reader)
          isOSSet = true
        }
        6 -> {
          osVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("OSVersion",
              "OSVersion", reader)
        }
        7 -> {
          sessionID = nullableStringAdapter.fromJson(reader)
          isSessionIDSet = true
        }
        8 -> {
          timestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Timestamp",
              "Timestamp", reader)
        }
        9 -> {
          uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("UUID",
              "UUID", reader)
        }
        10 -> {
          vers = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Vers",
              "Vers", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The key is consumed before its value, so an unknown field with a nested object is
          // skipped whole and parsing stays aligned.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The request cannot exist without FriendMID: a body lacking that key fails here with a
    // JsonDataException for the missing property.
    return ReqRemoveFriends(
        friendMID ?: throw Util.missingProperty("FriendMID", "FriendMID", reader)
    ).also {
      // Each non-null decoded value replaces the constructor's default; an absent key leaves the
      // default as it was.
      it.AppName = appName ?: it.AppName
      it.DeviceInfo = deviceInfo ?: it.DeviceInfo
      it.IsSimulator = isSimulator ?: it.IsSimulator
      it.Language = language ?: it.Language
      if (isOSSet) {
        it.OS = os
      }
      it.OSVersion = osVersion ?: it.OSVersion
      if (isSessionIDSet) {
        // SessionID is assigned only when its key appeared, so a missing SessionID keeps the
        // default, while a JSON null clears it.
        it.SessionID = sessionID
      }
      it.Timestamp = timestamp ?: it.Timestamp
      it.UUID = uuid ?: it.UUID
      it.Vers = vers ?: it.Vers
    }
  }

  override fun toJson(writer: JsonWriter, value_: ReqRemoveFriends?) {
    JniLib1708582744.cV(this, writer, value_, 1241)
  }
}
