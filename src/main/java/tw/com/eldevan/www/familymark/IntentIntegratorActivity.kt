/*
 * The scanner is started only on a fresh create, so recreating the activity, for example on
 * rotation, does not open a second scan.
 */
package tw.com.eldevan.www.familymark

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.google.zxing.integration.android.IntentIntegrator

/**
 * Opens the ZXing barcode scanner at once and hands its result back to the caller as the
 * "CONTENTS" extra with result code 100 (what WebViewActivity's scan reads), or cancels when
 * nothing was scanned.
 */
class IntentIntegratorActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) IntentIntegrator(this).setBeepEnabled(false).initiateScan()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that do not belong to the integrator's request return without finishing, so this
        // screen stays open.
        val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data) ?: return
        // Any scanned content, even empty, is passed back; only a null result cancels.
        if (result.contents != null) setResult(100, Intent().putExtra("CONTENTS", result.contents))
        else setResult(RESULT_CANCELED)
        finish()
    }
}
