/*
 * Tally entry that pairs a String key with an int voteCount, through setters that chain. Unlike
 * the other vote classes it has no @SerializedName, so its JSON keys follow the Gson naming policy
 * in use.
 */
package tw.com.eldevan.chat.msg;

public class VoteResultDetail {

    private String key;
    private int voteCount;

    public String getKey() {
        return key;
    }

    public VoteResultDetail setKey(String key) {
        this.key = key;

        return this;
    }

    public int getVoteCount() {
        return voteCount;
    }

    public VoteResultDetail setVoteCount(int voteCount) {
        this.voteCount = voteCount;
            
        return this;
    }
}
