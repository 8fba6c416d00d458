/*
 * Gives typed, non-null access to the views of the activity_pay_barcode layout. A caller either
 * inflates the layout through one of the inflate methods or passes an already inflated root to
 * bind. Both paths end in bind, which looks up each required id under the root and, only when all
 * are found, calls the private constructor to store them in public final fields. The first id that
 * is not found stops the lookup and becomes an exception naming that id, so a returned instance
 * never holds a null view. The root itself is kept privately and handed out by getRoot.
 */
package tw.com.eldevan.www.familymark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import tw.com.eldevan.www.familymark.R;

/**
 * Each instance is tied to one inflated view tree: its fields point at views inside that tree and
 * are fixed at construction, so every new inflation needs a fresh binding.
 */
public final class ActivityPayBarcodeBinding implements ViewBinding {

    /**
     * Holds the view that was passed to bind, after the cast to ConstraintLayout; it is private
     * and reached only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Like every public field below, this one is filled from its matching R.id entry, here
     * R.id.bt_back, and is final, so it keeps pointing at that view for the binding's lifetime.
     */
    @NonNull
    public final Button btBack;

    @NonNull
    public final Button btResultL;

    @NonNull
    public final Button btResultR;

    /**
     * Bound from R.id.editText, whose id keeps its camel case; renaming the id in the layout must
     * be matched in bind.
     */
    @NonNull
    public final EditText editText;

    @NonNull
    public final ImageView imgBigBarcode;

    @NonNull
    public final ImageView imgBigBarcodeClose;

    @NonNull
    public final ImageView ivPayResult;

    @NonNull
    public final TextView tvBarcodeTypeCardNormal;

    @NonNull
    public final TextView tvBarcodeTypeCardSelected;

    @NonNull
    public final TextView tvBarcodeTypeWalletNormal;

    @NonNull
    public final TextView tvBarcodeTypeWalletSelected;

    @NonNull
    public final TextView tvCardPayMoney;

    @NonNull
    public final TextView tvEnterPwd;

    @NonNull
    public final TextView tvPayBonus;

    @NonNull
    public final TextView tvPayFail;

    @NonNull
    public final TextView tvPayResult;

    /**
     * tvPwd1 to tvPwd4, and viewEditTextLine1 to viewEditTextLine4 further down, are four separate
     * fields with four separate ids; nothing here groups them, so code that needs them as a set
     * has to list each one.
     */
    @NonNull
    public final TextView tvPwd1;

    @NonNull
    public final TextView tvPwd2;

    @NonNull
    public final TextView tvPwd3;

    @NonNull
    public final TextView tvPwd4;

    @NonNull
    public final TextView tvPwdInfo;

    @NonNull
    public final TextView tvWalletBalance;

    @NonNull
    public final TextView tvWalletBalanceKey;

    @NonNull
    public final TextView tvWalletPayMoney;

    @NonNull
    public final TextView tvWalletPayMoneyKey;

    /**
     * The ConstraintLayout fields get their type from the implicit cast on findViewById's result
     * in bind, so the view under each id must really be a ConstraintLayout or bind fails with a
     * ClassCastException.
     */
    @NonNull
    public final ConstraintLayout viewBigBarcodeArea;

    @NonNull
    public final ConstraintLayout viewCardPayResultSuccess;

    /**
     * viewDivide and the viewEditTextLine fields are typed only as View, so any view class under
     * those ids is accepted.
     */
    @NonNull
    public final View viewDivide;

    @NonNull
    public final View viewEditTextLine1;

    @NonNull
    public final View viewEditTextLine2;

    @NonNull
    public final View viewEditTextLine3;

    @NonNull
    public final View viewEditTextLine4;

    /**
     * Only the ViewPager itself is bound; no adapter or pages are set on it here.
     */
    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final ConstraintLayout viewPay;

    @NonNull
    public final ConstraintLayout viewPayResult;

    @NonNull
    public final ConstraintLayout viewPayResultFail;

    @NonNull
    public final ConstraintLayout viewPwd;

    @NonNull
    public final ConstraintLayout viewPwdVerify;

    @NonNull
    public final ConstraintLayout viewWalletPayResultSuccess;

