// Stand-in for the bank wallet SDK (SSMobileWalletKit, not served): a button of its screens.
package my.com.elnefen.SSMobileWalletKit.vo;

import android.graphics.drawable.Drawable;

public class SSButton {
    private String buttonText;
    private Drawable buttonImageView;
    public String getButtonText() { return buttonText; }
    public void setButtonText(String v) { buttonText = v; }
    public Drawable getButtonImageView() { return buttonImageView; }
    public void setButtonImageView(Drawable v) { buttonImageView = v; }
}
