/*
 * Offers debug, info, warning and error logging entry points whose bodies are all empty. No call
 * produces output, though callers still build their message strings.
 */
package tw.com.eldevan.chat.util;

public class Logger {
	
	private static final String TAG = "Project-O";
	
	public static void d(String msg){
	}
	
	public static void d(String prefix , String msg){
	}
	
	public static void e(String msg){		
	}
	
	public static void e(String msg , Exception e){		
	}
	
	public static void e(String prefix , String msg){
	}
	
	public static void e(String prefix, String msg , Exception e){
	}
	
	public static void e(Exception e){
	}
	
	public static void i(String msg){
	}
	
	public static void i(String prefix , String msg){
	}
	
	public static void w(Exception e){
	}

}
