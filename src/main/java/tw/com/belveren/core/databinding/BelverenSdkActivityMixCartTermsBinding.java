/*
 * Gives typed access to the views of the terms layout and to its bound view model, and provides
 * static factories that inflate or bind that layout. The concrete Impl class in the same package
 * supplies the views and implements setViewModel, and getViewModel returns the last model set, or
 * null. The non-deprecated factories return whatever JniLib1708582744.cL yields, cast to this
 * type. The deprecated factories go through ViewDataBinding with an explicit component.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;
import tw.com.belveren.core.ui.appbar.ToolbarLayout;
import tw.com.belveren.payment.viemodel.OnlineMixCartTermsViewModel;

/**
 * Abstract binding for R.layout.belveren_sdk_activity_mix_cart_terms, with an OK button, a toolbar
 * and a WebView.
 */
@SuppressWarnings("unchecked")
public abstract class BelverenSdkActivityMixCartTermsBinding extends ViewDataBinding {

    /**
     * The Impl attaches its single click listener to this view on a full bind.
     */
    @NonNull

    public final TextView btnOk;

    @NonNull

    public final ToolbarLayout toolbarLayout;

    /**
     * The binding only maps this view. Nothing in the binding loads content into it.
     */
    @NonNull

    public final WebView wvTerms;

    /**
     * Null until setViewModel is called.
     */
    @Bindable
    protected OnlineMixCartTermsViewModel mViewModel;

    /**
     * The Impl passes 0 for _localFieldCount, so this binding observes no LiveData fields.
     */
    protected BelverenSdkActivityMixCartTermsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView btnOk, ToolbarLayout toolbarLayout, WebView wvTerms) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOk = btnOk;
        this.toolbarLayout = toolbarLayout;
        this.wvTerms = wvTerms;
    }

    /**
     * In the Impl, this stores the model, sets a dirty bit and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable OnlineMixCartTermsViewModel viewModel);

    @Nullable
    public OnlineMixCartTermsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The result comes from JniLib1708582744.cL called with the inflater and a fixed int.
     */
    @NonNull
    public static BelverenSdkActivityMixCartTermsBinding inflate(LayoutInflater inflater) {
        return (BelverenSdkActivityMixCartTermsBinding) JniLib1708582744.cL(inflater,2395);
    }

    /**
     * Like the one-argument overload, but it also passes root and attachToRoot.
     */
    @NonNull
    public static BelverenSdkActivityMixCartTermsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return (BelverenSdkActivityMixCartTermsBinding) JniLib1708582744.cL(inflater, root, attachToRoot, 2396);
    }

    /**
     * Inflates through ViewDataBinding.inflateInternal. When attachToRoot is true, the view is
     * added to root.
     */
    @NonNull

    @Deprecated
    public static BelverenSdkActivityMixCartTermsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (BelverenSdkActivityMixCartTermsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.belveren_sdk_activity_mix_cart_terms, root, attachToRoot, component);
    }

    /**
     * Uses a null root and no attach, so the returned view has no parent.
     */
    @NonNull

    @Deprecated
    public static BelverenSdkActivityMixCartTermsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (BelverenSdkActivityMixCartTermsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.belveren_sdk_activity_mix_cart_terms, null, false, component);
    }

    /**
     * The view must be the root of this layout.
     */
    public static BelverenSdkActivityMixCartTermsBinding bind(@NonNull View view) {
        return (BelverenSdkActivityMixCartTermsBinding) JniLib1708582744.cL(view,2394);
    }

    /**
     * Binds through ViewDataBinding.bind with the component and this layout's id.
     */
    @Deprecated
    public static BelverenSdkActivityMixCartTermsBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (BelverenSdkActivityMixCartTermsBinding) bind(component, view, R.layout.belveren_sdk_activity_mix_cart_terms);
    }
}
