/*
 * Supplies certificate path strings by calling JniLib1708582744.cL with this companion and a fixed
 * integer for each lookup, so no path text sits in Kotlin fields. Each property getter makes the
 * call again on every access.
 */
package tw.com.belveren.core.config

import com.appGuard.andJni.JniLib1708582744

/**
 * 憑證設定
 */
internal class CertificateConfig {

    companion object {

        /**
         * 連線至 LanriFen 憑證路徑-1
         */
        private val lanrifenCertificatePath1String: String
            get() = JniLib1708582744.cL(this, 1852) as String

        /**
         * 連線至 LanriFen 憑證路徑-2
         */
        private val lanrifenCertificatePath2String: String
            get() = JniLib1708582744.cL(this, 1853) as String

        /**
         * 連線至 SDKAPI 憑證路徑(Prod)
         */
        private val belveRenCertificateProdString: String
            get() = JniLib1708582744.cL(this, 1854) as String

        /**
         * 連線至 SDKAPI 憑證路徑
         */
        private val belveRenCertificateString: String
            get() = JniLib1708582744.cL(this, 1855) as String

        // Resolved in native code
        @Suppress("UNCHECKED_CAST")
        fun getCertificates(env: Int): Array<String> {
            // env is passed on together with a fixed integer, and the returned object is cast to
            // Array<String>, with no check of its contents in this code.
            return JniLib1708582744.cL(this, env, 1851) as Array<String>
        }
    }
}
