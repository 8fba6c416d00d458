// Stand-in for the bank wallet SDK (SSMobileWalletKit, not served): SDK settings.
package my.com.elnefen.SSMobileWalletKit.vo;

import android.content.Context;

public class SSConfigVO {
    private Context applicationContext;
    private boolean enableLogging;
    private String applicationLocale;
    public void setApplicationContext(Context v) { applicationContext = v; }
    public Context getApplicationContext() { return applicationContext; }
    public void setEnableLogging(boolean v) { enableLogging = v; }
    public void setApplicationLocale(String v) { applicationLocale = v; }
    public String getApplicationLocale() { return applicationLocale; }
}
