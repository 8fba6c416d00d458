/*
 * Exercises TalkSearchOneDialog, the search within a single room, from the room's navigation bar.
 * A keyword is typed into the SearchBarView and submitted with IME_ACTION_SEARCH, as the
 * keyboard's search key does. Matching messages then fill the dialog's ListView. Tapping a hit's
 * click_view makes the room start an activity carrying the chat id, the title and the keyword. The
 * second test posts a message containing backslashes and checks that such a keyword still finds it
 * and that the started room loads and shows that message.
 */
package tw.com.eldevan.chat;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import org.junit.Test;
import org.robolectric.Robolectric;
import tw.com.eldevan.chat.talk.MainTalkActivity;
import tw.com.eldevan.chat.talk.TalkSearchOneDialog;
import tw.com.eldevan.chat.ui.SearchBarView;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job: search within a room (TalkSearchOneDialog); the search across chats is the chat list's (ChatListTest). */
public class RoomSearchTest extends ChatTestBase {
    @Test
    public void findsTheRoomsMessagesAndOpensTheRoomAtAHit() {
        MainTalkActivity room = room("Weekend hiking (3)");
        room.findViewById(R.id.navigation_bar_search).performClick();
        TalkSearchOneDialog search = (TalkSearchOneDialog) dialog();
        SearchBarView bar = search.findViewById(R.id.search_bar);
        ListView hits = search.findViewById(R.id.list_view);
        // Submitting with an empty keyword must leave the list empty.
        bar.getSearchEdit().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle(500);
        // ListView's adapter counts header and footer views too, so they are subtracted to get the
        // number of message hits.
        assertEquals("no keyword, no search", 0, hits.getAdapter().getCount() - hits.getHeaderViewsCount() - hits.getFooterViewsCount());

        bar.setText("saturday");
        bar.getSearchEdit().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await("hits", () -> withText(hits, "Shall we go hiking on Saturday?") != null);
        // "saturday" matches "Saturday" in a different case, and exactly two messages in c2002
        // match.
        assertEquals(2, hits.getAdapter().getCount() - hits.getHeaderViewsCount() - hits.getFooterViewsCount());
        View hit = withText(hits, "Shall we go hiking on Saturday?");
        while (hit.getParent() != hits) hit = (View) hit.getParent();
        hit.findViewById(R.id.click_view).performClick();
        Intent open = shadowOf(room).getNextStartedActivity();
        assertEquals("c2002", open.getStringExtra("chatId"));
        // The title has no member-count suffix, unlike the "Weekend hiking (3)" shown in the chat
        // list.
        assertEquals("Weekend hiking", open.getStringExtra("title"));
        assertEquals("saturday", open.getStringExtra("kword"));
    }

    @Test
    public void opensTheRoomAtAHitForAKeywordWithABackslash() {
        // The Java literal holds four backslashes per separator, which is two in the JSON, and the
        // server decodes them to one, so the stored text is Saved to D:\photos\hike.
        server.chat.call("u1002", "POST", "chats/c2002/messages", "{\"msgs\":[{\"tp\":0,\"c\":\"Saved to D:\\\\photos\\\\hike\"}]}");
        MainTalkActivity room = room("Weekend hiking (3)");
        room.findViewById(R.id.navigation_bar_search).performClick();
        TalkSearchOneDialog search = (TalkSearchOneDialog) dialog();
        SearchBarView bar = search.findViewById(R.id.search_bar);
        ListView hits = search.findViewById(R.id.list_view);
        // The keyword holds a single backslash: D:\photos.
        bar.setText("D:\\photos");
        bar.getSearchEdit().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await("hit", () -> withText(hits, "Saved to D:\\photos\\hike") != null);
        View hit = withText(hits, "Saved to D:\\photos\\hike");
        while (hit.getParent() != hits) hit = (View) hit.getParent();
        hit.findViewById(R.id.click_view).performClick();
        // Builds the started intent into a real MainTalkActivity to prove that the room opened at
        // the hit can load and show that message.
        MainTalkActivity atHit = Robolectric.buildActivity(MainTalkActivity.class, shadowOf(room).getNextStartedActivity()).setup().get();
        await("the hit in the room", () -> row(atHit, "Saved to D:\\photos\\hike") != null);
    }
}
