/*
 * Creates a group chat from the hub, choosing two friends in SelectMemberDialog and then naming
 * the group in ChatEditActivity. The avatar is set with a picture that is picked, cropped in
 * CropImageActivity and uploaded. Robolectric only records started activities, so each activity is
 * built from the recorded intent and each result is passed back by hand with receiveResult. The
 * checks cover the new chat entry in data() and the extras of the intent that opens the room.
 */
package tw.com.eldevan.chat;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.robolectric.Robolectric;
import tw.com.eldevan.chat.chat.ChatEditActivity;
import tw.com.eldevan.chat.cropimage.CropImageActivity;
import tw.com.eldevan.chat.member.SelectMemberDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: create a group (member selection, ChatEditActivity with its avatar cropped and uploaded). */
public class GroupTest extends ChatTestBase {
    private static void tap(RecyclerView list, String name) {
        // withText returns null when nothing matches, and the climb below would then throw;
        // callers wait for the row to appear before tapping.
        View v = withText(list, name);
        while (v.getParent() != list) v = (View) v.getParent();
        v.performClick();
    }

    @Test
    public void createsAGroupWithTwoFriendsAndACroppedAvatar() throws Exception {
        File picture = new File(app.getCacheDir(), "crew.png");
        // A 120x90 picture that is not square, written as PNG, is what the crop step receives.
        Bitmap bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Camera and storage permissions are granted before the hub starts.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        MitakeChatActivity hub = hub();
        hub.findViewById(R.id.create_chat).performClick();
        SelectMemberDialog select = (SelectMemberDialog) dialog();
        RecyclerView friends = select.findViewById(R.id.member_recycler);
        await("friends", () -> withText(friends, "Eva Huang") != null);
        tap(friends, "Ben Chen");
        tap(friends, "Eva Huang");
        select.findViewById(R.id.done).performClick();

        // Pressing done on the selection dialog is expected to start ChatEditActivity; it is built
        // from that recorded intent.
        ChatEditActivity edit = Robolectric.buildActivity(ChatEditActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        ((EditText) edit.findViewById(R.id.edit_name)).setText("Lunch crew");
        edit.findViewById(R.id.group_avatar).performClick();
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        // The avatar button must start an ACTION_PICK chooser; the picture's file Uri comes back
        // as its result, and then a crop is started for result.
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent cropIntent = shadowOf(edit).getNextStartedActivityForResult().intent;
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup().get();
        crop.findViewById(R.id.pick_image_select_check).performClick();
        await("cropped", () -> shadowOf(crop).getResultIntent() != null);
        shadowOf(edit).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

        edit.findViewById(R.id.next).performClick();
        // Pressing next is expected to create the chat, open the room and finish the edit
        // activity; isFinishing marks that point.
        await("room opened", () -> edit.isFinishing());
        JsonObject group = null;
        // Every chat is scanned and the last one named "Lunch crew" is kept; if none matches,
        // group stays null and the next assertion throws.
        for (JsonElement c : data().getAsJsonArray("chats")) if (c.getAsJsonObject().get("cn").getAsString().equals("Lunch crew")) group = c.getAsJsonObject();
        // ul is compared as serialised JSON, so both the members and their order matter: u1001
        // first, then the two chosen friends.
        assertEquals("[\"u1001\",\"u1002\",\"u1005\"]", group.get("ul").toString());
        // cao is present only once the cropped avatar has been uploaded.
        assertTrue("avatar uploaded", group.has("cao"));
        Intent room = shadowOf(edit).getNextStartedActivity();
        assertEquals(group.get("ci").getAsString(), room.getStringExtra("chatId"));
        // chatroomCnt must equal the member count: three entries in ul.
        assertEquals(3, room.getIntExtra("chatroomCnt", 0));
    }
}
