/*
 * Protects the request key info and checks response signatures with the server's RSA public key.
 * The key is read from prefs on each call, so a newly stored key takes effect on the next request.
 * encodeKeyInfo serializes the KeyInfo to JSON with Moshi and encrypts it under RSA_2048. verify
 * checks a signature over the raw response bytes.
 */
package tw.com.belveren.core.security.api.key

import java.io.IOException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import tw.com.belveren.core.api.header.model.KeyInfo
import tw.com.belveren.core.prefs.PrefsDataSource
import tw.com.belveren.core.security.RsaKeySpec
import tw.com.belveren.core.security.SecurityUtil
import tw.com.belveren.core.security.api.EncodeKeyInfoI
import tw.com.belveren.core.security.api.VerifyResponseI
import tw.com.belveren.core.util.StringUtil
import tw.com.belveren.core.util.json.JsonUtil
import tw.com.belveren.core.util.log.LogUtil
import tw.com.belveren.core.util.log.Logger

class ServerRsa(
    private val prefs: PrefsDataSource
) : EncodeKeyInfoI, VerifyResponseI {

    companion object {
        private val KEY_SPEC = RsaKeySpec.RSA_2048
    }
    private val logger = Logger(LogUtil.genTag(this), false)

    private val TAG = javaClass.simpleName

    @Throws(
        IOException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        InvalidKeySpecException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    override fun encodeKeyInfo(keyInfo: KeyInfo): String {
        // Moshi's adapter gives the JSON form of the KeyInfo, which is the plain text that gets
        // encrypted.
        val json = JsonUtil.newMoshi().adapter(KeyInfo::class.java).toJson(keyInfo)
        val pubKey = prefs.getExchangeServerPublicKey()

        logger.prettyLines("Server Public Key= $pubKey")

        // The JSON is turned into bytes with StringUtil, and encryptBlockRsa returns the
        // ciphertext as a string ready for a header.
        return SecurityUtil.encryptBlockRsa(
            pubKey,
            KEY_SPEC,
            StringUtil.toByteArray(json)
        )
    }

    //check sign of response
    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        SignatureException::class,
        InvalidKeySpecException::class
    )
    override fun verify(text: ByteArray, sign: String): Boolean {
        val pubKey = prefs.getExchangeServerPublicKey()
        // Returns the signature check result directly. Key or signature format errors surface as
        // the declared exceptions, not as false.
        return SecurityUtil.verifyRsaSignature(pubKey, text, sign)
    }

}
