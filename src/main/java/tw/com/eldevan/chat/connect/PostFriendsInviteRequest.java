/*
 * Request body that sends a list of user id strings under key "ul"; setUserList stores the
 * caller's list itself.
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PostFriendsInviteRequest extends Request {

    @SerializedName("ul")
    private ArrayList<String> userList;

    public void setUserList(ArrayList<String> userList) {
        this.userList = userList;
    }

}
