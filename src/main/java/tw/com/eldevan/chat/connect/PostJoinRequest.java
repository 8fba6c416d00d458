/*
 * Request body laid out like PostAuthRequest, but it also carries name, user type and avatar_id.
 * Every value it holds is a string.
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

import tw.com.eldevan.chat.util.CodeConstant;

public class PostJoinRequest extends Request {

    @SerializedName("bar")
    String user_code;
    @SerializedName("un")
    String name;
    @SerializedName("utp")
    String user_type;
    @SerializedName("avatar_id")
    String avatar_id;
    @SerializedName("dtp")
    String device_type;
    @SerializedName("dn")
    String device_name;
    @SerializedName("os")
    String os;
    @SerializedName("app")
    String app;

    public PostJoinRequest() {
        // These are the same defaults as PostAuthRequest: the device name from CodeConstant, os
        // "1" and app as a single space. user_code, name, user_type, avatar_id and device_type
        // stay null until their setters run.
        device_name = CodeConstant.getDeviceName();
        os = "1";
        app = " ";
    }

    public void setUserCode(String _user_code) {
        user_code = _user_code;
    }

    public void setName(String _name) {
        name = _name;
    }

    public void setUserType(String _user_type) {
        user_type = _user_type;
    }

    public void setAvatarId(String _avatar_id) {
        avatar_id = _avatar_id;
    }

    public void setDevice_type(int _device_type) {
        // Turns the int into its decimal text, so 3 becomes "3".
        device_type = String.valueOf(_device_type);
    }

    public void setDevice_name(String _device_name) {
        device_name = _device_name;
    }

    public void setOs(String _os) {
        os = _os;
    }

    public void setApp(String _app) {
        app = _app;
    }

}
