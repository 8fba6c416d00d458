/*
 * Shows curation banners in a RecyclerView, one row per entry of the list handed to
 * setCurationList. Each bind starts a Glide load of the entry's image into the row, and the load
 * listener shows or hides that row's no-image panel. A tap uses that panel as its state. On a
 * failed row it asks the adapter to rebind, which restarts the load. On a loaded row it hides the
 * keyboard and posts a CurateView for the entry's number to MyNoticeCenter. Every tap also sends
 * the banner's title, image address and joined tags to Ga4Manager.
 */
package tw.com.eldevan.chat.timeline;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

import tw.com.eldevan.chat.Ga4Manager;
import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.cache.MyNoticeCenter;
import tw.com.eldevan.chat.connect.GetCurationsResponse;
import tw.com.eldevan.chat.curate.CurateView;
import tw.com.eldevan.chat.module.GlideApp;
import tw.com.eldevan.chat.util.KeyboardHelper;

public class TimelineHeaderAdapter extends RecyclerView.Adapter<TimelineHeaderAdapter.ViewHolder> {
    /**
     * Holds one banner row; the no-image panel starts hidden, so nothing covers the image until a
     * load has failed.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        private final ImageView bannerImg;
        private final LinearLayout noImage;

        public ViewHolder(View itemView) {
            super(itemView);
            bannerImg = itemView.findViewById(R.id.banner_img);
            noImage = itemView.findViewById(R.id.no_image);

            noImage.setVisibility(View.GONE);
        }
    }

    private final Context mContext;
    /**
     * Starts empty so getItemCount returns 0 before any list is set.
     */
    private ArrayList<GetCurationsResponse.Curation> mCurationList = new ArrayList<>();
    /**
     * A single flag for the whole adapter, holding the result of whichever banner load finished
     * last; a tap reads its own row's noImage view instead.
     */
    private boolean isLoadFail = false;

    public TimelineHeaderAdapter(Context context){
        this.mContext = context;
    }

    /**
     * Keeps the caller's list object itself and does not notify, so the caller must call
     * notifyDataSetChanged afterwards for the rows to change.
     */
    public void setCurationList(ArrayList<GetCurationsResponse.Curation> curationList){
        this.mCurationList = curationList;
    }

    @Override
    public TimelineHeaderAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.timeline_header_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        GetCurationsResponse.Curation c = mCurationList.get(position);

        GlideApp.with(mContext)
                .load(c.getImg())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new RequestListener<Drawable>() {
                    // Both callbacks return false, so Glide still runs its own handling after the
                    // panel is updated.
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        isLoadFail = true;
                        holder.noImage.setVisibility(View.VISIBLE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        isLoadFail = false;
                        holder.noImage.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(holder.bannerImg);

        // 點選連結
        holder.itemView.setOnClickListener(v->{
            // A visible panel means this row's last load failed; rebinding all rows runs
            // onBindViewHolder again and so retries the image instead of opening the curation.
            if(holder.noImage.getVisibility() == View.VISIBLE)
                notifyDataSetChanged();
            else {
                // The cast needs the adapter's context to be an Activity.
                KeyboardHelper.hideKeyboard((Activity) mContext);
                MyNoticeCenter.notifyMainAddView(new CurateView(mContext, c.getNo()));
            }

            // Tags are joined with no separator, so {"news","food"} becomes "newsfood".
            StringBuilder tagEng = new StringBuilder();
            String[] tagEmun = c.getHtl();
            for(String tag : tagEmun)
                tagEng.append(tag);

            Bundle bundle = new Bundle();
            bundle.putString("banner_name", c.getTitle());
            bundle.putString("banner_image", c.getImg());
            bundle.putString("banner_tag", String.valueOf(tagEng));

            Ga4Manager.getInstance().ClickBanner(bundle);
        });
    }

    @Override
    public int getItemCount() {
        return mCurationList.size();
    }
}