    private ActivityPayBarcodeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btBack,
                                      @NonNull Button btResultL, @NonNull Button btResultR,
                                      @NonNull EditText editText, @NonNull ImageView imgBigBarcode,
                                      @NonNull ImageView imgBigBarcodeClose, @NonNull ImageView ivPayResult,
                                      @NonNull TextView tvBarcodeTypeCardNormal,
                                      @NonNull TextView tvBarcodeTypeCardSelected,
                                      @NonNull TextView tvBarcodeTypeWalletNormal,
                                      @NonNull TextView tvBarcodeTypeWalletSelected,
                                      @NonNull TextView tvCardPayMoney, @NonNull TextView tvEnterPwd,
                                      @NonNull TextView tvPayBonus, @NonNull TextView tvPayFail,
                                      @NonNull TextView tvPayResult, @NonNull TextView tvPwd1,
                                      @NonNull TextView tvPwd2, @NonNull TextView tvPwd3,
                                      @NonNull TextView tvPwd4, @NonNull TextView tvPwdInfo,
                                      @NonNull TextView tvWalletBalance,
                                      @NonNull TextView tvWalletBalanceKey,
                                      @NonNull TextView tvWalletPayMoney,
                                      @NonNull TextView tvWalletPayMoneyKey,
                                      @NonNull ConstraintLayout viewBigBarcodeArea,
                                      @NonNull ConstraintLayout viewCardPayResultSuccess,
                                      @NonNull View viewDivide, @NonNull View viewEditTextLine1,
                                      @NonNull View viewEditTextLine2, @NonNull View viewEditTextLine3,
                                      @NonNull View viewEditTextLine4, @NonNull ViewPager viewPager,
                                      @NonNull ConstraintLayout viewPay,
                                      @NonNull ConstraintLayout viewPayResult,
                                      @NonNull ConstraintLayout viewPayResultFail,
                                      @NonNull ConstraintLayout viewPwd,
                                      @NonNull ConstraintLayout viewPwdVerify,
                                      @NonNull ConstraintLayout viewWalletPayResultSuccess) {
        // Plain one-to-one stores with no checks of their own; correctness depends on bind passing
        // its arguments in this parameter order.
        this.rootView = rootView;
        this.btBack = btBack;
        this.btResultL = btResultL;
        this.btResultR = btResultR;
        this.editText = editText;
        this.imgBigBarcode = imgBigBarcode;
        this.imgBigBarcodeClose = imgBigBarcodeClose;
        this.ivPayResult = ivPayResult;
        this.tvBarcodeTypeCardNormal = tvBarcodeTypeCardNormal;
        this.tvBarcodeTypeCardSelected = tvBarcodeTypeCardSelected;
        this.tvBarcodeTypeWalletNormal = tvBarcodeTypeWalletNormal;
        this.tvBarcodeTypeWalletSelected = tvBarcodeTypeWalletSelected;
        this.tvCardPayMoney = tvCardPayMoney;
        this.tvEnterPwd = tvEnterPwd;
        this.tvPayBonus = tvPayBonus;
        this.tvPayFail = tvPayFail;
        this.tvPayResult = tvPayResult;
        this.tvPwd1 = tvPwd1;
        this.tvPwd2 = tvPwd2;
        this.tvPwd3 = tvPwd3;
        this.tvPwd4 = tvPwd4;
        this.tvPwdInfo = tvPwdInfo;
        this.tvWalletBalance = tvWalletBalance;
        this.tvWalletBalanceKey = tvWalletBalanceKey;
        this.tvWalletPayMoney = tvWalletPayMoney;
        this.tvWalletPayMoneyKey = tvWalletPayMoneyKey;
        this.viewBigBarcodeArea = viewBigBarcodeArea;
        this.viewCardPayResultSuccess = viewCardPayResultSuccess;
        this.viewDivide = viewDivide;
        this.viewEditTextLine1 = viewEditTextLine1;
        this.viewEditTextLine2 = viewEditTextLine2;
        this.viewEditTextLine3 = viewEditTextLine3;
        this.viewEditTextLine4 = viewEditTextLine4;
        this.viewPager = viewPager;
        this.viewPay = viewPay;
        this.viewPayResult = viewPayResult;
        this.viewPayResultFail = viewPayResultFail;
        this.viewPwd = viewPwd;
        this.viewPwdVerify = viewPwdVerify;
        this.viewWalletPayResultSuccess = viewWalletPayResultSuccess;
    }

    /**
     * Returns the same object bind received, typed as ConstraintLayout rather than the View that
     * ViewBinding declares, so callers can use it as a layout without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment; without a parent the inflater builds no layout
     * params for the root, so the root's layout_ attributes are not applied at this point.
     */
    @NonNull
    public static ActivityPayBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When parent is given, its type decides the layout params built for the root, even if
     * attachToParent is false.
     */
    @NonNull
    public static ActivityPayBarcodeBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout's own root rather
        // than parent, which bind needs as its starting point; attaching, when asked, is done by
        // hand just after.
        View root = inflater.inflate(R.layout.activity_pay_barcode, parent, false);
        // A true attachToParent requires a non-null parent, since addView is then called on it and
        // a null parent throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths finish here, so a layout missing any required id fails right after
        // inflation rather than later on first use.
        return bind(root);
    }

    /**
     * Works on a root that was inflated elsewhere as well as on one from inflate; it does no
     * inflation itself and returns a new binding on each successful call.
     */
    @NonNull
    public static ActivityPayBarcodeBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // The labelled block lets any failed lookup jump past the constructor call with a single
        // break; on a full pass the return inside the block means the code after it never runs.
        missingId: {
            // id is set before each lookup so that, when a break happens, it still holds the id
            // that failed: with bt_back found and bt_result_l missing, the break leaves id equal
            // to R.id.bt_result_l and the message names that id.
            id = R.id.bt_back;
            // findViewById searches rootView and all its descendants; if two views share an id,
            // the first one found is the one bound.
            Button btBack = rootView.findViewById(id);
            if (btBack == null) {
                break missingId;
            }

            id = R.id.bt_result_l;
            Button btResultL = rootView.findViewById(id);
            if (btResultL == null) {
                break missingId;
            }

            id = R.id.bt_result_r;
            Button btResultR = rootView.findViewById(id);
            if (btResultR == null) {
                break missingId;
            }

            id = R.id.editText;
            EditText editText = rootView.findViewById(id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.img_big_barcode;
            ImageView imgBigBarcode = rootView.findViewById(id);
            if (imgBigBarcode == null) {
                break missingId;
            }

            id = R.id.img_big_barcode_close;
            ImageView imgBigBarcodeClose = rootView.findViewById(id);
            if (imgBigBarcodeClose == null) {
                break missingId;
            }

            id = R.id.iv_pay_result;
            ImageView ivPayResult = rootView.findViewById(id);
            if (ivPayResult == null) {
                break missingId;
            }

            // tvBarcodeTypeCardNormal, tvBarcodeTypeCardSelected and their two wallet counterparts
            // are four distinct lookups, so all four ids must be present in the layout for bind to
            // succeed.
            id = R.id.tv_barcode_type_card_normal;
            TextView tvBarcodeTypeCardNormal = rootView.findViewById(id);
            if (tvBarcodeTypeCardNormal == null) {
                break missingId;
            }

            id = R.id.tv_barcode_type_card_selected;
            TextView tvBarcodeTypeCardSelected = rootView.findViewById(id);
            if (tvBarcodeTypeCardSelected == null) {
                break missingId;
            }

            id = R.id.tv_barcode_type_wallet_normal;
            TextView tvBarcodeTypeWalletNormal = rootView.findViewById(id);
            if (tvBarcodeTypeWalletNormal == null) {
                break missingId;
            }

            id = R.id.tv_barcode_type_wallet_selected;
            TextView tvBarcodeTypeWalletSelected = rootView.findViewById(id);
            if (tvBarcodeTypeWalletSelected == null) {
                break missingId;
            }

            id = R.id.tv_card_pay_money;
            TextView tvCardPayMoney = rootView.findViewById(id);
            if (tvCardPayMoney == null) {
                break missingId;
            }

            id = R.id.tv_enter_pwd;
            TextView tvEnterPwd = rootView.findViewById(id);
            if (tvEnterPwd == null) {
                break missingId;
            }

            id = R.id.tv_pay_bonus;
            TextView tvPayBonus = rootView.findViewById(id);
            if (tvPayBonus == null) {
                break missingId;
            }

            id = R.id.tv_pay_fail;
            TextView tvPayFail = rootView.findViewById(id);
            if (tvPayFail == null) {
                break missingId;
            }

            id = R.id.tv_pay_result;
            TextView tvPayResult = rootView.findViewById(id);
            if (tvPayResult == null) {
                break missingId;
            }

            id = R.id.tv_pwd1;
            TextView tvPwd1 = rootView.findViewById(id);
            if (tvPwd1 == null) {
                break missingId;
            }

            id = R.id.tv_pwd2;
            TextView tvPwd2 = rootView.findViewById(id);
            if (tvPwd2 == null) {
                break missingId;
            }

            id = R.id.tv_pwd3;
            TextView tvPwd3 = rootView.findViewById(id);
            if (tvPwd3 == null) {
                break missingId;
            }

            id = R.id.tv_pwd4;
            TextView tvPwd4 = rootView.findViewById(id);
            if (tvPwd4 == null) {
                break missingId;
            }

            id = R.id.tv_pwd_info;
            TextView tvPwdInfo = rootView.findViewById(id);
            if (tvPwdInfo == null) {
                break missingId;
            }

            id = R.id.tv_wallet_balance;
            TextView tvWalletBalance = rootView.findViewById(id);
            if (tvWalletBalance == null) {
                break missingId;
            }

            id = R.id.tv_wallet_balance_key;
            TextView tvWalletBalanceKey = rootView.findViewById(id);
            if (tvWalletBalanceKey == null) {
                break missingId;
            }

            id = R.id.tv_wallet_pay_money;
            TextView tvWalletPayMoney = rootView.findViewById(id);
            if (tvWalletPayMoney == null) {
                break missingId;
            }

            id = R.id.tv_wallet_pay_money_key;
            TextView tvWalletPayMoneyKey = rootView.findViewById(id);
            if (tvWalletPayMoneyKey == null) {
                break missingId;
            }

            id = R.id.view_big_barcode_area;
            ConstraintLayout viewBigBarcodeArea = rootView.findViewById(id);
            if (viewBigBarcodeArea == null) {
                break missingId;
            }

            id = R.id.view_card_pay_result_success;
            ConstraintLayout viewCardPayResultSuccess = rootView.findViewById(id);
            if (viewCardPayResultSuccess == null) {
                break missingId;
            }

            id = R.id.view_divide;
            View viewDivide = rootView.findViewById(id);
            if (viewDivide == null) {
                break missingId;
            }

            // These ids mix underscores with camel case, as in view_editText_line1, so the R.id
            // names must be spelled exactly as in the layout.
            id = R.id.view_editText_line1;
            View viewEditTextLine1 = rootView.findViewById(id);
            if (viewEditTextLine1 == null) {
                break missingId;
            }

            id = R.id.view_editText_line2;
            View viewEditTextLine2 = rootView.findViewById(id);
            if (viewEditTextLine2 == null) {
                break missingId;
            }

            id = R.id.view_editText_line3;
            View viewEditTextLine3 = rootView.findViewById(id);
            if (viewEditTextLine3 == null) {
                break missingId;
            }

            id = R.id.view_editText_line4;
            View viewEditTextLine4 = rootView.findViewById(id);
            if (viewEditTextLine4 == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.view_pay;
            ConstraintLayout viewPay = rootView.findViewById(id);
            if (viewPay == null) {
                break missingId;
            }

            id = R.id.view_pay_result;
            ConstraintLayout viewPayResult = rootView.findViewById(id);
            if (viewPayResult == null) {
                break missingId;
            }

            id = R.id.view_pay_result_fail;
            ConstraintLayout viewPayResultFail = rootView.findViewById(id);
            if (viewPayResultFail == null) {
                break missingId;
            }

            id = R.id.view_pwd;
            ConstraintLayout viewPwd = rootView.findViewById(id);
            if (viewPwd == null) {
                break missingId;
            }

            id = R.id.view_pwd_verify;
            ConstraintLayout viewPwdVerify = rootView.findViewById(id);
            if (viewPwdVerify == null) {
                break missingId;
            }

            id = R.id.view_wallet_pay_result_success;
            ConstraintLayout viewWalletPayResultSuccess = rootView.findViewById(id);
            if (viewWalletPayResultSuccess == null) {
                break missingId;
            }

            // Reached only after all lookups succeed; the cast throws a ClassCastException if the
            // root is not a ConstraintLayout, and because many arguments share the TextView or
            // ConstraintLayout type, a swap in this list would still compile but bind the wrong
            // views.
            return new ActivityPayBarcodeBinding((ConstraintLayout) rootView, btBack, btResultL,
                    btResultR, editText, imgBigBarcode, imgBigBarcodeClose, ivPayResult,
                    tvBarcodeTypeCardNormal, tvBarcodeTypeCardSelected, tvBarcodeTypeWalletNormal,
                    tvBarcodeTypeWalletSelected, tvCardPayMoney, tvEnterPwd, tvPayBonus, tvPayFail,
                    tvPayResult, tvPwd1, tvPwd2, tvPwd3, tvPwd4, tvPwdInfo, tvWalletBalance,
                    tvWalletBalanceKey, tvWalletPayMoney, tvWalletPayMoneyKey, viewBigBarcodeArea,
                    viewCardPayResultSuccess, viewDivide, viewEditTextLine1, viewEditTextLine2,
                    viewEditTextLine3, viewEditTextLine4, viewPager, viewPay, viewPayResult,
                    viewPayResultFail, viewPwd, viewPwdVerify, viewWalletPayResultSuccess);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full name of
        // the form package:type/entry, so the message shows which layout id is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException, not a dedicated type, so callers that
        // want to handle a missing view must catch that.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
