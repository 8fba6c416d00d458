// Stand-in for the bank wallet SDK (SSMobileWalletKit, not served): the title of its screens.
package my.com.elnefen.SSMobileWalletKit.vo;

public class SSTopBarTitle {
    private String text;
    private SSFont font;
    public String getText() { return text; }
    public void setText(String v) { text = v; }
    public SSFont getFont() { return font; }
    public void setFont(SSFont v) { font = v; }
}
