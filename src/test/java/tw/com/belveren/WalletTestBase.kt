/*
 * Shared base for wallet SDK tests. Before each test it installs an in-memory AndroidKeyStore
 * provider, starts a StubServer and calls BelveRenManager.configure. After each test it stops the
 * server and clears Tracker's process-wide uccu. Subclasses get host() for a calling screen and
 * sealLocalKey() to write the encrypted local key into the SDK's system preferences. They also get
 * await, started and dialog, which run the main looper until something appears. DeviceKeyStore
 * registers KeyStore and RSA KeyPairGenerator services under the AndroidKeyStore name, and its
 * Store and Generator share one alias-to-key-pair map.
 */
package tw.com.belveren

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.security.keystore.KeyGenParameterSpec
import androidx.appcompat.app.AppCompatActivity
import com.belveren.trackingsdk.Tracker
import com.belveren.trackingsdk.TrackingURL
import java.net.URI
import java.security.*
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer
import tw.com.belveren.core.R
import tw.com.belveren.core.manager.BelveRenManager

/**
 * The wallet SDK as the host app runs it: the stand-in server up (tracking), BelveRenManager.configure done at start.
 * The device's AndroidKeyStore (which holds the SDK's RSA keys and so guards its preferences) is [DeviceKeyStore].
 */
@RunWith(RobolectricTestRunner::class)
abstract class WalletTestBase {
    /**
     * This is assigned in startWallet before every test.
     */
    lateinit var server: StubServer
    val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startWallet() {
        // The provider must be in place before configure, which generates the device key that
        // sealLocalKey later encrypts with.
        DeviceKeyStore.install()
        // the tracking SDK reads its setting once: a later server takes the port the SDK already uses
        server = StubServer.start(if (System.getProperty("wallet.tracking.url") == null) 0 else URI(TrackingURL.PROD.url).port)
        // "FamilyMark" is the app name the server issues a uccu for, as the tracking test shows.
        BelveRenManager.configure(app, "FamilyMark")
    }

    @After
    fun stopWallet() {
        server.stop()
        // configure's tracking id (uccu) is kept for the process: forget it, as a new process would
        Tracker::class.java.getDeclaredField("mUccu").apply { isAccessible = true }.setLong(null, -1)
    }

    /**
     * The SDK's local key as a set-up device holds it, sealed with the device key configure made: configure's own
     * write of it (AppKeyInfoJsonAdapter.toJson) is native, so without this every SDK preference read fails.
     */
    fun sealLocalKey() {
        // The key is 32 characters. The iv is 24 base64 characters, which decode to 16 bytes.
        val json = """{"key":"${"k".repeat(32)}","iv":"${"i".repeat(22)}=="}"""
        tw.com.belveren.core.prefs.PrefsUtil.getSystemFile(app).edit().putString(
            "KEY_001_001", tw.com.belveren.core.security.SecurityUtil.encryptRsa(tw.com.belveren.core.security.KeyStoreKey.getMobileKey(), json.toByteArray())).commit()
    }

