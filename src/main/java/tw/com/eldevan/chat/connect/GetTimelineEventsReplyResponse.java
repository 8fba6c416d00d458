/*
 * Maps a "rpl" list of Reply entries, each carrying its own keys, messages as a Vector of
 * AllMsgObj, and a status int.
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Vector;

import tw.com.eldevan.chat.msg.AllMsgObj;

public class GetTimelineEventsReplyResponse extends Resp {

	@SerializedName("rpl")
	private ArrayList<Reply> rpl;

	public ArrayList<Reply> getRpl() {
		return rpl;
	}

	public void setRpl(ArrayList<Reply> rpl) {
		this.rpl = rpl;
	}
	
	/**
	 * Static, so Reply objects need no outer response and GetTimelineEventsDetailResponse can
	 * reuse the type.
	 */
	public static class Reply {

		@SerializedName("ei")
		private String ei;

		@SerializedName("ep")
		private String ep;

		@SerializedName("ui")
		private String ui;
		
		@SerializedName("msgs")
		private Vector<AllMsgObj> msgs;

		@SerializedName("ct")
		private long ct;

		@SerializedName("lc")
		private int lc;

		@SerializedName("ic")
		private boolean ic;
		
		/**
		 * getSt returns the raw int with no check against the constants below.
		 */
		@SerializedName("st")
		private int st;

		/**
		 * Named values 0, 1 and 2 for st; nothing in this class enforces them.
		 */
		public static final int REVIEWING = 0;
		public static final int PASS = 1;
		public static final int REJECT = 2;

		public String getEi() {
			return ei;
		}

		public void setEi(String ei) {
			this.ei = ei;
		}

		public String getEp() {
			return ep;
		}

		public void setEp(String ep) {
			this.ep = ep;
		}

		public String getUi() {
			return ui;
		}

		public void setUi(String ui) {
			this.ui = ui;
		}

		public Vector<AllMsgObj> getMsgs() {
			return msgs;
		}

		public void setMsgs(Vector<AllMsgObj> msgs) {
			this.msgs = msgs;
		}

		public long getCt() {
			return ct;
		}

		public void setCt(long ct) {
			this.ct = ct;
		}

		/**
		 * Clamps a negative lc to 0 and writes it back, since Gson fills the field without calling
		 * setLc; e.g. -1 reads as 0.
		 */
		public int getLc() {
			
			if(lc <0 ){
				lc = 0;
			}
			
			return lc;
		}

		public void setLc(int lc) {
			this.lc = lc;
			
			if(lc <0 ){
				this.lc = 0;
			} 
		}

		public boolean getIc() {
			return ic;
		}

		public void setIc(boolean ic) {
			this.ic = ic;
		}
		
		public int getSt() {
			return st;
		}
		public void setSt(int st) {
			this.st = st;
		}
		
	}
}
