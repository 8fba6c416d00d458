/*
 * Stores three boolean push preferences in the private "ParseSetting" preferences file and keeps
 * Firebase Cloud Messaging topic subscriptions in step with them. Getters only read the stored
 * flags, and an unset flag reads as true. Each setter first saves its flag and then reads a
 * channel id from key "push_channel" in the separate "record" preferences file. It builds one or
 * two topic names from that id and subscribes or unsubscribes depending on the new value.
 * CallAPI.isUAT adds a "test_" segment to every topic name. Setters return this so calls can be
 * chained.
 */
package tw.com.eldevan.www.familymark.parse;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

import tw.com.eldevan.www.familymark.api.CallAPI;

public class ParseSetting {

    Context context;
    /**
     * Name of the preferences file that holds the three flags. It is kept apart from the "record"
     * file that supplies the channel id.
     */
    final String preName = "ParseSetting";

    public ParseSetting(Context context) {
        this.context = context;
    }

    public boolean getIsShowShopCoupon() {
        return getSharePre("IsShowShopCoupon");
    }

    public boolean getIsShowHotNews() {
        return getSharePre("IsShowHotNews");
    }

    public boolean getIsShowTogatherCoupon(){
        return getSharePre("IsShowTogatherCoupon");
    }

    /**
     * Shop coupons map to a single "type_3" topic. For example, with push_channel "12" the topic
     * is "type_3_channel_12_android", or "type_3_channel_test_12_android" when isUAT is set.
     */
    public ParseSetting setIsShowShopCoupon(boolean isShow) {
        setSharePre("IsShowShopCoupon", isShow);

        SharedPreferences sharedPreferences = context.getSharedPreferences("record", Context.MODE_PRIVATE);
        // The channel id is read on every call, so toggling after the stored channel changes acts
        // on topics built from the new id, not the old one.
        String muiNum = sharedPreferences.getString("push_channel", "");
        final String topic = "type_3_channel_";
        if (isShow){
            if (CallAPI.isUAT)
                FirebaseMessaging.getInstance().subscribeToTopic(topic + "test_" + muiNum + "_android");
            else
                FirebaseMessaging.getInstance().subscribeToTopic(topic + muiNum+ "_android");
        }else{
            if (CallAPI.isUAT)
                FirebaseMessaging.getInstance().unsubscribeFromTopic(topic + "test_" + muiNum + "_android");
            else
                FirebaseMessaging.getInstance().unsubscribeFromTopic(topic + muiNum+ "_android");
        }
        return this;
    }

    /**
     * Hot news controls two topics, "type_1" and "type_2", which are always subscribed or
     * unsubscribed together with the same channel id and isUAT prefix.
     */
    public ParseSetting setIsShowHotNews(boolean isShow) {
        setSharePre("IsShowHotNews", isShow);

        SharedPreferences sharedPreferences = context.getSharedPreferences("record", Context.MODE_PRIVATE);
        String muiNum = sharedPreferences.getString("push_channel", "");
        final String topic = "type_1_channel_";
        final String topic2 = "type_2_channel_";
        if (isShow){
            if (CallAPI.isUAT) {
                FirebaseMessaging.getInstance().subscribeToTopic(topic + "test_" + muiNum + "_android");
                FirebaseMessaging.getInstance().subscribeToTopic(topic2 + "test_" + muiNum + "_android");
            }else {
                FirebaseMessaging.getInstance().subscribeToTopic(topic + muiNum + "_android");
                FirebaseMessaging.getInstance().subscribeToTopic(topic2 + muiNum + "_android");
            }
        }else{
            if (CallAPI.isUAT){
                FirebaseMessaging.getInstance().unsubscribeFromTopic(topic + "test_" + muiNum+ "_android");
                FirebaseMessaging.getInstance().unsubscribeFromTopic(topic2 + "test_" + muiNum+ "_android");
            }else {
                FirebaseMessaging.getInstance().unsubscribeFromTopic(topic + muiNum + "_android");
                FirebaseMessaging.getInstance().unsubscribeFromTopic(topic2 + muiNum + "_android");
            }
        }
        return this;
    }

    /**
     * Group-buy coupons map to the "type_4" topic and follow the same naming as the shop setter.
     */
    public ParseSetting setIsShowTogatherCoupon(boolean isShow) {
        setSharePre("IsShowTogatherCoupon", isShow);

        SharedPreferences sharedPreferences = context.getSharedPreferences("record", Context.MODE_PRIVATE);
        String muiNum = sharedPreferences.getString("push_channel", "");
        final String topic = "type_4_channel_";
        if (isShow){
            if (CallAPI.isUAT)
                FirebaseMessaging.getInstance().subscribeToTopic(topic + "test_" + muiNum + "_android");
            else
                FirebaseMessaging.getInstance().subscribeToTopic(topic + muiNum+ "_android");
        }else{
            if (CallAPI.isUAT)
                FirebaseMessaging.getInstance().unsubscribeFromTopic(topic + "test_" + muiNum + "_android");
            else
                FirebaseMessaging.getInstance().unsubscribeFromTopic(topic + muiNum+ "_android");
        }
        return this;
    }

    private void setSharePre(String key, boolean value) {
        // apply() writes to disk in the background but updates the in-memory map at once, so a
        // getter called right after sees the new value.
        context.getSharedPreferences(preName, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    private boolean getSharePre(String key) {
        // The default is true, so on a fresh install all three getters report enabled. The getters
        // themselves subscribe to nothing.
        return context.getSharedPreferences(preName, Context.MODE_PRIVATE).getBoolean(key, true);
    }

}
