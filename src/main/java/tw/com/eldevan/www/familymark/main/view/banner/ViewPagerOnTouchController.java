package tw.com.eldevan.www.familymark.main.view.banner;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

/**
 * ViewPager的父類別layout如果還有其他layout, 則需要特別處理子Layout的touch event
 */
public class ViewPagerOnTouchController {

    /**
     * Parent whose touch interception is switched off while the pager is dragged.
     */
    private ViewGroup mRequestDisallowInterceptTouchEventViewGroup;

    private View mControlEnabledView;

    public void setRequestDisallowInterceptTouchEventView(ViewGroup viewGroup) {
        this.mRequestDisallowInterceptTouchEventViewGroup = viewGroup;
    }

    public void setControlEnabledView(View view) {
        this.mControlEnabledView = view;
    }

    /**
     * for a viewpager that is put in another view, to solve the conflict
     * of judgment between parent and child
     *
     * @param bool false is let parent view control,true is let self control
     */
    public void ControlDisallowInterceptTouchEvent(boolean bool) {
        // true keeps the parent from stealing the pager's touches. Without a group set, this only
        // logs.
        if (mRequestDisallowInterceptTouchEventViewGroup != null) {
            mRequestDisallowInterceptTouchEventViewGroup.requestDisallowInterceptTouchEvent(bool);
        } else {
            Log.e("Log", "OnTouchController Need set viewGroup first!");
        }
    }

    public void ControlEnabled(boolean bool) {
        // Without a view set, this only logs.
        if (mControlEnabledView != null) {
            mControlEnabledView.setEnabled(bool);
        } else {
            Log.e("Log", "OnTouchController Need set view first!");
        }
    }
}
