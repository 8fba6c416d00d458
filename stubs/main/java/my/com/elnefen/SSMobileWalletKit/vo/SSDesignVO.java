// Stand-in for the bank wallet SDK (SSMobileWalletKit, not served): the look of its screens.
package my.com.elnefen.SSMobileWalletKit.vo;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import java.util.List;

public class SSDesignVO {
    private SSTopBar topBarDesign;
    private List<SSButton> buttonDesigns;
    private List<Drawable> instructionViews;
    private Activity parentActivity;
    public SSTopBar getTopBarDesign() { return topBarDesign; }
    public void setTopBarDesign(SSTopBar v) { topBarDesign = v; }
    public List<SSButton> getButtonDesigns() { return buttonDesigns; }
    public void setButtonDesigns(List<SSButton> v) { buttonDesigns = v; }
    public List<Drawable> getInstructionViews() { return instructionViews; }
    public void setInstructionViews(List<Drawable> v) { instructionViews = v; }
    public Activity getParentActivity() { return parentActivity; }
    public void setParentActivity(Activity v) { parentActivity = v; }
}
