/*
 * Mutable holder of ten strings: BANK_ID, BANK_NAME, CARD_NO, CARD_ID, CARD_TYPE and CARD_COLOR
 * describe one card, next to the shared TOKEN, APP_ID, FROM_TYPE and SOURCEKEY. Each value has a
 * getter and setter that pass it through unchanged, with no checks, so unset values read back as
 * null.
 */
package tw.com.eldevan.www.familymark.api.pay.request;

public class EditCardReq {

    private String TOKEN;
    private String APP_ID;
    private String BANK_ID;
    private String BANK_NAME;
    /**
     * CARD_NO and CARD_ID are separate fields, and setting one never fills in the other, so code
     * that needs both must set both.
     */
    private String CARD_NO;
    private String CARD_ID;
    private String CARD_TYPE;
    private String CARD_COLOR;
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

    public String getBANK_NAME() {
        return BANK_NAME;
    }

    public void setBANK_NAME(String BANK_NAME) {
        this.BANK_NAME = BANK_NAME;
    }

    public String getCARD_NO() {
        return CARD_NO;
    }

    public void setCARD_NO(String CARD_NO) {
        this.CARD_NO = CARD_NO;
    }

    public String getCARD_ID() {
        return CARD_ID;
    }

    public void setCARD_ID(String CARD_ID) {
        this.CARD_ID = CARD_ID;
    }

    public String getCARD_TYPE() {
        return CARD_TYPE;
    }

    public void setCARD_TYPE(String CARD_TYPE) {
        this.CARD_TYPE = CARD_TYPE;
    }

    public String getCARD_COLOR() {
        return CARD_COLOR;
    }

    /**
     * Like every field here, CARD_COLOR is a String, so whatever form it arrives in is stored as
     * given and never parsed.
     */
    public void setCARD_COLOR(String CARD_COLOR) {
        this.CARD_COLOR = CARD_COLOR;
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
