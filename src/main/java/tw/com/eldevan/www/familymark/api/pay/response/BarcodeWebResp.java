/*
 * Carries the reply to a barcode request: the usual token, app, source and status strings, plus
 * bank, card, barcode, extra-barcode and duration values. All are unchecked strings that default
 * to null.
 */
package tw.com.eldevan.www.familymark.api.pay.response;

public class BarcodeWebResp {

    private String TOKEN;
    private String APP_ID;
    private String FROM_TYPE;
    private String STATUS_CODE;
    private String STATUS_DESC;
    private String BANK_ID;
    private String CARD_NO;
    /**
     * These three fields are mixed case, unlike the rest. Under java.beans.Introspector rules,
     * getBarcode, getExBarcode and getDuration give the property names barcode, exBarcode and
     * duration, while the fields stay Barcode, ExBarcode and Duration. A mapper that reads fields
     * and one that reads properties will therefore expect different keys.
     */
    private String Barcode;
    private String ExBarcode;
    /**
     * Duration is plain text. Any unit or numeric meaning has to be worked out by the caller.
     */
    private String Duration;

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

    public String getBANK_ID() {
        return BANK_ID;
    }

    public void setBANK_ID(String BANK_ID) {
        this.BANK_ID = BANK_ID;
    }

    public String getCARD_NO() {
        return CARD_NO;
    }

    public void setCARD_NO(String CARD_NO) {
        this.CARD_NO = CARD_NO;
    }

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String Barcode) {
        this.Barcode = Barcode;
    }

    public String getExBarcode() {
        return ExBarcode;
    }

    public void setExBarcode(String ExBarcode) {
        this.ExBarcode = ExBarcode;
    }

    public String getDuration() {
        return Duration;
    }

    public void setDuration(String Duration) {
        this.Duration = Duration;
    }
}
