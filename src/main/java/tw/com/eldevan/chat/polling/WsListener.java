/*
 * Handles OkHttp WebSocket events for the polling feed. Each text frame is parsed with Gson into a
 * Polling and stored in MyPolling under its polling time. The max polling time is then saved
 * through PollingSharedPref. Frames of type 13 or 20 also save per-chat read-member counts or
 * chat-list unread counts. Close and failure clear LoginHelper's getting-token flag, and a failure
 * schedules a new token request after 3 seconds. The remaining callbacks only log.
 */
package tw.com.eldevan.chat.polling;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import tw.com.eldevan.chat.CommonApp;
import tw.com.eldevan.chat.cache.MyPolling;
import tw.com.eldevan.chat.util.Logger;
import tw.com.eldevan.chat.util.LoginHelper;
import tw.com.eldevan.chat.util.StringUtils;

public class WsListener extends WebSocketListener {

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        super.onClosed(webSocket, code ,reason);
        Logger.e("### webSocket Closed");
        // Clears the getting-token flag once the socket has fully closed, so it does not stay set.
        LoginHelper.setGettingToken(false);
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        super.onClosing(webSocket, code ,reason);
        Logger.e("### webSocket onClosing");
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        super.onFailure(webSocket, t, response);
        Logger.e("### webSocket onFailure = " + t.toString());
        LoginHelper.setGettingToken(false);

        // Retries after 3000 ms on the main looper. Because getMaxPollingTime() is called inside
        // the lambda, the token request uses the newest polling time MyPolling holds when the
        // delayed task runs, not when the failure happened.
        PollingCmd cmd = new PollingCmd();
        // 重試
        new Handler(Looper.getMainLooper()).postDelayed(() -> cmd.getToken(MyPolling.getMaxPollingTime()), 3 * 1000L);
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        super.onMessage(webSocket, text);
        try {
            Logger.e("### >>> webSocket onMessage = " + text);
            // A malformed frame, or a null result or field, throws into the empty catch below, so
            // the frame is dropped after being logged.
            Polling polling = CommonApp.gson.fromJson(text, Polling.class);
            MyPolling.addPolling(polling.getPollingTime(), text);
            // Saves whatever MyPolling reports as its max after this frame is added, not this
            // frame's own time.
            PollingSharedPref.setTimestamp(MyPolling.getMaxPollingTime());

            // Type 13 saves read-member counts for one chat, but only when the list is non-empty
            // and the chat id is non-empty. Type 20 saves unread counts whenever the list is
            // non-null, even if it is empty.
            if (polling.getType() == 13) {
                Polling.PM pm = polling.getPm();
                if (pm != null) {
                    ArrayList<Polling.PM.Cc> list = polling.getPm().getChatroomReadMemberCnts();
                    if (list != null && list.size() > 0 && !StringUtils.isEmpty(pm.getChatId())) {
                        PollingSharedPref.saveChatroomReadMemberCnts(pm.getChatId(), list);
                    }
                }
            } else if (polling.getType() == 20) {
                Polling.PM pm = polling.getPm();
                if (pm != null) {
                    ArrayList<Polling.PM.Cl> list = pm.getChatListUnReadCnts();
                    if (list != null) {
                        PollingSharedPref.saveChatListUnReadCnts(list);
                    }
                }
            }

        } catch (Exception ignored) {
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        super.onMessage(webSocket, bytes);
        Logger.e("### webSocket onMessage ");
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        super.onOpen(webSocket, response);
        Logger.e("### webSocket onOpen");
    }
}
