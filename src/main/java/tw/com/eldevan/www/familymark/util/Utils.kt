/*
 * Gathers app-wide helpers on one singleton object: screen capture and blur, typed
 * SharedPreferences access, device identifiers, analytics logging, capability checks, and the
 * routing of banners, news items, deals and deep links to screens. Routing flows inward.
 * newsTypeProcess and urlTypeProcess pick a target from a type field, then go through
 * startWebActivity, deeplinkProcess or a dialog, and each of these launches screens through the
 * guarded startActivity. Preference and analytics helpers reach the application through
 * FamilyApplication.instance, so that instance must be set before they run. Screen and dialog
 * helpers work on the Activity passed in.
 */
package tw.com.eldevan.www.familymark.util

import android.app.Activity
import android.app.AppOpsManager
import android.app.Dialog
import android.app.KeyguardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.location.LocationManager
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.provider.Settings
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

import androidx.core.app.ActivityCompat
import androidx.core.hardware.fingerprint.FingerprintManagerCompat

import com.google.android.gms.analytics.HitBuilders

import java.net.NetworkInterface
import java.util.Collections

import tw.com.eldevan.www.familymark.FamilyApplication
import tw.com.eldevan.www.familymark.FamilyWebActivity
import tw.com.eldevan.www.familymark.FriendlyMapWebActivity
import tw.com.eldevan.www.familymark.R
import tw.com.eldevan.www.familymark.StampWebActivity
import tw.com.eldevan.www.familymark.YouTubeActivity
import tw.com.eldevan.www.familymark.api.family.response.Deal
import tw.com.eldevan.www.familymark.api.family.response.HomeBanner
import tw.com.eldevan.www.familymark.api.family.response.HotNews
import tw.com.eldevan.www.familymark.coupon.MyCouponActivity
import tw.com.eldevan.www.familymark.entryrecord.EntryRecordActivity
import tw.com.eldevan.www.familymark.main.DeepLinkActivity
import tw.com.eldevan.www.familymark.main.MainActivity
import tw.com.eldevan.www.familymark.member.FamiPaySettingsActivity
import tw.com.eldevan.www.familymark.member.MemberActivity
import tw.com.eldevan.www.familymark.member.MemberBarcodeActivity
import tw.com.eldevan.www.familymark.member.MemberFunctionsWebViewActivity
import tw.com.eldevan.www.familymark.news.HotNewsActivity
import tw.com.eldevan.www.familymark.pay.BindCardEquityActivity
import tw.com.eldevan.www.familymark.pay.PayBarcodeActivity
import tw.com.eldevan.www.familymark.pocket.MyPocketActivity
import tw.com.eldevan.www.familymark.point.PointActivity
import tw.com.eldevan.www.familymark.preorder.PreorderActivity
import tw.com.eldevan.www.familymark.view.CommonDialog
import tw.com.eldevan.www.familymark.view.PopoutDialog

object Utils {
    /**
     * Tag passed to Logger by the helpers here; it is the object's simple class name.
     */
    private val TAG = Utils::class.java.simpleName
    var ADID = ""

    /**
     * 截圖應用為背景模糊使用
     *
     * @param activity
     * @return Bitmap
     */
    fun takeScreenShot(activity: Activity): Bitmap {
        // Captures the decor's root view, so the result covers the whole window as it is drawn now
        // rather than one content view; the cache is switched on only long enough to copy it.
        val decorView = activity.window.decorView
        val rootView = decorView.rootView
        rootView.isDrawingCacheEnabled = true
        // A copy is taken so the returned bitmap is separate from the view's drawing cache, which
        // is switched off right after.
        val bitmap = Bitmap.createBitmap(rootView.drawingCache)
        rootView.isDrawingCacheEnabled = false
        return bitmap
    }

