// Stand-in for the pager-bottom-tab-strip library (me.majiajie, not served): a bottom bar of custom tab items laid out in a row.
package me.majiajie.pagerbottomtabstrip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import java.util.ArrayList;
import java.util.List;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

public class PageNavigationView extends LinearLayout {
    public PageNavigationView(Context context) { this(context, null); }
    public PageNavigationView(Context context, AttributeSet attrs) { super(context, attrs); setOrientation(HORIZONTAL); }

    public CustomBuilder custom() { return new CustomBuilder(); }

    public class CustomBuilder {
        private final List<BaseTabItem> items = new ArrayList<>();

        public CustomBuilder addItem(BaseTabItem item) { items.add(item); return this; }

        public NavigationController build() {
            removeAllViews();
            for (BaseTabItem item : items) addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            return new NavigationController(items);
        }
    }
}
