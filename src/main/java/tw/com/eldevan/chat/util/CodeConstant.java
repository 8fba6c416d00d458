/*
 * Holds app-wide constants: int, byte and String codes for activity states, timeline post kinds,
 * tabs, call states and notices, plus broadcast action and permission names, MIME strings and key
 * names for chat room and call data. It also has one helper that reads the device model. The only
 * state is two non-final statics, SERVICE_EMAIL and THREE_DAY_TIME, which any code can reassign.
 * Several groups reuse a name stem with a different type or numbering, such as the String timeline
 * codes beside the int TIMELINE_TYPE_* values, or 0-based and 1-based notice codes. So a value
 * only means something within the group it was taken from.
 */
package tw.com.eldevan.chat.util;

import android.os.Build;

public class CodeConstant {

    // activity or fragment constant
    public static final int ACTIVITY_STATUS_ONRESUME    = 0;
    public static final int ACTIVITY_STATUS_ONSTOP      = 1;
    public static final int ACTIVITY_STATUS_ONDESTROY   = 2;

	
	// time line post type
	public static final String TIMELINE_EVENT_STATUS_READED = "0";
	/**
	 * Post codes are two-character strings, numeric "01" to "07" or lettered "A1" and "A2", so the
	 * leading zero is part of the value and "1" would not match "01".
	 */
	public static final String TIMELINE_TYPE_ANNOUNCE = "01";
	public static final String TIMELINE_TYPE_REPORT = "02";
	public static final String TIMELINE_TYPE_WORK = "03";
	public static final String TIMELINE_TYPE_VOTE = "04";
	public static final String TIMELINE_TYPE_CHECKIN = "05";
	public static final String TIMELINE_TYPE_UNREAD = "06";
	public static final String TIMELINE_TYPE_ME = "07";
	public static final String TIMELINE_TYPE_EMP = "A2";
	public static final String TIMELINE_TYPE_COMPANY = "A1";
	public static final String TIMELINE_TYPE_ALL = "";
	/**
	 * The first five PEN_TYPE ints run 0 to 4 in the same order as the String codes "01" to "05"
	 * above, one lower and of a different type, so they cannot be compared with them directly.
	 */
	public static final int PEN_TYPE_ANNOUNCE = 0;
	public static final int PEN_TYPE_FEEDBACK = 1;
	public static final int PEN_TYPE_WORK = 2;
	public static final int PEN_TYPE_VOTE = 3;
	public static final int PEN_TYPE_CHECKIN = 4;
	public static final int PEN_TYPE_COMMON = 5;
	
	// time line vote type
	public static final int VOTE_LV_NORMAL = 0;
	public static final int VOTE_LV_PUBLIC = 1;
	public static final int VOTE_LV_ANONYMOUS = 2;
	
    // 裝置類型
    public static final String DEVICE_TYPE_PAD = "0";
    public static final String DEVICE_TYPE_PHONE = "1";
    
    // 作業系統: 0:iOS,1:Android
    public static final String OS_TYPE_IOS = "0";
    public static final String OS_TYPE_ANDROID = "1";
	
	// 開關
	public static final int SWITCH_ON = 0;
	public static final int SWITCH_OFF = 1;
	
	public static final int WATER_MARK_ENABLE = 1;
	public static final int WATER_MARK_DISABLE = 0;
	
	public static final int MAX_TAB_COUNT = 5;
	
    // version update response code
    // 0:不需要強制升級, 1:需要強制升級, 2:不要升級
    public static final String DONT_NEED_FORCE_TO_UPGRADE = "0";
    public static final String NEED_FORCE_TO_UPGRADE = "1";
    public static final String DONT_NEED_UPGRADE = "2";
	
    /**
     * Unlike most fields here this is not final, so it can be reassigned at runtime, and every
     * reader then sees the new value.
     */
    public static String SERVICE_EMAIL = "service@mail.example";
    
    /**
     * These two are permission names, while the action strings below all start with
     * tw.com.eldevan.chat.eim. Sender and receiver must use the same constant, since any change in
     * case or suffix makes a different action.
     */
    public static final String PERMISSION_BROADCAST = "permission.com.family.eim.broadcast";
    public static final String PERMISSION_BROADCAST_LOGOUT = "permission.com.broadcast.eim.logout";
    // auth has error 
    public static final String AUTH_BROADCAST = "tw.com.eldevan.chat.eim.AUTH";
    // logout
    public static final String LOGOUT_BROADCAST = "tw.com.eldevan.chat.eim.ACTION_LOGOUT";
    // polling receiver
    public static final String POLLING_BROADCAST = "tw.com.eldevan.chat.eim.POLLING";
    
    // tim line receiver
    public static final String TIMELINE_VOTE = "tw.com.eldevan.chat.eim.vote";
    
    // meeting receiver
    public static final String MEETING_BROADCAST = "tw.com.eldevan.chat.eim.MEETING";
    
