/*
 * Status message with two int values, "ar" and "wm", where "ar" starts at -1 rather than 0.
 */
package tw.com.eldevan.chat.msg;

import com.google.gson.annotations.SerializedName;

public class CommonStatusMsgObj extends MsgObj {

    @Override
    protected void initType() {
        // Set during the MsgObj constructor. The field below has no initializer, so the -1 is not
        // overwritten afterwards, and a parsed message without "ar" also reads -1.
        advancedReport = -1;
        type = TYPE_COMMON_STATUS;
    }

    @SerializedName("ar")
    private int advancedReport;

    public int getAdvancedReport() {
        return advancedReport;
    }

    public void setAdvancedReport(int advancedReport) {
        this.advancedReport = advancedReport;
    }

    @SerializedName("wm")
    private int watermark;

    public int getWatermark() {
        return watermark;
    }

    public void setWatermark(int watermark) {
        this.watermark = watermark;
    }
}
