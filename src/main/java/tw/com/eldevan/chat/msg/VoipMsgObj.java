/*
 * Message object that carries SIP call data and maps to JSON through short keys; initType stamps
 * the inherited type with 23. The outer object holds call-wide values: SIP status, trunk and
 * session ids, create time, RTP range, ctp, chatroom and group ids, final status and talk time.
 * Two inner classes, Caller and Callee, hold each party's endpoint data under one shared set of
 * nine keys, and Callee is also the element type of the invite list. Most fields are
 * package-private, so code in the same package can write them without going through the setters.
 */
package tw.com.eldevan.chat.msg;

import com.google.gson.annotations.SerializedName;

public class VoipMsgObj extends MsgObj {
    /**
     * A byte, so only values from -128 to 127 fit; it stays 0 when never set.
     */
    @SerializedName("st")
    byte sipStatus;
    @SerializedName("si")
    String sipTrunkId;
    /**
     * Private unlike most fields here, so outside this class it is written only through
     * setCreateTime or serialization.
     */
    @SerializedName("ct")
    private long createTime;
    /**
     * Its key is spelled out as rtp_range, unlike the short keys around it. There is no setter, so
     * outside this package it gets its value from deserialization.
     */
    @SerializedName("rtp_range")
    String rtpRange;
    @SerializedName("ctp")
    String ctp;
    @SerializedName("ci")
    String chatroomId;

    /**
     * Nested JSON objects under "er" and "ee" map onto these two fields; both stay null until set.
     */
    @SerializedName("er")
    private Caller caller;
    @SerializedName("ee")
    private Callee callee;
    /**
     * A status byte separate from sipStatus, with the same -128 to 127 range, and 0 when never
     * set.
     */
    @SerializedName("fs")
    byte finalStatus;
    @SerializedName("tt")
    long talkTime;
    /**
     * Despite the name, each element is a full Callee record with its own account, address and
     * codec fields, not a bare id.
     */
    @SerializedName("in")
    Callee[] inviteUserIds;

    @SerializedName("gi")
    String groupId;

    @SerializedName("sei")
    String sipSessionId;

    @Override
    protected void initType() {
        type = 23;
    }

    public byte getSipStatus() {
        return sipStatus;
    }

    public void setSipStatus(byte sipStatus) {
        this.sipStatus = sipStatus;
    }

    public String getSipTrunkId() {
        return sipTrunkId;
    }

    public void setSipTrunkId(String sipTrunkId) {
        this.sipTrunkId = sipTrunkId;
    }

    public String getSipSessionId() {
        return sipSessionId;
    }

    public void setSipSessionId(String sipSessionId) {
        this.sipSessionId = sipSessionId;
    }

    public String getRtpRange() {
        return rtpRange;
    }

    public byte getFinalStatus() {
        return finalStatus;
    }

    public void setFinalStatus(byte finalStatus) {
        this.finalStatus = finalStatus;
    }

    public long getTalkTime() {
        return talkTime;
    }

    public void setTalkTime(long talkTime) {
        this.talkTime = talkTime;
    }

    public String getChatroomId() {
        return chatroomId;
    }

    public void setChatroomId(String chatroomId) {
        this.chatroomId = chatroomId;
    }

    public Caller getCaller() {
        return caller;
    }

    public void setCaller(Caller caller) {
        this.caller = caller;
    }

    public Callee getCallee() {
        return callee;
    }

    public void setCallee(Callee callee) {
        this.callee = callee;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * Returns the stored array itself, so changes to its elements show up in this message.
     */
    public Callee[] getInviteUserIds() {
        return inviteUserIds;
    }

    /**
     * Keeps the caller's array reference as given, without copying, so later changes the caller
     * makes to it also show here.
     */
    public void setInviteUserIds(Callee[] inviteUserIds) {
        this.inviteUserIds = inviteUserIds;
    }


    public String getCtp() {
        return ctp;
    }

    public void setCtp(String ctp) {
        this.ctp = ctp;
    }

    /**
     * An inner, not static, class: code outside VoipMsgObj must create one through an existing
     * instance, as in voip.new Callee(). Its nine package-private fields use the same JSON keys as
     * Caller.
     */
    public class Callee {
        @SerializedName("a")
        String acct;
        @SerializedName("gi")
        String groupId;
        @SerializedName("gu")
        String groupUserId;
        @SerializedName("p")
        String p;
        @SerializedName("ip")
        String ipAddress;
        /**
         * The port is held as a String, so a caller has to parse it before numeric use, and
         * nothing here checks its range.
         */
        @SerializedName("po")
        String port;
        @SerializedName("transport")
        String transport;
        @SerializedName("codec")
        String codec;
        @SerializedName("srtp")
        String srtp;

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getGroupUserId() {
            return groupUserId;
        }

        public void setGroupUserId(String groupUserId) {
            this.groupUserId = groupUserId;
        }

        public String getAcct() {
            return acct;
        }

        /**
         * Named setAccount but writes acct, which getAcct returns and which serializes under "a".
         */
        public void setAccount(String account) {
            this.acct = account;
        }

        public String getP() {
            return p;
        }

        public void setP(String p) {
            this.p = p;
        }

        public String getIpAddress() {
            return ipAddress;
        }

        public void setIpAddress(String ipAddress) {
            this.ipAddress = ipAddress;
        }

        public String getPort() {
            return port;
        }

        public void setPort(String port) {
            this.port = port;
        }

        public String getTransport() {
            return transport;
        }

        public void setTransport(String transport) {
            this.transport = transport;
        }

        public String getCodec() {
            return codec;
        }

        public void setCodec(String codec) {
            this.codec = codec;
        }

        public String getSrtp() {
            return srtp;
        }

        public void setSrtp(String srtp) {
            this.srtp = srtp;
        }
    }

    /**
     * Declares the same nine fields and JSON keys as Callee in a different order; JSON is matched
     * by key, so the order does not matter. Like Callee it is non-static and needs an enclosing
     * VoipMsgObj.
     */
    public class Caller {
        @SerializedName("a")
        String acct;
        @SerializedName("codec")
        String codec;
        @SerializedName("gi")
        String groupId;
        @SerializedName("gu")
        String groupUserId;
        @SerializedName("ip")
        String ipAddress;
        @SerializedName("p")
        String p;
        @SerializedName("po")
        String port;
        @SerializedName("srtp")
        String srtp;
        @SerializedName("transport")
        String transport;

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getGroupUserId() {
            return groupUserId;
        }

        public void setGroupUserId(String groupUserId) {
            this.groupUserId = groupUserId;
        }

        public String getAcct() {
            return acct;
        }

        /**
         * Writes acct, the field getAcct reads, despite the differing names.
         */
        public void setAccount(String account) {
            this.acct = account;
        }

        public String getP() {
            return p;
        }

        public void setP(String p) {
            this.p = p;
        }

        public String getIpAddress() {
            return ipAddress;
        }

        public void setIpAddress(String ipAddress) {
            this.ipAddress = ipAddress;
        }

        public void setPort(String port) {
            this.port = port;
        }

        public String getPort() {
            return port;
        }

        public String getTransport() {
            return transport;
        }

        public void setTransport(String transport) {
            this.transport = transport;
        }

        public String getCodec() {
            return codec;
        }

        public void setCodec(String codec) {
            this.codec = codec;
        }

        public String getSrtp() {
            return srtp;
        }

        public void setSrtp(String srtp) {
            this.srtp = srtp;
        }


    }
}
