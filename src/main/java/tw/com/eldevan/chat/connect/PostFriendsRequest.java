/*
 * Request body that sends users under key "ul", each a User with an id under "ui" and a name under
 * "un".
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PostFriendsRequest extends Request {
    @SerializedName("ul")
    private ArrayList<User> userList;

    public void setUserList(ArrayList<User> userList) {
        this.userList = userList;
    }

    /**
     * User is an inner class, not a static one, so Java needs an enclosing request to build it, as
     * in request.new User().
     */
    public class User {
        @SerializedName("ui")
        private String userId;

        @SerializedName("un")
        private String name;

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
