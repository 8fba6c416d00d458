/*
 * Declares the views and bindable variables for the security-number password verification layout,
 * leaving setModel and setPresenter to a subclass. Views reach the public fields only through the
 * constructor. The static factories create an instance either through ViewDataBinding with this
 * layout's id or through JniLib1708582744.cL.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.lanrifen.keyboard.NativeKeyboardPasswordLayout;
import tw.com.belveren.core.R;
import tw.com.belveren.core.verify.model.VerifySecurityNumPwdModel;
import tw.com.belveren.core.verify.presenter.VerifySecurityNumPwdPresenter;

/**
 * Abstract binding for the belveren_sdk_fragment_verify_security_num_pwd layout. A subclass
 * implements setModel and setPresenter, and the views come from the inflated layout.
 */
public abstract class BelverenSdkFragmentVerifySecurityNumPwdBinding extends ViewDataBinding {
    @NonNull
    public final View guideline;
    @NonNull
    public final ImageView ivSmallLogo;
    @NonNull
    public final NativeKeyboardPasswordLayout nkplSecurityPwd;
    @NonNull
    public final TextView tvEPaymentAccount;
    @NonNull
    public final TextView tvForgetPwd;
    @NonNull
    public final TextView tvInputPwdTitle;
    @NonNull
    public final TextView tvPwdHint;
    @NonNull
    public final TextView tvPwdTitle;
    @NonNull
    public final TextView tvToVerifyBiometric;
    @NonNull
    public final TextView tvToVerifyPattern;
    @Bindable
    protected VerifySecurityNumPwdModel mModel;
    @Bindable
    protected VerifySecurityNumPwdPresenter mPresenter;
    /**
     * _localFieldCount sizes the base class's table of observed fields, so a subclass passes the
     * number of observables it registers.
     */
    protected BelverenSdkFragmentVerifySecurityNumPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View guideline, ImageView ivSmallLogo, NativeKeyboardPasswordLayout nkplSecurityPwd,
        TextView tvEPaymentAccount, TextView tvForgetPwd, TextView tvInputPwdTitle, TextView tvPwdHint,
        TextView tvPwdTitle, TextView tvToVerifyBiometric, TextView tvToVerifyPattern) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.ivSmallLogo = ivSmallLogo;
        this.nkplSecurityPwd = nkplSecurityPwd;
        this.tvEPaymentAccount = tvEPaymentAccount;
        this.tvForgetPwd = tvForgetPwd;
        this.tvInputPwdTitle = tvInputPwdTitle;
        this.tvPwdHint = tvPwdHint;
        this.tvPwdTitle = tvPwdTitle;
        this.tvToVerifyBiometric = tvToVerifyBiometric;
        this.tvToVerifyPattern = tvToVerifyPattern;
    }

    public VerifySecurityNumPwdModel getModel() {
        return mModel;
    }

    public abstract void setModel(@Nullable VerifySecurityNumPwdModel Model);

    public VerifySecurityNumPwdPresenter getPresenter() {
        return mPresenter;
    }

    public abstract void setPresenter(@Nullable VerifySecurityNumPwdPresenter Presenter);

    @Deprecated
    public static BelverenSdkFragmentVerifySecurityNumPwdBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot,
        @Nullable Object component
        ) {
        return ViewDataBinding.<BelverenSdkFragmentVerifySecurityNumPwdBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_verify_security_num_pwd, root, attachToRoot, component);
    }

    @Deprecated
    public static BelverenSdkFragmentVerifySecurityNumPwdBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable Object component
    ) {
        // Same as the call above but with no parent, so the root view is never attached here.
        return ViewDataBinding.<BelverenSdkFragmentVerifySecurityNumPwdBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_verify_security_num_pwd, null, false, component);
    }

    @Deprecated
    public static BelverenSdkFragmentVerifySecurityNumPwdBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Looks up the binding for an already inflated view of this layout through the base
        // class's static bind, passing the component along.
        return (BelverenSdkFragmentVerifySecurityNumPwdBinding)bind(component, view, R.layout.belveren_sdk_fragment_verify_security_num_pwd);
    }

    public static BelverenSdkFragmentVerifySecurityNumPwdBinding bind(View view) {
        // The binding comes from JniLib1708582744.cL, given the view and a fixed integer, and is
        // cast to this type; a result of another type throws ClassCastException.
        return (BelverenSdkFragmentVerifySecurityNumPwdBinding) JniLib1708582744.cL(view, 3145);
    }

    public static BelverenSdkFragmentVerifySecurityNumPwdBinding inflate(LayoutInflater inflater) {
        // Same pattern as bind, passing the inflater and its own fixed integer.
        return (BelverenSdkFragmentVerifySecurityNumPwdBinding) JniLib1708582744.cL(inflater, 3146);
    }

    public static BelverenSdkFragmentVerifySecurityNumPwdBinding inflate(LayoutInflater inflater,
            ViewGroup container, boolean attachToRoot) {
        // Same pattern again, forwarding container and attachToRoot together with the inflater.
        return (BelverenSdkFragmentVerifySecurityNumPwdBinding) JniLib1708582744.cL(inflater, container, attachToRoot, 3147);
    }

}
