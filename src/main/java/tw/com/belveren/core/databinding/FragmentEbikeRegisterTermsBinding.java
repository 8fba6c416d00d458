/*
 * Declares the views and factory methods for the ebike register terms layout: an agree button, a
 * description text, a WebView and a bindable TermsViewModel. A concrete subclass supplies the
 * views through the protected constructor and implements setViewModel. The static inflate and bind
 * overloads return instances typed as this class. The deprecated overloads take an explicit
 * component and go through ViewDataBinding with R.layout.fragment_ebike_register_terms.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;
import tw.com.belveren.core.terms.viewmodel.TermsViewModel;

public abstract class FragmentEbikeRegisterTermsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView btnAgree;

    @NonNull
    public final AppCompatTextView txtDesc;

    @NonNull
    public final WebView webview;

    /**
     * Protected so that the implementation's setViewModel can store into it. getViewModel returns
     * it unchanged, so it stays null until a model is set.
     */
    @Bindable
    protected TermsViewModel mViewModel;

    /**
     * The super call stores root and the number of observable local fields. The implementation
     * passes 5, one for each LiveData it observes.
     */
    protected FragmentEbikeRegisterTermsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView btnAgree, AppCompatTextView txtDesc, WebView webview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAgree = btnAgree;
        this.txtDesc = txtDesc;
        this.webview = webview;
    }

    public abstract void setViewModel(@Nullable TermsViewModel viewModel);

    public TermsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentEbikeRegisterTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (FragmentEbikeRegisterTermsBinding) JniLib1708582744.cL(inflater, root, attachToRoot, 2059);
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static FragmentEbikeRegisterTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; attachToRoot decides whether the inflated view is added to it.
        return ViewDataBinding.<FragmentEbikeRegisterTermsBinding>inflateInternal(inflater, R.layout.fragment_ebike_register_terms, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentEbikeRegisterTermsBinding inflate(@NonNull LayoutInflater inflater) {
        return (FragmentEbikeRegisterTermsBinding) JniLib1708582744.cL(inflater, 2058);
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static FragmentEbikeRegisterTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and attachToRoot false, so the view is inflated without being
        // attached to anything.
        return ViewDataBinding.<FragmentEbikeRegisterTermsBinding>inflateInternal(inflater, R.layout.fragment_ebike_register_terms, null, false, component);
    }

    public static FragmentEbikeRegisterTermsBinding bind(@NonNull View view) {
        return (FragmentEbikeRegisterTermsBinding) JniLib1708582744.cL(view, 2057);
    }

    /**
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static FragmentEbikeRegisterTermsBinding bind(@NonNull View view, @Nullable Object component) {
        // The inherited bind takes the component first and the layout id last; its result is cast
        // to this type.
        return (FragmentEbikeRegisterTermsBinding)bind(component, view, R.layout.fragment_ebike_register_terms);
    }
}
