/*
 * Maps the "gul" array to GulAndRt entries, each pairing a "gu" string with an "rt" long.
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

public class GetGroupsChatsMessagesReadResponse extends Resp {

	@SerializedName("gul")
	private GulAndRt[] groupUserList;

	public GulAndRt[] getGroupUserList() {
		return groupUserList;
	}

	/**
	 * Named setGroupList but writes the same field that getGroupUserList reads.
	 */
	public void setGroupList(GulAndRt[] groupList) {
		this.groupUserList = groupList;
	}
	
	/**
	 * Non-static inner class, so each instance is tied to an outer response object.
	 */
	public class GulAndRt {
		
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
