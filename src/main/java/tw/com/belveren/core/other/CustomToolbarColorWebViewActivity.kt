/*
 * Opens this web view subclass with a title and URL through the inherited onStartActivity,
 * starting either from an activity or from a fragment's host activity.
 */
package tw.com.belveren.core.other

import android.app.Activity

import androidx.fragment.app.Fragment

import tw.com.belveren.core.web.view.WebViewActivity

class CustomToolbarColorWebViewActivity : WebViewActivity() {

    companion object{
        fun startActivity(activity: Activity?, title: String, url: String) {
            // A null activity throws a NullPointerException here.
            onStartActivity(activity!!,title,url)
        }
        fun startActivity(fragment: Fragment?, title: String, url: String) {
            // The fragment must be non-null and attached, because requireActivity throws
            // otherwise.
            onStartActivity(fragment!!.requireActivity(),title,url)
        }
    }

}
