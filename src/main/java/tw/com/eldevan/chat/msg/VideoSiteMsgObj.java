/*
 * Message object holding the same four string keys as URLMsgObj (c, d, i, t) plus "v" for a video
 * string. It declares them itself instead of extending URLMsgObj, and initType stamps its own
 * type, 52. Every setter returns this for chaining.
 */
package tw.com.eldevan.chat.msg;

import com.google.gson.annotations.SerializedName;

public class VideoSiteMsgObj extends MsgObj {
    @SerializedName("c")
    private String content;
    @SerializedName("d")
    private String description;
    @SerializedName("i")
    private String image;
    @SerializedName("t")
    private String title;
    /**
     * VideoURLMsgObj also serializes its videoUrl under "v"; the two classes carry the same set of
     * keys and are told apart by the inherited type value, 52 here and 54 there.
     */
    @SerializedName("v")
    private String video;

    

    public String getContent() {
        return content;
    }

    public VideoSiteMsgObj setContent(String content) {
        this.content = content;

        return this;
    }

    public String getDescription() {
        return description;
    }

    public VideoSiteMsgObj setDescription(String description) {
        this.description = description;

        return this;
    }

    public String getImage() {
        return image;
    }

    public VideoSiteMsgObj setImage(String image) {
        this.image = image;

        return this;
    }

    public String getTitle() {
        return title;
    }

    public VideoSiteMsgObj setTitle(String title) {
        this.title = title;

        return this;
    }

    public String getVideo() {
        return video;
    }
    
    public VideoSiteMsgObj setVideo(String video) {
        this.video = video;
    
        return this;
    }
    

    
    @Override protected void initType() {
        type = 52;
    }
}
