/*
 * Holds typed references to six views of the SMS verification layout and two bindable variables, a
 * presenter and a model, whose setters a subclass must supply. Callers get an instance from the
 * static factories. The overloads that take a component inflate or bind
 * belveren_sdk_accountlink_sms_verify through the ViewDataBinding helpers. The other overloads
 * return whatever JniLib1708582744.cL yields, cast to this type.
 */
package tw.com.belveren.core.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.ui.appbar.ToolbarLayout;

public abstract class BelverenSdkAccountlinkSmsVerifyBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView buttonRestart;
    @NonNull
    public final android.widget.TextView errorMessage;
    @NonNull
    public final tw.com.belveren.core.ui.appbar.ToolbarLayout toolbarLayout;
    @NonNull
    public final android.widget.TextView txtHint;
    @NonNull
    public final android.widget.EditText verifyCode;
    @NonNull
    public final android.widget.TextView webAuthCode;
    // variables
    @Bindable
    protected tw.com.belveren.core.paymentsetting.presenter.AccountLinkSMSVerifyPresenter mMPresenter;
    @Bindable
    protected tw.com.belveren.core.paymentsetting.model.AccountLinkSMSVerifyModel mMModel;

    /**
     * Receives views that a subclass has already looked up. _localFieldCount goes to
     * ViewDataBinding as the number of observable fields the subclass may register listeners for.
     */
    protected BelverenSdkAccountlinkSmsVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView buttonRestart, TextView errorMessage, ToolbarLayout toolbarLayout, TextView txtHint
        , EditText verifyCode, TextView webAuthCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonRestart = buttonRestart;
        this.errorMessage = errorMessage;
        this.toolbarLayout = toolbarLayout;
        this.txtHint = txtHint;
        this.verifyCode = verifyCode;
        this.webAuthCode = webAuthCode;
    }
    /**
     * Null is accepted. The implementing class stores the presenter, marks it dirty and requests a
     * rebind.
     */
    public abstract void setMPresenter(@Nullable tw.com.belveren.core.paymentsetting.presenter.AccountLinkSMSVerifyPresenter MPresenter);
    @Nullable
    public tw.com.belveren.core.paymentsetting.presenter.AccountLinkSMSVerifyPresenter getMPresenter() {return mMPresenter;}
    public abstract void setMModel(@Nullable tw.com.belveren.core.paymentsetting.model.AccountLinkSMSVerifyModel MModel);
    @Nullable
    public tw.com.belveren.core.paymentsetting.model.AccountLinkSMSVerifyModel getMModel() {return mMModel;}
    @NonNull
    public static BelverenSdkAccountlinkSmsVerifyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The returned object is cast at runtime, so a result of another type throws
        // ClassCastException here rather than later.
        return (BelverenSdkAccountlinkSmsVerifyBinding)JniLib1708582744.cL(inflater,root,attachToRoot,2284);
    }
    @NonNull
    public static BelverenSdkAccountlinkSmsVerifyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return (BelverenSdkAccountlinkSmsVerifyBinding)JniLib1708582744.cL(inflater,2283);
    }
    @NonNull
    @Deprecated
    public static BelverenSdkAccountlinkSmsVerifyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // With attachToRoot true the inflated tree is added to root. Otherwise root only supplies
        // layout params for the top view.
        return (BelverenSdkAccountlinkSmsVerifyBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, tw.com.belveren.core.R.layout.belveren_sdk_accountlink_sms_verify, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static BelverenSdkAccountlinkSmsVerifyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        return (BelverenSdkAccountlinkSmsVerifyBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, tw.com.belveren.core.R.layout.belveren_sdk_accountlink_sms_verify, null, false, component);
    }
    public static BelverenSdkAccountlinkSmsVerifyBinding bind(@NonNull android.view.View view) {
        return (BelverenSdkAccountlinkSmsVerifyBinding)JniLib1708582744.cL(view,2282);
    }
    @Deprecated
    public static BelverenSdkAccountlinkSmsVerifyBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object bindingComponent) {
        // Uses the inherited ViewDataBinding.bind with this layout id, so the binding built for
        // the view tree is the one registered for that layout.
        return (BelverenSdkAccountlinkSmsVerifyBinding)bind(bindingComponent, view, tw.com.belveren.core.R.layout.belveren_sdk_accountlink_sms_verify);
    }
}
