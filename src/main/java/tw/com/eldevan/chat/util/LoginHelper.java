/*
 * Keeps the app's login and setting values in the private "family" shared-preferences file behind
 * a string cache. Every method is static and uses the single instance, preferences and editor that
 * init creates, so init must run before any other call. Strings pass through Crypto.AES256Encode
 * on write and Crypto.AES256Decode on read. Numbers and booleans are saved as their String.valueOf
 * text and parsed back by typed getters, which return the caller's default when nothing usable is
 * stored. Two flags live only in the cache and are never written to the file.
 */
package tw.com.eldevan.chat.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

import tw.com.eldevan.chat.CommonApp;
import tw.com.eldevan.chat.Setting;
import tw.com.eldevan.chat.dao.User;

public class LoginHelper {

    private static final String NOTIFY_INSIDE_RING_SWITCH_KEY = "inside_ring_key";
    private static final String NOTIFY_INSIDE_VIBRATOR_SWITCH_KEY = "inside_vibrator_key";
    private static final String NOTIFY_RING_SWITCH_KEY = "ring_key";
    private static final String NOTIFY_VIBRATOR_SWITCH_KEY = "vibrator_key";
    /**
     * Created once by init. Methods that touch the preferences, editor or cache throw
     * NullPointerException if called before init.
     */
    private static LoginHelper mInstance;
    private static Context mContext;
    /**
     * One editor is shared by every setter. Each setter stages its puts here and writes them with
     * the commit it issues right after.
     */
    private static SharedPreferences.Editor mEditor;
    private SharedPreferences mPrefs;
    /**
     * Holds decoded text by preference key, including the two flags that are kept only in memory.
     */
    HashMap<String, String> prefsCache;

    /*
     *  prefsCache keeps values in memory. Values are stored encrypted in the shared
     *  preferences, and setters update the cache only after a successful commit.
     */
    private static String getPrefsString(String key) {
        // Reads the stored text, passing null when the key is absent, and returns what
        // Crypto.AES256Decode makes of it.
        return (Crypto.AES256Decode(mInstance.mPrefs.getString(key, null)));
    }

    private static void putPrefsString(String key, String data) {
        mEditor.putString(key, (Crypto.AES256Encode(data)));
    }

    private static void putPrefs(String key, long data) {
        String s = String.valueOf(data);
        mEditor.putString(key, (Crypto.AES256Encode(s)));
    }

    private static void putPrefs(String key, int data) {
        String s = String.valueOf(data);
        mEditor.putString(key, (Crypto.AES256Encode(s)));
    }

    private static void putPrefs(String key, boolean data) {
        String temp = String.valueOf(data);
        mEditor.putString(key, (Crypto.AES256Encode(temp)));
    }

    /**
     * Reloads from the preferences when the key is missing or its cached value is null or empty,
     * then caches that result. An empty value is therefore looked up in the preferences on every
     * call.
     */
    private static String getPrefsCache(String key) {
        String value = mInstance.prefsCache.get(key);
        if (value == null || value.equals("")) {
            value = getPrefsString(key);
            mInstance.prefsCache.put(key, value);
        }
        return value;
    }

    private static void putPrefsCache(String key, String data) {
        mInstance.prefsCache.put(key, data);
    }

    /**
     * Typed readers parse the cached text and return the given default when StringUtils.isEmpty
     * accepts it. For example, with nothing stored for "gallery-page", getGalleryCurrentPage
     * returns -1.
     */
    private static long getPrefsCache(String key, long value) {
        String s = getPrefsCache(key);
        if (StringUtils.isEmpty(s)) {
            return value;
        }
        // Stored text that is not a number throws NumberFormatException here.
        return Long.parseLong(s);
    }

    private static void putPrefsCache(String key, long value) {
        mInstance.prefsCache.put(key, String.valueOf(value));
    }

    private static int getPrefsCache(String key, int value) {
        String s = getPrefsCache(key);
        if (StringUtils.isEmpty(s)) {
            return value;
        }
        return Integer.parseInt(s);
    }

    private static void putPrefsCache(String key, int value) {
        mInstance.prefsCache.put(key, String.valueOf(value));
    }

    private static boolean getPrefsCache(String key, boolean value) {
        String s = getPrefsCache(key);
        if (StringUtils.isEmpty(s)) {
            return value;
        }
        // Boolean.parseBoolean returns true only for "true", ignoring case, so any other text
        // reads as false.
        return Boolean.parseBoolean(s);
    }

