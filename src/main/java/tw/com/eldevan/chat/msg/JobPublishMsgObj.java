/*
 * Holds one TYPE_JOB_PUBLISH payload: a begin and end value and a list of JobPublishDetail
 * entries, which Gson writes as a JSON array under li.
 */
package tw.com.eldevan.chat.msg;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class JobPublishMsgObj extends MsgObj {

    @Override
    protected void initType() {
        type = TYPE_JOB_PUBLISH;
    }

    @SerializedName("b")
    private long beginTime;

    @SerializedName("e")
    private long endTime;

    /**
     * A null list is left out of the JSON, while an empty one is written as [].
     */
    @SerializedName("li")
    private ArrayList<JobPublishDetail> jobPublishDetailList;

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setJobPublishDetailList(ArrayList<JobPublishDetail> jobPublishDetailList) {
        this.jobPublishDetailList = jobPublishDetailList;
    }

}
