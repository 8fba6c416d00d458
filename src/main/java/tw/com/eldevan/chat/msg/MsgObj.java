/*
 * Base of the message classes, where the constants are the type codes. Each subclass sets its code
 * in initType, which the constructor calls, and Gson writes that code under "tp". A parsed or
 * built message therefore reports its kind through getType.
 */
package tw.com.eldevan.chat.msg;

import com.google.gson.annotations.SerializedName;

public abstract class MsgObj {
    public static final int TYPE_MESSAGE = 0;
    public static final int TYPE_PHOTO = 1;
    public static final int TYPE_STICKER = 2;
    public static final int TYPE_LOCATION = 3;
    public static final int TYPE_VIDEO = 4;
    public static final int TYPE_SOUND = 5;
    public static final int TYPE_REPLY = 6;
    public static final int TYPE_SYS = 7;
    public static final int TYPE_TAG_MEMBER = 8;


    public static final int TYPE_POINT = 9;
    public static final int TYPE_ANNOUCE_PUBLISH = 10;
    public static final int TYPE_ANNOUCE_RECEIVE = 11;

    public static final int TYPE_JOB_PUBLISH = 12;
    public static final int TYPE_JOB_RESPONSE = 13;

    public static final int TYPE_VOTE_PUBLISH = 14;
    public static final int TYPE_VOTE_RESPONSE = 15;
    public static final int TYPE_VOTE_RESULT = 16;

    public static final int TYPE_LOCATION_PUBLISH = 17;
    public static final int TYPE_LOCATION_RESPONSE = 18;

    public static final int TYPE_SOUND_URL = 19;

    public static final int TYPE_CALENDAR = 20;

    public static final int TYPE_CHAT_IN_OUT = 22;

    public static final int TYPE_CHAT_VOIP = 23;
    public static final int TYPE_CHAT_VOIP_MULTI_PARTY = 231;

    public static final int TYPE_ADVANCED_FEEDBACK = 24;
    public static final int TYPE_ADVANCED_FEEDBACK_REPLY = 25;

    public static final int TYPE_COMMON_DOC = 26;
    public static final int TYPE_COMMON_STATUS = 27;

    public static final int TYPE_ADMIN_ASSIGN = 28;

    public static final int TYPE_HASH_TAG = 29;


    public static final int TYPE_TIMELINE = 50;

    public static final int TYPE_URL = 51;
    public static final int TYPE_VIDER_SITE = 52;
    public static final int TYPE_IMAGE_URL = 53;
    public static final int TYPE_VIDEO_URL = 54;

    /**
     * Calls an overridable method from the constructor, so initType runs before subclass field
     * initializers. An override should assign only fields without initializers, or the later
     * initializer would overwrite the value; CommonStatusMsgObj relies on this for its -1 default.
     */
    public MsgObj() {
        initType();
    }

    protected abstract void initType();

    /**
     * Subclasses must not declare another field serialized as "tp", because Gson rejects two
     * fields with the same JSON name in one class hierarchy; ReplyMsgObj.Data can use "tp" only
     * because it is a separate class.
     */
    @SerializedName("tp")
    protected int type;

    public int getType() {
        return type;
    }
}
