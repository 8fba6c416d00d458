/*
 * State of one password cell: whether a character fills it and whether it is the next cell to
 * fill; both start false.
 */
package tw.com.lanrifen.keyboard;

public class PasswordItem {
	private boolean isKeyin; 
	private boolean isFocus;
	
	public boolean isKeyin() {
		return isKeyin;
	}
	
	public void setKeyin(boolean isKeyin) {
		this.isKeyin = isKeyin;
	}
	
	public boolean isFocus() {
		return isFocus;
	}
	
	public void setFocus(boolean isFocus) {
		this.isFocus = isFocus;
	}
}
