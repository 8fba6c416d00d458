// Stand-in for the bank wallet SDK (SSMobileWalletKit, not served): callbacks of the card-binding screens.
package my.com.elnefen.SSMobileWalletKit;

import my.com.elnefen.SSMobileUtilEngine.exception.SSError;
import my.com.elnefen.SSMobileWalletKit.integration.SSMobileWalletKitPayloadType;

public interface SSMobileWalletBindCardListener extends SSMobileWalletKitListener {
    void SSMobileWalletKitDidSubmitBindCard(String payload);
    void SSMobileWalletKitDidSubmitOTP(String payload);
    void SSMobileWalletKitDidResendOTP(String payload);
    void SSMobileWalletKitDidDismissScreen(SSMobileWalletKitPayloadType payloadType, SSError error);
    void SSMobileWalletKitDidCancelBindCard();
}
