/*
 * Holds seven strings, the shared four plus BANK_NO, PAY_PWD_TYPE and PAY_PWD; these are exactly
 * the top-level fields of SdkBindCardReq without the nested INFO object. Nothing is validated, so
 * an empty or null PAY_PWD is stored and read back unchanged.
 */
package tw.com.eldevan.www.familymark.api.pay.request;

public class WebBindCardReq {

    private String TOKEN;
    private String APP_ID;
    /**
     * BANK_NO is a different field from the BANK_ID used by the card classes in this package, so
     * any value needed in both must be copied by hand.
     */
    private String BANK_NO;
    private String PAY_PWD_TYPE;
    private String PAY_PWD;
    private String FROM_TYPE;
    private String SOURCEKEY;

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
}
