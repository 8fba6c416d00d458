/*
 * Message recording an int action, an invoker, a target user and text content. setAction and
 * setTargetUser return this for chaining, while setInvoker and setC return void, so those two
 * cannot be chained.
 */
package tw.com.eldevan.chat.msg;

import com.google.gson.annotations.SerializedName;

public class ChatInOutMsgObj extends MsgObj {
    @Override
    protected void initType() {
        type = TYPE_CHAT_IN_OUT;
    }
    /**
     * Serialized as "a", whereas AllMsgObj stores its action under "act", so the two classes do
     * not read each other's action value.
     */
    @SerializedName("a")
    private int action;

    public int getAction() {
        return action;
    }

    public ChatInOutMsgObj setAction(int action) {
        this.action = action;
        return this;
    }

    @SerializedName("i")
    private String invoker;

    public String getInvoker() {
        return invoker;
    }

    public void setInvoker(String invoker) {
        this.invoker = invoker;
    }

    @SerializedName("t")
    private String targetUser;

    public String getTargetUser() {
        return targetUser;
    }

    public ChatInOutMsgObj setTargetUser(String targetUser) {
        this.targetUser = targetUser;
        return this;
    }

    @SerializedName("c")
    private String content;

    public String getC() {
        return content;
    }

    public void setC(String c) {
        this.content = c;
    }
}