    private static void putPrefsCache(String key, boolean value) {
        mInstance.prefsCache.put(key, String.valueOf(value));
    }

    /**
     * The instance, preferences and cache are built only on the first call; later calls keep them
     * and the first context.
     */
    public static void init(Context context) {
        if (mInstance == null) {
            mInstance = new LoginHelper();
            mContext = context;
            Logger.i("LoginHelper init");
            mInstance.mPrefs = context.getSharedPreferences("family", Context.MODE_PRIVATE);
            mEditor = mInstance.mPrefs.edit();
            mInstance.prefsCache = new HashMap<String, String>();
        }
        // This runs on every init call, so AppVersion is rewritten and committed each time.
        String version = Setting.getInternalVersion(context);
        setAppVersion(version);
    }

    public static int getChatListMode() {
        return getPrefsCache("chat_mode_option", 0);
    }

    public static void setChatListMode(int mode) {
        putPrefs("chat_mode_option", mode);
        // The cache is updated only when commit returns true, so a failed write leaves the old
        // cached value in place.
        if (mEditor.commit()) {
            putPrefsCache("chat_mode_option", mode);
        }
    }

    /**
     * Returns null when getPrefsCache yields null or when the stored text cannot be parsed into a
     * User.
     */
    public static User getMe() {
        String userStr = getPrefsCache("m_");
        User u = null;
        if (userStr != null) {
            try {
                u = CommonApp.gson.fromJson(userStr, User.class);
            } catch (Exception e) {
                return null;
            }
        }
        return u;
    }

    /**
     * If Gson serialization throws, nothing is written and the previous value stays.
     */
    public static void setMe(User me) {
        String userStr;
        try {
            userStr = CommonApp.gson.toJson(me);

        } catch (Exception e) {
            return;
        }
        putPrefsString("m_", userStr);
        if (mEditor.commit()) {
            putPrefsCache("m_", userStr);
        }
    }

    /**
     * Empties the cache first and then removes every key in the "family" file, AppVersion and the
     * notification switches included. Typed getters then fall back to their defaults until the
     * values are set again.
     */
    public static void clearAll() {
        mInstance.prefsCache.clear();
        mEditor.clear();
        mEditor.commit();
    }

    /**
     * Turns a null lookup into an empty string for callers.
     */
    public static String getBarCode() {
        String s = getPrefsCache("b_");
        return s == null ? "" : s;
    }

    public static void setBarCode(String barcode) {
        putPrefsString("b_", barcode);
        if (mEditor.commit()) {
            putPrefsCache("b_", barcode);
        }
    }

    public static void setStickerHistory(String s) {
        putPrefsString("stickerHistory", s);
        if (mEditor.commit()) {
            putPrefsCache("stickerHistory", s);
        }
    }

    public static String getStickerHistory() {
        return getPrefsCache("stickerHistory");
    }

    /**
     * Treats the history as a comma-separated list, drops every entry equal to gid and saves the
     * rejoined text. For example, "a,b,a" with gid "a" becomes "b". If gid is absent, the same
     * text is saved again.
     */
    public static void removeStickerHistory(String gid) {
        String s = getPrefsCache("stickerHistory");
        if (s == null) {
            return;
        }
        ArrayList<String> al = new ArrayList<String>(Arrays.asList(s.split(",")));
        for (Iterator<String> iterator = al.iterator(); iterator.hasNext(); ) {
            String id = iterator.next();
            if (id.equals(gid)) {
                iterator.remove();
            }
        }
        setStickerHistory(TextUtils.join(",", al));
    }

    public static void saveGalleryCurrentPage(int mode) {
        putPrefs("gallery-page", mode);
        if (mEditor.commit()) {
            putPrefsCache("gallery-page", mode);
        }
    }

    public static int getGalleryCurrentPage() {
        return getPrefsCache("gallery-page", -1);
    }

    /**
     * The key is s followed by g in decimal, so s "x" with g 3 gives "x3". getTiByGroupAndTp
     * builds the same key to read the value back.
     */
    public static void setTiByGroup(String s, String ti, int g) {

        String k = s + g;
        putPrefsString(k, ti);
        if (mEditor.commit()) {
            putPrefsCache(k, ti);
        }
    }

    public static String getTiByGroupAndTp(String s, int g) {
        String k = s + g;
        return getPrefsCache(k);
    }

    public static boolean isNotifyRing() {
        return getPrefsCache(NOTIFY_RING_SWITCH_KEY, true);
    }

