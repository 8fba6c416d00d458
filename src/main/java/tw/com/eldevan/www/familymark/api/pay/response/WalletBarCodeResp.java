/*
 * Holds a wallet barcode reply: the header strings, a barcode and duration, and four amount-like
 * values. Every value is an unchecked string, and nothing relates the amounts to one another.
 */
package tw.com.eldevan.www.familymark.api.pay.response;

public class WalletBarCodeResp {

    private String TOKEN;
    private String APP_ID;
    private String FROM_TYPE;
    private String STATUS_CODE;
    private String STATUS_DESC;
    private String BARCODE;
    /**
     * Upper-case DURATION gives the bean property DURATION. BarcodeWebResp exposes duration
     * instead, so the two replies cannot share one key name for this value.
     */
    private String DURATION;
    /**
     * AMOUNT, BONUS, CAMOUNT and GAMOUNT are strings, so parse them before adding. For example,
     * "100" and "20" joined as text give "10020", but added as numbers they give 120.
     */
    private String AMOUNT;
    private String BONUS;
    private String CAMOUNT;
    private String GAMOUNT;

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

    public String getBARCODE() {
        return BARCODE;
    }

    public void setBARCODE(String BARCODE) {
        this.BARCODE = BARCODE;
    }

    public String getDURATION() {
        return DURATION;
    }

    public void setDURATION(String DURATION) {
        this.DURATION = DURATION;
    }

    public String getAMOUNT() {
        return AMOUNT;
    }

    public void setAMOUNT(String AMOUNT) {
        this.AMOUNT = AMOUNT;
    }

    public String getBONUS() {
        return BONUS;
    }

    public void setBONUS(String BONUS) {
        this.BONUS = BONUS;
    }

    public String getCAMOUNT() {
        return CAMOUNT;
    }

    public void setCAMOUNT(String CAMOUNT) {
        this.CAMOUNT = CAMOUNT;
    }

    public String getGAMOUNT() {
        return GAMOUNT;
    }

    public void setGAMOUNT(String GAMOUNT) {
        this.GAMOUNT = GAMOUNT;
    }
}
