/*
 * Holds a password-type check reply: the five header strings plus PAY_PWD_TYPE, all stored and
 * returned as-is.
 */
package tw.com.eldevan.www.familymark.api.pay.response;

public class CheckPwdTypeResp {

    private String TOKEN;
    private String APP_ID;
    private String FROM_TYPE;
    private String STATUS_CODE;
    private String STATUS_DESC;
    /**
     * Named PAY_PWD_TYPE, while CheckBindResp carries a comparable value as PWD_TYPE. Code that
     * moves a value between the two must map the names explicitly.
     */
    private String PAY_PWD_TYPE;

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

    public String getPAY_PWD_TYPE() {
        return PAY_PWD_TYPE;
    }

    public void setPAY_PWD_TYPE(String PAY_PWD_TYPE) {
        this.PAY_PWD_TYPE = PAY_PWD_TYPE;
    }
}
