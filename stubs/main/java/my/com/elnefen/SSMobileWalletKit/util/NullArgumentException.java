// Stand-in for the bank wallet SDK (SSMobileWalletKit, not served): a required argument was null.
package my.com.elnefen.SSMobileWalletKit.util;

public class NullArgumentException extends Exception {
    public NullArgumentException(String name) { super(name + " must not be null"); }
}
