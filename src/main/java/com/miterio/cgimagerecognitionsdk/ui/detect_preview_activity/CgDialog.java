/*
 * Inflates a message-and-button layout into this ConstraintLayout and gives it a rounded
 * background drawable. Callers fill in the text and colours, then wire the OK button to an
 * AlertDialog. The click handler calls the listener first and dismisses the dialog afterwards, so
 * onOk runs while the dialog is still showing.
 */
package com.miterio.cgimagerecognitionsdk.ui.detect_preview_activity;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.miterio.cgimagerecognitionsdk.R;

public class CgDialog extends ConstraintLayout {
    public TextView messageView;
    public Button okButton;

    public CgDialog(Context context) {
        super(context);
        initView(context);
    }

    public CgDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CgDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    /**
     * Each call replaces the previous click listener; both arguments are captured and used on
     * every tap.
     */
    public void setClickListener(AlertDialog dialog, OkListener listener) {
        okButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onOk();
                dialog.dismiss();
            }
        });
    }

    public void setDialogBackgroundColor(int color) {
        // The cast requires the current background to be a GradientDrawable; any other drawable
        // type throws ClassCastException here.
        GradientDrawable gradientDrawable = (GradientDrawable) getBackground();
        gradientDrawable.setColor(color);
    }

    public void setMessageColor(int color) {
        messageView.setTextColor(color);
    }

    public void setOkButtonTextColor(int color) {
        okButton.setTextColor(color);
    }

    public final void initView(Context context) {
        // Because the layout is attached to this, the returned view is the dialog itself, so the
        // lookups search its newly inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.cg_dialog, this, true);
        messageView = view.findViewById(R.id.message_textView);
        okButton = view.findViewById(R.id.ok_button);
        setBackground(ContextCompat.getDrawable(context, R.drawable.dialog_corner));
    }

    public interface OkListener {
        void onOk();
    }
}
