/*
 * Shows a full-screen sticker settings dialog with a close icon and no save button, built from the
 * view_sticker_center layout. Its two rows open either a sticker management dialog or a sticker
 * market dialog. Each click briefly disables both rows.
 */
package tw.com.eldevan.chat.stickercenter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.dialog.FullScreenDialog;
import tw.com.eldevan.chat.ui.SwitchButton;

public class StickerCenterDialog extends FullScreenDialog {

    private Context mContext;
    private Toolbar mToolbar;

    public StickerCenterDialog(@NonNull Context context) {
        super(context);
        mContext=context;
        setNaviTitleLeft(context.getString(R.string.s_貼圖));
        setSaveButtonVisible(View.GONE); // 隱藏儲存按鈕
        setBackImg(R.drawable.close_fami);// 將關閉按鈕換成X
        setMainView(R.layout.view_sticker_center);
        // Runs after setMainView so that the views it looks up come from view_sticker_center.
        initView();

    }

    private void initView() {
        SwitchButton sticker_preview_switch=findViewById(R.id.sticker_preview_switch);
        // The preview switch starts checked each time this dialog is built, and no listener is
        // attached here.
        sticker_preview_switch.setChecked(true);
        RelativeLayout sticker_market=findViewById(R.id.sticker_market);
        RelativeLayout sticker=findViewById(R.id.sticker_change_delete);
        sticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new StickerDialog(mContext,true).show();
                // Both rows stay disabled for 300 ms so that a quick second tap cannot open
                // another dialog. The Handler then re-enables them on the thread that created it.
                view.setEnabled(false);
                sticker_market.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.setEnabled(true);
                        sticker_market.setEnabled(true);
                    }
                },300);
            }
        });
        sticker_market.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new StickerMarketDialog(mContext).show();
                // Mirrors the other row: it locks this row and the sticker row for the same 300
                // ms.
                view.setEnabled(false);
                sticker.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.setEnabled(true);
                        sticker.setEnabled(true);
                    }
                },300);
            }
        });
    }
}
