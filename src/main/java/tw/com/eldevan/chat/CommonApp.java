/*
 * Runs the chat polling loop on the main thread. startPolling posts updateUI at once and requests
 * a token starting from the last stored timestamp. updateUI calls getPolling, which runs one
 * PollingCmd round and is guarded by isDoingGetPolling so rounds do not overlap. When a round
 * reports a timeout, startNextPolling schedules the next round after mPollingTime and clears the
 * guard. The static listener fields hold the screens that receive polling results.
 */
package tw.com.eldevan.chat;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import tw.com.eldevan.chat.polling.Polling;
import tw.com.eldevan.chat.polling.PollingCmd;
import tw.com.eldevan.chat.polling.PollingSharedPref;

public class CommonApp {
    public final static String BROADCAST_EVENT = "broadcast_event";
    public final static String BROADCAST_STICKER_PACKAGE_UPDATE = "sticker_package_update";
    public final static String BROADCAST_REFRESH_GROUP_USER_DONE = "refresh_group_user_done";
    public final static String BROADCAST_GROUP_ID = "broadcast_group_id";
    public final static String BROADCAST_TIMELINE_UPLOAD_PROGRESS = "timeline_upload_progress";
    /**
     * One day in milliseconds, 86,400,000.
     */
    private static final long DAY = 24 * 60 * 60 * 1000;
    /**
     * Set by getPolling and cleared only by startNextPolling. A round whose finish reports no
     * timeout leaves it set, so later getPolling calls return at once.
     */
    private static boolean isDoingGetPolling = false;
    private static final int ClearDAY = 14;
    private static long mCurrentTime;
    /**
     * Delay in milliseconds between a timed-out round and the next one.
     */
    static long mPollingTime = 2000;
    public static String mChatId;

    public static Gson gson = new Gson();
    /**
     * Bound to the main looper, so updateUI and the getPolling it calls run on the main thread.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());


    private static Runnable updateUI = new Runnable() {
        public void run() {
            getPolling();
        }
    };


    public static interface OnPollingChatListListener {
        void getStatus(boolean isAll, HashMap<String, Polling.PM> mPMHashMap);
    }

    public static interface OnPollingTalkListener {
        void getStatus(HashMap<Integer, Polling> mPollingHashMap);
    }

    public static interface OnPollingFriendListListener {
        void refreshUser();

        void refreshInvite();

        void refreshUser(ArrayList<String> userIds);
    }

    public static interface OnPollingTimeLineListener {
        void updateTimeLineEvent(HashSet<String> userIds);
    }

    public static interface OnPollingCurateViewListener {
        void updateCurateViewEvent(HashSet<String> userIds);
    }

    public static OnPollingChatListListener pollingChatListListener;
    public static OnPollingTalkListener pollingTalkListener;
    public static OnPollingFriendListListener pollingFriendListListener;
    public static OnPollingTimeLineListener mPollingTimeLineListener;
    public static OnPollingCurateViewListener mPollingCurateViewListener;

    public synchronized static void getPolling() {
        if (isDoingGetPolling) {
            return;
        }
        isDoingGetPolling = true;

        // Drops an already scheduled round so that a direct call does not leave a second one
        // pending.
        mHandler.removeCallbacks(updateUI);
        PollingCmd pollingCmd = new PollingCmd();
        pollingCmd.setOnPollingCmdListener(new PollingCmd.OnPollingCmdListener() {
            @Override
            public void finish(boolean timeout) {
                if (timeout) {
                    startNextPolling();
                }
            }
        });
        pollingCmd.doPolling();
    }

    static void startNextPolling() {
        mHandler.postDelayed(updateUI, mPollingTime);
        isDoingGetPolling = false;
    }

    public static void startPolling() {
        mHandler.removeCallbacks(updateUI);
        mHandler.post(updateUI);

        PollingCmd pollingCmd = new PollingCmd();
        mCurrentTime = System.currentTimeMillis();
        // A stored timestamp within 14 days is reused, and otherwise the token starts from 0. A
        // value 3 days old is passed on, while one 20 days old, or none stored, gives 0.
        long lastTime = PollingSharedPref.getTimestampByClouId();

        if (lastTime == 0) {
            pollingCmd.getToken(0);
        } else {
            if (mCurrentTime - lastTime < 14 * DAY) {
                pollingCmd.getToken(lastTime);
            } else {
                pollingCmd.getToken(0);
            }

            // Delete talk events older than the retention period (14 days minus one hour)
            Context context;
            // Prefers the activity context and falls back to the one saved by
            // ChatConfig.settingUrlHost.
            if (MitakeChatActivity.mContext == null) {
                context = ChatConfig.mContext;
            } else {
                context = MitakeChatActivity.mContext;
            }

            // The purge runs only when a timestamp was stored. Its cutoff is 14 * 86,400,000 -
            // 3,600,000 = 1,206,000,000 ms before mCurrentTime.
            new Thread(() -> MitakeChatActivity.getTalkEventDao(context)
                    .deleteByCreateTime(mCurrentTime - (ClearDAY * DAY - 60 * 60 * 1000))).start();
        }

    }

    /**
     * Only cancels a pending round. A PollingCmd that is already running is not stopped here, and
     * the guard flag is unchanged.
     */
    public static void stopPolling() {
        mHandler.removeCallbacks(updateUI);
    }

    public static void setOnPollingChatListListener(OnPollingChatListListener listener) {
        pollingChatListListener = listener;
    }

    /**
     * Also records which chat the talk listener belongs to.
     */
    public static void setOnPollingTalkListener(OnPollingTalkListener listener, String chatId) {
        pollingTalkListener = listener;
        mChatId = chatId;
    }

    public static void setOnPollingFriendListListener(OnPollingFriendListListener listener) {
        pollingFriendListListener = listener;
    }

    public static void setOnPollingTimeLineListener(OnPollingTimeLineListener listener) {
        mPollingTimeLineListener = listener;
    }

    public static void setOnPollingCurateViewListener(OnPollingCurateViewListener listener) {
        mPollingCurateViewListener = listener;
    }

    public static boolean isTalkRunning(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(10);
        return false;
    }

    public static HashSet<String> mFakeKocSet;

    public static HashSet<Integer> mBottomGroupHeight;
}
