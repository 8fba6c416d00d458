package tw.com.eldevan.chat;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import tw.com.eldevan.chat.friend.FriendCardDialog;
import tw.com.eldevan.chat.invite.InviteListDialog;
import tw.com.eldevan.chat.invite.InviteScanDialog;
import tw.com.eldevan.chat.invite.InviteSearchDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: add friends and invitations (the invitation list, search by mobile number, the barcode scanner). */
public class InvitationsTest extends ChatTestBase {
    private String rel(String a, String b) {
        com.google.gson.JsonObject m = data().getAsJsonObject("relations").getAsJsonObject(a);
        return m != null && m.has(b) ? m.get(b).getAsString() : "0";
    }

    private static View rowWith(RecyclerView list, String text) {
        View v = withText(list, text);
        while (v.getParent() != list) v = (View) v.getParent();
        return v;
    }

    @Test
    public void acceptsAnInvitationFindsAMemberByMobileAndInvitesThem() {
        MitakeChatActivity hub = hub();
        hub.findViewById(R.id.chat_tab_member).performClick();
        hub.findViewById(R.id.member_invite).performClick();
        dialog().findViewById(R.id.member_invite).performClick();
        await("invitations", () -> dialog() instanceof InviteListDialog);
        InviteListDialog invites = (InviteListDialog) dialog();
        RecyclerView list = invites.findViewById(R.id.member_recyclerView);
        await("David", () -> withText(list, "David Lee") != null);
        rowWith(list, "David Lee").findViewById(R.id.agree).performClick();
        await("friends", () -> rel("u1001", "u1004").equals("3") && rel("u1004", "u1001").equals("3"));
        invites.dismiss();

        hub.findViewById(R.id.member_invite).performClick();
        dialog().findViewById(R.id.member_search).performClick();
        InviteSearchDialog search = (InviteSearchDialog) dialog();
        AutoCompleteTextView phone = search.findViewById(R.id.invite_phone);
        phone.setText("0999999999");
        phone.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await("no one", () -> search.findViewById(R.id.no_user).getVisibility() == View.VISIBLE);
        phone.setText("0912-000-007");
        phone.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.invite_recyclerView);
        await("Gary", () -> withText(found, "Gary Lin") != null);
        rowWith(found, "Gary Lin").findViewById(R.id.invite_add).performClick();
        await("card", () -> dialog() instanceof FriendCardDialog);
        Dialog card = dialog();
        RecyclerView header = card.findViewById(R.id.recyclerView);
        await("header", () -> header.getChildCount() > 0 && header.getChildAt(0).findViewById(R.id.invite).isShown());
        header.getChildAt(0).findViewById(R.id.invite).performClick();
        await("invited", () -> rel("u1001", "u1007").equals("1") && rel("u1007", "u1001").equals("2"));
        card.dismiss();
        search.dismiss();

        hub.findViewById(R.id.member_invite).performClick();
        dialog().findViewById(R.id.member_barcode).performClick();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(hub).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        hub.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});
        await("scanner", () -> dialog() instanceof InviteScanDialog);
        assertTrue("the camera's view", dialog().findViewById(R.id.scanner_view).isShown());
    }
}
