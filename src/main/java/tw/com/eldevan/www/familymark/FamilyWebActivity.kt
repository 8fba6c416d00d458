/*
 * Shows a web page in the activity's WebView, optionally behind a login step. onCreate reads the
 * title, URL and ENCRYPT_TYPE extras. With type -1, which is also the default when the extra is
 * absent, it loads an http address directly or passes any other address to an ACTION_VIEW intent.
 * For other types it saves the detail type, SRC and SECRET_KEY extras in fields and starts
 * LoginActivity. onActivityResult then builds the final URL from those fields and loads it, or
 * closes the activity if login did not succeed.
 */
package tw.com.eldevan.www.familymark

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import tw.com.eldevan.www.familymark.base.WebViewActivity
import tw.com.eldevan.www.familymark.login.LoginActivity
import tw.com.eldevan.www.familymark.util.FamilyUrl
import tw.com.eldevan.www.familymark.util.User
import tw.com.eldevan.www.familymark.util.Utils

/**
 * 網頁搭配登入功能之Activity
 *
 * TITLE : 頁面Title
 * URL : 網頁之網址
 * ENCRYPT_TYPE : 是否有Encrypt的功課要做
 *      -1 : 不需要參數加密
 *      0 : 網址加密
 *      1 : Type加密
 * SRC : 加密後的新聞Url
 * DETAIL_TYPE : 新聞類別
 *      5 : 特殊的新聞類別
 * 登入後，會回到這page
 *
 * SECRET_KEY : 加密後的Key碼
 *
 * */
class FamilyWebActivity : WebViewActivity() {

    /**
     * DETAIL_TYPE is read as an Int when ENCRYPT_TYPE is 0 and as a String when it is 1, so
     * callers must store the type that matches the encrypt type they choose.
     */
    companion object {
        const val EXTRA_KEY_TITLE = "TITLE"      // 網頁Title
        const val EXTRA_KEY_URL = "URL"          // 網頁之網址
        const val EXTRA_KEY_ENCRYPT_TYPE = "ENCRYPT_TYPE"   // 是否有Encrypt的功課要做
        const val EXTRA_VALUE_ENCRYPT_TYPE_URL = 0      // 網址加密
        const val EXTRA_VALUE_ENCRYPT_TYPE_NEWS = 1      // Type加密
        const val EXTRA_KEY_DETAIL_TYPE = "DETAIL_TYPE" // 新聞類別
        const val EXTRA_KEY_SRC = "SRC"              // 加密後的新聞Url
        const val EXTRA_KEY_SECRET_KEY = "SECRET_KEY"      // 加密後的Key碼
    }

    /**
     * Stays 0 unless ENCRYPT_TYPE is 0; then it holds DETAIL_TYPE, or -1 when that extra is
     * missing.
     */
    private var mUrlType: Int = 0
    private lateinit var mUrl: String       // 網址
    private var mEncryptType: Int = 0   // -1 : 不需要參數加密, 0 : 網址加密, 1 : Type加密
    // 會將URL, src, secret_key分開，再到activity加成網址
    private var mSRC: String = ""
    /**
     * Both stay empty unless the detail type is 5 under URL encryption or "SpecialPopup" under
     * type encryption, and are then passed to FamilyUrl.getSpecialUrl.
     */
    private var mSecret_key: String = ""
    // news 的type為啥
    private lateinit var mNewsType: String


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(intent.getStringExtra(EXTRA_KEY_TITLE) ?: "")

        enableBack()

        mUrl = intent.getStringExtra(EXTRA_KEY_URL) ?: ""
        mEncryptType = intent.getIntExtra(EXTRA_KEY_ENCRYPT_TYPE, -1)

