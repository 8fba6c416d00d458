/*
 * Announcement publish message holding a list of AnnouncePublishDetail entries; the list field is
 * not annotated, so its Java name is its JSON key.
 */
package tw.com.eldevan.chat.msg;

import java.util.ArrayList;
import java.util.List;

public class AnnouncePublishMsgObj extends MsgObj {

    @Override
    protected void initType() {
        type = TYPE_ANNOUCE_PUBLISH;
    }

    /**
     * Starts as an empty list, so the getter returns null only if null was set or parsed.
     */
    private List<AnnouncePublishDetail> announcePublishDetailList = new ArrayList<AnnouncePublishDetail>();

    public List<AnnouncePublishDetail> getAnnouncePublishDetailList() {
        return announcePublishDetailList;
    }

    public AnnouncePublishMsgObj setAnnouncePublishDetailList(List<AnnouncePublishDetail> matchmakeDescriptionList) {
        this.announcePublishDetailList = matchmakeDescriptionList;
        return this;
    }

}
