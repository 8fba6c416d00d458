/*
 * Search result with messages under "msgs" as GetChatsMessagesResponse.Info entries and an int
 * under "nc" exposed as next.
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetOneChatsSearchResponse extends Resp {

	@SerializedName("msgs")
	private ArrayList<GetChatsMessagesResponse.Info> eventList;

	/**
	 * Typed int here, while GetTimelineEventsResponse maps its "nc" key to a String.
	 */
	@SerializedName("nc")
	private int next;

	public ArrayList<GetChatsMessagesResponse.Info> getEventList() {
		return eventList;
	}

	public void setEventList(ArrayList<GetChatsMessagesResponse.Info> eventList) {
		this.eventList = eventList;
	}

	public int getNext() {
		return next;
	}

	public void setNext(int next) {
		this.next = next;
	}

}
