package tw.com.eldevan.chat;

import android.app.Application;
import android.os.AsyncTask;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import tw.com.eldevan.chat.connect.RetrofitManager;
import tw.com.eldevan.chat.polling.PollingCmd;
import tw.com.eldevan.chat.util.LoginHelper;
import tw.com.eldevan.chat.util.ThreadPoolManager;
import tw.com.eldevan.chat.dao.TalkEvents;
import tw.com.eldevan.chat.talk.TalkAdapter;
import tw.com.eldevan.chat.talk.MainTalkActivity;
import android.widget.ListView;
import android.content.Intent;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts the stand-in server; the host's calls (ChatConfig) and the hub as the store app opens them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w360dp-h800dp")
public abstract class ChatTestBase {
    protected static final String AMY = "2000000000011";
    protected StubServer server;
    protected Application app;

    /**
     * What a fresh app process would not hold ("Class#field" under tw.com.eldevan.chat, * = all static fields):
     * collections are emptied, flags cleared, the rest (singletons, listeners, old screens) dropped.
     */
    private static final String[] PROCESS = {"util.LoginHelper#mInstance", "util.AppDatabase#instance", "cache.MyFriend#mInstance",
            "cache.MyPolling#mInstance", "cache.MySticker#mInstance", "cache.MyFile#mInstance", "cache.MyNoticeCenter#*",
            "polling.PollingCmd#mWebSocket", "polling.PollingCmd#mContext", "polling.PollingCmd#mAllPolling",
            "CommonApp#isDoingGetPolling", "CommonApp#mChatId", "CommonApp#pollingChatListListener", "CommonApp#pollingTalkListener",
            "CommonApp#pollingFriendListListener", "CommonApp#mPollingTimeLineListener", "CommonApp#mPollingCurateViewListener",
            "ChatConfig#isConnect", "ChatConfig#mContext", "MitakeChatActivity#mContext", "MitakeChatActivity#mFamilymart",
            "talk.MainTalkActivity#talkFinishListener", "talk.TalkView#transmitFailSet", "talk.TalkView#downloadFileIdSet",
            "talk.TalkView#uplaodFileList", "talk.TalkAdapter#downloadUrlSet", "talk.TalkAdapter#decodeFileIdSet",
            "connect.GetFileConnection#gettingS3FileIdSet", "connect.GetGroupsUsersInfo#mGettingUserSet",
            "util.ImageHelper#loadingImageUrlSet", "stickercenter.StickerDownloadHelper#isStart",
            "pickmultimage.SelectImageFromFolderActivity#selectImagesPath", "pickmultimage.SelectImageFromFolderActivity#totalSelect"};
    private static final long TIMEOUT = 60_000;
    /** The app's Retrofit: its HTTP calls and the thread its callbacks run on. */
    private static Retrofit retrofit;
    /** Holds the callback thread while the test or the main looper works (released by quiet()). */
    private static Semaphore gate;

    @Before
    public void startServer() throws Exception {
        freshProcess();
        server = StubServer.start(0);
        app = RuntimeEnvironment.getApplication();
        LoginHelper.init(app);
        Object calls = Proxy.getInvocationHandler(RetrofitManager.getAPIService());
        Field owner = calls.getClass().getDeclaredField("this$0");
        owner.setAccessible(true);
        retrofit = (Retrofit) owner.get(calls);
        closeGate();
    }

    private static void freshProcess() throws Exception {
        for (String entry : PROCESS) {
            String[] p = entry.split("#");
            Class<?> c = Class.forName("tw.com.eldevan.chat." + p[0]);
            for (Field f : p[1].equals("*") ? c.getDeclaredFields() : new Field[]{c.getDeclaredField(p[1])}) {
                if (!Modifier.isStatic(f.getModifiers())) continue;
                f.setAccessible(true);
                Object v = f.get(null);
                if (v instanceof Collection) ((Collection<?>) v).clear();
                else if (v instanceof Map) ((Map<?, ?>) v).clear();
                else if (!Modifier.isFinal(f.getModifiers())) f.set(null, f.getType() == boolean.class ? false : f.getType() == int.class ? 0 : null);
            }
        }
        tw.com.eldevan.chat.talk.TalkView.currentChatId = "";
        MainTalkActivity.currentChatId = "";
        ChatConfig.setTypeMode(false);
    }

