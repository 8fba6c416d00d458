/*
 * Request body carrying a list of strings under the "bar" key; it is settable and readable through
 * setBar and getBar.
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PostBarcodeRequest extends Request {

    @SerializedName("bar")
    private ArrayList<String> bar;

    public ArrayList<String> getBar() { return bar; }
    public void setBar(ArrayList<String> _bar) { bar = _bar; }

}
