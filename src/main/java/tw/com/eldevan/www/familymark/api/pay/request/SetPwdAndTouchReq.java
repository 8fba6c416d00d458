/*
 * Holds six strings, TOKEN, APP_ID, FROM_TYPE, SOURCEKEY, PWD_TYPE and PWD, the same field names
 * as CheckPwdReq declared in a different order; the order has no effect on the accessors. Values
 * are stored as given, with no checks.
 */
package tw.com.eldevan.www.familymark.api.pay.request;

public class SetPwdAndTouchReq {

    private String TOKEN;
    private String APP_ID;
    private String FROM_TYPE;
    private String SOURCEKEY;
    private String PWD_TYPE;
    private String PWD;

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

    public String getPWD_TYPE() {
        return PWD_TYPE;
    }

    public void setPWD_TYPE(String PWD_TYPE) {
        this.PWD_TYPE = PWD_TYPE;
    }

    public String getPWD() {
        return PWD;
    }

    /**
     * The parameter has the same name as the field, so this.PWD is needed to reach the field; a
     * bare PWD = PWD would leave the field null.
     */
    public void setPWD(String PWD) {
        this.PWD = PWD;
    }
}
