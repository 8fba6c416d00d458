/*
 * Carries the shared TOKEN, APP_ID, FROM_TYPE and SOURCEKEY strings plus PAY_TEN_CODE and a list
 * of card entries; each entry is a CARDSBean with CARDID, MASKEDPAN, BANKID and ISSUERNAME. The
 * list is stored and returned by reference, with no copy, so adding to the list returned by
 * getCARDS changes this object's contents.
 */
package tw.com.eldevan.www.familymark.api.pay.request;

import java.util.List;

public class SdkMultiBindRecordReq {

    private String TOKEN;
    private String APP_ID;
    private String FROM_TYPE;
    private String SOURCEKEY;
    private String PAY_TEN_CODE;
    /**
     * CARDS stays null until setCARDS runs, which differs from an empty list, so code that loops
     * over getCARDS must handle both cases.
     */
    private List<CARDSBean> CARDS;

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

    public String getSOURCEKEY() {
        return SOURCEKEY;
    }

    public void setSOURCEKEY(String SOURCEKEY) {
        this.SOURCEKEY = SOURCEKEY;
    }

    public String getPAY_TEN_CODE() {
        return PAY_TEN_CODE;
    }

    public void setPAY_TEN_CODE(String PAY_TEN_CODE) {
        this.PAY_TEN_CODE = PAY_TEN_CODE;
    }

    public List<CARDSBean> getCARDS() {
        return CARDS;
    }

    public void setCARDS(List<CARDSBean> CARDS) {
        this.CARDS = CARDS;
    }

    /**
     * Each CARDSBean holds the same four card strings that SdkSingleBindRecordReq keeps flat at
     * its top level, so one card's values can be moved field by field between the two shapes.
     */
    public static class CARDSBean {

        private String CARDID;
        private String MASKEDPAN;
        private String BANKID;
        private String ISSUERNAME;

        public String getCARDID() {
            return CARDID;
        }

        public void setCARDID(String CARDID) {
            this.CARDID = CARDID;
        }

        public String getMASKEDPAN() {
            return MASKEDPAN;
        }

        public void setMASKEDPAN(String MASKEDPAN) {
            this.MASKEDPAN = MASKEDPAN;
        }

        public String getBANKID() {
            return BANKID;
        }

        public void setBANKID(String BANKID) {
            this.BANKID = BANKID;
        }

        public String getISSUERNAME() {
            return ISSUERNAME;
        }

        public void setISSUERNAME(String ISSUERNAME) {
            this.ISSUERNAME = ISSUERNAME;
        }
    }
}
