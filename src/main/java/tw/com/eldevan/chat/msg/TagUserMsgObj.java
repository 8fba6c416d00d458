/*
 * Holds one TYPE_TAG_MEMBER payload naming one user by id and name under the keys u and n. Its
 * getters let a received payload be read after Gson fills it.
 */
package tw.com.eldevan.chat.msg;

import com.google.gson.annotations.SerializedName;

public class TagUserMsgObj extends MsgObj {

    @Override
    protected void initType() {
        type = TYPE_TAG_MEMBER;
    }

    @SerializedName("u")
    private String userId;

    @SerializedName("n")
    private String userName;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
