/*
 * Declares one Retrofit POST call with no request body; its address is passed in on each call, and
 * the reply comes back as an unparsed body.
 */
package tw.com.eldevan.www.familymark.api.pay;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface PayRetrofit {
    @POST
    Call<ResponseBody> apiPay(@Url String action);
}
