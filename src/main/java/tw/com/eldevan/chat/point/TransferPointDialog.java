/*
 * Asks the user to confirm a points transfer, sends it, and then turns into a success view. The
 * constructor shows the amount and the balance left after it, and confirm calls transferPoint,
 * which sends a PutPointsRequest through RetrofitManager while a loading dialog is up. On success
 * the same dialog swaps its button rows and labels in place rather than opening a new one. On
 * failure a toast shows and the dialog stays open. Continue calls getPoint, which fetches a fresh
 * balance and reopens PointDialog for the same chat.
 */
package tw.com.eldevan.chat.point;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.connect.Connection;
import tw.com.eldevan.chat.connect.GetPointsResponse;
import tw.com.eldevan.chat.connect.PutPointsRequest;
import tw.com.eldevan.chat.connect.PutPointsResponse;
import tw.com.eldevan.chat.connect.RetrofitManager;
import tw.com.eldevan.chat.util.DialogHelper;
import tw.com.eldevan.chat.util.ToastHelper;

public class TransferPointDialog extends Dialog {
    private final Context mContext;
    private final View mRootView;
    private final String mChatId;
    private final String mTu;
    /**
     * mPoint is the amount placed in the request; mChatId and mTu also go into the request and are
     * handed on to the next PointDialog.
     */
    private final int mPoint;
    private final int mMyPt;
    private final Dialog mLoadingDialog;

    private final TextView mTransferPoint;
    private final TextView mRemainPoint;
    private final TextView mCancel;
    private final TextView mConfirm;
    private final View mSuccessLayout;
    private final View mConfirmLayout;
    private final View mRemainLayout;
    private final View mTransferSuccess;
    private final TextView mTransferPointText;
    private final View mClose;
    private final View mContinue;

    public TransferPointDialog(Context context, String chatId, String tu, int point, int pt) {
        super(context);
        mContext = context;
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.transfer_point_dialog, null);
        setContentView(mRootView);
        mChatId = chatId;
        mTu = tu;
        mPoint = point;
        mMyPt = pt;
        mLoadingDialog = DialogHelper.getLoadingDialog(context);
        mTransferPoint = mRootView.findViewById(R.id.transfer_point);
        mRemainPoint = mRootView.findViewById(R.id.remaining_point);
        mCancel = mRootView.findViewById(R.id.cancel);
        mConfirm = mRootView.findViewById(R.id.confirm);
        mSuccessLayout = mRootView.findViewById(R.id.transfer_success_btn_layout);
        mConfirmLayout = mRootView.findViewById(R.id.transfer_point_btn_layout);
        mRemainLayout = mRootView.findViewById(R.id.remaining_point_layout);
        mTransferSuccess = mRootView.findViewById(R.id.transfer_success);
        mTransferPointText = mRootView.findViewById(R.id.transfer_point_text);
        mClose = mRootView.findViewById(R.id.close);
        mContinue = mRootView.findViewById(R.id.continue_point);
        // getPoint runs before dismiss, but its request is asynchronous, so this dialog closes at
        // once and the new PointDialog appears only when the response arrives; the callback uses
        // mContext and the stored ids, not this dialog's views.
        mContinue.setOnClickListener(view -> {
            getPoint();
            dismiss();
        });
        mTransferPoint.setText(" " + point + " ");
        // The remaining balance is worked out locally: a balance of 500 and an amount of 120 show
        // " 380 ", and the surrounding spaces are part of the shown text.
        mRemainPoint.setText(" " + (pt - point) + " ");
        mCancel.setOnClickListener(view -> {
            dismiss();
        });
        mClose.setOnClickListener(view -> {
           dismiss();
        });
        // Only confirm starts the network call; cancel and close dismiss without sending anything.
        mConfirm.setOnClickListener(view -> {
            transferPoint();
        });
    }

    private void transferPoint() {
        // The loading dialog is shown before the call and dismissed first thing in
        // receiveResponse, on success and failure alike.
        mLoadingDialog.show();
        PutPointsRequest req = new PutPointsRequest();
        req.setCi(mChatId);
        req.setTu(mTu);
        req.setPt(mPoint);
        RetrofitManager.getAPIService().putPoints(req).enqueue(new Connection<PutPointsResponse>() {
            @Override
            public void backgroundDone(PutPointsResponse putPointsResponse) {

            }

            @Override
            public void receiveResponse(PutPointsResponse putPointsResponse) {
                mLoadingDialog.dismiss();
                // On success the success mark and its button row appear, the confirm row and the
                // remaining-points line are hidden, and mTransferPoint now shows the pt the server
                // returned rather than mPoint.
                if(putPointsResponse.isSuccess()) {
                    mTransferSuccess.setVisibility(View.VISIBLE);
                    mSuccessLayout.setVisibility(View.VISIBLE);
                    mConfirmLayout.setVisibility(View.GONE);
                    mRemainLayout.setVisibility(View.GONE);
                    mTransferPointText.setText(R.string.s_轉贈點數);
                    mTransferPoint.setText(String.valueOf(putPointsResponse.getPt()));
                } else {
                    // The text comes from getServerMsgOrNetWorkErrorMsg and no view changes, so
                    // the confirm row is still there for another try.
                    ToastHelper.show(mContext, putPointsResponse.getServerMsgOrNetWorkErrorMsg(), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    private void getPoint() {
        mLoadingDialog.show();
        RetrofitManager.getAPIService().getPoints().enqueue(new Connection<GetPointsResponse>() {
            @Override
            public void backgroundDone(GetPointsResponse res) {

            }

            @Override
            public void receiveResponse(GetPointsResponse res) {
                mLoadingDialog.dismiss();
                // The fresh GetPointsResponse feeds the new PointDialog, so its shown balance and
                // the limit its watcher checks come from the server after the transfer.
                if (res.isSuccess()) {
                    PointDialog dialog = new PointDialog(mContext, mChatId, mTu, res);
                    dialog.show();
                } else {
                    ToastHelper.show(mContext, res.getServerMsgOrNetWorkErrorMsg(), Toast.LENGTH_SHORT);
                }
            }
        });
    }
}
