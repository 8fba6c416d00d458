/*
 * Shows a list of banks by name in a RecyclerView and reports the tapped bank to a registered
 * listener. setBankList replaces the list and redraws every row. setOnClickListener must be called
 * before any row is tapped, because taps call the listener directly.
 */
package tw.com.eldevan.www.familymark.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import tw.com.eldevan.www.familymark.R;
import tw.com.eldevan.www.familymark.api.pay.response.BankListResp;

public class BankListAdapter extends RecyclerView.Adapter<BankListAdapter.ItemViewHolder> {

    private List<BankListResp.INFOBean> mBankList = new ArrayList<>();
    private OnClickListener mListener;

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bank_list, parent, false);
        return new ItemViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {

        holder.mTvBank.setText(mBankList.get(position).getBANK_NAME());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Looks up the bank by the holder's adapter position at tap time rather than the
                // bind-time position, so the reported bank stays correct if rows move without a
                // rebind.
                mListener.onClick(mBankList.get(holder.getAdapterPosition()));

            }
        });
    }


    @Override
    public int getItemCount() {
        return mBankList.size();
    }

    public void setOnClickListener(OnClickListener listener) {

        mListener = listener;

    }

    public void setBankList(List<BankListResp.INFOBean> bankList) {
        // Keeps the caller's list reference instead of copying it, then refreshes all rows.
        mBankList = bankList;
        notifyDataSetChanged();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView mTvBank;

        ItemViewHolder(View itemView) {
            super(itemView);
            mTvBank = itemView.findViewById(R.id.tv_bank);
        }
    }

    public interface OnClickListener {
        void onClick(BankListResp.INFOBean bankType);
    }
}
