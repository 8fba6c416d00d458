/*
 * Wraps a Setting object under "set".
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

public class GetSettingResponse extends Resp {

	@SerializedName("set")
	private Setting set;

	public Setting getSet() {
		return set;
	}

	public void setSet(Setting set) {
		this.set = set;
	}

	public static class Setting {

		@SerializedName("n")
		private int n;

		/**
		 * Any nonzero n reads as muted, e.g. 2 gives true; setMute stores only 1 or 0.
		 */
		public boolean getMute() {
			return n != 0;
		}

		public void setMute(boolean flag) {
			n = flag ? 1 : 0;
		}

	}
}
