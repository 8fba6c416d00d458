/*
 * Holds the users from a response as Gson reads them: the ul array becomes a list of User entries,
 * each with its ui and nk strings.
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetChatsUsersResponse extends Resp {

    /**
     * Null when the JSON has no ul key, because Gson leaves absent fields unset.
     */
    @SerializedName("ul")
    private ArrayList<User> usersList;

    public ArrayList<User> getUsersList() {
        return usersList;
    }

    public static class User {

        @SerializedName("ui")
        private String ui;

        @SerializedName("nk")
        private String nk;

        public String getUi() {
            return ui;
        }

        public void setUi(String ui) {
            this.ui = ui;
        }

        public String getNk() {
            return nk;
        }

        public void setNk(String nk) {
            this.nk = nk;
        }

    }

}
