/*
 * Mutable holder of six strings that adds PWD_TYPE and PWD to the TOKEN, APP_ID, FROM_TYPE and
 * SOURCEKEY values found in other classes of this package. Setters store whatever they are given,
 * empty or null included, with no validation.
 */
package tw.com.eldevan.www.familymark.api.pay.request;

public class CheckPwdReq {

    private String TOKEN;
    private String APP_ID;
    private String PWD_TYPE;
    private String PWD;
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
     * PWD is kept as a plain String with no masking or clearing, so it stays readable through
     * getPWD for as long as the object is reachable.
     */
    public void setPWD(String PWD) {
        this.PWD = PWD;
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
}
