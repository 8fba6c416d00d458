/*
 * Adapts Retrofit's callback so that every outcome ends as a RES object: a success, an HTTP error,
 * or a transport failure. onResponse takes the parsed body, or builds an empty RES by reflection
 * when there is none, then copies the HTTP code and any error-body code and message into it.
 * onFailure builds an empty RES with a negative code. Both then call backgroundDone on the
 * callback's thread and post receiveResponse to the main looper, after an unsuccessful result gets
 * a localized network message. RES must be a Resp subclass with a no-argument constructor.
 */
package tw.com.eldevan.chat.connect;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.ParameterizedType;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tw.com.eldevan.chat.MitakeChatActivity;
import tw.com.eldevan.chat.R;

/**
 * Subclasses must extend Connection directly with a concrete class as the type argument, as in new
 * Connection<GetChatsResponse>() {...}, because the reflective lookup casts to ParameterizedType
 * and Class. The res and resClass fields are overwritten by each callback, so one instance should
 * serve one call at a time.
 */
public abstract class Connection<RES> implements Callback<RES> {
    RES res = null;
    Class<? extends RES> resClass;

    @Override
    public void onResponse(Call<RES> call, Response<RES> response) {
        // Retrofit leaves body() null for error statuses and for successful responses with no
        // content, such as 204.
        if (response != null && response.body() != null) {
            res = response.body();
        } else {
            try {
                // No body: create an empty response of the subclass's type argument
                ParameterizedType parameterizedType = (ParameterizedType) getClass().getGenericSuperclass();
                resClass = (Class<? extends RES>) parameterizedType.getActualTypeArguments()[0];
                res = resClass.newInstance();
            } catch (Exception e) {
            }
        }
        if (response != null) {
            ((Resp) res).setResponseCode(response.code());
            // If the error body is not JSON or not an object, the parse throws and the exception
            // is swallowed. res then keeps the HTTP status code set above and no rsp fields.
            try {
                // errorBody is present only for unsuccessful statuses, and string() consumes its
                // stream, so it can be read once.
                if (response.errorBody() != null) {
                    String errorStr = response.errorBody().string();
                    JsonObject jsonObject = new JsonParser().parse(errorStr).getAsJsonObject();
                    if (jsonObject.get("rsp_code") != null) {
                        ((Resp) res).setRspCode(jsonObject.get("rsp_code").getAsInt());
                    }
                    if (jsonObject.get("rsp_msg") != null) {
                        ((Resp) res).setRspMessage(jsonObject.get("rsp_msg").getAsString());
                    }
                    // Both key spellings are accepted. When both appear, resp_code and resp_msg
                    // are applied last and win.
                    if (jsonObject.get("resp_code") != null) {
                        ((Resp) res).setRspCode(jsonObject.get("resp_code").getAsInt());
                    }
                    if (jsonObject.get("resp_msg") != null) {
                        ((Resp) res).setRspMessage(jsonObject.get("resp_msg").getAsString());
                    }
                }
            } catch (Exception e) {
            }
        }
        // backgroundDone runs synchronously on the thread Retrofit delivers the callback on,
        // before receiveResponse is queued. Its work is therefore finished when the main-thread
        // runnable starts.
        backgroundDone(res);
        receiveResp(res);
    }

    @Override
    public void onFailure(Call<RES> call, Throwable t) {
        try {
            ParameterizedType parameterizedType = (ParameterizedType) getClass().getGenericSuperclass();
            resClass = (Class<? extends RES>) parameterizedType.getActualTypeArguments()[0];
            res = resClass.newInstance();
            // Only a host-lookup failure, detected by this text in the message, gets -3. Timeouts
            // and every other failure get -1.
            if (t.getMessage().contains("Unable to resolve host")) {
                ((Resp) res).setResponseCode(-3);
            } else {
                ((Resp) res).setResponseCode(-1);
            }
            ((Resp) res).setRspMessage("");
        } catch (Exception e) {
        }
        backgroundDone(res);
        receiveResp(res);
    }

    public abstract void backgroundDone(RES response);

    public abstract void receiveResponse(RES response);

    private void receiveResp(RES response) {
        // A new main-looper Handler is made per call, so receiveResponse always runs on the UI
        // thread. Even when the callback already arrived there, it runs one message-loop turn
        // later.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Runnable run = new Runnable() {
            @Override
            public void run() {
                if (!((Resp) response).isSuccess()) {
                    // Only unsuccessful results get a message. No-network results get the default
                    // connect error, while timeouts and all other failures get the retry message.
                    // When MitakeChatActivity.mContext is null the message is skipped, but
                    // receiveResponse still runs.
                    if (((Resp) response).isNoNetWork()) {
                        if (MitakeChatActivity.mContext != null) {
                            ((Resp) response).setNetWorkErrorMsg(MitakeChatActivity.mContext.getString(R.string.warning_connect_error_default));
                        }
                    } else if (((Resp) response).isTimeout()) {
                        if (MitakeChatActivity.mContext != null) {
                            ((Resp) response).setNetWorkErrorMsg(MitakeChatActivity.mContext.getString(R.string.warning_connect_error_unstable_and_retry));
                        }
                    } else {
                        if (MitakeChatActivity.mContext != null) {
                            ((Resp) response).setNetWorkErrorMsg(MitakeChatActivity.mContext.getString(R.string.warning_connect_error_unstable_and_retry));
                        }
                    }
                }
                receiveResponse(response);
            }
        };
        mainHandler.post(run);
    }
}
