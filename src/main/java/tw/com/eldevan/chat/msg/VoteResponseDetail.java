/*
 * One response entry: an int key under "k" and a list of VoteResponseOption items under "i".
 */
package tw.com.eldevan.chat.msg;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VoteResponseDetail {

    @SerializedName("k")
    private int key;
    @SerializedName("i")
    private List<VoteResponseOption> voteResponseOptionList;

    public int getKey() {
        return key;
    }

    /**
     * Returns this for chaining.
     */
    public VoteResponseDetail setKey(int key) {
        this.key = key;

        return this;
    }

    public List<VoteResponseOption> getVoteResponseOptionList() {
        return voteResponseOptionList;
    }

    /**
     * Returns void, unlike setKey, so it has to end a chain; the list stays null until it is set
     * or deserialized.
     */
    public void setVoteResponseOptionList(List<VoteResponseOption> voteResponseOptionList) {
        this.voteResponseOptionList = voteResponseOptionList;
    }
}
