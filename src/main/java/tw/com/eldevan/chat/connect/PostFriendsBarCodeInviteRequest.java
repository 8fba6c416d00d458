/*
 * Request body sending a string list under "bar". The list field is public and is also exposed
 * through getBarcode and setBarcode.
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PostFriendsBarCodeInviteRequest extends Request {

    @SerializedName("bar")
    public ArrayList<String> barcodeList;

    public ArrayList<String> getBarcode() { return barcodeList; }
    public void setBarcode(ArrayList<String> _barcodeList) { barcodeList = _barcodeList; }

}