        // 根據加密的類型，取得加密後的網址
        when (mEncryptType) {
            EXTRA_VALUE_ENCRYPT_TYPE_URL -> {
                // Intent中取到網址加密的類型
                mUrlType = intent.getIntExtra(EXTRA_KEY_DETAIL_TYPE, -1)

                if (mUrlType == 5) {
                    // 新聞類別 : 特殊的 (UrlType = 5)

                    // 加密後的新聞Url
                    mSRC = intent.getStringExtra(EXTRA_KEY_SRC) ?: ""
                    mSecret_key = intent.getStringExtra(EXTRA_KEY_SECRET_KEY) ?: ""
                }
            }
            // mNewsType is assigned only in this branch, and onActivityResult reads it only when
            // mEncryptType is 1.
            EXTRA_VALUE_ENCRYPT_TYPE_NEWS -> {
                // Intent中取到新聞類別
                mNewsType = intent.getStringExtra(EXTRA_KEY_DETAIL_TYPE) ?: ""

                if (mNewsType.equals("SpecialPopup", ignoreCase = true)) {
                    // 新聞類別 : SpecialPopup

                    // 加密後的新聞Url
                    mSRC = intent.getStringExtra(EXTRA_KEY_SRC) ?: ""
                    mSecret_key = intent.getStringExtra(EXTRA_KEY_SECRET_KEY) ?: ""
                }
            }
        }

        // 有加密則需要先登入
        if (mEncryptType != -1) {
            // Any encrypt type other than -1 requires login first, including values other than 0
            // and 1, which later resolve to an empty URL.
            startActivityForResult(Intent(this, LoginActivity::class.java), REQUEST_CODE_LOGIN)
        } else {
            if (mUrl.startsWith("http")) {
                val webView = findViewById<WebView>(R.id.webView)
                webView.loadUrl(mUrl)
            } else {
                try {
                    // An exception from this launch is caught, and the activity stays open without
                    // loading a page.
                    Utils.startActivity(this, Intent(Intent.ACTION_VIEW, Uri.parse(mUrl)))
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Login must return RESULT_CODE_LOGIN for this request code; cancelling or any other
        // result closes the activity.
        if (requestCode == REQUEST_CODE_LOGIN && resultCode == LoginActivity.RESULT_CODE_LOGIN) {
            // Example: ENCRYPT_TYPE 1 with DETAIL_TYPE "popup" loads URL with every "[MEMBERID]"
            // replaced by the member barcode. ENCRYPT_TYPE 0 with DETAIL_TYPE 2 loads
            // FamilyUrl.getPointUrl(URL). Unmatched types give "".
            val url: String? = when (mEncryptType) {
                // 加密URL，需要參數加密
                EXTRA_VALUE_ENCRYPT_TYPE_URL -> {
                    // 新聞類別
                    when (mUrlType) {
                        // 新聞類別 : POINT 網址加密
                        2 -> {
                            FamilyUrl.getPointUrl(mUrl)
                        }
                        // SourceKey 網址
                        3 -> {
                            FamilyUrl.getSourceKeyUrl(mUrl)
                        }
                        // 新聞類別 : Special 網址加密(Encrypt)
                        5 -> {
                            FamilyUrl.getSpecialUrl(mUrl, mSRC, mSecret_key)
                        }
                        else -> {
                            ""
                        }
                    }
                }
                // Type加密
                EXTRA_VALUE_ENCRYPT_TYPE_NEWS -> {
                    when {
                        // 以會員條碼取代[MEMBERID]
                        mNewsType.equals("Popup", ignoreCase = true) -> mUrl.replace("[MEMBERID]", User.getBarcode())
                        // 需要加密
                        mNewsType.equals("SpecialPopup", ignoreCase = true) -> FamilyUrl.getSpecialUrl(mUrl, mSRC, mSecret_key)
                        else -> ""
                    }
                }
                // 不需要
                else -> {
                    ""
                }
            }

            val webView = findViewById<WebView>(R.id.webView)
            webView.loadUrl(url ?: "")
        } else {
            finish()
        }
    }
}