    /**
     * 背景模糊使用
     * @param context
     * @param bitmap
     * @return bitmap
     */
    fun blurBitmap(context: Context, bitmap: Bitmap): Bitmap {
        val outputBitmap = Bitmap.createBitmap(bitmap) // 因為輸入和輸出類型必須一致才能模糊圖片
        // RenderScript runs the intrinsic blur: the input bitmap is wrapped as the source
        // allocation and the output bitmap as the destination, and copyTo moves the result back
        // into outputBitmap, which is returned.
        val rs = RenderScript.create(context)
        val allocationIn = Allocation.createFromBitmap(rs, bitmap)
        val allocationOut = Allocation.createFromBitmap(rs, outputBitmap)
        // U8_4 describes four 8-bit channels per pixel, the layout of an ARGB_8888 bitmap.
        val scriptIntrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        // 25 is the largest radius the intrinsic accepts, so this gives the strongest blur it can
        // make in one pass.
        scriptIntrinsicBlur.setRadius(25f  )// [0..25]
        scriptIntrinsicBlur.setInput(allocationIn)
        scriptIntrinsicBlur.forEach(allocationOut)
        allocationOut.copyTo(outputBitmap)
        return outputBitmap
    }

    /**
     * 更改亮度
     *
     * @param activity   activity
     * @param brightness brightness
     */
    fun brightness(activity: Activity, brightness: Float) {
        val lp = activity.window.attributes
        // Per WindowManager.LayoutParams, values from 0 to 1 set this window's brightness from
        // dark to full, and a negative value hands control back to the system setting; only this
        // activity's window changes, and reassigning attributes on the next line is what applies
        // it.
        lp.screenBrightness = brightness
        activity.window.attributes = lp
    }

    /**
     * Reads from the app's default preferences, choosing the typed getter by the runtime type of
     * defaultValue, so the caller must pass a default of the stored type and cast the Any result
     * back, e.g. getSharedPreferValue("k", 0) as Int. Only String, Int and Boolean are handled;
     * any other default, Long or Float included, throws IllegalAccessException.
     */
    fun getSharedPreferValue(key: String, defaultValue: Any): Any {
        val sp = PreferenceManager.getDefaultSharedPreferences(FamilyApplication.instance)
        return when (defaultValue) {
            is String -> sp.getString(key, defaultValue) as Any
            is Int -> sp.getInt(key, defaultValue)
            is Boolean -> sp.getBoolean(key, defaultValue)
            else -> throw IllegalAccessException("getSharedPreferValue exception")
        }
    }

    /**
     * Same typed read as the overload above, but from the private preferences file named by
     * sharedPrefer instead of the default one.
     */
    fun getSharedPreferValue(sharedPrefer: String, key: String, defaultValue: Any): Any {
        val sp = FamilyApplication.instance.getSharedPreferences(sharedPrefer, Context.MODE_PRIVATE)
        return when (defaultValue) {
            is String -> sp.getString(key, defaultValue) as Any
            is Int -> sp.getInt(key, defaultValue)
            is Boolean -> sp.getBoolean(key, defaultValue)
            else -> throw IllegalAccessException("getSharedPreferValue exception")
        }
    }

    /**
     * Writes to the default preferences with the putter matching the runtime type of value and
     * commits synchronously, so the write is done before return; values of any type other than
     * String, Int or Boolean are dropped without error, and the commit result is ignored.
     */
    fun setSharedPrefer(key: String, value: Any) {
        val sp = PreferenceManager.getDefaultSharedPreferences(FamilyApplication.instance)
        when (value) {
            is String -> sp.edit().putString(key, value).commit()
            is Int -> sp.edit().putInt(key, value).commit()
            is Boolean -> sp.edit().putBoolean(key, value).commit()
        }
    }

    /**
     * Named-file counterpart of the writer above, with the same three handled types.
     */
    fun setSharedPrefer(sharedPrefer: String, key: String, value: Any) {
        val sp = FamilyApplication.instance.getSharedPreferences(sharedPrefer, Context.MODE_PRIVATE)
        when (value) {
            is String -> sp.edit().putString(key, value).commit()
            is Int -> sp.edit().putInt(key, value).commit()
            is Boolean -> sp.edit().putBoolean(key, value).commit()
        }
    }

    /**
     * Removes every key in the named file and commits at once; the default preferences are
     * untouched.
     */
    fun clearSharedPrefer(sharedPrefer: String) {
        val sp = FamilyApplication.instance.getSharedPreferences(sharedPrefer, Context.MODE_PRIVATE)
        sp.edit().clear().commit()
    }

