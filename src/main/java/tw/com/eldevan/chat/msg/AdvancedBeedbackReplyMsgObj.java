/*
 * Holds one TYPE_ADVANCED_FEEDBACK_REPLY payload, which initType writes into the inherited type
 * field. Gson writes each field under its short SerializedName key and reads the private fields
 * directly, so the setters alone are enough to fill the JSON.
 */
package tw.com.eldevan.chat.msg;

import com.google.gson.annotations.SerializedName;

public class AdvancedBeedbackReplyMsgObj extends MsgObj {

    @Override
    protected void initType() {
        type = TYPE_ADVANCED_FEEDBACK_REPLY;
    }

    @SerializedName("di")
    private int decisionId;

    @SerializedName("dn")
    private String decisionName;

    @SerializedName("c")
    private String content;

    /**
     * level is a String here, while VotePublishMsgObj puts an int under the same key lv.
     */
    @SerializedName("lv")
    private String level;

    public void setDecisionId(int decisionId) {
        this.decisionId = decisionId;
    }

    public void setDecisionName(String decisionName) {
        this.decisionName = decisionName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLevel(String level) {
        this.level = level;
    }

}
