/*
 * Holds one TYPE_ADMIN_ASSIGN payload, tagged by initType, with an action code, two user strings
 * and a text under short Gson keys. Unlike most classes beside it, it has getters, so a received
 * payload can be read field by field after Gson fills it.
 */
package tw.com.eldevan.chat.msg;

import com.google.gson.annotations.SerializedName;

public class ChatAdminAssignObj extends MsgObj {

    @Override
    protected void initType() {
        type = TYPE_ADMIN_ASSIGN;
    }

    @SerializedName("act")
    private int action;

    @SerializedName("t")
    private String targetUser;

    @SerializedName("i")
    private String invoker;

    @SerializedName("c")
    private String content;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public String getTargetUser() {
        return targetUser;
    }

    public void setTargetUser(String targetUser) {
        this.targetUser = targetUser;
    }

    public String getInvoker() {
        return invoker;
    }

    public void setInvoker(String invoker) {
        this.invoker = invoker;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
