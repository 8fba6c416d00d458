/*
 * Sends POST requests to a JSON web API and turns each reply into dialogs and a callback. Each
 * public request method builds RequestParams and posts to baseURL plus a command name, through an
 * async or sync loopj client. Every request made by one object shares the single
 * JsonHttpResponseHandler built in the constructor. On start, that handler shows a loading dialog
 * when the context is an Activity, and on finish it closes it. On success, the reply's "status"
 * flag picks between an error alert and the message alert, confirm dialog and APIHandler callback.
 * The setters return this so options and the callback can be chained before a request method; the
 * handler reads them when the reply arrives.
 */
package tw.com.eldevan.www.familymark.api;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

import tw.com.eldevan.www.familymark.R;
import tw.com.eldevan.www.familymark.util.User;

public class CallAPI
{
    /**
     * Picks the buttons of the confirm dialog: SINGLE shows only the positive button, while DOBULE
     * also adds a negative button that just dismisses.
     */
    private enum AlertButton {
        SINGLE,
        DOBULE,
    }

    /**
     * Read by the baseURL and memberPointBaseURL initializers when each CallAPI is constructed, so
     * changing it affects only objects created afterwards.
     */
    public static Boolean isUAT = true;
    private static final String TAG = CallAPI.class.getSimpleName ();
    private final boolean isShowLog = false;
    /**
     * The "fm.oldapi.url" system property, when set, overrides both defaults; the command name is
     * appended to this base URL.
     */
    private final String baseURL = System.getProperty("fm.oldapi.url", isUAT ? "https://uat-api.example/app_api/" : "https://app-api.example/app_api/");
    private final String memberPointBaseURL = System.getProperty("fm.oldapi.memberpoint.url", isUAT ? "http://203.0.113.10" : "http://203.0.113.10/app/api_8089/P0022_TFMAPPQRY.php");

    private JsonHttpResponseHandler responseHandler;

    private Context context;
    private ProgressDialog progressDialog;
    private DialogInterface.OnClickListener alertConfirmCallback;
    /**
     * Milliseconds, passed to the client that each request creates, so setTimeout must run before
     * the request method to have effect.
     */
    private int timeoutTime = 30 * 1000;
    private boolean isNeedShowErrMsg = true;
    private boolean isNeedShowMsg = false;
    private boolean isShowLoading = true;
    /**
     * Used only by showAlertWithConfirmAction; the one-argument setAlertConfirmCallback keeps this
     * default.
     */
    private AlertButton enumAlertButton = AlertButton.DOBULE;

