/*
 * Represents one chat event as a Room entity keyed by chatId and ei, with its time in ct and all
 * message details in the nested Info object that is stored as one column. Message content is kept
 * inside Info as JSON text. getMessageList parses that text on every call, and the helpers below
 * inspect the parsed list, mostly its first message, to derive type, text, file id, name, size and
 * direction. Only chatId, ei, ct and info are written and read by TalkEventDao_Impl, so the other
 * fields keep their defaults on objects it loads.
 */
package tw.com.eldevan.chat.dao;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import com.google.gson.annotations.SerializedName;

import java.util.Vector;

import tw.com.eldevan.chat.CommonApp;
import tw.com.eldevan.chat.cache.Me;
import tw.com.eldevan.chat.cache.MyFriend;
import tw.com.eldevan.chat.msg.CommonDocumentMsgObj;
import tw.com.eldevan.chat.msg.MsgObj;
import tw.com.eldevan.chat.msg.MsgObjJsonUtils;
import tw.com.eldevan.chat.msg.PhotoMsgObj;
import tw.com.eldevan.chat.msg.SoundMsgObj;
import tw.com.eldevan.chat.msg.TextMsgObj;
import tw.com.eldevan.chat.msg.VideoMsgObj;

/**
 * The key is composite, so the same ei in two different chats gives two separate rows.
 */
@Entity(primaryKeys = {"chatId","ei"})

public class TalkEvents {


    /**
     * The explicit declaration of the column name
     */
    public static final String COLUMN_ID            = "event_id";
    public static final String COLUMN_CHAT_ID       = "chat_id";
    public static final String COLUMN_GROUP_ID      = "group_id";
    public static final String COLUMN_EVENT_ID      = "event_id";
    public static final String COLUMN_META_JSON     = "meta_json";
    public static final String COLUMN_SN            = "sn";
    public static final String COLUMN_TRANSMIT_STATUS= "transmit_status";
    public static final String COLUMN_CREATE_TIME   = "create_time";
    public static final String COLUMN_ML_JSON       = "ml_json";
    public static final String COLUMN_READ_COUNT    = "read_count";
    public static final String COLUMN_IS_TOP        = "is_top";


    // Each status is a different single bit (1, 2, 4, 8, 16), and all of them fit in a byte.
    public static final byte TRANSMIT_STATUS_INIT = 1;
    public static final byte TRANSMIT_STATUS_READ = 1<<1;
    public static final byte TRANSMIT_STATUS_SENDING = 1<<2;
    public static final byte TRANSMIT_STATUS_FAIL = 1<<3;
    public static final byte TRANSMIT_STATUS_SUCCESS = 1<<4;




    @NonNull
    @SerializedName("chatId")
    private String chatId;


    // ct is the value TalkEventDao_Impl filters, orders and pages by.
    @SerializedName("ct")
    private long ct;


    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public long getCt() {
        return ct;
    }

    public void setCt(long createTime) {
        this.ct = createTime;
    }

    // The event id; getId and setId read and write this same field.
    @NonNull
    @SerializedName("ei")
    public String ei;




    // Initialised so the Info accessors work on a new object. On a loaded object it holds whatever
    // TalkEventConverter.infoFromJsonArray returned.
    @NonNull
    @SerializedName("info")
    public Info info = new Info();

    // The short @SerializedName keys are the names written into the stored JSON; changing one
    // makes older rows lose that value on read, leaving the Java default.
    public class Info{
        @SerializedName("md")
        private ChatListEvent.Meta meta ;

        @SerializedName("bf")
        private boolean isBlock;



        @SerializedName("df")
        private boolean isDelete ;

        /**
         * Transmit status
         */
        @SerializedName("transmitStatus")
        private byte transmitStatus;


        /**
         * Kept as JSON text and parsed on demand by getMessageList.
         */
        @SerializedName("ml")
        private String messageList ;

        @SerializedName("sn")
        private int sn;


