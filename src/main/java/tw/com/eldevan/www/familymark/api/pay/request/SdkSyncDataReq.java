/*
 * Holds the shared TOKEN, APP_ID, FROM_TYPE and SOURCEKEY strings, a BANK_NO string and a nested
 * INFO object with merchantKey, corporateId and payload. It has the shape of SdkBindCardReq
 * without PAY_PWD_TYPE and PAY_PWD, but the two classes are unrelated types, so a field added to
 * one does not appear in the other.
 */
package tw.com.eldevan.www.familymark.api.pay.request;

public class SdkSyncDataReq {

    private String TOKEN;
    private String APP_ID;
    private String BANK_NO;
    private String FROM_TYPE;
    private String SOURCEKEY;
    /**
     * INFO is null until setINFO is called, and the instance passed in is kept, not copied.
     */
    private INFOBean INFO;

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

    public String getBANK_NO() {
        return BANK_NO;
    }

    public void setBANK_NO(String BANK_NO) {
        this.BANK_NO = BANK_NO;
    }

    public INFOBean getINFO() {
        return INFO;
    }

    public void setINFO(INFOBean INFO) {
        this.INFO = INFO;
    }

    /**
     * This INFOBean is declared separately from SdkBindCardReq.INFOBean, so an instance of one
     * cannot be assigned to the other's INFO field even though their fields match.
     */
    public static class INFOBean {

        private String merchantKey;
        private String corporateId;
        private String payload;

        public String getMerchantKey() {
            return merchantKey;
        }

        public void setMerchantKey(String merchantKey) {
            this.merchantKey = merchantKey;
        }

        public String getCorporateId() {
            return corporateId;
        }

        public void setCorporateId(String corporateId) {
            this.corporateId = corporateId;
        }

        public String getPayload() {
            return payload;
        }

        public void setPayload(String payload) {
            this.payload = payload;
        }
    }
}
