/*
 * Holds a reply that lists bound cards. It has the header strings followed by a CARDS list of
 * CARDSBean items, each describing one card with its bank. The data is only stored and returned,
 * with no checking of any value.
 */
package tw.com.eldevan.www.familymark.api.pay.response;

import java.util.List;

public class BindListResp {

    private String TOKEN;
    /**
     * Named APPID here, without the underscore used by APP_ID in the sibling response classes, so
     * its bean property is APPID. Code that copies the app id between these classes must map the
     * two names by hand.
     */
    private String APPID;
    private String FROM_TYPE;
    private String STATUS_CODE;
    private String STATUS_DESC;
    /**
     * The list reference is shared between setter and getter rather than copied. It reads as null,
     * not empty, when no list was set.
     */
    private List<CARDSBean> CARDS;

    public String getTOKEN() {
        return TOKEN;
    }

    public void setTOKEN(String TOKEN) {
        this.TOKEN = TOKEN;
    }

    public String getAPPID() {
        return APPID;
    }

    public void setAPPID(String APPID) {
        this.APPID = APPID;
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

    public List<CARDSBean> getCARDS() {
        return CARDS;
    }

    public void setCARDS(List<CARDSBean> CARDS) {
        this.CARDS = CARDS;
    }

    /**
     * One element per bound card. Bank id and name are stored in each card, so two cards from the
     * same bank each hold their own copy.
     */
    public static class CARDSBean {

        private String CARD_ID;
        /**
         * CARD_NO and CARD_ID are separate fields. Nothing here links them or checks that they
         * agree.
         */
        private String CARD_NO;
        private String BANK_ID;
        private String BANK_NAME;
        private String CARD_TYPE;
        private String CARD_COLOR;
        private String CARD_STATUS;
        private String PAY_TYPE;

        public String getCARD_ID() {
            return CARD_ID;
        }

        public void setCARD_ID(String CARD_ID) {
            this.CARD_ID = CARD_ID;
        }

        public String getCARD_NO() {
            return CARD_NO;
        }

        public void setCARD_NO(String CARD_NO) {
            this.CARD_NO = CARD_NO;
        }

        public String getBANK_ID() {
            return BANK_ID;
        }

        public void setBANK_ID(String BANK_ID) {
            this.BANK_ID = BANK_ID;
        }

        public String getBANK_NAME() {
            return BANK_NAME;
        }

        public void setBANK_NAME(String BANK_NAME) {
            this.BANK_NAME = BANK_NAME;
        }

        public String getCARD_TYPE() {
            return CARD_TYPE;
        }

        public void setCARD_TYPE(String CARD_TYPE) {
            this.CARD_TYPE = CARD_TYPE;
        }

        public String getCARD_COLOR() {
            return CARD_COLOR;
        }

        public void setCARD_COLOR(String CARD_COLOR) {
            this.CARD_COLOR = CARD_COLOR;
        }

        public String getCARD_STATUS() {
            return CARD_STATUS;
        }

        public void setCARD_STATUS(String CARD_STATUS) {
            this.CARD_STATUS = CARD_STATUS;
        }

        public String getPAY_TYPE() {
            return PAY_TYPE;
        }

        public void setPAY_TYPE(String PAY_TYPE) {
            this.PAY_TYPE = PAY_TYPE;
        }
    }
}
