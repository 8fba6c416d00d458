/*
 * Checks that messages pushed by other users reach the hub without any action by the signed-in
 * user. Two users post through server.chat, one into c2003 and one into c2001. The test then
 * checks that both chat rows are updated, that only one notification is raised, that the unread
 * badge is set and that a red-dot broadcast goes out. Finally it replays the notification's intent
 * into a new MitakeChatActivity and checks that the activity goes straight on to the one-to-one
 * room. notifications() reads Robolectric's shadow NotificationManager, and row() finds a chat row
 * by any text it contains.
 */
package tw.com.eldevan.chat;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import tw.com.eldevan.chat.talk.MainTalkActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: realtime updates (the polling WebSocket) and notifications. */
public class RealtimeTest extends ChatTestBase {
    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /**
     * Scans only the children the RecyclerView has laid out, so a row scrolled off screen returns
     * null just like a missing one.
     */
    private View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), name) != null) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void newMessageUpdatesTheListRaisesRedDotAndNotificationThatOpensTheChat() {
        // The host set-up and startConnect run before the hub opens, so realtime delivery is
        // already running when the messages are posted.
        ChatConfig.settingUrlHost(app, System.getProperty("chat.baseUrl"), AMY);
        ChatConfig.startConnect();
        MitakeChatActivity hub = hub();
        RecyclerView list = hub.findViewById(R.id.chat_list);

        server.chat.call("u1005", "POST", "chats/c2003/messages", "{\"msgs\":[{\"tp\":0,\"c\":\"Grinder is fixed\"}]}");
        server.chat.call("u1002", "POST", "chats/c2001/messages", "{\"msgs\":[{\"tp\":0,\"c\":\"Lunch at noon?\"}]}");
        await("list updated", () -> row(list, "Lunch at noon?") != null && row(list, "Grinder is fixed") != null);
        await("notification", () -> notifications().size() > 0);
        // The extra 500 ms idle after the first notification lets a late second one appear, so the
        // exact count of 1 is meaningful.
        idle(500);
        assertEquals("the muted chat raises none", 1, notifications().size());
        // The c2001 row's unread badge must read "2" after the new message.
        assertEquals("2", text(row(list, "Lunch at noon?"), R.id.chat_list_row_unread));
        // Robolectric records every broadcast the application sends; the test only needs one of
        // them to carry REDDOT_BROADCAST.
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> ChatConfig.REDDOT_BROADCAST.equals(i.getAction())));

        // getSavedIntent returns the Intent wrapped in the notification's PendingIntent, which is
        // what a tap would deliver.
        Intent tap = shadowOf(notifications().get(0).contentIntent).getSavedIntent();
        // setup() runs create, start and resume, which is where the hub reacts to the intent by
        // starting the room.
        MitakeChatActivity opened = Robolectric.buildActivity(MitakeChatActivity.class, tap).setup().get();
        Intent room = shadowOf(opened).getNextStartedActivity();
        assertEquals(MainTalkActivity.class.getName(), room.getComponent().getClassName());
        // The notification opens the chat whose message raised it, c2001, flagged as a one-to-one
        // room.
        assertEquals("c2001", room.getStringExtra("chatId"));
        assertTrue(room.getBooleanExtra("chatroomTypeIsOneByOne", false));
    }
}
