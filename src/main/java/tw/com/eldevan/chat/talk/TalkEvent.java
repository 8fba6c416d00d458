/*
 * Mutable holder for one chat message. It keeps who sent it, its Type, text and time, the friend's
 * name and avatar, and three status flags for the user's own messages. A second group of fields
 * holds the quoted message shown in a reply. Both avatars are taken from an ImageView's current
 * drawable instead of being passed in as Bitmaps.
 */
package tw.com.eldevan.chat.talk;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

public class TalkEvent {

    /**
     * The getter for this flag is getMe, not isMe, unlike the three status flags below.
     */
    private boolean me;
    private Type type;
    private String text;
    private String time;
    private String friendName;
    private Bitmap friendAvatar;
    /**
     * meRead, meFail and meLoad are set independently; nothing here keeps them mutually exclusive.
     */
    private boolean meRead;
    private boolean meFail;
    private boolean meLoad;

    public boolean getMe() {
        return me;
    }

    public void setMe(boolean me) {
        this.me = me;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public Bitmap getFriendAvatar() {
        return friendAvatar;
    }

    /**
     * The view must currently hold a BitmapDrawable. Any other drawable type fails the cast, and a
     * view with no drawable throws on getBitmap.
     */
    public void setFriendAvatar(ImageView imageView) {
        friendAvatar = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
    }

    public String getFriendName() {
        return friendName;
    }

    public void setFriendName(String friendName) {
        this.friendName = friendName;
    }


    public boolean isMeRead() {
        return meRead;
    }

    public void setMeRead(boolean meRead) {
        this.meRead = meRead;
    }

    public boolean isMeFail() {
        return meFail;
    }

    public void setMeFail(boolean meFail) {
        this.meFail = meFail;
    }

    public boolean isMeLoad() {
        return meLoad;
    }

    public void setMeLoad(boolean meLoad) {
        this.meLoad = meLoad;
    }


    //Reply
    private Bitmap replyAvatar;
    private String replyName;
    private String replyReceiveText;
    private String replyText;
    private String replyTime;

    public Bitmap getReplyAvatar() {
        return replyAvatar;
    }

    /**
     * This has the same precondition as setFriendAvatar: the view's drawable must be a
     * BitmapDrawable.
     */
    public void setReplyAvatar(ImageView imageView) {
        replyAvatar = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
    }

    public String getReplyName() {
        return replyName;
    }

    public void setReplyName(String replyName) {
        this.replyName = replyName;
    }

    public String getReplyReceiveText() {
        return replyReceiveText;
    }

    public void setReplyReceiveText(String replyReceiveText) {
        this.replyReceiveText = replyReceiveText;
    }

    public String getReplyText() {
        return replyText;
    }

    public void setReplyText(String replyText) {
        this.replyText = replyText;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    /**
     * Each constant carries a lowercase label in the public field name, which is separate from
     * Enum.name(). For example, TEXT.name is "text" while TEXT.name() returns "TEXT".
     */
    public enum Type {
        TEXT("text"), REPLY("reply"), TOP("top"), IMAGE("image"), VOICE("voice"), STICKER("sticker"), VIDEO("video"), FILE("file");

        public final String name;

        private Type(String name) {
            this.name = name;
        }
    }

}