    // update unread count
    public static final String MAIN_UPDATE_UNREAD_CNT = "tw.com.eldevan.chat.eim.update.unread";
    
    // tab type
    public static final String TAB_TYPE_UNREAD = "_unread";
    /**
     * The underscore-led String tab tags are unrelated to the int tab numbers 0 to 14 below.
     * TAB_TYPE_ME_TAB ("_me") and TAB_TYPE_ME (12) share a name stem only.
     */
    public static final String TAB_TYPE_ME_TAB = "_me";
    public static final String TAB_TYPE_VOTE = "_vote";
    public static final int TAB_TYPE_GROUP_TIMELINE = 0;
    public static final int TAB_TYPE_EMP_TIMELINE = 1;
    public static final int TAB_TYPE_ALL_TIMELINE = 2;
    public static final int TAB_TYPE_CHAT = 3;
    public static final int TAB_TYPE_CALENDAR = 4;
    public static final int TAB_TYPE_ALBUM = 5;
    public static final int TAB_TYPE_USER = 6;
    public static final int TAB_TYPE_GROUP_SETTING = 7;
    public static final int TAB_TYPE_PHONE_KEYBOAD = 8;
    public static final int TAB_TYPE_CONTACT = 9;
    public static final int TAB_TYPE_FILE_SHARING = 10;
    public static final int TAB_TYPE_WEBVIEW = 11;
    public static final int TAB_TYPE_ME = 12;
    public static final int TAB_TYPE_NOTICE = 13;
    public static final int TAB_TYPE_HOME = 14;
    
    /**
     * 99 sits well above 0 to 14, so new tab types can take 15 and up without colliding with it.
     */
    public static final int TAB_TYPE_MORE = 99;
    
    /**
     * Call states are byte codes 0 to 9; a byte widens to int in == or switch, so comparing with
     * an int literal still works.
     */
    public static final byte VOIP_STATUS_UNAVALIABLE    = 0;
    public static final byte VOIP_STATUS_AVALIABLE      = 1;
    public static final byte VOIP_STATUS_REQUESTED      = 2;
    public static final byte VOIP_STATUS_BUSY           = 3;
    public static final byte VOIP_STATUS_DONE           = 4;
    public static final byte VOIP_STATUS_CANCEL         = 5;
    public static final byte VOIP_STATUS_TIMEOUT        = 6;
    public static final byte VOIP_STATUS_JOIN           = 7;
    public static final byte VOIP_STATUS_REJECT         = 8;
    public static final byte VOIP_STATUS_FAIL           = 9;
    
    /**
     * -1 lies outside 0 to 9, so it can never be mistaken for one of the call states above.
     */
    public static final byte VOIP_STATUS_IS_GETED           = -1;
    
    // 3 days in milliseconds
    public static long THREE_DAY_TIME = 259200000;
    
    public static final int VOIP_INCOMING_LIMIT_TIME = 90;
    public static final int VOIP_CALLEE_INCOMING_LIMIT_TIME = 88;
    public static final int VOIP_EXPIRY_TIME = 90000;

    /**
     * These start at 0 while the NOTICE_TYPE_* codes start at 1 (with INVITE at 30), so 1 means
     * reply in this set and post in the other; a value cannot be reused across the two.
     */
    public static final int TAG_ME_NOTICE_TYPE_POST = 0;
    public static final int TAG_ME_NOTICE_TYPE_REPLY = 1;
    public static final int TAG_MENOTICE_TYPE_CHATROOM = 2;

    public static final int NOTICE_TYPE_POST = 1;
    public static final int NOTICE_TYPE_REPLY = 2;
    public static final int NOTICE_TYPE_TAG = 3;
    public static final int NOTICE_TYPE_VOTE_FINISH = 4;
    public static final int NOTICE_TYPE_INVITE = 30;
    
    /**
     * 0 is assigned to neither, so a default-initialised byte field matches neither read nor
     * unread.
     */
    public static final byte CHATROOM_MESSAGE_READ = 1;
    public static final byte CHATROOM_MESSAGE_UNREAD = 2;
    
    /**
     * CONTENT_TYPE_IMAGE and CONTENT_TYPE_VIDEO hold only a top-level type, while
     * CONTENT_TYPE_TEXT holds a full type/subtype.
     */
    public static final String CONTENT_TYPE_IMAGE = "image";
    public static final String CONTENT_TYPE_VIDEO = "video";
    public static final String CONTENT_TYPE_TEXT = "text/html";
    
    public static final String MIME_TYPE_IMAGE = "image/jpeg";

    public static final String MIME_TYPE_PDF = "application/pdf";
    public static final String MIME_TYPE_AUDIO = "audio/m4a";
    public static final String MIME_TYPE_VIDEO = "video/mp4";
    /**
     * Unlike the full MIME strings above, this value has no slash.
     */
    public static final String MIME_TYPE_FILE = "file";

