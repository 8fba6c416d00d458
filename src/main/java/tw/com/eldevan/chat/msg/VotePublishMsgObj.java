/*
 * Holds one TYPE_VOTE_PUBLISH payload: begin and end values, an int vote type and a list of
 * VotePublishDetail entries, written as a JSON array under li.
 */
package tw.com.eldevan.chat.msg;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class VotePublishMsgObj extends MsgObj {

    @Override
    protected void initType() {
        type = TYPE_VOTE_PUBLISH;
    }

    @SerializedName("b")
    private long beginTime;

    @SerializedName("e")
    private long endTime;

    /**
     * The key lv holds an int here, while AdvancedBeedbackReplyMsgObj stores a String under the
     * same key.
     */
    @SerializedName("lv")
    private int voteType;

    @SerializedName("li")
    private ArrayList<VotePublishDetail> votePublishDetailList;

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setVoteType(int voteType) {
        this.voteType = voteType;
    }

    public void setVotePublishDetailList(ArrayList<VotePublishDetail> votePublishDetailList) {
        this.votePublishDetailList = votePublishDetailList;
    }

}
