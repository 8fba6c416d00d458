/*
 * One keypad key: its label, the value it stands for, and a drawable resource id where 0 means no
 * image.
 */
package tw.com.lanrifen.keyboard;

public class NumberButton {
	private String number;
	private String value;
	private int image;
	
	public NumberButton(String num, String val, int imgEcpKeyboardBack) {
		this.number = num;
		this.value = val;
		this.image = imgEcpKeyboardBack;
	}

	public String getNumber() {
		return number;
	}

	public String getValue() {
		return value;
	}
	
	public int getImage() {
		return image;
	}
}
