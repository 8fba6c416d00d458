/*
 * Keeps one WebSocket open to the polling command endpoint and turns batches of stored polling
 * records into calls on app-wide listeners and system notifications. getToken fetches a JWT,
 * retrying every 3 seconds on failure, then connect opens the socket, closing any earlier one, and
 * sends the max polling time when it is positive. handlePolling reads every pending polling time
 * from MyPolling, sorts each record by type into chat-room, chat-list, friend-list and timeline
 * updates, fires the matching CommonApp listeners, then removes the processed times and calls
 * finish(true). Type 11 records can also post a notification whose id is derived from the chat id,
 * so cancelNotificationById can remove it later. The client, socket, pending-time list and context
 * are static and shared by every instance.
 */
package tw.com.eldevan.chat.polling;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;

import tw.com.eldevan.chat.ChatConfig;
import tw.com.eldevan.chat.CommonApp;
import tw.com.eldevan.chat.MitakeChatActivity;
import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.cache.MyPolling;
import tw.com.eldevan.chat.connect.Connection;
import tw.com.eldevan.chat.connect.GetTokenResponse;
import tw.com.eldevan.chat.connect.RetrofitManager;
import tw.com.eldevan.chat.dao.ChatListEvent;
import tw.com.eldevan.chat.dao.TalkEvents;
import tw.com.eldevan.chat.talk.MainTalkActivity;
import tw.com.eldevan.chat.talk.TalkView;
import tw.com.eldevan.chat.util.Logger;
import tw.com.eldevan.chat.util.LoginHelper;
import tw.com.eldevan.chat.util.StringUtils;
import tw.com.eldevan.chat.util.ThreadPoolManager;

public class PollingCmd {

    /**
     * Seeded by the constructor from PollingSharedPref only when the stored value is positive;
     * otherwise it stays 0.
     */
    private long mPollingTimestamp = 0L;
    private long mNextPollingTimestamp = 0L;
    /**
     * Pending polling times; replaced with a fresh MyPolling snapshot on each pass and cleared
     * once the pass has dispatched them.
     */
    private static ArrayList<Long> mAllPolling = new ArrayList<Long>();
    private long mMaxPt;
    /**
     * Created lazily on the first connect with a 3-second ping interval and reused by every later
     * connect.
     */
    private static OkHttpClient mClient;
    /**
     * The single live socket: connect closes the previous one before replacing it, and
     * closePolling closes whatever is current.
     */
    private static WebSocket mWebSocket;

    /**
     * Copied from the chat activity's static context at construction and may be null, so the
     * notification paths fall back to ChatConfig.mContext.
     */
    static Context mContext;
    /**
     * handlePolling calls finish(true) on this without a null check, so setOnPollingCmdListener
     * must be called before any polling pass.
     */
    private OnPollingCmdListener mPollingCmdListener = null;

    public interface OnPollingCmdListener {
        /**
         * 告知polling完成
         *
         */
        void finish(boolean isWebSocket);
    }

    public void setOnPollingCmdListener(OnPollingCmdListener listener) {
        this.mPollingCmdListener = listener;
    }

    public PollingCmd() {
        mContext = MitakeChatActivity.mContext;

        long timestamp = PollingSharedPref.getTimestampByClouId();
        if (timestamp > 0) {
            mPollingTimestamp = timestamp;
        }

        Logger.i("==>> getTimestamp <= " + timestamp);
    }

    public void connect(String token, final long maxPollingTime) {
        String mUrl;
        if (TextUtils.isEmpty(LoginHelper.getUrl())) {
            mUrl = System.getProperty("chat.pollingUrl", "wss://chat.example/") + "api/v1/polling/command?jwt=" + token;

        } else {
            mUrl = LoginHelper.getUrl().replace("https://", "wss://").replace("http://", "wss://") + "api/v1/polling/command?jwt=" + token;
        }

        Logger.e("### webSocketUrl：" + mUrl);
        if (mClient == null) {
            mClient = new OkHttpClient.Builder().pingInterval(3, TimeUnit.SECONDS).build();
        }

        Request request = new Request.Builder().url(mUrl).build();
        // Closing first with the normal-closure code 1000 keeps at most one socket per process,
        // since mWebSocket is static.
        if (mWebSocket != null) {
            mWebSocket.close(1000, "");
        }

        mWebSocket = mClient.newWebSocket(request, new WsListener());
        // OkHttp queues the message until the handshake completes, so it can be sent straight
        // after newWebSocket.
        if (maxPollingTime > 0)
            mWebSocket.send(String.valueOf(maxPollingTime));
    }


