/*
 * Reaches the chat settings from the hub's member tab through the action bar's edit button, which
 * opens SystemSettingDialog. The notification entry opens NotificationDialog, where turning the
 * switch off must reach both the stored setting in data() and LoginHelper. The block-list entry
 * opens BlockListDialog with the one blocked member. Selecting that member, unblocking and
 * confirming must empty the list and change the stored relation. Each dialog is fetched with
 * dialog() right after the click that opens it.
 */
package tw.com.eldevan.chat;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import tw.com.eldevan.chat.systemsetting.BlockListDialog;
import tw.com.eldevan.chat.systemsetting.NotificationDialog;
import tw.com.eldevan.chat.systemsetting.SystemSettingDialog;
import tw.com.eldevan.chat.ui.SwitchButton;
import tw.com.eldevan.chat.util.LoginHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job: chat settings (SystemSettingDialog -> NotificationDialog, BlockListDialog). */
public class SettingsTest extends ChatTestBase {
    @Test
    public void settingsTurnNotificationsOffAndUnblockAMember() {
        MitakeChatActivity hub = hub();
        hub.findViewById(R.id.chat_tab_member).performClick();
        hub.getActionBarEditButton().performClick();
        SystemSettingDialog settings = (SystemSettingDialog) dialog();

        settings.findViewById(R.id.notification).performClick();
        NotificationDialog notification = (NotificationDialog) dialog();
        SwitchButton on = notification.findViewById(R.id.notification);
        // Waits for the stored setting to load and show the switch as on, so that turning it off
        // is a real change.
        await("setting read", on::isChecked);
        on.setChecked(false);
        // The setting is stored per user, and 0 in "n" means notifications are off.
        await("notifications off", () -> data().getAsJsonObject("settings").getAsJsonObject("u1001").get("n").getAsInt() == 0);
        await("stored", () -> !LoginHelper.isNotifyRing());
        // The notification dialog is dismissed so that settings is on top again for the block-list
        // click.
        notification.dismiss();

        settings.findViewById(R.id.block_list).performClick();
        BlockListDialog blocked = (BlockListDialog) dialog();
        RecyclerView list = blocked.findViewById(R.id.recyclerview);
        await("blocked members", () -> list.getChildCount() == 1);
        assertEquals("Frank Ho", text(list.getChildAt(0), R.id.block_name));
        // Clicking the row selects the member before unblock is pressed.
        list.getChildAt(0).performClick();
        blocked.findViewById(R.id.unblock).performClick();
        confirm();
        await("unblocked", () -> blocked.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        // Unblocking sets u1001's relation to u1006 to "3".
        assertEquals("3", data().getAsJsonObject("relations").getAsJsonObject("u1001").get("u1006").getAsString());
    }
}
