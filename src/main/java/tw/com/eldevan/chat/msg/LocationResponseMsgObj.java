/*
 * Location response message whose fields and keys ("lat", "lng", "li", "d", "a") are the same as
 * in LocationMsgObj. Its setters return this for chaining.
 */
package tw.com.eldevan.chat.msg;

import com.google.gson.annotations.SerializedName;

public class LocationResponseMsgObj extends MsgObj {

    /**
     * Since the fields match LocationMsgObj, the code written here under "tp" is the only
     * difference in the serialized form between the two.
     */
    @Override
    protected void initType() {
        type = TYPE_LOCATION_RESPONSE;
    }

    @SerializedName("lat")
    private double lat;

    @SerializedName("lng")
    private double lng;

    @SerializedName("li")
    private String languageID;

    public String getLanguageID() {
        return languageID;
    }

    public LocationResponseMsgObj setLanguageID(String languageID) {
        this.languageID = languageID;
        return this;
    }

    public double getLat() {
        return lat;
    }

    public LocationResponseMsgObj setLat(double lat) {
        this.lat = lat;
        return this;
    }

    public double getLng() {
        return lng;
    }

    public LocationResponseMsgObj setLng(double lng) {
        this.lng = lng;
        return this;
    }

    @SerializedName("d")
    private String description;

    public String getDescription() {
        return description;
    }

    public LocationResponseMsgObj setDescription(String description) {
        this.description = description;
        return this;
    }

    @SerializedName("a")
    private String address;

    public String getAddress() {
        return address;
    }

    public LocationResponseMsgObj setAddress(String address) {
        this.address = address;
        return this;
    }

}
