/*
 * Forwards one chat message from a room to chat c2003 through the long-click popup and
 * TalkForwordDialog, and checks the result through chat() and last(). The dialog's forward button
 * is pressed twice. The first press has no target chosen and must leave the message count of c2003
 * unchanged. The second press comes after a target row is picked and must add exactly one message
 * carrying the same text.
 */
package tw.com.eldevan.chat;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import org.junit.Test;
import tw.com.eldevan.chat.talk.MainTalkActivity;
import tw.com.eldevan.chat.talk.TalkForwordDialog;

import static org.junit.Assert.assertEquals;

/** Job: forward messages (TalkForwordDialog). */
public class ForwardTest extends ChatTestBase {
    @Test
    public void forwardsAMessageToAnotherChat() {
        MainTalkActivity room = room("Weekend hiking (3)");
        // The row may not be bound yet when the room opens, so the long click waits until row()
        // finds it.
        await("messages", () -> row(room, "Meet at 8 at the station") != null);
        row(room, "Meet at 8 at the station").performLongClick();
        dialog().findViewById(R.id.talk_long_click_popup_2option_forword).performClick();
        // The popup's forward option only arms the room; the room's own forward button is what
        // opens TalkForwordDialog.
        room.findViewById(R.id.talk_forword_btn).performClick();
        TalkForwordDialog forward = (TalkForwordDialog) dialog();
        // The count is taken before any press, so both the "nothing sent" check and the "before +
        // 1" wait measure against the same baseline.
        int before = chat("c2003").getAsJsonArray("msgs").size();
        forward.findViewById(R.id.forword_btn).performClick();
        idle(500);
        assertEquals("nothing chosen, nothing sent", before, chat("c2003").getAsJsonArray("msgs").size());

        RecyclerView chats = ((ViewPager) forward.findViewById(R.id.viewpager)).findViewById(R.id.chat_list);
        await("chats", () -> withText(chats, "Coffee club (3)") != null);
        View row = withText(chats, "Coffee club (3)");
        while (row.getParent() != chats) row = (View) row.getParent();
        row.findViewById(R.id.chat_list_row_bg).performClick();
        forward.findViewById(R.id.forword_btn).performClick();
        // An exact "before + 1" also fails if the forward were sent twice.
        await("forwarded", () -> chat("c2003").getAsJsonArray("msgs").size() == before + 1);
        assertEquals("Meet at 8 at the station", last("c2003").getAsJsonArray("ml").get(0).getAsJsonObject().get("c").getAsString());
        // The forwarded copy must carry u1001 in its gu field.
        assertEquals("u1001", last("c2003").get("gu").getAsString());
    }
}
