/*
 * Sends card images to a recognition server over HTTP and reports the outcome through an
 * OcrCallback. The constructor builds one OkHttp client and one Retrofit instance for the given
 * base URL. recognize then posts an OCRContent as JSON and hands back either the raw reply text or
 * a failure.
 */
package com.miterio.cgimagerecognitioncore.control.recognizer.cg;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import cloud.OcrCallback;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public class OCRClient {

  public final OCRApi api;
  public final OCRAltApi altApi;

  public OCRClient(final String baseUrl) {
    final OkHttpClient httpClient = createHttpClient();

    // Converters are tried in order. Scalars turns the String reply into plain text, while
    // OCRContent is not a scalar type, so it falls through to Gson for the JSON body. Retrofit
    // rejects a baseUrl whose path does not end in "/".
    final Retrofit retrofit =
        new Retrofit.Builder()
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .baseUrl(baseUrl)
        .client(httpClient)
        .build();
    this.api = retrofit.create(OCRApi.class);
    this.altApi = retrofit.create(OCRAltApi.class);
  }

  public static OkHttpClient createHttpClient() {
    OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)  // 連接逾時最長30秒
            .writeTimeout(30, TimeUnit.SECONDS)    // 寫入逾時最長30秒
            .readTimeout(30, TimeUnit.SECONDS)     // 讀取逾時最長30秒
            .addInterceptor(chain -> {
                // 目前原樣轉送請求
                Request request = chain.request().newBuilder()
                        .build();
                return chain.proceed(request);
            })
            .build();
    return client;
  }

  /**
   * Runs asynchronously, and each request ends in exactly one call to callback.onResponse or
   * callback.onFailure. A successful reply with no content, such as 204, reaches onResponse with a
   * null body.
   */
  public void recognize(final OCRContent content, final OcrCallback callback) {
    api.cardRecognition(content)
            .enqueue(new Callback<String>() {
              @Override
              public void onResponse(
                      Call<String> call,
                      Response<String> userResponse) {
                // A non-2xx reply goes to the Throwable overload with its status.
                if (!userResponse.isSuccessful()) {
                  // For example, a 404 reply becomes an IOException with the message "HTTP 404 Not
                  // Found" when the server sends that reason phrase. message() may be empty.
                  callback.onFailure(new IOException(
                          "HTTP " + userResponse.code() + " " + userResponse.message()));
                  return;
                }
                callback.onResponse(userResponse.body());
              }

              @Override
              public void onFailure(Call<String> call, Throwable t) {
                callback.onFailure(t);
              }
            });
  }

  public interface OCRAltApi {
  }

  public interface OCRApi {
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("api/CardRecognition")
    Call<String> cardRecognition(@Body final OCRContent ocrContent);
  }
}
