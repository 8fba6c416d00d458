/*
 * Message object stamped with type 16 that holds a list of VoteResultDetail tallies. The list
 * field has no @SerializedName, so its JSON key comes from the Gson naming policy.
 */
package tw.com.eldevan.chat.msg;

import java.util.ArrayList;
import java.util.List;

public class VoteResultMsgObj extends MsgObj {

    private List<VoteResultDetail> voteResultDetailList;

    /**
     * Starts empty, so the getter returns a usable list until the setter is given null.
     */
    public VoteResultMsgObj() {
        voteResultDetailList = new ArrayList<>();
    }

    public List<VoteResultDetail> getVoteResultDetailList() {
        return voteResultDetailList;
    }

    public void setVoteResultDetailList(List<VoteResultDetail> voteResultDetailList) {
        this.voteResultDetailList = voteResultDetailList;
    }

    @Override
    protected void initType() {
        type = 16;
    }
}
