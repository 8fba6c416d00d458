/*
 * Adds an EditText that tells a listener about each backspace press. The listener is called
 * whether the keyboard sends a DEL key event or asks to delete one character before the cursor.
 * Key events are passed on unchanged, so the text is still edited as normal.
 */
package tw.com.eldevan.chat.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

public class EventEditText extends AppCompatEditText {
    private OnDeleteListener onDeleteListener;

    public EventEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // The wrapper is created as mutable, so the target connection can be replaced later.
        return new ZanyInputConnection(super.onCreateInputConnection(outAttrs), true);
    }

    public class ZanyInputConnection extends InputConnectionWrapper {
        public ZanyInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            // Only ACTION_DOWN is counted, so a press and release call the listener once.
            if (event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                if (onDeleteListener != null)
                    onDeleteListener.onDelete();
            }
            return super.sendKeyEvent(event);
        }


        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // a single backspace may arrive as deleteSurroundingText(1, 0); send it as delete key events
            if (beforeLength == 1 && afterLength == 0) {
                // Returns true only when both the down and up events are accepted.
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }
            // Other lengths, such as deleting a selection or text after the cursor, are not
            // reported to the listener.
            return super.deleteSurroundingText(beforeLength, afterLength);
        }
    }

    public interface OnDeleteListener {
        void onDelete();
    }
}
