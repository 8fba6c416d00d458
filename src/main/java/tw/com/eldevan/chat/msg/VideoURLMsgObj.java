/*
 * URLMsgObj with one extra string, videoUrl, under JSON key "v"; initType stamps 54, replacing its
 * parent's 51.
 */
package tw.com.eldevan.chat.msg;

import com.google.gson.annotations.SerializedName;

public class VideoURLMsgObj extends URLMsgObj {

    @SerializedName("v")
    private String videoUrl;

    public String getVideoUrl() {
        return videoUrl;
    }
    
    /**
     * Returns VideoURLMsgObj, so call it before any inherited setter in a chain, because those
     * return URLMsgObj.
     */
    public VideoURLMsgObj setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
        
        return this;
    }
    
    
    
    @Override protected void initType() {
        type = 54;
    }
}
