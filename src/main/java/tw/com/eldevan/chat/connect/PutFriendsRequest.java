/*
 * Request body that sends a list of Info entries under key "ul", each with a user id under "ui", a
 * bar string and a status under "st".
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PutFriendsRequest extends Request {
    @SerializedName("ul")
    private ArrayList<Info> userList;

    public void setUserList(ArrayList<Info> userList) {
        this.userList = userList;
    }

    /**
     * Info is an inner class, not a static one, so each Info must be created from a
     * PutFriendsRequest instance, as in request.new Info().
     */
    public class Info {
        @SerializedName("ui")
        private String userId;

        @SerializedName("bar")
        private String bar;

        @SerializedName("st")
        private String status;

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setBar(String bar) {
            this.bar = bar;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
