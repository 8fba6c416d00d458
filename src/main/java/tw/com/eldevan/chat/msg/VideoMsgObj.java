/*
 * Holds one TYPE_VIDEO payload with a content text, a permission id and a direction string under
 * the Gson keys c, p and d.
 */
package tw.com.eldevan.chat.msg;

import com.google.gson.annotations.SerializedName;

public class VideoMsgObj extends MsgObj {

    @Override
    protected void initType() {
        type = TYPE_VIDEO;
    }

    @SerializedName("c")
    private String content;

    @SerializedName("p")
    private String permissionId;

    @SerializedName("d")
    private String direction;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPermissionId(String permissionId) {
        this.permissionId = permissionId;
    }

    /**
     * getD and setD read and write the direction field, which is serialized under the key d.
     */
    public String getD() {
        return direction;
    }

    public void setD(String direction) {
        this.direction = direction;
    }

}
