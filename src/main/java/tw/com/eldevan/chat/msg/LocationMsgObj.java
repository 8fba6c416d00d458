/*
 * Location message with latitude, longitude, language id, description and address. Each setter
 * returns this, so a whole message can be built in one chained expression.
 */
package tw.com.eldevan.chat.msg;

import com.google.gson.annotations.SerializedName;

public class LocationMsgObj extends MsgObj {

    @Override
    protected void initType() {
        type = TYPE_LOCATION;
    }

    /**
     * Primitive double, so a missing "lat" or "lng" parses as 0.0 and cannot be told apart from a
     * real zero coordinate; AllMsgObj uses Double for these keys instead.
     */
    @SerializedName("lat")
    private double lat;

    @SerializedName("lng")
    private double lng;

    @SerializedName("li")
    private String languageID;

    public String getLanguageID() {
        return languageID;
    }

    public LocationMsgObj setLanguageID(String languageID) {
        this.languageID = languageID;
        return this;
    }

    public double getLat() {
        return lat;
    }

    public LocationMsgObj setLat(double lat) {
        this.lat = lat;
        return this;
    }

    public double getLng() {
        return lng;
    }

    public LocationMsgObj setLng(double lng) {
        this.lng = lng;
        return this;
    }

    @SerializedName("d")
    private String description;

    public String getDescription() {
        return description;
    }

    public LocationMsgObj setDescription(String description) {
        this.description = description;
        return this;
    }

    @SerializedName("a")
    private String address;

    public String getAddress() {
        return address;
    }

    public LocationMsgObj setAddress(String address) {
        this.address = address;
        return this;
    }

}
