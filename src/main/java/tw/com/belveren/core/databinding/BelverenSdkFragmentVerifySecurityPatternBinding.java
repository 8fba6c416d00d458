/*
 * Base type for the pattern-lock verification screen's binding. It holds final references to eight
 * views and the bindable model and presenter, and leaves setModel and setPresenter to a subclass.
 * The non-deprecated inflate and bind factories pass their arguments and a fixed integer to the
 * native JniLib1708582744.cL and cast its result to this type. The deprecated overloads inflate or
 * bind the belveren_sdk_fragment_verify_security_pattern layout through ViewDataBinding's own
 * methods, with an optional binding component.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.lanrifen.patternlock.PatternView;
import tw.com.belveren.core.verify.model.VerifySecurityPatternModel;
import tw.com.belveren.core.verify.presenter.VerifySecurityPatternPresenter;

public abstract class BelverenSdkFragmentVerifySecurityPatternBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView imgLogo;

    @NonNull
    public final PatternView plPattern;

    @NonNull
    public final RelativeLayout rlBottomButtons;

    @NonNull
    public final TextView tvEPaymentAccount;

    @NonNull
    public final TextView tvInputPwdTitle;

    @NonNull
    public final TextView tvPwdHint;

    @NonNull
    public final TextView tvToVerifyBiometric;

    @NonNull
    public final TextView tvToVerifyNumPwd;

    /**
     * This class never assigns it; getModel returns whatever value was last stored here.
     */
    @Bindable
    protected VerifySecurityPatternModel mModel;

    /**
     * As with mModel, getPresenter returns this field unchanged and this class never writes it.
     */
    @Bindable
    protected VerifySecurityPatternPresenter mPresenter;

    /**
     * _localFieldCount goes to ViewDataBinding to size its observable-field registrations; the
     * view references are assigned once and never changed.
     */
    protected BelverenSdkFragmentVerifySecurityPatternBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView imgLogo, PatternView plPattern, RelativeLayout rlBottomButtons,
        TextView tvEPaymentAccount, TextView tvInputPwdTitle, TextView tvPwdHint,
        TextView tvToVerifyBiometric, TextView tvToVerifyNumPwd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgLogo = imgLogo;
        this.plPattern = plPattern;
        this.rlBottomButtons = rlBottomButtons;
        this.tvEPaymentAccount = tvEPaymentAccount;
        this.tvInputPwdTitle = tvInputPwdTitle;
        this.tvPwdHint = tvPwdHint;
        this.tvToVerifyBiometric = tvToVerifyBiometric;
        this.tvToVerifyNumPwd = tvToVerifyNumPwd;
    }

    public abstract void setModel(@Nullable VerifySecurityPatternModel model);

    @Nullable
    public VerifySecurityPatternModel getModel() {
        return mModel;
    }

    public abstract void setPresenter(@Nullable VerifySecurityPatternPresenter presenter);

    @Nullable
    public VerifySecurityPatternPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static BelverenSdkFragmentVerifySecurityPatternBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The native call returns an Object, so the cast fails with ClassCastException if it is
        // not this binding type.
        return (BelverenSdkFragmentVerifySecurityPatternBinding) JniLib1708582744.cL(inflater,root,attachToRoot,3154);
    }

    @NonNull
    public static BelverenSdkFragmentVerifySecurityPatternBinding inflate(@NonNull LayoutInflater inflater) {
        return (BelverenSdkFragmentVerifySecurityPatternBinding) JniLib1708582744.cL(inflater,3153);
    }

    @Deprecated
    @NonNull
    public static BelverenSdkFragmentVerifySecurityPatternBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed here; root and attachToRoot are passed on unchanged, and
        // component may be null.
        return ViewDataBinding.<BelverenSdkFragmentVerifySecurityPatternBinding>inflateInternal(inflater, tw.com.belveren.core.R.layout.belveren_sdk_fragment_verify_security_pattern, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static BelverenSdkFragmentVerifySecurityPatternBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the overload above, but with no parent and no attaching.
        return ViewDataBinding.<BelverenSdkFragmentVerifySecurityPatternBinding>inflateInternal(inflater, tw.com.belveren.core.R.layout.belveren_sdk_fragment_verify_security_pattern, null, false, component);
    }

    public static BelverenSdkFragmentVerifySecurityPatternBinding bind(@NonNull View view) {
        // Binds an already inflated view through the same native entry point, with a different
        // fixed integer.
        return (BelverenSdkFragmentVerifySecurityPatternBinding) JniLib1708582744.cL(view,3152);
    }

    @Deprecated
    public static BelverenSdkFragmentVerifySecurityPatternBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses ViewDataBinding's static bind with this layout's id to build the binding for an
        // existing view.
        return (BelverenSdkFragmentVerifySecurityPatternBinding)bind(component, view, tw.com.belveren.core.R.layout.belveren_sdk_fragment_verify_security_pattern);
    }
}
