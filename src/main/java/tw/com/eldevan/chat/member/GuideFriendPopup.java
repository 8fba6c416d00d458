/*
 * Shows a full-screen guide overlay on a translucent dark background. Tapping the icon with id
 * guide_friend_icon reports to an optional listener and then closes the popup. Tapping the root
 * layout only closes it.
 */
package tw.com.eldevan.chat.member;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import tw.com.eldevan.chat.R;

public class GuideFriendPopup extends PopupWindow {
    private OnFriendClickListener mListener;

    public GuideFriendPopup(Context context) {
        super(context);

        // Semi-transparent black; with MATCH_PARENT width and height it dims the whole window
        // behind the guide.
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#66000000")));
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.guide_friend_popup, null);
        setContentView(view);

        view.findViewById(R.id.layout).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.guide_friend_icon).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.OnFriendClick();
            }
            // Dismisses whether or not a listener is set, so a single icon tap always closes the
            // guide.
            dismiss();
        });
    }

    public void setOnClickListener(OnFriendClickListener listener) {
        mListener = listener;
    }

    public interface OnFriendClickListener {
        void OnFriendClick();
    }
}
