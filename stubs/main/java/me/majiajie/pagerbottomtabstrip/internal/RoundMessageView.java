// Stand-in for the pager-bottom-tab-strip library (me.majiajie, not served): the badge of a tab (a dot or a number).
package me.majiajie.pagerbottomtabstrip.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class RoundMessageView extends TextView {
    private int messageNumber;
    private boolean hasMessages;

    public RoundMessageView(Context context) { this(context, null); }
    public RoundMessageView(Context context, AttributeSet attrs) { super(context, attrs); show(); }

    public void setMessageNumber(int number) { messageNumber = number; show(); }
    public int getMessageNumber() { return messageNumber; }
    public void setHasMessages(boolean hasMessages) { this.hasMessages = hasMessages; show(); }
    public boolean isHasMessages() { return hasMessages; }

    private void show() {
        setText(messageNumber > 0 ? (messageNumber > 99 ? "99+" : String.valueOf(messageNumber)) : hasMessages ? "•" : "");
        setVisibility(messageNumber > 0 || hasMessages ? View.VISIBLE : View.INVISIBLE);
    }
}
