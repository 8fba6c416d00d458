/*
 * Defines the typed handle for the underage-fail layout, exposing its bottom container and
 * buttonDetermine view as final fields and holding a page model and presenter for the subclass to
 * bind. Callers get an instance from one of the static inflate or bind factories and then pass the
 * model and presenter through the abstract setters. The implementation turns those setters into
 * dirty bits and a rebind.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;
import tw.com.belveren.core.register.model.UnderageFailPageModel;
import tw.com.belveren.core.register.presenter.UnderageFailPagePresenter;

/**
 * Binding for the belveren_sdk_fragment_underage_fail layout. The model and presenter are set after
 * inflation, so both stay null until a setter or setVariable runs.
 */
public abstract class BelverenSdkFragmentUnderageFailBinding extends ViewDataBinding {
    /**
     * Both view references are fixed at construction from views that the subclass maps out of the
     * inflated layout.
     */
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final TextView buttonDetermine;
    @Bindable
    protected UnderageFailPageModel mMModel;
    @Bindable
    protected UnderageFailPagePresenter mMPresenter;

    /**
     * _localFieldCount sizes the base class's table of observed fields, and the subclass passes 1
     * here.
     */
    protected BelverenSdkFragmentUnderageFailBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout bottomLayout, TextView buttonDetermine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.buttonDetermine = buttonDetermine;
    }

    /**
     * Inflates this layout through ViewDataBinding.inflateInternal using an explicit binding
     * component, then casts the result to this type.
     */
    @NonNull
    @Deprecated
    public static BelverenSdkFragmentUnderageFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (BelverenSdkFragmentUnderageFailBinding)inflateInternal(inflater, R.layout.belveren_sdk_fragment_underage_fail, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static BelverenSdkFragmentUnderageFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (BelverenSdkFragmentUnderageFailBinding)inflateInternal(inflater, R.layout.belveren_sdk_fragment_underage_fail, (ViewGroup)null, false, component);
    }

    /**
     * Wraps a view of this layout that is already inflated, instead of inflating a new one.
     */
    @Deprecated
    public static BelverenSdkFragmentUnderageFailBinding bind(@NonNull View view, @Nullable Object component) {
        return (BelverenSdkFragmentUnderageFailBinding)bind(component, view, R.layout.belveren_sdk_fragment_underage_fail);
    }

    // The following factories are dispatched through the native library.
    @NonNull
    public static BelverenSdkFragmentUnderageFailBinding bind(@NonNull View view) {
        // The view or inflater and a fixed int are passed on, and the returned object is cast. A
        // result of any other type throws ClassCastException here.
        return (BelverenSdkFragmentUnderageFailBinding)JniLib1708582744.cL(view, 3089);
    }

    @NonNull
    public static BelverenSdkFragmentUnderageFailBinding inflate(@NonNull LayoutInflater inflater) {
        return (BelverenSdkFragmentUnderageFailBinding)JniLib1708582744.cL(inflater, 3090);
    }

    @NonNull
    public static BelverenSdkFragmentUnderageFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (BelverenSdkFragmentUnderageFailBinding)JniLib1708582744.cL(inflater, root, attachToRoot, 3091);
    }

    /**
     * In the subclass, both setters store the value, set a dirty bit, notify and request a rebind.
     */
    public abstract void setMModel(@Nullable UnderageFailPageModel model);

    public abstract void setMPresenter(@Nullable UnderageFailPagePresenter presenter);

    /**
     * Returns the field as last written, with no rebind.
     */
    public UnderageFailPageModel getMModel() {
        return this.mMModel;
    }

    public UnderageFailPagePresenter getMPresenter() {
        return this.mMPresenter;
    }
}
