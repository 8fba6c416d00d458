/*
 * Carries an advanced feedback message as Gson-mapped fields: text content, a report pattern id,
 * name and description, and a list of MolObj entries. Each MolObj holds a level string, an int
 * "fd" value and a list of RusObj, which pair a role id with a group user id. The JSON keys are
 * the short strings in @SerializedName, so renaming a Java field leaves the wire format unchanged,
 * but changing an annotation breaks it.
 */
package tw.com.eldevan.chat.msg;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AdvancedBeedbackMsgObj extends MsgObj {

    /**
     * Called from the MsgObj constructor, so every instance, including one Gson builds through the
     * no-argument constructor, starts with this type code.
     */
    @Override
    protected void initType() {
        type = TYPE_ADVANCED_FEEDBACK;
    }

    @SerializedName("c")
    private String content;
    @SerializedName("ri")
    private String reportPatternID;
    @SerializedName("rn")
    private String reportPatternName;
    @SerializedName("d")
    private String descript;
    /**
     * Has no initializer, so the list stays null when the JSON has no "mol" key, and callers must
     * check for null before iterating.
     */
    @SerializedName("mol")
    private ArrayList<MolObj> reportModelList;

    public String getC() {
        return content;
    }

    public void setC(String c) {
        this.content = c;
    }

    public String getReportPatternID() {
        return reportPatternID;
    }

    public void setReportPatternID(String reportPatternID) {
        this.reportPatternID = reportPatternID;
    }

    public String getReportPatternName() {
        return reportPatternName;
    }

    public void setReportPatternName(String reportPatternName) {
        this.reportPatternName = reportPatternName;
    }

    public String getDescript() {
        return descript;
    }

    public void setDescript(String descript) {
        this.descript = descript;
    }

    public ArrayList<MolObj> getReportModelList() {
        return reportModelList;
    }

    public void setReportModelList(ArrayList<MolObj> reportModelList) {
        this.reportModelList = reportModelList;
    }

    /**
     * One entry of the "mol" array; its own "rus" list is likewise null when that key is absent.
     */
    public static class MolObj {

        @SerializedName("lv")
        private String level;
        @SerializedName("rus")
        private ArrayList<RusObj> rusObjList;
        /**
         * Exposed through getFd and setFd; it is 0 when the key is missing.
         */
        @SerializedName("fd")
        private int finalDecision;

        public int getFd() {
            return finalDecision;
        }

        public void setFd(int finalDecision) {
            this.finalDecision = finalDecision;
        }

        public String getLv() {
            return level;
        }

        public void setLv(String level) {
            this.level = level;
        }

        public ArrayList<RusObj> getRusObjList() {
            return rusObjList;
        }

        public void setRusObjList(ArrayList<RusObj> rusObjList) {
            this.rusObjList = rusObjList;
        }

    }

    /**
     * Appears inside each MolObj's "rus" array, not at the top level of the message.
     */
    public static class RusObj {

        @SerializedName("ru")
        private String roleID;
        @SerializedName("gu")
        private String groupUserID;

        public String getGroupUserID() {
            return groupUserID;
        }

        public void setGroupUserID(String groupUserID) {
            this.groupUserID = groupUserID;
        }

        public String getRoleID() {
            return roleID;
        }

        public void setRoleID(String roleID) {
            this.roleID = roleID;
        }

    }
}