    /**
     * The LoginHelper flag stops a second token request while one is in flight; it is cleared here
     * only on failure, before the retry.
     */
    public void getToken(final long maxPollingTime) {
        if (LoginHelper.isGettingToken()) {
            return;
        }
        LoginHelper.setGettingToken(true);
        RetrofitManager.getAPIService()
                .getToken()
                .enqueue(new Connection<GetTokenResponse>() {
                    @Override
                    public void receiveResponse(GetTokenResponse data) {
                        if (data.isSuccess()) {
                            Logger.e("### token = " + data.getToken());
                            connect(data.getToken(), maxPollingTime);

                        } else {
                            // Clearing the flag first lets the delayed getToken call pass the
                            // guard at its top.
                            LoginHelper.setGettingToken(false);
                            // 重call一次 api
                            new Handler().postDelayed(() -> {
                                getToken(maxPollingTime);
                            }, 3000);
                        }
                    }

                    @Override
                    public void backgroundDone(GetTokenResponse data) {
                    }
                });
    }

    /**
     * Does nothing when no user is logged in; handlePolling reloads mAllPolling itself, so the
     * assignment here is repeated.
     */
    public void doPolling() {
        if (LoginHelper.getMe() == null)
            return;
        mAllPolling = MyPolling.getAllPollingTime();

        handlePolling();
    }

