/*
 * Makes links in a TextView fire only on a quick tap. A press on a ClickableSpan selects it and
 * records the time, and the release clicks it only if it comes within CLICK_DELAY. getInstance
 * hands out one shared instance, so lastClickTime is shared by every widget that uses it.
 */
package tw.com.eldevan.chat.util;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class LinkMovementClickMethod extends LinkMovementMethod {
	
	private long lastClickTime;
	
	private static final long CLICK_DELAY = 500; // ms 
	
	@Override
	public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
			// The touch point is moved into layout coordinates by removing padding and adding
			// scroll, then mapped to a line and a character offset.
			int x = (int) event.getX();
			int y = (int) event.getY();
			x -= widget.getTotalPaddingLeft();
			y -= widget.getTotalPaddingTop();
			x += widget.getScrollX();
			y += widget.getScrollY();
			Layout layout = widget.getLayout();
			int line = layout.getLineForVertical(y);
			int off = layout.getOffsetForHorizontal(line, x);
			
			ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
			
			if (link.length != 0) {
				if (action == MotionEvent.ACTION_UP) {
					// For example, a press at 1,000 ms and a release at 1,300 ms clicks; a release
					// at 1,700 ms does not, yet the event is still consumed.
					if (System.currentTimeMillis() - lastClickTime < CLICK_DELAY) {
						link[0].onClick(widget);
					}
				} 
				else if(action == MotionEvent.ACTION_DOWN) {
					Selection.setSelection(    
					buffer, buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]));   
					lastClickTime = System.currentTimeMillis();
				}
				
				return true;
			} else {
				// Touches off any link clear the selection and fall through to LinkMovementMethod
				// for normal handling.
				Selection.removeSelection(buffer);
			}
		}
		return super.onTouchEvent(widget, buffer, event);
	}
	
	private static LinkMovementClickMethod sInstance;
	
	/**
	 * Created on the first call and reused afterwards.
	 */
	public static LinkMovementClickMethod getInstance() {
		if (sInstance == null) {
			sInstance = new LinkMovementClickMethod();
		}
		return sInstance;
	}

}
