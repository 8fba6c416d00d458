/*
 * Hosts a FamilyWebView and links page navigation to native actions. It loads the base link,
 * transaction info and connection type that newInstance stores in the arguments. The WebViewClient
 * intercepts scan URLs: it records the feature in the shared companion field and opens
 * BarcodeScanningActivity. It also intercepts login-needed URLs and notifies the ReLoginListener.
 * onActivityResult then sends the barcode back through the web view based on the recorded feature,
 * or goes back in history in any other case.
 */
package com.cysario.familyCamSDK

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.Fragment

import com.cysario.familyCamSDK.scan.BarcodeScanningActivity

class FamilyCamWebFragment : Fragment()  {

    companion object {

        const val TRANSINFO = "transInfo"
        const val BASE_LINK = "base_link"
        const val TYPE = "type"
        /**
         * Checked in onActivityResult so that only results coming back from the scanner are
         * handled.
         */
        const val REQUEST_CODE = 0xc0de

        val TAG = "FamilyCamWebFragment"

        // feature requested by the page that opened the scanner
        var featureType = FeatureType.BOOKKEEPING

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         */
        @JvmStatic
        fun newInstance(baseLink: String, transInfo: String, type: ConnectType) =
                FamilyCamWebFragment().apply {
                    // The connection type is stored as Serializable and later cast without a null
                    // check, so creating the fragment without this bundle makes onViewCreated
                    // throw.
                    arguments = Bundle().apply {
                        putString(BASE_LINK, baseLink)
                        putString(TRANSINFO, transInfo)
                        putSerializable(TYPE, type)
                    }
                }
    }

    private var reLoginListener: ReLoginListener? = null

    fun setReLoginListener(listener: ReLoginListener?) {
        reLoginListener = listener
    }

    private lateinit var viewWeb: FamilyWebView                 // web view

    var pendingDownloadTask: Runnable? = null


    private val mWebViewClient = (object : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Returning true stops the WebView from loading the URL itself, so intercepted URLs
            // never reach the page.
            var handled = false
            when {
                // The first match wins, so a URL containing both "bookkeep/cam" and "needlogin"
                // only opens the scanner.
                url.contains("bookkeep/cam") -> {
                    handled = true
                    // featureType lives in the companion object, so all instances share it and the
                    // most recent scan request decides how onActivityResult treats the result.
                    featureType = FeatureType.BOOKKEEPING

                    val intent = Intent(context, BarcodeScanningActivity::class.java)
                    startActivityForResult(intent, REQUEST_CODE)
                }
                url.contains("paybill/cam") -> {
                    handled = true
                    featureType = FeatureType.PAYBILL

                    val intent = Intent(context, BarcodeScanningActivity::class.java)
                    // Only the paybill launch passes a feature_type extra; the bookkeeping launch
                    // sends none.
                    intent.putExtra("feature_type", FeatureType.PAYBILL)
                    startActivityForResult(intent, REQUEST_CODE)
                }
                url.contains("needlogin") -> {
                    handled = true
                    reLoginListener?.onReLogin()
                }
                else -> handled = super.shouldOverrideUrlLoading(view, url)
            }
            return handled
        }

        override fun onReceivedError(webView: WebView, errorCode: Int, description: String, failingUrl: String) {
            try {
                // Wrapped so that a failure here is only logged and the default error handling
                // below still runs.
                webView.stopLoading()
            } catch (e: Exception) {
                Log.e(TAG, "webView.stopLoading", e)
            }

            super.onReceivedError(webView, errorCode, description, failingUrl)
        }
    })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent, so the layout_ attributes on the XML root are not resolved
        // against the container.
        return inflater.inflate(R.layout.fragment_family_cam_web, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewWeb = view.findViewById<View>(R.id.view_web) as FamilyWebView
        viewWeb.setWebViewClient(mWebViewClient)
        val url = arguments?.getString(BASE_LINK, "")
        val transInfo = arguments?.getString(TRANSINFO, "")
        // Throws if TYPE is absent, for example when the fragment is built without newInstance.
        val connectType = arguments?.getSerializable(TYPE) as ConnectType
        viewWeb.loadUrl(url, transInfo, connectType)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Null when the scanner returns no Intent, and that case then leads to goBack.
        val result = data?.getStringExtra("barcode_result")
        //FamilyCam service
        if (requestCode == REQUEST_CODE) {
            //use camera to scan, needn't it to cancel.

            if(!result.isNullOrEmpty()) {

                when (featureType) {
                    FeatureType.BOOKKEEPING -> {
                        //記帳
                        viewWeb.sendResult(
                                arguments?.getString(BASE_LINK, ""),
                                arguments?.getString(TRANSINFO, ""),
                                result,
                                false
                        )
                    }
                    // Only the text before the first colon is sent: "ABC:123" becomes "ABC", and a
                    // value with no colon is sent whole. The flag is true here, while bookkeeping
                    // passes false.
                    FeatureType.PAYBILL -> {
                        //Paybill
                        viewWeb.sendResult(
                                arguments?.getString(BASE_LINK, ""),
                                arguments?.getString(TRANSINFO, ""),
                                result.split(":")[0],
                                true
                        )
                    }

                    else -> { viewWeb.goBack() }
                }

            } else
                viewWeb.goBack()
        } else
            viewWeb.goBack()
    }

}