    /**
     * 處理實際的Polling資料
     */
    public void handlePolling() {

        // Each polling time is a key in MyPolling that maps to a list of Polling records.
        mAllPolling = MyPolling.getAllPollingTime();
        // Keyed by type, so only the last record of each type for the open chat is kept; two
        // type-10 records for the open chat forward only the second.
        HashMap<Integer, Polling> talkPollings = new HashMap<Integer, Polling>();
        // Keyed by chat id, so the last type-11 record carrying a cm per chat wins.
        HashMap<String, Polling.PM> chatListPollings = new HashMap<String, Polling.PM>();
        boolean doRefresh = false;
        boolean doInvite = false;
        ArrayList<String> getUserIds = new ArrayList<String>();
        // A set, so an event id named by several type-40 records is passed on once.
        HashSet<String> fixEventIds = new HashSet<String>();

        boolean isRefAllContact = false;
        boolean doGetUser = false;
        // type 10 / 14 / 15
        boolean hasTalkUpdate = false;

        for (long l : mAllPolling) {
            ArrayList<Polling> pollings = MyPolling.getPolling(l);
            for (Polling polling : pollings) {
                if (polling == null || polling.getPm() == null)
                    continue;
                Polling.PM pm = polling.getPm();
                if (pm == null)
                    continue;

                String chatId = pm.getChatId();
                // True only when the record belongs to the chat currently open, CommonApp.mChatId;
                // only those records reach the talk listener.
                boolean isRefreshing = (!StringUtils.isEmpty(chatId) && chatId.equals(CommonApp.mChatId));

                // A type-10 record is forwarded to the open chat only when it has an f payload,
                // but any type 10 marks the chat list for a refresh.
                if (polling.getType() == 10) {
                    if (pm.getF() != null && isRefreshing)
                        talkPollings.put(polling.getType(), polling);
                    hasTalkUpdate = true;

                } else if (polling.getType() == 15) {
                    if (isRefreshing)
                        talkPollings.put(polling.getType(), polling);
                    hasTalkUpdate = true;

                } else if (polling.getType() == 11) {
                    if (!StringUtils.isEmpty(chatId)) {
                        if (pm.getCm() != null) {
                            chatListPollings.put(chatId, pm);
                        }
                    }

                    if (isRefreshing)
                        talkPollings.put(polling.getType(), polling);

                    // The broadcast carries a required permission, so only receivers holding that
                    // permission get it.
                    if (ChatConfig.isConnect) {
                        Intent intent = new Intent();
                        intent.setAction("permission.com.family.reddot");
                        if (mContext == null) {
                            ChatConfig.mContext.sendBroadcast(intent, "permission.com.family.reddot");
                        } else {
                            mContext.sendBroadcast(intent, "permission.com.family.reddot");
                        }

                        // Notifies only when ringing is enabled and the chat is not the one
                        // TalkView is showing.
                        if (LoginHelper.isNotifyRing() && !StringUtils.isEmpty(chatId) && !chatId.equals(TalkView.currentChatId)) {
                            // The DAO lookup runs off the main thread and the notification is
                            // posted back to the main looper; a chat missing from the DAO or one
                            // whose isMute() is true gets a notification, one whose isMute() is
                            // false gets none.
                            Thread thread = new Thread(() -> {
                                ChatListEvent chatEvent = null;
                                if (mContext == null) {
                                    chatEvent = MitakeChatActivity.getChatListDao(ChatConfig.mContext).getChatByChatId(pm.getChatId());

                                } else {
                                    chatEvent = MitakeChatActivity.getChatListDao(mContext).getChatByChatId(pm.getChatId());

                                }
                                if (chatEvent != null && chatEvent.isMute()) {
                                    new Handler(Looper.getMainLooper()).post(() -> {
                                        setNotification(chatId, pm);
                                    });

                                } else if (chatEvent == null) {
                                    new Handler(Looper.getMainLooper()).post(() -> {
                                        setNotification(chatId, pm);
                                    });

                                }
                            });
                            thread.start();



                        }
                    }


                } else if (polling.getType() == 14) {
                    if (isRefreshing)
                        talkPollings.put(polling.getType(), polling);

                    // For type 14 the stored event is re-saved with its delete flag set on the
                    // thread-pool; any exception there is dropped.
                    Thread fixThread = new Thread(new Runnable() {
                        public void run() {
                            try {
                                TalkEvents event = MitakeChatActivity.getTalkEventDao(mContext).getTalkEventByEventId(pm.getChatId(), pm.getEventId());
                                if (event != null) {
                                    event.setDelete(true);
                                    MitakeChatActivity.getTalkEventDao(mContext).insertTalkEvent(event);
                                }

                            } catch (Exception ex) {
                            }
                        }
                    });
                    ThreadPoolManager.getInstance().addMainTask(fixThread);
                    hasTalkUpdate = true;

                } else if (polling.getType() == 13) {
                    if (isRefreshing)
                        talkPollings.put(polling.getType(), polling);

                } else if (polling.getType() == 20) {
                    // Type 20 triggers the chat-list callback below even when no type-11 record
                    // was collected, passing an empty map.
                    doRefresh = true;

                } else if (polling.getType() == 31) {
                    doInvite = true;
                    LoginHelper.setInvite(true);

                } else if (polling.getType() == 32) {
                    // Type 32 gathers distinct user ids for a targeted refresh.
                    doGetUser = true;
                    String userid = pm.getUserId();
                    if (!TextUtils.isEmpty(userid)) {
                        if (!getUserIds.contains(userid))
                            getUserIds.add(userid);
                    }

                } else if (polling.getType() == 33) {
                    // Type 33 asks for a full contact refresh, which takes precedence over the
                    // targeted one below.
                    isRefAllContact = true;

                } else if (polling.getType() == 40) {
                    if (!StringUtils.isEmpty(pm.getEventId()))
                        fixEventIds.add(pm.getEventId());

                }
            }
        }
        // Both chat-list calls can fire in one pass: first with the collected type-11 changes,
        // then with true and null when a type 10, 14 or 15 was seen.
        if (chatListPollings.size() > 0 || doRefresh) {
            // 只有 type=11 才會用
            if (CommonApp.pollingChatListListener != null)
                CommonApp.pollingChatListListener.getStatus(false, chatListPollings);
        }

        // 聊天室列表 初始化 只要有polling到 特殊type 就刷新
        if (hasTalkUpdate) {
            if (CommonApp.pollingChatListListener != null)
                CommonApp.pollingChatListListener.getStatus(true, null);
        }

        if (talkPollings.size() > 0) {
            if (CommonApp.pollingTalkListener != null)
                CommonApp.pollingTalkListener.getStatus(talkPollings);
        }

        if (doInvite) {
            if (CommonApp.pollingFriendListListener != null)

                CommonApp.pollingFriendListListener.refreshInvite();

        }

        // A full refresh replaces the per-user refresh, so getUserIds is not used when any type 33
        // was present.
        if (isRefAllContact) {
            if (CommonApp.pollingFriendListListener != null)

                CommonApp.pollingFriendListListener.refreshUser();
        } else {
            if (doGetUser) {
                if (CommonApp.pollingFriendListListener != null)
                    CommonApp.pollingFriendListListener.refreshUser(getUserIds);

            }
        }

        if (fixEventIds.size() > 0) {
            if (CommonApp.mPollingTimeLineListener != null)
                CommonApp.mPollingTimeLineListener.updateTimeLineEvent(fixEventIds);

            if (CommonApp.mPollingCurateViewListener != null){
                CommonApp.mPollingCurateViewListener.updateCurateViewEvent(fixEventIds);
            }
        }

        // Only the times read at the start of this pass are removed, after every listener has been
        // called.
        MyPolling.removePolling(mAllPolling);
        mAllPolling.clear();
        mPollingCmdListener.finish(true);
    }

