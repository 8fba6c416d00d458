/*
 * Maps a "tp" string and an "epl" array of Participant entries, each pairing a "gu" string with an
 * "rt" long.
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

public class GetTimelineEventParticipantsResponse extends Resp {

	@SerializedName("tp")
	private String type;
	
	@SerializedName("epl")
	private Participant [] participants;

	/**
	 * The outer class offers only getters, so its values are set through deserialization rather
	 * than setters.
	 */
	public String getType() {
		return type;
	}

	public Participant[] getParticipants() {
		return participants;
	}
	

	public static class Participant {
		@SerializedName("gu")
		private String groupUserId;
		@SerializedName("rt")
		private long readTime;
		
		public String getGroupUserId() {
			return groupUserId;
		}
		public void setGroupUserId(String groupUserId) {
			this.groupUserId = groupUserId;
		}
		public long getReadTime() {
			return readTime;
		}
		public void setReadTime(long readTime) {
			this.readTime = readTime;
		}
		
	}
}
