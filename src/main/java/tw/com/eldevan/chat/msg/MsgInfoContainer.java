/*
 * Packs several serialized messages into one byte array with a JSON header, and splits them back
 * apart. The header is a MsgMetaContainer whose MsgMeta entries give each part's length, in order.
 * setMsgMetaText or setMsgMetaContainer must run before setMsgObjBytes, which cuts the byte array
 * using those lengths. getMsgObjBytes joins the held parts back together, and getMsgMetaText turns
 * the header back into JSON.
 */
package tw.com.eldevan.chat.msg;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class MsgInfoContainer {
    private static final Gson GSON_INSTANCE = new Gson();
    private List<byte[]> msgObjBytesList = new ArrayList<byte[]>();
    private MsgMetaContainer msgMetaContainer = null;

    public final List<byte[]> getMsgObjBytesList() {
        return msgObjBytesList;
    }

    public MsgInfoContainer setMsgObjBytesList(List<byte[]> msgObjBytesList) {
        this.msgObjBytesList = msgObjBytesList;
        return this;
    }

    public MsgMetaContainer getMsgMetaContainer() {
        return msgMetaContainer;
    }

    public MsgInfoContainer setMsgMetaContainer(MsgMetaContainer msgMetaContainer) {
        this.msgMetaContainer = msgMetaContainer;
        return this;
    }

    public MsgInfoContainer setMsgMetaText(String json) {
        msgMetaContainer = GSON_INSTANCE.fromJson(json, MsgMetaContainer.class);
        return this;
    }

    public String getMsgMetaText() {
        if (msgMetaContainer != null) {
            return GSON_INSTANCE.toJson(msgMetaContainer);
        }

        return null;
    }

    /**
     * For example, lengths 3 and 2 with a 5-byte array give the parts data[0..2] and data[3..4]. A
     * negative length, or one longer than the bytes left, throws; bytes beyond the sum of the
     * lengths are not copied.
     */
    public MsgInfoContainer setMsgObjBytes(byte[] data) {
        if (msgMetaContainer == null) {
            throw new RuntimeException("No MsgMeta, set it first.");
        }

        // Clears whatever list is held, including one handed to setMsgObjBytesList, so parts from
        // an earlier split are not mixed with this one.
        msgObjBytesList.clear();

        int offset = 0;
        for (MsgMeta msgMeta : msgMetaContainer.getMsgMetaList()) {
            if (msgMeta.getLength() < 0 || msgMeta.getLength() > data.length - offset) {
                throw new RuntimeException("MsgMeta length does not match data.");
            }
            byte[] oneMsgObjBytes = new byte[msgMeta.getLength()];
            for (int j = 0; j < msgMeta.getLength(); j++) {
                oneMsgObjBytes[j] = data[j + offset];
            }
            msgObjBytesList.add(oneMsgObjBytes);
            offset += msgMeta.getLength();
        }

        return this;
    }

    /**
     * Concatenates the parts in list order, the reverse of setMsgObjBytes; an empty list gives an
     * empty array.
     */
    public byte[] getMsgObjBytes() {
        int totalLength = 0;
        for (byte[] msgObjBytes : msgObjBytesList) {
            totalLength += msgObjBytes.length;
        }

        byte[] data = new byte[totalLength];

        int insertOffset = 0;
        for (byte[] msgObjBytes : msgObjBytesList) {
            for (int i = 0; i < msgObjBytes.length; i++) {
                data[insertOffset] = msgObjBytes[i];
                insertOffset++;
            }
        }

        return data;
    }
}
