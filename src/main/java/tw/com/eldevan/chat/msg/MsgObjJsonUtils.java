/*
 * Converts chat message objects between JSON and a family of MsgObj subclasses. On the way in,
 * toList parses a JSON array and hands each element to convert, which reads the numeric "tp" key
 * to pick the subclass and copies short-keyed fields onto it. Elements that fail to parse or carry
 * an unhandled type are dropped rather than failing the whole list. On the way out,
 * convertMsgObjToJsonElement asks the shared Gson instance on CommonApp to serialize an object as
 * the concrete class its type code names. No instance state is kept, so the static methods can be
 * called in any order.
 */
package tw.com.eldevan.chat.msg;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

import tw.com.eldevan.chat.CommonApp;

/**
 * Only static members, no fields besides constants, so nothing is shared between calls except the
 * Gson instance read from CommonApp.
 */
public class MsgObjJsonUtils {

    private final static String KEY_MSG_OBJ_LIST = "ml";
    /**
     * Key of the integer type code that every element handed to convert must carry; the reply
     * payload nested under "data" reuses the same literal for its own, separate type value.
     */
    private final static String KEY_MSG_OBJ_TYPE = "tp";

    /**
     * Parses data as a JSON array and builds one message per element, in array order, skipping any
     * element that convert rejects or throws on. The result may therefore be shorter than the
     * array. For example, with three elements where the second lacks "tp", only the first and
     * third are added, provided their types have a case. An empty array gives an empty Vector.
     */
    public static Vector<MsgObj> toList(String data) throws Exception {
        Vector<MsgObj> list = new Vector<MsgObj>();
        // This parse sits outside the per-element try, so text that is not a JSON array makes the
        // whole call throw to the caller instead of returning an empty list.
        JSONArray array = new JSONArray(data);
        for (int i = 0; i < array.length(); i++) {
            MsgObj msg = null;
            // getJSONObject throws for an element that is not an object, for example a bare
            // number. convert throws for a missing "tp" or a malformed field. Both land in the
            // empty catch, leaving msg null so the element is skipped.
            try {
                msg = convert(array.getJSONObject(i));
            } catch (Exception e) {
            }
            // convert returns null for a type code with no case. This check keeps such elements,
            // and elements that threw, out of the result.
            if (null != msg) {
                list.add(msg);
            }
        }
        return list;
    }

