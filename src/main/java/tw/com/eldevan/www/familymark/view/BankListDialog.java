/*
 * Shows a title-less dialog with a transparent background and a vertical list of banks, and passes
 * the bank the user taps to a registered callback. Every constructor runs init, which builds the
 * RecyclerView with a divider and an adapter whose click listener is the dialog itself.
 * setBankList hands data to that adapter, and a tapped row comes back through onClick to the
 * OnClick listener. setOnClickListener should be called before any row can be tapped, because
 * onClick forwards to that listener directly.
 */
package tw.com.eldevan.www.familymark.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import tw.com.eldevan.www.familymark.R;
import tw.com.eldevan.www.familymark.adapter.BankListAdapter;
import tw.com.eldevan.www.familymark.api.pay.response.BankListResp;

public class BankListDialog extends Dialog implements BankListAdapter.OnClickListener {
    private OnClick mListener;
    public BankListDialog(@NonNull Context context) {
        super(context);

        init(context);
    }

    public BankListDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);

        init(context);
    }

    protected BankListDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);

        init(context);
    }

    public BankListDialog(@NonNull Activity activity) {
        super(activity);

        init(activity);
    }

    @Override
    public void onClick(BankListResp.INFOBean info) {
        mListener.onBankListDialogClick(info);
    }

    public interface OnClick {
        void onBankListDialogClick(BankListResp.INFOBean info);
    }

    private BankListAdapter mAdapter;

    private void init(Context context) {
        // The no-title feature has to be requested before setContentView. The window background is
        // made transparent so that only the layout's own shape shows.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_bank_list);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        RecyclerView mRecyclerView = findViewById(grasea.familife.R.id.recyclerView);

        LinearLayoutManager lm = new LinearLayoutManager(context);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(lm);

        ItemDecoration itemDecoration = new ItemDecoration();
        itemDecoration.setOrientation(LinearLayout.VERTICAL);
        itemDecoration.setDividerDrawable(context.getResources().getDrawable(R.drawable.rectangle_divider_two));
        mRecyclerView.addItemDecoration(itemDecoration);

        mAdapter = new BankListAdapter();
        mAdapter.setOnClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    public void setOnClickListener(OnClick listener) {
        mListener = listener;
    }

    /**
     * Delegates to the adapter created in init. Every constructor runs init, so the list can be
     * set at any time after construction.
     */
    public void setBankList(List<BankListResp.INFOBean> data) {
        mAdapter.setBankList(data);
    }
}
