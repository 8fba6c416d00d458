/*
 * Published location message with the same point, language, description and address fields as
 * LocationMsgObj. It adds a radius under "r" and begin and end times under "b" and "e". The
 * location setters chain by returning this, while the time setters return void. Nothing here
 * checks a range for radius or that beginTime comes before endTime.
 */
package tw.com.eldevan.chat.msg;

import com.google.gson.annotations.SerializedName;

public class LocationPublishMsgObj extends MsgObj {

    @Override
    protected void initType() {
        type = TYPE_LOCATION_PUBLISH;
    }

    /**
     * The "lat" and "lng" keys match LocationMsgObj and LocationResponseMsgObj, so the same JSON
     * point parses into any of them.
     */
    @SerializedName("lat")
    private double lat;

    @SerializedName("lng")
    private double lng;

    /**
     * Primitive double, which is 0.0 when "r" is absent.
     */
    @SerializedName("r")
    private double radius;

    @SerializedName("li")
    private String languageID;

    public String getLanguageID() {
        return languageID;
    }

    public LocationPublishMsgObj setLanguageID(String languageID) {
        this.languageID = languageID;
        return this;
    }

    public double getLat() {
        return lat;
    }

    public LocationPublishMsgObj setLat(double lat) {
        this.lat = lat;
        return this;
    }

    public double getLng() {
        return lng;
    }

    public LocationPublishMsgObj setLng(double lng) {
        this.lng = lng;
        return this;
    }

    public double getRadius() {
        return radius;
    }

    public LocationPublishMsgObj setRadius(double radius) {
        this.radius = radius;
        return this;
    }

    @SerializedName("d")
    private String description;

    public String getDescription() {
        return description;
    }

    public LocationPublishMsgObj setDescription(String description) {
        this.description = description;
        return this;
    }

    @SerializedName("a")
    private String address;

    public String getAddress() {
        return address;
    }

    public LocationPublishMsgObj setAddress(String address) {
        this.address = address;
        return this;
    }

    /**
     * Plain longs with no unit stated in this class; both are 0 when missing from the JSON.
     */
    @SerializedName("b")
    private long beginTime;

    @SerializedName("e")
    private long endTime;

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

}
