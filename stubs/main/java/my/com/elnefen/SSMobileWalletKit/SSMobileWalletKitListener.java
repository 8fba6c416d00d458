// Stand-in for the bank wallet SDK (SSMobileWalletKit, not served): result callbacks.
package my.com.elnefen.SSMobileWalletKit;

import my.com.elnefen.SSMobileUtilEngine.exception.SSError;
import my.com.elnefen.SSMobileWalletKit.integration.SSMobileWalletKitPayloadType;
import my.com.elnefen.SSMobileWalletKit.vo.SSResponseVO;

public interface SSMobileWalletKitListener {
    void onRequestCompletion(String payload);
    void onResponseCompletion(SSResponseVO responseVO);
    void onError(SSError error);
    void onErrorDialogDismissed(SSMobileWalletKitPayloadType payloadType, SSError error);
    void SSMobileWalletKitShouldSyncData();
}
