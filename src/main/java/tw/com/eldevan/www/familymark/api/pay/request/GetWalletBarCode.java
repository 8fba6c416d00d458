/*
 * Holds TOKEN, APP_ID, FROM_TYPE and SOURCEKEY with plain accessors. Its fields match CommonReq
 * one for one, yet the two classes share no supertype, so neither can stand in for the other.
 */
package tw.com.eldevan.www.familymark.api.pay.request;

public class GetWalletBarCode {

    private String TOKEN;
    private String APP_ID;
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
}
