/*
 * Shows the current user's own QR code. The constructor inflates the layout, captures the
 * ImageView, then requests getMeQrcode. On success, Glide loads the returned image URL into the
 * ImageView; otherwise a toast shows the server or network error message.
 */
package tw.com.eldevan.chat.invite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import retrofit2.Call;
import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.connect.Connection;
import tw.com.eldevan.chat.connect.GetMeQrcodeResponse;
import tw.com.eldevan.chat.connect.RetrofitManager;
import tw.com.eldevan.chat.module.GlideApp;
import tw.com.eldevan.chat.util.ToastHelper;

public class MyBarcodeView extends RelativeLayout
{
    private final Context mContext;
    private ImageView mBarcode;

    public MyBarcodeView(Context context)
    {
        super(context);
        this.mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.my_barcode_view, null);

        // initView must run before getQrcode so that mBarcode is assigned before any response
        // tries to load into it.
        initView(view);
        getQrcode();
        addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void initView(View view)
    {
        mBarcode = view.findViewById(R.id.my_barcode);
    }

    private void getQrcode()
    {
        Call<GetMeQrcodeResponse> call = RetrofitManager.getAPIService().getMeQrcode();
        call.enqueue(new Connection<GetMeQrcodeResponse>()
        {
            @Override
            public void receiveResponse(GetMeQrcodeResponse response)
            {
                if (response.isSuccess())
                {
                    // getQurl is loaded as an image URL; the QR image is produced by the server,
                    // not drawn locally.
                    GlideApp.with(mContext).load(response.getQurl()).into(mBarcode);
                }
                else
                {
                    ToastHelper.show(mContext, response.getServerMsgOrNetWorkErrorMsg(), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void backgroundDone(GetMeQrcodeResponse response)
            {

            }
        });
    }
}
