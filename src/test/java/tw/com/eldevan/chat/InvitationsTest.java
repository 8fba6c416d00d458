/*
 * Adds friends and sends invitations through the invite menu's dialogs and checks the relations
 * map in data() after each step. The first test accepts a pending invitation, searches by mobile
 * number, invites the member found, and expects the barcode option to ask for camera permission
 * before showing the scanner. The second test installs AddressBook as the contacts provider. With
 * an empty book the directory dialog must stay up without a loading dialog replacing it. With one
 * contact, the directory must show the member under the address-book name.
 */
package tw.com.eldevan.chat;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.robolectric.Robolectric;
import tw.com.eldevan.chat.directory.DirectoryDialog;
import tw.com.eldevan.chat.friend.FriendCardDialog;
import tw.com.eldevan.chat.invite.InviteListDialog;
import tw.com.eldevan.chat.invite.InviteScanDialog;
import tw.com.eldevan.chat.invite.InviteSearchDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: add friends and invitations (the invitation list, search by mobile number, the barcode scanner, the address book). */
public class InvitationsTest extends ChatTestBase {
    /** The device's address book: one contact per entry of contacts, {name, number}. */
    public static class AddressBook extends ContentProvider {
        /**
         * Static and shared across tests; each test assigns it before opening the directory,
         * because the provider instance is created by Robolectric.
         */
        static String[][] contacts = {};

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Two query shapes are served. A path under /data/phones returns only the contact
            // whose index equals args[0], with its number and name. Any other path lists every
            // contact with _ID equal to its index and HAS_PHONE_NUMBER set to 1. For example, with
            // one entry, the contact query yields ("0", 1), and a phone query with args ["0"] then
            // yields (number, name).
            boolean phones = uri.getPath().startsWith("/data/phones");
            MatrixCursor c = new MatrixCursor(phones ? new String[]{Phone.NUMBER, Phone.DISPLAY_NAME} : new String[]{Contacts._ID, Contacts.HAS_PHONE_NUMBER});
            for (int i = 0; i < contacts.length; i++) {
                if (!phones) c.addRow(new Object[]{String.valueOf(i), 1});
                else if (args[0].equals(String.valueOf(i))) c.addRow(new Object[]{contacts[i][1], contacts[i][0]});
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            // The directory only reads, so type lookups and writes return null or zero.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private String rel(String a, String b) {
        com.google.gson.JsonObject m = data().getAsJsonObject("relations").getAsJsonObject(a);
        // A missing side of the relation, or a missing entry, reads as "0".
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
        // This second member_invite is the option inside the menu dialog that just opened, not the
        // hub's button pressed above.
        dialog().findViewById(R.id.member_invite).performClick();
        await("invitations", () -> dialog() instanceof InviteListDialog);
        InviteListDialog invites = (InviteListDialog) dialog();
        RecyclerView list = invites.findViewById(R.id.member_recyclerView);
        await("David", () -> withText(list, "David Lee") != null);
        rowWith(list, "David Lee").findViewById(R.id.agree).performClick();
        // Accepting must write "3" in both directions of the relation.
        await("friends", () -> rel("u1001", "u1004").equals("3") && rel("u1004", "u1001").equals("3"));
        invites.dismiss();

        hub.findViewById(R.id.member_invite).performClick();
        dialog().findViewById(R.id.member_search).performClick();
        InviteSearchDialog search = (InviteSearchDialog) dialog();
        AutoCompleteTextView phone = search.findViewById(R.id.invite_phone);
        phone.setText("0999999999");
        // onEditorAction with IME_ACTION_SEARCH triggers the search as the keyboard's search key
        // would; an unknown number must bring up no_user.
        phone.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await("no one", () -> search.findViewById(R.id.no_user).getVisibility() == View.VISIBLE);
        // The number is entered with dashes; the same dashed form is the address-book number in
        // the second test.
        phone.setText("0912-000-007");
        phone.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.invite_recyclerView);
        await("Gary", () -> withText(found, "Gary Lin") != null);
        rowWith(found, "Gary Lin").findViewById(R.id.invite_add).performClick();
        await("card", () -> dialog() instanceof FriendCardDialog);
        Dialog card = dialog();
        RecyclerView header = card.findViewById(R.id.recyclerView);
        // The header row can be bound before its invite button is shown, so the wait also checks
        // isShown.
        await("header", () -> header.getChildCount() > 0 && header.getChildAt(0).findViewById(R.id.invite).isShown());
        header.getChildAt(0).findViewById(R.id.invite).performClick();
        // An invitation leaves the two directions different: "1" from the inviter's side and "2"
        // from the invitee's.
        await("invited", () -> rel("u1001", "u1007").equals("1") && rel("u1007", "u1001").equals("2"));
        card.dismiss();
        search.dismiss();

        hub.findViewById(R.id.member_invite).performClick();
        dialog().findViewById(R.id.member_barcode).performClick();
        // Robolectric records the permission request but delivers no answer. The test grants the
        // permissions and calls onRequestPermissionsResult itself with GRANTED results.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(hub).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        hub.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        await("scanner", () -> dialog() instanceof InviteScanDialog);
        assertTrue("the camera's view", dialog().findViewById(R.id.scanner_view).isShown());
    }

    @Test
    public void directoryListsMembersUnderTheirAddressBookNames() {
        // Registered under the com.android.contacts authority so that ContactsContract queries
        // reach AddressBook.
        Robolectric.buildContentProvider(AddressBook.class).create("com.android.contacts");
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        MitakeChatActivity hub = hub();
        hub.findViewById(R.id.chat_tab_member).performClick();

        // An empty book comes first; the dialog is captured and, after 500 ms, must still be the
        // current dialog.
        AddressBook.contacts = new String[0][];
        hub.findViewById(R.id.member_invite).performClick();
        dialog().findViewById(R.id.member_directory).performClick();
        Dialog empty = dialog();
        idle(500);
        assertSame("no loading spinner left up", empty, dialog());
        // skip closes the empty directory so the next press of member_invite starts from the hub.
        empty.findViewById(R.id.skip).performClick();

        AddressBook.contacts = new String[][]{{"Gary at work", "0912-000-007"}};
        hub.findViewById(R.id.member_invite).performClick();
        dialog().findViewById(R.id.member_directory).performClick();
        RecyclerView list = ((DirectoryDialog) dialog()).findViewById(R.id.recyclerview);
        await("contacts", () -> list.getChildCount() > 0);
        // The row shows the address-book name given to this number, not the member's own name.
        assertEquals("Gary at work", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
    }
}
