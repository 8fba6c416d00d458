package tw.com.eldevan.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import tw.com.eldevan.chat.member.SelectMemberDialog;
import tw.com.eldevan.chat.talk.MainTalkActivity;
import tw.com.eldevan.chat.talk.TalkMemberDialog;
import tw.com.eldevan.chat.talk.TalkSettingDialog;
import tw.com.eldevan.chat.ui.SwitchButton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: room settings, members and pinned messages (TalkSettingDialog, TalkMemberDialog, the pinned banner). */
public class RoomSettingsTest extends ChatTestBase {
    private static View rowWith(RecyclerView list, String text) {
        View v = withText(list, text);
        while (v.getParent() != list) v = (View) v.getParent();
        return v;
    }

    @Test
    public void renamesPinsAndChangesMembersAndPinnedMessages() {
        MainTalkActivity room = room("Weekend hiking (3)");
        await("pinned banner", () -> "Meet at 8 at the station".equals(((TextView) room.findViewById(R.id.top_msg)).getText().toString()));
        room.findViewById(R.id.navigation_bar_more_img).performClick();
        dialog().findViewById(R.id.option_edit_layout).performClick();
        TalkSettingDialog settings = (TalkSettingDialog) dialog();

        EditText name = settings.findViewById(R.id.chat_name);
        settings.findViewById(R.id.edit).performClick();
        name.setText(" ");
        settings.findViewById(R.id.edit).performClick();
        assertEquals(app.getString(R.string.s_請輸入群組名稱), ShadowToast.getTextOfLatestToast());
        name.setText("Sunday hiking");
        settings.findViewById(R.id.edit).performClick();
        await("renamed", () -> chat("c2002").get("cn").getAsString().equals("Sunday hiking"));
        assertEquals("Sunday hiking (3)", ((TextView) room.findViewById(R.id.navigation_bar_title_text)).getText().toString());

        ((SwitchButton) settings.findViewById(R.id.top_switch)).setChecked(false);
        await("unpinned chat", () -> chat("c2002").get("top").toString().equals("{\"u1001\":false}"));

        settings.findViewById(R.id.count_layout).performClick();
        await("members", () -> dialog() instanceof TalkMemberDialog);
        TalkMemberDialog members = (TalkMemberDialog) dialog();
        members.findViewById(R.id.add_member_layout).performClick();
        SelectMemberDialog select = (SelectMemberDialog) dialog();
        RecyclerView friends = select.findViewById(R.id.member_recycler);
        await("friends", () -> withText(friends, "Eva Huang") != null);
        rowWith(friends, "Eva Huang").performClick();
        select.findViewById(R.id.done).performClick();
        await("added", () -> chat("c2002").get("ul").toString().contains("u1005"));

        RecyclerView list = members.findViewById(R.id.recyclerView);
        await("rows", () -> withText(list, "Ben Chen") != null);
        assertFalse("no remove before Edit", rowWith(list, "Ben Chen").findViewById(R.id.chat_remove).isShown());
        members.findViewById(R.id.edit).performClick();
        idle(0);
        View remove = rowWith(list, "Ben Chen").findViewById(R.id.chat_remove);
        assertTrue("remove after Edit", remove.isShown());
        remove.performClick();
        confirm();
        await("removed", () -> !chat("c2002").get("ul").toString().contains("u1002"));
        assertEquals("[\"u1001\",\"u1003\",\"u1005\"]", chat("c2002").get("ul").toString());
        members.dismiss();
        settings.dismiss();

        row(room, "Shall we go hiking on Saturday?").performLongClick();
        dialog().findViewById(R.id.talk_long_click_popup_2option_top).performClick();
        await("pinned", () -> chat("c2002").getAsJsonArray("pinned").size() == 2);
        await("banner shows the newest pin", () -> "Shall we go hiking on Saturday?".equals(((TextView) room.findViewById(R.id.top_msg)).getText().toString()));
    }

    @Test
    public void minimisingThePinnedBannerOfAChatWithNoStoredInfoKeepsTheChoice() {
        MainTalkActivity room = room("Weekend hiking (3)");
        await("pinned banner", () -> "Meet at 8 at the station".equals(((TextView) room.findViewById(R.id.top_msg)).getText().toString()));
        read(() -> MitakeChatActivity.getTalkInfoDao().deleteAllInfo());
        room.findViewById(R.id.top_more_img).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.top_msg_small).performClick();
        idle(0);
        assertTrue("stored as small", read(() -> MitakeChatActivity.getTalkInfoDao().getInfoByChatId("c2002")).isSmall());
    }
}
