package tw.com.eldevan.chat;

import android.app.Application;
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

    @Before
    public void startServer() throws Exception {
        freshProcess();
        server = StubServer.start(0);
        app = RuntimeEnvironment.getApplication();
    }

    /** Each test starts the app's process afresh: the singletons the test before left are dropped. */
    private static void freshProcess() throws Exception {
        for (String[] f : new String[][]{{"util.LoginHelper", "mInstance"}, {"util.AppDatabase", "instance"}, {"cache.MyFriend", "mInstance"}}) {
            java.lang.reflect.Field field = Class.forName("tw.com.eldevan.chat." + f[0]).getDeclaredField(f[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
        tw.com.eldevan.chat.talk.TalkView.currentChatId = "";
        MainTalkActivity.currentChatId = "";
    }

    @After
    public void stopServer() {
        if (ChatConfig.isConnect) ChatConfig.stopConnect();
        server.stop();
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

    static void dump(View v, String ind) {
        System.err.println(ind + v.getClass().getSimpleName() + " " + (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "") + " " + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight() + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : ""));
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + "  ");
    }

    /** Runs the main looper (and its clock) until the condition holds, at most 10 s. */
    protected static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out: " + what, System.currentTimeMillis() < end);
            idle(50);
        }
        idle(0);
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        try {
            Thread.sleep(Math.min(millis, 10));
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
