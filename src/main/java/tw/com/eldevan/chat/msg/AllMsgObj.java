/*
 * Holds fields of many message kinds in one object. Its JSON keys overlap those of ReplyMsgObj
 * ("ci", "ct", "ei", "sn", "data", "df"), PointMsgObj ("pt", "i", "in", "t", "tn") and the
 * location classes ("lat", "lng", "li"). Its type starts at 4, but setType can overwrite it after
 * parsing. Several fields have no accessors and carry values only through serialization.
 */
package tw.com.eldevan.chat.msg;

import com.google.gson.annotations.SerializedName;

public class AllMsgObj extends MsgObj {

    @Override
    protected void initType() {
        // The literal 4 is the same value as TYPE_VIDEO, though the constant is not used here.
        type = 4;
    }

    @SerializedName("i")
    private String invoker;

    public String getInvoker() {
        return invoker;
    }

    public void setInvoker(String invoker) {
        this.invoker = invoker;
    }

    @SerializedName("c")
    private String content;

    public String getContent() {
        return content;
    }

    public AllMsgObj setContent(String content) {
        this.content = content;
        return this;
    }

    @SerializedName("p")
    private String permissionId;

    public String getPermissionId() {
        return permissionId;
    }

    public void setPermissionId(String permissionId) {
        this.permissionId = permissionId;
    }

    @SerializedName("d")
    private String direction;

    public String getD() {
        return direction;
    }

    public void setD(String d) {
        this.direction = d;
    }

    @SerializedName("ct")
    private long createTime;

    @SerializedName("sn")
    private int sno;

    @SerializedName("ci")
    private String chatID;

    @SerializedName("ei")
    private String eventID;

    @SerializedName("t")
    private String targetUser;

    public String getTargetUser() {
        return targetUser;
    }

    public void setTargetUser(String targetUser) {
        this.targetUser = targetUser;
    }

    /**
     * Boxed Double rather than double, so a missing "lat" or "lng" stays null instead of 0.0 and
     * can be told apart from a real zero coordinate.
     */
    @SerializedName("lat")
    private Double lat;

    @SerializedName("lng")
    private Double lng;

    @SerializedName("li")
    private String languageID;

    @SerializedName("n")
    private String name;

    @SerializedName("u")
    private String u;

    private String address;

    /**
     * Overwrites the code set by initType, so getType afterwards returns the new value rather than
     * 4.
     */
    public void setType(int type) {
        this.type = type;
    }

    @SerializedName("act")
    private int action;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    /**
     * Reuses ReplyMsgObj.Data, so "data" here has the same nested shape as in a reply: group user
     * id, nickname, content and type code.
     */
    @SerializedName("data")
    private ReplyMsgObj.Data data;

    @SerializedName("pt")
    private int point;

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    @SerializedName("tn")
    private String targetName;

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    @SerializedName("in")
    private String invokerName;

    public String getInvokerName() {
        return invokerName;
    }

    public void setInvokerName(String invokerName) {
        this.invokerName = invokerName;
    }

    @SerializedName("df")
    private boolean df;

    public boolean isDf() {
        return df;
    }

    public void setDf(boolean df) {
        this.df = df;
    }
}
