/*
 * Holds the edit-credit-card screen's views, together with its bindable model and presenter, for a
 * concrete binding subclass to fill and bind. A subclass passes twelve views and its observable
 * field count to the protected constructor, and implements the two abstract setters, which store
 * mMModel and mMPresenter. The static factories come in two kinds: the non-deprecated inflate and
 * bind overloads go through JniLib1708582744.cL with a fixed integer and cast its result, while
 * the deprecated ones go through ViewDataBinding with the edit-credit-card layout resource and an
 * optional binding component.
 */
package tw.com.belveren.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

public abstract class BelverenSdkActivityPaymentSettingEditCreditcardBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.LinearLayout AliasUI;
    @NonNull
    public final android.widget.TextView btnOk;
    @NonNull
    public final android.widget.EditText edtAlias;
    @NonNull
    public final android.widget.EditText edtAuthCode;
    @NonNull
    public final android.widget.LinearLayout edtAuthUI;
    @NonNull
    public final android.widget.TextView errorAlias;
    @NonNull
    public final android.widget.TextView errorAuthCode;
    @NonNull
    public final android.widget.Spinner mmSpinner;
    @NonNull
    public final tw.com.belveren.core.ui.appbar.ToolbarLayout toolbarLayout;
    @NonNull
    public final android.widget.TextView tvDateDeline;
    @NonNull
    public final android.widget.TextView txtNote;
    @NonNull
    public final android.widget.Spinner yySpinner;

    /**
     * Read by the subclass's bindings and returned by getMModel; it may be null until setMModel is
     * called.
     */
    @Bindable
    protected tw.com.belveren.core.paymentsetting.model.PaymentSettingEditCreditCardModel mMModel;

    @Bindable
    protected tw.com.belveren.core.paymentsetting.presenter.PaymentSettingEditCreditCardPresenter mMPresenter;

    /**
     * _localFieldCount goes to ViewDataBinding and sets how many observable field slots the
     * subclass may register. The views are stored as given, with no null checks.
     */
    protected BelverenSdkActivityPaymentSettingEditCreditcardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout AliasUI
        , android.widget.TextView btnOk
        , android.widget.EditText edtAlias
        , android.widget.EditText edtAuthCode
        , android.widget.LinearLayout edtAuthUI
        , android.widget.TextView errorAlias
        , android.widget.TextView errorAuthCode
        , android.widget.Spinner mmSpinner
        , tw.com.belveren.core.ui.appbar.ToolbarLayout toolbarLayout
        , android.widget.TextView tvDateDeline
        , android.widget.TextView txtNote
        , android.widget.Spinner yySpinner
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.AliasUI = AliasUI;
        this.btnOk = btnOk;
        this.edtAlias = edtAlias;
        this.edtAuthCode = edtAuthCode;
        this.edtAuthUI = edtAuthUI;
        this.errorAlias = errorAlias;
        this.errorAuthCode = errorAuthCode;
        this.mmSpinner = mmSpinner;
        this.toolbarLayout = toolbarLayout;
        this.tvDateDeline = tvDateDeline;
        this.txtNote = txtNote;
        this.yySpinner = yySpinner;
    }

    /**
     * The subclass stores the presenter and is expected to schedule a rebind. The getter only
     * returns the stored field.
     */
    public abstract void setMPresenter(@Nullable tw.com.belveren.core.paymentsetting.presenter.PaymentSettingEditCreditCardPresenter MPresenter);
    @Nullable
    public tw.com.belveren.core.paymentsetting.presenter.PaymentSettingEditCreditCardPresenter getMPresenter() {
        return mMPresenter;
    }

    public abstract void setMModel(@Nullable tw.com.belveren.core.paymentsetting.model.PaymentSettingEditCreditCardModel MModel);
    @Nullable
    public tw.com.belveren.core.paymentsetting.model.PaymentSettingEditCreditCardModel getMModel() {
        return mMModel;
    }

    // Inflation is handled by the native protection library
    @NonNull
    public static BelverenSdkActivityPaymentSettingEditCreditcardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the inflater, the parent and attachToRoot plus a fixed integer to the native
        // method and casts whatever it returns. A result of another type fails here with
        // ClassCastException.
        return (BelverenSdkActivityPaymentSettingEditCreditcardBinding) JniLib1708582744.cL(inflater, root, attachToRoot, 2476);
    }
    @Deprecated
    @NonNull
    public static BelverenSdkActivityPaymentSettingEditCreditcardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the edit-credit-card layout directly, passing the given component on to the
        // binding.
        return ViewDataBinding.<BelverenSdkActivityPaymentSettingEditCreditcardBinding>inflateInternal(inflater, tw.com.belveren.core.R.layout.belveren_sdk_activity_payment_setting_edit_creditcard, root, attachToRoot, component);
    }
    // Inflation is handled by the native protection library
    @NonNull
    public static BelverenSdkActivityPaymentSettingEditCreditcardBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Same as the three-argument overload but with no parent, so only the inflater and a
        // different fixed integer are passed.
        return (BelverenSdkActivityPaymentSettingEditCreditcardBinding) JniLib1708582744.cL(inflater, 2475);
    }
    @Deprecated
    @NonNull
    public static BelverenSdkActivityPaymentSettingEditCreditcardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated view is returned detached.
        return ViewDataBinding.<BelverenSdkActivityPaymentSettingEditCreditcardBinding>inflateInternal(inflater, tw.com.belveren.core.R.layout.belveren_sdk_activity_payment_setting_edit_creditcard, null, false, component);
    }
    // Binding is handled by the native protection library
    public static BelverenSdkActivityPaymentSettingEditCreditcardBinding bind(@NonNull android.view.View view) {
        // Binds an already inflated view through the native method, cast like the inflate
        // overloads.
        return (BelverenSdkActivityPaymentSettingEditCreditcardBinding) JniLib1708582744.cL(view, 2474);
    }
    @Deprecated
    public static BelverenSdkActivityPaymentSettingEditCreditcardBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Delegates to ViewDataBinding's bind with the layout resource id, so the binding created
        // matches this layout.
        return (BelverenSdkActivityPaymentSettingEditCreditcardBinding)bind(component, view, tw.com.belveren.core.R.layout.belveren_sdk_activity_payment_setting_edit_creditcard);
    }
}