        @SerializedName("localFilePath")
        private String localFilePath;


        @SerializedName("media")
        private String mediaJson;

    }



    /**
     * The read count of this event
     */
    private int readCount ;

    // longClick, like readCount above and metaJson below, is not among the columns
    // TalkEventDao_Impl writes or reads.
    private  boolean longClick;


    private String  metaJson;



    public String getId() {
        return this.ei;
    }
    public void setId(String id) {
        this.ei = id;
    }

    public int getSn()
    {
        return info.sn;
    }
    public void setSn(int sn) {
        info.sn = sn;
    }


    public boolean isDelete()
    {
        return info.isDelete;
    }

    public void setDelete(boolean isDelete)
    {
        info.isDelete = isDelete;
    }

    public boolean isBlock() {
        return info.isBlock;
    }

    public void setBlock(boolean block) {
        info.isBlock = block;
    }




    public ChatListEvent.Meta getMeta()
    {

        return info.meta;
    }

    public void setMeta(ChatListEvent.Meta meta) {

        info.meta = meta;
    }

    public byte getTransmitStatus() {
        return info.transmitStatus;
    }

    public void setTransmitStatus(byte transmitStatus) {
        info.transmitStatus  = transmitStatus;
    }

    public String getLocalFilePath() {
        return info.localFilePath;
    }

    public void setLocalFilePath(String localFilePath) {
        info.localFilePath = localFilePath;
    }

    // The list is parsed again on every call, so edits to the returned Vector are not kept unless
    // passed back through setMessageList. If parsing throws, an empty Vector is returned.
    public Vector<MsgObj> getMessageList()
    {
        Vector<MsgObj> v;
        try{
           v = MsgObjJsonUtils.toList(info.messageList);
        }catch(Exception e) {
            v = new Vector<>();
        }
        return v;
    }

    // A null list is ignored, keeping the previous JSON; otherwise the list is serialized with the
    // app-wide Gson.
    public void setMessageList(Vector<MsgObj> ml)
    {
        if(ml!=null)
            info.messageList = CommonApp.gson.toJson(ml);
    }

    public String getMlJson(){
        return info.messageList;
    }

    public void setMlJson(String ml){
        info.messageList = ml;
    }


    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public String getMetaJson() {
        return   metaJson;
    }

