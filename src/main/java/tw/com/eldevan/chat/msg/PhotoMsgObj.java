/*
 * Photo message with content, a permission id, a direction string and an "orig" flag, under the
 * keys "c", "p", "d" and "orig"; only setContent returns this for chaining.
 */
package tw.com.eldevan.chat.msg;

import com.google.gson.annotations.SerializedName;

public class PhotoMsgObj extends MsgObj {

    @Override
    protected void initType() {
        type = TYPE_PHOTO;
    }

    @SerializedName("c")
    private String content;

    public String getContent() {
        return content;
    }

    public PhotoMsgObj setContent(String content) {
        this.content = content;
        return this;
    }

    @SerializedName("p")
    private String permissionId;

    public String getPermissionId() {
        return permissionId;
    }

    public void setPermissionId(String permissionId) {
        this.permissionId = permissionId;
    }

    @SerializedName("d")
    private String direction;

    public String getD() {
        return direction;
    }

    public void setD(String direction) {
        this.direction = direction;
    }

    /**
     * False when "orig" is missing from the JSON.
     */
    @SerializedName("orig")
    private boolean isOrig;

    public boolean isOrig() {
        return isOrig;
    }

    public void setOrig(boolean isOrig) {
        this.isOrig = isOrig;
    }
}
