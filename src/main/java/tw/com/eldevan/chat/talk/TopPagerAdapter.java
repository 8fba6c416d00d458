/*
 * Pages through a list of talk events in a ViewPager, building one card per event with avatar,
 * name, text and time, each with a delete button. addItem only appends, so callers call
 * notifyDataSetChanged themselves. Because getItemPosition always returns POSITION_NONE, every
 * data change rebuilds all pages, and that same call hides or shows the page indicator depending
 * on whether any events remain.
 */
package tw.com.eldevan.chat.talk;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.ui.RoundCornerImageView;
import tw.com.eldevan.chat.util.ViewHelper;

public class TopPagerAdapter extends PagerAdapter {

    private Context mContext;
    private ArrayList<TalkEvent> mList;
    private CirclePageIndicator mIndicator;

    public TopPagerAdapter(Context context) {
        mContext = context;
        mList = new ArrayList<>();
    }

    /**
     * Each page's key object is its root view, so it is removed from the pager directly.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.view_talk_row_popup_top, null);

        RoundCornerImageView avatar = view.findViewById(R.id.talk_row_popup_avatar);
        TextView name = view.findViewById(R.id.talk_row_popup_name);
        TextView talkText = view.findViewById(R.id.talk_row_popup_text);
        TextView time = view.findViewById(R.id.talk_row_popup_time);

        Button delete = view.findViewById(R.id.talk_row_popup_delete);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is fixed when the page is built; this is valid only because every
                // notify rebuilds all pages with fresh positions.
                mList.remove(position);
                notifyDataSetChanged();
            }
        });
        TalkEvent event = mList.get(position);
        Bitmap measuredAvatar = event.getReplyAvatar();

        avatar.setImageBitmap(measuredAvatar);
        name.setText(event.getReplyName());
        talkText.setText(event.getReplyReceiveText());
        time.setText(event.getReplyTime());
        ((ViewPager) container).addView(view);

        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Matches because instantiateItem returns the inflated view itself as the key.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {

        // Hide the indicator once no pages are left
        if (getCount() == 0) {
            ViewHelper.gone(mIndicator);
        } else {
            ViewHelper.visible(mIndicator);
        }

        // POSITION_NONE forces the pager to destroy and recreate every page on each change.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    public void addItem(TalkEvent talkEvent) {
        mList.add(talkEvent);
    }

    public void setTopPager(CirclePageIndicator indicator) {
        mIndicator = indicator;
    }
}
