/*
 * One flip-counter cell. Every constructor inflates view_flipmeter_spinner into this layout and
 * builds a FlipDigit over it, and startAnimate passes a value to that FlipDigit and starts its
 * flip.
 */
package tw.com.eldevan.www.familymark.CustomView.CountDownFlip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import tw.com.eldevan.www.familymark.R;

public class FlipmeterSpinner extends RelativeLayout {
	private int mCurrentDigit;
	private View flipMeterSpinner = null;
	private FlipDigit flipDigit = null;
	private Context context;
	
	public FlipmeterSpinner(Context _context) {
		super(_context);
		context = _context;
		initialize();
	}

	public FlipmeterSpinner(Context _context, AttributeSet attrs) {
		super(_context, attrs);
		context = _context;
		initialize();
	}

	public FlipmeterSpinner(Context _context, AttributeSet attrs, int defStyle) {
		super(_context, attrs, defStyle);
		context = _context;
		initialize();
	}
	
	private void inflateLayout(){
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a non-null root, inflate attaches the layout and returns the root, so
		// flipMeterSpinner is this view itself.
		flipMeterSpinner = inflater.inflate(
				R.layout.view_flipmeter_spinner, this);
	}

	public void startAnimate(int value) {
		// The value must be set before startAnimate, which reads it to pick the new digits.
		flipDigit.setLastValue(value);
		flipDigit.startAnimate();
	}
	
	private void initialize() {
		inflateLayout();
		flipDigit = new FlipDigit(context, flipMeterSpinner);
		
	}
}
