/*
 * Holds a bind-check reply: token, app id, source type, a password type, and the status code and
 * text, all as plain strings that are null until set.
 */
package tw.com.eldevan.www.familymark.api.pay.response;

public class CheckBindResp {

    private String TOKEN;
    private String APP_ID;
    private String FROM_TYPE;
    /**
     * No set of allowed codes is enforced for this value. Callers have to compare it against the
     * values they expect and handle null.
     */
    private String PWD_TYPE;
    private String STATUS_CODE;
    private String STATUS_DESC;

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

    public String getPWD_TYPE() {
        return PWD_TYPE;
    }

    public void setPWD_TYPE(String PWD_TYPE) {
        this.PWD_TYPE = PWD_TYPE;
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
}
