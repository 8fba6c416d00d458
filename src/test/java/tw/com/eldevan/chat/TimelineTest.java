package tw.com.eldevan.chat;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import org.junit.Test;
import tw.com.eldevan.chat.curate.CurateView;
import tw.com.eldevan.chat.timeline.TimelineReplyView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job: timeline and curations (TimelineTabView, TimelineAdapter, CurateView). */
public class TimelineTest extends ChatTestBase {
    private JsonObject event(String ei) {
        for (JsonElement e : data().getAsJsonArray("events")) if (e.getAsJsonObject().get("ei").getAsString().equals(ei)) return e.getAsJsonObject();
        return null;
    }

    private static View post(RecyclerView list, String text) {
        View v = withText(list, text);
        if (v == null) return null;
        while (v.getParent() != list) v = (View) v.getParent();
        return v;
    }

    @Test
    public void showsCurationsAndPostsLikesAndRepliesAndOpensACuration() {
        MitakeChatActivity hub = hub();
        hub.findViewById(R.id.chat_tab_timeline).performClick();
        RecyclerView list = hub.findViewById(R.id.recyclerView);
        await("posts", () -> post(list, "Try the new oat latte #coffee") != null && post(list, "Rice balls for the hike #snack") != null);
        RecyclerView curations = list.findViewById(R.id.header_recyclerView);
        await("curations", () -> curations.getAdapter() != null && curations.getAdapter().getItemCount() == 2);

        View latte = post(list, "Try the new oat latte #coffee");
        latte.findViewById(R.id.timeline_like_layout).performClick();
        await("liked", () -> event("ev1").getAsJsonArray("likes").toString().contains("u1001"));

        EditText reply = latte.findViewById(R.id.message_edittext);
        latte.findViewById(R.id.message_send).performClick();
        idle(300);
        assertEquals("an empty reply is not sent", 1, event("ev1").getAsJsonArray("replies").size());
        reply.requestFocus();
        reply.setText("Ordered one");
        latte.findViewById(R.id.message_send).performClick();
        await("replied", () -> event("ev1").getAsJsonArray("replies").size() == 2);
        assertEquals("Ordered one", event("ev1").getAsJsonArray("replies").get(1).getAsJsonObject().getAsJsonArray("msgs").get(0).getAsJsonObject().get("c").getAsString());

        await("banner", () -> curations.getChildCount() > 0);
        curations.getChildAt(0).performClick();
        ViewGroup main = hub.findViewById(R.id.chat_main);
        await("curation", () -> main.getChildAt(main.getChildCount() - 1) instanceof CurateView);
        CurateView curation = (CurateView) main.getChildAt(main.getChildCount() - 1);
        RecyclerView events = curation.findViewById(R.id.recyclerView);
        await("curation posts", () -> post(events, "Try the new oat latte #coffee") != null);
        assertEquals("Coffee week", ((android.widget.TextView) curation.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void refreshingAPostsRepliesKeepsThePageWhetherTheDetailComesOrNot() throws Exception {
        MitakeChatActivity hub = hub();
        hub.findViewById(R.id.chat_tab_timeline).performClick();
        RecyclerView list = hub.findViewById(R.id.recyclerView);
        await("posts", () -> post(list, "Try the new oat latte #coffee") != null);
        post(list, "Try the new oat latte #coffee").findViewById(R.id.other_msg).performClick();
        ViewGroup main = hub.findViewById(R.id.chat_main);
        await("replies", () -> main.getChildAt(main.getChildCount() - 1) instanceof TimelineReplyView);
        View replies = main.getChildAt(main.getChildCount() - 1);
        java.lang.reflect.Field refresh = SwipeRefreshLayout.class.getDeclaredField("mListener");
        refresh.setAccessible(true);
        SwipeRefreshLayout.OnRefreshListener swipe = (SwipeRefreshLayout.OnRefreshListener) refresh.get(replies.findViewById(R.id.swipe_refresh));
        swipe.onRefresh();
        idle(0);
        server.chat.call("u1001", "POST", "user/action", "{\"a\":\"a01\"}");   // signed out elsewhere: the next load fails
        swipe.onRefresh();
        idle(0);
        assertTrue("page still shown", replies.findViewById(R.id.back) != null && replies.findViewById(R.id.back).isShown());
    }
}
