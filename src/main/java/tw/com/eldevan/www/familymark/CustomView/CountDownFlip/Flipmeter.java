/*
 * Compound view that inflates widget_flipmeter into itself and keeps four FlipmeterSpinner cells
 * for days, hours, minutes and seconds. setTimeValue compares each part with the value it stored
 * last time and starts a flip only in the cells whose part changed.
 */
package tw.com.eldevan.www.familymark.CustomView.CountDownFlip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import tw.com.eldevan.www.familymark.R;

public class Flipmeter extends LinearLayout {

	/**
	 * Values from the previous setTimeValue call. They start at 0, so a first call with (0, 5, 0,
	 * 0) flips only the hour cell.
	 */
	int lastDay, lastHour, lastMinute, lastSecond;
	enum TIME_TYPE{DAY, MINUTE, HOUR, SECOND};
	FlipmeterSpinner fliDay, fliHour, fliMinute, fliSecond;
	Context context;
	private Animation animation1, animation2;
	
	public Flipmeter(Context _context) {
		super(_context);
		context = _context;
		initialize();
	}

	public Flipmeter(Context _context, AttributeSet attrs) {
		super(_context, attrs);
		context = _context;
		initialize();
	}
	
	private void initialize() {
		LayoutInflater infService = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		infService.inflate(R.layout.widget_flipmeter, this, true);
		
		fliSecond = (FlipmeterSpinner) findViewById(R.id.flip_sec);
		fliMinute = (FlipmeterSpinner) findViewById(R.id.flip_min);
		fliHour = (FlipmeterSpinner) findViewById(R.id.flip_hour);
		fliDay 	= (FlipmeterSpinner) findViewById(R.id.flip_day);
	}


	/**
	 * Set remain time
	 * @param day
	 * @param hour
	 * @param minute
	 * @param second
	 */
	public void setTimeValue(int day, int hour, int minute, int second){
		// Every comparison uses the old stored values, which are replaced only after all four
		// checks.
		if(lastDay != day)
			startFlipAnimate(TIME_TYPE.DAY, day);
		if(lastHour != hour)
			startFlipAnimate(TIME_TYPE.HOUR, hour);
		if(lastMinute != minute)
			startFlipAnimate(TIME_TYPE.MINUTE, minute);
		if(lastSecond != second)
			startFlipAnimate(TIME_TYPE.SECOND, second);
		lastDay = day;
		lastHour = hour;
		lastMinute = minute;
		lastSecond = second;
	}

	/**
	 * Routes the value to the spinner of the matching unit; each spinner animates on its own.
	 */
	private void startFlipAnimate(TIME_TYPE type, int value){
		switch (type) {
		case DAY:
			fliDay.startAnimate(value);
			break;
		case HOUR:
			fliHour.startAnimate(value);
			break;
		case MINUTE:
			fliMinute.startAnimate(value);
			break;
		case SECOND:
			fliSecond.startAnimate(value);
			break;

		default:
			break;
		}
	}
}