    public static boolean isNotifyVibrator() {
        return getPrefsCache(NOTIFY_VIBRATOR_SWITCH_KEY, true);
    }

    public static boolean isNotifyInsideRing() {
        return getPrefsCache(NOTIFY_INSIDE_RING_SWITCH_KEY, true);
    }

    public static boolean isNotifyInsideVibrator() {
        return getPrefsCache(NOTIFY_INSIDE_VIBRATOR_SWITCH_KEY, true);
    }

    /**
     * Compares the arguments with the current values, each of which defaults to true, and writes
     * nothing if all four match. Otherwise all four are staged and committed together. For
     * example, if all are currently true and vibrator is passed as false, every switch is
     * rewritten.
     */
    public static void setNotificationAll(boolean ring, boolean vibrator, boolean insideRing, boolean insideVibrator) {
        if (!(isNotifyRing() == ring && isNotifyVibrator() == vibrator &&
                isNotifyInsideRing() == insideRing && isNotifyInsideVibrator() == insideVibrator)) {
            putPrefs(NOTIFY_RING_SWITCH_KEY, ring);
            putPrefs(NOTIFY_VIBRATOR_SWITCH_KEY, vibrator);
            putPrefs(NOTIFY_INSIDE_RING_SWITCH_KEY, insideRing);
            putPrefs(NOTIFY_INSIDE_VIBRATOR_SWITCH_KEY, insideVibrator);
            if (mEditor.commit()) {
                putPrefsCache(NOTIFY_RING_SWITCH_KEY, ring);
                putPrefsCache(NOTIFY_VIBRATOR_SWITCH_KEY, vibrator);
                putPrefsCache(NOTIFY_INSIDE_RING_SWITCH_KEY, insideRing);
                putPrefsCache(NOTIFY_INSIDE_VIBRATOR_SWITCH_KEY, insideVibrator);
            }
        }
    }

    public static String getManualUpdateTime() {
        String s = getPrefsCache("manual_update_time");
        return s == null ? "" : s;
    }

    public static void setManualUpdateTime(String updateTime) {
        putPrefsString("manual_update_time", updateTime);
        if (mEditor.commit()) {
            putPrefsCache("manual_update_time", updateTime);
        }
    }

    /**
     * Saves "i" and "t" in one commit; getUserId and getAt read them back.
     */
    public static void setUiAt(String i, String t) {
        putPrefsString("i", i);
        putPrefsString("t", t);
        if (mEditor.commit()) {
            putPrefsCache("i", i);
            putPrefsCache("t", t);
        }
    }

    public static String getUserId() {
        return getPrefsCache("i");
    }

    public static String getAt() {
        return getPrefsCache("t");
    }

    public static boolean hasInvite() {
        return getPrefsCache("invite", false);
    }

    public static void setInvite(boolean g) {
        putPrefs("invite", g);
        if (mEditor.commit()) {
            putPrefsCache("invite", g);
        }
    }

    public static void setUrl(String url) {
        putPrefsString("url", url);
        if (mEditor.commit()) {
            putPrefsCache("url", url);
        }
    }

    public static String getUrl() {
        return getPrefsCache("url");
    }

    // Kept in memory only, not written to the preferences.
    public static void setInFamilyChat(boolean inFamilyChat) {
        putPrefsCache("isInFamilyChat", inFamilyChat);
    }

    public static boolean isInFamilyChat() {
        return getPrefsCache("isInFamilyChat", false);
    }

    // Kept in memory only, not written to the preferences.
    public static void setGettingToken(boolean geToken) {
        putPrefsCache("isGettingToken", geToken);
    }

    public static boolean isGettingToken() {
        return getPrefsCache("isGettingToken", false);
    }

    public static void setFirst(boolean b) {
        putPrefs("isFirst", b);
        if (mEditor.commit()) {
            putPrefsCache("isFirst", b);
        }
    }

    public static boolean isFirst() {
        // Reads false when no value has been saved.
        return getPrefsCache("isFirst", false);
    }

    public static String getAppVersion() {
        // Returns what setAppVersion last stored; init stores Setting.getInternalVersion each time
        // it runs.
        return getPrefsCache("AppVersion");
    }

    public static void setAppVersion(String version) {
        putPrefsString("AppVersion", version);
        if (mEditor.commit()) {
            putPrefsCache("AppVersion", version);
        }

    }

    // Screenshots are always allowed.
    public static boolean getScreenshot() {
        return true;
    }
}
