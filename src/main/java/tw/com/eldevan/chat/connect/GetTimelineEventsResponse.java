/*
 * Maps timeline events under "el" to TimelineEvent entries and an "nc" value as a String, unlike
 * the int "nc" in GetOneChatsSearchResponse.
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import tw.com.eldevan.chat.dao.TimelineEvent;

public class GetTimelineEventsResponse extends Resp {

	@SerializedName("el")
	private ArrayList<TimelineEvent> el;

	@SerializedName("nc")
	private String nc;

	public ArrayList<TimelineEvent> getEl() {
		return el;
	}

	public void setEl(ArrayList<TimelineEvent> el) {
		this.el = el;
	}

	public String getNc() {
		return nc;
	}

	public void setNc(String nc) {
		this.nc = nc;
	}

}
