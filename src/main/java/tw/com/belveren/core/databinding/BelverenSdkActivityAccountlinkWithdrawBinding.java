/*
 * Declares the typed view references and the bindable presenter and model for the account-link
 * withdraw layout, leaving the model and presenter setters to a subclass. The constructor only
 * stores the views its subclass passes in, in parameter order. Static bind and inflate helpers
 * produce instances. Overloads that take a component go through ViewDataBinding.inflateInternal or
 * bind with R.layout.belveren_sdk_activity_accountlink_withdraw. Overloads without a component
 * hand their arguments and a fixed integer to JniLib1708582744.cL and cast what it returns.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;
import tw.com.belveren.core.paymentsetting.model.AccountLinkWithdrawModel;
import tw.com.belveren.core.paymentsetting.presenter.AccountLinkWithdrawPresenter;
import tw.com.belveren.core.ui.appbar.ToolbarLayout;

public abstract class BelverenSdkActivityAccountlinkWithdrawBinding extends ViewDataBinding {
    @NonNull
    public final TextView HandlingCharge;
    @NonNull
    public final TextView TotalCoins;
    @NonNull
    public final FrameLayout alertHandlingCharge;
    @NonNull
    public final TextView bankInfo;
    @NonNull
    public final FrameLayout bindAccountList;
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnCheck;
    @NonNull
    public final TextView btnOk;
    @NonNull
    public final FrameLayout checkAlert;
    @NonNull
    public final EditText edtAmount;
    @NonNull
    public final TextView edtError;
    @NonNull
    public final FrameLayout edtFoucs;
    @NonNull
    public final FrameLayout flHandlingCharge;
    @NonNull
    public final View lineHandlingCharge;
    @NonNull
    public final LinearLayout llBottomBtn;
    @NonNull
    public final TextView belveRenAccount;
    @NonNull
    public final TextView selectBank;
    @NonNull
    public final ToolbarLayout toolbarLayout;
    @NonNull
    public final TextView txtAmount;
    @NonNull
    public final TextView txtBankType;
    @NonNull
    public final TextView txtDate;
    @NonNull
    public final TextView txtHandlingCharge;
    @Bindable
    protected AccountLinkWithdrawPresenter mMPresenter;
    @Bindable
    protected  AccountLinkWithdrawModel mMModel;

    /**
     * _localFieldCount is passed unchanged to ViewDataBinding and sets how many observable fields
     * the subclass can register.
     */
    protected BelverenSdkActivityAccountlinkWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView HandlingCharge, TextView TotalCoins, FrameLayout alertHandlingCharge,
        TextView bankInfo, FrameLayout bindAccountList, TextView btnCancel, TextView btnCheck,
        TextView btnOk, FrameLayout checkAlert, EditText edtAmount, TextView edtError,
        FrameLayout edtFoucs, FrameLayout flHandlingCharge, View lineHandlingCharge,
        LinearLayout llBottomBtn, TextView belveRenAccount, TextView selectBank,
        ToolbarLayout toolbarLayout, TextView txtAmount, TextView txtBankType, TextView txtDate,
        TextView txtHandlingCharge) {
        super(_bindingComponent, _root, _localFieldCount);
        this.HandlingCharge = HandlingCharge;
        this.TotalCoins = TotalCoins;
        this.alertHandlingCharge = alertHandlingCharge;
        this.bankInfo = bankInfo;
        this.bindAccountList = bindAccountList;
        this.btnCancel = btnCancel;
        this.btnCheck = btnCheck;
        this.btnOk = btnOk;
        this.checkAlert = checkAlert;
        this.edtAmount = edtAmount;
        this.edtError = edtError;
        this.edtFoucs = edtFoucs;
        this.flHandlingCharge = flHandlingCharge;
        this.lineHandlingCharge = lineHandlingCharge;
        this.llBottomBtn = llBottomBtn;
        this.belveRenAccount = belveRenAccount;
        this.selectBank = selectBank;
        this.toolbarLayout = toolbarLayout;
        this.txtAmount = txtAmount;
        this.txtBankType = txtBankType;
        this.txtDate = txtDate;
        this.txtHandlingCharge = txtHandlingCharge;
    }

    /**
     * The subclass implements this and decides whether setting the presenter schedules a rebind.
     */
    public abstract void setMPresenter(@Nullable AccountLinkWithdrawPresenter mPresenter);

    @Nullable
    public AccountLinkWithdrawPresenter getMPresenter() {
        return mMPresenter;
    }
    public AccountLinkWithdrawModel getMModel() {
        return mMModel;
    }
    public abstract void setMModel(@Nullable AccountLinkWithdrawModel mmodel);

    /**
     * Overloads taking a component pass it to inflateInternal for
     * R.layout.belveren_sdk_activity_accountlink_withdraw. root and attachToRoot behave as in
     * LayoutInflater.inflate.
     */
    @Deprecated
    @NonNull
    public static BelverenSdkActivityAccountlinkWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (BelverenSdkActivityAccountlinkWithdrawBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.belveren_sdk_activity_accountlink_withdraw, root, attachToRoot, component);
    }


    @Deprecated
    @NonNull
    public static BelverenSdkActivityAccountlinkWithdrawBinding inflate(@NonNull LayoutInflater inflater,
                                                                       @Nullable Object component) {
        // Passes a null parent and false, so the returned binding's root is not attached to any
        // view group.
        return (BelverenSdkActivityAccountlinkWithdrawBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.belveren_sdk_activity_accountlink_withdraw, null, false, component);
    }

    @Deprecated
    public static BelverenSdkActivityAccountlinkWithdrawBinding bind(@NonNull View view,
                                                                    @Nullable Object component) {
        // Passes the layout id so the library can build the binding that matches this view for the
        // given component.
        return (BelverenSdkActivityAccountlinkWithdrawBinding) bind(component, view,
                R.layout.belveren_sdk_activity_accountlink_withdraw);
    }
    /**
     * Delegates to JniLib1708582744.cL with the view and a fixed integer. The result is cast, so a
     * returned object of another type throws ClassCastException.
     */
    public static BelverenSdkActivityAccountlinkWithdrawBinding bind(View view){
        return (BelverenSdkActivityAccountlinkWithdrawBinding) JniLib1708582744.cL(view, 2304);
    }


    /**
     * The second parameter is the parent view group despite its name. It is passed with
     * attachToRoot and a fixed integer to JniLib1708582744.cL.
     */
    public static BelverenSdkActivityAccountlinkWithdrawBinding inflate(LayoutInflater inflater,
                                                                       ViewGroup component,
                                                                       boolean attachToRoot){
        return (BelverenSdkActivityAccountlinkWithdrawBinding) JniLib1708582744.cL(inflater, component, attachToRoot, 2306);
    }
    /**
     * Makes the same delegation with only the inflater and its own fixed integer; no parent or
     * attach flag is passed here.
     */
    public static BelverenSdkActivityAccountlinkWithdrawBinding inflate(LayoutInflater inflater){
        return (BelverenSdkActivityAccountlinkWithdrawBinding) JniLib1708582744.cL(inflater, 2305);
    }


}
