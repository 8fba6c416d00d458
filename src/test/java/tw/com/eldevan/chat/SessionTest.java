/*
 * Covers registration and the host-driven connect, sign-out and early stop. user(bar) finds the
 * user record in data() whose "bar" matches, or returns null if there is none. A hub opened with
 * an unregistered bar value shows RegisterDialog, which rejects a blank name and then creates the
 * user, records policy acceptance and signs the user in. The host tests call settingUrlHost,
 * startConnect, logout and stopConnect in that order and read online() and the "sessions" data to
 * see whether polling is running.
 */
package tw.com.eldevan.chat;

import android.widget.EditText;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import tw.com.eldevan.chat.register.RegisterDialog;
import tw.com.eldevan.chat.util.LoginHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job: session and registration (ChatConfig's host calls, the hub's sign-in, RegisterDialog). */
public class SessionTest extends ChatTestBase {
    private JsonObject user(String bar) {
        for (JsonElement u : data().getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("bar").getAsString().equals(bar)) return u.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void newMemberRegistersAcceptsTheTermsAndIsSignedIn() {
        openHub("2000000000099");
        // The bar value matches no user, so the hub offers registration instead of signing in.
        await("registration", () -> dialog() instanceof RegisterDialog);
        RegisterDialog register = (RegisterDialog) dialog();
        EditText name = register.findViewById(R.id.user_name);
        name.setText("   ");
        register.findViewById(R.id.user_add).performClick();
        assertEquals(app.getString(R.string.s_您至少需輸入一個字), ShadowToast.getTextOfLatestToast());
        // A name of three spaces counts as empty: it only raises the s_您至少需輸入一個字 toast and creates
        // no user.
        assertNull(user("2000000000099"));

        name.setText("Gina Tsai");
        register.findViewById(R.id.user_add).performClick();
        // The dialog closing is the signal that registration has finished.
        await("joined", () -> !register.isShowing());
        JsonObject gina = user("2000000000099");
        assertEquals("Gina Tsai", gina.get("un").getAsString());
        // "policy" being true records that the terms were accepted during registration.
        assertTrue(gina.get("policy").getAsBoolean());
        String ui = gina.get("ui").getAsString();
        await("signed in with polling", () -> online(ui));
        assertEquals(ui, LoginHelper.getUserId());
        // After signing in, LoginHelper no longer treats the user as a first-time user.
        assertFalse(LoginHelper.isFirst());
    }

    @Test
    public void hostConnectsThenSignsOut() {
        ChatConfig.settingUrlHost(app, System.getProperty("chat.baseUrl"), AMY);
        ChatConfig.startConnect();
        await("polling", () -> online("u1001"));
        assertEquals("Amy Lin", LoginHelper.getMe().getName());

        // Signing out runs before stopping the connection; the wait below requires both polling to
        // stop and u1001's session to be removed.
        ChatConfig.logout(app);
        ChatConfig.stopConnect();
        await("signed out", () -> !online("u1001") && !data().getAsJsonObject("sessions").toString().contains("u1001"));
    }

    @Test
    public void hostStopsBeforeTheSignInAnswers() {
        ChatConfig.settingUrlHost(app, System.getProperty("chat.baseUrl"), AMY);
        ChatConfig.startConnect();
        // stopConnect runs before the sign-in reply has arrived.
        ChatConfig.stopConnect();
        // Waits for the sign-in reply to land, since a connection started late could only begin
        // polling after it.
        await("signed in", () -> LoginHelper.getMe() != null);
        // Ten idles of 500 ms give 5000 ms in which polling must not start.
        for (int i = 0; i < 10; i++) idle(500);
        assertFalse("polling after stopConnect", online("u1001"));
    }
}
