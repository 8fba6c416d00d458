/*
 * GridView that measures with an AT_MOST height of Integer.MAX_VALUE, so its measured height
 * covers all rows instead of a scrolled window. When haveScrollbar is true it also writes that
 * measured height plus 13 px into its layout params after each measure.
 */
package tw.com.lanrifen.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

public class KeyboardGridView extends GridView {

	/**
	 * Off by default; only setHaveScrollbar turns on the extra height step in onMeasure.
	 */
	private boolean haveScrollbar=false;
	
	public KeyboardGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public KeyboardGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public KeyboardGridView(Context context) {
		super(context);
	}
	
	public void setHaveScrollbar(boolean value){
		haveScrollbar=value;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Measure with unbounded height so every row is shown
		int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE,
				View.MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
		
		if(haveScrollbar) {
		    // getLayoutParams must be non-null here, so the view needs layout params before it is
		    // measured with the flag on.
		    ViewGroup.LayoutParams params = getLayoutParams();
	        params.height = getMeasuredHeight() + 13;
		}
	}
}
