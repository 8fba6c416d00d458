/*
 * Covers a group room and a one-to-one room opened from the hub's chat list. The first test runs
 * through reading, the send button staying hidden for blank input, tagging a sender by tapping
 * their name, replying, deleting and keeping a draft after leaving. The other tests check the
 * long-press menu after a sticker has been pressed, that a reopened room fetches messages sent
 * while it was closed, and which text the tag spans cover. Results are checked against last() and
 * chat() for c2002 and c2001. coloured() lists the text under each TagEditText.MyTagSpan in
 * brackets.
 */
package tw.com.eldevan.chat;

import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.ListView;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.robolectric.Robolectric;
import tw.com.eldevan.chat.talk.MainTalkActivity;
import tw.com.eldevan.chat.talk.TalkAdapter;
import tw.com.eldevan.chat.dao.TalkEvents;
import tw.com.eldevan.chat.ui.TagEditText;
import com.google.gson.JsonObject;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job: a chat room (MainTalkActivity, TalkView) opened from the hub's chat list. */
public class RoomTest extends ChatTestBase {
    @Test
    public void readsSendsTagsRepliesDeletesAndKeepsADraft() {
        MainTalkActivity room = room("Weekend hiking (3)");
        await("messages", () -> row(room, "Meet at 8 at the station") != null);
        long newest = last("c2002").get("ct").getAsLong();
        // Opening the room must advance u1001's read mark to at least the ct of the newest
        // message.
        await("read", () -> chat("c2002").getAsJsonObject("read").get("u1001").getAsLong() >= newest);

        TagEditText input = room.findViewById(R.id.talk_input_field);
        View send = room.findViewById(R.id.talk_send_img_button);
        input.setText("   ");
        // The send button stays GONE when the input is blank; the text is then cleared so the tag
        // below starts from empty.
        assertEquals("spaces alone are not sent", View.GONE, send.getVisibility());
        input.setText("");

        // Tapping a friend's name in their message row inserts a tag for that sender into the
        // input.
        rowOf(row(room, "Shall we go hiking on Saturday?")).findViewById(R.id.talk_row_friend_name).performClick();
        input.append("bring snacks");
        send.performClick();
        await("tagged", () -> last("c2002").toString().contains("u1003"));
        // The sent message holds the visible text with the "@Cathy Wu " prefix and a separate tp 8
        // item naming the tagged user.
        assertEquals("[{\"c\":\"@Cathy Wu bring snacks\",\"tp\":0},{\"u\":\"u1003\",\"n\":\"Cathy Wu\",\"tp\":8}]",
                last("c2002").get("ml").toString());

        row(room, "Meet at 8 at the station").performLongClick();
        dialog().findViewById(R.id.talk_long_click_popup_2option_replay).performClick();
        input.setText("See you there");
        send.performClick();
        await("reply", () -> last("c2002").toString().contains("See you there"));
        // The reply's second ml item carries the same "ei" as the fourth stored message of c2002.
        assertEquals(chat("c2002").getAsJsonArray("msgs").get(3).getAsJsonObject().get("ei"),
                last("c2002").getAsJsonArray("ml").get(1).getAsJsonObject().get("ei"));

        row(room, "Saturday works, bring coffee").performLongClick();
        dialog().findViewById(R.id.talk_long_click_popup_2option_delete3).performClick();
        // The short idle lets the delete confirmation appear before dialog() fetches it for the
        // "sure" click.
        idle(50);
        dialog().findViewById(R.id.sure).performClick();
        // Deleting marks the third stored message with "df" rather than removing it, so the
        // indices of the other messages are kept.
        await("deleted", () -> chat("c2002").getAsJsonArray("msgs").get(2).getAsJsonObject().has("df"));
        // The taken-back row reads s_你 followed by s_已收回訊息, with no separator.
        await("shown as taken back", () -> row(room, app.getString(R.string.s_你) + app.getString(R.string.s_已收回訊息)) != null);

        input.setText("A draft");
        // Leaving with text still in the input must keep it as a draft, which the reopened room
        // then restores.
        room.onBackPressed();
        MainTalkActivity again = room("Weekend hiking (3)");
        await("draft", () -> "A draft".equals(((TagEditText) again.findViewById(R.id.talk_input_field)).getText().toString()));
    }

