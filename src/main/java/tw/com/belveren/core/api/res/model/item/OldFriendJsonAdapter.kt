/*
 * Reads a JSON object into an OldFriend by matching each member name against a fixed table. Each
 * value goes through one of four shared delegate adapters into a nullable local, and the object is
 * built only after the closing brace. Required fields are checked twice: a JSON null fails as soon
 * as it is read, and an absent member fails only at construction. Writing and toString are handed
 * to JniLib1708582744.
 */
package tw.com.belveren.core.api.res.model.item

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads OldFriend objects. FriendMID, FriendBelveRenAccount, FriendCName and FriendNickName are
 * required; the other five become null when absent or null.
 */
class OldFriendJsonAdapter(moshi: Moshi) : JsonAdapter<OldFriend>() {
  /**
   * The order of these names sets the indices matched in fromJson, so inserting or reordering a
   * name means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("FriendMID", "FriendBelveRenAccount",
      "FriendProPic", "FriendCName", "FriendNickName", "FriendStatus", "CellPhone", "IsFriend",
      "IsDelFriend")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "FriendMID")

  /**
   * One adapter serves all three required strings: FriendBelveRenAccount, FriendCName and
   * FriendNickName.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "FriendBelveRenAccount")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "FriendProPic")

  /**
   * The boxed Int type lets one adapter serve FriendStatus, IsFriend and IsDelFriend, and each of
   * them may stay null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "FriendStatus")

  override fun fromJson(reader: JsonReader): OldFriend {
    // Every local starts null so an absent member can be told apart from one that was read; a
    // repeated member simply overwrites, so the last value wins.
    var friendMID: Long? = null
    var friendBelveRenAccount: String? = null
    var friendProPic: String? = null
    var friendCName: String? = null
    var friendNickName: String? = null
    var friendStatus: Int? = null
    var cellPhone: String? = null
    var isFriend: Int? = null
    var isDelFriend: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the name's index in options, or -1 for any other name; for example,
      // "CellPhone" gives 6.
      when (reader.selectName(options)) {
        // A JSON null for a required field throws here and names the property.
        0 -> friendMID = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("FriendMID",
            "FriendMID", reader)
        1 -> friendBelveRenAccount = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("FriendBelveRenAccount", "FriendBelveRenAccount", reader)
        2 -> friendProPic = nullableStringAdapter.fromJson(reader)
        3 -> friendCName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("FriendCName",
            "FriendCName", reader)
        4 -> friendNickName = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("FriendNickName", "FriendNickName", reader)
        5 -> friendStatus = nullableIntAdapter.fromJson(reader)
        6 -> cellPhone = nullableStringAdapter.fromJson(reader)
        7 -> isFriend = nullableIntAdapter.fromJson(reader)
        8 -> isDelFriend = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unmatched name is not consumed by selectName, so both the name and its value are
          // skipped to keep the reader aligned.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required field that never appeared fails here with missingProperty; an object with only
    // the four required members yields five nulls.
    return OldFriend(
        friendMID ?: throw Util.missingProperty("FriendMID", "FriendMID", reader),
        friendBelveRenAccount ?: throw Util.missingProperty("FriendBelveRenAccount",
            "FriendBelveRenAccount", reader),
        friendProPic,
        friendCName ?: throw Util.missingProperty("FriendCName", "FriendCName", reader),
        friendNickName ?: throw Util.missingProperty("FriendNickName", "FriendNickName", reader),
        friendStatus,
        cellPhone,
        isFriend,
        isDelFriend
    )
  }

  override fun toJson(writer: JsonWriter, value_: OldFriend?) {
    // Writing is delegated to cV with this adapter, the writer, the value and the constant 1762.
    return JniLib1708582744.cV(this, writer, value_, 1762)
  }

  /**
   * The delegated result is cast to String, so any other return type throws ClassCastException.
   */
  override fun toString(): String = JniLib1708582744.cL(this, 1763) as String
}
