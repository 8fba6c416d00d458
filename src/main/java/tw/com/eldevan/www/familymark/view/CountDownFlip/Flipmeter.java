/*
 * Shows a countdown as four flip units for days, hours, minutes and seconds, inflated from a
 * layout into this LinearLayout. setTimeValue compares each component with the one passed on the
 * previous call. It hands only the changed components to their spinner's startAnimate, then stores
 * the new values for the next comparison.
 */
package tw.com.eldevan.www.familymark.view.CountDownFlip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import tw.com.eldevan.www.familymark.CustomView.CountDownFlip.FlipmeterSpinner;
import tw.com.eldevan.www.familymark.R;

public class Flipmeter extends LinearLayout {
    FlipmeterSpinner fliSecond, fliMinute, fliHour, fliDay;
    /**
     * Previous values start at 0, so a first call whose component is 0 starts no animation for
     * that component.
     */
    int lastSecond, lastMinute, lastHour, lastDay;
    Context context;
    private Animation animation1, animation2;

    public Flipmeter(Context context) {
        super(context);
        this.context = context;
        initialize();
    }

    public Flipmeter(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initialize();
    }

    private void initialize() {


        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.widget_flipmeter, this, true);

        fliSecond = (FlipmeterSpinner) findViewById(R.id.flip_sec);
        fliMinute = (FlipmeterSpinner) findViewById(R.id.flip_min);
        fliHour = (FlipmeterSpinner) findViewById(R.id.flip_hour);
        fliDay = (FlipmeterSpinner) findViewById(R.id.flip_day);
    }


    public void setTimeValue(int day, int hour, int minute, int second) {
        // The checks run from day to second, and all four last values are updated only after every
        // check, so each comparison uses the previous call's values.
        if (lastDay != day)
            startFlipAnimate(TIME_TYPE.DAY, day);
        if (lastHour != hour)
            startFlipAnimate(TIME_TYPE.HOUR, hour);
        if (lastMinute != minute)
            startFlipAnimate(TIME_TYPE.MINUTE, minute);
        if (lastSecond != second)
            startFlipAnimate(TIME_TYPE.SECOND, second);

        lastDay = day;
        lastHour = hour;
        lastMinute = minute;
        lastSecond = second;
    }


    /**
     * Maps the unit to its spinner; each case ends with break, so only one spinner is started.
     */
    private void startFlipAnimate(TIME_TYPE type, int value) {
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
        }
    }

    enum TIME_TYPE {
        DAY, MINUTE, HOUR, SECOND
    }
}
