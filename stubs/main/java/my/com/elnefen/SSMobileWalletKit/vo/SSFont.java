// Stand-in for the bank wallet SDK (SSMobileWalletKit, not served): a font of its screens.
package my.com.elnefen.SSMobileWalletKit.vo;

public class SSFont {
    private int color;
    private float size;
    public int getColor() { return color; }
    public void setColor(int v) { color = v; }
    public float getSize() { return size; }
    public void setSize(float v) { size = v; }
}
