/*
 * Turns the div elements of a login result page into fields, reading each div's text as a label
 * and value split on a full-width colon. Which field a value fills depends only on its div's
 * position in the list. Divs without a usable value still use up a position, so later fields stay
 * aligned.
 */
package tw.com.eldevan.www.familymark.login;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class LoginDataObject {
    String status;
    String mobile;
    String email;
    String oldAccount;
    String errMsg;
    String errCode;
    String barcode;
    String state;

    public LoginDataObject(Elements eleForm) {
        // Counts every element, including skipped ones, so element index N always maps to field N.
        int cnt = 0;
        for (Element _ele : eleForm) {
            // String.split drops trailing empty strings, so both "Mobile" and "Mobile：" give one
            // part and leave that field null. Example: divs "Status：True", "Mobile", "Email：x" set
            // status and email, and mobile stays null.
            if (_ele.text().split("：").length<2){
                cnt++;
                continue;
            }
                // Positions above 7 fall through the switch, so extra divs are ignored.
                switch (cnt) {
                    case 0:
                        // Only the text between the first and second colon is kept; anything after
                        // a second colon is dropped.
                        setStatus(_ele.text().split("：")[1].trim());
                        break;
                    case 1:
                        setMobile(_ele.text().split("：")[1].trim());
                        break;
                    case 2:
                        setEmail(_ele.text().split("：")[1].trim());
                        break;
                    case 3:
                        setBarcode(_ele.text().split("：")[1].trim());
                        break;
                    case 4:
                        setOldAccount(_ele.text().split("：")[1].trim());
                        break;
                    case 5:
                        setErrMsg(_ele.text().split("：")[1].trim());
                        break;
                    case 6:
                        setErrCode(_ele.text().split("：")[1].trim());
                        break;
                    case 7:
                        setState(_ele.text().split("：")[1].trim());
                        break;
                }
                cnt++;
        }
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    /**
     * Needs exactly "True", case-sensitive; a status that was never set gives false.
     */
    public boolean isStatusOK() {
        return "True".equals(status);
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getOldAccount() {
        return oldAccount;
    }

    public void setOldAccount(String oldAccount) {
        this.oldAccount = oldAccount;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
