/*
 * Walks the friend list, a friend's card and the user's own card through MitakeChatActivity. The
 * cards and edit views are laid over the hub's main view rather than opened as dialogs, so over()
 * finds them by type. The test first marks a friend as favourite and opens a chat with that
 * friend. It then edits its own name and about text, rejecting a blank name along the way. Finally
 * it replaces the avatar via the pick, crop and upload sequence. Every change is checked in
 * data(), and the waits cover asynchronous updates.
 */
package tw.com.eldevan.chat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import tw.com.eldevan.chat.cropimage.CropImageActivity;
import tw.com.eldevan.chat.friend.FriendCardView;
import tw.com.eldevan.chat.friend.FriendEditView;
import tw.com.eldevan.chat.talk.MainTalkActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: friends and profile (the friend list, a friend's card, your own card with its avatar). */
public class FriendsTest extends ChatTestBase {
    /** The view of this type the hub lays over its main view. */
    private static <T extends View> T over(MitakeChatActivity hub, Class<T> type) {
        ViewGroup main = hub.findViewById(R.id.chat_main);
        // Scans from the last child backwards, so the most recently added matching view wins; when
        // two cards are stacked this returns the upper one, and with no match it returns null.
        for (int i = main.getChildCount() - 1; i >= 0; i--) if (type.isInstance(main.getChildAt(i))) return type.cast(main.getChildAt(i));
        return null;
    }

    private String rel(String ui) {
        // Reads relations.u1001.<ui> as a string; if either entry is absent this throws a
        // NullPointerException instead of returning a default.
        return data().getAsJsonObject("relations").getAsJsonObject("u1001").get(ui).getAsString();
    }

    @Test
    public void friendCardFavouritesAndChatsAndOwnCardEditsNameAndAvatar() throws Exception {
        MitakeChatActivity hub = hub();
        hub.findViewById(R.id.chat_tab_member).performClick();
        RecyclerView friends = hub.findViewById(R.id.member_recyclerView);
        await("friends", () -> withText(friends, "Ben Chen") != null && withText(friends, "Cathy Wu") != null && withText(friends, "Eva Huang") != null);

        View ben = withText(friends, "Ben Chen");
        while (ben.getParent() != friends) ben = (View) ben.getParent();
        ben.performClick();
        await("card", () -> over(hub, FriendCardView.class) != null);
        FriendCardView card = over(hub, FriendCardView.class);
        card.findViewById(R.id.favorite).performClick();
        // The favourite button is expected to change the u1001 to u1002 relation to "4".
        await("favourite", () -> rel("u1002").equals("4"));
        RecyclerView info = card.findViewById(R.id.recyclerView);
        await("header", () -> info.getChildCount() > 0);
        info.getChildAt(0).findViewById(R.id.chat).performClick();
        // The wait only peeks so the intent stays queued; the next line consumes it.
        await("room", () -> shadowOf(hub).peekNextStartedActivity() != null);
        Intent room = shadowOf(hub).getNextStartedActivity();
        assertEquals(MainTalkActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("c2001", room.getStringExtra("chatId"));

        hub.findViewById(R.id.me_layout).performClick();
        // The friend's card can still be on top for a moment, so the wait requires a card instance
        // different from the earlier one.
        await("own card", () -> over(hub, FriendCardView.class) != card && over(hub, FriendCardView.class) != null);
        RecyclerView mine = over(hub, FriendCardView.class).findViewById(R.id.recyclerView);
        await("own header", () -> mine.getChildCount() > 0);
        mine.getChildAt(0).findViewById(R.id.friend_card_edit).performClick();
        FriendEditView edit = over(hub, FriendEditView.class);
        EditText name = edit.findViewById(R.id.friend_card_name);
        // A single space is expected to be rejected: finish shows the toast checked below and
        // saves nothing.
        name.setText(" ");
        edit.findViewById(R.id.friend_card_finish).performClick();
        assertEquals(app.getString(R.string.s_您至少需輸入一個字), ShadowToast.getTextOfLatestToast());
        name.setText("Amy L");
        ((EditText) edit.findViewById(R.id.friend_card_about)).setText("Tea too");
        edit.findViewById(R.id.friend_card_finish).performClick();
        // The first entry of users is the one the own-card edit writes to; un and sl hold the new
        // name and about text.
        await("saved", () -> data().getAsJsonArray("users").get(0).getAsJsonObject().get("un").getAsString().equals("Amy L"));
        assertEquals("Tea too", data().getAsJsonArray("users").get(0).getAsJsonObject().get("sl").getAsString());

        File picture = new File(app.getCacheDir(), "me.png");
        // A 100x100 red PNG in the cache directory serves as the picked picture; its file Uri is
        // handed back as the pick result.
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        mine.getChildAt(0).findViewById(R.id.friend_card_avatar_camera).performClick();
        // Robolectric records started activities without running them. The pick result is
        // therefore fed back by hand, and the crop activity is built separately from the intent
        // the hub starts next.
        Intent pick = shadowOf(hub).getNextStartedActivityForResult().intent;
        shadowOf(hub).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent cropIntent = shadowOf(hub).getNextStartedActivityForResult().intent;
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup().get();
        crop.findViewById(R.id.pick_image_select_check).performClick();
        await("cropped", () -> shadowOf(crop).getResultIntent() != null);
        // The crop's own result code and intent are forwarded to the hub, which then uploads the
        // avatar.
        shadowOf(hub).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // The avatar counts as uploaded once the aou of the first user contains "/s3/".
        await("avatar", () -> data().getAsJsonArray("users").get(0).getAsJsonObject().get("aou").getAsString().contains("/s3/"));
    }
}
