/*
 * Request body holding fileName, type, timelineId and size under the keys fn, tp, ti and si.
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

public class PostGroupFileRequest extends Request {

    @SerializedName("fn")
    private String fileName;

    public String getFileName() { return fileName; }
    public void setFileName(String _fileName) { fileName = _fileName; }

    @SerializedName("tp")
    private int tp;

    public int getType() { return tp; }
    public void setType(int _tp) { tp = _tp; }

    @SerializedName("ti")
    private String timelineId;

    public String getTimelineId() { return timelineId; }
    public void setTimelineId(String _timelineId) { timelineId = _timelineId; }

    /**
     * tp and size are primitives, so both always have a value, 0 when never set. size has a setter
     * but no getter.
     */
    @SerializedName("si")
    private long size;

    public void setSize(long _size) { size = _size; }

}
