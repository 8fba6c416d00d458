/*
 * Exposes the views of the payment-limit layout in three matching groups, monthExpendLimit,
 * monthReceivedLimit and topupLimit. Each group has a delimiter TextView, a ProgressBar and a text
 * TextView. The class also holds the bindable model and presenter. Both are set through abstract
 * setters that a subclass implements, while the getters just return the stored protected fields.
 * Static inflate and bind methods create the binding from the layout resource or from an existing
 * view.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;
import tw.com.belveren.core.limit.model.PaymentLimitPageModel;
import tw.com.belveren.core.limit.presenter.PaymentLimitPagePresenter;

public abstract class BelverenSdkFragmentPaymentLimitBinding extends ViewDataBinding {
    @NonNull
    public final TextView monthExpendLimitDelimiter;
    @NonNull
    public final ProgressBar monthExpendLimitProgressbar;
    @NonNull
    public final TextView monthExpendLimitText;
    @NonNull
    public final TextView monthReceivedLimitDelimiter;
    @NonNull
    public final ProgressBar monthReceivedLimitProgressbar;
    @NonNull
    public final TextView monthReceivedLimitText;
    @NonNull
    public final TextView topupLimitDelimiter;
    @NonNull
    public final ProgressBar topupLimitProgressbar;
    @NonNull
    public final TextView topupLimitText;
    /**
     * Both fields may be null until a setter runs, and the getters return them as stored.
     */
    @Bindable
    protected PaymentLimitPageModel mMModel;
    @Bindable
    protected PaymentLimitPagePresenter mMPresenter;

    /**
     * Views arrive in the same order as the fields, grouped by limit. Swapping two arguments of
     * the same type still compiles but binds the wrong view.
     */
    protected BelverenSdkFragmentPaymentLimitBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView monthExpendLimitDelimiter,
            ProgressBar monthExpendLimitProgressbar, TextView monthExpendLimitText,
            TextView monthReceivedLimitDelimiter, ProgressBar monthReceivedLimitProgressbar,
            TextView monthReceivedLimitText, TextView topupLimitDelimiter,
            ProgressBar topupLimitProgressbar, TextView topupLimitText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.monthExpendLimitDelimiter = monthExpendLimitDelimiter;
        this.monthExpendLimitProgressbar = monthExpendLimitProgressbar;
        this.monthExpendLimitText = monthExpendLimitText;
        this.monthReceivedLimitDelimiter = monthReceivedLimitDelimiter;
        this.monthReceivedLimitProgressbar = monthReceivedLimitProgressbar;
        this.monthReceivedLimitText = monthReceivedLimitText;
        this.topupLimitDelimiter = topupLimitDelimiter;
        this.topupLimitProgressbar = topupLimitProgressbar;
        this.topupLimitText = topupLimitText;
    }

    /**
     * Left abstract; getMModel only reads the protected field mMModel, so an implementation must
     * store the value there for the getter to see it.
     */
    public abstract void setMModel(@Nullable PaymentLimitPageModel mModel);

    @Nullable
    public PaymentLimitPageModel getMModel() {
        return mMModel;
    }

    /**
     * Same contract as setMModel: getMPresenter reads mMPresenter, so an implementation must write
     * that field.
     */
    public abstract void setMPresenter(@Nullable PaymentLimitPagePresenter mPresenter);

    @Nullable
    public PaymentLimitPagePresenter getMPresenter() {
        return mMPresenter;
    }

    @NonNull
    public static BelverenSdkFragmentPaymentLimitBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to JniLib1708582744.cL with the constant 2994, and the result is cast to this
        // type.
        return (BelverenSdkFragmentPaymentLimitBinding) JniLib1708582744.cL(inflater, 2994);
    }

    @NonNull
    public static BelverenSdkFragmentPaymentLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to JniLib1708582744.cL with the constant 2995, passing root and attachToRoot
        // along.
        return (BelverenSdkFragmentPaymentLimitBinding) JniLib1708582744.cL(inflater, root, attachToRoot, 2995);
    }

    @NonNull
    @Deprecated
    public static BelverenSdkFragmentPaymentLimitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.belveren_sdk_fragment_payment_limit through the given component; with
        // attachToRoot false, root only supplies layout parameters.
        return (BelverenSdkFragmentPaymentLimitBinding)ViewDataBinding.inflateInternal(inflater, R.layout.belveren_sdk_fragment_payment_limit, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static BelverenSdkFragmentPaymentLimitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as above with no parent, so the returned root view is detached.
        return (BelverenSdkFragmentPaymentLimitBinding)ViewDataBinding.inflateInternal(inflater, R.layout.belveren_sdk_fragment_payment_limit, null, false, component);
    }

    public static BelverenSdkFragmentPaymentLimitBinding bind(@NonNull View view) {
        // Delegates to JniLib1708582744.cL with the constant 2993.
        return (BelverenSdkFragmentPaymentLimitBinding) JniLib1708582744.cL(view, 2993);
    }

    @Deprecated
    public static BelverenSdkFragmentPaymentLimitBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must come from belveren_sdk_fragment_payment_limit, because the result is cast
        // to this type.
        return (BelverenSdkFragmentPaymentLimitBinding)bind(component, view, R.layout.belveren_sdk_fragment_payment_limit);
    }
}
