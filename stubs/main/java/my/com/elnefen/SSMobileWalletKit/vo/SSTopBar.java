// Stand-in for the bank wallet SDK (SSMobileWalletKit, not served): the top bar of its screens.
package my.com.elnefen.SSMobileWalletKit.vo;

import android.graphics.drawable.Drawable;

public class SSTopBar {
    private int color;
    private Drawable backButtonImageView;
    private SSTopBarTitle title;
    public int getColor() { return color; }
    public void setColor(int v) { color = v; }
    public Drawable getBackButtonImageView() { return backButtonImageView; }
    public void setBackButtonImageView(Drawable v) { backButtonImageView = v; }
    public SSTopBarTitle getTitle() { return title; }
    public void setTitle(SSTopBarTitle v) { title = v; }
}
