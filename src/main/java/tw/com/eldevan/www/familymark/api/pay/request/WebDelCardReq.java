/*
 * Holds eight strings: CARD_ID, CARD_NO, BANK_ID and BANK_NAME identify one card, next to the
 * shared TOKEN, APP_ID, FROM_TYPE and SOURCEKEY. These card fields are those of EditCardReq minus
 * CARD_TYPE and CARD_COLOR, so values taken from an EditCardReq can be copied name for name.
 */
package tw.com.eldevan.www.familymark.api.pay.request;

public class WebDelCardReq {

    private String TOKEN;
    private String APP_ID;
    private String FROM_TYPE;
    private String SOURCEKEY;
    private String CARD_ID;
    private String CARD_NO;
    private String BANK_ID;
    private String BANK_NAME;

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

    public String getCARD_ID() {
        return CARD_ID;
    }

    public void setCARD_ID(String CARD_ID) {
        this.CARD_ID = CARD_ID;
    }

    public String getCARD_NO() {
        return CARD_NO;
    }

    /**
     * Nothing ties CARD_NO to CARD_ID, so a mismatched pair is stored exactly as given.
     */
    public void setCARD_NO(String CARD_NO) {
        this.CARD_NO = CARD_NO;
    }

    public String getBANK_ID() {
        return BANK_ID;
    }

    public void setBANK_ID(String BANK_ID) {
        this.BANK_ID = BANK_ID;
    }

    public String getBANK_NAME() {
        return BANK_NAME;
    }

    public void setBANK_NAME(String BANK_NAME) {
        this.BANK_NAME = BANK_NAME;
    }
}
