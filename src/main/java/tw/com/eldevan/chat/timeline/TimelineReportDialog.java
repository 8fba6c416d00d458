/*
 * A bottom-sheet styled dialog with two actions. Copy puts a fixed text from string resources on
 * the clipboard, closes the dialog and shows a confirmation toast dialog. Cancel only closes it.
 */
package tw.com.eldevan.chat.timeline;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.util.DialogHelper;

public class TimelineReportDialog extends Dialog {
    private final Context mContext;
    private final View mRootView;

    public TimelineReportDialog(Context context) {
        super(context, R.style.BottomSheetDialog);
        this.mContext = context;

        mRootView = LayoutInflater.from(context).inflate(R.layout.timeline_report_dialog, null);
        setContentView(mRootView);
        try{
            // The content view's container is made transparent so the layout's own background
            // shows; if there is no parent, the exception is caught and printed and the dialog
            // still opens.
            ViewGroup parent = ((ViewGroup)mRootView.getParent());
            parent.setBackgroundResource(android.R.color.transparent);
        }
        catch (Exception e){
            e.printStackTrace();
        }

        mRootView.findViewById(R.id.cancel).setOnClickListener(v-> dismiss());
        mRootView.findViewById(R.id.copy).setOnClickListener(v->{
            ClipboardManager clipBoard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("text", mContext.getString(R.string.s_檢舉E_mail));
            clipBoard.setPrimaryClip(clip);

            // The toast is built from the same context, so it can be shown after this dialog is
            // gone.
            dismiss();
            DialogHelper.getToastDialog(mContext, getContext().getString(R.string.s_複製信箱成功), 2000).show();
        });
    }

}
