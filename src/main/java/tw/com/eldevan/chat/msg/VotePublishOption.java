/*
 * One choice of a published vote: an int key under "k" and its text under "o", with setters that
 * return this for chaining.
 */
package tw.com.eldevan.chat.msg;

import com.google.gson.annotations.SerializedName;

public class VotePublishOption {

    @SerializedName("k")
    private int key;
    @SerializedName("o")
    private String option;

    public int getKey() {
        return key;
    }

    /**
     * The key is 0 when never set.
     */
    public VotePublishOption setKey(int key) {
        this.key = key;

        return this;
    }

    public String getOption() {
        return option;
    }

    public VotePublishOption setOption(String option) {
        this.option = option;

        return this;
    }
}
