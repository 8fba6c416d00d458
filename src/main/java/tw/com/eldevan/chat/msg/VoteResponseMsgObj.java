/*
 * Message object stamped with type 15 that holds VoteResponseDetail entries under the JSON key
 * "li", with a chaining setter.
 */
package tw.com.eldevan.chat.msg;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class VoteResponseMsgObj extends MsgObj {

    @SerializedName("li")
    private List<VoteResponseDetail> voteResponseDetailList;

    /**
     * Starts with an empty ArrayList, so a freshly built message returns a non-null list that
     * callers can add to directly.
     */
    public VoteResponseMsgObj() {
        voteResponseDetailList = new ArrayList<VoteResponseDetail>();
    }



    public List<VoteResponseDetail> getVoteResponseDetailList() {
        return voteResponseDetailList;
    }

    /**
     * Replaces the list outright and keeps the given reference, so a null argument leaves the
     * getter returning null.
     */
    public VoteResponseMsgObj setVoteResponseDetailList(List<VoteResponseDetail> voteResponseDetailList) {
        this.voteResponseDetailList = voteResponseDetailList;

        return this;
    }

    
    
    @Override protected void initType() {
        type = 15;
    }
}
