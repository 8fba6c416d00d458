package tw.com.eldevan.www.familymark.DataObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsDataObject{
    JSONArray data;
    StoreInfoDataDetailObject storeInfoDataObject;
    JSONObject jsonObject;


public NewsDataObject(JSONObject response){
    this.jsonObject = response;
    try {
        data = response.getJSONArray("rows");
    } catch (JSONException e) {
        e.printStackTrace();
    }
}
    public StoreInfoDataDetailObject getStoreInfo()
    {
        if (storeInfoDataObject != null)
            return storeInfoDataObject;

        try {
            storeInfoDataObject = new StoreInfoDataDetailObject(jsonObject.getJSONObject("store"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return storeInfoDataObject;

    }
    public int length(){
        return data.length();
    }
    public CouponData convertToCouponData(int arrayPositiona){
        try {
            return new CouponData(data.getJSONObject(arrayPositiona));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public JSONObject getRowData(int arrayPositiona){
        try {
            return data.getJSONObject(arrayPositiona);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getID(int arrayPositiona){
        String result = "";
        try {
            result =data.getJSONObject(arrayPositiona).getString("id");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
    public String getStatus(int arrayPositiona){
        String result = "";

        result =data.optJSONObject(arrayPositiona).optString("status");

        return result;
    }




    public boolean isGet(int arrayPositiona){
        String result = "";
        try {
            result =data.getJSONObject(arrayPositiona).getString("is_get");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result.equals("Y");
    }

    public int getCouponLastCnt(int arrayPositiona){
        int result = -1;
        try {
            result =data.getJSONObject(arrayPositiona).getInt("last_coupon_count");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    public String getSubject(int arrayPositiona){
        String result = "";
        try {
            result =data.getJSONObject(arrayPositiona).getString("subject");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
    public String getOverDate(int arrayPositiona){
        String result = "";
        try {
            result =data.getJSONObject(arrayPositiona).getString("over_date");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
    public String getImageUrl(int arrayPositiona){
        String result = "";
        try {
            result =data.getJSONObject(arrayPositiona).getString("image");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
    public int getDuringSec(int arrayPositiona){
        int  result =  10;
        try {
            result =data.getJSONObject(arrayPositiona).getInt("duration");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    public String getCountType(int arrayPositiona){
        String result = "";
        try {
            result =data.getJSONObject(arrayPositiona).getString("coupon_type");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }


    public String getStartDate(int arrayPositiona){
        String result = "";
        try {
            result =data.getJSONObject(arrayPositiona).getString("start_date");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
    public String getUrl(int arrayPositiona){
        String result = "";
        try {
            result =data.getJSONObject(arrayPositiona).getString("url");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    public String getDesc(int arrayPositiona){
        String result = "";
        try {
            result =data.getJSONObject(arrayPositiona).getString("desc");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
    public String getSubject_sub(int arrayPositiona){
        String result = "";
        try {
            result =data.getJSONObject(arrayPositiona).getString("subject_sub");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
    public String getListPrice(int arrayPositiona){
        String result = "";
        try {
            result =data.getJSONObject(arrayPositiona).getString("list_price");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
    public String getRetailPrice(int arrayPositiona){
        String result = "";
        try {
            result =data.getJSONObject(arrayPositiona).getString("retail_price");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
    public String getNewsType(int arrayPositiona){
        String result = "";
        try {
            result =data.getJSONObject(arrayPositiona).getString("news_type");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
    public String getSubjectTag(int arrayPositiona){
        String result = "";
        try {
            result =data.getJSONObject(arrayPositiona).getString("subject_tag");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
    public String getNowTime(int arrayPositiona){
        String result = "";
        try {
            result =data.getJSONObject(arrayPositiona).getString("now_time");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    public String getCouponCount(int arrayPositiona){
        String result = "";
        try {
            result =data.getJSONObject(arrayPositiona).getString("coupon_count");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
}
