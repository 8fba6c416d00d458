// Stand-in for the tw.com.tp6gl4cj86 layout scaler (outside library, not served): scales a layout made for a design width to the screen's width.
package tw.com.tp6gl4cj86.olis_number;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class OlisNumber {
    private static float ratio = 1f;

    /** designWidthDp: the screen width, in dp, the layouts were drawn for. */
    public static void init(Context context, int designWidthDp) {
        android.util.DisplayMetrics dm = context.getResources().getDisplayMetrics();
        ratio = (dm.widthPixels / dm.density) / designWidthDp;
    }

    /** Scales the sizes, margins, padding and text sizes of view and all views inside it. */
    public static void initViewGroupFromXML(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            if (lp.width > 0) lp.width = Math.round(lp.width * ratio);
            if (lp.height > 0) lp.height = Math.round(lp.height * ratio);
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) lp;
                m.setMargins(Math.round(m.leftMargin * ratio), Math.round(m.topMargin * ratio), Math.round(m.rightMargin * ratio), Math.round(m.bottomMargin * ratio));
            }
        }
        view.setPadding(Math.round(view.getPaddingLeft() * ratio), Math.round(view.getPaddingTop() * ratio),
                Math.round(view.getPaddingRight() * ratio), Math.round(view.getPaddingBottom() * ratio));
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.getTextSize() * ratio);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) initViewGroupFromXML(group.getChildAt(i));
        }
    }
}
