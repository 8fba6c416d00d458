/*
 * Renders the user's bound payment cards. Each row shows a header in the card's color, the bank
 * name, the card type, a masked card number, an issuer logo chosen by the number's first digit, a
 * default-card checkbox and a delete icon. Taps on the header, the delete icon or an unchecked
 * checkbox go to the three listener callbacks, passing the card at the holder's current position.
 * setBindList replaces the list and redraws all rows; the listener must be set before any tap.
 */
package tw.com.eldevan.www.familymark.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import tw.com.eldevan.www.familymark.R;
import tw.com.eldevan.www.familymark.api.pay.response.BindListResp;

public class BindListAdapter extends RecyclerView.Adapter<BindListAdapter.ItemViewHolder> {

    private List<BindListResp.CARDSBean> mBindList = new ArrayList<>();
    private OnClickListener mListener;
    /**
     * Header corner radius in pixels, read from resources on the first bind and reused afterwards;
     * 0 means it is not loaded yet.
     */
    private int mRadius;

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bind_list, parent, false);
        return new ItemViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {

        if (mRadius == 0){
            mRadius = (int) holder.itemView.getContext().getResources().getDimension(R.dimen.card_view_rectangle_radius);
        }

        // Only the top corners of the card header are rounded
        GradientDrawable bgShape = new GradientDrawable();
        bgShape.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        // The eight values are x/y radius pairs for the top-left, top-right, bottom-right and
        // bottom-left corners, in that order.
        bgShape.setCornerRadii(new float[]{mRadius,mRadius,mRadius,mRadius,0,0,0,0});
        String color = mBindList.get(position).getCARD_COLOR();
        // A color of a single space selects the first palette color, "#585757". Any other value
        // must be a string Color.parseColor accepts, such as "#6cb5ae", or it throws
        // IllegalArgumentException.
        bgShape.setColor(Color.parseColor(color.equals(" ")?CardColorAdapter.COLORS[0]:color));
        holder.mViewTop.setBackground(bgShape);

        holder.mTvBankName.setText(mBindList.get(position).getBANK_NAME());

        holder.mTvCardType.setText(mBindList.get(position).getCARD_TYPE());
        holder.mTvCardType.setSelected(true);

        String num = mBindList.get(position).getCARD_NO();
        // Assumes at least 16 characters and keeps characters 12 to 15, so "4123456789012345"
        // shows as "**** - **** - **** - 2345".
        String cardNo = "**** - **** - **** - " + num.substring(12, 16);
        holder.mTvCardNo.setText(cardNo);

        // Picks the logo from the first character, so a number starting with "4" gets
        // R.drawable.cc_visa.
        holder.mIvIssuingBank.setImageResource(getIssuingBank(mBindList.get(position).getCARD_NO().substring(0, 1)));

        // Status "1" marks the default card: its box is checked and made unclickable. Any other
        // status leaves the box unchecked, and tapping it asks the listener to make this card the
        // default.
        if (mBindList.get(position).getCARD_STATUS().equals("1")) {
            holder.mCheckBox.setChecked(true);
            holder.mCheckBox.setClickable(false);
        } else {
            holder.mCheckBox.setChecked(false);
            holder.mCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onDefaultCard(mBindList.get(holder.getAdapterPosition()));
                }
            });
        }

        holder.mIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onDeleteCard(mBindList.get(holder.getAdapterPosition()));
            }
        });

        holder.mViewTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onClickCard(mBindList.get(holder.getAdapterPosition()));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 when setBindList was given null.
        return mBindList == null?0:mBindList.size();
    }

    public void setOnClickListener(OnClickListener listener) {
        mListener = listener;
    }

    public void setBindList(List<BindListResp.CARDSBean> bindList) {

        mBindList = bindList;

        notifyDataSetChanged();

    }

    /**
     * Maps a card number's leading digit to a logo drawable: 3, 4 and 5 have logos, and every
     * other value returns -1.
     */
    private int getIssuingBank(String s) {

        switch (s) {
            case "3":
                return R.drawable.cc_jcb;
            case "4":
                return R.drawable.cc_visa;
            case "5":
                return R.drawable.cc_mater_card;
            default:
                return -1;
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        View mViewTop;
        TextView mTvBankName, mTvCardType, mTvCardNo;
        ImageView mIvDelete, mIvIssuingBank;
        CheckBox mCheckBox;

        ItemViewHolder(View itemView) {
            super(itemView);
            mViewTop = itemView.findViewById(R.id.view_card_top);
            mTvBankName = itemView.findViewById(R.id.tv_bank_name);
            mTvCardType = itemView.findViewById(R.id.tv_card_type);
            mTvCardNo = itemView.findViewById(R.id.tv_card_no);
            mIvDelete = itemView.findViewById(R.id.iv_delete);
            mIvIssuingBank = itemView.findViewById(R.id.iv_issuing_bank);
            mCheckBox = itemView.findViewById(R.id.checkBox);
        }
    }

    public interface OnClickListener {
        void onClickCard(BindListResp.CARDSBean cardInfo);
        void onDeleteCard(BindListResp.CARDSBean cardInfo);
        void onDefaultCard(BindListResp.CARDSBean cardInfo);
    }
}
