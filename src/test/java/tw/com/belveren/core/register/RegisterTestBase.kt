package tw.com.belveren.core.register

import android.app.Activity
import android.content.Intent
import android.security.keystore.KeyGenParameterSpec
import com.belveren.trackingsdk.Tracker
import com.belveren.trackingsdk.TrackingURL
import java.net.URI
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyPairGeneratorSpi
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer
import tw.com.belveren.core.R
import tw.com.belveren.core.manager.BelveRenManager
import tw.com.belveren.core.security.KeyStoreKey
import tw.com.belveren.core.security.SecurityUtil

/**
 * The wallet as the host app starts it: configure at start (its tracking call reaches the stand-in server), the device's
 * key store ([Keys]) and the SDK's local key as a set-up device holds it. Configure makes the mobile key, but the local
 * key it stores is written by AppKeyInfoJsonAdapter.toJson, a native body (nothing here), so the test stores one.
 */
@RunWith(RobolectricTestRunner::class)
abstract class RegisterTestBase {
    lateinit var server: StubServer
    val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startWallet() {
        Keys.pairs.clear()
        Security.removeProvider("AndroidKeyStore")
        Security.insertProviderAt(Keys(), 1)
        // the tracking SDK reads its setting once: a later server takes the port the SDK already uses
        server = StubServer.start(if (System.getProperty("wallet.tracking.url") == null) 0 else URI(TrackingURL.PROD.url).port)
        BelveRenManager.configure(app, "FamilyMart")
        val json = """{"key":"${"k".repeat(32)}","iv":"${"i".repeat(22)}=="}"""
        app.getSharedPreferences("pp_sdk_001", 0).edit()
            .putString("KEY_001_001", SecurityUtil.encryptRsa(KeyStoreKey.getMobileKey(), json.toByteArray())).commit()
    }

    @After
    fun stopWallet() {
        server.stop()
        // configure's tracking id (uccu) is kept for the process: forget it, as a new process would
        Tracker::class.java.getDeclaredField("mUccu").apply { isAccessible = true }.setLong(null, -1)
    }

    /** The host app's screen the wallet is called from. */
    fun host(): Activity = Robolectric.buildActivity(Activity::class.java).also { it.get().setTheme(R.style.belveren_sdk_theme) }.setup().get()

    fun await(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (true) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            if (condition()) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(10)
        }
    }

    /** The next screen the app opened, which must be of that type. */
    fun started(type: Class<out Activity>): Intent {
        var intent: Intent? = null
        await("${type.simpleName} to open") { intent = shadowOf(app).nextStartedActivity; intent?.component?.className == type.name }
        return intent!!
    }

    /** The job ends in [frame] (a class and method: where a native body's neutral answer fails), thrown or uncaught. */
    fun stopsAt(frame: String, job: () -> Unit) {
        val caught = ArrayList<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> caught += e }
        try {
            job()
            await("$frame to be reached") { caught.isNotEmpty() }
        } catch (e: Throwable) {
            caught += e
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        val frames = caught.asSequence().flatMap { generateSequence(it) { e -> e.cause } }.flatMap { it.stackTrace.asSequence() }
        assertTrue("$caught", frames.any { "${it.className}.${it.methodName}" == frame })
    }

    /** The device's AndroidKeyStore: RSA key pairs made by the JDK, kept under their alias for the test. */
    class Keys : Provider("AndroidKeyStore", "1.0", "device key store stand-in") {
        init {
            put("KeyStore.AndroidKeyStore", Store::class.java.name)
            put("KeyPairGenerator.RSA", Generator::class.java.name)
        }

        companion object {
            val pairs = HashMap<String, KeyPair>()
        }

        class Cert(private val key: PublicKey) : Certificate("X.509") {
            override fun getEncoded(): ByteArray = key.encoded
            override fun verify(key: PublicKey) = Unit
            override fun verify(key: PublicKey, sigProvider: String) = Unit
            override fun toString() = "Cert($key)"
            override fun getPublicKey() = key
        }

        class Store : KeyStoreSpi() {
            override fun engineGetKey(alias: String, password: CharArray?): Key? = pairs[alias]?.private
            override fun engineGetCertificate(alias: String): Certificate? = pairs[alias]?.let { Cert(it.public) }
            override fun engineGetCertificateChain(alias: String) = engineGetCertificate(alias)?.let { arrayOf(it) }
            override fun engineContainsAlias(alias: String) = alias in pairs
            override fun engineDeleteEntry(alias: String) { pairs.remove(alias) }
            override fun engineAliases() = Collections.enumeration(pairs.keys.toList())
            override fun engineSize() = pairs.size
            override fun engineIsKeyEntry(alias: String) = alias in pairs
            override fun engineIsCertificateEntry(alias: String) = false
            override fun engineGetCertificateAlias(cert: Certificate): String? = null
            override fun engineGetCreationDate(alias: String) = Date()
            override fun engineLoad(stream: java.io.InputStream?, password: CharArray?) = Unit
            override fun engineStore(stream: java.io.OutputStream?, password: CharArray?) = Unit
            override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
            override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
            override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        }

        class Generator : KeyPairGeneratorSpi() {
            private lateinit var spec: KeyGenParameterSpec
            override fun initialize(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException()
            override fun initialize(params: AlgorithmParameterSpec, random: SecureRandom?) { spec = params as KeyGenParameterSpec }
            override fun generateKeyPair(): KeyPair = KeyPairGenerator.getInstance("RSA", "SunRsaSign")
                .apply { initialize(spec.keySize) }.generateKeyPair().also { pairs[spec.keystoreAlias] = it }
        }
    }
}
