/*
 * Holds two strings, MEMBER_CODE and Src, and unlike every other class here it carries no TOKEN,
 * APP_ID, FROM_TYPE or SOURCEKEY.
 */
package tw.com.eldevan.www.familymark.api.pay.request;

public class WebViewReq {

    private String MEMBER_CODE;
    private String Src;

    public String getSrc() {
        return Src;
    }

    public void setSrc(String Src) {
        this.Src = Src;
    }

    public String getMEMBER_CODE() {
        return MEMBER_CODE;
    }

    public void setMEMBER_CODE(String MEMBER_CODE) {
        this.MEMBER_CODE = MEMBER_CODE;
    }
}
