/*
 * Request body that sends a list of user ids under key "ul"; setUsersList keeps the caller's list
 * rather than a copy.
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PutChatsUsersRequest extends Request {

    @SerializedName("ul")
    private ArrayList<String> usersList;

    public void setUsersList(ArrayList<String> usersList) {
        this.usersList = usersList;
    }

}
