/*
 * Holds seven strings, the shared TOKEN, APP_ID, FROM_TYPE and SOURCEKEY plus BANK_ID, CARD_ID and
 * CARD_NO, each exposed through a getter and setter with no checks. Unlike SdkSingleBindRecordReq,
 * whose card fields are CARDID and BANKID without underscores, this class uses the underscored
 * names also found in EditCardReq and WebDelCardReq.
 */
package tw.com.eldevan.www.familymark.api.pay.request;

public class WebBarcodeReq {

    private String TOKEN;
    private String APP_ID;
    private String BANK_ID;
    private String CARD_ID;
    private String CARD_NO;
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

    public String getBANK_ID() {
        return BANK_ID;
    }

    public void setBANK_ID(String BANK_ID) {
        this.BANK_ID = BANK_ID;
    }

    public String getCARD_ID() {
        return CARD_ID;
    }

    public void setCARD_ID(String CARD_ID) {
        this.CARD_ID = CARD_ID;
    }

    public String getCARD_NO() {
        return CARD_NO;
    }

    public void setCARD_NO(String CARD_NO) {
        this.CARD_NO = CARD_NO;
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
