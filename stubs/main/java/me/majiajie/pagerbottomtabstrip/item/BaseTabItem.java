// Stand-in for the pager-bottom-tab-strip library (me.majiajie, not served): the base of a tab of the bar.
package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseTabItem extends FrameLayout {
    public BaseTabItem(Context context) { this(context, null); }
    public BaseTabItem(Context context, AttributeSet attrs) { this(context, attrs, 0); }
    public BaseTabItem(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public abstract void setChecked(boolean checked);
    public abstract void setMessageNumber(int number);
    public abstract void setHasMessage(boolean hasMessage);
    public abstract void setTitle(String title);
    public abstract void setDefaultDrawable(Drawable drawable);
    public abstract void setSelectedDrawable(Drawable drawable);
    public abstract String getTitle();
}
