/*
 * An exception that carries an integer error code beside its message. Both constructors that take
 * no code set it to -1, which getErrorCode then returns.
 */
package com.miterio.cgimagerecognitioncore.exception;

public class CGException extends Exception {
    private int errorCode;

    public CGException() {
        super();
        errorCode = -1;
    }

    public CGException(int code, String message) {
        super(message);
        errorCode = code;
    }

    public CGException(Throwable cause) {
        super(cause);
        errorCode = -1;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