    /** The test's posted work runs, the polling socket is closed, and nothing of it is left running for the next test. */
    @After
    public void stopServer() throws Exception {
        try {
            for (int i = 0; i < 100 && !shadowOf(Looper.getMainLooper()).isIdle(); i++) idle(0);
            CommonApp.stopPolling();
            PollingCmd.closePolling();
            Field f = PollingCmd.class.getDeclaredField("mClient");
            f.setAccessible(true);
            OkHttpClient sockets = (OkHttpClient) f.get(null);
            long end = now() + TIMEOUT;
            while (sockets != null && sockets.dispatcher().runningCallsCount() > 0) {
                assertTrue("polling socket still open", now() < end);
                Thread.sleep(5);
            }
            quiet();
        } finally {
            gate.release();
            server.stop();
        }
    }

    /** The host's calls: the chat's address and the member's barcode, then the hub. */
    protected MitakeChatActivity openHub(String barcode) {
        ChatConfig.settingUrlHost(app, System.getProperty("chat.baseUrl"), barcode);
        return Robolectric.buildActivity(MitakeChatActivity.class).setup().windowFocusChanged(true).get();
    }

    /** The hub signed in as Amy, with its chat list loaded. */
    protected MitakeChatActivity hub() {
        MitakeChatActivity hub = openHub(AMY);
        RecyclerView list = hub.findViewById(R.id.chat_list);
        await("chat list", () -> list.getAdapter().getItemCount() > 0 && online("u1001"));
        return hub;
    }

    protected JsonObject data() {
        return server.chat.data();
    }

    protected JsonObject chat(String ci) {
        for (com.google.gson.JsonElement c : data().getAsJsonArray("chats")) {
            if (c.getAsJsonObject().get("ci").getAsString().equals(ci)) return c.getAsJsonObject();
        }
        return null;
    }

    protected boolean online(String ui) {
        JsonObject o = data().getAsJsonObject("online");
        return o != null && o.has(ui) && o.get(ui).getAsInt() > 0;
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the positive button of the latest alert. */
    protected static void confirm() {
        Dialog d = dialog();
        (d instanceof androidx.appcompat.app.AlertDialog ? ((androidx.appcompat.app.AlertDialog) d).getButton(Dialog.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) d).getButton(Dialog.BUTTON_POSITIVE)).performClick();
    }

    /** The text of a row's view, or "" when it is hidden. */
    protected static String text(View row, int id) {
        TextView v = row.findViewById(id);
        return v.getVisibility() == View.VISIBLE ? v.getText().toString() : "";
    }

    /** The first view under root showing exactly this text. */
    protected static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Opens the chat list's row with this name. */
    protected MainTalkActivity room(String name) {
        MitakeChatActivity hub = hub();
        RecyclerView list = hub.findViewById(R.id.chat_list);
        await("row " + name, () -> withText(list, name) != null);
        View row = withText(list, name);
        while (row.getParent() != list) row = (View) row.getParent();
        row.findViewById(R.id.chat_list_row_bg).performClick();
        Intent intent = shadowOf(hub).getNextStartedActivity();
        return Robolectric.buildActivity(MainTalkActivity.class, intent).setup().get();
    }

    protected static String messages(MainTalkActivity room) {
        ListView list = room.findViewById(R.id.talk_listview);
        TalkAdapter adapter = (TalkAdapter) ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        StringBuilder s = new StringBuilder();
        for (TalkEvents e : adapter.getList()) s.append(e.getViewType()).append(':').append(e.getMlJson()).append('\n');
        return s.toString();
    }

