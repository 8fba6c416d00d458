package tw.com.eldevan.www.familybeaconsdk.ScanBeacon;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

/**
 * Posts form parameters to fixed endpoints and returns the JSON result through one APIHandler.
 */
public class CallAPI
{
    Context context;
    final String baseURL = System.getProperty("beacon.api.url", "https://app.store.example/");

    public CallAPI(Context context)
    {
        this.context = context;
    }

    APIHandler handler;

    public CallAPI setCallBack(APIHandler handler)
    {
        this.handler = handler;
        return this;
    }


    /**
     * Shared by every call made on this instance, so all results go to the handler set last.
     */
    JsonHttpResponseHandler responseHandler = new JsonHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            if (handler != null)
                handler.OnAPIBack(statusCode, response);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            Log.e("FamilyBeacon", responseString);

            // On failure the handler still receives the status code, but with a null response.
            if (handler != null)
                handler.OnAPIBack(statusCode, null);
        }
    };

    /**
     * The endpoint is the base URL plus the path, e.g. "beacon_api/banner". A new client is
     * created for each request.
     */
    void call(String api, RequestParams params, JsonHttpResponseHandler responseHandler)
    {
        AsyncHttpClient client = new AsyncHttpClient();
        client.post(baseURL + api, params, responseHandler);
    }

    /**
     * 信標列表
     */
    public void get_store_act_beacon(RequestParams params)
    {
        call("beacon_api", params, responseHandler);
    }

    /*
     * 信標
     */
    public void beacon_api_banner(RequestParams params)
    {
        call("beacon_api/banner", params, responseHandler);
    }

    public interface APIHandler
    {
        void OnAPIBack(int code, JSONObject response);
    }

}
