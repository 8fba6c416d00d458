// kotlinx.android.synthetic members for layout activity_web_view: the plugin that generated them is not used here.
package kotlinx.android.synthetic.main.activity_web_view

import tw.com.eldevan.www.familymark.R

/**
 * These getters look the view up again on each access. If no content view contains the id, the
 * null result fails the non-null type and throws a NullPointerException.
 */
val android.app.Activity.layout_error: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById(R.id.layout_error)
val android.app.Activity.progressBar: android.widget.ProgressBar get() = findViewById(R.id.progressBar)
val android.app.Activity.tv_emoji: android.widget.TextView get() = findViewById(R.id.tv_emoji)
val android.app.Activity.webView: android.webkit.WebView get() = findViewById(R.id.webView)
