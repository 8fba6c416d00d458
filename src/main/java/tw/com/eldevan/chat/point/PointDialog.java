/*
 * Shows a bottom sheet where the user reads a points balance from a GetPointsResponse and types an
 * amount to transfer for the given chat. The constructor inflates the layout, wires the close,
 * cancel and confirm buttons, and keeps confirm disabled until the typed amount is valid. Confirm
 * passes the chat id, tu, the amount and the balance pt to a TransferPointDialog and closes this
 * sheet. Each button closes the sheet through dismiss, which hides the keyboard first.
 */
package tw.com.eldevan.chat.point;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.connect.GetPointsResponse;
import tw.com.eldevan.chat.util.DialogHelper;
import tw.com.eldevan.chat.util.KeyboardHelper;

public class PointDialog extends BottomSheetDialog {
    private final Context mContext;
    private final View mRootView;
    private final String mChatId;
    private final String mTu;
    private GetPointsResponse mRes;
    private final Dialog mLoadingDialog;

    private final TextView mMyPoint;
    private final TextView mPointCash;
    private final TextView mExpiringPoint;
    private final TextView mExpiringTime;
    private final EditText mTransferPointEdit;
    private final ImageView mClose;
    private final TextView mCancel;
    private final TextView mConfirm;

    /**
     * The context must be an Activity, because dismiss casts it to one to hide the keyboard.
     */
    public PointDialog(Context context, String chatId, String tu, GetPointsResponse res) {
        super(context, R.style.BottomSheetDialog);
        // Resize mode moves the sheet up above the keyboard instead of letting the keyboard cover
        // it, and the hidden state keeps the keyboard closed when the sheet first opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        mContext = context;
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.point_dialog, null);
        setContentView(mRootView);
        mChatId = chatId;
        mTu = tu;
        mRes = res;
        mLoadingDialog = DialogHelper.getLoadingDialog(mContext);
        // Clears the background of the container that BottomSheetDialog wraps around the layout,
        // so only the layout's own background shows; if the parent is null or not a ViewGroup, the
        // exception is only logged and the default background stays.
        try {
            ((ViewGroup) mRootView.getParent()).setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mMyPoint = mRootView.findViewById(R.id.my_point);
        mPointCash = mRootView.findViewById(R.id.point_cash);
        mExpiringPoint = mRootView.findViewById(R.id.expiring_point);
        mExpiringTime = mRootView.findViewById(R.id.expiring_time);
        mTransferPointEdit = mRootView.findViewById(R.id.transfer_point_edit);
        mClose = mRootView.findViewById(R.id.close);
        mCancel = mRootView.findViewById(R.id.cancel);
        mConfirm = mRootView.findViewById(R.id.confirm);

        mClose.setOnClickListener(view -> {
            dismiss();
        });
        mCancel.setOnClickListener(view -> {
            dismiss();
        });
        mConfirm.setOnClickListener(view -> {
            // The button is only enabled after the watcher below has accepted the text, so this
            // parse sees a whole number from 1 up to the balance pt.
            int point = Integer.parseInt(mTransferPointEdit.getText().toString());
            // The balance pt goes along so the next dialog can show what remains; this sheet then
            // closes and takes no further part in the transfer.
            new TransferPointDialog(mContext, mChatId, mTu, point, mRes.getPt()).show();
            dismiss();
        });
        // Starts disabled because the field starts empty, which the watcher also treats as
        // invalid.
        mConfirm.setEnabled(false);
        mConfirm.setBackgroundResource(R.drawable.close_point_bg);
        mTransferPointEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String point = mTransferPointEdit.getText().toString();
                // The nine-character cap keeps parseInt inside int range: 999999999 is below
                // 2147483647, while a tenth digit could overflow, so longer text disables the
                // button without being parsed.
                if (TextUtils.isEmpty(point) || point.length() > 9) {
                    mConfirm.setEnabled(false);
                    mConfirm.setBackgroundResource(R.drawable.close_point_bg);
                    return;
                }

                int pt = Integer.parseInt(point);
                // Example with a balance of 500: "0" stays disabled, "120" and "500" enable the
                // button, and "501" disables it again.
                if (pt > 0 && pt <= mRes.getPt()) {
                    mConfirm.setEnabled(true);
                    mConfirm.setBackgroundResource(R.drawable.confirm_point_bg);
                } else {
                    mConfirm.setEnabled(false);
                    mConfirm.setBackgroundResource(R.drawable.close_point_bg);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Balance pt, cash value amt and expiring points sp are passed as arguments to the
        // layout's format strings.
        mMyPoint.setText(String.format(mContext.getString(R.string.s_點), res.getPt()));
        mPointCash.setText(String.format(mContext.getString(R.string.s_元), res.getAmt()));
        mExpiringPoint.setText(String.format(mContext.getString(R.string.s_點), res.getSp()));
        // When sd is null or empty, the expiring time view keeps whatever text the layout gives
        // it.
        if (!TextUtils.isEmpty(res.getSd())) {
            mExpiringTime.setText(res.getSd());
        }
    }

    @Override
    public void dismiss() {
        // getWindow is checked for null before asking it for the focused view, and that view,
        // which may be null, is what KeyboardHelper closes the keyboard for.
        View focusView = getWindow() != null ? getWindow().getCurrentFocus() : null;
        KeyboardHelper.hideDialogKeyboard((Activity) mContext, focusView);
        super.dismiss();
    }
}
