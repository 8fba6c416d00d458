package tw.com.eldevan.www.familybeaconsdk.ScanBeacon;

import android.content.Context;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

/**
 * Keeps SDK settings in the private preference file "FamilyBeaconSDK". Each instance reads that
 * file on every access, so all instances share the same values.
 */
public class FamilyBeaconSDK
{
    Context context;
    final String preName = "FamilyBeaconSDK";


    private static FamilyBeaconSDK familyBeaconSDK = null;

    public FamilyBeaconSDK(Context context)
    {
        this.context = context;
    }





    /**
     * Both values are written synchronously, so they can be read right after this returns.
     */
    public void init(String APIKey, String APIPassword)
    {
        this.setAPIKey(APIKey).setAPIPassword(APIPassword);
    }

    //region APIKey
    FamilyBeaconSDK setAPIKey(String APIKey)
    {
        setSharePre("APIKey", APIKey);
        return this;
    }

    public String getAPIKey()
    {
        return getSharePre("APIKey");
    }
    //endregion

    //region APIPassword
    FamilyBeaconSDK setAPIPassword(String APIPassword)
    {
        setSharePre("APIPassword", APIPassword);
        return this;
    }

    public String getAPIPassword()
    {
        return getSharePre("APIPassword");
    }
    //endregion

    //region MBRCode
    public FamilyBeaconSDK setMBRCode(String mbrCode)
    {
        setSharePre("MBRCode", mbrCode);
        return this;
    }

    public String getMBRCode()
    {
        return getSharePre("MBRCode");
    }
    //endregion

    //region MemberLevel
    public FamilyBeaconSDK setMemberLevel(String memberLevel)
    {
        setSharePre("MemberLevel", memberLevel);
        return this;
    }

    public String getMemberLevel()
    {
        return getSharePre("MemberLevel");
    }
    //endregion

    //region IsDebug
    public FamilyBeaconSDK setIsDebug(boolean IsDebug)
    {
        context.getSharedPreferences(preName, Context.MODE_PRIVATE).edit()
                .putBoolean("IsDebug", IsDebug)
                .apply();
        return this;
    }

    /**
     * Defaults to false when it has never been set.
     */
    public boolean getIsDebug()
    {
        return context.getSharedPreferences(preName, Context.MODE_PRIVATE)
                .getBoolean("IsDebug", false);
    }
    //endregion

    //region FamilyBeacon MAC Address
    public String getMacAddress() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                if (!intf.getName().equalsIgnoreCase("wlan0")) continue;

                byte[] mac = intf.getHardwareAddress();
                if (mac==null){
                    return "";
                }

                StringBuilder buf = new StringBuilder();
                for (byte aMac : mac) {
                    // %02X on a byte prints its unsigned value, so -1 becomes "FF" and every byte
                    // takes two digits.
                    buf.append(String.format("%02X:", aMac));
                }
                // Removes the colon left after the last pair.
                if (buf.length()>0) buf.deleteCharAt(buf.length()-1);
                return buf.toString();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return "02:00:00:00:00:00";
    }

    public FamilyBeaconSDK storeMacAddress(String macAddress){
        setSharePre("FMMacAddress", macAddress);
        return this;
    }

    public String getStoredMacAddress()
    {
        return getSharePre("FMMacAddress");
    }
    //endregion

    void setSharePre(String key, String value)
    {
        // commit() writes synchronously, unlike the apply() used for IsDebug.
        context.getSharedPreferences(preName, Context.MODE_PRIVATE).edit()
                .putString(key, value)
                .commit();
    }

    String getSharePre(String key)
    {
        // A missing key reads as "", never null.
        return context.getSharedPreferences(preName, Context.MODE_PRIVATE)
                .getString(key, "");
    }
}
