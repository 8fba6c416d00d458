/*
 * Pages a fixed set of timeline image views in a ViewPager. It builds one TimelineImageView per
 * file number in the constructor and reuses those same instances on every instantiateItem. The
 * views share mDownloadingFile through this adapter, so a file already being fetched is not
 * requested again.
 */
package tw.com.eldevan.chat.timeline;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class TimelineImagePagerAdapter extends PagerAdapter {

    private final Context mContext;
    private List<TimelineImageView> mPagerViews = new ArrayList<>();
    /**
     * File numbers with a request in flight; TimelineImageView adds an entry before a request and
     * removes it when the response arrives.
     */
    public ArrayList<String> mDownloadingFile = new ArrayList<>();

    public TimelineImagePagerAdapter(Context context, ArrayList<String> fileNoList){
        this.mContext = context;
        for(String fileNo : fileNoList)
            mPagerViews.add(new TimelineImageView(mContext, fileNo, this));
    }

    public ArrayList<String> getDownloadingFile(){
        return mDownloadingFile;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @NonNull
    public View getItem(int position){
        return mPagerViews.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mPagerViews.get(position);

        // The same view object is reused, so it is detached from any earlier parent first, because
        // adding a view that still has a parent throws.
        if(view.getParent() != null)
            ((ViewGroup)view.getParent()).removeView(view);

        ((ViewPager)container).addView(view, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);
        return view;
    }

    @Override
    public int getCount() {
        return mPagerViews.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Every page is reported as changed, so notifyDataSetChanged makes the pager destroy and
        // re-add all pages.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
