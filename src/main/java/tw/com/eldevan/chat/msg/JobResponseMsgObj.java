/*
 * Job response message with an int key under "k" and a boolean under "a". The boolean is false and
 * the key is 0 when their keys are absent.
 */
package tw.com.eldevan.chat.msg;

import com.google.gson.annotations.SerializedName;

public class JobResponseMsgObj extends MsgObj {

    @Override
    protected void initType() {
        type = TYPE_JOB_RESPONSE;
    }

    @SerializedName("k")
    private int key;

    public int getKey() {
        return key;
    }

    public JobResponseMsgObj setKey(int key) {
        this.key = key;
        return this;
    }

    @SerializedName("a")
    private boolean action;

    public boolean isAction() {
        return action;
    }

    public void setAction(boolean action) {
        this.action = action;
    }

}
