/*
 * Sound message with content under "c", a permission id under "p" and a long under "t"; only
 * setContent returns this for chaining.
 */
package tw.com.eldevan.chat.msg;

import com.google.gson.annotations.SerializedName;

public class SoundMsgObj extends MsgObj {

    @Override
    protected void initType() {
        type = TYPE_SOUND;
    }

    @SerializedName("c")
    private String content;

    public String getContent() {
        return content;
    }

    public SoundMsgObj setContent(String content) {
        this.content = content;
        return this;
    }

    @SerializedName("p")
    private String permissionId;

    public void setPermissionId(String permissionId) {
        this.permissionId = permissionId;
    }

    public String getPermissionId() {
        return permissionId;
    }

    /**
     * A long with no unit stated in this class; it is 0 when "t" is absent.
     */
    @SerializedName("t")
    private long time;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
