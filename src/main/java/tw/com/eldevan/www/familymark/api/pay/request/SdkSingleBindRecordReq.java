/*
 * Holds one card's CARDID, MASKEDPAN, BANKID and ISSUERNAME directly beside the shared TOKEN,
 * APP_ID, FROM_TYPE and SOURCEKEY strings; it is the single, flat counterpart of the card list in
 * SdkMultiBindRecordReq. All eight values are plain Strings that pass through their accessors
 * unchanged.
 */
package tw.com.eldevan.www.familymark.api.pay.request;

public class SdkSingleBindRecordReq {

    private String TOKEN;
    private String APP_ID;
    private String FROM_TYPE;
    private String SOURCEKEY;
    private String CARDID;
    private String MASKEDPAN;
    private String BANKID;
    private String ISSUERNAME;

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

    public String getCARDID() {
        return CARDID;
    }

    /**
     * Only the reference is stored, and because String is immutable, reassigning the caller's
     * variable afterwards leaves the stored CARDID unchanged.
     */
    public void setCARDID(String CARDID) {
        this.CARDID = CARDID;
    }

    public String getMASKEDPAN() {
        return MASKEDPAN;
    }

    public void setMASKEDPAN(String MASKEDPAN) {
        this.MASKEDPAN = MASKEDPAN;
    }

    public String getBANKID() {
        return BANKID;
    }

    public void setBANKID(String BANKID) {
        this.BANKID = BANKID;
    }

    public String getISSUERNAME() {
        return ISSUERNAME;
    }

    public void setISSUERNAME(String ISSUERNAME) {
        this.ISSUERNAME = ISSUERNAME;
    }
}
