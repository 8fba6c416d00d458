/*
 * Request body sending a list of strings under the "mn" key.
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PostMobileRequest extends Request {

    @SerializedName("mn")
    private ArrayList<String> mn;

    public ArrayList<String> getMn() { return mn; }
    public void setMn(ArrayList<String> _mn) { mn = _mn; }

}
