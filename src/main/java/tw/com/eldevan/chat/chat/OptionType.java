/*
 * Integer codes that OptionDialog reports for each tapped row; all ten are distinct but not
 * consecutive, e.g. CON_CALL is 8 and MULTI_CALL 21.
 */
package tw.com.eldevan.chat.chat;

public class OptionType {
	public static final int EDIT = 0;
	public static final int ALBUM = 1;
	public static final int CALL = 2;
	public static final int VIDEO = 3;
	public static final int EXIT = 4;
	public static final int MULTI_CALL = 21;
	public static final int CON_CALL = 8;
	public static final int THIRDPARTY = 5;
	public static final int SEARCH = 6;
	public static final int NOTIFI = 7;
	
}
