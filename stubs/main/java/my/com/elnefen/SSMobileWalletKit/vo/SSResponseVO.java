// Stand-in for the bank wallet SDK (SSMobileWalletKit, not served): base of the SDK's results.
package my.com.elnefen.SSMobileWalletKit.vo;

public class SSResponseVO { }
