/*
 * Exposes a single chat's details by delegating each accessor to a field of a nested
 * ChatListEvent.Info parsed from JSON key info. The short field names get readable accessor names
 * here, while the type stays shared with the chat list.
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

import tw.com.eldevan.chat.dao.ChatListEvent;

public class GetChatsResponse extends Resp{
    /**
     * Initialized here so that a response built through the no-argument constructor has a non-null
     * info whose getters return defaults; Connection builds one this way when the body is missing.
     * Gson replaces the object when the key is present.
     */
    @SerializedName("info")
    public ChatListEvent.Info info =new ChatListEvent.Info();


    public String getChatId() {
        return info.ci;
    }

    public void setChatId(String ci) {
        info.ci = ci;
    }

    public String getChatName() {
        return info.cn;
    }

    public void setChatName(String cn) {
        info.cn = cn;
    }

    public long getCt() {
        return info.ct;
    }

    public void setCt(long ct) {
        info.ct = ct;
    }

    public int getChatPeopleCount() {
        return info.mc;
    }

    public void setChatPeopleCount(int mc) {
        info.mc = mc;
    }

    public String getCao() {
        return info.cao;
    }

    public void setCao(String cao) {
        info.cao = cao;
    }

    public String getCat() {
        return info.cat;
    }

    public void setCat(String cat) {
        info.cat = cat;
    }

    public int getType() {
        return info.tp;
    }

    public void setType(int tp) {
        info.tp = tp;
    }

    public boolean isTop() {
        return info.isTop;
    }

    public void setTop(boolean isTop) {
        info.isTop = isTop;
    }

    /**
     * isMute and setMute read and write info.nt.
     */
    public boolean isMute() {
        return info.nt;
    }

    public void setMute(boolean nt) {
        info.nt = nt;
    }

    public boolean isTag() {
        return info.tag;
    }

    public void setTag(boolean tag) {
        info.tag = tag;
    }

    public int getSt() {
        return info.st;
    }

    public void setSt(int st) {
        info.st = st;
    }
}
