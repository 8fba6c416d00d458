/*
 * Drives the points-giving flow in a one-to-one room and checks both the dialog and the resulting
 * balances. The room's media menu opens PointDialog, which shows the balance and disables confirm
 * for an amount above it. Confirming 120 opens TransferPointDialog, whose own confirm performs the
 * transfer. points(ui) reads the "pt" value under "points"/ui in data(), so the test can compare
 * the stored balances of both users with the message that was sent.
 */
package tw.com.eldevan.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import org.junit.Test;
import tw.com.eldevan.chat.point.PointDialog;
import tw.com.eldevan.chat.point.TransferPointDialog;
import tw.com.eldevan.chat.talk.MainTalkActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Job: points transfer (PointDialog, TransferPointDialog: points). */
public class PointsTest extends ChatTestBase {
    private int points(String ui) {
        // Throws if data() has no "points" entry for ui, so it is only called with user ids the
        // test data holds.
        return data().getAsJsonObject("points").getAsJsonObject(ui).get("pt").getAsInt();
    }

    @Test
    public void givesPointsToTheFriendOfAOneToOneChat() {
        MainTalkActivity room = room("Ben Chen");
        room.findViewById(R.id.talk_media_menu_btn).performClick();
        room.findViewById(R.id.talk_media_point).performClick();
        // PointDialog comes up only after the balance arrives, so the test waits for it before
        // casting.
        await("balance", () -> dialog() instanceof PointDialog);
        PointDialog give = (PointDialog) dialog();
        // The balance label is the s_點 format string filled with 500, the balance the rest of the
        // test subtracts from.
        assertEquals(String.format(app.getString(R.string.s_點), 500), ((TextView) give.findViewById(R.id.my_point)).getText().toString());
        EditText amount = give.findViewById(R.id.transfer_point_edit);
        amount.setText("501");
        // 501 is one above the shown balance of 500, the smallest amount that must keep confirm
        // disabled.
        assertFalse("more than the balance", give.findViewById(R.id.confirm).isEnabled());
        amount.setText("120");
        give.findViewById(R.id.confirm).performClick();
        // A valid amount replaces the top dialog with TransferPointDialog; the cast throws
        // ClassCastException if the first dialog is still on top.
        TransferPointDialog confirm = (TransferPointDialog) dialog();
        confirm.findViewById(R.id.confirm).performClick();
        await("given", () -> confirm.findViewById(R.id.transfer_success).getVisibility() == View.VISIBLE);
        // After giving 120, the sender holds 500 - 120 = 380 and the receiver u1002 holds 200.
        assertEquals(380, points("u1001"));
        assertEquals(200, points("u1002"));
        // The transfer also posts a message in c2001 whose first "ml" item carries the amount
        // given.
        assertEquals(120, last("c2001").getAsJsonArray("ml").get(0).getAsJsonObject().get("pt").getAsInt());
    }
}
