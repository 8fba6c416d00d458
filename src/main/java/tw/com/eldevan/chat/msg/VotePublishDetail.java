/*
 * One entry of a published vote: an int key, a title, an availableCount and a Vector of
 * VotePublishOption choices, under the JSON keys k, t, v and i. Every setter returns this, so a
 * detail can be built in one chain.
 */
package tw.com.eldevan.chat.msg;

import com.google.gson.annotations.SerializedName;

import java.util.Vector;

public class VotePublishDetail {

    @SerializedName("k")
    private int key;
    @SerializedName("t")
    private String title;
    @SerializedName("v")
    private int availableCount;
    /**
     * A Vector, not a plain List; it stays null until it is set or deserialized, because nothing
     * here initializes it.
     */
    @SerializedName("i")
    private Vector<VotePublishOption> votePublishOption;

    public int getKey() {
        return key;
    }

    public VotePublishDetail setKey(int key) {
        this.key = key;

        return this;
    }

    public String getTitle() {
        return title;
    }

    public VotePublishDetail setTitle(String title) {
        this.title = title;

        return this;
    }

    public int getAvailableCount() {
        return availableCount;
    }

    /**
     * Stored as given; nothing here compares it with the number of options.
     */
    public VotePublishDetail setAvailableCount(int availableCount) {
        this.availableCount = availableCount;

        return this;
    }

    /**
     * Returns the stored Vector itself, so edits made through it change this detail.
     */
    public Vector<VotePublishOption> getVotePublishOptions() {
        return votePublishOption;
    }

    public VotePublishDetail setVotePublishOptions(Vector<VotePublishOption> votePublishOption) {
        this.votePublishOption = votePublishOption;

        return this;
    }
}
