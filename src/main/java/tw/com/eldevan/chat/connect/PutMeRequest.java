/*
 * Request body holding a user id, name, slogan and birthday under keys "ui", "un", "sl" and "bd";
 * all four are plain strings with setters only, and any one not set stays null.
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

public class PutMeRequest extends Request {
    @SerializedName("ui")
    private String user_id;

    @SerializedName("un")
    private String name;

    @SerializedName("sl")
    private String slogan;

    @SerializedName("bd")
    private String birthday;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

}
