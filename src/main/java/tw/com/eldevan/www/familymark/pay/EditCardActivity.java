/*
 * Lets the user recolor and rename one bound pay card, previewing the change on a card drawing
 * before saving it to the server. The card arrives as JSON in the intent and setupCardUI draws it.
 * A six-column color grid from setupColors drives the preview. Saving copies the picked color and
 * typed name into the card object and sends it with editCard, and the decrypted reply appears in a
 * result dialog that closes the screen. Back and the toolbar button both go through backProcess,
 * which asks for confirmation only when something changed.
 */
package tw.com.eldevan.www.familymark.pay;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tw.com.eldevan.www.familymark.R;
import tw.com.eldevan.www.familymark.adapter.CardColorAdapter;
import tw.com.eldevan.www.familymark.api.pay.PayAPI;
import tw.com.eldevan.www.familymark.api.pay.response.BindListResp;
import tw.com.eldevan.www.familymark.api.pay.response.CommonResp;
import tw.com.eldevan.www.familymark.base.BaseActivity;
import tw.com.eldevan.www.familymark.constant.API;
import tw.com.eldevan.www.familymark.util.Cryptography;
import tw.com.eldevan.www.familymark.util.Logger;
import tw.com.eldevan.www.familymark.util.User;
import tw.com.eldevan.www.familymark.util.Utils;
import tw.com.eldevan.www.familymark.view.CommonDialog;
import tw.com.eldevan.www.familymark.view.ItemDecoration;