    /**
     * Maps one JSON object to the MsgObj subclass chosen by its "tp" code, or returns null when no
     * case matches. Any JSONException, or a NumberFormatException from the VoIP status fields,
     * propagates to the caller, which in toList drops the element.
     */
    private static MsgObj convert(JSONObject json) throws Exception {
        // The object is written out to text here and parsed again into jsonObject a few lines
        // down. Every field read below comes from that second object, while only the type code is
        // read from the original.
        String data = json.toString();
        // getInt throws when "tp" is absent or not numeric, so an element without a usable type
        // never reaches the switch.
        int type = json.getInt(KEY_MSG_OBJ_TYPE);
        JSONObject jsonObject = new JSONObject(data);
        MsgObj msg;
        // Each case creates a fresh subclass instance and copies the keys it knows about. Keys
        // that the case does not mention are ignored, and a single key such as "d" or "t" means
        // different fields in different cases.
        switch (type) {
            case MsgObj.TYPE_MESSAGE:
                TextMsgObj msgObj = new TextMsgObj();
                // isNull is true both when the key is missing and when it holds JSON null. A
                // guarded field is therefore left at whatever value the new object starts with,
                // instead of throwing. Most fields below follow this pattern.
                if (!jsonObject.isNull("c")) {
                    msgObj.setContent(jsonObject.getString("c"));
                }
                msg = msgObj;
                break;
            // The photo, video and sound cases share "c" and "p". Photo and video also take "d" as
            // a string, while sound reads "t" as a long time value.
            case MsgObj.TYPE_PHOTO:
                PhotoMsgObj photoMsgObj = new PhotoMsgObj();
                if (!jsonObject.isNull("c")) {
                    photoMsgObj.setContent(jsonObject.getString("c"));
                }
                if (!jsonObject.isNull("p")) {
                    photoMsgObj.setPermissionId(jsonObject.getString("p"));
                }
                if (!jsonObject.isNull("d")) {
                    photoMsgObj.setD(jsonObject.getString("d"));
                }
                msg = photoMsgObj;
                break;
            case MsgObj.TYPE_STICKER:
                StickerMsgObj stickerMsgObj = new StickerMsgObj();
                if (!jsonObject.isNull("c")) {
                    stickerMsgObj.setContent(jsonObject.getString("c"));
                }
                msg = stickerMsgObj;
                break;
            case MsgObj.TYPE_LOCATION:
                LocationMsgObj locationMsgObj = new LocationMsgObj();
                if (!jsonObject.isNull("li")) {
                    locationMsgObj.setLanguageID(jsonObject.getString("li"));
                }
                if (!jsonObject.isNull("a")) {
                    locationMsgObj.setAddress(jsonObject.getString("a"));
                }
                if (!jsonObject.isNull("d")) {
                    locationMsgObj.setDescription(jsonObject.getString("d"));
                }
                if (!jsonObject.isNull("lng")) {
                    locationMsgObj.setLng(jsonObject.getDouble("lng"));
                }
                if (!jsonObject.isNull("lat")) {
                    locationMsgObj.setLat(jsonObject.getDouble("lat"));
                }
                msg = locationMsgObj;
                break;
            case MsgObj.TYPE_VIDEO:
                VideoMsgObj videoMsgObj = new VideoMsgObj();
                if (!jsonObject.isNull("c")) {
                    videoMsgObj.setContent(jsonObject.getString("c"));
                }
                if (!jsonObject.isNull("p")) {
                    videoMsgObj.setPermissionId(jsonObject.getString("p"));
                }
                if (!jsonObject.isNull("d")) {
                    videoMsgObj.setD(jsonObject.getString("d"));
                }
                msg = videoMsgObj;
                break;
            case MsgObj.TYPE_SOUND:
                SoundMsgObj soundMsgObj = new SoundMsgObj();
                if (!jsonObject.isNull("c")) {
                    soundMsgObj.setContent(jsonObject.getString("c"));
                }
                if (!jsonObject.isNull("p")) {
                    soundMsgObj.setPermissionId(jsonObject.getString("p"));
                }
                if (!jsonObject.isNull("t")) {
                    // The same "t" key is read as a long here but as a string target in the point,
                    // URL and chat cases. The getter used must match the case, or getLong throws
                    // on non-numeric text.
                    soundMsgObj.setTime(jsonObject.getLong("t"));
                }
                msg = soundMsgObj;
                break;
            // A reply carries its own scalar fields plus an optional nested "data" object. That
            // object is rebuilt into a ReplyMsgObj.Data and attached only when present and not
            // null.
            case MsgObj.TYPE_REPLY:
                ReplyMsgObj replyMsgObj = new ReplyMsgObj();
                if (!jsonObject.isNull("sn")) {
                    replyMsgObj.setSno(jsonObject.getInt("sn"));
                }
                if (!jsonObject.isNull("ci")) {
                    replyMsgObj.setCi(jsonObject.getString("ci"));
                }
                if (!jsonObject.isNull("ei")) {
                    replyMsgObj.setEi(jsonObject.getString("ei"));
                }
                if (!jsonObject.isNull("ct")) {
                    replyMsgObj.setCt(jsonObject.getLong("ct"));
                }
                if (!jsonObject.isNull("df")) {
                    replyMsgObj.setDf(jsonObject.getBoolean("df"));
                }
                if (!jsonObject.isNull("data")) {
                    // getJSONObject throws if "data" holds something other than an object, for
                    // example a string, and that drops the whole reply message from toList.
                    JSONObject dataJson = jsonObject.getJSONObject("data");
                    ReplyMsgObj.Data d = new ReplyMsgObj.Data();
                    // This inner "tp" is stored as a plain field on Data. It never chooses a class
                    // the way the outer type code does.
                    if (!dataJson.isNull("tp")) {
                        d.setTp(dataJson.getInt("tp"));
                    }
                    if (!dataJson.isNull("c")) {
                        d.setContent(dataJson.getString("c"));
                    }
                    if (!dataJson.isNull("gu")) {
                        d.setGu(dataJson.getString("gu"));
                    }
                    if (!dataJson.isNull("nk")) {
                        d.setNk(dataJson.getString("nk"));
                    }
                    replyMsgObj.setData(d);
                }
                msg = replyMsgObj;
                break;
            case MsgObj.TYPE_TAG_MEMBER:
                TagUserMsgObj tagUserMsgObj = new TagUserMsgObj();
                if (!jsonObject.isNull("u")) {
                    tagUserMsgObj.setUserId(jsonObject.getString("u"));
                }
                if (!jsonObject.isNull("n")) {
                    tagUserMsgObj.setUserName(jsonObject.getString("n"));
                }
                msg = tagUserMsgObj;
                break;
            // Point messages copy an integer "pt" and four string fields. Unlike the sound case,
            // "t" here is taken as a string.
            case MsgObj.TYPE_POINT:
                PointMsgObj pointMsgObj = new PointMsgObj();
                if (!jsonObject.isNull("pt")) {
                    pointMsgObj.setPoint(jsonObject.getInt("pt"));
                }
                if (!jsonObject.isNull("i")) {
                    pointMsgObj.setInvoker(jsonObject.getString("i"));
                }
                if (!jsonObject.isNull("in")) {
                    pointMsgObj.setInvokerName(jsonObject.getString("in"));
                }
                if (!jsonObject.isNull("t")) {
                    pointMsgObj.setTarget(jsonObject.getString("t"));
                }
                if (!jsonObject.isNull("tn")) {
                    pointMsgObj.setTargetName(jsonObject.getString("tn"));
                }
                msg = pointMsgObj;
                break;
            // Announce publish and receive, like vote result further down, read no keys at all.
            // The returned object keeps only the state its constructor gives it.
            case MsgObj.TYPE_ANNOUCE_PUBLISH:
                AnnouncePublishMsgObj announcePublishMsgObj = new AnnouncePublishMsgObj();
                msg = announcePublishMsgObj;
                break;
            case MsgObj.TYPE_ANNOUCE_RECEIVE:
                AnnounceReceiveMsgObj announceReceiveMsgObj = new AnnounceReceiveMsgObj();
                msg = announceReceiveMsgObj;
                break;
            // Job publish reads begin and end times as longs. "li" is read here as an array of
            // detail objects, whereas the location cases read the same key as a string.
            case MsgObj.TYPE_JOB_PUBLISH:
                JobPublishMsgObj jobPublishMsgObj = new JobPublishMsgObj();
                if (!jsonObject.isNull("b")) {
                    jobPublishMsgObj.setBeginTime(jsonObject.getLong("b"));
                }
                if (!jsonObject.isNull("e")) {
                    jobPublishMsgObj.setEndTime(jsonObject.getLong("e"));
                }
                if (!jsonObject.isNull("li")) {
                    // Every entry of "li" must be an object: getJSONObject throws on any other
                    // value, and that discards the whole job message, not just the one entry.
                    JSONArray array = jsonObject.getJSONArray("li");
                    ArrayList<JobPublishDetail> details = new ArrayList<JobPublishDetail>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject j = array.getJSONObject(i);
                        JobPublishDetail detail = new JobPublishDetail();
                        if (!j.isNull("k")) {
                            detail.setKey(j.getInt("k"));
                        }
                        if (!j.isNull("d")) {
                            detail.setDescription(j.getString("d"));
                        }
                        if (!j.isNull("u")) {
                            detail.setUserId(j.getString("u"));
                        }
                        // A detail is added even when all three of its keys are missing, so the
                        // detail list always has the same length as the JSON array.
                        details.add(detail);
                    }
                    jobPublishMsgObj.setJobPublishDetailList(details);
                }
                msg = jobPublishMsgObj;
                break;
            case MsgObj.TYPE_JOB_RESPONSE:
                JobResponseMsgObj jobResponseMsgObj = new JobResponseMsgObj();
                if (!jsonObject.isNull("k")) {
                    jobResponseMsgObj.setKey(jsonObject.getInt("k"));
                }
                if (!jsonObject.isNull("a")) {
                    jobResponseMsgObj.setAction(jsonObject.getBoolean("a"));
                }
                msg = jobResponseMsgObj;
                break;
            // Vote publish nests two levels of arrays: "li" holds details, and each detail's "i"
            // holds option objects with a key and text. Both levels keep array order and length.
            case MsgObj.TYPE_VOTE_PUBLISH:
                VotePublishMsgObj votePublishMsgObj = new VotePublishMsgObj();
                if (!jsonObject.isNull("b")) {
                    votePublishMsgObj.setBeginTime(jsonObject.getLong("b"));
                }
                if (!jsonObject.isNull("e")) {
                    votePublishMsgObj.setEndTime(jsonObject.getLong("e"));
                }
                if (!jsonObject.isNull("lv")) {
                    votePublishMsgObj.setVoteType(jsonObject.getInt("lv"));
                }
                if (!jsonObject.isNull("li")) {
                    ArrayList<VotePublishDetail> details = new ArrayList<VotePublishDetail>();
                    JSONArray array = jsonObject.getJSONArray("li");
                    for (int i = 0; i < array.length(); i++) {
                        VotePublishDetail detail = new VotePublishDetail();
                        JSONObject j = array.getJSONObject(i);
                        if (!j.isNull("k")) {
                            detail.setKey(j.getInt("k"));
                        }
                        if (!j.isNull("t")) {
                            detail.setTitle(j.getString("t"));
                        }
                        if (!j.isNull("v")) {
                            detail.setAvailableCount(j.getInt("v"));
                        }
                        if (!j.isNull("i")) {
                            // This inner list is a Vector while the outer detail list is an
                            // ArrayList. Each collection type must match its setter's parameter.
                            Vector<VotePublishOption> votePublishOptions = new Vector<VotePublishOption>();
                            JSONArray jsonArray = j.getJSONArray("i");
                            for (int i1 = 0; i1 < jsonArray.length(); i1++) {
                                JSONObject o = jsonArray.getJSONObject(i1);
                                VotePublishOption votePublishOption = new VotePublishOption();
                                if (!o.isNull("k")) {
                                    votePublishOption.setKey(o.getInt("k"));
                                }
                                if (!o.isNull("o")) {
                                    votePublishOption.setOption(o.getString("o"));
                                }
                                votePublishOptions.add(votePublishOption);
                            }
                            detail.setVotePublishOptions(votePublishOptions);
                        }
                        details.add(detail);
                    }
                    votePublishMsgObj.setVotePublishDetailList(details);
                }
                msg = votePublishMsgObj;
                break;
            // Vote response reads "li" without an isNull check. A message missing that key, or
            // holding null there, makes getJSONArray throw, and toList then drops it. An empty
            // array gives an empty detail list.
            case MsgObj.TYPE_VOTE_RESPONSE:
                VoteResponseMsgObj voteResponseMsgObj = new VoteResponseMsgObj();
                JSONArray array = jsonObject.getJSONArray("li");
                ArrayList<VoteResponseDetail> voteResponseDetailList = new ArrayList<VoteResponseDetail>();
                for (int i = 0; i < array.length(); i++) {
                    VoteResponseDetail voteResponseDetail = new VoteResponseDetail();
                    JSONObject j = array.getJSONObject(i);
                    if (!j.isNull("k")) {
                        voteResponseDetail.setKey(j.getInt("k"));
                    }
                    if (!j.isNull("i")) {
                        JSONArray jsonArray = j.getJSONArray("i");
                        ArrayList<VoteResponseOption> voteResponseOptionList = new ArrayList<VoteResponseOption>();
                        for (int i1 = 0; i1 < jsonArray.length(); i1++) {
                            // Each response option carries only "k"; an option object without it
                            // is still added with its default key.
                            VoteResponseOption voteResponseOption = new VoteResponseOption();
                            JSONObject o = jsonArray.getJSONObject(i1);
                            if (!o.isNull("k")) {
                                voteResponseOption.setKey(o.getInt("k"));
                            }
                            voteResponseOptionList.add(voteResponseOption);
                        }
                        voteResponseDetail.setVoteResponseOptionList(voteResponseOptionList);
                    }
                    voteResponseDetailList.add(voteResponseDetail);
                }
                voteResponseMsgObj.setVoteResponseDetailList(voteResponseDetailList);
                msg = voteResponseMsgObj;
                break;
            case MsgObj.TYPE_VOTE_RESULT:
                VoteResultMsgObj voteResultMsgObj = new VoteResultMsgObj();
                msg = voteResultMsgObj;
                break;
            // Location publish reads the same five keys as a plain location message, then adds
            // radius "r" as a double and begin and end times as longs.
            case MsgObj.TYPE_LOCATION_PUBLISH:
                LocationPublishMsgObj locationPublishMsgObj = new LocationPublishMsgObj();
                if (!jsonObject.isNull("li")) {
                    locationPublishMsgObj.setLanguageID(jsonObject.getString("li"));
                }
                if (!jsonObject.isNull("a")) {
                    locationPublishMsgObj.setAddress(jsonObject.getString("a"));
                }
                if (!jsonObject.isNull("d")) {
                    locationPublishMsgObj.setDescription(jsonObject.getString("d"));
                }
                if (!jsonObject.isNull("lng")) {
                    locationPublishMsgObj.setLng(jsonObject.getDouble("lng"));
                }
                if (!jsonObject.isNull("lat")) {
                    locationPublishMsgObj.setLat(jsonObject.getDouble("lat"));
                }
                if (!jsonObject.isNull("r")) {
                    locationPublishMsgObj.setRadius(jsonObject.getDouble("r"));
                }
                if (!jsonObject.isNull("b")) {
                    locationPublishMsgObj.setBeginTime(jsonObject.getLong("b"));
                }
                if (!jsonObject.isNull("e")) {
                    locationPublishMsgObj.setEndTime(jsonObject.getLong("e"));
                }
                msg = locationPublishMsgObj;
                break;
            // Location response uses exactly the five location keys, with "lng" and "lat" parsed
            // as doubles.
            case MsgObj.TYPE_LOCATION_RESPONSE:
                LocationResponseMsgObj locationResponseMsgObj = new LocationResponseMsgObj();
                if (!jsonObject.isNull("li")) {
                    locationResponseMsgObj.setLanguageID(jsonObject.getString("li"));
                }
                if (!jsonObject.isNull("a")) {
                    locationResponseMsgObj.setAddress(jsonObject.getString("a"));
                }
                if (!jsonObject.isNull("d")) {
                    locationResponseMsgObj.setDescription(jsonObject.getString("d"));
                }
                if (!jsonObject.isNull("lng")) {
                    locationResponseMsgObj.setLng(jsonObject.getDouble("lng"));
                }
                if (!jsonObject.isNull("lat")) {
                    locationResponseMsgObj.setLat(jsonObject.getDouble("lat"));
                }
                msg = locationResponseMsgObj;
                break;
            case MsgObj.TYPE_SOUND_URL:
                SoundURLMsgObj soundURLMsgObj = new SoundURLMsgObj();
                if (!jsonObject.isNull("c")) {
                    soundURLMsgObj.setContent(jsonObject.getString("c"));
                }
                msg = soundURLMsgObj;
                break;
            // Calendar reads "a" as a boolean all-day flag and "n" as a long, while "r" is kept as
            // a string, whereas location publish parses its own "r" as a double.
            case MsgObj.TYPE_CALENDAR:
                CalendarMsgObj calendarMsgObj = new CalendarMsgObj();
                if (!jsonObject.isNull("b")) {
                    calendarMsgObj.setBeginTime(jsonObject.getLong("b"));
                }
                if (!jsonObject.isNull("e")) {
                    calendarMsgObj.setEndTime(jsonObject.getLong("e"));
                }
                if (!jsonObject.isNull("a")) {
                    calendarMsgObj.setAllDay(jsonObject.getBoolean("a"));
                }
                if (!jsonObject.isNull("d")) {
                    calendarMsgObj.setDescription(jsonObject.getString("d"));
                }
                if (!jsonObject.isNull("n")) {
                    calendarMsgObj.setNotification(jsonObject.getLong("n"));
                }
                if (!jsonObject.isNull("r")) {
                    calendarMsgObj.setRepeat(jsonObject.getString("r"));
                }
                msg = calendarMsgObj;
                break;
            // Chat in/out reads "a" as an int action. Job response and calendar read the same key
            // as a boolean, and location as an address string.
            case MsgObj.TYPE_CHAT_IN_OUT:
                ChatInOutMsgObj chatInOutMsgObj = new ChatInOutMsgObj();
                if (!jsonObject.isNull("a")) {
                    chatInOutMsgObj.setAction(jsonObject.getInt("a"));
                }
                if (!jsonObject.isNull("i")) {
                    chatInOutMsgObj.setInvoker(jsonObject.getString("i"));
                }
                if (!jsonObject.isNull("t")) {
                    chatInOutMsgObj.setTargetUser(jsonObject.getString("t"));
                }
                if (!jsonObject.isNull("c")) {
                    chatInOutMsgObj.setC(jsonObject.getString("c"));
                }
                msg = chatInOutMsgObj;
                break;
            // Both VoIP type codes fall through to one branch, so they are built identically.
            // Nothing in this method stores which of the two codes arrived.
            case MsgObj.TYPE_CHAT_VOIP:
            case MsgObj.TYPE_CHAT_VOIP_MULTI_PARTY:
                VoipMsgObj voipMsgObj = new VoipMsgObj();
                if (!jsonObject.isNull("si")) {
                    voipMsgObj.setSipTrunkId(jsonObject.getString("si"));
                }
                if (!jsonObject.isNull("sei")) {
                    voipMsgObj.setSipSessionId(jsonObject.getString("sei"));
                }
                if (!jsonObject.isNull("fs")) {
                    // The status is read as a string and parsed to a byte. For example "3" becomes
                    // 3, but "300" (outside -128 to 127) or "x" throws NumberFormatException,
                    // which escapes convert and makes toList skip the message.
                    voipMsgObj.setFinalStatus(Byte.parseByte(jsonObject.getString("fs")));
                }
                if (!jsonObject.isNull("tt")) {
                    voipMsgObj.setTalkTime(jsonObject.getLong("tt"));
                }
                if (!jsonObject.isNull("st")) {
                    voipMsgObj.setSipStatus(Byte.parseByte(jsonObject.getString("st")));
                }
                if (!jsonObject.isNull("ci")) {
                    voipMsgObj.setChatroomId(jsonObject.getString("ci"));
                }


                // "er" and "ee" are parsed with the same nine keys into a Caller and a Callee.
                // Each is attached only when its object is present.
                if (!jsonObject.isNull("er")) {
                    JSONObject callerJsonObj = jsonObject.getJSONObject("er");
                    // Caller is created with voipMsgObj.new, so it is an inner class instance
                    // bound to this particular message object. Moving this line before the message
                    // is created would not compile.
                    VoipMsgObj.Caller caller = voipMsgObj.new Caller();
                    if (!callerJsonObj.isNull("gi")) {
                        caller.setGroupId(callerJsonObj.getString("gi"));
                    }
                    if (!callerJsonObj.isNull("gu")) {
                        caller.setGroupUserId(callerJsonObj.getString("gu"));
                    }
                    if (!callerJsonObj.isNull("a")) {
                        caller.setAccount(callerJsonObj.getString("a"));
                    }
                    if (!callerJsonObj.isNull("p")) {
                        caller.setP(callerJsonObj.getString("p"));
                    }
                    if (!callerJsonObj.isNull("ip")) {
                        caller.setIpAddress(callerJsonObj.getString("ip"));
                    }
                    if (!callerJsonObj.isNull("po")) {
                        caller.setPort(callerJsonObj.getString("po"));
                    }
                    if (!callerJsonObj.isNull("transport")) {
                        caller.setTransport(callerJsonObj.getString("transport"));
                    }
                    if (!callerJsonObj.isNull("srtp")) {
                        caller.setSrtp(callerJsonObj.getString("srtp"));
                    }
                    if (!callerJsonObj.isNull("codec")) {
                        caller.setCodec(callerJsonObj.getString("codec"));
                    }
                    voipMsgObj.setCaller(caller);
                }
                if (!jsonObject.isNull("ee")) {
                    JSONObject calleeJsonObj = jsonObject.getJSONObject("ee");
                    // Callee is likewise an inner instance tied to voipMsgObj; the invite loop
                    // below builds its entries the same way.
                    VoipMsgObj.Callee callee = voipMsgObj.new Callee();
                    if (!calleeJsonObj.isNull("gi")) {
                        callee.setGroupId(calleeJsonObj.getString("gi"));
                    }
                    if (!calleeJsonObj.isNull("gu")) {
                        callee.setGroupUserId(calleeJsonObj.getString("gu"));
                    }
                    if (!calleeJsonObj.isNull("a")) {
                        callee.setAccount(calleeJsonObj.getString("a"));
                    }
                    if (!calleeJsonObj.isNull("p")) {
                        callee.setP(calleeJsonObj.getString("p"));
                    }
                    if (!calleeJsonObj.isNull("ip")) {
                        callee.setIpAddress(calleeJsonObj.getString("ip"));
                    }
                    if (!calleeJsonObj.isNull("po")) {
                        callee.setPort(calleeJsonObj.getString("po"));
                    }
                    if (!calleeJsonObj.isNull("transport")) {
                        callee.setTransport(calleeJsonObj.getString("transport"));
                    }
                    if (!calleeJsonObj.isNull("srtp")) {
                        callee.setSrtp(calleeJsonObj.getString("srtp"));
                    }
                    if (!calleeJsonObj.isNull("codec")) {
                        callee.setCodec(calleeJsonObj.getString("codec"));
                    }
                    voipMsgObj.setCallee(callee);
                }

                if (!jsonObject.isNull("ct")) {
                    voipMsgObj.setCreateTime(jsonObject.getLong("ct"));
                }
                if (!jsonObject.isNull("gi")) {
                    voipMsgObj.setGroupId(jsonObject.getString("gi"));
                }


                // "in" becomes a fixed array sized to the JSON array's length, and slot i is
                // filled from element i. Two entries give an array of length two with no null
                // gaps.
                if (!jsonObject.isNull("in")) {
                    JSONArray inviteUserIdsJSONArray = jsonObject.getJSONArray("in");
                    VoipMsgObj.Callee[] inviteUserIds = new VoipMsgObj.Callee[inviteUserIdsJSONArray.length()];
                    for (int i = 0; i < inviteUserIdsJSONArray.length(); i++) {
                        VoipMsgObj.Callee callee = voipMsgObj.new Callee();
                        JSONObject j = inviteUserIdsJSONArray.getJSONObject(i);

                        // Invite entries copy only five of the keys read for "ee". Group id,
                        // transport, srtp and codec stay at their defaults on every invited
                        // callee.
                        if (!j.isNull("gu")) {
                            callee.setGroupUserId(j.getString("gu"));
                        }
                        if (!j.isNull("a")) {
                            callee.setAccount(j.getString("a"));
                        }
                        if (!j.isNull("p")) {
                            callee.setP(j.getString("p"));
                        }
                        if (!j.isNull("ip")) {
                            callee.setIpAddress(j.getString("ip"));
                        }
                        if (!j.isNull("po")) {
                            callee.setPort(j.getString("po"));
                        }

                        inviteUserIds[i] = callee;
                    }
                    voipMsgObj.setInviteUserIds(inviteUserIds);
                }

                msg = voipMsgObj;
                break;
            // Advanced feedback nests arrays two deep: "mol" holds objects with an int "fd", a
            // string "lv" and a "rus" array of group user and role ids. Order and length are kept
            // at both levels.
            case MsgObj.TYPE_ADVANCED_FEEDBACK:
                AdvancedBeedbackMsgObj advancedBeedbackMsgObj = new AdvancedBeedbackMsgObj();
                if (!jsonObject.isNull("c")) {
                    advancedBeedbackMsgObj.setC(jsonObject.getString("c"));
                }
                if (!jsonObject.isNull("ri")) {
                    advancedBeedbackMsgObj.setReportPatternID(jsonObject.getString("ri"));
                }
                if (!jsonObject.isNull("rn")) {
                    advancedBeedbackMsgObj.setReportPatternName(jsonObject.getString("rn"));
                }
                if (!jsonObject.isNull("d")) {
                    advancedBeedbackMsgObj.setDescript(jsonObject.getString("d"));
                }
                if (!jsonObject.isNull("mol")) {
                    JSONArray molJSONArray = jsonObject.getJSONArray("mol");
                    ArrayList<AdvancedBeedbackMsgObj.MolObj> molObjList = new ArrayList<AdvancedBeedbackMsgObj.MolObj>();
                    for (int i = 0; i < molJSONArray.length(); i++) {
                        JSONObject j = molJSONArray.getJSONObject(i);
                        // MolObj and RusObj are created with a plain new on the outer class name,
                        // so they are static nested classes. That differs from the VoIP Caller and
                        // Callee, which need an enclosing instance.
                        AdvancedBeedbackMsgObj.MolObj molObj = new AdvancedBeedbackMsgObj.MolObj();
                        if (!j.isNull("fd")) {
                            molObj.setFd(j.getInt("fd"));
                        }
                        if (!j.isNull("lv")) {
                            molObj.setLv(j.getString("lv"));
                        }
                        if (!j.isNull("rus")) {
                            JSONArray rusJSONArray = j.getJSONArray("rus");
                            ArrayList<AdvancedBeedbackMsgObj.RusObj> rusObjList = new ArrayList<AdvancedBeedbackMsgObj.RusObj>();
                            // The inner loop uses x so it does not shadow the outer index i, which
                            // is still needed to read the next element of "mol".
                            for (int x = 0; x < rusJSONArray.length(); x++) {
                                JSONObject r = rusJSONArray.getJSONObject(x);
                                AdvancedBeedbackMsgObj.RusObj rusObj = new AdvancedBeedbackMsgObj.RusObj();
                                if (!r.isNull("gu")) {
                                    rusObj.setGroupUserID(r.getString("gu"));
                                }
                                if (!r.isNull("ru")) {
                                    rusObj.setRoleID(r.getString("ru"));
                                }
                                rusObjList.add(rusObj);
                            }
                            molObj.setRusObjList(rusObjList);
                        }
                        molObjList.add(molObj);
                    }
                    advancedBeedbackMsgObj.setReportModelList(molObjList);
                }
                msg = advancedBeedbackMsgObj;
                break;
            // The feedback reply reads "di" as an int and "lv" as a string, matching the string
            // "lv" in the feedback list entries. Vote publish reads its "lv" as an int.
            case MsgObj.TYPE_ADVANCED_FEEDBACK_REPLY:
                AdvancedBeedbackReplyMsgObj advancedBeedbackReplyMsgObj = new AdvancedBeedbackReplyMsgObj();
                if (!jsonObject.isNull("di")) {
                    advancedBeedbackReplyMsgObj.setDecisionId(jsonObject.getInt("di"));
                }
                if (!jsonObject.isNull("dn")) {
                    advancedBeedbackReplyMsgObj.setDecisionName(jsonObject.getString("dn"));
                }
                if (!jsonObject.isNull("c")) {
                    advancedBeedbackReplyMsgObj.setContent(jsonObject.getString("c"));
                }
                if (!jsonObject.isNull("lv")) {
                    advancedBeedbackReplyMsgObj.setLevel(jsonObject.getString("lv"));
                }
                msg = advancedBeedbackReplyMsgObj;
                break;
            // The document case reads the file type and the size "si" as ints; the other file
            // fields are strings. The VoIP case reads the same "si" key as a trunk id string.
            case MsgObj.TYPE_COMMON_DOC:
                CommonDocumentMsgObj commonDocumentMsgObj = new CommonDocumentMsgObj();
                if (!jsonObject.isNull("ftp")) {
                    commonDocumentMsgObj.setFileType(jsonObject.getInt("ftp"));
                }
                if (!jsonObject.isNull("fi")) {
                    commonDocumentMsgObj.setFileId(jsonObject.getString("fi"));
                }
                if (!jsonObject.isNull("fn")) {
                    commonDocumentMsgObj.setFileName(jsonObject.getString("fn"));
                }
                if (!jsonObject.isNull("fe")) {
                    commonDocumentMsgObj.setFileExtension(jsonObject.getString("fe"));
                }
                if (!jsonObject.isNull("c")) {
                    commonDocumentMsgObj.setContent(jsonObject.getString("c"));
                }
                if (!jsonObject.isNull("si")) {
                    commonDocumentMsgObj.setFileSize(jsonObject.getInt("si"));
                }
                if (!jsonObject.isNull("ln")) {
                    // The link object is optional, but once it is present its "ti" is read without
                    // an isNull check. A link lacking "ti" makes getString throw, and the whole
                    // document message is dropped.
                    JSONObject lnJSONObj = jsonObject.getJSONObject("ln");
                    // Link is an inner class and needs the enclosing document object, so it can
                    // only be created after commonDocumentMsgObj exists.
                    CommonDocumentMsgObj.Link link = commonDocumentMsgObj.new Link();
                    link.setTi(lnJSONObj.getString("ti"));
                    commonDocumentMsgObj.setLink(link);
                }
                msg = commonDocumentMsgObj;
                break;
            case MsgObj.TYPE_COMMON_STATUS:
                CommonStatusMsgObj commonStatusMsgObj = new CommonStatusMsgObj();
                if (!jsonObject.isNull("ar")) {
                    commonStatusMsgObj.setAdvancedReport(jsonObject.getInt("ar"));
                }
                if (!jsonObject.isNull("wm")) {
                    commonStatusMsgObj.setWatermark(jsonObject.getInt("wm"));
                }
                msg = commonStatusMsgObj;
                break;
            case MsgObj.TYPE_HASH_TAG:
                HashTagMsgObj hashTagMsgObj = new HashTagMsgObj();
                if (!jsonObject.isNull("k")) {
                    hashTagMsgObj.setKey(jsonObject.getString("k"));
                }
                msg = hashTagMsgObj;
                break;
            // The timeline case copies three string ids and nothing else.
            case MsgObj.TYPE_TIMELINE:
                TimelineMsgObj timelineMsgObj = new TimelineMsgObj();
                if (!jsonObject.isNull("gi")) {
                    timelineMsgObj.setGi(jsonObject.getString("gi"));
                }
                if (!jsonObject.isNull("ti")) {
                    timelineMsgObj.setTi(jsonObject.getString("ti"));
                }
                if (!jsonObject.isNull("ei")) {
                    timelineMsgObj.setEi(jsonObject.getString("ei"));
                }
                msg = timelineMsgObj;
                break;
            case MsgObj.TYPE_URL:
                URLMsgObj urlMsgObj = new URLMsgObj();
                if (!jsonObject.isNull("c")) {
                    urlMsgObj.setContent(jsonObject.getString("c"));
                }
                if (!jsonObject.isNull("d")) {
                    urlMsgObj.setDescription(jsonObject.getString("d"));
                }
                if (!jsonObject.isNull("i")) {
                    urlMsgObj.setImage(jsonObject.getString("i"));
                }
                if (!jsonObject.isNull("t")) {
                    urlMsgObj.setTitle(jsonObject.getString("t"));
                }
                msg = urlMsgObj;
                break;
            // The video-site message takes the same four keys as the URL message and adds "v" for
            // the video.
            case MsgObj.TYPE_VIDER_SITE:
                VideoSiteMsgObj videoSiteMsgObj = new VideoSiteMsgObj();
                if (!jsonObject.isNull("c")) {
                    videoSiteMsgObj.setContent(jsonObject.getString("c"));
                }
                if (!jsonObject.isNull("d")) {
                    videoSiteMsgObj.setDescription(jsonObject.getString("d"));
                }
                if (!jsonObject.isNull("i")) {
                    videoSiteMsgObj.setImage(jsonObject.getString("i"));
                }
                if (!jsonObject.isNull("t")) {
                    videoSiteMsgObj.setTitle(jsonObject.getString("t"));
                }
                if (!jsonObject.isNull("v")) {
                    videoSiteMsgObj.setVideo(jsonObject.getString("v"));
                }
                msg = videoSiteMsgObj;
                break;
            case MsgObj.TYPE_IMAGE_URL:
                ImageURLMsgObj imageURLMsgObj = new ImageURLMsgObj();
                if (!jsonObject.isNull("c")) {
                    imageURLMsgObj.setContent(jsonObject.getString("c"));
                }
                msg = imageURLMsgObj;
                break;
            // This case reads only "v" and ignores "c", unlike the image URL case just above,
            // which reads only "c".
            case MsgObj.TYPE_VIDEO_URL:
                VideoURLMsgObj videoURLMsgObj = new VideoURLMsgObj();
                if (!jsonObject.isNull("v")) {
                    videoURLMsgObj.setVideoUrl(jsonObject.getString("v"));
                }
                msg = videoURLMsgObj;
                break;
            // System and admin-assign codes share ChatAdminAssignObj. Its action comes from "act",
            // whereas chat in/out reads its action from "a".
            case MsgObj.TYPE_SYS:
            case MsgObj.TYPE_ADMIN_ASSIGN:
                ChatAdminAssignObj obj = new ChatAdminAssignObj();
                if (!jsonObject.isNull("act")) {
                    obj.setAction(jsonObject.getInt("act"));
                }
                if (!jsonObject.isNull("t")) {
                    obj.setTargetUser(jsonObject.getString("t"));
                }
                if (!jsonObject.isNull("i")) {
                    obj.setInvoker(jsonObject.getString("i"));
                }
                if (!jsonObject.isNull("c")) {
                    obj.setContent(jsonObject.getString("c"));
                }
                msg = obj;
                break;
            // Any code without a case yields null, and toList filters that out, so new message
            // types are silently skipped until they get a case here.
            default:
                msg = null;
                break;
        }
        return msg;
    }

    /**
     * Serializes a message into a Gson tree, choosing the concrete class from getType rather than
     * from the object's runtime class. The JSON keys come from Gson and the class declarations,
     * not from the short keys that convert reads, so the two directions are not checked against
     * each other here.
     */
    public static JsonElement convertMsgObjToJsonElement(MsgObj msgObj) throws Exception {
        // A null msgObj throws NullPointerException here, before any switch case is reached.
        int t = msgObj.getType();
        JsonElement jsonElement = null;
        // Uses the one Gson instance on CommonApp, so any custom adapters or naming policy it was
        // built with apply to every case below.
        Gson g = CommonApp.gson;
        switch (t) {
            case MsgObj.TYPE_MESSAGE:
                // Passing the class as the declared type makes Gson serialize with that subclass's
                // fields instead of just the base type's.
                jsonElement = g.toJsonTree(msgObj, TextMsgObj.class);
                break;
            case MsgObj.TYPE_PHOTO:
                jsonElement = g.toJsonTree(msgObj, PhotoMsgObj.class);
                break;
            case MsgObj.TYPE_STICKER:
                jsonElement = g.toJsonTree(msgObj, StickerMsgObj.class);
                break;
            case MsgObj.TYPE_LOCATION:
                jsonElement = g.toJsonTree(msgObj, LocationMsgObj.class);
                break;
            case MsgObj.TYPE_VIDEO:
                jsonElement = g.toJsonTree(msgObj, VideoMsgObj.class);
                break;
            case MsgObj.TYPE_SOUND:
                jsonElement = g.toJsonTree(msgObj, SoundMsgObj.class);
                break;
            case MsgObj.TYPE_TAG_MEMBER:
                jsonElement = g.toJsonTree(msgObj, TagUserMsgObj.class);
                break;
            case MsgObj.TYPE_ANNOUCE_PUBLISH:
                jsonElement = g.toJsonTree(msgObj, AnnouncePublishMsgObj.class);
                break;
            case MsgObj.TYPE_ANNOUCE_RECEIVE:
                jsonElement = g.toJsonTree(msgObj, AnnounceReceiveMsgObj.class);
                break;
            case MsgObj.TYPE_JOB_PUBLISH:
                jsonElement = g.toJsonTree(msgObj, JobPublishMsgObj.class);
                break;
            case MsgObj.TYPE_JOB_RESPONSE:
                jsonElement = g.toJsonTree(msgObj, JobResponseMsgObj.class);
                break;
            case MsgObj.TYPE_VOTE_PUBLISH:
                jsonElement = g.toJsonTree(msgObj, VotePublishMsgObj.class);
                break;
            case MsgObj.TYPE_VOTE_RESPONSE:
                jsonElement = g.toJsonTree(msgObj, VoteResponseMsgObj.class);
                break;
            case MsgObj.TYPE_VOTE_RESULT:
                jsonElement = g.toJsonTree(msgObj, VoteResultMsgObj.class);
                break;
            case MsgObj.TYPE_LOCATION_PUBLISH:
                jsonElement = g.toJsonTree(msgObj, LocationPublishMsgObj.class);
                break;
            case MsgObj.TYPE_LOCATION_RESPONSE:
                jsonElement = g.toJsonTree(msgObj, LocationResponseMsgObj.class);
                break;
            case MsgObj.TYPE_SOUND_URL:
                jsonElement = g.toJsonTree(msgObj, SoundURLMsgObj.class);
                break;
            case MsgObj.TYPE_CALENDAR:
                jsonElement = g.toJsonTree(msgObj, CalendarMsgObj.class);
                break;
            case MsgObj.TYPE_ADVANCED_FEEDBACK:
                jsonElement = g.toJsonTree(msgObj, AdvancedBeedbackMsgObj.class);
                break;
            case MsgObj.TYPE_ADVANCED_FEEDBACK_REPLY:
                jsonElement = g.toJsonTree(msgObj, AdvancedBeedbackReplyMsgObj.class);
                break;
            case MsgObj.TYPE_COMMON_DOC:
                jsonElement = g.toJsonTree(msgObj, CommonDocumentMsgObj.class);
                break;
            case MsgObj.TYPE_COMMON_STATUS:
                jsonElement = g.toJsonTree(msgObj, CommonStatusMsgObj.class);
                break;
            case MsgObj.TYPE_HASH_TAG:
                jsonElement = g.toJsonTree(msgObj, HashTagMsgObj.class);
                break;
            case MsgObj.TYPE_URL:
                jsonElement = g.toJsonTree(msgObj, URLMsgObj.class);
                break;
            case MsgObj.TYPE_VIDER_SITE:
                jsonElement = g.toJsonTree(msgObj, VideoSiteMsgObj.class);
                break;
            case MsgObj.TYPE_IMAGE_URL:
                jsonElement = g.toJsonTree(msgObj, ImageURLMsgObj.class);
                break;
            case MsgObj.TYPE_VIDEO_URL:
                jsonElement = g.toJsonTree(msgObj, VideoURLMsgObj.class);
                break;

            // Reply, point, chat in/out, both VoIP codes, timeline, system and admin-assign have
            // no case here. For those codes, and any unknown code, the method returns null rather
            // than throwing, so callers must check for null.
            default:
                break;
        }
        return jsonElement;
    }

    /**
     * Rebuilds a message with Gson as the class c, so the caller and not a type code chooses the
     * subclass. Checked exceptions are declared but none are caught here.
     */
    private static MsgObj fromJson(String json, Class<? extends MsgObj> c) throws Exception {
        return CommonApp.gson.fromJson(json, c);
    }

}
