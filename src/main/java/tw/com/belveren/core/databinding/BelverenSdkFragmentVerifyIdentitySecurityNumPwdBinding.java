/*
 * Declares the view fields and the model and presenter variables of a password-verification
 * layout, along with the static factories that create it. Subclasses supply setModel and
 * setPresenter, while getModel and getPresenter just return the @Bindable fields mModel and
 * mPresenter. The three non-deprecated factories pass their arguments plus a fixed constant to
 * JniLib1708582744.cL and cast the result. The deprecated ones go straight to ViewDataBinding's
 * inflateInternal or bind with this layout's resource id.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.lanrifen.keyboard.NativeKeyboardPasswordLayout;
import tw.com.belveren.core.R;
import tw.com.belveren.core.verify.model.VerifySecurityNumPwdModel;
import tw.com.belveren.core.verify.presenter.VerifySecurityNumPwdPresenter;

/**
 * This class holds all View attributes from layout file
 */
public abstract class BelverenSdkFragmentVerifyIdentitySecurityNumPwdBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView icFmpsw;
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
     * _localFieldCount is the number of observable registration slots the subclass will use. Each
     * view argument is stored unchanged in the public final field of the same name.
     */
    protected BelverenSdkFragmentVerifyIdentitySecurityNumPwdBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatImageView icFmpsw, NativeKeyboardPasswordLayout nkplSecurityPwd,
        TextView tvEPaymentAccount, TextView tvForgetPwd, TextView tvInputPwdTitle, TextView tvPwdHint,
        TextView tvPwdTitle, TextView tvToVerifyBiometric, TextView tvToVerifyPattern) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icFmpsw = icFmpsw;
        this.nkplSecurityPwd = nkplSecurityPwd;
        this.tvEPaymentAccount = tvEPaymentAccount;
        this.tvForgetPwd = tvForgetPwd;
        this.tvInputPwdTitle = tvInputPwdTitle;
        this.tvPwdHint = tvPwdHint;
        this.tvPwdTitle = tvPwdTitle;
        this.tvToVerifyBiometric = tvToVerifyBiometric;
        this.tvToVerifyPattern = tvToVerifyPattern;
    }

    public abstract void setModel(@Nullable VerifySecurityNumPwdModel model);

    @Nullable
    public VerifySecurityNumPwdModel getModel() {
        return mModel;
    }

    public abstract void setPresenter(@Nullable VerifySecurityNumPwdPresenter presenter);

    @Nullable
    public VerifySecurityNumPwdPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static BelverenSdkFragmentVerifyIdentitySecurityNumPwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Hands the inflater, parent and attach flag to JniLib1708582744.cL along with a trailing
        // constant. The result is cast, so any object that is not this binding type throws
        // ClassCastException.
        return (BelverenSdkFragmentVerifyIdentitySecurityNumPwdBinding) JniLib1708582744.cL(inflater, root, attachToRoot, 3132);
    }


    @NonNull
    public static BelverenSdkFragmentVerifyIdentitySecurityNumPwdBinding inflate(@NonNull LayoutInflater inflater) {
        // Same delegation with only the inflater and a different constant.
        return (BelverenSdkFragmentVerifyIdentitySecurityNumPwdBinding) JniLib1708582744.cL(inflater, 3131);
    }


    @Deprecated
    @NonNull
    public static BelverenSdkFragmentVerifyIdentitySecurityNumPwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes the component straight to inflateInternal with this layout's id. attachToRoot
        // decides whether the inflated view is added to root.
        return (BelverenSdkFragmentVerifyIdentitySecurityNumPwdBinding)inflateInternal(inflater, R.layout.belveren_sdk_fragment_verify_identity_security_num_pwd, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static BelverenSdkFragmentVerifyIdentitySecurityNumPwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attachment, using the given component.
        return (BelverenSdkFragmentVerifyIdentitySecurityNumPwdBinding)inflateInternal(inflater, R.layout.belveren_sdk_fragment_verify_identity_security_num_pwd, null, false, component);
    }

    @NonNull
    public static BelverenSdkFragmentVerifyIdentitySecurityNumPwdBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated, through the same cL call with its own constant.
        return (BelverenSdkFragmentVerifyIdentitySecurityNumPwdBinding) JniLib1708582744.cL(view, 3130);
    }

    @Deprecated
    public static BelverenSdkFragmentVerifyIdentitySecurityNumPwdBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Uses ViewDataBinding's bind with the given component and this layout's id, then casts
        // the result to this type.
        return (BelverenSdkFragmentVerifyIdentitySecurityNumPwdBinding)bind(component, view, R.layout.belveren_sdk_fragment_verify_identity_security_num_pwd);
    }
}
