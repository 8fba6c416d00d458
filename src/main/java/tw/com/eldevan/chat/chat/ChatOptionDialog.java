/*
 * Shows a menu for choosing how the chat list is ordered, by time or by unread state. Tapping
 * either row passes TIME_MODE or UNREAD_MODE to the registered listener and closes the dialog;
 * tapping the surrounding area only closes it. The constructor configures the window, inflates the
 * layout, reads the saved list mode, and then wires the click handlers, so the views exist before
 * listeners are attached.
 */
package tw.com.eldevan.chat.chat;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.util.LoginHelper;

public class ChatOptionDialog extends Dialog {

    public static final int TIME_MODE = 0;
    public static final int UNREAD_MODE = 1;
    public static final String MODE_OPTION_KEY = "chat_mode_option";
    private Context mContext;
    private View listOptionLayout;
    private View gridOptionLayout;
    private OnItemSelectListener mOnItemSelectListener;
    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.mOnItemSelectListener = listener;
    }
    public ChatOptionDialog(Context context) {
        super(context, R.style.slide_compat);
        this.mContext = context;
        // A color of 0 is fully transparent, so only the inflated layout's own background is
        // visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Android requires window features to be requested before setContentView, so this order
        // must stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.slide_menu_chat_option);
        initData();
        initView();
    }

    private int optionMode;
    private void initData() {
        optionMode = LoginHelper.getChatListMode();
    }
    private void initView() {
        listOptionLayout = findViewById(R.id.time_layout);
        listOptionLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // With no listener registered, the tap is ignored and the dialog stays open.
                if (mOnItemSelectListener != null) {
                    mOnItemSelectListener.OnItemSelect(TIME_MODE);
                    dismiss();
                }
            }
        });
        gridOptionLayout = findViewById(R.id.unread_layout);
        gridOptionLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mOnItemSelectListener != null) {
                    mOnItemSelectListener.OnItemSelect(UNREAD_MODE);
                    dismiss();
                }
            }
        });
        findViewById(R.id.chat_admin_outside).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface OnItemSelectListener {
        public void OnItemSelect(int itemCode);
    }
}
