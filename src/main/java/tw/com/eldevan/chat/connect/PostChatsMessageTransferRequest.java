/*
 * Request body with three string lists, el, cl and ul, each with a getter and setter. A list left
 * unset stays null.
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PostChatsMessageTransferRequest extends Request {

    /* 訊息領域 */
    @SerializedName("el")
    ArrayList<String> el;

    /* 轉送群組領域 */
    @SerializedName("cl")
    ArrayList<String> cl;

    /* 轉送單獨領域 */
    @SerializedName("ul")
    ArrayList<String> ul;

    public ArrayList<String> getEl() { return el; }
    public void setEl(ArrayList<String> _el) { el = _el; }
    public ArrayList<String> getCl() { return cl; }
    /**
     * Both this method and setUl name their parameter _el, yet each assigns its own field.
     */
    public void setCl(ArrayList<String> _el) { cl = _el; }
    public ArrayList<String> getUl() { return ul; }
    public void setUl(ArrayList<String> _el) { ul = _el; }

}