    fun getDeviceId(): String {
        // Reads Settings.Secure.ANDROID_ID through the application's content resolver.
        return Settings.Secure.getString(FamilyApplication.instance.contentResolver, Settings.Secure.ANDROID_ID)
    }

    //Get device IP
    fun getIP(): String {
        // Walks every interface and each address on it and returns the first one that is neither
        // loopback nor link-local; whether that is IPv4 or IPv6 depends on the order the system
        // lists them, and "" comes back when none qualifies.
        val en = NetworkInterface.getNetworkInterfaces()
        while (en.hasMoreElements()) {
            val intf = en.nextElement()
            val enumIpAddr = intf.inetAddresses
            while (enumIpAddr.hasMoreElements()) {
                val inetAddress = enumIpAddr.nextElement()
                if (!inetAddress.isLoopbackAddress && !inetAddress.isLinkLocalAddress) {
                    return inetAddress.hostAddress
                }
            }
        }
        return ""
    }

    fun getMacAddress(): String {
        try {
            // Only the interface named wlan0, in any case, is read; when no interface has that
            // name the loop ends and the fixed fallback below is returned.
            val all = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (nif in all) {
                if (!nif.name.equals("wlan0", ignoreCase = true)) continue

                // An interface without a hardware address yields "" rather than the fallback.
                val macBytes = nif.hardwareAddress ?: return ""

                val mac = StringBuilder()
                for (b in macBytes) {
                    // Each byte becomes two uppercase hex digits and a colon; Java's formatter
                    // prints negative bytes unsigned, so bytes 0x0A and -1 give "0A:FF:", trimmed
                    // to "0A:FF" below.
                    mac.append(String.format("%02X:", b))
                }

                if (mac.isNotEmpty()) {
                    // Drops the trailing colon left by the loop; an empty hardware address skips
                    // this and returns "".
                    mac.deleteCharAt(mac.length - 1)
                }
                return mac.toString()
            }
        } catch (e: Exception) {
            // Any exception while listing interfaces is logged and also ends at the fallback.
            Logger.e(TAG, "getMacAddress exception : " + e)
        }
        return "02:00:00:00:00:00"
    }

    /**
     * Overload with no extra Firebase parameters.
     */
    fun sendGA(category: String, action: String, label: String?) {
        sendGA(category, action, label, null)
    }

    fun sendGA(category: String, action: String, label: String?, otherBundle: Map<String, String>?) {
        Logger.d(TAG, "Google analytics => category : $category, action : $action, label : $label")
        // Sends one event to two trackers on the application: a Google Analytics event built from
        // category, action and label, then a Firebase event whose name is category.
        FamilyApplication.instance.tracker.send(HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .build())
        Logger.d(TAG, "Firebase analytics => event : " + category + "  ")
        // The Firebase bundle always carries action and carries label only when it is non-empty,
        // then copies otherBundle; because extras are put last, an extra keyed "action" or "label"
        // replaces those values, e.g. otherBundle {"label": "x"} sends label x whatever label was
        // passed.
        val bundle = Bundle()
        bundle.putString("action", action)
        if (label != null && label.isNotEmpty()) {
            bundle.putString("label", label)
        }
        if (!(otherBundle == null || otherBundle.isEmpty())) {
            for ((key, value) in otherBundle) {
                bundle.putString(key, value)
            }
        }
        FamilyApplication.instance.trackerF.logEvent(category, bundle)
    }

    /** A Firebase event with the caller's own parameters (app.ui's flow list). */
    fun logEvent(name: String, bundle: Bundle) = FamilyApplication.instance.trackerF.logEvent(name, bundle)

    /**
     * Returns true when the package manager knows packageName; the NameNotFoundException it throws
     * otherwise is logged and mapped to false.
     */
    fun isAppInstalled(context: Context, packageName: String): Boolean {
        return try {
            context.packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            Logger.e(TAG, "isAppInstalled exception : " + e)
            false
        }
    }

    fun isIntentAvailable(intent: Intent): Boolean {
        val packageManager = FamilyApplication.instance.packageManager
        // MATCH_DEFAULT_ONLY limits the query to activities accepting CATEGORY_DEFAULT, which is
        // what an implicit startActivity resolves against; an empty list means the launch would
        // have no target.
        val list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        return list.isNotEmpty()
    }

