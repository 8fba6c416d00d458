/*
 * Carries user info entries under the JSON key "ul"; both the friend-list fetch and the
 * single-user lookup read them here.
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import tw.com.eldevan.chat.dao.User;

public class GetFriendsListResponse extends Resp {

	@SerializedName("ul")
	private ArrayList<User.Info> userInfoList;

	public ArrayList<User.Info> getUserInfoList() {
		return userInfoList;
	}

	public void setUserInfoList(ArrayList<User.Info> userInfoList) {
		this.userInfoList = userInfoList;
	}

}
