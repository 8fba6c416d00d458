/*
 * Declares the abstract binding for the bank-info account-link layout. It has twelve public view
 * fields, each set once by the constructor from the views the subclass maps, and a model variable
 * and a presenter variable that the subclass fills through its setters. The setters are abstract
 * so the subclass can mark its dirty bits and request a rebind, while the getters just return the
 * fields. Static inflate and bind factories produce instances: the deprecated overloads pass the
 * layout id and a component to inflateInternal or bind, and the others cast what
 * JniLib1708582744.cL returns.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.paymentsetting.model.AccountLinkBankInfoModel;
import tw.com.belveren.core.paymentsetting.presenter.AccountLinkBankInfoPresenter;

/**
 * Holds the views of belveren_sdk_activity_accountlink_bank_info that have an id or a binding
 * expression, plus the model and presenter variables the subclass binds.
 */
public abstract class BelverenSdkActivityAccountlinkBankInfoBinding extends ViewDataBinding {

    @NonNull
    public final ImageView VerifyImg;

    /**
     * The subclass writes mModel.bankAccount into this field's text on each pass that touches that
     * value.
     */
    @NonNull
    public final EditText bankAccount;

    @NonNull
    public final TextView btnOk;

    @NonNull
    public final CheckBox chkDefault;

    @NonNull
    public final ImageView renew;

    @NonNull
    public final android.widget.FrameLayout selectBirthDay;

    @NonNull
    public final tw.com.belveren.core.ui.appbar.ToolbarLayout toolbarLayout;

    @NonNull
    public final TextView txtError;

    @NonNull
    public final TextView txtError1;

    @NonNull
    public final TextView txtError2;

    /**
     * The subclass sets this text from mModel.txtbirthDay.
     */
    @NonNull
    public final TextView txtbirthDay;

    /**
     * The subclass writes mModel.verifyCode into this field and also attaches its one click
     * listener here.
     */
    @NonNull
    public final EditText verifyCode;

    /**
     * Protected so the subclass setter can assign it; getMModel reads it without the lock the
     * subclass uses for its dirty flags.
     */
    @Bindable
    protected AccountLinkBankInfoModel mMModel;

    @Bindable
    protected AccountLinkBankInfoPresenter mMPresenter;

    protected BelverenSdkActivityAccountlinkBankInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView VerifyImg,
        EditText bankAccount,
        TextView btnOk,
        CheckBox chkDefault,
        ImageView renew,
        android.widget.FrameLayout selectBirthDay,
        tw.com.belveren.core.ui.appbar.ToolbarLayout toolbarLayout,
        TextView txtError,
        TextView txtError1,
        TextView txtError2,
        TextView txtbirthDay,
        EditText verifyCode) {
        // _localFieldCount sizes the table of observed fields; the subclass passes 4, one for each
        // ObservableField it watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.VerifyImg = VerifyImg;
        this.bankAccount = bankAccount;
        this.btnOk = btnOk;
        this.chkDefault = chkDefault;
        this.renew = renew;
        this.selectBirthDay = selectBirthDay;
        this.toolbarLayout = toolbarLayout;
        this.txtError = txtError;
        this.txtError1 = txtError1;
        this.txtError2 = txtError2;
        this.txtbirthDay = txtbirthDay;
        this.verifyCode = verifyCode;
    }

    /**
     * Implementations must accept null, as the annotation allows.
     */
    public abstract void setMModel(@Nullable AccountLinkBankInfoModel MModel);
    @Nullable
    public AccountLinkBankInfoModel getMModel() {
        return mMModel;
    }

    public abstract void setMPresenter(@Nullable AccountLinkBankInfoPresenter MPresenter);
    @Nullable
    public AccountLinkBankInfoPresenter getMPresenter() {
        return mMPresenter;
    }

    @NonNull
    public static BelverenSdkActivityAccountlinkBankInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns the cast result of JniLib1708582744.cL called with the three arguments and the
        // constant 2296; an object of another type makes the cast throw ClassCastException.
        return (BelverenSdkActivityAccountlinkBankInfoBinding) JniLib1708582744.cL(inflater, root, attachToRoot, 2296);
    }
    @NonNull
    @Deprecated
    public static BelverenSdkActivityAccountlinkBankInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is passed through untyped to inflateInternal together with this layout's
        // id.
        return (BelverenSdkActivityAccountlinkBankInfoBinding)inflateInternal(inflater, tw.com.belveren.core.R.layout.belveren_sdk_activity_accountlink_bank_info, root, attachToRoot, component);
    }
    @NonNull
    public static BelverenSdkActivityAccountlinkBankInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns the cast result of JniLib1708582744.cL called with the inflater and 2295.
        return (BelverenSdkActivityAccountlinkBankInfoBinding) JniLib1708582744.cL(inflater, 2295);
    }
    @NonNull
    @Deprecated
    public static BelverenSdkActivityAccountlinkBankInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the inflated root comes back unattached.
        return (BelverenSdkActivityAccountlinkBankInfoBinding)inflateInternal(inflater, tw.com.belveren.core.R.layout.belveren_sdk_activity_accountlink_bank_info, null, false, component);
    }
    @NonNull
    public static BelverenSdkActivityAccountlinkBankInfoBinding bind(@NonNull View view) {
// Returns the cast result of JniLib1708582744.cL called with the view and 2294.
return (BelverenSdkActivityAccountlinkBankInfoBinding) JniLib1708582744.cL(view, 2294);
    }
    @NonNull
    @Deprecated
    public static BelverenSdkActivityAccountlinkBankInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated belveren_sdk_activity_accountlink_bank_info layout.
        return (BelverenSdkActivityAccountlinkBankInfoBinding)bind(component, view, tw.com.belveren.core.R.layout.belveren_sdk_activity_accountlink_bank_info);
    }
}
