/*
 * Shows and hides the soft keyboard through the activity's InputMethodManager; the hide methods
 * swallow any exception.
 */
package tw.com.eldevan.chat.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardHelper {

	public static void hideKeyboard(Activity act) {     
		InputMethodManager inputManager = (InputMethodManager)act.getSystemService(Context.INPUT_METHOD_SERVICE); 
		try {
			// getCurrentFocus returns null when no view has focus. The exception that follows is
			// swallowed, so the keyboard stays as it is.
			inputManager.hideSoftInputFromWindow(act.getCurrentFocus().getWindowToken(), 0);
		} catch (Exception e) {
			
		}
	}  
	
	public static void showKeyboard(Activity act){
		InputMethodManager inputManager = (InputMethodManager)act.getSystemService(Context.INPUT_METHOD_SERVICE);
		// toggleSoftInput flips the current state, so calling this while the keyboard is already
		// visible hides it.
		inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
	}
	
	public static void hideViewKeyboard(Activity act , View v){
		InputMethodManager inputManager = (InputMethodManager)act.getSystemService(Context.INPUT_METHOD_SERVICE); 
		try {
			inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
		} catch (Exception e) {
			
		}
	}
	
	/**
	 * Same steps as hideViewKeyboard, using the window token of v.
	 */
	public static void hideDialogKeyboard(Activity act , View v){        
	    
		InputMethodManager inputManager = (InputMethodManager)act.getSystemService(Context.INPUT_METHOD_SERVICE); 
		try {
			inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
		} catch (Exception e) {
			
		}
	}
}