public class EditCardActivity extends BaseActivity
                              implements CardColorAdapter.OnClickListener,
                                         CommonDialog.OnClick {

    /**
     * Intent extra holding the card as a JSON string of BindListResp.CARDSBean.
     */
    public final static String EXTRA_KEY_CARD = "card";
    private final static String TAG = "EditCardActivity";
    private GradientDrawable mGradientDrawable;
    private BindListResp.CARDSBean mCard;
    private CardColorAdapter mAdapter;
    /**
     * Color the card had on entry; it stays unchanged so backProcess can compare it with the
     * adapter's current pick.
     */
    private String mCurrentColor;
    private CommonDialog mWaiverDialog;
    private CommonDialog mResultDialog;
    private EditText mEtCardType;
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFamilyActivityView(R.layout.activity_edit_card);
        setTitle(getString(R.string.my_fami_pay), R.color.blue_one);
        setTab(findViewById(grasea.familife.R.id.view_tab_member));
        enableLeftIb(R.drawable.a00nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backProcess();
            }
        });
        mCard = (new Gson()).fromJson(getIntent().getStringExtra(EXTRA_KEY_CARD), BindListResp.CARDSBean.class);
        mCurrentColor = mCard.getCARD_COLOR();
        // A single space marks a card with no color yet, which falls back to the first palette
        // color.
        if(mCurrentColor.equals(" ")) {
            mCurrentColor = CardColorAdapter.COLORS[0];
        }
        setupCardUI();
        setupColors();
        // Not cancelable, so the user cannot dismiss it while the edit request runs; editCard's
        // callbacks dismiss it.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("Loading....");
        mProgressDialog.setCancelable(false);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    }

    @Override
    public void onBackPressed() {
        backProcess();
    }

    @Override
    public void onClick(String color) {
        // Only recolors the preview; the card object takes the color when the save button is
        // pressed.
        mGradientDrawable.setColor(Color.parseColor(color));
    }

    @Override
    public void onCommonDialogClick(int which, Dialog dialog) {
        Utils.INSTANCE.dismissDialog(this, dialog);
        // The abandon-editing dialog closes the screen only on its positive button, and cancel
        // keeps the edits. The result dialog closes the screen on any button.
        if(dialog == mWaiverDialog) {
            if(which == DialogInterface.BUTTON_POSITIVE) {
                finish();
            }
        } else if(dialog == mResultDialog){
            finish();
        }
    }

    /**
     * Save handler: a blank name keeps the current CARD_TYPE, so leaving the field empty on a card
     * typed "Travel" sends "Travel" again.
     */
    public void onClick(View v) {
        mCard.setCARD_COLOR(mAdapter.getColor());
        String card_type = mEtCardType.getText().toString();
        if(card_type.equals("")) {
            card_type = mCard.getCARD_TYPE();
        }
        mCard.setCARD_TYPE(card_type);
        editCard();
    }

    private void setupCardUI() {
        View view_card_top = findViewById(R.id.view_card_top);
        TextView tv_bank_name = findViewById(R.id.tv_bank_name);
        mEtCardType = findViewById(R.id.et_card_type);
        TextView tv_card_no = findViewById(R.id.tv_card_no);
        ImageView iv_issuing_bank = findViewById(R.id.iv_issuing_bank);
        mGradientDrawable = new GradientDrawable();
        mGradientDrawable.setGradientType(GradientDrawable.RECTANGLE);
        int radius = (int) getResources().getDimension(R.dimen.card_view_rectangle_radius);
        // Radii come as x,y pairs per corner, so only the top two corners are rounded and the
        // bottom edge stays square.
        mGradientDrawable.setCornerRadii(new float[] { radius, radius,     // top-left
                                                       radius, radius,     // top-right
                                                       0f, 0f, 0f, 0f});   // bottom-right, bottom-left
        mGradientDrawable.setColor(Color.parseColor(mCurrentColor));
        // Needs a card number of at least 16 characters; "4111222233334444" shows as "**** - ****
        // - **** - 4444".
        String last4No = mCard.getCARD_NO().substring(12, 16);
        String cardNo = "**** - **** - **** - " + last4No;
        view_card_top.setBackground(mGradientDrawable);
        tv_bank_name.setText(mCard.getBANK_NAME());
        String hint_card_type;
        // A blank or all-space type shows the default hint instead, so the field never uses spaces
        // as its hint.
        if(mCard.getCARD_TYPE().replace(" ", "").equals("")) {
            hint_card_type = getString(R.string.type_card_hint);
        } else {
            hint_card_type = mCard.getCARD_TYPE();
        }
        mEtCardType.setHint(hint_card_type);
        tv_card_no.setText(cardNo);
        // The first character of the card number picks the network logo through getIssuingBank.
        iv_issuing_bank.setImageResource(getIssuingBank(mCard.getCARD_NO().substring(0, 1)));
    }

    private void setupColors() {
        RecyclerView recyclerView = findViewById(grasea.familife.R.id.recyclerView);
        // Six colors per row, with vertical spacing between rows from the item decoration.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        ItemDecoration itemDecoration = new ItemDecoration();
        itemDecoration.setOrientation(RecyclerView.VERTICAL);
        itemDecoration.isGrid(6, false);
        itemDecoration.setItemOffsets(0,
                (int)getResources().getDimension(R.dimen.edit_card_card_color_space),
                0,
                (int)getResources().getDimension(R.dimen.edit_card_card_color_space));

        mAdapter = new CardColorAdapter();
        mAdapter.setOnClickListener(this);
        // Seeds the adapter with the card's entry color as the initial pick.
        mAdapter.setColor(mCurrentColor);

        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Maps the first digit of the card number to a logo: 3 is JCB, 4 is Visa and 5 is MasterCard;
     * any other value returns -1.
     */
    private int getIssuingBank(String card_no) {
        switch (card_no){
            case "3":
                return R.drawable.cc_jcb;
            case "4":
                return R.drawable.cc_visa;
            case "5":
                return R.drawable.cc_mater_card;
        }
        return -1;
    }

    private void backProcess() {
        // The card counts as unchanged when the adapter's color equals the entry color and the
        // name field is empty; then the screen closes at once.
        if(mCurrentColor.equals(mAdapter.getColor()) &&
                mEtCardType.getText().toString().equals("")) {
            finish();
        } else {
            mWaiverDialog = getDialogInstance(mWaiverDialog);
            mWaiverDialog.setMessage(
                    getString(R.string.abandon_editing),
                    getResources().getDimension(R.dimen
                            .common_dialog_tv_size1));
            mWaiverDialog.setPositiveButton(getString(R.string.enter));
            mWaiverDialog.setNegativeButton(getString(R.string.cancel));

            Utils.INSTANCE.showDialog(this, mWaiverDialog);
        }
    }

    private void editCard() {
        // The spinner stays up until one of the callbacks dismisses it.
        Utils.INSTANCE.showDialog(this, mProgressDialog);
        PayAPI.editCard(User.INSTANCE.getBarcode(), mCard, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    Logger.INSTANCE.d(TAG, "editCard onResponse");
                    Gson gson = new Gson();
                    editCardProcess(gson.fromJson(Cryptography.INSTANCE.decryptAES256(
                            API.PAY.SOURCE_KEY, response.body().string()), CommonResp.class));
                } catch (Exception e) {
                    // A decrypt or parse failure only hides the spinner and leaves the screen open
                    // with the edits intact.
                    Logger.INSTANCE.e(TAG, "editCard Exception : " + e.toString());
                    Utils.INSTANCE.dismissDialog(EditCardActivity.this, mProgressDialog);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Logger.INSTANCE.e(TAG, "editCard onFailure : " + t.getMessage());
                Utils.INSTANCE.dismissDialog(EditCardActivity.this, mProgressDialog);
                // Only a failure whose message is exactly "timeout" shows a dialog; other failures
                // just hide the spinner.
                if("timeout".equals(t.getMessage())) {
                    mResultDialog = getDialogInstance(mResultDialog);
                    mResultDialog.setMessage(
                            getString(R.string.timeout),
                            getResources().getDimension(R.dimen
                                    .common_dialog_tv_size1));
                    mResultDialog.setPositiveButton(getString(R.string.enter));

                    Utils.INSTANCE.showDialog(EditCardActivity.this, mResultDialog);
                }
            }
        });
    }

    private void editCardProcess(CommonResp commonResp) {
        // The server's description is shown whatever its status, with "^" turned into line breaks,
        // and closing the dialog closes the screen.
        Utils.INSTANCE.dismissDialog(this, mProgressDialog);
        mResultDialog = getDialogInstance(mResultDialog);
        mResultDialog.setMessage(
                commonResp.getSTATUS_DESC().replace("^", "\n"),
                getResources().getDimension(R.dimen
                        .common_dialog_tv_size1));
        mResultDialog.setPositiveButton(getString(R.string.enter));

        Utils.INSTANCE.showDialog(this, mResultDialog);
    }

    /**
     * Reuses one dialog per field so onCommonDialogClick can tell the dialogs apart by identity.
     */
    private CommonDialog getDialogInstance(CommonDialog dialog) {
        return dialog == null ? new CommonDialog(this, this) : dialog;
    }
}
