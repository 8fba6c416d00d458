/*
 * Header listing MsgMeta entries under "ml" in the order their bytes appear. The list starts
 * empty, and Gson's no-argument construction keeps it empty when "ml" is absent.
 */
package tw.com.eldevan.chat.msg;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MsgMetaContainer {
    @SerializedName("ml")
    private List<MsgMeta> msgMetaList = new ArrayList<MsgMeta>();

    public final List<MsgMeta> getMsgMetaList() {
        return msgMetaList;
    }

    public void setMsgObjList(List<MsgMeta> msgMetaList) {
        this.msgMetaList = msgMetaList;
    }
}
