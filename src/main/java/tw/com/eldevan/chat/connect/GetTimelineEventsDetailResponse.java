/*
 * Gson mapping for one timeline event's detail: short JSON keys land in matching fields, messages
 * as a Vector of AllMsgObj and replies as GetTimelineEventsReplyResponse.Reply entries. Accessors
 * pass values through, except lc, which is never returned negative.
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Vector;

import tw.com.eldevan.chat.msg.AllMsgObj;

public class GetTimelineEventsDetailResponse extends Resp {

	@SerializedName("ei")
	private String id;
	
	@SerializedName("ui")
	private String ui;
	
	@SerializedName("tp")
	private int tp;
	
	@SerializedName("msgs")
	private Vector<AllMsgObj> msgs;
	
	/**
	 * Array fields stay null when their key is absent.
	 */
	@SerializedName("ecl")
	private String ecl [];
	
	@SerializedName("tags")
	private String tags []; 
	

	
	@SerializedName("rc")
	private int rc;
	
	@SerializedName("rpc")
	private int rpc;
	
	@SerializedName("sc")
	private int sc;
	
	@SerializedName("lc")
	private int lc;
	
	@SerializedName("ct")
	private long ct;
	
	/**
	 * Same Reply type as the reply-list response, so both parse the same keys.
	 */
	@SerializedName("rpl")
	private ArrayList<GetTimelineEventsReplyResponse.Reply> rpl;
	
	@SerializedName("ic")
	private boolean ic;

	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getUi() {
		return ui;
	}
	public void setUi(String ui) {
		this.ui = ui;
	}
	public int getTp() {
		return tp;
	}
	public void setTp(int tp) {
		this.tp = tp;
	}
	public Vector<AllMsgObj> getMsgs() {
		return msgs;
	}
	public void setMsgs(Vector<AllMsgObj> msgs) {
		this.msgs = msgs;
	}
	public String[] getEcl() {
		return ecl;
	}
	public void setEcl(String[] ecl) {
		this.ecl = ecl;
	}
	public String[] getTags() {
		return tags;
	}
	public void setTags(String[] tags) {
		this.tags = tags;
	}
	public int getRc() {
		return rc;
	}
	public void setRc(int rc) {
		this.rc = rc;
	}
	public int getRpc() {
		return rpc;
	}
	public void setRpc(int rpc) {
		this.rpc = rpc;
	}
	public int getSc() {
		return sc;
	}
	public void setSc(int sc) {
		this.sc = sc;
	}
	/**
	 * Gson sets fields directly, bypassing setLc, so a negative lc from JSON is corrected here on
	 * first read and written back; e.g. -3 becomes 0.
	 */
	public int getLc() {
		
		if(lc <0 ){
			lc = 0;
		}
		
		return lc;
	}
	/**
	 * Stores the value, then overwrites it with 0 if it is negative.
	 */
	public void setLc(int lc) {
		this.lc = lc;
		if(lc <0 ){
			this.lc = 0;
		} 
	}
	
	public long getCt() {
		return ct;
	}
	public void setCt(long ct) {
		this.ct = ct;
	}
	public ArrayList<GetTimelineEventsReplyResponse.Reply> getRpl() {
		return rpl;
	}
	public void setRpl(ArrayList<GetTimelineEventsReplyResponse.Reply> rpl) {
		this.rpl = rpl;
	}
	public boolean getIc() {
		return ic;
	}
	public void setIc(boolean ic) {
		this.ic = ic;
	}
}
