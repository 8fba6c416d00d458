/*
 * Keeps the chat module's connection state in static fields and drives its login lifecycle.
 * settingUrlHost must run first: it stores the context, barcode and server url, and wipes local
 * data when the barcode changes. startConnect then sends the first-auth request through
 * doFirstAuth. A successful reply stores the current user and starts CommonApp polling, while
 * stopConnect closes polling. Both calls bump authGeneration, so replies and retries from an
 * earlier connect round are dropped.
 */
package tw.com.eldevan.chat;

import android.content.Context;
import android.os.Handler;

import tw.com.eldevan.chat.connect.Connection;
import tw.com.eldevan.chat.connect.PostAuthRequest;
import tw.com.eldevan.chat.connect.PostAuthResponse;
import tw.com.eldevan.chat.connect.PostUserActionRequest;
import tw.com.eldevan.chat.connect.PostUserActionResponse;
import tw.com.eldevan.chat.connect.RetrofitManager;
import tw.com.eldevan.chat.dao.User;
import tw.com.eldevan.chat.polling.PollingCmd;
import tw.com.eldevan.chat.polling.PollingSharedPref;
import tw.com.eldevan.chat.util.AppDatabase;
import tw.com.eldevan.chat.util.CodeConstant;
import tw.com.eldevan.chat.util.DeviceTypeHelper;
import tw.com.eldevan.chat.util.LoginHelper;
import tw.com.eldevan.chat.util.StringUtils;

public class ChatConfig {
    public final static String REDDOT_BROADCAST = "permission.com.family.reddot";
    /**
     * The two modes are plain booleans, and chat mode is the default. isTimeLineMode returns true
     * only after setTypeMode(TYPE_TIMELINE_MODE).
     */
    public static Boolean TYPE_CHAT_MODE = false;
    public static Boolean TYPE_TIMELINE_MODE = true;
    private static Boolean TypeMode = TYPE_CHAT_MODE;
    public static boolean isConnect = false;
    /**
     * Counts connect and disconnect calls. doFirstAuth copies it when a request starts, and a
     * later mismatch marks that request as stale. It is volatile so that a read on another thread
     * sees the latest increment.
     */
    private static volatile int authGeneration = 0;
    /**
     * Set by settingUrlHost and passed to doFirstAuth by startConnect, so settingUrlHost has to
     * run before startConnect.
     */
    public static Context mContext;

    public static String getVersion(Context context) {
        return context.getString(R.string.versionName);
    }

    /**
     * Reports action "a01" for the stored barcode. Both callbacks are empty, so the reply is
     * ignored and no local login data is cleared here.
     */
    public static void logout(Context context) {
        LoginHelper.init(context);
        PostUserActionRequest request = new PostUserActionRequest();
        request.setBarcode(LoginHelper.getBarCode());
        request.setAction("a01");

        RetrofitManager.getAPIService().postUserAction(request).enqueue(new Connection<PostUserActionResponse>() {
            @Override
            public void backgroundDone(PostUserActionResponse response) {
            }

            @Override
            public void receiveResponse(PostUserActionResponse response) {
            }
        });
    }

    public static void settingUrlHost(Context mContext, String url, String barCode) {
        ChatConfig.mContext = mContext;
        MitakeChatActivity.mPackageName = mContext.getPackageName();
        PollingSharedPref.init(mContext);
        LoginHelper.init(mContext);

        // A different barcode means another account. For example, stored "A" and new "B" clears
        // the database and LoginHelper data before "B" is saved, while the same barcode keeps
        // them. A null barCode throws NullPointerException here.
        if (!barCode.equals(LoginHelper.getBarCode())) {
            // The table wipe runs on its own thread and may still be running when this method
            // returns.
            new Thread(() -> AppDatabase.getInstance(ChatConfig.mContext).clearAllTables()).start();
            LoginHelper.clearAll();
        }

        LoginHelper.setBarCode(barCode);
        LoginHelper.setUrl(url);
    }

    public static void startConnect() {
        isConnect = true;
        authGeneration++;
        // In family chat mode only the flags change, and no auth request is sent.
        if(!LoginHelper.isInFamilyChat()){
            doFirstAuth(mContext);
        }

    }

    public static void stopConnect() {
        isConnect = false;
        authGeneration++;
        if(!LoginHelper.isInFamilyChat()){
            PollingCmd.closePolling();
            CommonApp.stopPolling();
        }

    }

    public static void setTypeMode(boolean mode) {
        TypeMode = mode;
    }

    public static boolean isTimeLineMode() {
        return TypeMode;
    }

    /**
     * Authenticates the stored barcode. A failed response retries the full request every 3
     * seconds, with no limit. An answer or retry that comes after stopConnect or a later
     * startConnect is dropped.
     */
    private static void doFirstAuth(Context context) {
        final int generation = authGeneration;
        PostAuthRequest request = new PostAuthRequest();
        request.setUser_code(LoginHelper.getBarCode());
        request.setDevice_type(DeviceTypeHelper.getDeviceType(context));
        request.setDevice_name(CodeConstant.getDeviceName());
        request.setOs("1");
        request.setApp(context.getPackageName());

        RetrofitManager.getAPIService().postFirstAuth(request).enqueue(new Connection<PostAuthResponse>() {
            @Override
            public void backgroundDone(PostAuthResponse response) {
                // Only a successful, non-first reply with a user id builds and stores the user. If
                // the access token is empty, the response code is set to -1 instead of saving the
                // id-token pair.
                if (response.isSuccess()) {
                    if (!response.isFirst()) {
                        if (!StringUtils.isEmpty(response.getUserId())) {
                            User user = new User();
                            user.setUserId(response.getUserId());
                            user.setAuo(response.getAuo());
                            user.setBirthday(response.getBirthday());
                            user.setName(response.getName());
                            user.setPuo(response.getPuo());
                            user.setSlogan(response.getSlogan());
                            user.setStatus(response.getStatus());
                            user.setType(response.getType());
                            LoginHelper.setMe(user);
                            if (!StringUtils.isEmpty(response.getUserId()) && !StringUtils.isEmpty(response.getAt())) {

                                LoginHelper.setUiAt(response.getUserId(), response.getAt());
                            } else {
                                response.setResponseCode(-1);
                            }
                        }
                    }
                }
            }

            @Override
            public void receiveResponse(PostAuthResponse response) {
                if (!isConnect || generation != authGeneration) {
                    return;
                }
                if (response.isSuccess()) {
                    if (!response.isFirst()) {
                        // A first-time reply succeeds without starting polling.
                        CommonApp.startPolling();
                    }
                } else {
                    // The retry Handler binds to the looper of the thread running receiveResponse.
                    // The check inside runs again when it fires, because a stop or restart can
                    // happen during the 3000 ms wait.
                    new Handler().postDelayed(() -> {
                        if (isConnect && generation == authGeneration) {
                            doFirstAuth(context);
                        }
                    }, 3000);
                }
            }
        });
    }

}
