/*
 * Exercises the number-pad password layout with no activity around it. The layout is built
 * straight from a themed context, digits are fed by appending to its text field, and the boxes are
 * read by asking the password grid's adapter for fresh views. One test follows typing and clearing
 * through getPassword, the box states and the click listener. The other checks that lockInput
 * blocks the layout's own click.
 */
package tw.com.lanrifen.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.appcompat.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import tw.com.belveren.core.R;

/** The security password's number pad: six boxes fill as digits are typed, the listener hears each change. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NativeKeyboardPasswordLayoutTest {

    /**
     * Gives 1 when a box's active mark shows, 2 when only its focus mark shows, and 0 otherwise;
     * active is checked first, so a box showing both marks counts as 1.
     */
    private static int visibleState(View box) {
        if (box.findViewById(R.id.number_password_active).getVisibility() == View.VISIBLE) return 1;
        if (box.findViewById(R.id.number_password_focus).getVisibility() == View.VISIBLE) return 2;
        return 0;
    }

    @Test
    public void typedDigitsFillBoxesAndReachListenerClearDoesNot() {
        Context ctx = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.belveren_sdk_theme);
        NativeKeyboardPasswordLayout layout = new NativeKeyboardPasswordLayout(ctx, Robolectric.buildAttributeSet().build());
        List<String> heard = new ArrayList<>();
        layout.setBtnOnClickListener(new BtnOnClickListener() {
            @Override
            public void onClick(String value) {
                heard.add(value);
            }
        });
        EditText editText = layout.findViewById(R.id.editText);
        // The box grid is the first child of the PasswordLayout inside the layout.
        GridView grid = (GridView) ((PasswordLayout) layout.findViewById(R.id.passwordLayout)).getChildAt(0);

        // Each append reaches the listener with the whole password so far, so three digits give 1,
        // 12 and 123.
        editText.append("1");
        editText.append("2");
        editText.append("3");
        assertEquals("123", layout.getPassword());
        assertEquals(List.of("1", "12", "123"), heard);
        // six boxes, three keyed in, the rest empty (no focus: the field has none)
        assertEquals(6, grid.getAdapter().getCount());
        for (int i = 0; i < 6; i++) {
            // Each box view is asked of the adapter fresh, with no view to reuse.
            View box = grid.getAdapter().getView(i, null, grid);
            assertEquals("box " + i, i < 3 ? 1 : 0, visibleState(box));
        }

        // Clearing empties the password and box 0, yet the listener's list stays at three entries.
        layout.clearPassword();
        assertEquals("", layout.getPassword());
        assertEquals("clearing is not a key press", 3, heard.size());
        assertEquals(0, visibleState(grid.getAdapter().getView(0, null, grid)));
    }

    @Test
    public void lockedPadIgnoresTaps() {
        Context ctx = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.belveren_sdk_theme);
        NativeKeyboardPasswordLayout layout = new NativeKeyboardPasswordLayout(ctx, Robolectric.buildAttributeSet().build());
        boolean[] tapped = {false};
        layout.setLayoutOnClickListener(v -> tapped[0] = true);

        // While the pad is locked, layoutPerformClick does not reach the click listener; after
        // unlocking, the same call reaches it and leaves the layout focused.
        layout.lockInput(true);
        layout.layoutPerformClick();
        assertFalse(tapped[0]);

        layout.lockInput(false);
        layout.layoutPerformClick();
        assertTrue(tapped[0]);
        assertTrue(layout.isFocus());
    }
}
