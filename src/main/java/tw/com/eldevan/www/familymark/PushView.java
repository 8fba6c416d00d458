/*
 * Root layout of the push overlay; it turns a released back key into a callback, because a view
 * added straight to the WindowManager has no activity to deliver onBackPressed.
 */
package tw.com.eldevan.www.familymark;

import android.content.Context;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

public class PushView extends RelativeLayout {

    public PushView(Context context) {
        super(context);
    }

    public PushView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PushView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PushView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public interface OnBackClickListener {

        void onBackClick();
    }

    private OnBackClickListener mOnBackClickListener;

    public void setOnBackClickListener(OnBackClickListener onBackClickListener) {
        this.mOnBackClickListener = onBackClickListener;
    }

    /**
     * Only the ACTION_UP of back is intercepted, and only when a listener is set; the matching
     * ACTION_DOWN and every other key take the normal dispatch. Returning true marks the back
     * release as consumed.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (mOnBackClickListener != null && event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_BACK)
            mOnBackClickListener.onBackClick();
        else
            return super.dispatchKeyEvent(event);
        return true;
    }

}
