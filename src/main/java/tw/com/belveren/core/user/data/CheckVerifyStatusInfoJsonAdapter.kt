/*
 * Reads a CheckVerifyStatusInfo from a JSON object by matching each key against a fixed five-name
 * table. It passes the four status values to one nullable Int adapter and Remark to a nullable
 * String adapter, and skips unknown keys. Writing and toString go to JniLib1708582744 calls with
 * numeric arguments.
 */
package tw.com.belveren.core.user.data

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CheckVerifyStatusInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CheckVerifyStatusInfo>() {
    /**
     * selectName returns the position in this list, so the order must match the 0–4 branches
     * below.
     */
    private val options: JsonReader.Options =
      JsonReader.Options.of(
        "NextStep",
        "SecPwdStatus",
        "GraphicLockPwdStatus",
        "AuthIDStatus",
        "Remark",
      )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "NextStep")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "Remark")

    override fun fromJson(reader: JsonReader): CheckVerifyStatusInfo? {
      // Every field starts as null, so a missing key or a JSON null gives null in the result.
      var nextStep: Int? = null
      var secPwdStatus: Int? = null
      var graphicLockPwdStatus: Int? = null
      var authIDStatus: Int? = null
      var remark: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
        // For a name outside the options this returns -1 without consuming it, so the name and its
        // value are both skipped.
        when (reader.selectName(options)) {
            0 -> nextStep = nullableIntAdapter.fromJson(reader)
            1 -> secPwdStatus = nullableIntAdapter.fromJson(reader)
            2 -> graphicLockPwdStatus = nullableIntAdapter.fromJson(reader)
            3 -> authIDStatus = nullableIntAdapter.fromJson(reader)
            4 -> remark = nullableStringAdapter.fromJson(reader)
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
        }
      }
      reader.endObject()
      return CheckVerifyStatusInfo(
          nextStep,
          secPwdStatus,
          graphicLockPwdStatus,
          authIDStatus,
          remark
      )
    }

    override fun toJson(writer: JsonWriter, value: CheckVerifyStatusInfo?) {
      JniLib1708582744.cV(this, writer, value, 4862)
    }

    override fun toString(): String = JniLib1708582744.cL(this,4863) as String
}
