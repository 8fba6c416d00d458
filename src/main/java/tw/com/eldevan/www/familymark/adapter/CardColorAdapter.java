/*
 * Offers a fixed palette of card colors as round swatches and tracks one selected color. setColor
 * must be called with a color before any tap, because a tap compares that color with the tapped
 * swatch. When they differ, the previously selected swatch is redrawn unselected, the tapped one
 * is marked selected and the listener receives the new hex string.
 */
package tw.com.eldevan.www.familymark.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import tw.com.eldevan.www.familymark.R;

public class CardColorAdapter extends RecyclerView.Adapter<CardColorAdapter.ItemViewHolder> {

    /**
     * The palette order fixes each swatch's position; index 0 is also the fallback header color
     * that BindListAdapter uses.
     */
    public static final String[] COLORS = {    "#585757", "#a87f71", "#cca76c", "#999588"
                                                , "#cacbcc", "#829dcf", "#f0cf46", "#d7e3b3"
                                                , "#95ba73", "#6cb5ae", "#92cec4", "#75b7d2"
                                                , "#e0966f", "#db806b", "#e57d7c", "#cc6e91"
                                                , "#ac719f", "#806aaa"};

    private OnClickListener mListener;
    /**
     * Swatch diameter in pixels, loaded from resources on the first bind; 0 means it is not loaded
     * yet.
     */
    private int mSize;
    private String mCurrentColor;

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_color, parent, false);
        return new ItemViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {

        if (mSize == 0) {
            mSize = (int) holder.itemView.getContext().getResources().getDimension(R.dimen.card_color_oval);
        }

        GradientDrawable bgShape = new GradientDrawable();
        bgShape.setColor(Color.parseColor(COLORS[position]));
        bgShape.setShape(GradientDrawable.OVAL);
        bgShape.setSize(mSize, mSize);

        // Compares strings exactly, so a stored "#A87F71" does not select the "#a87f71" swatch.
        if (COLORS[position].equals(mCurrentColor)){
            holder.itemView.setSelected(true);
        } else {
            holder.itemView.setSelected(false);
        }


        holder.mIvColor.setImageDrawable(bgShape);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the already-selected swatch does nothing. For example, with "#cca76c"
                // current, tapping position 5 finds the old index 2, stores "#829dcf", redraws
                // item 2 unselected and reports "#829dcf".
                if (!mCurrentColor.equals(COLORS[position])){
                    // Refresh the previously selected item so it loses its selection
                    int adapterPosition = getColorPosition();
                    mCurrentColor = COLORS[position];
                    notifyItemChanged(adapterPosition);

                    holder.itemView.setSelected(true);
                    mListener.onClick(mCurrentColor);
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return COLORS.length;
    }


    public void setOnClickListener(OnClickListener mListener) {
        this.mListener = mListener;
    }

    public void setColor(String color){
        mCurrentColor = color;
    }
    public String getColor(){
        return mCurrentColor;
    }
    /**
     * Returns the palette index of mCurrentColor, or 0 when that color is not in the palette, in
     * which case the first swatch is the one refreshed.
     */
    private int getColorPosition(){
        for (int i = 0; i<COLORS.length; ++i){
            if (COLORS[i].equals(mCurrentColor)){
                return i;
            }
        }
        return 0;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        ImageView mIvColor;

        ItemViewHolder(View itemView) {
            super(itemView);
            mIvColor = itemView.findViewById(R.id.iv_color);
        }
    }

    public interface OnClickListener {
        void onClick(String color);
    }
}