    /**
     * Launches only when isIntentAvailable finds a handler, otherwise does nothing. If the first
     * launch throws, for example from a non-Activity context that needs a new task, it retries
     * once with FLAG_ACTIVITY_NEW_TASK, which replaces every flag already on the intent; an
     * exception from the retry propagates.
     */
    fun startActivity(context: Context, intent: Intent) {
        if (isIntentAvailable(intent)) {
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }
        }
    }

    fun startWebActivity(context: Context, subject: String?, url: String?) {
        // Opens FamilyWebActivity as a new task with TITLE and URL extras, passing "" for a null
        // subject or url; the launch goes through the guarded startActivity above.
        val intent = Intent(context, FamilyWebActivity::class.java)
        intent.putExtra("TITLE", if (subject == null) "" else subject)
        intent.putExtra("URL", if (url == null) "" else url)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(context, intent)
    }

    fun startWebActivity(context: Context, subject: String?, url: String?, encrypt: Int, type: Any?, src: String?, secret_key: String?) {
        // Adds ENCRYPT_TYPE, SRC, SECRET_KEY and DETAIL_TYPE to the extras of the short overload,
        // again replacing nulls with "".
        val intent = Intent(context, FamilyWebActivity::class.java)
        intent.putExtra("TITLE", if (subject == null) "" else subject)
        intent.putExtra("URL", if (url == null) "" else url)
        intent.putExtra("ENCRYPT_TYPE", encrypt)
        intent.putExtra("SRC", if (src == null) "" else src)
        intent.putExtra("SECRET_KEY", if (secret_key == null) "" else secret_key)
        // The extra type of DETAIL_TYPE follows encrypt: with 1, type must be a String, otherwise
        // an Int, and a mismatch or null throws at the cast before anything launches;
        // urlTypeProcess calls this with 0 and deal.url_type.
        if (encrypt == 1) {
            intent.putExtra("DETAIL_TYPE", type as String)
        } else {
            intent.putExtra("DETAIL_TYPE", type as Int)
        }
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(context, intent)
    }

    fun checkOverlayPermission(context: Context): Boolean {
        // Answers whether the app may draw overlays, with one method per API level: reflection
        // before M, Settings.canDrawOverlays from M through N_MR1, and AppOpsManager from O on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            try {
                // On these levels checkOp is reached by reflection: the service name and
                // MODE_ALLOWED are read as fields, checkOp is called with the op code, the calling
                // UID and the package, and the result is compared with MODE_ALLOWED.
                val contextClass = Class.forName("android.content.Context")
                val appOpsServiceField = contextClass.getDeclaredField("APP_OPS_SERVICE")
                appOpsServiceField.isAccessible = true
                val appOpsService = appOpsServiceField.get(contextClass)
                if (appOpsService !is String) {
                    return false
                }

                val appOpsManager = contextClass.getMethod("getSystemService", String::class.java).invoke(context, appOpsService)
                val appOpsManagerClass = Class.forName("android.app.AppOpsManager")
                val modeAllowedField = appOpsManagerClass.getDeclaredField("MODE_ALLOWED")
                modeAllowedField.isAccessible = true
                val mode = appOpsManagerClass.getMethod("checkOp", Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType, String::class.java)
                        .invoke(appOpsManager, 24, Binder.getCallingUid(), context.packageName) as Int
                return mode == modeAllowedField.getInt(appOpsManagerClass)
            } catch (e: Exception) {

            }

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // checkOpNoThrow with the op name returns a mode instead of throwing, and only
            // MODE_ALLOWED counts as permitted, so any other mode gives false.
            val manager = context.getSystemService(Context.APP_OPS_SERVICE) as? AppOpsManager
            if (manager != null) {
                return manager.checkOpNoThrow("android:system_alert_window", android.os.Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED
            }
        } else {
            return Settings.canDrawOverlays(context)
        }
        // Reached when reflection fails on old levels or when no AppOpsManager is returned on O
        // and later, so those cases count as not allowed.
        return false
    }

    fun showDialog(activity: Activity, dlg: Dialog?) {
        // Shows dlg only while the activity is alive and dlg is non-null, since attaching a dialog
        // to the window of a finishing or destroyed activity can throw; otherwise the call does
        // nothing.
        if (!activity.isFinishing && !activity.isDestroyed && null != dlg) {
            dlg.show()
        }
    }

    /**
     * Unlike startActivity above, launches directly with no handler check or retry, so an
     * unresolvable intent throws to the caller.
     */
    fun launchIntent(context: Context, intent: Intent) = context.startActivity(intent)

    fun dismissDialog(activity: Activity, dlg: Dialog?) {
        // Dismisses only a showing dialog of a live activity; anything thrown during the check or
        // the dismiss is logged, not rethrown.
        if (null != dlg) {
            try {
                if (dlg.isShowing && !activity.isFinishing && !activity.isDestroyed) {
                    dlg.dismiss()
                }
            } catch (ex: Exception) {
                Logger.e(TAG, "dismissDialog exception : $ex")
            }

        }
    }

    fun supportFingerprint(context: Context): Boolean {
        // True only when fingerprint hardware exists, the lock screen is secure and at least one
        // fingerprint is enrolled, checked in that order so later checks are skipped once one
        // fails. A missing keyguard service throws NullPointerException instead of returning
        // false.
        val fm = FingerprintManagerCompat.from(context)
        if (!fm.isHardwareDetected) return false
        val km = context.getSystemService(Activity.KEYGUARD_SERVICE) as? KeyguardManager ?: throw NullPointerException("null cannot be cast to non-null type android.app.KeyguardManager")

        if (!km.isKeyguardSecure) return false
        return if (!fm.hasEnrolledFingerprints()) false else true
    }

    fun isLocationEnable(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
                ?: throw NullPointerException("null cannot be cast to non-null type android.location.LocationManager")

        // Either the GPS or the network provider being on counts as enabled; a missing location
        // service throws NullPointerException above.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    fun checkPermission(context: Context, permission: String): Boolean {
        // Uses the compat wrapper for the runtime grant check; any result other than granted gives
        // false.
        return ActivityCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    fun formatTime(millisSeconds: Long): String {
        // Floor-divides into whole minutes and leftover seconds; minutes are not capped at 59, so
        // 125000 gives "2:05" and 3725000 gives "62:05".
        val minutes = millisSeconds / 1000 / 60
        val seconds = millisSeconds / 1000 % 60
        return String.format("%d:%02d", minutes, seconds)
    }

    fun newsTypeProcess(context: Context, data: Any?) {
        // Unpacks a HomeBanner or HotNews into the same fields and hands them to the private
        // overload; null or data of any other type does nothing.
        if (data is HomeBanner) {
            Logger.e("tag", "HomeBanner src = " + data.src)
            newsTypeProcess(context, data.news_type, data.open_mode, data.url, data.subject, data.image, data.src, data.secret_key)
        } else if (data is HotNews) {
            Logger.e("tag", "HotNews src = " + data.src)
            newsTypeProcess(context, data.news_type, data.open_mode, data.url, data.subject, data.image, data.src, data.secret_key)
        }
    }

    private fun newsTypeProcess(context: Context, type: String?, openMode: String?, url: String?, subject: String?, img: String?, src: String?, secret_key: String?) {
        // Nothing happens without a url or once the activity is finishing; context must be an
        // Activity, because the cast throws ClassCastException otherwise.
        if (url == null || (context as Activity).isFinishing) return

        Logger.d(TAG, "newsTypeProcess => type : " + type + ", openMode : " + openMode + ", url : " + url + ", subject : " + subject + ", img : " + img)
        // type is matched ignoring case, and a null or unknown type matches no branch, so nothing
        // opens.
        if (type.equals("Web", true)) {
            // A non-null openMode other than IN asks through CommonDialog before opening the url
            // in an outside browser, and only the positive button launches it; a null openMode or
            // IN opens it in FamilyWebActivity instead.
            if (openMode != null && !openMode.equals("IN", true)) {
                val commonDialog = CommonDialog(context, object : CommonDialog.OnClick {
                    override fun onCommonDialogClick(event: Int, dialog: Dialog) {
                        dialog.dismiss()
                        if (event == DialogInterface.BUTTON_POSITIVE) {
                            startActivity(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        }
                    }
                })
                commonDialog.setMessage(context.resources.getString(R.string.openExternalBrowse), context.resources.getDimension(R.dimen.common_dialog_tv_size2))
                commonDialog.setPositiveButton(context.resources.getString(R.string.enter))
                commonDialog.setNegativeButton(context.resources.getString(R.string.cancel))
                commonDialog.show()
            } else {
                startWebActivity(context, subject, url)
            }
        } else if (type.equals("Popup", true)) {
            // Popup shows the subject and image in a PopoutDialog whose link opens in-app.
            val popoutDialog = PopoutDialog(context)
            popoutDialog.setSubject(subject)
            popoutDialog.loadImageURL(img)
            popoutDialog.setOpenMode("IN")
            // [MEMBERID] is matched case-sensitively and replaced with User.getBarcode().
            popoutDialog.setAdvertisementURL(url.replace("[MEMBERID]", User.getBarcode(), false))
            popoutDialog.show()
        } else if (type.equals("Video", true)) {
            val intent = Intent(context, YouTubeActivity::class.java)
            intent.putExtra("VIDEO_ID", getYoutubeId(url))
            startActivity(context, intent)
        } else if (type.equals("SpecialPopup", true)) {
            val popoutDialog = PopoutDialog(context)
            popoutDialog.setSubject(subject)
            popoutDialog.loadImageURL(img)
            popoutDialog.setOpenMode("IN")
            // A logged-in user gets the url built by FamilyUrl.getSpecialUrl from url, src and
            // secret_key; otherwise the dialog is marked as needing login and gets the raw url
            // together with the type, src and secret_key.
            if (User.isLogin()) {
                popoutDialog.setAdvertisementURL(FamilyUrl.getSpecialUrl(url, src.toString(), secret_key.toString()))
            } else {
                popoutDialog.needLogin(true)
                popoutDialog.setAdvertisementURL(url)
                popoutDialog.setType("SpecialPopup")
                popoutDialog.setSRC(src)
                popoutDialog.setSecret_key(secret_key)
            }
            popoutDialog.show()
        } else if (type.equals("DeepLink", true)) {
            val uri = Uri.parse(url)
            deeplinkProcess(context, uri)
        }
    }

    private fun getYoutubeId(videoUrl: String): String? {
        val uri = Uri.parse(videoUrl)
        return uri.getQueryParameter("v")
    }

    /**
     * Routes a Deal by url_type. It builds url and falls through to the plain startWebActivity at
     * the end unless a branch returns first, so 0 and any value not listed leave url as "" and
     * open the web page with an empty URL.
     */
    fun urlTypeProcess(context: Context, deal: Deal) {
        Logger.d(TAG, "urlTypeProcess")
        var url = ""
        // The barcode is read once; for types 2, 3 and 5 an empty barcode opens the raw deal url
        // through the seven-argument overload, with encrypt 0 and url_type, src and secret_key as
        // extras, instead of the FamilyUrl-built one.
        val barcode = User.getBarcode()
        when (deal.url_type) {
            0 -> {
            }
            1 -> {
                // Type 1 only opens an outside browser, after the same confirm dialog the news Web
                // branch uses, and returns so the final web launch is skipped.
                url = deal.url
                val commonDialog = CommonDialog(context, object : CommonDialog.OnClick {
                    override fun onCommonDialogClick(event: Int, dialog: Dialog) {
                        dialog.dismiss()
                        if (event == DialogInterface.BUTTON_POSITIVE) {
                            startActivity(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        }
                    }
                })
                commonDialog.setMessage(context.resources.getString(R.string.openExternalBrowse), context.resources.getDimension(R.dimen.common_dialog_tv_size2))
                commonDialog.setPositiveButton(context.resources.getString(R.string.enter))
                commonDialog.setNegativeButton(context.resources.getString(R.string.cancel))
                commonDialog.show()
                return
            }
            2 -> {
                if (barcode.isEmpty()) {
                    startWebActivity(context, deal.subject, deal.url, 0, deal.url_type, deal.src, deal.secret_key)
                    return
                }
                // Type 2 transforms the url with FamilyUrl.getPointUrl, type 3 with
                // getSourceKeyUrl and type 5 with getSpecialUrl; type 4 passes the deal url
                // unchanged.
                url = FamilyUrl.getPointUrl(deal.url)
            }
            3 -> {
                if (barcode.isEmpty()) {
                    startWebActivity(context, deal.subject, deal.url, 0, deal.url_type, deal.src, deal.secret_key)
                    return
                }
                url = FamilyUrl.getSourceKeyUrl(deal.url)
            }
            4 -> url = deal.url
            5 -> {
                if (barcode.isEmpty()) {
                    startWebActivity(context, deal.subject, deal.url, 0, deal.url_type, deal.src, deal.secret_key)
                    return
                }
                url = FamilyUrl.getSpecialUrl(deal.url, deal.src, deal.secret_key)
            }
            6 -> {
                // Type 6 treats the deal url as a deep link and returns without opening the web
                // page.
                val uri = Uri.parse(deal.url)
                deeplinkProcess(context, uri)
                return
            }
        }

        // Example: url_type 4 with url u opens FamilyWebActivity titled deal.subject at u;
        // url_type 0 opens it at "".
        startWebActivity(context, deal.subject, url)
    }

    fun deeplinkProcess(context: Context, uri: Uri) {
        Logger.d(TAG, "deeplinkProcess => scheme : " + uri.getScheme() + ", host : " + uri.getHost() + ", path : " + uri.getPath())

        // Only URIs whose host is action.go are routed. The scheme is logged but not checked, so
        // any scheme with that host qualifies, and every other host does nothing.
        if (uri.getHost() == "action.go") {
            var intent: Intent? = null
            // Maps the path to one screen. Paths that share an activity pass the path itself or a
            // number so that activity can tell them apart, and unknown or null paths reach the
            // else branch.
            when (uri.getPath()) {
                "/home" -> intent = Intent(context, MainActivity::class.java)
                "/member/home",
                "/pay/setting/transdetails",
                "/member/electronicticket",
                "/member/memberinfomaintain",
                "/member/storesearch",
                "/member/invoicesetting",
                "/member/coffeedelivery",
                "/member/invoicedetail",
                "/member/bookkeep" -> {
                    // All nine paths in this group open MemberActivity, which receives the full
                    // path as DEEP_LINK.
                    intent = Intent(context, MemberActivity::class.java)
                    intent.putExtra("DEEP_LINK", uri.getPath())
                }
                "/member/barcode" -> intent = Intent(context, MemberBarcodeActivity::class.java)
                "/pay/setting/pwdmanager",
                "/pay/setting",
                "/pay/setting/cardmanager" -> {
                    // The three pay setting paths share FamiPaySettingsActivity and are likewise
                    // told apart by DEEP_LINK.
                    intent = Intent(context, FamiPaySettingsActivity::class.java)
                    intent.putExtra("DEEP_LINK", uri.getPath())
                }
                "/pay/barcode" -> intent = Intent(context, PayBarcodeActivity::class.java)
                "/pay/walletbarcode" -> {
                    intent = Intent(context, PayBarcodeActivity::class.java)
                    // 1: wallet pay type
                    intent.putExtra("Pay_Type", 1)
                }
                "/pay/bindcard" -> intent = Intent(context, BindCardEquityActivity::class.java)
                "/point/home" -> {
                    // Point paths share PointActivity and differ by PAGE: home 0, welfare 1,
                    // exchange 2, exchangeall 3, outboundexchange 5. Each forwards the id query
                    // parameter, null when absent, and sets isFromHomepage.
                    intent = Intent(context, PointActivity::class.java)
                    intent.putExtra("PAGE", 0)
                    intent.putExtra("ID", uri.getQueryParameter("id"))
                    intent.putExtra("isFromHomepage", true)
                }
                "/point/welfare" -> {
                    intent = Intent(context, PointActivity::class.java)
                    intent.putExtra("PAGE", 1)
                    intent.putExtra("ID", uri.getQueryParameter("id"))
                    intent.putExtra("isFromHomepage", true)
                }
                "/point/exchangeall" -> {
                    intent = Intent(context, PointActivity::class.java)
                    intent.putExtra("PAGE", 3)
                    intent.putExtra("ID", uri.getQueryParameter("id"))
                    intent.putExtra("isFromHomepage", true)
                }
                "/point/exchange" -> {
                    intent = Intent(context, PointActivity::class.java)
                    intent.putExtra("PAGE", 2)
                    intent.putExtra("ID", uri.getQueryParameter("id"))
                    intent.putExtra("isFromHomepage", true)
                }
                "/point/outboundexchange" -> {
                    intent = Intent(context, PointActivity::class.java)
                    intent.putExtra("PAGE", 5)
                    intent.putExtra("ID", uri.getQueryParameter("id"))
                    intent.putExtra("isFromHomepage", true)
                }
                "/point/coupon/list" -> {
                    intent = Intent(context, MyPocketActivity::class.java)
                    intent.putExtra("isFromHomepage", true)
                }
                "/preorder/home",
                "/preorder/myproduct",
                "/preorder/product",
                "/preorder/reservation",
                "/preorder/reservationlist3" -> {
                    // The five preorder paths map in listed order to PAGE 0 to 4 of
                    // PreorderActivity, with the id query parameter forwarded.
                    val page: Int

                    when (uri.getPath()) {
                        "/preorder/home" -> page = 0
                        "/preorder/myproduct" -> page = 1
                        "/preorder/product" -> page = 2
                        "/preorder/reservation" -> page = 3
                        "/preorder/reservationlist3" -> page = 4
                        else -> return
                    }

                    intent = Intent(context, PreorderActivity::class.java)
                    intent.putExtra("PAGE", page)
                    intent.putExtra("ID", uri.getQueryParameter("id"))
                }
                "/deals",
                "/hotnews" -> {
                    intent = Intent(context, DeepLinkActivity::class.java)
                    // /deals and /hotnews both open DeepLinkActivity with the id parameter; TYPE 1
                    // marks hotnews and 0 marks deals.
                    intent.putExtra("TYPE", if (uri.getPath() == "/hotnews") 1 else 0)
                    intent.putExtra("ID", uri.getQueryParameter("id"))
                }
                "/hotnews/list" -> intent = Intent(context, HotNewsActivity::class.java)
                "/maps" -> {
                    intent = Intent(context, FriendlyMapWebActivity::class.java)
                    // The four map paths share FriendlyMapWebActivity and are told apart by
                    // Friendly_Map_Type_Extra: maps 0, cherishfood 1, vegetarianfood 2, rapidtest
                    // 3.
                    intent.putExtra("Friendly_Map_Type_Extra", 0)
                }
                "/cherishfood" -> {
                    intent = Intent(context, FriendlyMapWebActivity::class.java)
                    intent.putExtra("Friendly_Map_Type_Extra", 1)
                }
                "/vegetarianfood" -> {
                    intent = Intent(context, FriendlyMapWebActivity::class.java)
                    intent.putExtra("Friendly_Map_Type_Extra", 2)
                }
                "/rapidtest" -> {
                    intent = Intent(context, FriendlyMapWebActivity::class.java)
                    intent.putExtra("Friendly_Map_Type_Extra", 3)
                }
                "/stamp" -> intent = Intent(context, StampWebActivity::class.java)
                "/notification/list" -> intent = Intent(context, MyCouponActivity::class.java)
                "/package" -> {
                    intent = Intent(context, MemberFunctionsWebViewActivity::class.java)
                    intent.putExtra("function", "package")
                }
                "/entryrecord" -> {
                    intent = Intent(context, EntryRecordActivity::class.java)
                    // The store query parameter becomes store_Id, and is null when the link has
                    // none.
                    intent.putExtra("store_Id", uri.getQueryParameter("store"))
                }
                // unknown or missing path falls back to the home page
                else -> intent = Intent(context, MainActivity::class.java)
            }

            if (intent != null) {
                // Launching through the guarded startActivity means a path whose activity cannot
                // be resolved does nothing rather than throwing.
                startActivity(context, intent)
            }
        }
    }
}
