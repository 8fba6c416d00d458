/*
 * Static store over the "po" SharedPreferences file, with an in-memory string cache, for the
 * polling timestamp, per-cloud-id success flags, global counters, per-chat unread counts and
 * per-chat read-member lists. init must run before any other call, since it creates the prefs, the
 * single shared editor and all maps. Every value is saved as a string; the setters commit and
 * update the cache only when the commit succeeds. Unread counts and read-member lists are
 * serialized with Gson, encrypted through Crypto and written on the thread pool; the unread map is
 * loaded once in init, while read-member lists load lazily per chat.
 */
package tw.com.eldevan.chat.polling;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import tw.com.eldevan.chat.CommonApp;
import tw.com.eldevan.chat.util.Crypto;
import tw.com.eldevan.chat.util.StringUtils;
import tw.com.eldevan.chat.util.ThreadPoolManager;

public class PollingSharedPref
{
    private static Context mContext;
    private static SharedPreferences mPrefs;
    /**
     * One editor shared by every writer, including pool threads, so any commit also flushes values
     * another caller has put but not yet committed.
     */
    private static SharedPreferences.Editor mEditor;

    private static final String POLLING_TIMESTAMP = "polling_timestamp";
    private static final String POLLING_DONE = "polling_done";

    /**
     * Stored as the strings "1" and "0" under cloudId plus "polling_done".
     */
    private static final int POLLING_SUCCESS = 1;
    private static final int POLLING_FAIL = 0;
    private static final String SERVER_CURRENT_TIME = "st";
    /**
     * An empty string here counts as a miss and forces a read from the preferences.
     */
    private static ConcurrentHashMap<String, String> prefsCache;
    private static ConcurrentHashMap<String, Integer> mChatListUnReadCntsMap;
    private static ConcurrentHashMap<String, ArrayList<Polling.PM.Cc>> mChatroomReadMemberCntsMap;

    private PollingSharedPref() { }

    /**
     * None of the put helpers commits; callers commit through mEditor.
     */
    private static void putPrefsString(String name, String value)
    {
        mEditor.putString(name, value);
    }

    private static void putPrefs(String name, long value)
    {
        String v = String.valueOf(value);
        mEditor.putString(name, v);
    }

    private static void putPrefs(String name, int value)
    {
        String v = String.valueOf(value);
        mEditor.putString(name, v);
    }

    /**
     * A key missing from both the cache and the file yields "", which the typed getters below map
     * to their default.
     */
    private static String getPrefsCache(String name)
    {
        String value = prefsCache.get(name);
        if ((value == null) || (value.equals("") == true))
        {
            value = mPrefs.getString(name, "");
            prefsCache.put(name, value);
        }
        return value;
    }

    private static void putPrefsCache(String name, String value)
    {
        prefsCache.put(name, value);
    }

    /**
     * A stored value that is not a number makes Long.parseLong throw NumberFormatException.
     */
    private static long getPrefsCache(String name, long defaultValue)
    {
        String v = getPrefsCache(name);
        long value = v.equals("")?defaultValue:Long.parseLong(v);
        return value;
    }

    private static void putPrefsCache(String name, long value)
    {
        String v = String.valueOf(value);
        prefsCache.put(name, v);
    }

    private static int getPrefsCache(String name, int defaultValue)
    {
        String v = getPrefsCache(name);
        int value = v.equals("")?defaultValue:Integer.parseInt(v);
        return value;
    }

    private static void putPrefsCache(String name, int value)
    {
        String v = String.valueOf(value);
        prefsCache.put(name,v);
    }

    /**
     * Boolean.parseBoolean returns true only for "true", ignoring case, so any other stored text
     * reads as false.
     */
    private static boolean getPrefsCache(String name, boolean defaultValue)
    {
        String v = getPrefsCache(name);
        boolean value = v.equals("")?defaultValue:Boolean.parseBoolean(v);
        return value;
    }

    private static void putPrefsCache(String name, boolean value)
    {
        String v = String.valueOf(value);
        prefsCache.put(name, v);
    }

