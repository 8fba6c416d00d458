/*
 * Announcement receive message carrying one key, serialized under the unannotated field name
 * "key".
 */
package tw.com.eldevan.chat.msg;

public class AnnounceReceiveMsgObj extends MsgObj {

    @Override
    protected void initType() {
        type = TYPE_ANNOUCE_RECEIVE;
    }

    private String key;

    public String getKey() {
        return key;
    }

    public AnnounceReceiveMsgObj setKey(String key) {
        this.key = key;
        return this;
    }
}
