// Stand-in for the bank wallet SDK (SSMobileWalletKit, not served): what a payload is for.
package my.com.elnefen.SSMobileWalletKit.integration;

public enum SSMobileWalletKitPayloadType { INIT, SYNC_DATA, BIND_CARD, ACTIVATE_CARD, REMOVE_CARD, BARCODE }
