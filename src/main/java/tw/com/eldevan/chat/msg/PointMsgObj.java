/*
 * Points message with an int under "pt", the invoker's id and name, and the target's id and name.
 * These keys match the ones in AllMsgObj, so the same JSON also fills that class's fields.
 */
package tw.com.eldevan.chat.msg;

import com.google.gson.annotations.SerializedName;

public class PointMsgObj extends MsgObj {

    @Override
    protected void initType() {
        type = TYPE_POINT;
    }

    /**
     * An int that is 0 when "pt" is absent; nothing here checks its sign or range, so negative
     * values pass through.
     */
    @SerializedName("pt")
    private int point;

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    @SerializedName("i")
    private String invoker;

    public String getInvoker() {
        return invoker;
    }

    public void setInvoker(String invoker) {
        this.invoker = invoker;
    }

    @SerializedName("in")
    private String invokerName;

    public String getInvokerName() {
        return invokerName;
    }

    public void setInvokerName(String invokerName) {
        this.invokerName = invokerName;
    }

    @SerializedName("t")
    private String target;

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    @SerializedName("tn")
    private String targetName;

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

}
