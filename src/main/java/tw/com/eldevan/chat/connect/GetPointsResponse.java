/*
 * Maps four keys, "pt", "sp" and "amt" as ints and "sd" as a string, each straight to a field with
 * a getter and setter and no conversion; an absent int key reads as 0.
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

public class GetPointsResponse extends Resp {

	@SerializedName("pt")
	private int pt;

	@SerializedName("sp")
	private int sp;

	@SerializedName("sd")
	private String sd;

	@SerializedName("amt")
	private int amt;

	public int getPt() {
		return pt;
	}

	public void setPt(int pt) {
		this.pt = pt;
	}
	

	public int getSp() {
		return sp;
	}

	public void setSp(int sp) {
		this.sp = sp;
	}

	public String getSd() {
		return sd;
	}

	public void setSd(String sd) {
		this.sd = sd;
	}

	public int getAmt() {
		return amt;
	}

	public void setAmt(int amt) {
		this.amt = amt;
	}
}
