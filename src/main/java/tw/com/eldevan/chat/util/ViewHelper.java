/*
 * Static helpers for Android views: visibility setters and a visibility check that ignore null,
 * TouchDelegate helpers that enlarge a view's tap area, enabled and selected propagation over a
 * group's direct children, a short click debounce, and sizing relative to a 390-unit design width.
 * The touch helpers post their work so the hit rectangle is read after layout. The sizing methods
 * cache display metrics and scale in static fields on first use, so getTransFormSizeBySys depends
 * on getTransFormSize having filled mDisplayMetrics.
 */
package tw.com.eldevan.chat.util;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;

public class ViewHelper {

    public static void visible(View v) {
        if (v != null) {
            v.setVisibility(View.VISIBLE);
        }
    }

    public static void gone(View v) {
        if (v != null) {
            v.setVisibility(View.GONE);
        }
    }

    public static void invisible(View v) {
        if (v != null) {
            v.setVisibility(View.INVISIBLE);
        }
    }

    public static boolean isVisible (View v) {
        if (v != null) {
            return (v.getVisibility() == View.VISIBLE);
        }
        return false;
    }

    /**
     * Unlike the visibility helpers, pressed and release do not check for null.
     */
    public static void pressed (View v) {
        v.setPressed(true);
    }

    public static void release (View v) {
        v.setPressed(false);
    }

    /**
     * A parent holds only one TouchDelegate, so calling this for a second child of the same parent
     * replaces the first child's enlarged area. Example: padding 20 turns a hit rect of
     * (100,100,140,140) into (80,80,160,160).
     */
    public static void expandTouchDelegate(final View v,final int padding){
        final View parentView = (View) v.getParent();
        // Posting defers reading the hit rect until the parent has laid out its children.
        parentView.post( new Runnable() {
            public void run() {
                Rect boundsRect = new Rect();
                v.getHitRect (boundsRect);
                boundsRect.top-=padding;
                boundsRect.bottom+=padding;
                boundsRect.left-=padding;
                boundsRect.right+=padding;
                parentView.setTouchDelegate( new TouchDelegate(boundsRect, v) );
            }
        });
    }

    /**
     * Grows each side independently; a negative value shrinks that side instead.
     */
    public static void expandTouchDelegate(final View v,final int top,final int bottom,final int left,final int right){
        final View parentView = (View) v.getParent();
        parentView.post( new Runnable() {
            public void run() {
                Rect boundsRect = new Rect();
                v.getHitRect (boundsRect);
                boundsRect.top-=top;
                boundsRect.bottom+=bottom;
                boundsRect.left-=left;
                boundsRect.right+=right;
                parentView.setTouchDelegate( new TouchDelegate(boundsRect, v) );
            }
        });
    }

    /**
     * 用於需要上迭代數封捕捉區域放大，bigView為擴大後的視圖,比如放一個大view，並全部被觸控區域，
     * 這樣，不顧出了delegateView以外區域，只要點的bigView，仍然可以觸發bigView的onclick動作
     * 其中，bigView請不要使用viewGroup
     * @param bigView 放大後的region幫範圍view
     * @param delegateView
     * @param top
     * @param bottom
     * @param left
     * @param right
     */
    public static void expandTouchDelegate(final View bigView, final View delegateView,
                                           final int top, final int bottom, final int left, final int right){
        // getHitRect reports delegateView's bounds in its parent's coordinates, so the enlarged
        // area lines up only when bigView is that parent.
        bigView.post( new Runnable() {
            public void run() {
                Rect boundsRect = new Rect();
                delegateView.getHitRect(boundsRect);
                boundsRect.top-=top;
                boundsRect.bottom+=bottom;
                boundsRect.left-=left;
                boundsRect.right+=right;
                bigView.setTouchDelegate( new TouchDelegate(boundsRect, delegateView) );
            }
        });
    }

    /**
     * Returns the work instead of posting it, which leaves the timing to the caller; negative
     * padding is clamped to 0, so the area can only grow.
     */
    public static Runnable getTouchDelegateAction(final View v, final int top, final int bottom, final int left,
                                                  final int right){
        return new Runnable() {
            public void run() {
                Rect boundsRect = new Rect();
                v.getHitRect (boundsRect);
                int t = Math.max(0, top);
                int b = Math.max(0, bottom);
                int l = Math.max(0, left);
                int r = Math.max(0, right);
                boundsRect.top -= t;
                boundsRect.bottom += b;
                boundsRect.left -= l;
                boundsRect.right += r;
                TouchDelegate touchDelegate = new TouchDelegate(boundsRect, v);
                ((View) v.getParent()).setTouchDelegate(touchDelegate);
            }
        };
    }

    /**
     * ViewGroup為容器類行的View，它也是繼承view的設置該viewgroup包刮的所有視圖都有setEnable隨之變化
     * @param viewGroup
     * @param bEnable
     */
    public static void setEnableLayout(ViewGroup viewGroup, boolean bEnable){
        viewGroup.setEnabled(bEnable);
        // Only direct children change; grandchildren inside nested groups keep their state.
        for(int i = 0; i < viewGroup.getChildCount(); i++){
            View view = viewGroup.getChildAt(i);
            view.setEnabled(bEnable);
        }
    }

    /**
     * ViewGroup爲容器類型的View，它也是繼承view的設置該viewgroup包刮的所有視圖都有setSelect隨之變化
     * @param viewGroup
     * @param bSelect
     */
    public static void setSelectLayout(ViewGroup viewGroup, boolean bSelect){
        viewGroup.setSelected(bSelect);
        for(int i = 0; i < viewGroup.getChildCount(); i++){
            View view = viewGroup.getChildAt(i);
            view.setSelected(bSelect);
        }
    }

    /**
     * Disables the view for 300 ms to drop repeated taps; the Handler posts back on the calling
     * thread's looper.
     */
    public static void avoidDoubleTouch(final View view){
        view.setEnabled(false);
        new Handler().postDelayed(new  Runnable() {
            @Override
            public void  run() {
                view.setEnabled(true);
            }
        }, 300 );
    }

    /**
     * Both values are cached on first use and never recomputed, so later font-scale or density
     * changes are not picked up.
     */
    static float mScale;
    private static DisplayMetrics mDisplayMetrics;

    public static float getTransFormSizeBySys(Context context, float size) {
        final float pixels = getTransFormSize(context, size);
        if (mScale == 0) {
            // mDisplayMetrics was just set by getTransFormSize, which must run first. Example: 36
            // px with density 3 and font scale 1 gives 12.
            mScale = context.getResources().getConfiguration().fontScale * mDisplayMetrics.density;
        }
        return pixels / mScale;
    }

    public static float getTransFormSize(Context context, float size) {
        if (mDisplayMetrics == null) {
            mDisplayMetrics = context.getResources().getDisplayMetrics();
        }
        // Scales size from a 390-wide design to the screen: a width of 1080 and a size of 13 give
        // 390/13=30, then 1080/30=36 pixels. A size of 0 gives infinity and a result of 0.
        float value = 390f / size; // 390:UI design size
        return mDisplayMetrics.widthPixels / value;
    }
}
