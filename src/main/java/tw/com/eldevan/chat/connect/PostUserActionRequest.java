/*
 * Request body carrying a barcode under key "bar" and an action string under key "a"; any field
 * left unset stays null.
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

public class PostUserActionRequest extends Request {

    @SerializedName("bar")
    private String barcode;

    @SerializedName("a")
    private String action;

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setAction(String action) {
        this.action = action;
    }

}
