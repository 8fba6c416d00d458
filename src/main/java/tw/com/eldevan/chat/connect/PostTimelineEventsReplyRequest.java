/*
 * Request body sending a list of AllMsgObj under "msgs". The getter returns the stored list
 * itself.
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import tw.com.eldevan.chat.msg.AllMsgObj;

public class PostTimelineEventsReplyRequest extends Request {

    @SerializedName("msgs")
    private ArrayList<AllMsgObj> msgs;

    public ArrayList<AllMsgObj> getMsgs() { return msgs; }
    public void setMsgs(ArrayList<AllMsgObj> _msgs) { msgs = _msgs; }

}
