/*
 * Combines the shared TOKEN, APP_ID, FROM_TYPE and SOURCEKEY strings with BANK_NO, PAY_PWD_TYPE
 * and PAY_PWD, and nests a further object, INFO, that holds merchantKey, corporateId and payload.
 * setINFO stores the given instance as is, so later changes made through that instance show
 * through getINFO.
 */
package tw.com.eldevan.www.familymark.api.pay.request;

public class SdkBindCardReq {

    private String TOKEN;
    private String APP_ID;
    private String BANK_NO;
    private String PAY_PWD_TYPE;
    private String PAY_PWD;
    private String FROM_TYPE;
    private String SOURCEKEY;
    /**
     * INFO starts out null and nothing here creates it, so getINFO returns null until setINFO is
     * called; callers must check for null before reading its fields.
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

    public String getPAY_PWD_TYPE() {
        return PAY_PWD_TYPE;
    }

    public void setPAY_PWD_TYPE(String PAY_PWD_TYPE) {
        this.PAY_PWD_TYPE = PAY_PWD_TYPE;
    }

    public String getPAY_PWD() {
        return PAY_PWD;
    }

    public void setPAY_PWD(String PAY_PWD) {
        this.PAY_PWD = PAY_PWD;
    }

    public INFOBean getINFO() {
        return INFO;
    }

    public void setINFO(INFOBean INFO) {
        this.INFO = INFO;
    }

    /**
     * Being static, an INFOBean can be built without an outer SdkBindCardReq. It is a different
     * type from SdkSyncDataReq.INFOBean despite having the same three fields, so instances cannot
     * be swapped between the two.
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
