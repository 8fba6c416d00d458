/*
 * Parses, checks and compares app-token JWTs with JJWT, using Moshi to read their JSON. Every
 * check ends in parserAppTokenJWT, which returns null on any failure. The NotVerify variants first
 * rebuild the token from the fixed header constant and element 2 of RegExpUtil.groupJWT, so the
 * token's own header is discarded. compareAppTokenJWT builds on these to match the ThirdPartyMID
 * claim of two tokens.
 */
package tw.com.belveren.core.util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types

import io.jsonwebtoken.Claims
import io.jsonwebtoken.Header
import io.jsonwebtoken.Jwt
import io.jsonwebtoken.Jwts
import io.jsonwebtoken.io.AbstractDeserializer
import java.io.Reader

import tw.com.belveren.core.util.json.JsonUtil
import tw.com.belveren.core.util.log.LogUtil
import tw.com.belveren.core.util.log.Logger

class JJwtUtil {

    companion object {

        private val logger = Logger(LogUtil.genTag(JJwtUtil))

        /**
         * JWT Header
         */
        private const val JWT_HEADER_ALG_NONE = "eyJ0eXAiOiJKV1QiLCJhbGciOiJub25lIn0"

        /**
         * 將 JWT 的 JSON 內容解析成 Map。
         */
        private fun byteArrayToMap(byteArray: ByteArray): MutableMap<String, Any>? {
            // A new Moshi and adapter are built on every call. A JSON null literal yields null,
            // and malformed JSON throws.
            val moshi = JsonUtil.newMoshi()
            val adapter: JsonAdapter<MutableMap<String, Any>> = moshi.adapter(
                Types.newParameterizedType(
                    MutableMap::class.java,
                    String::class.java,
                    Any::class.java,
                )
            )
            return adapter.fromJson(
                String(byteArray, Charsets.UTF_8)
            )
        }

        /**
         * 轉成對應字眼的[fun checkAppTokenJWT]輔助方法。
         */
        fun checkAppTokenJWT(jwt: String, isVerify: Boolean): Boolean {
            // true sends the token as-is; false swaps in the fixed header first.
            return if (isVerify) {
                checkAppTokenJWT(jwt)
            } else {
                checkAppTokenJWTNotVerify(jwt)
            }
        }

        /**
         * 檢驗 JWT 是否符合預期。
         */
        fun checkAppTokenJWTNotVerify(jwt: String): Boolean {
            // A null from groupJWT gives false. The rebuilt token joins the constant header and
            // element 2 with a dot.
            return RegExpUtil.groupJWT(jwt)?.let {
                val modifiedToken = "${JWT_HEADER_ALG_NONE}.${it[2]}"
                parserAppTokenJWT(modifiedToken) != null
            } ?: false
        }

        /**
         * 檢驗 JWT 是否符合預期。
         */
        fun checkAppTokenJWT(jwt: String): Boolean {
            // The token is parsed unchanged, so one that is signed is rejected by
            // parseUnsecuredClaims and gives false.
            return parserAppTokenJWT(jwt) != null
        }

        /**
         * 轉成對應字眼的[fun parserAppTokenJWTNotVerify]輔助方法。
         */
        fun parserAppTokenJWTNotVerify(jwt: String): Jwt<Header, Claims>? {
            // Same header swap as checkAppTokenJWTNotVerify, but returns the parsed Jwt, or null.
            return RegExpUtil.groupJWT(jwt)?.let {
                val modifiedToken = "${JWT_HEADER_ALG_NONE}.${it[2]}"
                parserAppTokenJWT(modifiedToken)
            }
        }

        /**
         * 以 JJWT 解析未簽章的 JWT，失敗時回傳null。
         * 可用 jwt.body 取得資訊。
         */
        fun parserAppTokenJWT(jwt: String): Jwt<Header, Claims>? {
            // Header and payload JSON both go through byteArrayToMap, and a JSON null becomes an
            // empty map. Any exception from building or parsing is logged and gives null.
            return try {
                // JJWT 0.12 form: unsigned ("alg": "none") tokens must be allowed explicitly.
                val jwtParser = Jwts.parser()
                    .unsecured()
                    .json(object : AbstractDeserializer<Map<String, *>>() {
                        // The reader text is encoded to UTF-8 bytes and decoded back as UTF-8 by
                        // byteArrayToMap.
                        override fun doDeserialize(reader: Reader): Map<String, *> =
                            byteArrayToMap(reader.readText().toByteArray()) ?: emptyMap<String, Any>()
                    })
                    .build()

                jwtParser.parseUnsecuredClaims(jwt)
            } catch (e: Exception) {
                logger.exceptionLog(e)
                null
            }
        }

        /**
         * 比較新舊 AppToken 的 ThirdPartyMID 是否相同。
         */
        fun compareAppTokenJWT(
            newAppToken: String,
            oldAppToken: String,
        ): Boolean {
            // Both tokens must pass the header-swapped check first, so parsing them again below is
            // non-null for the same input. The !! depends on that order.
            return if (checkAppTokenJWTNotVerify(newAppToken) && checkAppTokenJWTNotVerify(
                    oldAppToken
                )
            ) {
                val newId = getFieldValue(
                    parserAppTokenJWTNotVerify(
                        newAppToken
                    )!!.body["ThirdPartyMID"]
                )
                val oldId = getFieldValue(
                    parserAppTokenJWTNotVerify(
                        oldAppToken
                    )!!.body["ThirdPartyMID"]
                )
                // Both claims must be non-null strings, and then they are compared with ==. For
                // example, "A1" and "A1" give true, while a missing claim on either side gives
                // false.
                newId != null && oldId != null && newId == oldId
            } else {
                false
            }
        }

        /**
         * Only a String passes. Moshi reads JSON numbers as Double, so a numeric claim such as 123
         * gives null.
         */
        private fun getFieldValue(value: Any?): String? {
            var result: String? = null
            value?.let {
                if (it is String) {
                    result = it
                }
            }
            return result
        }

        /**
         * 生成只含 typ 標頭、未簽章的 JWT。
         */
        fun createAppTokenJWT(): String {
            // Only the typ header is set. No claims or signing key are added before compact().
            return Jwts.builder()
                .setHeaderParam("typ", "JWT")
                .compact()
        }
    }
}
