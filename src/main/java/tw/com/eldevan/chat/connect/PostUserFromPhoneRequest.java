/*
 * Request body that sends a list of mobile numbers under key "mn"; setMobileList keeps the
 * caller's list itself.
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PostUserFromPhoneRequest extends Request {

    @SerializedName("mn")
    private ArrayList<String> mobileList;

    public void setMobileList(ArrayList<String> mobileList) {
        this.mobileList = mobileList;
    }

}
