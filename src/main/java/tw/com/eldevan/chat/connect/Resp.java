/*
 * Base for the reply types here. It holds two kinds of data: rsp_code and rsp_msg, mapped from
 * JSON keys of the same names, and responseCode, responseJsonMessage and netWorkErrorMsg, which
 * isSuccess, isNoNetWork, isTimeout and getServerMsgOrNetWorkErrorMsg read. The constants list
 * HTTP statuses, negative codes for local failures, and server result codes.
 * getServerMsgOrNetWorkErrorMsg picks the text to show from these fields in a fixed order.
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

import tw.com.eldevan.chat.MitakeChatActivity;
import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.util.StringUtils;

public abstract class Resp {
    public static final int HTTP_OK = 200;
    /**
     * Negative values lie outside the HTTP status range, so they cannot clash with a real status.
     */
    public static final int HTTP_ERROR = -1;
    public static final int HTTP_UNKNOW_CERT = -2;
    public static final int HTTP_UNKNOW_HOST = -3;

    public static final int HTTP_400_EXCEPTION = 400;
    public static final int HTTP_401_EXCEPTION = 401;
    public static final int HTTP_402_EXCEPTION = 402;
    public static final int HTTP_403_EXCEPTION = 403;
    public static final int HTTP_404_EXCEPTION = 404;
    public static final int HTTP_409_EXCEPTION = 409;
    public static final int HTTP_500_EXCEPTION = 500;

    //0 代表 OK
    public static final int RSP_SUCESS_0 = 0;
    //100 代表 SSO user 登入成功.
    public static final int RSP_SSO_LOGIN_SUCCESS = 100;

    /**
     * Has the same value, 100, as RSP_SSO_LOGIN_SUCCESS and SOCKET_TIMEOUT_EXCEPTOIN.
     */
    public static final int RSP_LOGIN_SUCCESS = 100;
    // 企業帳號第一次登入.
    public static final int RSP_COMPANY_SSO_FIRST = 106;
    // 企業帳號再次登入
    public static final int RSP_COMPANY_SSO = 105;

    public static final int RSP_SSO = 104;
    //未綁定認證號碼不能登入
    public static final int RSP_NO_BIND_PHONE = 107;
    //帳號凍結
    public static final int RSP_FREEZE_ACCOUNT = 108;
    //認證資料異常
    public static final int RSP_INVALID_ACCOUNT = 109;
    //帳號註銷
    public static final int RSP_CLOSE_ACCOUNT = 110;


    public static final int RSP_LOGOUT = 602;
    public static final int RSP_LOGOUT_610 = 610;

    public static final int RSP_AUTH_EXPIRED = 601;
    /**
     * Shares 100 with the login codes above. isTimeout compares it against responseCode, not
     * rsp_code.
     */
    public static final int SOCKET_TIMEOUT_EXCEPTOIN = 100;
    public static final int JSON_PARSER_EXCEPTOIN = 101;
    public static final int SYSTEM_EXCEPTION = 999;

    public static final int RSP_LOGOUT_603 = 603;
    public static final int RSP_LOGOUT_604 = 604;
    public static final int RSP_LOGOUT_605 = 605;
    public static final int RSP_LOGOUT_606 = 606;

    public static final int RSP_LOGOUT_609 = 609;
    public static final int RSP_LOGOUT_611 = 611;
    public static final int RSP_LOGOUT_612 = 612;
    public static final int RSP_LOGOUT_614 = 614;

    private int responseCode;
    private String responseJsonMessage;
    private String netWorkErrorMsg;

    @SerializedName("rsp_code")
    private int rsp_code;
    @SerializedName("rsp_msg")
    private String rsp_msg;

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public String getRspMessage() {
        return rsp_msg;
    }

    public void setRspCode(int rsp_code) {
        this.rsp_code = rsp_code;
    }

    public int getRspCode() {
        return rsp_code;
    }

    public void setRspMessage(String rsp_msg) {
        this.rsp_msg = rsp_msg;
    }

    /**
     * Checks only the transport status, so a 200 reply can still carry a failing rsp_code.
     */
    public boolean isSuccess() {
        return responseCode == HTTP_OK;
    }

    /**
     * True only for HTTP_UNKNOW_HOST; HTTP_ERROR and HTTP_UNKNOW_CERT both return false.
     */
    public boolean isNoNetWork() {
        return responseCode == HTTP_UNKNOW_HOST;
    }

    public boolean isTimeout() {
        return responseCode == Resp.SOCKET_TIMEOUT_EXCEPTOIN;
    }

    public void setResponseJsonMessage(String responseJsonMessage) {
        this.responseJsonMessage = responseJsonMessage;
    }

    public String getResponseJsonMessage() {
        return responseJsonMessage;
    }

    public String getNetWorkErrorMsg() {
        return netWorkErrorMsg;
    }

    public void setNetWorkErrorMsg(String netWorkErrorMsg) {
        this.netWorkErrorMsg = netWorkErrorMsg;
    }

    /**
     * Tries sources in order: the string resource for responseCode 401, then a non-empty rsp_msg,
     * then a non-empty netWorkErrorMsg, and finally the empty string.
     */
    public String getServerMsgOrNetWorkErrorMsg() {
        // A 401 overrides any server text, but only while MitakeChatActivity.mContext is set. With
        // a null context the server message is tried instead.
        if (responseCode == 401 && MitakeChatActivity.mContext != null) {
            return MitakeChatActivity.mContext.getResources().getString(R.string.s_您的帳號於其他裝置登入);

        } else if (!StringUtils.isEmpty(getRspMessage())) {
            return getRspMessage();
        }

        // Example: responseCode 500, an empty rsp_msg and netWorkErrorMsg "timeout" skip both
        // branches above and return "timeout".
        if (!StringUtils.isEmpty(getNetWorkErrorMsg())) {
            return getNetWorkErrorMsg();
        }

        return "";
    }

    /**
     * A separate code set: SUCCESS equals HTTP_OK, and EXPIRED has no counterpart among the
     * constants above.
     */
    public static class ResCode {
        public static final int SUCCESS = 200;
        public static final int EXPIRED = 418;
    }

}
