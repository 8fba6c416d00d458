/*
 * Wraps one news item's JSON and exposes its fields through typed getters. Each getter turns a
 * JSONException from a missing or mistyped key into a fixed fallback: "" for text, 0 for counts,
 * false for the flag and "cc" for image URLs. The public constructor unwraps a "rows" object when
 * the response carries one. The Parcel constructor restores the already-unwrapped object, so a
 * parcel round trip yields the same fields. Parceling writes a presence byte followed by the JSON
 * text, and reading expects that same order.
 */
package tw.com.eldevan.www.familymark.DataObject;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsDetailDataObject implements Parcelable{
    /**
     * Holds the item object itself, not the outer response, once "rows" was found; it is null only
     * when a parcel carried the absent marker or held unparsable JSON.
     */
    JSONObject data;

    /**
     * Accepts either a response that wraps the item under "rows" or the bare item. For
     * {"rows":{"id":"7"}}, data becomes {"id":"7"}; for {"id":"7"}, the lookup throws and the
     * object is kept as given. A "rows" value that is not an object also falls back to the whole
     * input.
     */
    public NewsDetailDataObject(JSONObject data) {
        try {
            this.data = data.getJSONObject("rows");
        } catch (JSONException e) {
            this.data = data;
            e.printStackTrace();
        }
    }

    /**
     * Counts the keys of the item object, so a wrapper reduced to its "rows" content reports the
     * content's key count, not 1.
     */
    public int length() {
        return data.length();
    }


    public String getID() {
        try {
            return data.getString("id");
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getSubject() {
        try {
            return data.getString("subject");
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getSubject_sub() {
        try {
            return data.getString("subject_sub");
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getOverDate() {
        try {
            return data.getString("over_date");
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getStatus() {
        try {
            return data.getString("status");
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns 0 when "duration" is absent or not a number, which callers cannot tell apart from a
     * real 0.
     */
    public int getDuration() {
        try {
            return data.getInt("duration");
        } catch (JSONException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Maps an empty "image" value to the same "cc" placeholder as a missing key, so callers need
     * only one check for "no image".
     */
    public String getImageUrl() {
        try {
            if (data.getString("image").equals("")) {
                return "cc";
            }
            return data.getString("image");
        } catch (JSONException e) {
            e.printStackTrace();
            return "cc";
        }
    }

    /**
     * Unlike getImageUrl, an empty "image_2" is returned as "", and only a missing key yields
     * "cc".
     */
    public String getImage2Url() {
        try {
            return data.getString("image_2");
        } catch (JSONException e) {
            e.printStackTrace();
            return "cc";
        }
    }

    public String getStartDate() {
        try {
            return data.getString("start_date");
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getUrl() {
        try {
            return data.getString("url");
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getDesc() {
        try {
            return data.getString("desc");
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getNewsID() {
        try {
            return data.getString("news_id");
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getNewsType() {
        try {
            return data.getString("news_type");
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getOpenMode() {
        try {
            return data.getString("open_mode");
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getType() {
        try {
            return data.getString("type");
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getSubjectTag() {
        try {
            return data.getString("subject_tag");
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getNowTime() {
        try {
            return data.getString("now_time");
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    public int getCouponCount() {
        try {
            return data.getInt("coupon_count");
        } catch (JSONException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns false both when "is_get" is false and when it is absent.
     */
    public boolean isGet() {
        try {
            return data.getBoolean("is_get");
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    public String getListPrice() {
        try {
            return data.getString("list_price");
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getRetailPrice() {
        try {
            return data.getString("retail_price");
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    public int getCouponTotalCount() {
        try {
            return data.getInt("coupon_total_count");
        } catch (JSONException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Rebuilds instances through the Parcel constructor rather than the JSON one, so the "rows"
     * unwrapping is not applied a second time.
     */
    public static final Creator<NewsDetailDataObject> CREATOR = new Creator<NewsDetailDataObject>() {
        @Override
        public NewsDetailDataObject createFromParcel(Parcel in) {
            return new NewsDetailDataObject(in);
        }

        @Override
        public NewsDetailDataObject[] newArray(int size) {
            return new NewsDetailDataObject[size];
        }
    };

    /**
     * Reads the presence byte first and parses the following string only when that byte is
     * non-zero, matching the order writeToParcel uses.
     */
    protected NewsDetailDataObject(Parcel in) {
        try {
            data = in.readByte()==0? null:new JSONObject(in.readString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 0 alone for a null object, or 1 followed by the JSON text, so the reader knows
        // whether a string follows.
        if (data == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeString(data.toString());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