    /*
     * 初始化
     */
    public static void init(Context context)
    {
        // Calling init again replaces every cache map, dropping in-memory unread counts and
        // read-member lists that were not yet written.
        mContext = context;
        mPrefs = mContext.getSharedPreferences("po", Context.MODE_PRIVATE);
        mEditor = mPrefs.edit();
        prefsCache = new ConcurrentHashMap<>();

        mChatListUnReadCntsMap = new ConcurrentHashMap<>();
        mChatroomReadMemberCntsMap = new ConcurrentHashMap<>();

        // The unread-count map is stored encrypted under "cl"; a missing entry or a failed decrypt
        // or parse leaves the map empty.
        String sharedPrefStr = mPrefs.getString("cl", "");
        try
        {
            sharedPrefStr = Crypto.AES256Decode(sharedPrefStr);
            ConcurrentHashMap<String, Integer> chatListUnReadCntsMap = CommonApp.gson.fromJson(sharedPrefStr, new TypeToken<ConcurrentHashMap<String, Integer>>(){}.getType());
            if (chatListUnReadCntsMap != null)
            {
                mChatListUnReadCntsMap.putAll(chatListUnReadCntsMap);
            }
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Clears every key in the file, including "cl" and the encrypted read-member entries, then
     * empties all in-memory maps.
     */
    public static void clearSharedPref()
    {
        mEditor.clear();
        mEditor.commit();
        prefsCache.clear();
        if (mChatListUnReadCntsMap != null)
        {
            mChatListUnReadCntsMap.clear();
        }

        if (mChatroomReadMemberCntsMap != null)
        {
            mChatroomReadMemberCntsMap.clear();
        }
    }

    public static void commit()
    {
        mEditor.commit();
    }

    public static synchronized void setTimestamp(long pollingTimestamp)
    {
        putPrefs(POLLING_TIMESTAMP, pollingTimestamp);
        if (mEditor.commit())
        {
            putPrefsCache(POLLING_TIMESTAMP, pollingTimestamp);
        }
    }

    /**
     * Takes no cloud id; returns 0 when no timestamp has been stored.
     */
    public static long getTimestampByClouId()
    {
        return getPrefsCache(POLLING_TIMESTAMP, 0L);
    }

    /**
     * 紀錄本次Polling是否有成功執行
     * @param cloudId
     * @param success
     */
    public static synchronized void setPollingSuccessByClouId(final String cloudId, final boolean success)
    {
        // The cloud id is prefixed to the suffix, e.g. "abc" gives the key "abcpolling_done".
        final String key = cloudId+POLLING_DONE;
        int svalue = success?POLLING_SUCCESS:POLLING_FAIL;
        putPrefs(key, svalue);
        if (mEditor.commit())
        {
            putPrefsCache(key, svalue);
        }
    }

    public static boolean isPollingSuccessByClouId(String cloudId)
    {
        // Defaults to success, so a cloud id with no record counts as having polled successfully.
        int svalue = getPrefsCache(cloudId+POLLING_DONE, POLLING_SUCCESS);
        return (svalue == POLLING_SUCCESS);
    }

    public static int getGlobalCount(final String key)
    {
        // The key is prefixed with "global_", e.g. "x" reads "global_x", and defaults to 0.
        return getPrefsCache("global_" + key,0);
    }

    public static synchronized void setGlobalCount(final String key, final int value)
    {
        String newKey = "global_" + key;
        putPrefs(newKey, value);
        if (mEditor.commit())
        {
            putPrefsCache(newKey, value);
        }
    }

    /**
     * A missing chat reads as 0 and a negative stored count is clamped to 0.
     */
    public static synchronized int getChatListUnReadCntsByChatId(String chatId)
    {
        int count = 0;
        if (mChatListUnReadCntsMap != null) {
            Integer c = mChatListUnReadCntsMap.get(chatId);
            count = (c!=null)?c:0;
        }
        return (count>=0)?count:0;
    }

    /**
     * Sets the count to 0 in memory only; it reaches the file with the next
     * saveChatListUnReadCnts, which writes the whole map.
     */
    public static synchronized void clearUnReadChatId(String chatId)
    {
        if (mChatListUnReadCntsMap != null) {
            mChatListUnReadCntsMap.put(chatId, 0);
        }
    }

    /**
     * Items without a chatroom id are skipped; afterwards the entire map, not just these items, is
     * serialized, encrypted and committed under "cl" on a pool thread.
     */
    public static synchronized void saveChatListUnReadCnts(ArrayList<Polling.PM.Cl> cl)
    {
        for (Polling.PM.Cl item : cl)
        {
            if (item != null && !StringUtils.isEmpty(item.getChatroomId()))
            {
                mChatListUnReadCntsMap.put(item.getChatroomId(), item.getCnt());
            }
        }

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String data = CommonApp.gson.toJson(mChatListUnReadCntsMap);
                    data = Crypto.AES256Encode(data);
                    putPrefsString("cl", data);
                    mEditor.commit();

                } catch (Exception ex) {
                }
            }
        });
        ThreadPoolManager.getInstance().addMainTask(thread);

    }

    /**
     * Serves from memory first; on a miss it decrypts the entry stored under the encrypted chat id
     * and caches it only when non-empty, so an empty list is read from the file again next time;
     * returns null when nothing is found or the chat id is empty.
     */
    public static synchronized ArrayList<Polling.PM.Cc> getChatroomReadMemberCntsByChatId(String chatId)
    {
        if (StringUtils.isEmpty(chatId)) {
            return null;

        } else if ( mChatroomReadMemberCntsMap.get(chatId) == null) {
            String sharedPrefKey = Crypto.AES256Encode(chatId);
            String sharedPrefValue = mPrefs.getString(sharedPrefKey, "");
            try
            {
                sharedPrefValue = Crypto.AES256Decode(sharedPrefValue);
                ArrayList<Polling.PM.Cc> chatroomReadMemberCntsMap = CommonApp.gson.fromJson(sharedPrefValue, new TypeToken<ArrayList<Polling.PM.Cc>>(){}.getType());
                if (chatroomReadMemberCntsMap != null && chatroomReadMemberCntsMap.size() > 0)
                {
                    mChatroomReadMemberCntsMap.put(chatId, chatroomReadMemberCntsMap);
                }
            }
            catch (Exception e)
            {
            }
        }

        return mChatroomReadMemberCntsMap.get(chatId);
    }

    /**
     * Memory is updated at once; the file write runs later on the pool, keyed by the encrypted
     * chatroom id so getChatroomReadMemberCntsByChatId finds it.
     */
    public static synchronized void saveChatroomReadMemberCnts(String chatroomId, ArrayList<Polling.PM.Cc> items)
    {
        mChatroomReadMemberCntsMap.put(chatroomId, items);

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String data = CommonApp.gson.toJson(items);
                    data = Crypto.AES256Encode(data);
                    putPrefsString(Crypto.AES256Encode(chatroomId), data);
                    mEditor.commit();

                } catch (Exception ex) {
                }
            }
        });
        ThreadPoolManager.getInstance().addMainTask(thread);
    }
}