    public CallAPI(Context context)
    {
        this.context = context;

        // One handler per CallAPI, reused by every request on it, so concurrent requests on the
        // same object share progressDialog and the option fields.
        responseHandler = new JsonHttpResponseHandler ()
        {
            @Override
            public void onSuccess (int statusCode, Header[] headers, JSONObject response)
            {
                // A missing "status" counts as false, and a missing "error" becomes an empty
                // string, which suppresses the alert below.
                boolean status = response.optBoolean ("status", false);
                String error = response.optString ("error");

                // With isNeedShowErrMsg off, a false status falls through to the else branch, so
                // the callback still runs; with it on, the callback is skipped entirely.
                if (status == false && isNeedShowErrMsg)
                {
                    Log.e (TAG, Thread.currentThread ().getStackTrace ()[2].getLineNumber () + ": " + error);

                    if (!error.isEmpty ())
                    {
                        showAlert (error);
                    }
                }
                else
                {
                    String msg = response.optString ("msg");

                    if (isNeedShowMsg)
                    {
                        Log.e (TAG, Thread.currentThread ().getStackTrace ()[2].getLineNumber () + ": " + msg);

                        showAlert (msg);
                    }

                    // Can run together with the plain msg alert above, so both dialogs may appear
                    // for one reply.
                    if (alertConfirmCallback != null)
                    {
                        showAlertWithConfirmAction (msg);
                    }

                    // handler is the field declared further down, set by setCallBack; it receives
                    // the raw JSON reply plus the parsed status.
                    if (handler != null)
                    {
                        handler.OnAPIBack (statusCode, status, response);
                    }
                }
            }

            @Override
            public void onProgress (long bytesWritten, long totalSize)
            {
                super.onProgress (bytesWritten, totalSize);
            }


            @Override
            public void onStart ()
            {
                super.onStart ();

                // Non-Activity contexts, such as a Service, get no loading dialog, and showAlert
                // skips them too.
                if (context instanceof Activity)
                {
                    if (isShowLoading)
                    {
                        // In sync mode this runs on the caller's thread, so the dialog goes to the
                        // screen's own thread, as do its closing and the alerts below.
                        ((Activity) context).runOnUiThread (new Runnable ()
                        {
                            @Override
                            public void run ()
                            {
                                progressDialog = ProgressDialog.show (context, "Loading...", "", true);
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure (int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse)
            {
                // Shows a fixed alert whatever isNeedShowErrMsg says, and never calls the
                // APIHandler, so callers get no callback for these failures.
                showAlert (" Server no response!");
            }

            @Override
            public void onFinish ()
            {
                super.onFinish ();
                if (context instanceof Activity)
                {
                    ((Activity) context).runOnUiThread (new Runnable ()
                    {
                        @Override
                        public void run ()
                        {
                            // Null when isShowLoading was off, since onStart then never created
                            // the dialog.
                            if (progressDialog != null)
                            {
                                progressDialog.cancel ();
                            }
                        }
                    });
                }
            }
        };
    }

    public CallAPI setIsNeedShowMsg (boolean isNeedShowMsg)
    {
        this.isNeedShowMsg = isNeedShowMsg;
        return this;
    }

    public CallAPI setIsNeedShowErrMsg (boolean isNeedShowErrMsg)
    {
        this.isNeedShowErrMsg = isNeedShowErrMsg;
        return this;
    }

    public CallAPI setShowLoading (boolean isShowLoading)
    {
        this.isShowLoading = isShowLoading;
        return this;
    }

    private APIHandler handler;

    public interface APIHandler
    {
        void OnAPIBack (int statusCode, boolean status, JSONObject response);
    }

    public CallAPI setCallBack (APIHandler handler)
    {
        this.handler = handler;
        return this;
    }

    public CallAPI setAlertConfirmCallback (DialogInterface.OnClickListener alertConfirmCallback)
    {
        this.alertConfirmCallback = alertConfirmCallback;
        return this;
    }

    public CallAPI setAlertConfirmCallback (AlertButton enumAlertButton, DialogInterface.OnClickListener alertConfirmCallback)
    {
        this.alertConfirmCallback = alertConfirmCallback;
        this.enumAlertButton = enumAlertButton;
        return this;
    }

    private void showAlert (final String message)
    {
        if (context instanceof Activity)
        {
            ((Activity) context).runOnUiThread (new Runnable ()
            {
                @Override
                public void run ()
                {
                    // Skips the alert while the activity is finishing, because its window may
                    // already be gone and showing a dialog then can throw.
                    if (!((Activity) context).isFinishing ())
                    {
                        new AlertDialog.Builder (context, R.style.myDialog)
                                .setTitle ("Message")
                                .setMessage (message)
                                .setPositiveButton (android.R.string.yes, new DialogInterface.OnClickListener ()
                                {
                                    // Empty listener: the button only dismisses the dialog.
                                    @Override
                                    public void onClick (DialogInterface dialog, int which)
                                    {

                                    }
                                })
                                .setCancelable (false)
                                .show ();
                    }
                }
            });
        }
    }

    private void showAlertWithConfirmAction (final String message)
    {
        Log.e (TAG, "showAlertWithConfirmAction");
        ((Activity) context).runOnUiThread (new Runnable ()
        {
            @Override
            public void run ()
            {
                if (((Activity) context).isFinishing ())
                {
                    return;
                }
                // For DOBULE, the negative button has a null listener, so it closes the dialog
                // without calling alertConfirmCallback.
                switch (enumAlertButton)
                {
                    case SINGLE:
                        new AlertDialog.Builder (context, R.style.myDialog)
                                .setTitle ("Message")
                                .setMessage (message)
                                .setPositiveButton (android.R.string.yes, alertConfirmCallback)
                                .setCancelable (false)
                                .show ();
                        break;
                    case DOBULE:
                        new AlertDialog.Builder (context, R.style.myDialog)
                                .setTitle ("Message")
                                .setMessage (message)
                                .setPositiveButton (android.R.string.yes, alertConfirmCallback)
                                .setNegativeButton (android.R.string.no, null)
                                .setCancelable (false)
                                .show ();
                        break;
                }
            }
        });
    }

    public CallAPI setTimeout (int timeoutTime)
    {
        this.timeoutTime = timeoutTime;

        return this;
    }

    /**
     * A new async client per request; post returns at once, and results come later through the
     * handler callbacks.
     */
    private void call (String command, RequestParams params, JsonHttpResponseHandler handler)
    {
        AsyncHttpClient client = new AsyncHttpClient ();
        client.setTimeout (timeoutTime);
        client.post (baseURL + command, params, handler);
    }

    /**
     * SyncHttpClient runs the request and all handler callbacks on the calling thread, so this
     * blocks until the reply has been handled.
     */
    private void syncCall (String command, RequestParams params, JsonHttpResponseHandler handler)
    {
        SyncHttpClient client = new SyncHttpClient ();
        client.setTimeout (timeoutTime);
        client.post (baseURL + command, params, handler);
    }

    public enum NEWS_TYPE
    {
        NEWS,
        TOGATHER
    }

    /**
     * Maps NEWS to type 1 and TOGATHER to type 2 in the request.
     */
    public void get_news (NEWS_TYPE type)
    {
        RequestParams params = new RequestParams ();

        switch (type)
        {
            case NEWS:
                params.put ("type", 1);
                break;
            case TOGATHER:
                params.put ("type", 2);
                break;
        }

        call ("get_news", params, responseHandler);
    }

    public void get_news_detail (String newsId)
    {
        get_news_detail (newsId, false);
    }

    /**
     * Sends the current user's barcode as userid; isSync picks the blocking client over the async
     * one.
     */
    public void get_news_detail (String newsId, boolean isSync)
    {
        RequestParams params = new RequestParams ();
        params.put ("userid", User.INSTANCE.getBarcode ());
        params.put ("newsid", newsId);

        if (isSync)
        {
            syncCall ("get_news_detail", params, responseHandler);
        }
        else
        {
            call ("get_news_detail", params, responseHandler);
        }
    }

    public void put_coupon (String newsId)
    {
        RequestParams params = new RequestParams ();
        params.add ("userid", User.INSTANCE.getBarcode ());
        params.add ("newsid", newsId);
        call ("put_coupon", params, responseHandler);
    }

    public void get_store_intro ()
    {
        RequestParams params = new RequestParams ();
        call ("get_store_intro", params, responseHandler);
    }

    /**
     * major and minor go into the request as double values, and the current user's barcode is sent
     * as userid.
     */
    public void get_store_act_beacon (String uuid, double major, double minor)
    {
        RequestParams params = new RequestParams ();
        params.put ("userid", User.INSTANCE.getBarcode ());
        params.put ("uuid", uuid);
        params.put ("major", major);
        params.put ("minor", minor);
        call ("get_store_act_beacon", params, responseHandler);
    }


}
