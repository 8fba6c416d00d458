/*
 * Holds a payment-check reply. It carries the header strings plus an amount, bank id, barcode, and
 * three further amount fields. Every value is kept as an unchecked string, so no totals are
 * computed or verified here.
 */
package tw.com.eldevan.www.familymark.api.pay.response;

public class CheckPaymentResp {

    private String TOKEN;
    private String APP_ID;
    private String FROM_TYPE;
    private String STATUS_CODE;
    private String STATUS_DESC;
    /**
     * Amounts are Strings, so no arithmetic happens in this class. Callers should parse them, for
     * example with new BigDecimal("120"), and handle null or non-numeric text. Nothing here
     * guarantees that DEBITAMT plus BONUSAMT equals AMOUNT.
     */
    private String AMOUNT;
    private String BANK_ID;
    /**
     * Named BARCODE in upper case, giving the bean property BARCODE. BarcodeWebResp instead gives
     * barcode for its Barcode field.
     */
    private String BARCODE;
    private String DEBITAMT;
    private String BONUSAMT;
    private String AVAMT;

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

    public String getAMOUNT() {
        return AMOUNT;
    }

    public void setAMOUNT(String AMOUNT) {
        this.AMOUNT = AMOUNT;
    }

    public String getBANK_ID() {
        return BANK_ID;
    }

    public void setBANK_ID(String BANK_ID) {
        this.BANK_ID = BANK_ID;
    }

    public String getBARCODE() {
        return BARCODE;
    }

    public void setBARCODE(String BARCODE) {
        this.BARCODE = BARCODE;
    }

    public String getDEBITAMT() {
        return DEBITAMT;
    }

    public void setDEBITAMT(String DEBITAMT) {
        this.DEBITAMT = DEBITAMT;
    }

    public String getBONUSAMT() {
        return BONUSAMT;
    }

    public void setBONUSAMT(String BONUSAMT) {
        this.BONUSAMT = BONUSAMT;
    }

    public String getAVAMT() {
        return AVAMT;
    }

    public void setAVAMT(String AVAMT) {
        this.AVAMT = AVAMT;
    }
}
