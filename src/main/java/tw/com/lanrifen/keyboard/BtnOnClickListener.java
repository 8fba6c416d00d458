/*
 * Callback whose onClick receives a string and does nothing unless a subclass overrides it.
 */
package tw.com.lanrifen.keyboard;

//按鈕點擊Listener
public class BtnOnClickListener {
	public void onClick(String value) {
		
	}
}
