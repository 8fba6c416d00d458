/*
 * Declares the base binding for the fragment_terms layout. It exposes a button, a WebView and a
 * bindable TermsViewModel, while a concrete subclass implements setViewModel. The deprecated
 * factories inflate or bind through ViewDataBinding with a caller-supplied binding component. The
 * other three pass their arguments and a fixed constant to JniLib1708582744.cL and cast the
 * result.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;
import tw.com.belveren.core.terms.viewmodel.TermsViewModel;

/**
 * Abstract, so instances come from the static factories or a concrete subclass.
 */
public abstract class FragmentTermsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton buttonDetermine;

    @NonNull
    public final WebView webview;

    @Bindable
    protected TermsViewModel mViewModel;

    /**
     * _localFieldCount is the number of observer slots the subclass uses for observable fields.
     */
    protected FragmentTermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        @NonNull AppCompatButton buttonDetermine, @NonNull WebView webview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonDetermine = buttonDetermine;
        this.webview = webview;
    }

    public abstract void setViewModel(@Nullable TermsViewModel viewModel);

    /**
     * Returns whatever setViewModel last stored, or null before any call.
     */
    @Nullable
    public TermsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    @Deprecated
    public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_terms into root, attaching only if attachToRoot is true.
        return ViewDataBinding.<FragmentTermsBinding>inflateInternal(inflater, R.layout.fragment_terms, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching.
        return ViewDataBinding.<FragmentTermsBinding>inflateInternal(inflater, R.layout.fragment_terms, null, false, component);
    }

    @NonNull
    @Deprecated
    public static FragmentTermsBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already-inflated fragment_terms view. The cast fails if the view belongs to
        // another layout's binding.
        return (FragmentTermsBinding)bind(component, view, R.layout.fragment_terms);
    }

    // resolved by the native protection layer
    @NonNull
    public static FragmentTermsBinding bind(@NonNull View view) {
        // Returns whatever cL produces for this view. A result of another type makes the cast
        // throw ClassCastException.
        return (FragmentTermsBinding) JniLib1708582744.cL(view, 2166);
    }

    @NonNull
    public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same delegation to cL with only the inflater and its own constant.
        return (FragmentTermsBinding) JniLib1708582744.cL(inflater, 2167);
    }

    @NonNull
    public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot on to cL along with its own constant.
        return (FragmentTermsBinding) JniLib1708582744.cL(inflater, root, attachToRoot, 2168);
    }


}