    /**
     * Builds and posts a notification for one chat; on Android O and later the Chat channel is
     * created before notifying, as the platform requires a channel there.
     */
    public void setNotification(String chatId, Polling.PM pm) {
        Context mContext = PollingCmd.mContext;
        if (mContext == null) {
            mContext = ChatConfig.mContext;
        }
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        String channelId = "Chat";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence channelName = mContext.getString(R.string.s_聊天);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(channelId, channelName, importance);
            notificationManager.createNotificationChannel(mChannel);

        }

        Intent notificationIntent = new Intent(mContext, MitakeChatActivity.class);
        notificationIntent.putExtra("chatId", pm.getChatId());
        Bundle bundle = new Bundle();

        // Both flags travel in the extras so the opened activity knows the room type.
        boolean isPublic = (pm.getTp() == ChatListEvent.CHATROOM_TYPE_PUBLIC);
        boolean isOneByOne = false;
        // One-to-one chats are skipped when the other user id equals the logged-in user; otherwise
        // the title reads "otherId, ownId".
        if (pm.getTp() == ChatListEvent.CHATROOM_TYPE_ONE) {
            String groupUserId = pm.getCm().getMeta().getGroupUserId();
            if (groupUserId.equals(LoginHelper.getUserId()))
                return;

            isOneByOne = true;
            bundle.putString("title", groupUserId + ", " + LoginHelper.getUserId());
        }
        bundle.putString("chatId", pm.getChatId());
        bundle.putBoolean("chatroomTypeIsOneByOne", isOneByOne);
        bundle.putBoolean("isPublic", isPublic);
        notificationIntent.putExtras(bundle);

        Intent familyChangeIntent = new Intent(mContext, MainTalkActivity.class);
        familyChangeIntent.putExtras(bundle);

        PendingIntent pendingIntent = null;
        if (LoginHelper.isInFamilyChat())
            pendingIntent = PendingIntent.getActivity(mContext, new SecureRandom().nextInt(1000),
                        notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        else
            pendingIntent = PendingIntent.getActivity(mContext, new SecureRandom().nextInt(1000),
                    notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, channelId)
                .setSmallIcon(R.drawable.familymart_26_light)
                .setContentText(mContext.getString(R.string.s_您收到了一筆聊天訊息))
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setContentIntent(pendingIntent);

        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(mContext);
        // The id depends only on the chat id, so a new message in the same chat replaces that
        // chat's earlier notification.
        notificationManagerCompat.notify(setNotificationId(chatId), builder.build());
    }

    /**
     * Removes the notification setNotification posted for the same chat id, because both derive
     * the id the same way; a null id is ignored.
     */
    public static void cancelNotificationById(String id) {
        Context mContext = PollingCmd.mContext;
        if (mContext == null) {
            mContext = ChatConfig.mContext;
        }
        if (id == null) {
            return;
        }
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        Integer notificationId = setNotificationId(id);
        if (notificationId == null) {
            return;
        }
        notificationManager.cancel(notificationId);
    }

    /**
     * Takes the first and last two characters of the chat id and joins their decimal char codes,
     * e.g. "c01ab" gives 'c','a','b', that is 99, 97 and 98, so 99979798; the id needs at least
     * two characters.
     */
    private static Integer setNotificationId(String chatId) {
        String masterStr = "";
        masterStr += chatId.charAt(0);
        masterStr += chatId.substring(chatId.length() - 2, chatId.length());

        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < masterStr.length(); i++) {
            buf.append((int) masterStr.charAt(i));
        }

        int repId = Integer.parseInt(buf.toString());

        return repId;
    }

    /**
     * Static, so any caller can close the shared socket; the reference is kept and the next
     * connect closes it again before replacing it.
     */
    public static void closePolling() {
        if (mWebSocket != null) {
            mWebSocket.close(1000, "");

        }
    }
}
