/*
 * Maps a response whose "info" object carries fi, s3, s32, ct, si and a nested "md" object holding
 * two ints, w and h. The outer getters and setters forward straight to the Info instance, so
 * callers read the class as flat while the JSON stays nested. Every forwarding accessor depends on
 * info being non-null.
 */
package tw.com.eldevan.chat.connect;

import com.google.gson.annotations.SerializedName;

public class GetTimelineFileResponse extends Resp {

    @SerializedName("info")
    private Info info;

    public GetTimelineFileResponse() {
        // Created up front so the forwarding accessors work on an object that was never parsed or
        // whose JSON had no "info". Calling setInfo(null) would make every one of them throw
        // NullPointerException.
        info = new GetTimelineFileResponse.Info();
    }

    public Info getInfo() { return info; }
    public void setInfo(Info _info) { info = _info; }
    public String getFi() { return info.fi; }
    public void setFi(String _fi) { info.fi = _fi; }
    public String getS3() { return info.s3; }
    public void setS3(String _s3) { info.s3 = _s3; }
    public String getS32() { return info.s32; }
    public void setS32(String _s32) { info.s32 = _s32; }
    /**
     * ct and si are primitives, so they read 0 when the payload left them out.
     */
    public long getCt() { return info.ct; }
    public void setCt(long _ct) { info.ct = _ct; }
    public int getSi() { return info.si; }
    public void setSi(int _si) { info.si = _si; }
    /**
     * No Md is created here, so this returns null unless the payload had "md" or setMd supplied
     * one.
     */
    public Info.Md getMd() { return info.md; }
    public void setMd(Info.Md _md) { info.md = _md; }

    public class Info {

        @SerializedName("fi")
        private String fi;
        @SerializedName("s3")
        private String s3;
        @SerializedName("s32")
        private String s32;
        @SerializedName("ct")
        private long ct;
        @SerializedName("si")
        private int si;
        @SerializedName("md")
        private Md md;

        public class Md {
            @SerializedName("w")
            private int w;
            @SerializedName("h")
            private int h;

            public int getW() { return w; }
            public void setW(int w) { this.w = w; }

            public int getH() { return h; }
            public void setH(int h) { this.h = h; }
        }
    }

}