    /**
     * OG_VIDEO has the same text as CONTENT_TYPE_VIDEO, so the string alone cannot tell which set
     * a value came from.
     */
    public final static String OG_ARTICLE = "article";
    public final static String OG_VIDEO = "video";
    
    /**
     * These are key names, and their text must stay distinct, because two constants with equal
     * text would address the same entry in any map or extras they share.
     */
    public static final String CHATROOM_ACCT = "ac";
    public static final String CHATROOM_GROUP_ID = "gi";
    public static final String CHATROOM_GROUP_USER_ID = "gu";
    public static final String CHATROOM_CHAT_ID = "ci";
    public static final String CHATROOM_NAME = "cn";
    public static final String CHATROOM_CALLER = "er";
    public static final String CHATROOM_SHOW_KEYPAD = "show_keypad";
    public static final String CHATROOM_CALLEE_EXTENSION = "callee_ex";
    /**
     * Callee and caller keys for codec, SRTP and transport differ only by the "e_" or "r_" prefix,
     * so swapping the prefix swaps the side.
     */
    public static final String CHATROOM_CALLEE_CODEC = "e_codec";
    public static final String CHATROOM_CALLER_CODEC = "r_codec";
    public static final String CHATROOM_CALLEE_SRTP = "e_srtp";
    public static final String CHATROOM_CALLER_SRTP = "r_srtp";
    public static final String CHATROOM_CALLEE_TRANSPORT = "e_transport";
    public static final String CHATROOM_CALLER_TRANSPORT = "r_transport";
    public static final String CHATROOM_P = "p";
    public static final String CHATROOM_PORT = "port";
    public static final String CHATROOM_DOMAIN = "domain";
    public static final String CHATROOM_OTHER_ACCOUNT = "other_ac";
    public static final String CHATROOM_EXTENSION = "ex";

    public static final String CHATROOM_VIDEO_CALL = "vc";
    public static final String CHATROOM_VOIP_USERIDS = "userIds";
    public static final String CHATROOM_VOIP_CHAIRMAN = "chairman";
    public static final String CHATROOM_VOIP_MULTI_PARTY = "multi_party";

    public static final String CHATROOM_CALLER_NAME = "caller_name";
    public static final String CHATROOM_CALLER_NAME2 = "caller_name2";
    public static final String CHATROOM_CALLER_AVATAR = "caller_avatar";
    public static final String CHATROOM_RTP_RANGE = "rtpRange";
    public static final String CHATROOM_SESSION_ID = "sessionId";
    public static final String CHATROOM_TRUNK_ID = "trunkId";
    public static final String CHATROOM_CALLEE_GROUDID = "calleeGroupId";
    public static final String CHATROOM_CALLEE_GROUD_USERID = "calleeGroupUserId";
    public static final String CHATROOM_CALLER_GROUDID = "callerGroupId";
    public static final String CHATROOM_CALLER_GROUD_USERID = "callerGroupUserId";
    
    public static final String VOIP_FORM_PUSH = "form_push";
    public static final String VOIP_SOUND = "voip_sound";
    public static final String VOIP_SCREEN_OFF = "screen_off";
    
    public static final String DEFAULT_MAINPAGE = "MAINPAGE";
    
    public static final String CHATROOM_DISABLE_MORE_BTN = "isDisableMoreBtn";
    
    /**
     * Handler types run 0 to 4, then 8 and 9, with 5 to 7 unassigned here. They are not a
     * contiguous range and cannot index an array sized by their count.
     */
    public static final int TIMELINE_EVENT_HANDLER_TYPE_READ = 0;
    public static final int TIMELINE_EVENT_HANDLER_TYPE_LIKE = 1;
    public static final int TIMELINE_EVENT_HANDLER_TYPE_FUCK = 2;
    public static final int TIMELINE_EVENT_HANDLER_TYPE_SUBSCRIBE = 3;
    public static final int TIMELINE_EVENT_HANDLER_TYPE_ON_TOP_PERSONAL = 4;
    public static final int TIMELINE_EVENT_HANDLER_TYPE_ON_TOP_PUBLIC = 8;
    public static final int TIMELINE_EVENT_HANDLER_TYPE_UNREAD = 9;
    
    public static final int TIMELINE_EVENT_HANDLER_ACTION_CANCEL = 0;
    public static final int TIMELINE_EVENT_HANDLER_ACTION_EXECUTE = 1;
    
    /**
     * These ints share the TIMELINE_TYPE_ stem with the String post codes above but form a
     * separate set, declared out of numeric order (2, 1, 3, 4).
     */
    public static final int TIMELINE_TYPE_FEED = 2;
    public static final int TIMELINE_TYPE_CALENDAR = 1;
    public static final int TIMELINE_TYPE_CHAT = 3;
    public static final int TIMELINE_TYPE_FILESHARING = 4;
    
    /**
     * Returns Build.MODEL, the model name the platform reports. It is read on every call; nothing
     * is cached here.
     */
    public static String getDeviceName() {
        return Build.MODEL;
    }

}