    /** The text view in the room's list showing exactly this text. */
    protected static View row(MainTalkActivity room, String text) {
        return withText(room.findViewById(R.id.talk_listview), text);
    }

    /** The list row holding this view. */
    protected static View rowOf(View v) {
        while (!(v.getParent() instanceof ListView)) v = (View) v.getParent();
        return v;
    }

    protected JsonObject last(String ci) {
        com.google.gson.JsonArray msgs = chat(ci).getAsJsonArray("msgs");
        return msgs.get(msgs.size() - 1).getAsJsonObject();
    }

    /** The app's database, read off the main thread as Room requires. */
    protected static <T> T read(java.util.concurrent.Callable<T> query) {
        try {
            return java.util.concurrent.Executors.newSingleThreadExecutor().submit(query).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper (and its clock) until the condition holds. */
    protected static void await(String what, BooleanSupplier condition) {
        long end = now() + TIMEOUT;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out: " + what, now() < end);
            idle(50);
        }
        idle(0);
    }

    /** Runs the main looper's work of the next millis (its clock moves on), with the app's background work done before and after. */
    protected static void idle(long millis) {
        quiet();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        quiet();
        try {
            Thread.sleep(Math.min(millis, 10));
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Waits until the app does nothing off the main thread: its threads and calls ended, then the callbacks of
     * the answers run (one after another, and never while the main looper runs: the order of a device that keeps up).
     */
    private static void quiet() {
        long end = now() + TIMEOUT;
        for (int clean = 0; clean < 2; ) {
            String busy = busy();
            if (busy == null) {
                gate.release();
                closeGate();
                busy = busy();
                clean = busy == null ? clean + 1 : 0;
            }
            if (busy != null) {
                assertTrue("app still busy: " + busy, now() < end);
                try {
                    Thread.sleep(1);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    /** Queues a task that holds the callback thread, once the callbacks before it have run. */
    private static void closeGate() {
        Semaphore held = new Semaphore(0);
        CountDownLatch in = new CountDownLatch(1);
        retrofit.callbackExecutor().execute(() -> {
            in.countDown();
            held.acquireUninterruptibly();
        });
        try {
            assertTrue("callbacks still running", in.await(TIMEOUT, TimeUnit.MILLISECONDS));
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        gate = held;
    }

    /** What of the app still runs off the main thread (calls, pools, its threads), or null. */
    private static String busy() {
        okhttp3.Dispatcher http = ((OkHttpClient) retrofit.callFactory()).dispatcher();
        if (http.runningCallsCount() + http.queuedCallsCount() > 0) return "calls " + http.runningCalls() + http.queuedCalls();
        List<ThreadPoolExecutor> pools = new ArrayList<>();
        pools.add((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR);
        try {
            Field f = ThreadPoolManager.class.getDeclaredField("mInstance");
            f.setAccessible(true);
            Object manager = f.get(null);
            for (Field p : ThreadPoolManager.class.getDeclaredFields()) {
                if (manager == null || p.getType() != ThreadPoolExecutor.class) continue;
                p.setAccessible(true);
                pools.add((ThreadPoolExecutor) p.get(manager));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        for (ThreadPoolExecutor pool : pools) if (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()) return "pool " + pool;
        for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
            ThreadGroup group = t.getKey().getThreadGroup();
            if (t.getKey() == Thread.currentThread() || group == null || group.getName().equals("system")) continue;
            if (t.getValue().length == 0) return t.getKey().getName() + " starting";
            for (StackTraceElement f : t.getValue()) {
                if (f.getClassName().startsWith("tw.com.eldevan.chat.") && !f.getClassName().contains("Test")) return t.getKey().getName() + " at " + f;
            }
        }
        return null;
    }

    /** The machine's clock (the looper's clock is the app's). */
    private static long now() {
        return java.time.Clock.systemUTC().millis();
    }
}
