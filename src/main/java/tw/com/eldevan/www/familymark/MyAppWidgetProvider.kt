/*
 * On every update the widget is drawn for all its ids from one RemoteViews built from User's
 * barcode. A non-empty barcode shows the CODE_128 image and its text in the logged-in layout. An
 * empty barcode shows the logged-out layout instead. In both cases a tap on the barcode area opens
 * WelcomeActivity.
 */
package tw.com.eldevan.www.familymark

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import com.google.zxing.BarcodeFormat
import tw.com.eldevan.www.familymark.util.Barcode
import tw.com.eldevan.www.familymark.util.User

/**
 * Home-screen widget with the member barcode. User redraws it on log-in and log-out; here it is
 * drawn when placed or updated, and a tap opens the app.
 */
class MyAppWidgetProvider : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        val remoteViews = RemoteViews(context.packageName, R.layout.layout_widget)
        val barcode = User.getBarcode()
        if (barcode.isNotEmpty()) {
            // The dimensions arrive in pixels as floats and are truncated to whole pixels for the
            // bitmap.
            val width = context.resources.getDimension(R.dimen.widget_barcode_w).toInt()
            val height = context.resources.getDimension(R.dimen.widget_barcode_h).toInt()
            remoteViews.setImageViewBitmap(R.id.iv_barcode, Barcode.encodeAsBitmap(barcode, BarcodeFormat.CODE_128, width, height))
            remoteViews.setTextViewText(R.id.tv_barcode, barcode)
            remoteViews.setViewVisibility(R.id.layout_barcode_logout, View.GONE)
            remoteViews.setViewVisibility(R.id.layout_barcode_login, View.VISIBLE)
        } else {
            remoteViews.setViewVisibility(R.id.layout_barcode_login, View.GONE)
            remoteViews.setViewVisibility(R.id.layout_barcode_logout, View.VISIBLE)
        }
        // One PendingIntent serves every widget id. FLAG_UPDATE_CURRENT reuses it and
        // FLAG_IMMUTABLE is required on newer platforms.
        val open = PendingIntent.getActivity(context, 0, Intent(context, WelcomeActivity::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        remoteViews.setOnClickPendingIntent(R.id.layout_barcode, open)
        appWidgetManager.updateAppWidget(appWidgetIds, remoteViews)
    }
}
