/*
 * Request body sending a Vector of MsgObj under "msgs". setMsg stores the caller's Vector
 * reference.
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

import java.util.Vector;

import tw.com.eldevan.chat.msg.MsgObj;

public class PostChatMessageRequest extends Request {

    @SerializedName("msgs")
    Vector<MsgObj> msgs;

    public void setMsg(Vector<MsgObj> _msgs) { msgs = _msgs; }

}
