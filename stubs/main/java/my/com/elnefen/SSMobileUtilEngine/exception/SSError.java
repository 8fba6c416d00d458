// Stand-in for the bank wallet SDK (SSMobileWalletKit, not served): an SDK error.
package my.com.elnefen.SSMobileUtilEngine.exception;

public class SSError {
    private final String code;
    private final int errorCode;
    private final String message;

    public SSError(String code, int errorCode, String message) { this.code = code; this.errorCode = errorCode; this.message = message; }
    public String getCode() { return code; }
    public int getErrorCode() { return errorCode; }
    public String getMessage() { return message; }
}
