/*
 * A small popup menu whose report item opens a TimelineReportDialog and then closes the popup;
 * constructing it does not show it.
 */
package tw.com.eldevan.chat.timeline;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import tw.com.eldevan.chat.R;

public class TimelineSettingPopupWindow extends PopupWindow {

    public TimelineSettingPopupWindow(Context context){
        super(context);

        // 設定popup屬性
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int w = context.getResources().getDimensionPixelSize(R.dimen.PXP216_PX);
        setWidth(w);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Together with the non-null background set above, this lets a touch outside the popup
        // dismiss it.
        setOutsideTouchable(true);

        // 顯示內容view
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.timeline_setting_popupwindow, null);
        setContentView(view);

        // 檢舉操作
        view.findViewById(R.id.report).setOnClickListener(v->{
            // The dialog is built from the popup's context, so it is a separate window that stays
            // open after the popup is dismissed below.
            Dialog dialog = new TimelineReportDialog(context);
            dialog.show();

            dismiss();
        });
    }

}
