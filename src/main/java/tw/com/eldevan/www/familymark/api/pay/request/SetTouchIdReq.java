/*
 * Holds the shared TOKEN, APP_ID, FROM_TYPE and SOURCEKEY strings plus PAY_PWD_TYPE, which is
 * named differently from the PWD_TYPE of CheckPwdReq and SetPwdAndTouchReq, so code that copies
 * between them must map the name by hand. It has no field for a PWD value.
 */
package tw.com.eldevan.www.familymark.api.pay.request;

public class SetTouchIdReq {

    private String TOKEN;
    private String APP_ID;
    private String PAY_PWD_TYPE;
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

    public String getPAY_PWD_TYPE() {
        return PAY_PWD_TYPE;
    }

    public void setPAY_PWD_TYPE(String PAY_PWD_TYPE) {
        this.PAY_PWD_TYPE = PAY_PWD_TYPE;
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