    // Parses the separate metaJson field, not info.meta. If parsing throws, the default Meta built
    // first is returned. Gson returns null for a null string, so a null metaJson yields null.
    public ChatListEvent.Meta getMetaformJson(){
        ChatListEvent.Meta meta = new ChatListEvent.Meta();
        try{
            meta = CommonApp.gson.fromJson(getMetaJson(),ChatListEvent.Meta.class);
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        return meta;
    }
    public void setMetaJson(String metaJson) {
        this.metaJson = metaJson;
    }

    // Returns -1 for an empty list or on any exception. Example: a list of [text, reply] returns
    // the reply type, and [text, photo] returns the text type.
    public int getMlType() {
        int type=-1;
        try{
            Vector<MsgObj> ml = getMessageList();
            if(ml.size()>0){
                // type 6 takes precedence over the first message's type
                for(MsgObj msg:ml){
                    if(msg.getType()==MsgObj.TYPE_REPLY){
                        return msg.getType();
                    }
                }
                type = ml.get(0).getType();
            }
        }
        catch(Exception e){

        }
        return type;
    }

    public String getMediaJson() {
        return info.mediaJson;
    }

    public void setMediaJson(String mediaJson) {
        info.mediaJson = mediaJson;
    }

    // Only a first message of type TYPE_MESSAGE yields text; any other type, or an empty list,
    // gives "".
    public String getMlContent(){
        String c ="";
        Vector<MsgObj> ml = getMessageList();
        if(ml.size()>0){
            try{
                if(ml.get(0).getType()==MsgObj.TYPE_MESSAGE){//TXT
                    c = ((TextMsgObj)ml.get(0)).getContent();
                }
            }
            catch (Exception e){

            }
        }
        return c ;
    }

    // Reads the content of a sound, photo, video or document first message; any other type, an
    // empty list or a failed cast gives "".
    public String getFileId(){
        String c ="";
        try{
            Vector<MsgObj> ml = getMessageList();
            if(ml.size()>0){

                    if(ml.get(0).getType()==MsgObj.TYPE_SOUND){//Sound
                        c = ((SoundMsgObj)ml.get(0)).getContent();
                    }
                    else if(ml.get(0).getType()==MsgObj.TYPE_PHOTO){//Pic
                        c = ((PhotoMsgObj)ml.get(0)).getContent();
                    }
                    else if(ml.get(0).getType()==MsgObj.TYPE_VIDEO){//Video
                        c = ((VideoMsgObj)ml.get(0)).getContent();
                    }
                    else if(ml.get(0).getType()==MsgObj.TYPE_COMMON_DOC){//Document
                        c = ((CommonDocumentMsgObj)ml.get(0)).getContent();
                    }

            }
        }catch(Exception e){

        }
        return c ;
    }



    // Compares the current user's id with the meta's group user id; any exception, such as from a
    // null meta, makes the result false.
    public boolean isMe(){
        try{
            if(Me.getUserId().equals(getMeta().getGroupUserId()))
                return true;
        }catch(Exception e){
        }
        return false;
    }
    // Stays "" if the lookup throws.
    public String getName(){
        String c ="";
        try{
            c = MyFriend.getUserNameByUserId(getMeta().getGroupUserId());
        }catch(Exception e){

        }
        return c ;
    }

    // Only a document first message has a file name; otherwise the result is "".
    public String getMlFileName(){
        String c ="";
        Vector<MsgObj> ml = getMessageList();
        if(ml.size()>0){
            try{
                if(ml.get(0).getType()==MsgObj.TYPE_COMMON_DOC){//Document
                    c = ((CommonDocumentMsgObj)ml.get(0)).getFileName();
                }
            }
            catch (Exception e){

            }
        }
        return c ;
    }

    // Only a document first message has a size; otherwise the result is 0.
    public long getMlFileSize(){
        long c =0;
        Vector<MsgObj> ml = getMessageList();
        if(ml.size()>0){
            try{
                if(ml.get(0).getType()==MsgObj.TYPE_COMMON_DOC){//Document
                    c = ((CommonDocumentMsgObj)ml.get(0)).getFileSize();
                }
            }
            catch (Exception e){

            }
        }
        return c ;
    }



    public boolean isLongClick() {
        return longClick;
    }

    public void setLongClick(boolean longClick) {
        this.longClick = longClick;
    }


    // Always returns an empty string.
    public String getPermissionId(){
        return "";
    }

    private boolean 		isForword			=	false;

    public boolean isForword() {
        return isForword;
    }

    public void setForword(boolean forword) {
        isForword = forword;
    }

    // time and viewType, like isForword above, are held only on the object and are not part of the
    // DAO's columns.
    private  String 		time;
    private int				viewType;


    public String getTimeUI() {
        return time;
    }

    public void setTimeUI(String time) {
        this.time = time;
    }


    public int getViewType() {
        return viewType;
    }

    public void setViewType(int isViewType) {
        this.viewType = isViewType;
    }

    // Only a photo or video first message has a direction; in every other case, including
    // exceptions, the result is null.
    public String getDirection()
    {
        String direct = null;

        try{

            Vector<MsgObj> ml = getMessageList();
            if(ml.size()>0){
                if(ml.get(0).getType()==MsgObj.TYPE_PHOTO){//Pic
                    direct = ((PhotoMsgObj)ml.get(0)).getD();
                }
                else if(ml.get(0).getType()==MsgObj.TYPE_VIDEO){//Video
                    direct = ((VideoMsgObj)ml.get(0)).getD();
                }
            }
        }catch(Exception e){

        }

        return direct;
    }
}
