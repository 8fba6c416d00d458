/*
 * Holds the reply to a bank-list request. It carries five header strings and a list of INFOBean
 * entries, one per bank. Values are only stored and handed back: nothing is checked, converted or
 * defaulted, so each field stays null until its setter runs.
 */
package tw.com.eldevan.www.familymark.api.pay.response;

import java.util.List;

public class BankListResp {

    private String TOKEN;
    private String APP_ID;
    private String FROM_TYPE;
    private String STATUS_CODE;
    private String STATUS_DESC;
    /**
     * The setter keeps the caller's list reference and the getter returns that same reference, so
     * a change made through either one is seen by both. The list is null, not empty, when it was
     * never set.
     */
    private List<INFOBean> INFO;

    public String getTOKEN() {
        return TOKEN;
    }

    public void setTOKEN(String TOKEN) {
        this.TOKEN = TOKEN;
    }

    public String getAPP_ID() {
        return APP_ID;
    }

    public void setAPP_ID(String APP_ID) {
        this.APP_ID = APP_ID;
    }

    public String getFROM_TYPE() {
        return FROM_TYPE;
    }

    public void setFROM_TYPE(String FROM_TYPE) {
        this.FROM_TYPE = FROM_TYPE;
    }

    public String getSTATUS_CODE() {
        return STATUS_CODE;
    }

    public void setSTATUS_CODE(String STATUS_CODE) {
        this.STATUS_CODE = STATUS_CODE;
    }

    public String getSTATUS_DESC() {
        return STATUS_DESC;
    }

    public void setSTATUS_DESC(String STATUS_DESC) {
        this.STATUS_DESC = STATUS_DESC;
    }

    public List<INFOBean> getINFO() {
        return INFO;
    }

    public void setINFO(List<INFOBean> INFO) {
        this.INFO = INFO;
    }

    /**
     * A static nested class, so entries can be built without an outer BankListResp instance.
     */
    public static class INFOBean {

        private String BANK_NO;
        private String BANK_NAME;
        /**
         * Kept as a String. If entries are ordered by comparing these values as text, "10" sorts
         * before "9", so parse them to numbers first when order matters.
         */
        private String DISPLAY_SORT;
        /**
         * Both date bounds are raw strings with no format enforced here. Any range check has to
         * parse them itself.
         */
        private String BEG_DT;
        private String END_DT;
        private String PAY_TYPE;

        public String getBANK_NO() {
            return BANK_NO;
        }

        public void setBANK_NO(String BANK_NO) {
            this.BANK_NO = BANK_NO;
        }

        public String getBANK_NAME() {
            return BANK_NAME;
        }

        public void setBANK_NAME(String BANK_NAME) {
            this.BANK_NAME = BANK_NAME;
        }

        public String getDISPLAY_SORT() {
            return DISPLAY_SORT;
        }

        public void setDISPLAY_SORT(String DISPLAY_SORT) {
            this.DISPLAY_SORT = DISPLAY_SORT;
        }

        public String getBEG_DT() {
            return BEG_DT;
        }

        public void setBEG_DT(String BEG_DT) {
            this.BEG_DT = BEG_DT;
        }

        public String getEND_DT() {
            return END_DT;
        }

        public void setEND_DT(String END_DT) {
            this.END_DT = END_DT;
        }

        public String getPAY_TYPE() {
            return PAY_TYPE;
        }

        public void setPAY_TYPE(String PAY_TYPE) {
            this.PAY_TYPE = PAY_TYPE;
        }
    }
}
