/*
 * Opens the chat hub through ChatTestBase and checks the chat list after loading, after pinning
 * and muting through ChatListTabView, and after a search. rows() turns each laid-out row into one
 * line: name, last message and unread count joined by bars, plus muted when the mute icon is
 * visible. A whole list state can therefore be compared as one string. Pin and mute are checked
 * both on screen and in the server's stored record of chat c2001, under its top and mute keys.
 */
package tw.com.eldevan.chat;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import tw.com.eldevan.chat.chat.ChatListAdapter;
import tw.com.eldevan.chat.chat.ChatListTabView;
import tw.com.eldevan.chat.ui.SearchBarView;

import static org.junit.Assert.assertEquals;

/** Job: the chat list with search, pin and mute. */
public class ChatListTest extends ChatTestBase {
    private static String rows(RecyclerView list) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A hidden unread badge reads as an empty column through text(), so a row with no
            // unread count ends in a bare bar.
            s.append(text(row, R.id.chat_list_row_name)).append('|').append(text(row, R.id.chat_list_row_last_message))
                    .append('|').append(text(row, R.id.chat_list_row_unread))
                    .append(row.findViewById(R.id.chat_list_row_mute).getVisibility() == View.VISIBLE ? "|muted" : "").append('\n');
        }
        return s.toString();
    }

    @Test
    public void listShowsTheMembersChatsPinnedFirstAndFollowsPinMuteAndSearch() {
        MitakeChatActivity hub = hub();
        RecyclerView list = hub.findViewById(R.id.chat_list);
        // Unread counts arrive after the rows first appear, so the test waits for one before
        // comparing the whole list.
        await("unread counts", () -> rows(list).contains("|1"));
        assertEquals("Weekend hiking (3)|Meet at 8 at the station|1\n"
                + "Ben Chen|Bring the coffee please|1\n"
                + "Coffee club (3)|New beans arrived today||muted\n", rows(list));

        ChatListTabView tab = (ChatListTabView) ((FrameLayout) hub.findViewById(R.id.chat_tab_container)).getChildAt(0);
        ChatListAdapter adapter = (ChatListAdapter) list.getAdapter();
        // Row 1 is pinned, and that chat then leads the list.
        tab.setRowToTop(adapter.getChatEvent(1), true);
        await("pinned", () -> rows(list).startsWith("Ben Chen"));
        // The server's stored chat now maps the member id u1001 to true under top.
        assertEquals("{\"u1001\":true}", chat("c2001").get("top").toString());
        // After the pin, row 0 is the chat just pinned, so this mutes that same chat.
        tab.setNotification(adapter.getChatEvent(0), false);
        await("muted", () -> rows(list).startsWith("Ben Chen|Bring the coffee please|1|muted"));
        assertEquals("{\"u1001\":true}", chat("c2001").get("mute").toString());

        SearchBarView search = hub.findViewById(R.id.search_bar);
        search.setText("coffee");
        search.getSearchEdit().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A chat found through its messages shows the count 1 followed by this string in place of
        // its last message.
        String found = "1" + app.getString(R.string.s_條聊天訊息符合搜尋結果);
        await("search", () -> rows(list).contains(found));
        // In the results, the bracketed member count is gone from group names and no unread count
        // shows. The chat matched by its name keeps its last message.
        assertEquals("Coffee club|New beans arrived today|\nBen Chen|" + found + "|\nWeekend hiking|" + found + "|\n", rows(list));
    }
}