    /** The host app's screen the wallet is called from, in the SDK's theme. */
    fun host(): AppCompatActivity =
        Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.belveren_sdk_theme) }.setup().get()

    /** Runs the main looper, its clock following the real one, until the condition holds. */
    fun await(what: String, millis: Long = 10000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (true) {
            // Each round advances the looper clock 20 ms and sleeps 10 ms of real time.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            if (condition()) return
            // The deadline is checked after the condition, so a condition that turns true on the
            // last round still passes. fail throws, which ends the loop.
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(10)
        }
    }

    /** The next screen the app opened, which must be of that type. */
    fun started(type: Class<out Activity>): Intent {
        var intent: Intent? = null
        // Each round pops one started intent. Intents of other types that arrive first are
        // consumed and dropped; if A opened before LaunchSdkActivity, A is discarded.
        await("${type.simpleName} to open") { intent = shadowOf(app).nextStartedActivity; intent?.component?.className == type.name }
        // await returns only after intent matched the type, so it is non-null here.
        return intent!!
    }

    fun dialog(): Dialog {
        // A dialog shown earlier that is still showing also satisfies this.
        await("a dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog()
    }

    /** A device's AndroidKeyStore: RSA key pairs generated under an alias and kept for the test. */
    class DeviceKeyStore : Provider("AndroidKeyStore", "1.0", "device key store stand-in") {
        /**
         * This map holds the key pairs by alias. Store and Generator reach it through keys, which
         * reads it from whichever instance is currently installed.
         */
        val pairs = HashMap<String, KeyPair>()

        init {
            // The JCA creates Store and Generator by reflection from these class names, using
            // their public no-argument constructors.
            put("KeyStore.AndroidKeyStore", Store::class.java.name)
            put("KeyPairGenerator.RSA", Generator::class.java.name)
        }

        companion object {
            fun install() {
                // Security.addProvider ignores a name that is already installed, so removing first
                // gives each test a fresh provider and an empty map.
                Security.removeProvider("AndroidKeyStore")
                Security.addProvider(DeviceKeyStore())
            }
            /**
             * The cast throws if something else has taken the AndroidKeyStore name since
             * install().
             */
            val keys get() = (Security.getProvider("AndroidKeyStore") as DeviceKeyStore).pairs
        }

        /**
         * This certificate only carries the public key. getEncoded returns the key's encoding, and
         * verify never throws.
         */
        class Cert(private val key: PublicKey) : Certificate("X.509") {
            override fun getEncoded() = key.encoded
            override fun verify(key: PublicKey) = Unit
            override fun verify(key: PublicKey, sigProvider: String) = Unit
            override fun toString() = "Cert($key)"
            override fun getPublicKey() = key
        }

        class Store : KeyStoreSpi() {
            /**
             * The password is ignored, and an unknown alias gives null.
             */
            override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]?.private
            override fun engineGetCertificateChain(alias: String) = engineGetCertificate(alias)?.let { arrayOf(it) }
            override fun engineGetCertificate(alias: String): Certificate? = keys[alias]?.let { Cert(it.public) }
            /**
             * The creation date reported is always the current time.
             */
            override fun engineGetCreationDate(alias: String) = Date()
            override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) =
                throw KeyStoreException("keys are generated")
            override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw KeyStoreException("keys are generated")
            override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw KeyStoreException("keys are generated")
            /**
             * Deleting an unknown alias does nothing.
             */
            override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
            /**
             * The aliases are copied into a list, so later changes to the map do not affect an
             * enumeration already handed out.
             */
            override fun engineAliases(): Enumeration<String> = java.util.Collections.enumeration(keys.keys.toList())
            override fun engineContainsAlias(alias: String) = alias in keys
            override fun engineSize() = keys.size
            override fun engineIsKeyEntry(alias: String) = alias in keys
            override fun engineIsCertificateEntry(alias: String) = false
            /**
             * A certificate is matched to its alias by equality of public keys.
             */
            override fun engineGetCertificateAlias(cert: Certificate): String? = keys.entries.firstOrNull { it.value.public == cert.publicKey }?.key
            override fun engineStore(stream: java.io.OutputStream?, password: CharArray?) = Unit
            /**
             * Nothing is persisted or read back, so every load sees the current in-memory map.
             */
            override fun engineLoad(stream: java.io.InputStream?, password: CharArray?) = Unit
        }

        class Generator : KeyPairGeneratorSpi() {
            private lateinit var spec: KeyGenParameterSpec
            /**
             * Only the spec form is accepted, because the alias comes from the spec.
             */
            override fun initialize(keysize: Int, random: SecureRandom?) = throw InvalidParameterException("a KeyGenParameterSpec is needed")
            /**
             * Any other parameter type fails the cast with ClassCastException.
             */
            override fun initialize(params: AlgorithmParameterSpec, random: SecureRandom?) { spec = params as KeyGenParameterSpec }
            /**
             * addProvider placed this provider last, so getInstance("RSA") resolves to an earlier
             * provider rather than back to Generator.
             */
            override fun generateKeyPair(): KeyPair = KeyPairGenerator.getInstance("RSA").run {
                // A spec without a key size reports a non-positive value, so 2048 bits is used.
                initialize(spec.keySize.takeIf { it > 0 } ?: 2048)
                generateKeyPair()
            }.also { keys[spec.keystoreAlias] = it }
        }
    }
}
