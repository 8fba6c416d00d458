/*
 * Holds a single Sticker under "s" in a public field that the getter and setter also expose.
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

import tw.com.eldevan.chat.dao.Sticker;

public class GetStickersResponse extends Resp {

	@SerializedName("s")
	public Sticker sticker;

	public Sticker getSticker() {
		return sticker;
	}

	public void setSticker(Sticker sticker) {
		this.sticker = sticker;
	}
}
