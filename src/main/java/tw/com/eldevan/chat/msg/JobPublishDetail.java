/*
 * One job entry with an int key, a description and a user id, mapped to "k", "d" and "u". setKey
 * and setDescription return this for chaining; setUserId returns void.
 */
package tw.com.eldevan.chat.msg;

import com.google.gson.annotations.SerializedName;

public class JobPublishDetail {
    @SerializedName("k")
    private int key;

    @SerializedName("d")
    private String description;

    @SerializedName("u")
    private String userId;

    public int getKey() {
        return key;
    }

    public JobPublishDetail setKey(int key) {
        this.key = key;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public JobPublishDetail setDescription(String description) {
        this.description = description;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
