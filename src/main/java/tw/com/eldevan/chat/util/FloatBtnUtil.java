package tw.com.eldevan.chat.util;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;

public class FloatBtnUtil {
  private View root;
  private Activity mcontext;
  /**
   * Full display height, shared by all instances. It is first read by the constructor while it is
   * still 0, and refreshed on every layout pass.
   */
  private static int height = 0;
  private String TAG = "FloatBtnUtil";
  private ViewTreeObserver.OnGlobalLayoutListener listener;

  public FloatBtnUtil(Activity context) {
    this.mcontext = context;
    if (height == 0) {
      Display display = context.getWindowManager()
          .getDefaultDisplay();
      Point point = new Point();
      display.getSize(point);
      height = point.y;
    }
  }

  public void setFloatView(final View root, final View floatview) {
    this.root = root;
    listener = new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {

        Rect rect = new Rect();
        mcontext.getWindow()
            .getDecorView()
            .getWindowVisibleDisplayFrame(rect);

        int screenHeight = rect.height();

        Point point = new Point();
        mcontext.getWindowManager()
            .getDefaultDisplay()
            .getSize(point);
        height = point.y;

        // Half of the visible frame's height, used as the scroll target.
        int comHeight = (int) (screenHeight / 2);

        // Part of the display outside the visible frame. Above a third counts as "visible", e.g.
        // height 1920 and frame 0..1000 give 920 > 640.
        int heightDifference = height - (rect.bottom - rect.top);

        boolean visible = heightDifference > height / 3;

        if (visible) {
          floatview.setVisibility(View.VISIBLE);
          // Scrolls by half the visible height minus the frame top, e.g. frame 0..1000 scrolls to
          // 500. When hidden, the scroll goes back to 0 and floatview is hidden.
          root.scrollTo(0, comHeight - rect.top);
          int htnewht = comHeight - rect.top;
          Log.e(TAG, "onGlobalLayout: 改變y軸為：" + htnewht, null);

        } else {
          floatview.setVisibility(View.GONE);
          root.scrollTo(0, 0);
        }
      }
    };
    // 設置觀察者
    root.getViewTreeObserver()
        .addOnGlobalLayoutListener(listener);
  }

  /**
   * Only detaches the listener. The scroll offset and floatview visibility keep their last values.
   */
  public void clearFloatView() {
    // 移除全域佈局監聽
    if (listener != null) {
      if (root != null) {
        root.getViewTreeObserver()
            .removeOnGlobalLayoutListener(listener);
      }
    }
  }
}
