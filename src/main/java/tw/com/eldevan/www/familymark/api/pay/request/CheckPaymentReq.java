/*
 * Mutable holder of six strings, TOKEN, APP_ID, BANK_ID, BARCODE, FROM_TYPE and SOURCEKEY, each
 * read and written through a plain getter and setter pair. Nothing is checked or defaulted, so any
 * value left unset reads back as null, and callers must set every value they need before passing
 * the object on.
 */
package tw.com.eldevan.www.familymark.api.pay.request;

public class CheckPaymentReq {

    private String TOKEN;
    private String APP_ID;
    private String BANK_ID;
    private String BARCODE;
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

    public String getBARCODE() {
        return BARCODE;
    }

    public void setBARCODE(String BARCODE) {
        this.BARCODE = BARCODE;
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
