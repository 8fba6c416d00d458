/*
 * Binds market sticker packages into RecyclerView rows showing name, author and logo, and opens a
 * detail dialog when a row is tapped. setmList replaces all rows and refreshes the whole list;
 * each bound row hands this adapter to its StickerPackageView together with the package id and
 * logo URL. A shared isClicked flag keeps rapid taps from opening more than one dialog.
 */
package tw.com.eldevan.chat.stickercenter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.connect.GetStickerPackagesLatestResponse;
import tw.com.eldevan.chat.ui.StickerPackageView;

public class StickerListAdapter extends RecyclerView.Adapter {

    /**
     * Type for package rows; TYPE_FOODER selects the footer layout in onCreateViewHolder.
     */
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOODER = 2;

    private Context mContext;
    private ArrayList<GetStickerPackagesLatestResponse.StickerPackage> mList = new ArrayList<>();

    private boolean isEnd;
    private boolean isClicked = false;

    public StickerListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports TYPE_ITEM, so each row is inflated from the item layout and bound
        // below.
        return TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_FOODER: {
                View itemView = LayoutInflater.from(mContext).inflate(R.layout.view_sticker_footer, parent, false);
                return new StickerFooterVH(itemView);
            }
            // An unrecognised view type falls through to the item layout.
            default:
            case TYPE_ITEM: {
                View itemView = LayoutInflater.from(mContext).inflate(R.layout.view_sticker_market_item, parent, false);
                return new StickerItemVH(itemView);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Only item holders are filled; a footer holder has no views to bind.
        int viewType = viewHolder.getItemViewType();
        if (viewType == TYPE_ITEM) {
            GetStickerPackagesLatestResponse.StickerPackage sticker = mList.get(position);
            StickerItemVH holder = (StickerItemVH) viewHolder;
            holder.mName.setText(sticker.getName());
            holder.mAuthorName.setText(sticker.getAuthor());
            holder.mIcon.setRecycleAdapter(this);
            holder.mIcon.setStickPackage(sticker.getStickerPackageId(), sticker.getLogoUrl());
            // A fresh listener is set on every bind, so a recycled row opens the package it
            // currently shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first tap sets the flag and opens the dialog; taps within the next 300
                    // ms do nothing. Every tap schedules its own reset, so the flag clears 300 ms
                    // after the first tap.
                    if (!isClicked) {
                        isClicked = true;
                        StickerDetailDialog dialog = new StickerDetailDialog(mContext, sticker);
                        dialog.show();
                    }
                    // Handler() attaches to the calling thread's looper; clicks arrive on the main
                    // thread, so the reset runs there too.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isClicked = false;
                        }
                    }, 300);

                }
            });


        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    private boolean isFooter(int position) {
        if (position == getItemCount() - 1) {
            return true;
        }
        return false;
    }

    private GetStickerPackagesLatestResponse.StickerPackage getItem(int position) {
        return mList.get(position);
    }

    /**
     * Copies the caller's elements into the adapter's own list, so later changes to the caller's
     * list are not shown until setmList is called again.
     */
    public void setmList(ArrayList<GetStickerPackagesLatestResponse.StickerPackage> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void setisEnd(boolean b) {
        this.isEnd = b;
    }

    public class StickerItemVH extends RecyclerView.ViewHolder {

        private final TextView mName;
        private final StickerPackageView mIcon;
        private final ImageView mNew;
        private final TextView mAuthorName;


        public StickerItemVH(@NonNull View itemView) {
            super(itemView);
            mAuthorName = itemView.findViewById(R.id.sticker_author_name);
            mName = itemView.findViewById(R.id.sticker_name);
            mNew = itemView.findViewById(R.id.sticker_new);
            mIcon = itemView.findViewById(R.id.sticker_icon);
        }
    }

    public class StickerFooterVH extends RecyclerView.ViewHolder {

        public StickerFooterVH(@NonNull View itemView) {
            super(itemView);
        }
    }
}
