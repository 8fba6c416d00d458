/*
 * Counts seconds on one static ticker. start posts a Runnable that reschedules itself every 1000
 * ms and passes the running count to the single listener until stop removes it.
 */
package tw.com.eldevan.chat.util;

import android.os.Handler;

public class TimerHelper {
	private static OnUpdateListener updateListener;
	private static int count;

	/**
	 * Created at class load, so it binds to the Looper of the thread that first uses this class.
	 */
	private static Handler mHandler = new Handler();
	private static final Runnable updateUI = new Runnable() {
		public void run() {
			mHandler.postDelayed(this, 1000);
			count++;
			setUpdate(count);
		}
	};

	public static void start(){
		stop();
		count = 0;
		mHandler.post(updateUI);
	}
	
	public static void stop(){
		try{
			mHandler.removeCallbacks(updateUI);
		}catch(Exception e){
			
		}
	}
	
	public static void setOnUpdateListener(OnUpdateListener listener){
		updateListener = listener;
	}
	
	private static void setUpdate(int time){
		if(updateListener != null)
			updateListener.getUpdate(time);
	}
	
	public interface OnUpdateListener{
		public void getUpdate(int time);
	}
}
