/*
 * Write-only request body with "cn", "ul" and "tp", filled through setters.
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PostChatsRequest extends Request {

    @SerializedName("cn")
    private String cn;

    public void setChatName(String _cn) { cn = _cn; }

    @SerializedName("ul")
    private ArrayList<String> ul;

    public void setUserList(ArrayList<String> _ul) { ul = _ul; }

    /**
     * tp is a primitive int, so it always has a value, 0 when setType was never called.
     */
    @SerializedName("tp")
    private int tp;

    public void setType(int _tp) { tp = _tp; }

}
