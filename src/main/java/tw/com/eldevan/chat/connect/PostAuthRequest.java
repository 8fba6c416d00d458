/*
 * Request body for an auth call, serialized under the keys in the SerializedName annotations. The
 * constructor fills the device name, os and app defaults.
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

import tw.com.eldevan.chat.util.CodeConstant;

public class PostAuthRequest extends Request {

    public PostAuthRequest() {
        // Defaults are the device name from CodeConstant, os "1" and app as a single space.
        // device_type stays null until setDevice_type is called.
        device_name = CodeConstant.getDeviceName();
        os = "1";
        app = " ";
    }

    @SerializedName("bar")
    String user_code;
    @SerializedName("dtp")
    String device_type;
    @SerializedName("dn")
    String device_name;
    @SerializedName("os")
    String os;
    @SerializedName("app")
    String app;

    public void setUser_code(String _user_code) {
        user_code = _user_code;
    }

    public void setDevice_type(int _device_type) {
        // Sent as a decimal string, so 2 becomes "2".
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