    @Test
    public void longPressMenuKeepsPinAndForwardAfterAStickerAndOpensOnOwnReplies() {
        MainTalkActivity room = room("Weekend hiking (3)");
        await("messages", () -> row(room, "Meet at 8 at the station") != null);
        ListView list = room.findViewById(R.id.talk_listview);
        // Keeps the last visible friend sticker among the laid-out rows; if none is visible, the
        // long click below throws NullPointerException.
        View sticker = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View s = list.getChildAt(i).findViewById(R.id.talk_row_friend_sticker);
            if (s != null && s.getVisibility() == View.VISIBLE) sticker = s;
        }
        sticker.performLongClick();
        dialog().dismiss();
        row(room, "Saturday works, bring coffee").performLongClick();
        // After a sticker's long press, a text message's menu must still offer pin and forward.
        assertEquals(View.VISIBLE, dialog().findViewById(R.id.talk_long_click_popup_2option_top).getVisibility());
        assertEquals(View.VISIBLE, dialog().findViewById(R.id.talk_long_click_popup_2option_forword).getVisibility());
        dialog().dismiss();

        row(room, "Meet at 8 at the station").performLongClick();
        dialog().findViewById(R.id.talk_long_click_popup_2option_replay).performClick();
        ((TagEditText) room.findViewById(R.id.talk_input_field)).setText("See you there");
        room.findViewById(R.id.talk_send_img_button).performClick();
        await("reply", () -> row(room, "See you there") != null);
        // A long press on the quoted part of the user's own reply must open the menu with copy
        // shown.
        rowOf(row(room, "See you there")).findViewById(R.id.talk_row_me_reply_view).performLongClick();
        assertEquals(View.VISIBLE, dialog().findViewById(R.id.talk_long_click_popup_2option_copy).getVisibility());
    }

    @Test
    public void reopenedRoomFetchesTheMessagesSentSinceItsCachedOnes() {
        MainTalkActivity room = room("Ben Chen");
        await("messages", () -> row(room, "Bring the coffee please") != null);
        room.onBackPressed();
        // The new message is posted while the room is closed, so only a fetch on reopening can
        // bring it in.
        server.chat.call("u1002", "POST", "chats/c2001/messages", "{\"msgs\":[{\"tp\":0,\"c\":\"Parking is full\"}]}");
        MainTalkActivity again = room("Ben Chen");
        await("newer message", () -> messages(again).contains("Parking is full"));
    }

    private static String coloured(TagEditText input) {
        Editable text = input.getText();
        StringBuilder spans = new StringBuilder();
        // Each MyTagSpan adds one bracketed piece, for example "[@Cathy Wu]", in the order
        // getSpans returns them.
        for (TagEditText.MyTagSpan span : text.getSpans(0, text.length(), TagEditText.MyTagSpan.class)) {
            spans.append('[').append(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span))).append(']');
        }
        return spans.toString();
    }

    @Test
    public void coloursATagAndAHashtagOverThemselvesOnly() {
        MainTalkActivity room = room("Weekend hiking (3)");
        await("messages", () -> row(room, "Shall we go hiking on Saturday?") != null);
        TagEditText input = room.findViewById(R.id.talk_input_field);
        input.setText("Hi ");
        rowOf(row(room, "Shall we go hiking on Saturday?")).findViewById(R.id.talk_row_friend_name).performClick();
        // Tagging appends "@Cathy Wu " with a trailing space after the existing "Hi ".
        assertEquals("Hi @Cathy Wu ", input.getText().toString());
        // The span covers the tag alone, leaving out both the "Hi " before it and the trailing
        // space.
        assertEquals("[@Cathy Wu]", coloured(input));

        input.setText("#snacks please");
        // A typed hashtag is coloured over "#snacks" only, not " please".
        assertEquals("[#snacks]", coloured(input));
    }
}
