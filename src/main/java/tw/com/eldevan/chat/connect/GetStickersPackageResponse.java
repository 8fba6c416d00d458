/*
 * Holds Sticker entries under "sl"; the field is public, so it can be read or replaced without the
 * accessors.
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import tw.com.eldevan.chat.dao.Sticker;

public class GetStickersPackageResponse extends Resp {


	@SerializedName("sl")
	public ArrayList<Sticker> sl;

	public ArrayList<Sticker> getSl() {
		return sl;
	}

	public void setSl(ArrayList<Sticker> sl) {
		this.sl = sl;
	}

}
