/*
 * Builds one shared APIService on the first call and returns that same instance afterwards. The
 * OkHttp client adds locale and version headers to every request. It adds ui and at headers only
 * when LoginHelper returns both values, and it reads them per request, so login changes apply
 * without a rebuild. The base URL is fixed at build time, so later changes to LoginHelper.getUrl()
 * do not reach the cached service.
 */
package tw.com.eldevan.chat.connect;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import tw.com.eldevan.chat.util.Logger;
import tw.com.eldevan.chat.util.LoginHelper;
import tw.com.eldevan.chat.util.StringUtils;

public class RetrofitManager {

    private static APIService apiService;
    private static String url;

    public static APIService getAPIService() {

        if(apiService == null) {

            // Connecting waits at most 5 seconds; reads and writes allow 20 seconds each.
            OkHttpClient client = new OkHttpClient().newBuilder()
                    .connectTimeout(5L, TimeUnit.SECONDS)
                    .readTimeout(20L, TimeUnit.SECONDS)
                    .writeTimeout(20L, TimeUnit.SECONDS)
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Interceptor.Chain chain) throws IOException {

                            okhttp3.Request.Builder builder = chain.request().newBuilder();

                            // addHeader appends, so a request already carrying li or av gets a
                            // second value. The ui and at headers below use header, which replaces
                            // any existing value.
                            builder.addHeader("li", "lz_TW");
                            builder.addHeader("av", LoginHelper.getAppVersion());

                            String ui = LoginHelper.getUserId();
                            String at = LoginHelper.getAt();

                            // session headers only when logged in
                            if(!StringUtils.isEmpty(ui) && !StringUtils.isEmpty(at)) {
                                builder.header("ui", ui);
                                builder.header("at", at);
                            }

                            okhttp3.Request okRequest = builder.build();

                            // Logging failures are swallowed so they never stop the call.
                            try {
                                Logger.i("### ===>>> http " + okRequest.method() + " " + okRequest.url());
                            }catch (Exception e) {

                            }

                            return chain.proceed(okRequest);
                        }
                    })
                    .build();

            // Falls back to the chat.baseUrl system property, or a built-in default, when
            // LoginHelper has no URL. Retrofit rejects a base URL that does not end in a slash.
            if (TextUtils.isEmpty(LoginHelper.getUrl())) {
                url = System.getProperty("chat.baseUrl", "https://im.example/");
            } else {
                url = LoginHelper.getUrl();
            }

            // Without disableHtmlEscaping, Gson would write characters such as < and & as Unicode
            // escapes in request bodies.
            Gson gson = new GsonBuilder()
                    .disableHtmlEscaping()
                    .create();

            Retrofit adapter = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .callbackExecutor(Executors.newSingleThreadExecutor())
                    .client(client)
                    .build();

            apiService = adapter.create(APIService.class);
        }

        return apiService;
    }
}
